/*
 * Binds the fragment_service_call layout, whose LinearLayout root holds one PullRefreshListView
 * looked up by id. inflate builds the tree and hands its root to bind, which either returns a
 * binding with both views or throws when the list is absent.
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

/**
 * The private constructor means every instance comes from bind with both fields set.
 */
public final class FragmentServiceCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullRefreshListView responseLv;

  private FragmentServiceCallBinding(@NonNull LinearLayout rootView,
      @NonNull PullRefreshListView responseLv) {
    this.rootView = rootView;
    this.responseLv = responseLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the returned view is the layout root; attaching in inflate
    // would hand bind the parent instead.
    View root = inflater.inflate(R.layout.fragment_service_call, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceCallBinding bind(@NonNull View rootView) {
    // Resolves each required view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.response_lv;
      PullRefreshListView responseLv = rootView.findViewById(id);
      if (responseLv == null) {
        break missingId;
      }

      // Casting the root to LinearLayout happens only after the list is found; a root of another
      // type throws ClassCastException.
      return new FragmentServiceCallBinding((LinearLayout) rootView, responseLv);
    }
    // With one lookup, id can only be R.id.response_lv when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
