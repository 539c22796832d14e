/*
 * Wraps the item_monitor_spinner layout, exposing an ImageView and a MarqueeTextView found under
 * its RelativeLayout root. The inflate methods create the view and delegate to bind, which throws
 * a NullPointerException naming any absent child.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.widget.MarqueeTextView;
import com.torsano.oeshop.R;

public final class ItemMonitorSpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final MarqueeTextView tvHouse;

  private ItemMonitorSpinnerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelected,
      @NonNull MarqueeTextView tvHouse) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvHouse = tvHouse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonitorSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonitorSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets matching layout params, but attachment is left to the
    // addView step below. That step requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_monitor_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonitorSpinnerBinding bind(@NonNull View rootView) {
    int id;
    // With only two lookups, id ends at either R.id.iv_selected or R.id.tv_house when the block is
    // left early.
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_house;
      // The inferred generic type makes findViewById return tv_house as a MarqueeTextView.
      MarqueeTextView tvHouse = rootView.findViewById(id);
      if (tvHouse == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemMonitorSpinnerBinding((RelativeLayout) rootView, ivSelected, tvHouse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
