/*
 * Gives typed access to thirteen required views of an item_complaint_list row whose root is a
 * LinearLayout. The views cover six numbered image slots, a progress image, two picture rows and
 * four text views. bind searches for them in a fixed order, and the first absent id ends the
 * search with a NullPointerException naming it. The inflate overloads create the tree and pass its
 * root to bind, so callers get either a fully populated binding or an exception. Each field is a
 * direct reference into the inflated tree, so changes through it show up in that tree.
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

public final class ItemComplaintListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of six image slots, ivComplaint through ivComplaint6; each is a separate required id, so
   * a layout that drops any slot fails in bind.
   */
  @NonNull
  public final ImageView ivComplaint;

  @NonNull
  public final ImageView ivComplaint2;

  @NonNull
  public final ImageView ivComplaint3;

  @NonNull
  public final ImageView ivComplaint4;

  @NonNull
  public final ImageView ivComplaint5;

  @NonNull
  public final ImageView ivComplaint6;

  /**
   * Found after all six image slots, so a missing slot is reported before this one is ever
   * searched.
   */
  @NonNull
  public final ImageView ivProgress;

  /**
   * Both picture rows are required, and bind checks this one before llPicLayoutItemComplaint.
   */
  @NonNull
  public final LinearLayout llPicLayout2ItemComplaint;

  @NonNull
  public final LinearLayout llPicLayoutItemComplaint;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTimeItemComplain;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; the fourteen parameters match the field order so that bind can pass its locals
   * straight through.
   */
  private ItemComplaintListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivComplaint, @NonNull ImageView ivComplaint2,
      @NonNull ImageView ivComplaint3, @NonNull ImageView ivComplaint4,
      @NonNull ImageView ivComplaint5, @NonNull ImageView ivComplaint6,
      @NonNull ImageView ivProgress, @NonNull LinearLayout llPicLayout2ItemComplaint,
      @NonNull LinearLayout llPicLayoutItemComplaint, @NonNull TextView tvAddress,
      @NonNull TextView tvContent, @NonNull TextView tvTimeItemComplain, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivComplaint = ivComplaint;
    this.ivComplaint2 = ivComplaint2;
    this.ivComplaint3 = ivComplaint3;
    this.ivComplaint4 = ivComplaint4;
    this.ivComplaint5 = ivComplaint5;
    this.ivComplaint6 = ivComplaint6;
    this.ivProgress = ivProgress;
    this.llPicLayout2ItemComplaint = llPicLayout2ItemComplaint;
    this.llPicLayoutItemComplaint = llPicLayoutItemComplaint;
    this.tvAddress = tvAddress;
    this.tvContent = tvContent;
    this.tvTimeItemComplain = tvTimeItemComplain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComplaintListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is not added to
    // any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComplaintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_complaint_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComplaintListBinding bind(@NonNull View rootView) {
    int id;
    // Example: with iv_complaint through iv_complaint3 present and iv_complaint4 absent, the
    // fourth lookup breaks out with id set to iv_complaint4, and the nine views after it are never
    // searched.
    missingId: {
      id = R.id.iv_complaint;
      ImageView ivComplaint = rootView.findViewById(id);
      if (ivComplaint == null) {
        break missingId;
      }

      id = R.id.iv_complaint2;
      ImageView ivComplaint2 = rootView.findViewById(id);
      if (ivComplaint2 == null) {
        break missingId;
      }

      id = R.id.iv_complaint3;
      ImageView ivComplaint3 = rootView.findViewById(id);
      if (ivComplaint3 == null) {
        break missingId;
      }

      id = R.id.iv_complaint4;
      ImageView ivComplaint4 = rootView.findViewById(id);
      if (ivComplaint4 == null) {
        break missingId;
      }

      id = R.id.iv_complaint5;
      ImageView ivComplaint5 = rootView.findViewById(id);
      if (ivComplaint5 == null) {
        break missingId;
      }

      id = R.id.iv_complaint6;
      ImageView ivComplaint6 = rootView.findViewById(id);
      if (ivComplaint6 == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      ImageView ivProgress = rootView.findViewById(id);
      if (ivProgress == null) {
        break missingId;
      }

      // The picture-row lookups come between the images and the text views, so a layout missing
      // both a row and a text view reports the row.
      id = R.id.ll_picLayout2_itemComplaint;
      LinearLayout llPicLayout2ItemComplaint = rootView.findViewById(id);
      if (llPicLayout2ItemComplaint == null) {
        break missingId;
      }

      id = R.id.ll_picLayout_itemComplaint;
      LinearLayout llPicLayoutItemComplaint = rootView.findViewById(id);
      if (llPicLayoutItemComplaint == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time_item_complain;
      TextView tvTimeItemComplain = rootView.findViewById(id);
      if (tvTimeItemComplain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups returned a view; the root must be a LinearLayout or
      // this cast throws a ClassCastException.
      return new ItemComplaintListBinding((LinearLayout) rootView, ivComplaint, ivComplaint2,
          ivComplaint3, ivComplaint4, ivComplaint5, ivComplaint6, ivProgress,
          llPicLayout2ItemComplaint, llPicLayoutItemComplaint, tvAddress, tvContent,
          tvTimeItemComplain, tvTitle);
    }
    // id here is the id whose lookup returned null, so the message names exactly one missing view
    // even if more are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
