/*
 * Binds R.layout.item_advert_style1, three ImageViews and a TextView under a ConstraintLayout
 * root, to typed fields. inflate builds the tree and calls bind, which checks each child in order
 * before constructing the instance. Callers use getRoot to place the view.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemAdvertStyle1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivPicture1;

  @NonNull
  public final ImageView ivPicture2;

  @NonNull
  public final TextView tvContent;

  private ItemAdvertStyle1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPicture,
      @NonNull ImageView ivPicture1, @NonNull ImageView ivPicture2, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.ivPicture1 = ivPicture1;
    this.ivPicture2 = ivPicture2;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvertStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvertStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the ConstraintLayout root itself. The explicit
    // addView then attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_advert_style1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvertStyle1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run iv_picture, iv_picture1, iv_picture2, tv_content. If iv_picture1 and tv_content
    // are both absent, the break happens at iv_picture1, and only that ID reaches the message.
    missingId: {
      id = R.id.iv_picture;
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.iv_picture1;
      ImageView ivPicture1 = rootView.findViewById(id);
      if (ivPicture1 == null) {
        break missingId;
      }

      id = R.id.iv_picture2;
      ImageView ivPicture2 = rootView.findViewById(id);
      if (ivPicture2 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when all four views exist; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ItemAdvertStyle1Binding((ConstraintLayout) rootView, ivPicture, ivPicture1,
          ivPicture2, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
