/*
 * Wraps R.layout.view_comm_pull_recycleview, a FrameLayout root containing a
 * PullRefreshRecyclerView and an ImageView. bind looks up the list first, then the image. It
 * throws a NullPointerException naming the first id it cannot find, and otherwise hands both to
 * the private constructor. The inflate overloads only create the root, attach it when asked, and
 * delegate to bind.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.oeshop.R;

/**
 * 下拉刷新列表布局，包含了 列表以及 回到列表顶部箭头
 */
public final class ViewCommPullRecycleviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field is typed as com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView. The cast at
   * lookup needs the layout to declare that class or a subclass under comm_pull_recycleview.
   */
  @NonNull
  public final PullRefreshRecyclerView commPullRecycleview;

  @NonNull
  public final ImageView ivListTop;

  /**
   * The constructor is private, so bind is the only source of instances and every field is
   * non-null.
   */
  private ViewCommPullRecycleviewBinding(@NonNull FrameLayout rootView,
      @NonNull PullRefreshRecyclerView commPullRecycleview, @NonNull ImageView ivListTop) {
    this.rootView = rootView;
    this.commPullRecycleview = commPullRecycleview;
    this.ivListTop = ivListTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommPullRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommPullRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own view; a parent, if given, only shapes the
    // layout params.
    View root = inflater.inflate(R.layout.view_comm_pull_recycleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommPullRecycleviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.comm_pull_recycleview;
      PullRefreshRecyclerView commPullRecycleview = (PullRefreshRecyclerView) rootView.findViewById(id);
      if (commPullRecycleview == null) {
        break missingId;
      }

      // This is looked up only after the list was found, so if both are missing the error reports
      // comm_pull_recycleview.
      id = R.id.iv_list_top;
      ImageView ivListTop = (ImageView) rootView.findViewById(id);
      if (ivListTop == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a FrameLayout, or it throws
      // ClassCastException.
      return new ViewCommPullRecycleviewBinding((FrameLayout) rootView, commPullRecycleview,
          ivListTop);
    }
    // id identifies the one view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
