/*
 * Binds the header_srl_refresh layout: inflate builds the view tree, and bind finds four views
 * under the RelativeLayout root (an icon, two text views and a divider) and stores them in final
 * fields. bind throws a NullPointerException naming the first ID it cannot find, so every field of
 * a returned binding is non-null.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class HeaderSrlRefreshBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivIcon;

  public final TextView tvHint;

  public final TextView tvTime;

  /**
   * Declared as a plain View, so any view class carrying this ID satisfies the lookup; only its
   * absence fails bind.
   */
  public final View vDivider;

  private HeaderSrlRefreshBinding(RelativeLayout rootView, ImageView ivIcon, TextView tvHint,
      TextView tvTime, View vDivider) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvHint = tvHint;
    this.tvTime = tvTime;
    this.vDivider = vDivider;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static HeaderSrlRefreshBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HeaderSrlRefreshBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent while
    // inflate still returns the inflated root itself; addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.header_srl_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeaderSrlRefreshBinding bind(View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // If both tvHint and tvTime are missing, the message names only tvHint, since lookups stop at
    // the first failure in this order.
    missingId: {
      ImageView ivIcon = rootView.findViewById(R.id.ivIcon);
      if (ivIcon == null) {
        id = R.id.ivIcon;
        break missingId;
      }
      TextView tvHint = rootView.findViewById(R.id.tvHint);
      if (tvHint == null) {
        id = R.id.tvHint;
        break missingId;
      }
      TextView tvTime = rootView.findViewById(R.id.tvTime);
      if (tvTime == null) {
        id = R.id.tvTime;
        break missingId;
      }
      View vDivider = rootView.findViewById(R.id.vDivider);
      if (vDivider == null) {
        id = R.id.vDivider;
        break missingId;
      }
      return new HeaderSrlRefreshBinding((RelativeLayout) rootView, ivIcon, tvHint, tvTime,
          vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
