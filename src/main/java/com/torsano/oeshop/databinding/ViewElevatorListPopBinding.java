/*
 * Wraps the view_elevator_list_pop layout, exposing a LinearLayout llContent and two TextViews,
 * tv_pop_apply and tv_pop_setting, under a RelativeLayout root. inflate creates the tree and calls
 * bind, which requires all three children. Otherwise bind throws, naming the first child it could
 * not find.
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

public final class ViewElevatorListPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvPopApply;

  @NonNull
  public final TextView tvPopSetting;

  /**
   * Only bind calls this, after null-checking every argument, so each public field is non-null
   * once a binding exists.
   */
  private ViewElevatorListPopBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContent, @NonNull TextView tvPopApply,
      @NonNull TextView tvPopSetting) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvPopApply = tvPopApply;
    this.tvPopSetting = tvPopSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewElevatorListPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewElevatorListPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_elevator_list_pop, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewElevatorListPopBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // This id is spelled llContent while the others use underscores, so the layout must declare
      // exactly llContent for the lookup to succeed.
      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_pop_apply;
      TextView tvPopApply = rootView.findViewById(id);
      if (tvPopApply == null) {
        break missingId;
      }

      id = R.id.tv_pop_setting;
      TextView tvPopSetting = rootView.findViewById(id);
      if (tvPopSetting == null) {
        break missingId;
      }

      return new ViewElevatorListPopBinding((RelativeLayout) rootView, llContent, tvPopApply,
          tvPopSetting);
    }
    // For example, with llContent and tv_pop_apply present but tv_pop_setting absent, id holds
    // R.id.tv_pop_setting when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
