/*
 * Holds typed references to the views of the activity_door_notify_new layout, so callers skip
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind. bind finds
 * each required child by ID and throws a NullPointerException naming the first one absent.
 * Otherwise it fills the final fields through the private constructor, so a holder stays tied to
 * the one tree it was bound to.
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

public final class ActivityDoorNotifyNewBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout; it is exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDoorGetCode;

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
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDoorAddress;

  @NonNull
  public final TextView tvDoorCode;

  @NonNull
  public final TextView tvDoorCodeHint;

  @NonNull
  public final TextView tvOneKeyOpenDoor;

  @NonNull
  public final TextView tvTipOneKeyOpenDoor;

  /**
   * Private, so bind is the only way to get an instance, and every argument is a view already
   * found under rootView.
   */
  private ActivityDoorNotifyNewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDoorGetCode, @NonNull ImageView btnDoorOpen, @NonNull ImageView ivDoorClose,
      @NonNull LinearLayout llDoorCode, @NonNull LinearLayout llDoorGetCode,
      @NonNull ProgressBar pbDoorWait, @NonNull ProgressBar pbDoorWaitData,
      @NonNull TextView tvAddress, @NonNull TextView tvDoorAddress, @NonNull TextView tvDoorCode,
      @NonNull TextView tvDoorCodeHint, @NonNull TextView tvOneKeyOpenDoor,
      @NonNull TextView tvTipOneKeyOpenDoor) {
    this.rootView = rootView;
    this.btnDoorGetCode = btnDoorGetCode;
    this.btnDoorOpen = btnDoorOpen;
    this.ivDoorClose = ivDoorClose;
    this.llDoorCode = llDoorCode;
    this.llDoorGetCode = llDoorGetCode;
    this.pbDoorWait = pbDoorWait;
    this.pbDoorWaitData = pbDoorWaitData;
    this.tvAddress = tvAddress;
    this.tvDoorAddress = tvDoorAddress;
    this.tvDoorCode = tvDoorCode;
    this.tvDoorCodeHint = tvDoorCodeHint;
    this.tvOneKeyOpenDoor = tvOneKeyOpenDoor;
    this.tvTipOneKeyOpenDoor = tvTipOneKeyOpenDoor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityDoorNotifyNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater only so the root's layout params resolve. Attaching is done
   * here with addView, because inflating with attachToRoot true would return the parent instead of
   * the layout root that bind needs. When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ActivityDoorNotifyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_door_notify_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the thirteen children in declaration order, setting id before each lookup so that a
   * break leaves id naming the missing view. For example, if tv_door_code is absent, nine lookups
   * succeed, the tenth breaks, and the message names tv_door_code. A view that is present with
   * another widget class fails at its cast with ClassCastException instead.
   */
  @NonNull
  public static ActivityDoorNotifyNewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and reaches the
    // error path.
    int id;
    missingId: {
      id = R.id.btn_door_get_code;
      Button btnDoorGetCode = (Button) rootView.findViewById(id);
      if (btnDoorGetCode == null) {
        break missingId;
      }

      id = R.id.btn_door_open;
      ImageView btnDoorOpen = (ImageView) rootView.findViewById(id);
      if (btnDoorOpen == null) {
        break missingId;
      }

      id = R.id.iv_door_close;
      ImageView ivDoorClose = (ImageView) rootView.findViewById(id);
      if (ivDoorClose == null) {
        break missingId;
      }

      id = R.id.ll_door_code;
      LinearLayout llDoorCode = (LinearLayout) rootView.findViewById(id);
      if (llDoorCode == null) {
        break missingId;
      }

      id = R.id.ll_door_get_code;
      LinearLayout llDoorGetCode = (LinearLayout) rootView.findViewById(id);
      if (llDoorGetCode == null) {
        break missingId;
      }

      id = R.id.pb_door_wait;
      ProgressBar pbDoorWait = (ProgressBar) rootView.findViewById(id);
      if (pbDoorWait == null) {
        break missingId;
      }

      id = R.id.pb_door_wait_data;
      ProgressBar pbDoorWaitData = (ProgressBar) rootView.findViewById(id);
      if (pbDoorWaitData == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_door_address;
      TextView tvDoorAddress = (TextView) rootView.findViewById(id);
      if (tvDoorAddress == null) {
        break missingId;
      }

      id = R.id.tv_door_code;
      TextView tvDoorCode = (TextView) rootView.findViewById(id);
      if (tvDoorCode == null) {
        break missingId;
      }

      id = R.id.tv_door_code_hint;
      TextView tvDoorCodeHint = (TextView) rootView.findViewById(id);
      if (tvDoorCodeHint == null) {
        break missingId;
      }

      id = R.id.tv_one_key_open_door;
      TextView tvOneKeyOpenDoor = (TextView) rootView.findViewById(id);
      if (tvOneKeyOpenDoor == null) {
        break missingId;
      }

      id = R.id.tv_tip_one_key_open_door;
      TextView tvTipOneKeyOpenDoor = (TextView) rootView.findViewById(id);
      if (tvTipOneKeyOpenDoor == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is cast to LinearLayout here, so a root
      // of another type fails only after every child was found.
      return new ActivityDoorNotifyNewBinding((LinearLayout) rootView, btnDoorGetCode, btnDoorOpen,
          ivDoorClose, llDoorCode, llDoorGetCode, pbDoorWait, pbDoorWaitData, tvAddress,
          tvDoorAddress, tvDoorCode, tvDoorCodeHint, tvOneKeyOpenDoor, tvTipOneKeyOpenDoor);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
