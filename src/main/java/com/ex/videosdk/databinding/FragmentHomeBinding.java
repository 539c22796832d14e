/*
 * Wraps the home screen layout: inflate builds the view tree from R.layout.fragment_home and
 * passes it to bind, which finds the search image, the sliding tab strip and the ViewPager2 by id
 * and stores them in final fields. Whether a caller inflates here or passes an existing tree to
 * bind, the root must be a FrameLayout that contains all three views.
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
import androidx.viewpager2.widget.ViewPager2;

import com.ex.videosdk.R;
import com.ex.videosdk.veiw.tablayout.SlidingTabLayoutEx;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final SlidingTabLayoutEx tabHome;

  @NonNull
  public final ViewPager2 vpHome;

  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSearch,
      @NonNull SlidingTabLayoutEx tabHome, @NonNull ViewPager2 vpHome) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.tabHome = tabHome;
    this.vpHome = vpHome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes resolve against it, and attaching
    // is done separately below, so bind always gets this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tabHome;
      SlidingTabLayoutEx tabHome = rootView.findViewById(id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.vpHome;
      ViewPager2 vpHome = rootView.findViewById(id);
      if (vpHome == null) {
        break missingId;
      }

      return new FragmentHomeBinding((FrameLayout) rootView, ivSearch, tabHome, vpHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with ivSearch found and tabHome absent, id still holds R.id.tabHome, so the message
    // ends with id/tabHome.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
