/*
 * inflate builds fragment_home_talleno and passes the new tree to bind, which returns a binding
 * holding the root and its pull-to-refresh recycler view, or throws a NullPointerException naming
 * the missing id.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.oeshop.R;

/**
 * Binding for fragment_home_talleno. The RelativeLayout root must contain pr_content.
 */
public final class FragmentHomeTallenoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullRefreshRecyclerView prContent;

  private FragmentHomeTallenoBinding(@NonNull RelativeLayout rootView,
      @NonNull PullRefreshRecyclerView prContent) {
    this.rootView = rootView;
    this.prContent = prContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTallenoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root then gets no layout params from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTallenoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_talleno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTallenoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers rootView and every descendant; if pr_content is absent, the break sends
      // control to the error path with id still set to R.id.pr_content.
      id = R.id.pr_content;
      PullRefreshRecyclerView prContent = rootView.findViewById(id);
      if (prContent == null) {
        break missingId;
      }

      // The cast runs only after a successful lookup, so a wrong root type shows up as a
      // ClassCastException, not as the missing-view error.
      return new FragmentHomeTallenoBinding((RelativeLayout) rootView, prContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
