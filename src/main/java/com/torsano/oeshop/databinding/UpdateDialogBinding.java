/*
 * Wraps the update_dialog layout: a close image, an inner relative layout and two text views under
 * a RelativeLayout root. inflate builds the tree and calls bind, which resolves the four ids in
 * order and throws on the first one absent. bind can equally bind a tree inflated elsewhere.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class UpdateDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUpdateClose;

  @NonNull
  public final RelativeLayout rlUpdate;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvUpdateConten;

  /**
   * Private; bind is the only caller, so all four child references are non-null.
   */
  private UpdateDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivUpdateClose,
      @NonNull RelativeLayout rlUpdate, @NonNull TextView tvUpdate,
      @NonNull TextView tvUpdateConten) {
    this.rootView = rootView;
    this.ivUpdateClose = ivUpdateClose;
    this.rlUpdate = rlUpdate;
    this.tvUpdate = tvUpdate;
    this.tvUpdateConten = tvUpdateConten;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout params and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; the root is returned and attached by hand, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Order matters for the error: if only tv_update_conten is missing, the first three lookups
      // succeed and id ends as R.id.tv_update_conten.
      id = R.id.iv_update_close;
      ImageView ivUpdateClose = rootView.findViewById(id);
      if (ivUpdateClose == null) {
        break missingId;
      }

      id = R.id.rl_update;
      RelativeLayout rlUpdate = rootView.findViewById(id);
      if (rlUpdate == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_update_conten;
      TextView tvUpdateConten = rootView.findViewById(id);
      if (tvUpdateConten == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass; a non-RelativeLayout root throws
      // ClassCastException here.
      return new UpdateDialogBinding((RelativeLayout) rootView, ivUpdateClose, rlUpdate, tvUpdate,
          tvUpdateConten);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
