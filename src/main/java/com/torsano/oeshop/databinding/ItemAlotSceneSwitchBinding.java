/*
 * Holds the views of the item_alot_scene_switch layout, whose root is a CardView: two image views,
 * a progress bar and two text views. The inflate overloads read the layout and pass its root to
 * bind. bind checks the five children in a fixed order and either returns a filled instance or
 * throws, naming the first ID it could not find.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemAlotSceneSwitchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvNameCenter;

  @NonNull
  public final TextView tvNameLeft;

  private ItemAlotSceneSwitchBinding(@NonNull CardView rootView, @NonNull ImageView ivPic,
      @NonNull ImageView ivSwitch, @NonNull ProgressBar progressBar,
      @NonNull TextView tvNameCenter, @NonNull TextView tvNameLeft) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivSwitch = ivSwitch;
    this.progressBar = progressBar;
    this.tvNameCenter = tvNameCenter;
    this.tvNameLeft = tvNameLeft;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlotSceneSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlotSceneSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated CardView rather than the parent. When
    // attachToParent is true the view is added afterwards, so parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.item_alot_scene_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlotSceneSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching; any null breaks out of this block,
    // skipping the constructor call.
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_name_center;
      TextView tvNameCenter = rootView.findViewById(id);
      if (tvNameCenter == null) {
        break missingId;
      }

      id = R.id.tv_name_left;
      TextView tvNameLeft = rootView.findViewById(id);
      if (tvNameLeft == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view that is not a CardView.
      return new ItemAlotSceneSwitchBinding((CardView) rootView, ivPic, ivSwitch, progressBar,
          tvNameCenter, tvNameLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
