/*
 * Gives typed access to an item_createactivity_standard_pic tree rooted at a FrameLayout, holding
 * a picture image and a second image, ivCreateactivityStandardPicClose. The inflate overloads
 * inflate the layout and pass the root to bind. bind finds the two views by id and throws a
 * NullPointerException naming the first one that is absent. Only an instance whose two image
 * fields are both non-null is ever returned.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemCreateactivityStandardPicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCreateactivityStandardPic;

  /**
   * Looked up second, so it is reported as missing only when the picture view was found.
   */
  @NonNull
  public final ImageView ivCreateactivityStandardPicClose;

  private ItemCreateactivityStandardPicBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCreateactivityStandardPic,
      @NonNull ImageView ivCreateactivityStandardPicClose) {
    this.rootView = rootView;
    this.ivCreateactivityStandardPic = ivCreateactivityStandardPic;
    this.ivCreateactivityStandardPicClose = ivCreateactivityStandardPicClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateactivityStandardPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateactivityStandardPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is attached only on request, so when attachToParent is false the caller
    // decides where getRoot() goes.
    View root = inflater.inflate(R.layout.item_createactivity_standard_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateactivityStandardPicBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the id currently being looked up so the error path can name it.
    missingId: {
      id = R.id.iv_createactivity_standard_pic;
      ImageView ivCreateactivityStandardPic = rootView.findViewById(id);
      if (ivCreateactivityStandardPic == null) {
        break missingId;
      }

      id = R.id.iv_createactivity_standard_pic_close;
      ImageView ivCreateactivityStandardPicClose = rootView.findViewById(id);
      if (ivCreateactivityStandardPicClose == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast even when both images were found.
      return new ItemCreateactivityStandardPicBinding((FrameLayout) rootView,
          ivCreateactivityStandardPic, ivCreateactivityStandardPicClose);
    }
    // Reached only after a break, so id is the id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
