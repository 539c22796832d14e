/*
 * Binds the layout_empty layout: a LinearLayout root holding an image and two TextViews. The root
 * doubles as the llEmpty field, so llEmpty and getRoot() return the same object. inflate creates
 * the tree, and bind resolves the three children by id and throws a NullPointerException naming
 * the first one missing.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ex.videosdk.R;

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCallBackEmptyImg;

  /**
   * Assigned from the root itself in bind rather than from a child lookup, so it is always the
   * same view as rootView.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView tvCallBackEmptyTitle;

  @NonNull
  public final TextView tvCallBackEmptyTry;

  private LayoutEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCallBackEmptyImg,
      @NonNull LinearLayout llEmpty, @NonNull TextView tvCallBackEmptyTitle,
      @NonNull TextView tvCallBackEmptyTry) {
    this.rootView = rootView;
    this.ivCallBackEmptyImg = ivCallBackEmptyImg;
    this.llEmpty = llEmpty;
    this.tvCallBackEmptyTitle = tvCallBackEmptyTitle;
    this.tvCallBackEmptyTry = tvCallBackEmptyTry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only contributes layout params; addView below does the
    // attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivCallBackEmptyImg;
      ImageView ivCallBackEmptyImg = rootView.findViewById(id);
      if (ivCallBackEmptyImg == null) {
        break missingId;
      }

      // llEmpty gets no id check because it is the root cast to LinearLayout, so this step cannot
      // reach the missing-id path, and id still holds ivCallBackEmptyImg's id until the next
      // lookup.
      LinearLayout llEmpty = (LinearLayout) rootView;

      id = R.id.tvCallBackEmptyTitle;
      TextView tvCallBackEmptyTitle = rootView.findViewById(id);
      if (tvCallBackEmptyTitle == null) {
        break missingId;
      }

      // Checked last; if only this view is absent, the message names
      // <package>:id/tvCallBackEmptyTry.
      id = R.id.tvCallBackEmptyTry;
      TextView tvCallBackEmptyTry = rootView.findViewById(id);
      if (tvCallBackEmptyTry == null) {
        break missingId;
      }

      return new LayoutEmptyBinding((LinearLayout) rootView, ivCallBackEmptyImg, llEmpty,
          tvCallBackEmptyTitle, tvCallBackEmptyTry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
