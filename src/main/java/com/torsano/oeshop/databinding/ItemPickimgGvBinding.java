/*
 * Gives typed access to the layout item_pickimg_gv, a RelativeLayout root with an ImageView and a
 * TextView. Both inflate overloads inflate the layout and forward the root to bind. bind resolves
 * the two children and either returns a holder or throws, naming the first missing id.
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

public final class ItemPickimgGvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemPickImg;

  @NonNull
  public final TextView tvItemPickImg;

  /**
   * Only bind calls this constructor, after both lookups have returned non-null views.
   */
  private ItemPickimgGvBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivItemPickImg,
      @NonNull TextView tvItemPickImg) {
    this.rootView = rootView;
    this.ivItemPickImg = ivItemPickImg;
    this.tvItemPickImg = tvItemPickImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickimgGvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickimgGvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; whether the root is attached depends solely on
    // attachToParent below.
    View root = inflater.inflate(R.layout.item_pickimg_gv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickimgGvBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order is image then text, so a layout missing both reports iv_item_pickImg.
    missingId: {
      id = R.id.iv_item_pickImg;
      ImageView ivItemPickImg = rootView.findViewById(id);
      if (ivItemPickImg == null) {
        break missingId;
      }

      id = R.id.tv_item_pickImg;
      TextView tvItemPickImg = rootView.findViewById(id);
      if (tvItemPickImg == null) {
        break missingId;
      }

      return new ItemPickimgGvBinding((RelativeLayout) rootView, ivItemPickImg, tvItemPickImg);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
