/*
 * Binds R.layout.fragment_video_recomm, a FrameLayout root holding a cover ImageView and a
 * RecommendVideoPlayer. inflate builds the tree and calls bind, which checks ivCover and then
 * playerRecommend and creates the instance only when both exist. It matches
 * FragmentVideoRecomBinding except for the extra cover view and the player's field name.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ex.videosdk.R;
import com.ex.videosdk.ui.view.videoplayer.RecommendVideoPlayer;

public final class FragmentVideoRecommBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RecommendVideoPlayer playerRecommend;

  private FragmentVideoRecommBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover,
      @NonNull RecommendVideoPlayer playerRecommend) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.playerRecommend = playerRecommend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoRecommBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is detached and its layout_ attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoRecommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_recomm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoRecommBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivCover;
      // ivCover is looked up first, so if both views are missing the error names ivCover.
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.playerRecommend;
      RecommendVideoPlayer playerRecommend = rootView.findViewById(id);
      if (playerRecommend == null) {
        break missingId;
      }

      return new FragmentVideoRecommBinding((FrameLayout) rootView, ivCover, playerRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with the cover present and the player absent, id stays at R.id.playerRecommend, so
    // the message ends with id/playerRecommend.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
