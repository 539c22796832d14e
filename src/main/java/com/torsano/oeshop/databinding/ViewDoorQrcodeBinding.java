/*
 * Gives typed handles to the five named children of the view_door_qrcode layout, which sit under a
 * RelativeLayout root: an ImageView, a MaskedImage, a LinearLayout and two TextViews. inflate
 * creates and optionally attaches the tree, then bind finds the children in field order and stops
 * at the first absent one. A binding object is built only from a layout in which all five were
 * found.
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

public final class ViewDoorQrcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivQrcodeView;

  /**
   * Declared as MaskedImage, so the layout element with this id must be that class or a subclass
   * for the lookup in bind to succeed.
   */
  @NonNull
  public final MaskedImage ivUserHeadView;

  @NonNull
  public final LinearLayout llQrcodeView;

  @NonNull
  public final TextView tvQrcodeValidityView;

  @NonNull
  public final TextView tvUnitNameView;

  private ViewDoorQrcodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivQrcodeView,
      @NonNull MaskedImage ivUserHeadView, @NonNull LinearLayout llQrcodeView,
      @NonNull TextView tvQrcodeValidityView, @NonNull TextView tvUnitNameView) {
    this.rootView = rootView;
    this.ivQrcodeView = ivQrcodeView;
    this.ivUserHeadView = ivUserHeadView;
    this.llQrcodeView = llQrcodeView;
    this.tvQrcodeValidityView = tvQrcodeValidityView;
    this.tvUnitNameView = tvUnitNameView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDoorQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDoorQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_door_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDoorQrcodeBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in field order. If iv_qrcode_view is present but iv_user_head_view is absent,
      // id ends as R.id.iv_user_head_view and that name appears in the exception.
      id = R.id.iv_qrcode_view;
      ImageView ivQrcodeView = rootView.findViewById(id);
      if (ivQrcodeView == null) {
        break missingId;
      }

      id = R.id.iv_user_head_view;
      // The generic findViewById assignment casts to MaskedImage, so it throws ClassCastException
      // if a plain ImageView carries this id.
      MaskedImage ivUserHeadView = rootView.findViewById(id);
      if (ivUserHeadView == null) {
        break missingId;
      }

      id = R.id.ll_qrcode_view;
      LinearLayout llQrcodeView = rootView.findViewById(id);
      if (llQrcodeView == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_validity_view;
      TextView tvQrcodeValidityView = rootView.findViewById(id);
      if (tvQrcodeValidityView == null) {
        break missingId;
      }

      id = R.id.tv_unit_name_view;
      TextView tvUnitNameView = rootView.findViewById(id);
      if (tvUnitNameView == null) {
        break missingId;
      }

      // The root cast requires the layout to start with a RelativeLayout, matching the type that
      // getRoot returns to callers.
      return new ViewDoorQrcodeBinding((RelativeLayout) rootView, ivQrcodeView, ivUserHeadView,
          llQrcodeView, tvQrcodeValidityView, tvUnitNameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
