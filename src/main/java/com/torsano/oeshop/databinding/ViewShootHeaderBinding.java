/*
 * Binds a header layout whose LinearLayout root holds twelve children: ImageViews, a MaskedImage,
 * TextViews, a LinearLayout and two RelativeLayout containers. Both inflate overloads reach bind,
 * which looks up every child by id in alphabetical field order and passes all twelve to the
 * constructor. Nothing is created unless every lookup succeeds, and the exception names the first
 * id that failed.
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

public final class ViewShootHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivManagerHead;

  @NonNull
  public final ImageView ivManagerPic;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final LinearLayout llPraise;

  @NonNull
  public final MaskedImage miHeaderImage;

  @NonNull
  public final RelativeLayout rlManagerContainer;

  @NonNull
  public final RelativeLayout rlUserContainer;

  @NonNull
  public final TextView tvManagerContent;

  @NonNull
  public final TextView tvManagerName;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvTime;

  /**
   * This constructor takes thirteen parameters, several of the same type in a row, such as the
   * five TextViews at the end. Their order must match the call in bind, since a swap compiles but
   * binds the wrong view.
   */
  private ViewShootHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivManagerHead,
      @NonNull ImageView ivManagerPic, @NonNull ImageView ivPraise, @NonNull LinearLayout llPraise,
      @NonNull MaskedImage miHeaderImage, @NonNull RelativeLayout rlManagerContainer,
      @NonNull RelativeLayout rlUserContainer, @NonNull TextView tvManagerContent,
      @NonNull TextView tvManagerName, @NonNull TextView tvNickname, @NonNull TextView tvPraise,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivManagerHead = ivManagerHead;
    this.ivManagerPic = ivManagerPic;
    this.ivPraise = ivPraise;
    this.llPraise = llPraise;
    this.miHeaderImage = miHeaderImage;
    this.rlManagerContainer = rlManagerContainer;
    this.rlUserContainer = rlUserContainer;
    this.tvManagerContent = tvManagerContent;
    this.tvManagerName = tvManagerName;
    this.tvNickname = tvNickname;
    this.tvPraise = tvPraise;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShootHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the header is inflated detached and without parent layout params, for the
    // caller to add later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShootHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflater returns this layout's root. A given parent only
    // supplies layout params until addView runs below, which happens only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_shoot_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShootHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first miss, so when several children are absent only one is reported. If
    // tv_nickname and tv_time are both missing, the message names tv_nickname because it is
    // checked earlier.
    missingId: {
      id = R.id.iv_manager_head;
      ImageView ivManagerHead = (ImageView) rootView.findViewById(id);
      if (ivManagerHead == null) {
        break missingId;
      }

      id = R.id.iv_manager_pic;
      ImageView ivManagerPic = (ImageView) rootView.findViewById(id);
      if (ivManagerPic == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      ImageView ivPraise = (ImageView) rootView.findViewById(id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.ll_praise;
      LinearLayout llPraise = (LinearLayout) rootView.findViewById(id);
      if (llPraise == null) {
        break missingId;
      }

      id = R.id.mi_header_image;
      // The view under mi_header_image must be a MaskedImage. Any other type fails with
      // ClassCastException instead of the missing-view message.
      MaskedImage miHeaderImage = (MaskedImage) rootView.findViewById(id);
      if (miHeaderImage == null) {
        break missingId;
      }

      id = R.id.rl_manager_container;
      RelativeLayout rlManagerContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlManagerContainer == null) {
        break missingId;
      }

      id = R.id.rl_user_container;
      RelativeLayout rlUserContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlUserContainer == null) {
        break missingId;
      }

      id = R.id.tv_manager_content;
      TextView tvManagerContent = (TextView) rootView.findViewById(id);
      if (tvManagerContent == null) {
        break missingId;
      }

      id = R.id.tv_manager_name;
      TextView tvManagerName = (TextView) rootView.findViewById(id);
      if (tvManagerName == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = (TextView) rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = (TextView) rootView.findViewById(id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast is deferred to here, so a root that is not a LinearLayout fails only after
      // all twelve children were found.
      return new ViewShootHeaderBinding((LinearLayout) rootView, ivManagerHead, ivManagerPic,
          ivPraise, llPraise, miHeaderImage, rlManagerContainer, rlUserContainer, tvManagerContent,
          tvManagerName, tvNickname, tvPraise, tvTime);
    }
    // id holds the failed lookup's resource id, which getResourceName turns into a
    // package-qualified name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
