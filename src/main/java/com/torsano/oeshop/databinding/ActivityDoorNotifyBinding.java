/*
 * Inflates or wraps the door notify layout and exposes a button, two images, two linear layouts,
 * two progress bars and three text views as typed fields. Both inflate overloads pass the inflated
 * root to bind, which checks ten IDs in a fixed order. The binding is built only when every lookup
 * succeeds; the first missing ID ends the search and is named in the thrown exception.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ActivityDoorNotifyBinding implements ViewBinding {
  /**
   * Top-level view of the layout; getRoot returns it, and bind casts the incoming root to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDoorGetCode;

  /**
   * Declared as ImageView, so whatever view carries btn_door_open in the layout must be an
   * ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView btnDoorOpen;

  @NonNull
  public final ImageView ivDoorClose;

  @NonNull
  public final LinearLayout llDoorCode;

  @NonNull
  public final LinearLayout llDoorGetCode;

  @NonNull
  public final ProgressBar pbDoorWait;

  @NonNull
  public final ProgressBar pbDoorWaitData;

  @NonNull
  public final TextView tvDoorAddress;

  @NonNull
  public final TextView tvDoorCode;

  @NonNull
  public final TextView tvDoorCodeHint;

  private ActivityDoorNotifyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDoorGetCode, @NonNull ImageView btnDoorOpen,
      @NonNull ImageView ivDoorClose, @NonNull LinearLayout llDoorCode,
      @NonNull LinearLayout llDoorGetCode, @NonNull ProgressBar pbDoorWait,
      @NonNull ProgressBar pbDoorWaitData, @NonNull TextView tvDoorAddress,
      @NonNull TextView tvDoorCode, @NonNull TextView tvDoorCodeHint) {
    this.rootView = rootView;
    this.btnDoorGetCode = btnDoorGetCode;
    this.btnDoorOpen = btnDoorOpen;
    this.ivDoorClose = ivDoorClose;
    this.llDoorCode = llDoorCode;
    this.llDoorGetCode = llDoorGetCode;
    this.pbDoorWait = pbDoorWait;
    this.pbDoorWaitData = pbDoorWaitData;
    this.tvDoorAddress = tvDoorAddress;
    this.tvDoorCode = tvDoorCode;
    this.tvDoorCodeHint = tvDoorCodeHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a container, so no parent layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, which keeps the returned view as the layout root
    // for bind; the manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_door_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoorNotifyBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup, so the exception after the block reports the view that
    // broke the chain.
    int id;
    missingId: {
      id = R.id.btn_door_get_code;
      Button btnDoorGetCode = rootView.findViewById(id);
      if (btnDoorGetCode == null) {
        break missingId;
      }

      id = R.id.btn_door_open;
      // The result is assigned to an ImageView variable, so a view of an unrelated type under this
      // ID throws ClassCastException here instead of reaching the null check.
      ImageView btnDoorOpen = rootView.findViewById(id);
      if (btnDoorOpen == null) {
        break missingId;
      }

      id = R.id.iv_door_close;
      ImageView ivDoorClose = rootView.findViewById(id);
      if (ivDoorClose == null) {
        break missingId;
      }

      id = R.id.ll_door_code;
      LinearLayout llDoorCode = rootView.findViewById(id);
      if (llDoorCode == null) {
        break missingId;
      }

      id = R.id.ll_door_get_code;
      LinearLayout llDoorGetCode = rootView.findViewById(id);
      if (llDoorGetCode == null) {
        break missingId;
      }

      // The two progress bars are looked up separately; if pb_door_wait is missing,
      // pb_door_wait_data is never searched and only pb_door_wait appears in the message.
      id = R.id.pb_door_wait;
      ProgressBar pbDoorWait = rootView.findViewById(id);
      if (pbDoorWait == null) {
        break missingId;
      }

      id = R.id.pb_door_wait_data;
      ProgressBar pbDoorWaitData = rootView.findViewById(id);
      if (pbDoorWaitData == null) {
        break missingId;
      }

      id = R.id.tv_door_address;
      TextView tvDoorAddress = rootView.findViewById(id);
      if (tvDoorAddress == null) {
        break missingId;
      }

      id = R.id.tv_door_code;
      TextView tvDoorCode = rootView.findViewById(id);
      if (tvDoorCode == null) {
        break missingId;
      }

      id = R.id.tv_door_code_hint;
      TextView tvDoorCodeHint = rootView.findViewById(id);
      if (tvDoorCodeHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout, even
      // after all ten views were found.
      return new ActivityDoorNotifyBinding((LinearLayout) rootView, btnDoorGetCode, btnDoorOpen,
          ivDoorClose, llDoorCode, llDoorGetCode, pbDoorWait, pbDoorWaitData, tvDoorAddress,
          tvDoorCode, tvDoorCodeHint);
    }
    // Only a break reaches here; getResourceName converts the numeric ID held in id into its
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
