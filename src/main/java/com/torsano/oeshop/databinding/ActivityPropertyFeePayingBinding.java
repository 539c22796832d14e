/*
 * Binds the views of the activity_property_fee_paying layout into final fields. Inflating builds
 * the tree, and bind then resolves seven required views by id, one after another. Construction
 * succeeds only when every lookup returns a view, and the first failed lookup stops the chain with
 * an exception naming that id. The layout root is expected to be a RelativeLayout, and getRoot
 * returns it.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.oeshop.R;

/**
 * Instances come only from bind through the private constructor. Each field references a view
 * inside the tree returned by getRoot.
 */
public final class ActivityPropertyFeePayingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btPayingSubmit;

  @NonNull
  public final CheckBox cbPayingAllcheck;

  @NonNull
  public final LinearLayout llPaying;

  @NonNull
  public final LinearLayout llPayingNobill;

  @NonNull
  public final ListView lvPaying;

  @NonNull
  public final RelativeLayout rlPayingNeedpay;

  @NonNull
  public final MoneyTextView tvPayingTotal;

  private ActivityPropertyFeePayingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btPayingSubmit, @NonNull CheckBox cbPayingAllcheck,
      @NonNull LinearLayout llPaying, @NonNull LinearLayout llPayingNobill,
      @NonNull ListView lvPaying, @NonNull RelativeLayout rlPayingNeedpay,
      @NonNull MoneyTextView tvPayingTotal) {
    this.rootView = rootView;
    this.btPayingSubmit = btPayingSubmit;
    this.cbPayingAllcheck = cbPayingAllcheck;
    this.llPaying = llPaying;
    this.llPayingNobill = llPayingNobill;
    this.lvPaying = lvPaying;
    this.rlPayingNeedpay = rlPayingNeedpay;
    this.tvPayingTotal = tvPayingTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPropertyFeePayingBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as passing a null parent and false. The root is returned detached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPropertyFeePayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself. Attaching is
    // then done by hand, which keeps the object given to bind the same in both cases.
    View root = inflater.inflate(R.layout.activity_property_fee_paying, parent, false);
    // Passing true with a null parent fails here, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPropertyFeePayingBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first missing view.
    int id;
    // Lookups follow this sequence. If both ll_paying and tv_paying_total are missing, the error
    // reports ll_paying, because it is checked earlier.
    missingId: {
      id = R.id.bt_paying_submit;
      Button btPayingSubmit = rootView.findViewById(id);
      if (btPayingSubmit == null) {
        break missingId;
      }

      id = R.id.cb_paying_allcheck;
      CheckBox cbPayingAllcheck = rootView.findViewById(id);
      if (cbPayingAllcheck == null) {
        break missingId;
      }

      id = R.id.ll_paying;
      LinearLayout llPaying = rootView.findViewById(id);
      if (llPaying == null) {
        break missingId;
      }

      id = R.id.ll_paying_nobill;
      LinearLayout llPayingNobill = rootView.findViewById(id);
      if (llPayingNobill == null) {
        break missingId;
      }

      id = R.id.lv_paying;
      ListView lvPaying = rootView.findViewById(id);
      if (lvPaying == null) {
        break missingId;
      }

      id = R.id.rl_paying_needpay;
      RelativeLayout rlPayingNeedpay = rootView.findViewById(id);
      if (rlPayingNeedpay == null) {
        break missingId;
      }

      id = R.id.tv_paying_total;
      MoneyTextView tvPayingTotal = rootView.findViewById(id);
      if (tvPayingTotal == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. A layout with another root type throws
      // ClassCastException here.
      return new ActivityPropertyFeePayingBinding((RelativeLayout) rootView, btPayingSubmit,
          cbPayingAllcheck, llPaying, llPayingNobill, lvPaying, rlPayingNeedpay, tvPayingTotal);
    }
    // id holds the value from the lookup that triggered the break. Its resource name goes into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
