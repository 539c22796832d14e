/*
 * Binds the fragment_empty layout, whose NestedScrollView root holds an image, a RelativeLayout
 * container and a text view. inflate creates the tree, and bind looks the three children up in a
 * fixed order. The binding is built only once all three are found; otherwise bind throws, naming
 * the first id it failed on.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class FragmentEmptyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final RelativeLayout rlShowContainer;

  @NonNull
  public final TextView tvShowContent;

  private FragmentEmptyBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivFlag,
      @NonNull RelativeLayout rlShowContainer, @NonNull TextView tvShowContent) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.rlShowContainer = rlShowContainer;
    this.tvShowContent = tvShowContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss, so only one missing id is ever
    // reported. For example, if iv_flag is found but rl_show_container is not, the break leaves id
    // at R.id.rl_show_container and the message names that entry, while tv_show_content is never
    // searched.
    missingId: {
      id = R.id.iv_flag;
      ImageView ivFlag = rootView.findViewById(id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.rl_show_container;
      RelativeLayout rlShowContainer = rootView.findViewById(id);
      if (rlShowContainer == null) {
        break missingId;
      }

      id = R.id.tv_show_content;
      TextView tvShowContent = rootView.findViewById(id);
      if (tvShowContent == null) {
        break missingId;
      }

      // All three lookups have succeeded here, so every public field of the binding is non-null.
      return new FragmentEmptyBinding((NestedScrollView) rootView, ivFlag, rlShowContainer,
          tvShowContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
