/*
 * Binds the activity_elevator_setting layout, which has one required child, an ImageButton. bind
 * finds it by ID under the root, and the resulting object exposes that button and the LinearLayout
 * root.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ActivityElevatorSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibElevatorSetting;

  private ActivityElevatorSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibElevatorSetting) {
    this.rootView = rootView;
    this.ibElevatorSetting = ibElevatorSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElevatorSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElevatorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_elevator_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElevatorSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ib_elevator_setting;
      // findViewById searches the root and all its descendants. If the ID belongs to a view that
      // is not an ImageButton, the implicit cast on assignment throws ClassCastException instead
      // of reaching the null check.
      ImageButton ibElevatorSetting = rootView.findViewById(id);
      if (ibElevatorSetting == null) {
        break missingId;
      }

      return new ActivityElevatorSettingBinding((LinearLayout) rootView, ibElevatorSetting);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception text
    // names the layout ID rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
