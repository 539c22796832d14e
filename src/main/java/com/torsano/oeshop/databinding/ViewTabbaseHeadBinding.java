/*
 * Holds references to a tab base header layout: a LinearLayout root, two image views (ivLine and
 * ivMsgHint) and the title text view. The inflate overloads build the tree and pass its root to
 * bind. bind resolves the three IDs in turn and returns the holder only when all are present. It
 * throws a NullPointerException naming the first ID it could not find.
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

/**
 * A view binding for the layout {@link R.layout#view_tabbase_head} resource.
 */
public final class ViewTabbaseHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivMsgHint;

  @NonNull
  public final TextView tvTitle;

  private ViewTabbaseHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLine,
      @NonNull ImageView ivMsgHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.ivMsgHint = ivMsgHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabbaseHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabbaseHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps parent's layout params on the root; the later addView does
    // the attaching and needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_tabbase_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabbaseHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order iv_line, iv_msg_hint, tv_title, and id is updated before each
      // one, so after a break it holds the ID that failed.
      id = R.id.iv_line;
      ImageView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_msg_hint;
      ImageView ivMsgHint = rootView.findViewById(id);
      if (ivMsgHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root has another type fails here with
      // ClassCastException.
      return new ViewTabbaseHeadBinding((LinearLayout) rootView, ivLine, ivMsgHint, tvTitle);
    }
    // For example, this gives "com.torsano.oeshop:id/iv_msg_hint" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
