/*
 * Binds typed references to the views of the activity_door_qrcode layout, whose top RelativeLayout
 * serves as both the root and the rlDoorQrcode view. The inflate overloads build the tree and pass
 * it to bind. bind finds each required child by ID and throws a NullPointerException naming the
 * first one absent. Otherwise it fills the final fields through the private constructor.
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

import com.torsano.cwidget.widget.MaskedImage;
import com.torsano.oeshop.R;

public final class ActivityDoorQrcodeBinding implements ViewBinding {
  /**
   * Same object as rlDoorQrcode; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivQrcodeRefresh;

  @NonNull
  public final ImageView ivReturn;

  /**
   * Typed as MaskedImage, so the view at iv_user_head must be that class or a subclass, or bind
   * fails at the cast with ClassCastException.
   */
  @NonNull
  public final MaskedImage ivUserHead;

  @NonNull
  public final LinearLayout llAd;

  @NonNull
  public final LinearLayout llQrcode;

  /**
   * Not looked up by ID: bind stores the root itself here, so this field and getRoot refer to the
   * same view.
   */
  @NonNull
  public final RelativeLayout rlDoorQrcode;

  @NonNull
  public final RelativeLayout rlFloor;

  @NonNull
  public final TextView tvFloorName;

  @NonNull
  public final TextView tvFloorTip;

  @NonNull
  public final TextView tvInviteVisitor;

  @NonNull
  public final TextView tvQrcodeValidity;

  @NonNull
  public final TextView tvUnitName;

  /**
   * Private; instances come only from bind, with every view already found.
   */
  private ActivityDoorQrcodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivQrcode,
      @NonNull ImageView ivQrcodeRefresh, @NonNull ImageView ivReturn,
      @NonNull MaskedImage ivUserHead, @NonNull LinearLayout llAd, @NonNull LinearLayout llQrcode,
      @NonNull RelativeLayout rlDoorQrcode, @NonNull RelativeLayout rlFloor,
      @NonNull TextView tvFloorName, @NonNull TextView tvFloorTip,
      @NonNull TextView tvInviteVisitor, @NonNull TextView tvQrcodeValidity,
      @NonNull TextView tvUnitName) {
    this.rootView = rootView;
    this.ivQrcode = ivQrcode;
    this.ivQrcodeRefresh = ivQrcodeRefresh;
    this.ivReturn = ivReturn;
    this.ivUserHead = ivUserHead;
    this.llAd = llAd;
    this.llQrcode = llQrcode;
    this.rlDoorQrcode = rlDoorQrcode;
    this.rlFloor = rlFloor;
    this.tvFloorName = tvFloorName;
    this.tvFloorTip = tvFloorTip;
    this.tvInviteVisitor = tvInviteVisitor;
    this.tvQrcodeValidity = tvQrcodeValidity;
    this.tvUnitName = tvUnitName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Attaching with addView after inflating
   * with attachToRoot false means bind receives the layout root, not the parent that an attaching
   * inflate would return.
   */
  @NonNull
  public static ActivityDoorQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_door_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs twelve ID lookups in declaration order, setting id before each so that a break leaves
   * it naming the missing view. For example, with rl_floor absent, the six lookups before it
   * succeed and the message names rl_floor.
   */
  @NonNull
  public static ActivityDoorQrcodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_qrcode;
      ImageView ivQrcode = (ImageView) rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_qrcode_refresh;
      ImageView ivQrcodeRefresh = (ImageView) rootView.findViewById(id);
      if (ivQrcodeRefresh == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = (ImageView) rootView.findViewById(id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      MaskedImage ivUserHead = (MaskedImage) rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      LinearLayout llAd = (LinearLayout) rootView.findViewById(id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.ll_qrcode;
      LinearLayout llQrcode = (LinearLayout) rootView.findViewById(id);
      if (llQrcode == null) {
        break missingId;
      }

      // The root is taken as-is, with no lookup or null check, and id keeps its previous value; no
      // break follows, so the error path is unaffected. A root that is not a RelativeLayout fails
      // here with ClassCastException, before the remaining lookups run.
      RelativeLayout rlDoorQrcode = (RelativeLayout) rootView;

      id = R.id.rl_floor;
      RelativeLayout rlFloor = (RelativeLayout) rootView.findViewById(id);
      if (rlFloor == null) {
        break missingId;
      }

      id = R.id.tv_floor_name;
      TextView tvFloorName = (TextView) rootView.findViewById(id);
      if (tvFloorName == null) {
        break missingId;
      }

      id = R.id.tv_floor_tip;
      TextView tvFloorTip = (TextView) rootView.findViewById(id);
      if (tvFloorTip == null) {
        break missingId;
      }

      id = R.id.tv_invite_visitor;
      TextView tvInviteVisitor = (TextView) rootView.findViewById(id);
      if (tvInviteVisitor == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_validity;
      TextView tvQrcodeValidity = (TextView) rootView.findViewById(id);
      if (tvQrcodeValidity == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      TextView tvUnitName = (TextView) rootView.findViewById(id);
      if (tvUnitName == null) {
        break missingId;
      }

      return new ActivityDoorQrcodeBinding((RelativeLayout) rootView, ivQrcode, ivQrcodeRefresh,
          ivReturn, ivUserHead, llAd, llQrcode, rlDoorQrcode, rlFloor, tvFloorName, tvFloorTip,
          tvInviteVisitor, tvQrcodeValidity, tvUnitName);
    }
    // Converts the stored ID into its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
