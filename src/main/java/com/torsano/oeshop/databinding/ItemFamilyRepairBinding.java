/*
 * Holds typed references to the views of the item_family_repair layout, so callers can read and
 * set them without looking each one up. An instance comes either from inflate, which builds the
 * layout and then hands its new root to bind, or from bind called directly on a view that already
 * holds the layout. bind looks up thirteen child views by id in a fixed order and stops at the
 * first one that is absent, throwing with that id's resource name. Only when every lookup succeeds
 * does it build the object, and the root must be a LinearLayout because bind casts it.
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

public final class ItemFamilyRepairBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; it is private, so callers reach it only through
   * that method.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of six image views, each found by its own id; all six must exist in the layout for bind
   * to return.
   */
  @NonNull
  public final ImageView ivRepairImage;

  @NonNull
  public final ImageView ivRepairImage2;

  @NonNull
  public final ImageView ivRepairImage3;

  @NonNull
  public final ImageView ivRepairImage4;

  @NonNull
  public final ImageView ivRepairImage5;

  @NonNull
  public final ImageView ivRepairImage6;

  @NonNull
  public final ImageView ivRepairProgress;

  @NonNull
  public final LinearLayout llPicLayout2ItemRepair;

  @NonNull
  public final LinearLayout llPicLayoutItemRepair;

  @NonNull
  public final RelativeLayout rlRepairNofinish;

  @NonNull
  public final TextView tvRepairContent;

  @NonNull
  public final TextView tvRepairTime;

  @NonNull
  public final TextView tvRepairTitle;

  /**
   * Private, so an instance only comes from bind, which has already checked that none of these
   * views is null.
   */
  private ItemFamilyRepairBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRepairImage,
      @NonNull ImageView ivRepairImage2, @NonNull ImageView ivRepairImage3,
      @NonNull ImageView ivRepairImage4, @NonNull ImageView ivRepairImage5,
      @NonNull ImageView ivRepairImage6, @NonNull ImageView ivRepairProgress,
      @NonNull LinearLayout llPicLayout2ItemRepair, @NonNull LinearLayout llPicLayoutItemRepair,
      @NonNull RelativeLayout rlRepairNofinish, @NonNull TextView tvRepairContent,
      @NonNull TextView tvRepairTime, @NonNull TextView tvRepairTitle) {
    this.rootView = rootView;
    this.ivRepairImage = ivRepairImage;
    this.ivRepairImage2 = ivRepairImage2;
    this.ivRepairImage3 = ivRepairImage3;
    this.ivRepairImage4 = ivRepairImage4;
    this.ivRepairImage5 = ivRepairImage5;
    this.ivRepairImage6 = ivRepairImage6;
    this.ivRepairProgress = ivRepairProgress;
    this.llPicLayout2ItemRepair = llPicLayout2ItemRepair;
    this.llPicLayoutItemRepair = llPicLayoutItemRepair;
    this.rlRepairNofinish = rlRepairNofinish;
    this.tvRepairContent = tvRepairContent;
    this.tvRepairTime = tvRepairTime;
    this.tvRepairTitle = tvRepairTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyRepairBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the XML layout params of the root are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for that container; attach
    // stays false so inflate returns the layout root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.item_family_repair, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyRepairBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves id naming exactly the view that failed;
      // e.g. if iv_repair_image3 is absent, the first two lookups pass and the message carries the
      // name of iv_repair_image3.
      id = R.id.iv_repair_image;
      ImageView ivRepairImage = rootView.findViewById(id);
      if (ivRepairImage == null) {
        break missingId;
      }

      id = R.id.iv_repair_image2;
      ImageView ivRepairImage2 = rootView.findViewById(id);
      if (ivRepairImage2 == null) {
        break missingId;
      }

      id = R.id.iv_repair_image3;
      ImageView ivRepairImage3 = rootView.findViewById(id);
      if (ivRepairImage3 == null) {
        break missingId;
      }

      id = R.id.iv_repair_image4;
      ImageView ivRepairImage4 = rootView.findViewById(id);
      if (ivRepairImage4 == null) {
        break missingId;
      }

      id = R.id.iv_repair_image5;
      ImageView ivRepairImage5 = rootView.findViewById(id);
      if (ivRepairImage5 == null) {
        break missingId;
      }

      id = R.id.iv_repair_image6;
      ImageView ivRepairImage6 = rootView.findViewById(id);
      if (ivRepairImage6 == null) {
        break missingId;
      }

      id = R.id.iv_repair_progress;
      ImageView ivRepairProgress = rootView.findViewById(id);
      if (ivRepairProgress == null) {
        break missingId;
      }

      id = R.id.ll_picLayout2_itemRepair;
      LinearLayout llPicLayout2ItemRepair = rootView.findViewById(id);
      if (llPicLayout2ItemRepair == null) {
        break missingId;
      }

      id = R.id.ll_picLayout_itemRepair;
      LinearLayout llPicLayoutItemRepair = rootView.findViewById(id);
      if (llPicLayoutItemRepair == null) {
        break missingId;
      }

      id = R.id.rl_repair_nofinish;
      RelativeLayout rlRepairNofinish = rootView.findViewById(id);
      if (rlRepairNofinish == null) {
        break missingId;
      }

      id = R.id.tv_repair_content;
      TextView tvRepairContent = rootView.findViewById(id);
      if (tvRepairContent == null) {
        break missingId;
      }

      id = R.id.tv_repair_time;
      TextView tvRepairTime = rootView.findViewById(id);
      if (tvRepairTime == null) {
        break missingId;
      }

      id = R.id.tv_repair_title;
      TextView tvRepairTitle = rootView.findViewById(id);
      if (tvRepairTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ItemFamilyRepairBinding((LinearLayout) rootView, ivRepairImage, ivRepairImage2,
          ivRepairImage3, ivRepairImage4, ivRepairImage5, ivRepairImage6, ivRepairProgress,
          llPicLayout2ItemRepair, llPicLayoutItemRepair, rlRepairNofinish, tvRepairContent,
          tvRepairTime, tvRepairTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable message;
    // it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
