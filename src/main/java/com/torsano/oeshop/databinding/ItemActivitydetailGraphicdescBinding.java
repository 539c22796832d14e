/*
 * Holds typed references to the image view and title text view of one inflated item layout.
 * inflate builds the tree from R.layout.item_activitydetail_graphicdesc and passes its root to
 * bind. bind finds both children by ID and returns an instance with them stored in final fields.
 * Callers read the public fields directly and use getRoot to place the tree in a container.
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

public final class ItemActivitydetailGraphicdescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGraphicdescPic;

  @NonNull
  public final TextView tvGraphicdescTitle;

  private ItemActivitydetailGraphicdescBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGraphicdescPic, @NonNull TextView tvGraphicdescTitle) {
    this.rootView = rootView;
    this.ivGraphicdescPic = ivGraphicdescPic;
    this.tvGraphicdescTitle = tvGraphicdescTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivitydetailGraphicdescBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it gets no layout params from a container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivitydetailGraphicdescBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done in the next step, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_activitydetail_graphicdesc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivitydetailGraphicdescBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID to id before searching, so a break leaves id naming the first view
    // not found; if only the title is absent, id ends as R.id.tv_graphicdesc_title and the
    // exception message ends with that resource's name.
    missingId: {
      id = R.id.iv_graphicdesc_pic;
      ImageView ivGraphicdescPic = rootView.findViewById(id);
      if (ivGraphicdescPic == null) {
        break missingId;
      }

      id = R.id.tv_graphicdesc_title;
      TextView tvGraphicdescTitle = rootView.findViewById(id);
      if (tvGraphicdescTitle == null) {
        break missingId;
      }

      return new ItemActivitydetailGraphicdescBinding((LinearLayout) rootView, ivGraphicdescPic,
          tvGraphicdescTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
