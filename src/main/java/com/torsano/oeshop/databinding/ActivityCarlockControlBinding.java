/*
 * Binds the activity_carlock_control layout, whose root is a ScrollView, to ten child views: two
 * ImageViews, a LinearLayout, a RelativeLayout, a BatteryView, a MarqueeTextView and four
 * TextViews. inflate creates the view tree and hands it to bind, which resolves each child by ID
 * in a fixed order and only then calls the private constructor. If any lookup returns null, bind
 * stops at that point and throws a NullPointerException naming the missing ID, so a returned
 * binding never holds a null view.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.widget.MarqueeTextView;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.parklock.activity.BatteryView;

public final class ActivityCarlockControlBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as ScrollView, so callers get the scroll container without
   * casting.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivCarlockUncon;

  @NonNull
  public final ImageView ivDeviceLockControlIcon;

  @NonNull
  public final LinearLayout llCarlockContainer;

  @NonNull
  public final RelativeLayout rlDeviceInfo;

  @NonNull
  public final BatteryView tvCarChargeControl;

  @NonNull
  public final TextView tvCarChargeNumControl;

  @NonNull
  public final TextView tvCarlockControlBtn;

  @NonNull
  public final MarqueeTextView tvCarlockControlName;

  @NonNull
  public final TextView tvCarlockControlState;

  @NonNull
  public final TextView tvCarlockState;

  private ActivityCarlockControlBinding(@NonNull ScrollView rootView,
      @NonNull ImageView ivCarlockUncon, @NonNull ImageView ivDeviceLockControlIcon,
      @NonNull LinearLayout llCarlockContainer, @NonNull RelativeLayout rlDeviceInfo,
      @NonNull BatteryView tvCarChargeControl, @NonNull TextView tvCarChargeNumControl,
      @NonNull TextView tvCarlockControlBtn, @NonNull MarqueeTextView tvCarlockControlName,
      @NonNull TextView tvCarlockControlState, @NonNull TextView tvCarlockState) {
    this.rootView = rootView;
    this.ivCarlockUncon = ivCarlockUncon;
    this.ivDeviceLockControlIcon = ivDeviceLockControlIcon;
    this.llCarlockContainer = llCarlockContainer;
    this.rlDeviceInfo = rlDeviceInfo;
    this.tvCarChargeControl = tvCarChargeControl;
    this.tvCarChargeNumControl = tvCarChargeNumControl;
    this.tvCarlockControlBtn = tvCarlockControlBtn;
    this.tvCarlockControlName = tvCarlockControlName;
    this.tvCarlockControlState = tvCarlockControlState;
    this.tvCarlockState = tvCarlockState;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarlockControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarlockControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only to shape the root's layout parameters. Attachment is
    // done separately below, and calling this with attachToParent true and a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_carlock_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarlockControlBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The ten lookups run in the order of the fields. Each assigns id before searching, so
    // whichever search fails leaves its ID behind for the error below.
    missingId: {
      id = R.id.iv_carlock_uncon;
      ImageView ivCarlockUncon = rootView.findViewById(id);
      if (ivCarlockUncon == null) {
        break missingId;
      }

      id = R.id.iv_device_lock_control_icon;
      ImageView ivDeviceLockControlIcon = rootView.findViewById(id);
      if (ivDeviceLockControlIcon == null) {
        break missingId;
      }

      id = R.id.ll_carlock_container;
      LinearLayout llCarlockContainer = rootView.findViewById(id);
      if (llCarlockContainer == null) {
        break missingId;
      }

      id = R.id.rl_device_info;
      RelativeLayout rlDeviceInfo = rootView.findViewById(id);
      if (rlDeviceInfo == null) {
        break missingId;
      }

      id = R.id.tv_car_charge_control;
      // The assignment casts the found view to BatteryView; a view with this ID of a different
      // class throws ClassCastException rather than being reported as missing.
      BatteryView tvCarChargeControl = rootView.findViewById(id);
      if (tvCarChargeControl == null) {
        break missingId;
      }

      id = R.id.tv_car_charge_num_control;
      TextView tvCarChargeNumControl = rootView.findViewById(id);
      if (tvCarChargeNumControl == null) {
        break missingId;
      }

      id = R.id.tv_carlock_control_btn;
      TextView tvCarlockControlBtn = rootView.findViewById(id);
      if (tvCarlockControlBtn == null) {
        break missingId;
      }

      id = R.id.tv_carlock_control_name;
      // As with BatteryView, the found view is cast to MarqueeTextView on assignment.
      MarqueeTextView tvCarlockControlName = rootView.findViewById(id);
      if (tvCarlockControlName == null) {
        break missingId;
      }

      id = R.id.tv_carlock_control_state;
      TextView tvCarlockControlState = rootView.findViewById(id);
      if (tvCarlockControlState == null) {
        break missingId;
      }

      id = R.id.tv_carlock_state;
      TextView tvCarlockState = rootView.findViewById(id);
      if (tvCarlockState == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed; the ScrollView cast throws ClassCastException if
      // the inflated root has another type.
      return new ActivityCarlockControlBinding((ScrollView) rootView, ivCarlockUncon,
          ivDeviceLockControlIcon, llCarlockContainer, rlDeviceInfo, tvCarChargeControl,
          tvCarChargeNumControl, tvCarlockControlBtn, tvCarlockControlName, tvCarlockControlState,
          tvCarlockState);
    }
    // Worked case: if the first nine views exist but tv_carlock_state does not, id equals
    // R.id.tv_carlock_state here and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
