/*
 * Binds item_function_only_img, a LinearLayout root holding one image view found by id. inflate
 * builds the layout, adds it to a parent when asked, and passes the root to bind. bind throws with
 * the resource name if the image id is absent, and otherwise wraps the root and image.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemFunctionOnlyImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The single child looked up by bind; it is never null in a returned binding.
   */
  @NonNull
  public final ImageView ivSelection;

  private ItemFunctionOnlyImgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelection) {
    this.rootView = rootView;
    this.ivSelection = ivSelection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunctionOnlyImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunctionOnlyImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the LinearLayout root comes back for bind; a requested attach uses
    // addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_function_only_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunctionOnlyImgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With only one lookup, the block is left either here, naming iv_selection, or not at all.
      id = R.id.iv_selection;
      ImageView ivSelection = rootView.findViewById(id);
      if (ivSelection == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ItemFunctionOnlyImgBinding((LinearLayout) rootView, ivSelection);
    }
    // Resolves the id to its resource name only when the lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
