/*
 * Binds the recommend layout, a FrameLayout root holding a SmartRefreshLayoutEx and a ViewPager2,
 * to typed fields. inflate builds the tree from R.layout.fragment_recommend and hands it to bind,
 * the only caller of the private constructor, so every instance holds non-null views.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ex.videosdk.R;
import com.ex.videosdk.refresh.SmartRefreshLayoutEx;

public final class FragmentRecommendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayoutEx refreshRecommend;

  @NonNull
  public final ViewPager2 vpRecommend;

  private FragmentRecommendBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayoutEx refreshRecommend, @NonNull ViewPager2 vpRecommend) {
    this.rootView = rootView;
    this.refreshRecommend = refreshRecommend;
    this.vpRecommend = vpRecommend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns this layout's own root, because attaching is left to the next step; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.refreshRecommend;
      // findViewById searches the root and its descendants; a view with this id but of another
      // class throws ClassCastException here and never reaches the missing-id path.
      SmartRefreshLayoutEx refreshRecommend = rootView.findViewById(id);
      if (refreshRecommend == null) {
        break missingId;
      }

      id = R.id.vpRecommend;
      ViewPager2 vpRecommend = rootView.findViewById(id);
      if (vpRecommend == null) {
        break missingId;
      }

      return new FragmentRecommendBinding((FrameLayout) rootView, refreshRecommend, vpRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, such as one ending in id/vpRecommend when only the
    // pager is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
