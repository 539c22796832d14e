/*
 * Gives typed access to the activity_car_bill layout: its RelativeLayout root plus a button, a
 * LinearLayout, two TextViews and a PullRefreshListView. Both inflate overloads build the view
 * tree and hand it to bind. bind looks up each child by ID and builds the binding only when all
 * five exist; otherwise it throws. All view fields are final, so a binding keeps pointing at the
 * views found when it was made.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;

public final class ActivityCarBillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btNoData;

  @NonNull
  public final LinearLayout llLiftEmpty;

  @NonNull
  public final PullRefreshListView prCarBill;

  @NonNull
  public final TextView tvMsgEmptyLift;

  @NonNull
  public final TextView tvTitleEmptyLift;

  private ActivityCarBillBinding(@NonNull RelativeLayout rootView, @NonNull Button btNoData,
      @NonNull LinearLayout llLiftEmpty, @NonNull PullRefreshListView prCarBill,
      @NonNull TextView tvMsgEmptyLift, @NonNull TextView tvTitleEmptyLift) {
    this.rootView = rootView;
    this.btNoData = btNoData;
    this.llLiftEmpty = llLiftEmpty;
    this.prCarBill = prCarBill;
    this.tvMsgEmptyLift = tvMsgEmptyLift;
    this.tvTitleEmptyLift = tvTitleEmptyLift;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarBillBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only lets the inflater build matching layout parameters. Attaching is
    // always done by hand below, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_car_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarBillBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID it searched
    // for. For example, if bt_no_data is found but ll_lift_empty is not, the exception names
    // ll_lift_empty.
    missingId: {
      id = R.id.bt_no_data;
      Button btNoData = rootView.findViewById(id);
      if (btNoData == null) {
        break missingId;
      }

      id = R.id.ll_lift_empty;
      LinearLayout llLiftEmpty = rootView.findViewById(id);
      if (llLiftEmpty == null) {
        break missingId;
      }

      id = R.id.pr_car_bill;
      PullRefreshListView prCarBill = rootView.findViewById(id);
      if (prCarBill == null) {
        break missingId;
      }

      id = R.id.tv_msg_empty_lift;
      TextView tvMsgEmptyLift = rootView.findViewById(id);
      if (tvMsgEmptyLift == null) {
        break missingId;
      }

      id = R.id.tv_title_empty_lift;
      TextView tvTitleEmptyLift = rootView.findViewById(id);
      if (tvTitleEmptyLift == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityCarBillBinding((RelativeLayout) rootView, btNoData, llLiftEmpty, prCarBill,
          tvMsgEmptyLift, tvTitleEmptyLift);
    }
    // getResourceName converts the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
