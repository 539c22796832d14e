/*
 * Binds the item_illustrated_edition layout: a FrameLayout root holding an EditText, a picture
 * ImageView and two more ImageViews with close_item and close_pic IDs. Inflation and binding form
 * one path, with inflate creating the tree and bind resolving the four children before the private
 * constructor stores them. Each field is final and set once, so a binding keeps pointing at the
 * tree it was built from.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemIllustratedEditionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etCreateactivityIllustrated;

  @NonNull
  public final ImageView ivCreateactivityIllustratedCloseItem;

  @NonNull
  public final ImageView ivCreateactivityIllustratedClosePic;

  @NonNull
  public final ImageView ivCreateactivityIllustratedPic;

  /**
   * Stores the views as bind found them; it performs no checks itself, so it relies on bind having
   * rejected null lookups.
   */
  private ItemIllustratedEditionBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etCreateactivityIllustrated,
      @NonNull ImageView ivCreateactivityIllustratedCloseItem,
      @NonNull ImageView ivCreateactivityIllustratedClosePic,
      @NonNull ImageView ivCreateactivityIllustratedPic) {
    this.rootView = rootView;
    this.etCreateactivityIllustrated = etCreateactivityIllustrated;
    this.ivCreateactivityIllustratedCloseItem = ivCreateactivityIllustratedCloseItem;
    this.ivCreateactivityIllustratedClosePic = ivCreateactivityIllustratedClosePic;
    this.ivCreateactivityIllustratedPic = ivCreateactivityIllustratedPic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIllustratedEditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIllustratedEditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root the parent's layout params while
    // leaving attachment to the next step.
    View root = inflater.inflate(R.layout.item_illustrated_edition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIllustratedEditionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    // The labelled block lets one shared error path serve every lookup: a failed lookup jumps past
    // the return, and id still holds the ID that failed.
    missingId: {
      id = R.id.et_createactivity_illustrated;
      EditText etCreateactivityIllustrated = rootView.findViewById(id);
      if (etCreateactivityIllustrated == null) {
        break missingId;
      }

      id = R.id.iv_createactivity_illustrated_close_item;
      ImageView ivCreateactivityIllustratedCloseItem = rootView.findViewById(id);
      if (ivCreateactivityIllustratedCloseItem == null) {
        break missingId;
      }

      id = R.id.iv_createactivity_illustrated_close_pic;
      ImageView ivCreateactivityIllustratedClosePic = rootView.findViewById(id);
      if (ivCreateactivityIllustratedClosePic == null) {
        break missingId;
      }

      id = R.id.iv_createactivity_illustrated_pic;
      ImageView ivCreateactivityIllustratedPic = rootView.findViewById(id);
      if (ivCreateactivityIllustratedPic == null) {
        break missingId;
      }

      return new ItemIllustratedEditionBinding((FrameLayout) rootView, etCreateactivityIllustrated,
          ivCreateactivityIllustratedCloseItem, ivCreateactivityIllustratedClosePic,
          ivCreateactivityIllustratedPic);
    }
    // getResourceName resolves the int ID to its full resource name; it throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
