/*
 * Binds the item_my_bill layout to typed fields, so callers reach its views without their own id
 * lookups. Either inflate overload builds the view tree and passes its root to bind. bind finds
 * four views by id, in a fixed order, and stores them with the root. A caller that already holds
 * an inflated root can call bind directly. Every reference is final, so a binding stays tied to
 * the tree it was built from.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.CustomListView;

public final class ItemMyBillBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout; getRoot returns it so the whole
   * row can be attached or reused.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOptionLayoutMyChange;

  @NonNull
  public final CustomListView lvMyBill;

  @NonNull
  public final RelativeLayout rlOptionMainMyChange;

  @NonNull
  public final TextView tvMyBill;

  private ItemMyBillBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOptionLayoutMyChange, @NonNull CustomListView lvMyBill,
      @NonNull RelativeLayout rlOptionMainMyChange, @NonNull TextView tvMyBill) {
    this.rootView = rootView;
    this.llOptionLayoutMyChange = llOptionLayoutMyChange;
    this.lvMyBill = lvMyBill;
    this.rlOptionMainMyChange = rlOptionMainMyChange;
    this.tvMyBill = tvMyBill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only so that it can build layout params for the root from it;
    // attaching is always left to the step below. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_my_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBillBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_optionLayout_myChange;
      // findViewById searches rootView and its descendants, and its result is cast to the declared
      // type, so a view with this id but a different class fails with ClassCastException.
      LinearLayout llOptionLayoutMyChange = rootView.findViewById(id);
      if (llOptionLayoutMyChange == null) {
        break missingId;
      }

      id = R.id.lv_my_bill;
      CustomListView lvMyBill = rootView.findViewById(id);
      if (lvMyBill == null) {
        break missingId;
      }

      id = R.id.rl_optionMain_myChange;
      RelativeLayout rlOptionMainMyChange = rootView.findViewById(id);
      if (rlOptionMainMyChange == null) {
        break missingId;
      }

      id = R.id.tv_my_bill;
      TextView tvMyBill = rootView.findViewById(id);
      if (tvMyBill == null) {
        break missingId;
      }

      // The root of item_my_bill must be a LinearLayout, or this cast throws ClassCastException
      // even though every lookup succeeded.
      return new ItemMyBillBinding((LinearLayout) rootView, llOptionLayoutMyChange, lvMyBill,
          rlOptionMainMyChange, tvMyBill);
    }
    // If only lv_my_bill is absent, the first lookup passes and id still holds R.id.lv_my_bill at
    // the break, so the message names that id; the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
