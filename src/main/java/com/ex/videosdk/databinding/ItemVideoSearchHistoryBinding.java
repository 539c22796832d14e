/*
 * Binds the item_video_search_history layout, a ConstraintLayout root with a single TextView,
 * tvHistoryData. The two inflate overloads and bind form one chain ending in a private
 * constructor, so instances can only come from these factory methods.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ex.videosdk.R;

public final class ItemVideoSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHistoryData;

  private ItemVideoSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHistoryData) {
    this.rootView = rootView;
    this.tvHistoryData = tvHistoryData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params from parent while
    // keeping it unattached; a true attachToParent then adds it, and a null parent at that point
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_video_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoSearchHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing tvHistoryData breaks out with id unchanged, giving Missing required view with ID:
    // <package>:id/tvHistoryData.
    missingId: {
      id = R.id.tvHistoryData;
      TextView tvHistoryData = rootView.findViewById(id);
      if (tvHistoryData == null) {
        break missingId;
      }

      return new ItemVideoSearchHistoryBinding((ConstraintLayout) rootView, tvHistoryData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
