/*
 * Wraps the activity_talkback_setting layout, whose root is itself a PullRefreshRecyclerView, with
 * no child lookups. bind casts the root and stores it in both rootView and prrvList, so the two
 * fields always refer to the same view.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.oeshop.R;

public final class ActivityTalkbackSettingBinding implements ViewBinding {
  @NonNull
  private final PullRefreshRecyclerView rootView;

  @NonNull
  public final PullRefreshRecyclerView prrvList;

  private ActivityTalkbackSettingBinding(@NonNull PullRefreshRecyclerView rootView,
      @NonNull PullRefreshRecyclerView prrvList) {
    this.rootView = rootView;
    this.prrvList = prrvList;
  }

  @Override
  @NonNull
  public PullRefreshRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTalkbackSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalkbackSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_talkback_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTalkbackSettingBinding bind(@NonNull View rootView) {
    // With no findViewById call that could fail, this explicit check is the null guard in bind,
    // turning a null argument into a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    PullRefreshRecyclerView prrvList = (PullRefreshRecyclerView) rootView;

    return new ActivityTalkbackSettingBinding((PullRefreshRecyclerView) rootView, prrvList);
  }
}
