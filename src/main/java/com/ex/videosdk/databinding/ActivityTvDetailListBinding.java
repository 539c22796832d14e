/*
 * Binds the activity_tv_detail_list layout to typed fields: an app bar, a collapsing toolbar
 * layout, a ToolBarEx, a head ImageView, and a nested list layout exposed as its own
 * LayoutBaseRecyclerviewBinding. inflate builds the tree and passes the root to bind. bind
 * resolves every id in a fixed order and constructs the binding only when all of them are found.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.ex.videosdk.R;
import com.ex.videosdk.ui.view.ToolBarEx;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityTvDetailListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarTvDetail;

  @NonNull
  public final LayoutBaseRecyclerviewBinding baseRecTvDetail;

  @NonNull
  public final CollapsingToolbarLayout tblTvDetail;

  @NonNull
  public final ToolBarEx toolbarTvDetail;

  @NonNull
  public final ImageView tvTvDetailHead;

  private ActivityTvDetailListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarTvDetail, @NonNull LayoutBaseRecyclerviewBinding baseRecTvDetail,
      @NonNull CollapsingToolbarLayout tblTvDetail, @NonNull ToolBarEx toolbarTvDetail,
      @NonNull ImageView tvTvDetailHead) {
    this.rootView = rootView;
    this.appBarTvDetail = appBarTvDetail;
    this.baseRecTvDetail = baseRecTvDetail;
    this.tblTvDetail = tblTvDetail;
    this.toolbarTvDetail = toolbarTvDetail;
    this.tvTvDetailHead = tvTvDetailHead;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTvDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes layout parameters. The root is
    // added explicitly when requested, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_tv_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTvDetailListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in declaration order. When several views are missing, the error names the
      // first one in this order, so appBarTvDetail is reported before toolbarTvDetail.
      id = R.id.appBarTvDetail;
      AppBarLayout appBarTvDetail = rootView.findViewById(id);
      if (appBarTvDetail == null) {
        break missingId;
      }

      id = R.id.baseRecTvDetail;
      // This id is looked up as a plain View and passed to LayoutBaseRecyclerviewBinding.bind,
      // which resolves its children and runs only after this null check passes.
      View baseRecTvDetail = rootView.findViewById(id);
      if (baseRecTvDetail == null) {
        break missingId;
      }
      LayoutBaseRecyclerviewBinding binding_baseRecTvDetail = LayoutBaseRecyclerviewBinding.bind(baseRecTvDetail);

      id = R.id.tblTvDetail;
      CollapsingToolbarLayout tblTvDetail = rootView.findViewById(id);
      if (tblTvDetail == null) {
        break missingId;
      }

      id = R.id.toolbarTvDetail;
      ToolBarEx toolbarTvDetail = rootView.findViewById(id);
      if (toolbarTvDetail == null) {
        break missingId;
      }

      id = R.id.tvTvDetailHead;
      ImageView tvTvDetailHead = rootView.findViewById(id);
      if (tvTvDetailHead == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so a root of any other type fails with
      // ClassCastException.
      return new ActivityTvDetailListBinding((CoordinatorLayout) rootView, appBarTvDetail,
          binding_baseRecTvDetail, tblTvDetail, toolbarTvDetail, tvTvDetailHead);
    }
    // getResourceName turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
