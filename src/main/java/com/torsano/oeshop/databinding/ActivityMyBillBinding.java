/*
 * Binds the activity_my_bill layout, whose RelativeLayout root is exposed both by getRoot() and as
 * activityMyChange. It also holds five children found by ID: an ImageView, a LinearLayout, a
 * PullRefreshListView, a RelativeLayout and a TextView. inflate builds the tree and hands its root
 * to bind, which returns the binding only if every lookup succeeds. Otherwise bind throws a
 * NullPointerException naming the first missing ID.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;

public final class ActivityMyBillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; it takes no lookup, so it can never be the view reported missing.
   */
  @NonNull
  public final RelativeLayout activityMyChange;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final LinearLayout llOptionLayoutMyChange;

  @NonNull
  public final PullRefreshListView lvMyChange;

  @NonNull
  public final RelativeLayout rlOptionMainMyChange;

  @NonNull
  public final TextView tvOptionText;

  private ActivityMyBillBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMyChange, @NonNull ImageView ivCalendar,
      @NonNull LinearLayout llOptionLayoutMyChange, @NonNull PullRefreshListView lvMyChange,
      @NonNull RelativeLayout rlOptionMainMyChange, @NonNull TextView tvOptionText) {
    this.rootView = rootView;
    this.activityMyChange = activityMyChange;
    this.ivCalendar = ivCalendar;
    this.llOptionLayoutMyChange = llOptionLayoutMyChange;
    this.lvMyChange = lvMyChange;
    this.rlOptionMainMyChange = rlOptionMainMyChange;
    this.tvOptionText = tvOptionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBillBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a RelativeLayout throws
    // ClassCastException ahead of any missing-ID check.
    RelativeLayout activityMyChange = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.iv_calendar;
      ImageView ivCalendar = rootView.findViewById(id);
      if (ivCalendar == null) {
        break missingId;
      }

      // Uses the same IDs as ActivityMyChangeBinding (iv_calendar, ll_optionLayout_myChange,
      // lv_myChange, rl_optionMain_myChange, tv_optionText), but each binding searches only the
      // tree it is given.
      id = R.id.ll_optionLayout_myChange;
      LinearLayout llOptionLayoutMyChange = rootView.findViewById(id);
      if (llOptionLayoutMyChange == null) {
        break missingId;
      }

      id = R.id.lv_myChange;
      PullRefreshListView lvMyChange = rootView.findViewById(id);
      if (lvMyChange == null) {
        break missingId;
      }

      id = R.id.rl_optionMain_myChange;
      RelativeLayout rlOptionMainMyChange = rootView.findViewById(id);
      if (rlOptionMainMyChange == null) {
        break missingId;
      }

      id = R.id.tv_optionText;
      TextView tvOptionText = rootView.findViewById(id);
      if (tvOptionText == null) {
        break missingId;
      }

      // activityMyChange and the cast rootView are the same object, passed twice.
      return new ActivityMyBillBinding((RelativeLayout) rootView, activityMyChange, ivCalendar,
          llOptionLayoutMyChange, lvMyChange, rlOptionMainMyChange, tvOptionText);
    }
    // For example, if lv_myChange is absent, id was last set to R.id.lv_myChange. The message then
    // ends with ":id/lv_myChange", and rl_optionMain_myChange and tv_optionText go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
