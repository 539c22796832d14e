/*
 * Binds the item_mime_activity layout: two ImageViews and three TextViews are found under a
 * LinearLayout root and kept as public final fields. Callers either inflate through the
 * two-argument or three-argument inflate, both of which delegate to bind, or pass an already
 * inflated view straight to bind. A child that cannot be found makes bind throw before any binding
 * object exists, so a returned instance always has every field non-null.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemMimeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMimeactivityStatus;

  @NonNull
  public final ImageView ivMimeactivityConverimage;

  @NonNull
  public final TextView tvMimePay;

  @NonNull
  public final TextView tvMimeactivityTime;

  @NonNull
  public final TextView tvMimeactivityTitile;

  private ItemMimeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgMimeactivityStatus, @NonNull ImageView ivMimeactivityConverimage,
      @NonNull TextView tvMimePay, @NonNull TextView tvMimeactivityTime,
      @NonNull TextView tvMimeactivityTitile) {
    this.rootView = rootView;
    this.imgMimeactivityStatus = imgMimeactivityStatus;
    this.ivMimeactivityConverimage = ivMimeactivityConverimage;
    this.tvMimePay = tvMimePay;
    this.tvMimeactivityTime = tvMimeactivityTime;
    this.tvMimeactivityTitile = tvMimeactivityTitile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMimeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMimeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, so the inflater only borrows parent's
    // layout params. Attachment is done afterwards with addView, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_mime_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMimeActivityBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in field order and exit the block at the first null. Because id was assigned
    // just before that lookup, it identifies the view that is missing.
    missingId: {
      id = R.id.img_mimeactivity_status;
      ImageView imgMimeactivityStatus = rootView.findViewById(id);
      if (imgMimeactivityStatus == null) {
        break missingId;
      }

      id = R.id.iv_mimeactivity_converimage;
      ImageView ivMimeactivityConverimage = rootView.findViewById(id);
      if (ivMimeactivityConverimage == null) {
        break missingId;
      }

      id = R.id.tv_mime_pay;
      TextView tvMimePay = rootView.findViewById(id);
      if (tvMimePay == null) {
        break missingId;
      }

      id = R.id.tv_mimeactivity_time;
      TextView tvMimeactivityTime = rootView.findViewById(id);
      if (tvMimeactivityTime == null) {
        break missingId;
      }

      id = R.id.tv_mimeactivity_titile;
      TextView tvMimeactivityTitile = rootView.findViewById(id);
      if (tvMimeactivityTitile == null) {
        break missingId;
      }

      // The root must really be a LinearLayout for this cast to succeed.
      return new ItemMimeActivityBinding((LinearLayout) rootView, imgMimeactivityStatus,
          ivMimeactivityConverimage, tvMimePay, tvMimeactivityTime, tvMimeactivityTitile);
    }
    // If tv_mime_pay were the only absent view, id would still hold R.id.tv_mime_pay here, and its
    // resource name would end the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
