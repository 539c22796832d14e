/*
 * Binds R.layout.fragment_video_recom, a FrameLayout root with one RecommendVideoPlayer exposed as
 * playRecommend. It is distinct from FragmentVideoRecommBinding, which inflates
 * fragment_video_recomm and names its player playerRecommend, so callers must pick the binding
 * that matches the layout in use.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ex.videosdk.R;
import com.ex.videosdk.ui.view.videoplayer.RecommendVideoPlayer;

public final class FragmentVideoRecomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecommendVideoPlayer playRecommend;

  private FragmentVideoRecomBinding(@NonNull FrameLayout rootView,
      @NonNull RecommendVideoPlayer playRecommend) {
    this.rootView = rootView;
    this.playRecommend = playRecommend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoRecomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoRecomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps the return value as the layout root; with a null parent and
    // attachToParent true, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_video_recom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoRecomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.playRecommend;
      // A view with this id that is not a RecommendVideoPlayer throws ClassCastException here, not
      // the missing-view error.
      RecommendVideoPlayer playRecommend = rootView.findViewById(id);
      if (playRecommend == null) {
        break missingId;
      }

      return new FragmentVideoRecomBinding((FrameLayout) rootView, playRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
