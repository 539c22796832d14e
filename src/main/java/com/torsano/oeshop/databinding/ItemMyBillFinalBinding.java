/*
 * Binds the item_my_bill_final layout to typed fields. The inflate overloads build the tree and
 * pass its root to bind, which resolves three views by id in order and keeps them with the root.
 * The ids are the same ones that ItemMyBillBinding looks up, except lv_my_bill, which is not
 * required here.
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

public final class ItemMyBillFinalBinding implements ViewBinding {
  /**
   * The root given to bind, which must be a LinearLayout; getRoot returns this object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOptionLayoutMyChange;

  @NonNull
  public final RelativeLayout rlOptionMainMyChange;

  @NonNull
  public final TextView tvMyBill;

  private ItemMyBillFinalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOptionLayoutMyChange, @NonNull RelativeLayout rlOptionMainMyChange,
      @NonNull TextView tvMyBill) {
    this.rootView = rootView;
    this.llOptionLayoutMyChange = llOptionLayoutMyChange;
    this.rlOptionMainMyChange = rlOptionMainMyChange;
    this.tvMyBill = tvMyBill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyBillFinalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBillFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; the
    // root is added only when attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.item_my_bill_final, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBillFinalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_optionLayout_myChange;
      LinearLayout llOptionLayoutMyChange = rootView.findViewById(id);
      if (llOptionLayoutMyChange == null) {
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

      // If the root view is not a LinearLayout, this cast throws ClassCastException after all
      // three lookups have succeeded.
      return new ItemMyBillFinalBinding((LinearLayout) rootView, llOptionLayoutMyChange,
          rlOptionMainMyChange, tvMyBill);
    }
    // With ll_optionLayout_myChange present and rl_optionMain_myChange absent, id holds
    // R.id.rl_optionMain_myChange here, and that id's resource name is put in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
