/*
 * Holds the views of the item_collect_business layout, rooted at a RelativeLayout, as final
 * fields. inflate creates the tree from that layout and passes it to bind, which looks up eight
 * child IDs in order and throws on the first that is missing. swipe is the root view rather than a
 * child found by ID, so it and getRoot return the same object.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemCollectBusinessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView businessImage;

  @NonNull
  public final TextView businessName;

  @NonNull
  public final TextView distance;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final LinearLayout shadowContainer;

  /**
   * Looked up as a RatingBar, so the view with ID starts must be one.
   */
  @NonNull
  public final RatingBar starts;

  /**
   * Points at the root view, not at a child.
   */
  @NonNull
  public final RelativeLayout swipe;

  /**
   * Private; bind supplies rootView for both the root and swipe.
   */
  private ItemCollectBusinessBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull ImageView businessImage, @NonNull TextView businessName, @NonNull TextView distance,
      @NonNull FrameLayout imageContainer, @NonNull ImageView menu,
      @NonNull LinearLayout shadowContainer, @NonNull RatingBar starts,
      @NonNull RelativeLayout swipe) {
    this.rootView = rootView;
    this.address = address;
    this.businessImage = businessImage;
    this.businessName = businessName;
    this.distance = distance;
    this.imageContainer = imageContainer;
    this.menu = menu;
    this.shadowContainer = shadowContainer;
    this.starts = starts;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_collect_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectBusinessBinding bind(@NonNull View rootView) {
    int id;
    // Checks run as address, businessImage, businessName, distance, imageContainer, menu,
    // shadowContainer, starts; a break leaves id on the first missing one.
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.businessImage;
      ImageView businessImage = rootView.findViewById(id);
      if (businessImage == null) {
        break missingId;
      }

      id = R.id.businessName;
      TextView businessName = rootView.findViewById(id);
      if (businessName == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      FrameLayout imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.shadowContainer;
      LinearLayout shadowContainer = rootView.findViewById(id);
      if (shadowContainer == null) {
        break missingId;
      }

      id = R.id.starts;
      RatingBar starts = rootView.findViewById(id);
      if (starts == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it can fail only on the cast.
      RelativeLayout swipe = (RelativeLayout) rootView;

      return new ItemCollectBusinessBinding((RelativeLayout) rootView, address, businessImage,
          businessName, distance, imageContainer, menu, shadowContainer, starts, swipe);
    }
    // Example: if address is present but businessImage is not, id is R.id.businessImage, the
    // remaining six lookups are skipped, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
