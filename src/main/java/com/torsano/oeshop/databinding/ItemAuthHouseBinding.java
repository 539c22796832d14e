/*
 * Holds the views of the item_auth_house layout: a LinearLayout root with a button, three image
 * views, an inner LinearLayout and three text views. Both inflate overloads read the layout and
 * pass the root to bind. bind looks up the eight children one by one and returns an instance only
 * when all are present. bind can also wrap a view inflated by other means.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemAuthHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnHouseCancel;

  @NonNull
  public final ImageView ivArrowHouse;

  @NonNull
  public final ImageView ivHouseStatus;

  @NonNull
  public final ImageView ivRedDotHouse;

  /**
   * Declared as LinearLayout, so the rl_content element in the layout must be a LinearLayout for
   * bind's assignment to succeed.
   */
  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final TextView tvHouseAccount;

  @NonNull
  public final TextView tvHouseAddress;

  @NonNull
  public final TextView tvHouseArrow;

  private ItemAuthHouseBinding(@NonNull LinearLayout rootView, @NonNull Button btnHouseCancel,
      @NonNull ImageView ivArrowHouse, @NonNull ImageView ivHouseStatus,
      @NonNull ImageView ivRedDotHouse, @NonNull LinearLayout rlContent,
      @NonNull TextView tvHouseAccount, @NonNull TextView tvHouseAddress,
      @NonNull TextView tvHouseArrow) {
    this.rootView = rootView;
    this.btnHouseCancel = btnHouseCancel;
    this.ivArrowHouse = ivArrowHouse;
    this.ivHouseStatus = ivHouseStatus;
    this.ivRedDotHouse = ivRedDotHouse;
    this.rlContent = rlContent;
    this.tvHouseAccount = tvHouseAccount;
    this.tvHouseAddress = tvHouseAddress;
    this.tvHouseArrow = tvHouseArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than parent. The root is attached by addView
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_auth_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthHouseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the same order as the fields. If, say, btn_house_cancel and tv_house_arrow
      // are both missing, the exception names btn_house_cancel, because the first null breaks out.
      id = R.id.btn_house_cancel;
      Button btnHouseCancel = rootView.findViewById(id);
      if (btnHouseCancel == null) {
        break missingId;
      }

      id = R.id.iv_arrow_house;
      ImageView ivArrowHouse = rootView.findViewById(id);
      if (ivArrowHouse == null) {
        break missingId;
      }

      id = R.id.iv_house_status;
      ImageView ivHouseStatus = rootView.findViewById(id);
      if (ivHouseStatus == null) {
        break missingId;
      }

      id = R.id.iv_redDot_house;
      ImageView ivRedDotHouse = rootView.findViewById(id);
      if (ivRedDotHouse == null) {
        break missingId;
      }

      id = R.id.rl_content;
      LinearLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_house_account;
      TextView tvHouseAccount = rootView.findViewById(id);
      if (tvHouseAccount == null) {
        break missingId;
      }

      id = R.id.tv_house_address;
      TextView tvHouseAddress = rootView.findViewById(id);
      if (tvHouseAddress == null) {
        break missingId;
      }

      id = R.id.tv_house_arrow;
      TextView tvHouseArrow = rootView.findViewById(id);
      if (tvHouseArrow == null) {
        break missingId;
      }

      // All eight children are non-null here. The root cast throws ClassCastException if the view
      // is not a LinearLayout.
      return new ItemAuthHouseBinding((LinearLayout) rootView, btnHouseCancel, ivArrowHouse,
          ivHouseStatus, ivRedDotHouse, rlContent, tvHouseAccount, tvHouseAddress, tvHouseArrow);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
