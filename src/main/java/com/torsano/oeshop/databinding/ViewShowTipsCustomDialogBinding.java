/*
 * Binds a tips dialog layout whose LinearLayout root also serves as llContainer, and exposes four
 * text views: confirm, tip content, tip title and title. Both inflate overloads create the tree
 * and pass its root to bind. bind checks the four IDs in a fixed order and constructs the holder
 * once all are found. The first ID that cannot be found ends the search, and bind throws a
 * NullPointerException carrying that ID's resource name.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

/**
 * A view binding for the layout {@link R.layout#view_show_tips_custom_dialog} resource.
 */
public final class ViewShowTipsCustomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, not to a separate child, so layout or child changes
   * made through either field affect both.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTipContent;

  @NonNull
  public final TextView tvTipTitle;

  @NonNull
  public final TextView tvTitle;

  private ViewShowTipsCustomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull TextView tvConfirm,
      @NonNull TextView tvTipContent, @NonNull TextView tvTipTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvConfirm = tvConfirm;
    this.tvTipContent = tvTipContent;
    this.tvTipTitle = tvTipTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShowTipsCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShowTipsCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the tree is added to it by addView only when
    // attachToParent is true, and that case needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_show_tips_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShowTipsCustomDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout doubles as the container view
      LinearLayout llContainer = (LinearLayout) rootView;

      // Only the first missing ID is reported, in the order confirm, tip content, tip title,
      // title; with both confirm and title absent, the message names tv_confirm alone.
      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tip_content;
      TextView tvTipContent = rootView.findViewById(id);
      if (tvTipContent == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = rootView.findViewById(id);
      if (tvTipTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llContainer, matching the cast at
      // the start of the block.
      return new ViewShowTipsCustomDialogBinding((LinearLayout) rootView, llContainer, tvConfirm,
          tvTipContent, tvTipTitle, tvTitle);
    }
    // For example, a missing title view gives "Missing required view with ID:
    // com.torsano.oeshop:id/tv_tip_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
