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

/**
 * The type New activity carlock control binding.
 */
public final class NewActivityCarlockControlBinding implements ViewBinding {
  /**
   * bind casts the given view to ScrollView, so the layout's top element must remain a ScrollView.
   */
  @NonNull
  /**
   * The Root view.
   */
  private final ScrollView rootView;

  @NonNull
  /**
   * The Iv carlock uncon.
   */
  public final ImageView ivCarlockUncon;

  @NonNull
  /**
   * The Iv control animation.
   */
  public final ImageView ivControlAnimation;

  @NonNull
  /**
   * The Iv device lock control icon.
   */
  public final ImageView ivDeviceLockControlIcon;

  @NonNull
  /**
   * The Ll carlock container.
   */
  public final RelativeLayout llCarlockContainer;

  @NonNull
  /**
   * The Ll carlock control down btn.
   */
  public final LinearLayout llCarlockControlDownBtn;

  @NonNull
  /**
   * The Ll carlock control up btn.
   */
  public final LinearLayout llCarlockControlUpBtn;

  @NonNull
  /**
   * The Ll control.
   */
  public final LinearLayout llControl;

  @NonNull
  /**
   * The Rl device info.
   */
  public final RelativeLayout rlDeviceInfo;

  /**
   * Typed as BatteryView, so bind accepts only that class or a subclass for this id.
   */
  @NonNull
  /**
   * The Tv car charge control.
   */
  public final BatteryView tvCarChargeControl;

  @NonNull
  /**
   * The Tv car charge num control.
   */
  public final TextView tvCarChargeNumControl;

  @NonNull
  /**
   * The Tv carlock control down btn.
   */
  public final TextView tvCarlockControlDownBtn;

  /**
   * Typed as MarqueeTextView; a plain TextView under this id fails the cast in bind.
   */
  @NonNull
  /**
   * The Tv carlock control name.
   */
  public final MarqueeTextView tvCarlockControlName;

  @NonNull
  /**
   * The Tv carlock control state.
   */
  public final TextView tvCarlockControlState;

  @NonNull
  /**
   * The Tv carlock control up btn.
   */
  public final TextView tvCarlockControlUpBtn;

