/*
 * Binds the fragment_user_center layout, whose root is a CoordinatorLayout holding an
 * AppBarLayout, a CollapsingToolbarLayout, two ImageViews, a MaskedImage, a LinearLayout, a
 * RelativeLayout, a RecyclerView and a TextView. inflate builds the tree and passes its root to
 * bind, which resolves eight of these by id in a fixed order and takes clContent from the root
 * itself. The first absent view ends the lookups and is reported by resource name; otherwise all
 * views and the root are stored in final fields.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torsano.cwidget.widget.MaskedImage;
import com.torsano.oeshop.R;

/**
 * Every instance is built by bind, so each of the ten public fields is non-null.
 */
public final class FragmentUserCenterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ablHeaderContainer;

  /**
   * Refers to the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final CoordinatorLayout clContent;

  @NonNull
  public final CollapsingToolbarLayout ctlCollapsingContainer;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivSettingTopbar;

  @NonNull
  public final MaskedImage ivUserIconSmall;

  @NonNull
  public final LinearLayout llUserAd;

  @NonNull
  public final RelativeLayout rlTopbarContainer;

  @NonNull
  public final RecyclerView rvSelecctions;

  @NonNull
  public final TextView tvNameToolbar;

  private FragmentUserCenterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ablHeaderContainer, @NonNull CoordinatorLayout clContent,
      @NonNull CollapsingToolbarLayout ctlCollapsingContainer, @NonNull ImageView ivBackground,
      @NonNull ImageView ivSettingTopbar, @NonNull MaskedImage ivUserIconSmall,
      @NonNull LinearLayout llUserAd, @NonNull RelativeLayout rlTopbarContainer,
      @NonNull RecyclerView rvSelecctions, @NonNull TextView tvNameToolbar) {
    this.rootView = rootView;
    this.ablHeaderContainer = ablHeaderContainer;
    this.clContent = clContent;
    this.ctlCollapsingContainer = ctlCollapsingContainer;
    this.ivBackground = ivBackground;
    this.ivSettingTopbar = ivSettingTopbar;
    this.ivUserIconSmall = ivUserIconSmall;
    this.llUserAd = llUserAd;
    this.rlTopbarContainer = rlTopbarContainer;
    this.rvSelecctions = rvSelecctions;
    this.tvNameToolbar = tvNameToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the CoordinatorLayout root; attaching would return
    // parent and the casts in bind would act on it.
    View root = inflater.inflate(R.layout.fragment_user_center, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserCenterBinding bind(@NonNull View rootView) {
    // Resolves each required view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.abl_header_container;
      // Each lookup searches the root and all its descendants; the found view must match the
      // variable's type or the inferred cast throws ClassCastException.
      AppBarLayout ablHeaderContainer = rootView.findViewById(id);
      if (ablHeaderContainer == null) {
        break missingId;
      }

      // clContent needs no lookup because it is the root itself; a root that is not a
      // CoordinatorLayout throws ClassCastException here, before any later view is looked up.
      CoordinatorLayout clContent = (CoordinatorLayout) rootView;

      id = R.id.ctl_collapsing_container;
      CollapsingToolbarLayout ctlCollapsingContainer = rootView.findViewById(id);
      if (ctlCollapsingContainer == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_setting_topbar;
      ImageView ivSettingTopbar = rootView.findViewById(id);
      if (ivSettingTopbar == null) {
        break missingId;
      }

      id = R.id.iv_user_icon_small;
      // MaskedImage is a project widget type; the view under iv_user_icon_small must be of that
      // type for the assignment to succeed.
      MaskedImage ivUserIconSmall = rootView.findViewById(id);
      if (ivUserIconSmall == null) {
        break missingId;
      }

      id = R.id.ll_user_ad;
      LinearLayout llUserAd = rootView.findViewById(id);
      if (llUserAd == null) {
        break missingId;
      }

      id = R.id.rl_topbar_container;
      RelativeLayout rlTopbarContainer = rootView.findViewById(id);
      if (rlTopbarContainer == null) {
        break missingId;
      }

      id = R.id.rv_selecctions;
      // Looked up as a RecyclerView, so the view under rv_selecctions must be a RecyclerView or a
      // subclass of it.
      RecyclerView rvSelecctions = rootView.findViewById(id);
      if (rvSelecctions == null) {
        break missingId;
      }

      id = R.id.tv_name_toolbar;
      TextView tvNameToolbar = rootView.findViewById(id);
      if (tvNameToolbar == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through clContent, as a child field, so getRoot()
      // and clContent return the same CoordinatorLayout.
      return new FragmentUserCenterBinding((CoordinatorLayout) rootView, ablHeaderContainer, clContent,
          ctlCollapsingContainer, ivBackground, ivSettingTopbar, ivUserIconSmall, llUserAd,
          rlTopbarContainer, rvSelecctions, tvNameToolbar);
    }
    // Example: if the app bar, collapsing layout and both ImageViews exist but iv_user_icon_small
    // does not, id was last set to R.id.iv_user_icon_small, so that name is reported and the later
    // four lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
