/*
 * Holds typed references to two text views and a RecyclerView under a LinearLayout root. bind
 * resolves each by ID and either returns the binding or throws, naming the first ID it couldn't
 * find; the inflate overloads only inflate and delegate to it.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ex.videosdk.R;

/**
 * Binding for layout_item_tvlist.
 */
public final class LayoutItemTvlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemTvListTitle;

  @NonNull
  public final TextView tvItemTvListMore;

  @NonNull
  public final RecyclerView recItemTvList;

  private LayoutItemTvlistBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemTvListTitle, @NonNull TextView tvItemTvListMore, @NonNull RecyclerView recItemTvList) {
    this.rootView = rootView;
    this.tvItemTvListTitle = tvItemTvListTitle;
    this.tvItemTvListMore = tvItemTvListMore;
    this.recItemTvList = recItemTvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTvlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTvlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets it supply layout params; the view is then
    // added explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_tvlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTvlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup lets the break leave it naming the missing view.
      id = R.id.tvItemTvListTitle;
      TextView tvItemTvListTitle = rootView.findViewById(id);
      if (tvItemTvListTitle == null) {
        break missingId;
      }

      id = R.id.tvItemTvListMore;
      TextView tvItemTvListMore = rootView.findViewById(id);
      if (tvItemTvListMore == null) {
        break missingId;
      }

      id = R.id.recItemTvList;
      RecyclerView recItemTvList = rootView.findViewById(id);
      if (recItemTvList == null) {
        break missingId;
      }

      // A root that isn't a LinearLayout fails this cast with ClassCastException.
      return new LayoutItemTvlistBinding((LinearLayout) rootView, tvItemTvListTitle, tvItemTvListMore, recItemTvList);
    }
    // Example: without recItemTvList in the layout, id still holds R.id.recItemTvList and the
    // message ends in id/recItemTvList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
