/*
 * Binds the item_carlock_device layout to a holder with final references to ten of its child views
 * plus the root LinearLayout. Both inflate overloads inflate that layout and pass the result to
 * bind, which also serves callers holding a view inflated elsewhere. bind checks the ten IDs one
 * after another and stops at the first missing one, so a layout lacking several of them reports
 * only the earliest in that order. The holder keeps no other state and only hands out the views it
 * was given.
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

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.parklock.activity.BatteryView;

public final class ItemCarlockDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carLockDeviceDelete;

  @NonNull
  public final ImageView carlockSelected;

  @NonNull
  public final ImageView ivDeviceLockIcon;

  @NonNull
  public final LinearLayout llCarlockDevice;

  /**
   * A RelativeLayout despite the ll prefix in its name; the lookup in bind uses the same type.
   */
  @NonNull
  public final RelativeLayout llDeviceInfo;

  @NonNull
  public final TextView tvCarChageNum;

  /**
   * Declared with the BatteryView type, so the view with this ID must be a BatteryView, or the
   * assignment from findViewById in bind throws a ClassCastException.
   */
  @NonNull
  public final BatteryView tvCarCharge;

  @NonNull
  public final TextView tvCarlockDeviceName;

  @NonNull
  public final TextView tvCarlockDeviceState;

  @NonNull
  public final TextView tvcarLockDeviceEdit;

  /**
   * Private; bind is the only caller, and only after every lookup has succeeded.
   */
  private ItemCarlockDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carLockDeviceDelete, @NonNull ImageView carlockSelected,
      @NonNull ImageView ivDeviceLockIcon, @NonNull LinearLayout llCarlockDevice,
      @NonNull RelativeLayout llDeviceInfo, @NonNull TextView tvCarChageNum,
      @NonNull BatteryView tvCarCharge, @NonNull TextView tvCarlockDeviceName,
      @NonNull TextView tvCarlockDeviceState, @NonNull TextView tvcarLockDeviceEdit) {
    this.rootView = rootView;
    this.carLockDeviceDelete = carLockDeviceDelete;
    this.carlockSelected = carlockSelected;
    this.ivDeviceLockIcon = ivDeviceLockIcon;
    this.llCarlockDevice = llCarlockDevice;
    this.llDeviceInfo = llDeviceInfo;
    this.tvCarChageNum = tvCarChageNum;
    this.tvCarCharge = tvCarCharge;
    this.tvCarlockDeviceName = tvCarlockDeviceName;
    this.tvCarlockDeviceState = tvCarlockDeviceState;
    this.tvcarLockDeviceEdit = tvcarLockDeviceEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ItemCarlockDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, giving a detached root without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarlockDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment happens only through addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_carlock_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarlockDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup breaks out to the exception, so the constructor runs only when
    // all ten views exist. The order of the checks decides which ID is reported when several are
    // missing.
    missingId: {
      id = R.id.car_lock_device_delete;
      TextView carLockDeviceDelete = rootView.findViewById(id);
      if (carLockDeviceDelete == null) {
        break missingId;
      }

      id = R.id.carlock_selected;
      ImageView carlockSelected = rootView.findViewById(id);
      if (carlockSelected == null) {
        break missingId;
      }

      id = R.id.iv_device_lock_icon;
      ImageView ivDeviceLockIcon = rootView.findViewById(id);
      if (ivDeviceLockIcon == null) {
        break missingId;
      }

      id = R.id.ll_carlock_device;
      LinearLayout llCarlockDevice = rootView.findViewById(id);
      if (llCarlockDevice == null) {
        break missingId;
      }

      id = R.id.ll_device_info;
      RelativeLayout llDeviceInfo = rootView.findViewById(id);
      if (llDeviceInfo == null) {
        break missingId;
      }

      id = R.id.tv_car_chage_num;
      TextView tvCarChageNum = rootView.findViewById(id);
      if (tvCarChageNum == null) {
        break missingId;
      }

      id = R.id.tv_car_charge;
      BatteryView tvCarCharge = rootView.findViewById(id);
      if (tvCarCharge == null) {
        break missingId;
      }

      id = R.id.tv_carlock_device_name;
      TextView tvCarlockDeviceName = rootView.findViewById(id);
      if (tvCarlockDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_carlock_device_state;
      TextView tvCarlockDeviceState = rootView.findViewById(id);
      if (tvCarlockDeviceState == null) {
        break missingId;
      }

      id = R.id.tvcar_lock_device_edit;
      TextView tvcarLockDeviceEdit = rootView.findViewById(id);
      if (tvcarLockDeviceEdit == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other root type throws
      // ClassCastException here even though all children were found.
      return new ItemCarlockDeviceBinding((LinearLayout) rootView, carLockDeviceDelete,
          carlockSelected, ivDeviceLockIcon, llCarlockDevice, llDeviceInfo, tvCarChageNum,
          tvCarCharge, tvCarlockDeviceName, tvCarlockDeviceState, tvcarLockDeviceEdit);
    }
    // Example: if car_lock_device_delete and carlock_selected resolve but iv_device_lock_icon does
    // not, id is R.id.iv_device_lock_icon and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
