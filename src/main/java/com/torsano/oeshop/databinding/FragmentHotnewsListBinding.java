/*
 * Binds the fragment_hotnews_list layout, a LinearLayout root with one pull-to-refresh list view.
 * inflate creates the tree and passes it to bind, which finds the list by id. bind either returns
 * a binding with both views set or throws a NullPointerException naming the id.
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

public final class FragmentHotnewsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullRefreshListView prLvHotNewsList;

  private FragmentHotnewsListBinding(@NonNull LinearLayout rootView,
      @NonNull PullRefreshListView prLvHotNewsList) {
    this.rootView = rootView;
    this.prLvHotNewsList = prLvHotNewsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotnewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotnewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to produce the root's layout params; adding the root to
    // it happens below and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_hotnews_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotnewsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup's generic return is assigned to PullRefreshListView without a check, so the
      // view with this id must be of that type or the assignment throws ClassCastException.
      id = R.id.prLv_hot_news_list;
      PullRefreshListView prLvHotNewsList = rootView.findViewById(id);
      if (prLvHotNewsList == null) {
        break missingId;
      }

      return new FragmentHotnewsListBinding((LinearLayout) rootView, prLvHotNewsList);
    }
    // Only prLv_hot_news_list can lead here, since it is the sole id tried; the message carries
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
