/*
 * Binds the three views of item_family_single_state, whose contents are inflated straight into a
 * caller-supplied parent instead of sitting under a root of their own. inflate therefore requires
 * a parent, adds the layout's views to it and binds against that parent, so getRoot returns the
 * parent itself. bind finds one image view and two text views by id and throws with the name of
 * the first one missing.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemFamilySingleStateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivTarget;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvStatus;

  private ItemFamilySingleStateBinding(@NonNull View rootView, @NonNull ImageView ivTarget,
      @NonNull TextView tvHint, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivTarget = ivTarget;
    this.tvHint = tvHint;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilySingleStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the argument's name, since the inflate call below needs a container to
    // place the views in.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument form attaches the inflated views to parent, so bind searches parent, and
    // getRoot later returns parent.
    inflater.inflate(R.layout.item_family_single_state, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemFamilySingleStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_target;
      ImageView ivTarget = rootView.findViewById(id);
      if (ivTarget == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // rootView is kept uncast, so any View containing the three ids is accepted.
      return new ItemFamilySingleStateBinding(rootView, ivTarget, tvHint, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
