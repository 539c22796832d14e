/*
 * Holds direct references to a shop list pop layout: its LinearLayout root plus a distance text
 * view and a score text view. Both inflate overloads build the view tree and hand its root to
 * bind, and callers who already have the tree can call bind directly. bind looks up each required
 * child by ID and builds the holder only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first absent ID, so a layout edit that drops or renames one of
 * these IDs fails here rather than on later use.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

/**
 * A view binding for the layout {@link R.layout#view_shop_list_pop} resource.
 */
public final class ViewShopListPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSurroundlistDistance;

  @NonNull
  public final TextView tvSurroundlistScore;

  private ViewShopListPopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSurroundlistDistance, @NonNull TextView tvSurroundlistScore) {
    this.rootView = rootView;
    this.tvSurroundlistDistance = tvSurroundlistDistance;
    this.tvSurroundlistScore = tvSurroundlistScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopListPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopListPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater use parent to build layout
    // params for the root. Attaching is left to addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_shop_list_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopListPopBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so a break leaves id holding the first ID
    // that was not found. The code after the block turns that ID into the message.
    missingId: {
      id = R.id.tv_surroundlist_distance;
      // findViewById returns the type the variable asks for, so a view with this ID but a
      // different class throws ClassCastException here instead of breaking out.
      TextView tvSurroundlistDistance = rootView.findViewById(id);
      if (tvSurroundlistDistance == null) {
        break missingId;
      }

      id = R.id.tv_surroundlist_score;
      TextView tvSurroundlistScore = rootView.findViewById(id);
      if (tvSurroundlistScore == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ViewShopListPopBinding((LinearLayout) rootView, tvSurroundlistDistance,
          tvSurroundlistScore);
    }
    // The name reads "package:type/entry", e.g. "com.torsano.oeshop:id/tv_surroundlist_score".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
