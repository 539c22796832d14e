/*
 * Wraps view_modify_num, a RelativeLayout in which two of the three children get their own nested
 * bindings. bind finds each child by id. For the nested ones it passes the found view to
 * ViewBottomBtnBinding.bind or ViewDigitWidgetBinding.bind and keeps the resulting binding instead
 * of the raw view. Callers reach those widgets through the nested bindings, while vCrowdDetailGray
 * stays a plain View.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ViewModifyNumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewBottomBtnBinding vCrowdDetailBtn;

  @NonNull
  public final View vCrowdDetailGray;

  @NonNull
  public final ViewDigitWidgetBinding viewBuyNumLyt;

  private ViewModifyNumBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewBottomBtnBinding vCrowdDetailBtn, @NonNull View vCrowdDetailGray,
      @NonNull ViewDigitWidgetBinding viewBuyNumLyt) {
    this.rootView = rootView;
    this.vCrowdDetailBtn = vCrowdDetailBtn;
    this.vCrowdDetailGray = vCrowdDetailGray;
    this.viewBuyNumLyt = viewBuyNumLyt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewModifyNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewModifyNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps root as this layout's RelativeLayout, which bind casts.
    View root = inflater.inflate(R.layout.view_modify_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewModifyNumBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.v_crowd_detail_btn;
      View vCrowdDetailBtn = rootView.findViewById(id);
      if (vCrowdDetailBtn == null) {
        break missingId;
      }
      // The null check runs first, so a missing child is reported with this layout's id, and the
      // nested bind is never given null.
      ViewBottomBtnBinding binding_vCrowdDetailBtn = ViewBottomBtnBinding.bind(vCrowdDetailBtn);

      id = R.id.v_crowd_detail_gray;
      View vCrowdDetailGray = rootView.findViewById(id);
      if (vCrowdDetailGray == null) {
        break missingId;
      }

      id = R.id.view_buy_num_lyt;
      View viewBuyNumLyt = rootView.findViewById(id);
      if (viewBuyNumLyt == null) {
        break missingId;
      }
      // This nested binding is built before the outer constructor, so if
      // ViewDigitWidgetBinding.bind throws, no ViewModifyNumBinding is created.
      ViewDigitWidgetBinding binding_viewBuyNumLyt = ViewDigitWidgetBinding.bind(viewBuyNumLyt);

      return new ViewModifyNumBinding((RelativeLayout) rootView, binding_vCrowdDetailBtn,
          vCrowdDetailGray, binding_viewBuyNumLyt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
