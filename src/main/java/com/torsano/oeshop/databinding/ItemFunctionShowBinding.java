/*
 * Gives typed access to the views of the item_function_show layout: two images, an icon container
 * and a title under a RelativeLayout root. Both inflate overloads inflate that layout and pass its
 * root to bind, and bind can also take a root inflated elsewhere. bind finds each child by
 * resource ID, stops at the first one absent, and hands the rest to the private constructor.
 * rlSelectionContainer is the root itself, not a separate child.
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

import com.torsano.oeshop.R;

public final class ItemFunctionShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivSelection;

  @NonNull
  public final LinearLayout llIconContainer;

  /**
   * This holds the same object as rootView, because bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final RelativeLayout rlSelectionContainer;

  @NonNull
  public final TextView tvTitle;

  private ItemFunctionShowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFlag,
      @NonNull ImageView ivSelection, @NonNull LinearLayout llIconContainer,
      @NonNull RelativeLayout rlSelectionContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.ivSelection = ivSelection;
    this.llIconContainer = llIconContainer;
    this.rlSelectionContainer = rlSelectionContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunctionShowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunctionShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToRoot false and adds the view afterwards. The parent is
    // still passed so that the root gets layout parameters built for it. If attachToParent is
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_function_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunctionShowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labelled block, past the constructor. id keeps the last
    // ID tried, so the message below names the first missing view in this order.
    missingId: {
      id = R.id.iv_flag;
      ImageView ivFlag = rootView.findViewById(id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.iv_selection;
      ImageView ivSelection = rootView.findViewById(id);
      if (ivSelection == null) {
        break missingId;
      }

      id = R.id.ll_icon_container;
      LinearLayout llIconContainer = rootView.findViewById(id);
      if (llIconContainer == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, before tv_title is
      // even searched for.
      RelativeLayout rlSelectionContainer = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemFunctionShowBinding((RelativeLayout) rootView, ivFlag, ivSelection,
          llIconContainer, rlSelectionContainer, tvTitle);
    }
    // Example: if iv_selection is absent, id still holds R.id.iv_selection, and getResourceName
    // gives its qualified name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