  private NewActivityCarlockControlBinding(@NonNull ScrollView rootView,
      @NonNull ImageView ivCarlockUncon, @NonNull ImageView ivControlAnimation,
      @NonNull ImageView ivDeviceLockControlIcon, @NonNull RelativeLayout llCarlockContainer,
      @NonNull LinearLayout llCarlockControlDownBtn, @NonNull LinearLayout llCarlockControlUpBtn,
      @NonNull LinearLayout llControl, @NonNull RelativeLayout rlDeviceInfo,
      @NonNull BatteryView tvCarChargeControl, @NonNull TextView tvCarChargeNumControl,
      @NonNull TextView tvCarlockControlDownBtn, @NonNull MarqueeTextView tvCarlockControlName,
      @NonNull TextView tvCarlockControlState, @NonNull TextView tvCarlockControlUpBtn) {
    this.rootView = rootView;
    this.ivCarlockUncon = ivCarlockUncon;
    this.ivControlAnimation = ivControlAnimation;
    this.ivDeviceLockControlIcon = ivDeviceLockControlIcon;
    this.llCarlockContainer = llCarlockContainer;
    this.llCarlockControlDownBtn = llCarlockControlDownBtn;
    this.llCarlockControlUpBtn = llCarlockControlUpBtn;
    this.llControl = llControl;
    this.rlDeviceInfo = rlDeviceInfo;
    this.tvCarChargeControl = tvCarChargeControl;
    this.tvCarChargeNumControl = tvCarChargeNumControl;
    this.tvCarlockControlDownBtn = tvCarlockControlDownBtn;
    this.tvCarlockControlName = tvCarlockControlName;
    this.tvCarlockControlState = tvCarlockControlState;
    this.tvCarlockControlUpBtn = tvCarlockControlUpBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  /**
   * Inflate new activity carlock control binding.
   *
   * @param inflater the inflater
   * @return the new activity carlock control binding
   */
  public static NewActivityCarlockControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  /**
   * Inflate new activity carlock control binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the new activity carlock control binding
   */
  public static NewActivityCarlockControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Passing true would make the inflater return the
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.new_activity_carlock_control, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  /**
   * Bind new activity carlock control binding.
   *
   * @param rootView the root view
   * @return the new activity carlock control binding
   */
  public static NewActivityCarlockControlBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Fourteen lookups run in the order written. When several are absent, only the first in this
      // order is reported, so fixing one may reveal the next.
      id = R.id.iv_carlock_uncon;
      ImageView ivCarlockUncon = rootView.findViewById(id);
      if (ivCarlockUncon == null) {
        break missingId;
      }

      id = R.id.iv_control_animation;
      ImageView ivControlAnimation = rootView.findViewById(id);
      if (ivControlAnimation == null) {
        break missingId;
      }

      id = R.id.iv_device_lock_control_icon;
      ImageView ivDeviceLockControlIcon = rootView.findViewById(id);
      if (ivDeviceLockControlIcon == null) {
        break missingId;
      }

      id = R.id.ll_carlock_container;
      RelativeLayout llCarlockContainer = rootView.findViewById(id);
      if (llCarlockContainer == null) {
        break missingId;
      }

      id = R.id.ll_carlock_control_down_btn;
      LinearLayout llCarlockControlDownBtn = rootView.findViewById(id);
      if (llCarlockControlDownBtn == null) {
        break missingId;
      }

      id = R.id.ll_carlock_control_up_btn;
      LinearLayout llCarlockControlUpBtn = rootView.findViewById(id);
      if (llCarlockControlUpBtn == null) {
        break missingId;
      }

      id = R.id.ll_control;
      LinearLayout llControl = rootView.findViewById(id);
      if (llControl == null) {
        break missingId;
      }

      id = R.id.rl_device_info;
      RelativeLayout rlDeviceInfo = rootView.findViewById(id);
      if (rlDeviceInfo == null) {
        break missingId;
      }

      id = R.id.tv_car_charge_control;
      // The assignment casts to BatteryView. A view of another class with this id throws
      // ClassCastException rather than breaking out.
      BatteryView tvCarChargeControl = rootView.findViewById(id);
      if (tvCarChargeControl == null) {
        break missingId;
      }

      id = R.id.tv_car_charge_num_control;
      TextView tvCarChargeNumControl = rootView.findViewById(id);
      if (tvCarChargeNumControl == null) {
        break missingId;
      }

      id = R.id.tv_carlock_control_down_btn;
      TextView tvCarlockControlDownBtn = rootView.findViewById(id);
      if (tvCarlockControlDownBtn == null) {
        break missingId;
      }

      id = R.id.tv_carlock_control_name;
      // Casts to MarqueeTextView in the same way; a mismatched widget type fails here, not at the
      // missing-view message.
      MarqueeTextView tvCarlockControlName = rootView.findViewById(id);
      if (tvCarlockControlName == null) {
        break missingId;
      }

      id = R.id.tv_carlock_control_state;
      TextView tvCarlockControlState = rootView.findViewById(id);
      if (tvCarlockControlState == null) {
        break missingId;
      }

      id = R.id.tv_carlock_control_up_btn;
      TextView tvCarlockControlUpBtn = rootView.findViewById(id);
      if (tvCarlockControlUpBtn == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The ScrollView cast throws ClassCastException
      // if the root type differs.
      return new NewActivityCarlockControlBinding((ScrollView) rootView, ivCarlockUncon,
          ivControlAnimation, ivDeviceLockControlIcon, llCarlockContainer,
          llCarlockControlDownBtn, llCarlockControlUpBtn, llControl, rlDeviceInfo,
          tvCarChargeControl, tvCarChargeNumControl, tvCarlockControlDownBtn, tvCarlockControlName,
          tvCarlockControlState, tvCarlockControlUpBtn);
    }
    // id always holds the id whose lookup returned null, since each break follows the assignment
    // it checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
