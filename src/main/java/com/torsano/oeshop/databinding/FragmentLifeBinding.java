/*
 * Gives typed access to the views of the fragment_life layout: a cart icon, toolbar container,
 * pull-refresh recycler, location bar, cart count text and title text. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up the six child views by ID and
 * returns a binding only when every one is found; otherwise it throws with the first missing ID.
 * All public fields are final, so a binding stays tied to the one tree it was built from.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.oeshop.R;

public final class FragmentLifeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProductCart;

  @NonNull
  public final LinearLayout llToolbarContainer;

  @NonNull
  public final PullRefreshRecyclerView prContent;

  @NonNull
  public final RelativeLayout rlHomeLocation;

  @NonNull
  public final TextView tvCartNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private FragmentLifeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProductCart,
      @NonNull LinearLayout llToolbarContainer, @NonNull PullRefreshRecyclerView prContent,
      @NonNull RelativeLayout rlHomeLocation, @NonNull TextView tvCartNum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivProductCart = ivProductCart;
    this.llToolbarContainer = llToolbarContainer;
    this.prContent = prContent;
    this.rlHomeLocation = rlHomeLocation;
    this.tvCartNum = tvCartNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLifeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with attachToRoot false, so the inflater returns the layout's own root
    // rather than parent; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_life, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLifeBinding bind(@NonNull View rootView) {
    int id;
    // Before each search the ID is stored in id, and a null result breaks out of this labeled
    // block, so id always holds the first ID, in this order, that was not found.
    missingId: {
      id = R.id.iv_product_cart;
      ImageView ivProductCart = rootView.findViewById(id);
      if (ivProductCart == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_container;
      LinearLayout llToolbarContainer = rootView.findViewById(id);
      if (llToolbarContainer == null) {
        break missingId;
      }

      id = R.id.pr_content;
      PullRefreshRecyclerView prContent = rootView.findViewById(id);
      if (prContent == null) {
        break missingId;
      }

      id = R.id.rl_home_location;
      RelativeLayout rlHomeLocation = rootView.findViewById(id);
      if (rlHomeLocation == null) {
        break missingId;
      }

      id = R.id.tv_cart_num;
      TextView tvCartNum = rootView.findViewById(id);
      if (tvCartNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the layout root to be a
      // LinearLayout, or a ClassCastException is thrown.
      return new FragmentLifeBinding((LinearLayout) rootView, ivProductCart, llToolbarContainer,
          prContent, rlHomeLocation, tvCartNum, tvTitle);
    }
    // getResourceName returns the full package:type/entry name, so a missing tv_title is reported
    // by its id/tv_title entry; the local variable can share the label's name because Java keeps
    // labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
