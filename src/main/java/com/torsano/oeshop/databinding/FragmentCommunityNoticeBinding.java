/*
 * Binds the fragment_community_notice layout: a LinearLayout root with a single
 * PullRefreshListView child found by id. inflate creates the tree and passes it to bind. bind
 * either returns the binding or throws naming pr_news_list when that view is absent.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;

public final class FragmentCommunityNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id inside the root, so the root and this view are different objects.
   */
  @NonNull
  public final PullRefreshListView prNewsList;

  private FragmentCommunityNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull PullRefreshListView prNewsList) {
    this.rootView = rootView;
    this.prNewsList = prNewsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. It is added to below when attachToParent is true,
    // which then requires it to be non-null.
    View root = inflater.inflate(R.layout.fragment_community_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, id can only be R.id.pr_news_list when the block is left.
    missingId: {
      id = R.id.pr_news_list;
      PullRefreshListView prNewsList = rootView.findViewById(id);
      if (prNewsList == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentCommunityNoticeBinding((LinearLayout) rootView, prNewsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
