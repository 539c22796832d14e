/*
 * Binds the fragment_loadmore_recycler_with_margin layout, where a LinearLayout root wraps a
 * LoadMoreRecyclerView. inflate builds the tree and bind finds the recycler by its lmv_container
 * ID. bind returns a binding only if that view exists, and otherwise throws a NullPointerException
 * naming the ID. getRoot returns the wrapping LinearLayout, not the recycler.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.LoadMoreRecyclerView;

public final class FragmentLoadmoreRecyclerWithMarginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadMoreRecyclerView lmvContainer;

  /**
   * Private, so instances come only from bind after lmv_container was found.
   */
  private FragmentLoadmoreRecyclerWithMarginBinding(@NonNull LinearLayout rootView,
      @NonNull LoadMoreRecyclerView lmvContainer) {
    this.rootView = rootView;
    this.lmvContainer = lmvContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadmoreRecyclerWithMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadmoreRecyclerWithMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the LinearLayout root is returned; a true attachToParent needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_loadmore_recycler_with_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadmoreRecyclerWithMarginBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup is made, so a break here always means lmv_container was not found.
    missingId: {
      id = R.id.lmv_container;
      LoadMoreRecyclerView lmvContainer = rootView.findViewById(id);
      if (lmvContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentLoadmoreRecyclerWithMarginBinding((LinearLayout) rootView, lmvContainer);
    }
    // The exception message carries the full resource name of lmv_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
