/*
 * Binds the fragment_talkback_setting layout, a FrameLayout root containing one
 * PullRefreshRecyclerView found by id. inflate builds the tree and bind returns a binding with the
 * list and the root, or throws when the list is absent.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.oeshop.R;

/**
 * Instances exist only through bind, so prrvList and the root are never null in any instance.
 */
public final class FragmentTalkbackSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PullRefreshRecyclerView prrvList;

  private FragmentTalkbackSettingBinding(@NonNull FrameLayout rootView,
      @NonNull PullRefreshRecyclerView prrvList) {
    this.rootView = rootView;
    this.prrvList = prrvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTalkbackSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTalkbackSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the FrameLayout root, not the parent that attaching
    // would return.
    View root = inflater.inflate(R.layout.fragment_talkback_setting, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTalkbackSettingBinding bind(@NonNull View rootView) {
    // Resolves each required view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.prrv_list;
      // If the view under prrv_list is not a PullRefreshRecyclerView, the inferred cast throws
      // ClassCastException.
      PullRefreshRecyclerView prrvList = rootView.findViewById(id);
      if (prrvList == null) {
        break missingId;
      }

      // The FrameLayout cast needs the root to be a FrameLayout and runs only after the lookup
      // succeeds.
      return new FragmentTalkbackSettingBinding((FrameLayout) rootView, prrvList);
    }
    // Only prrv_list is looked up, so its name is the only one this message can carry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
