/*
 * Binds the view_empty_data layout, whose LinearLayout root holds a Button, an ImageView and a
 * TextView with the ids btn_empty_action, iv_empty_icon and tv_empty_hint. inflate produces the
 * tree, attaches it only on request and passes it to bind. bind checks the three ids in that order
 * and builds the binding only when every one resolves.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ViewEmptyDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEmptyAction;

  @NonNull
  public final ImageView ivEmptyIcon;

  @NonNull
  public final TextView tvEmptyHint;

  /**
   * Arguments follow the lookup order in bind: the button, then the image, then the text.
   */
  private ViewEmptyDataBinding(@NonNull LinearLayout rootView, @NonNull Button btnEmptyAction,
      @NonNull ImageView ivEmptyIcon, @NonNull TextView tvEmptyHint) {
    this.rootView = rootView;
    this.btnEmptyAction = btnEmptyAction;
    this.ivEmptyIcon = ivEmptyIcon;
    this.tvEmptyHint = tvEmptyHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_empty_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyDataBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btn_empty_action;
      Button btnEmptyAction = rootView.findViewById(id);
      if (btnEmptyAction == null) {
        break missingId;
      }

      id = R.id.iv_empty_icon;
      ImageView ivEmptyIcon = rootView.findViewById(id);
      if (ivEmptyIcon == null) {
        break missingId;
      }

      id = R.id.tv_empty_hint;
      TextView tvEmptyHint = rootView.findViewById(id);
      if (tvEmptyHint == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout. A layout with another top element fails here with
      // ClassCastException, after the children were found.
      return new ViewEmptyDataBinding((LinearLayout) rootView, btnEmptyAction, ivEmptyIcon,
          tvEmptyHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only tv_empty_hint is missing, the message reads "Missing required view with ID:
    // " followed by that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
