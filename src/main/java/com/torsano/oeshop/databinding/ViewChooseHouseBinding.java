/*
 * Binds R.layout.view_choose_house, whose RelativeLayout root holds an arrow ImageView and two
 * TextViews, to typed fields. The inflate overloads hand the new root to bind. bind looks up the
 * three children in order and stops at the first one missing, throwing with its resource name.
 * Otherwise it builds the instance through the private constructor. The root is exposed twice,
 * through getRoot() and through rlChooseHouse.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ViewChooseHouseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrowChooseHouse;

  /**
   * This is the same object as rootView, not a separate child, so changes through either field
   * affect the one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlChooseHouse;

  @NonNull
  public final TextView tvHouseHint;

  @NonNull
  public final TextView tvHouseNameChooseHouse;

  private ViewChooseHouseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrowChooseHouse, @NonNull RelativeLayout rlChooseHouse,
      @NonNull TextView tvHouseHint, @NonNull TextView tvHouseNameChooseHouse) {
    this.rootView = rootView;
    this.ivArrowChooseHouse = ivArrowChooseHouse;
    this.rlChooseHouse = rlChooseHouse;
    this.tvHouseHint = tvHouseHint;
    this.tvHouseNameChooseHouse = tvHouseNameChooseHouse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChooseHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChooseHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the return value as the inflated root instead of the
    // parent; the parent only lends layout params.
    View root = inflater.inflate(R.layout.view_choose_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChooseHouseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_arrow_chooseHouse;
      ImageView ivArrowChooseHouse = (ImageView) rootView.findViewById(id);
      if (ivArrowChooseHouse == null) {
        break missingId;
      }

      // There is no lookup and no null check because the root itself fills this role. This step
      // can never trigger the missing-view error, only a ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout rlChooseHouse = (RelativeLayout) rootView;

      id = R.id.tv_houseHint;
      TextView tvHouseHint = (TextView) rootView.findViewById(id);
      if (tvHouseHint == null) {
        break missingId;
      }

      id = R.id.tv_houseName_chooseHouse;
      TextView tvHouseNameChooseHouse = (TextView) rootView.findViewById(id);
      if (tvHouseNameChooseHouse == null) {
        break missingId;
      }

      return new ViewChooseHouseBinding((RelativeLayout) rootView, ivArrowChooseHouse,
          rlChooseHouse, tvHouseHint, tvHouseNameChooseHouse);
    }
    // id still holds the lookup that failed. For example, it is R.id.tv_houseHint when the arrow
    // was found but the hint was not. getResourceName turns it into the package:id/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
