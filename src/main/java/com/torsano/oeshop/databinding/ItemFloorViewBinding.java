/*
 * Provides typed fields for the status image, an inner RelativeLayout container and two text views
 * of item_floor_view, all under a RelativeLayout root. inflate creates the layout, adds it to a
 * parent only when asked, and binds the new root. bind searches the tree for the four ids in order
 * and throws with the name of the first missing one, so a returned binding always has all four
 * set.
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

public final class ItemFloorViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  /**
   * A separate RelativeLayout found by id inside the root, not the root itself; the root is
   * reachable only through getRoot.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvFloorContent;

  @NonNull
  public final TextView tvFloorFlag;

  private ItemFloorViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivStatus,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvFloorContent,
      @NonNull TextView tvFloorFlag) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.rlContainer = rlContainer;
    this.tvFloorContent = tvFloorContent;
    this.tvFloorFlag = tvFloorFlag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root for bind; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_floor_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloorViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth, including inside rlContainer.
      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_floor_content;
      TextView tvFloorContent = rootView.findViewById(id);
      if (tvFloorContent == null) {
        break missingId;
      }

      id = R.id.tv_floor_flag;
      TextView tvFloorFlag = rootView.findViewById(id);
      if (tvFloorFlag == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the cast needs the root to be a
      // RelativeLayout.
      return new ItemFloorViewBinding((RelativeLayout) rootView, ivStatus, rlContainer,
          tvFloorContent, tvFloorFlag);
    }
    // The numeric id is turned into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
