/*
 * Binds the item_notice layout, whose root is a CustomRelativeLayout, and nests two
 * ItemNoticeMsgBinding holders for the subviews ll_top_view and ll_bottom_view. bind finds each
 * child by id in order. For the two nested ids it hands the found view to
 * ItemNoticeMsgBinding.bind, which checks and wraps that view's own tv_time and tv_title. A
 * missing view at either level ends binding with a NullPointerException naming the id that failed.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.main.widget.CustomRelativeLayout;

public final class ItemNoticeBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMore;

  /**
   * Wraps the view with id ll_bottom_view; the nested holder's getRoot returns that view as a
   * LinearLayout.
   */
  @NonNull
  public final ItemNoticeMsgBinding llBottomView;

  @NonNull
  public final ItemNoticeMsgBinding llTopView;

  @NonNull
  public final View vDivider;

  @NonNull
  public final LinearLayout vfNoticeSwitcher;

  private ItemNoticeBinding(@NonNull CustomRelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivMore, @NonNull ItemNoticeMsgBinding llBottomView,
      @NonNull ItemNoticeMsgBinding llTopView, @NonNull View vDivider,
      @NonNull LinearLayout vfNoticeSwitcher) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivMore = ivMore;
    this.llBottomView = llBottomView;
    this.llTopView = llTopView;
    this.vDivider = vDivider;
    this.vfNoticeSwitcher = vfNoticeSwitcher;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      // Only the found View is checked here. Its children are checked by the nested bind below,
      // which throws its own NullPointerException naming tv_time or tv_title, so this block's
      // message does not cover those.
      id = R.id.ll_bottom_view;
      View llBottomView = rootView.findViewById(id);
      if (llBottomView == null) {
        break missingId;
      }
      // The nested bind searches only inside ll_bottom_view, so the top and bottom views can reuse
      // the same child ids without one finding the other's views.
      ItemNoticeMsgBinding binding_llBottomView = ItemNoticeMsgBinding.bind(llBottomView);

      id = R.id.ll_top_view;
      View llTopView = rootView.findViewById(id);
      if (llTopView == null) {
        break missingId;
      }
      ItemNoticeMsgBinding binding_llTopView = ItemNoticeMsgBinding.bind(llTopView);

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.vf_notice_switcher;
      LinearLayout vfNoticeSwitcher = rootView.findViewById(id);
      if (vfNoticeSwitcher == null) {
        break missingId;
      }

      // Stores the nested holders, not the raw views, in the fields.
      return new ItemNoticeBinding((CustomRelativeLayout) rootView, ivIcon, ivMore,
          binding_llBottomView, binding_llTopView, vDivider, vfNoticeSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
