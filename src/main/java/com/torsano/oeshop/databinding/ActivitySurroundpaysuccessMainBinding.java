/*
 * Gives typed access to two TextViews, txPanicBuyOrder and txShowOrder, inside the
 * activity_surroundpaysuccess_main layout, whose root is a RelativeLayout. Both inflate overloads
 * funnel into bind, so the same lookup rules apply whether the caller inflates here or hands over
 * a tree it inflated itself. The fields are final, so a binding keeps pointing at the views found
 * when it was built.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ActivitySurroundpaysuccessMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txPanicBuyOrder;

  @NonNull
  public final TextView txShowOrder;

  private ActivitySurroundpaysuccessMainBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txPanicBuyOrder, @NonNull TextView txShowOrder) {
    this.rootView = rootView;
    this.txPanicBuyOrder = txPanicBuyOrder;
    this.txShowOrder = txShowOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurroundpaysuccessMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurroundpaysuccessMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than parent, which
    // is the view bind needs to cast and search.
    View root = inflater.inflate(R.layout.activity_surroundpaysuccess_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurroundpaysuccessMainBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.tx_panic_buy_order;
      TextView txPanicBuyOrder = rootView.findViewById(id);
      if (txPanicBuyOrder == null) {
        break missingId;
      }

      id = R.id.tx_show_order;
      TextView txShowOrder = rootView.findViewById(id);
      if (txShowOrder == null) {
        break missingId;
      }

      return new ActivitySurroundpaysuccessMainBinding((RelativeLayout) rootView, txPanicBuyOrder,
          txShowOrder);
    }
    // getResourceName turns the numeric ID left in id into its package:type/name form, so the
    // message names the lookup that failed; if only tx_show_order is absent, it is that second ID
    // that is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
