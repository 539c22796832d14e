/*
 * Binds the fragment_loadmore_hiplay_recycler layout, whose root is a RelativeLayout. It holds a
 * LoadMoreRecyclerView, a flag image, and a container with a text view. inflate creates the tree
 * and bind looks up the four child views by ID. bind either returns a binding whose fields are all
 * non-null or throws a NullPointerException naming the missing ID. getRoot gives back the same
 * RelativeLayout that bind received.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.LoadMoreRecyclerView;

public final class FragmentLoadmoreHiplayRecyclerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFlagHiplay;

  @NonNull
  public final LoadMoreRecyclerView lmvContainer;

  @NonNull
  public final RelativeLayout rlShowContainerHiplay;

  @NonNull
  public final TextView tvShowContentHiplay;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private FragmentLoadmoreHiplayRecyclerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFlagHiplay, @NonNull LoadMoreRecyclerView lmvContainer,
      @NonNull RelativeLayout rlShowContainerHiplay, @NonNull TextView tvShowContentHiplay) {
    this.rootView = rootView;
    this.ivFlagHiplay = ivFlagHiplay;
    this.lmvContainer = lmvContainer;
    this.rlShowContainerHiplay = rlShowContainerHiplay;
    this.tvShowContentHiplay = tvShowContentHiplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadmoreHiplayRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadmoreHiplayRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated RelativeLayout is returned rather than
    // parent; parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_loadmore_hiplay_recycler, parent, false);
    // Needs a non-null parent when true, because the root is added with a direct addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadmoreHiplayRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared, each recording its ID first. The first
    // null breaks to the throw below with id still set to that view's ID.
    missingId: {
      id = R.id.iv_flag_hiplay;
      ImageView ivFlagHiplay = rootView.findViewById(id);
      if (ivFlagHiplay == null) {
        break missingId;
      }

      id = R.id.lmv_container;
      LoadMoreRecyclerView lmvContainer = rootView.findViewById(id);
      if (lmvContainer == null) {
        break missingId;
      }

      id = R.id.rl_show_container_hiplay;
      RelativeLayout rlShowContainerHiplay = rootView.findViewById(id);
      if (rlShowContainerHiplay == null) {
        break missingId;
      }

      id = R.id.tv_show_content_hiplay;
      TextView tvShowContentHiplay = rootView.findViewById(id);
      if (tvShowContentHiplay == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a RelativeLayout.
      return new FragmentLoadmoreHiplayRecyclerBinding((RelativeLayout) rootView, ivFlagHiplay,
          lmvContainer, rlShowContainerHiplay, tvShowContentHiplay);
    }
    // Reports the full resource name of the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
