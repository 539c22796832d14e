/*
 * Binds the fragment_my_collect layout under a LinearLayout root. The layout has a
 * PullRefreshListView, a group header with name and arrow, a select-all container and icon, a
 * button container with a cancel text, and a divider. inflate creates the tree and bind resolves
 * nine child views by ID in a fixed order. bind either returns a binding with every field non-null
 * or throws a NullPointerException naming the first ID not found. The binding's fields are final,
 * so it always refers to one tree.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;

public final class FragmentMyCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnContainer;

  @NonNull
  public final TextView cancelCollect;

  @NonNull
  public final ImageView groupArrow;

  @NonNull
  public final LinearLayout groupContainer;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final ImageView ivAllSelector;

  @NonNull
  public final LinearLayout llAllSelectorContainer;

  @NonNull
  public final PullRefreshListView prlvCollect;

  /**
   * Typed as plain View, so any view type with this ID satisfies bind.
   */
  @NonNull
  public final View typeDivider;

  /**
   * Private, so only bind builds instances, and only after every lookup has succeeded.
   */
  private FragmentMyCollectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnContainer, @NonNull TextView cancelCollect,
      @NonNull ImageView groupArrow, @NonNull LinearLayout groupContainer,
      @NonNull TextView groupName, @NonNull ImageView ivAllSelector,
      @NonNull LinearLayout llAllSelectorContainer, @NonNull PullRefreshListView prlvCollect,
      @NonNull View typeDivider) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
    this.cancelCollect = cancelCollect;
    this.groupArrow = groupArrow;
    this.groupContainer = groupContainer;
    this.groupName = groupName;
    this.ivAllSelector = ivAllSelector;
    this.llAllSelectorContainer = llAllSelectorContainer;
    this.prlvCollect = prlvCollect;
    this.typeDivider = typeDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout root; parent is used only for
    // layout params.
    View root = inflater.inflate(R.layout.fragment_my_collect, parent, false);
    // Attaching happens here instead of in inflate, so parent must be non-null when attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCollectBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in declaration order, each stored in id before its lookup. A null result
    // breaks to the throw, so if groupContainer and prlvCollect are both absent, only
    // groupContainer is reported.
    missingId: {
      id = R.id.btnContainer;
      LinearLayout btnContainer = rootView.findViewById(id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.cancelCollect;
      TextView cancelCollect = rootView.findViewById(id);
      if (cancelCollect == null) {
        break missingId;
      }

      id = R.id.groupArrow;
      ImageView groupArrow = rootView.findViewById(id);
      if (groupArrow == null) {
        break missingId;
      }

      id = R.id.groupContainer;
      LinearLayout groupContainer = rootView.findViewById(id);
      if (groupContainer == null) {
        break missingId;
      }

      id = R.id.groupName;
      TextView groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.ivAllSelector;
      ImageView ivAllSelector = rootView.findViewById(id);
      if (ivAllSelector == null) {
        break missingId;
      }

      id = R.id.llAllSelectorContainer;
      LinearLayout llAllSelectorContainer = rootView.findViewById(id);
      if (llAllSelectorContainer == null) {
        break missingId;
      }

      id = R.id.prlvCollect;
      PullRefreshListView prlvCollect = rootView.findViewById(id);
      if (prlvCollect == null) {
        break missingId;
      }

      id = R.id.typeDivider;
      View typeDivider = rootView.findViewById(id);
      if (typeDivider == null) {
        break missingId;
      }

      // Only reached when all nine views were found; the cast requires a LinearLayout root.
      return new FragmentMyCollectBinding((LinearLayout) rootView, btnContainer, cancelCollect,
          groupArrow, groupContainer, groupName, ivAllSelector, llAllSelectorContainer, prlvCollect,
          typeDivider);
    }
    // The message holds the full package:id/entry name of the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
