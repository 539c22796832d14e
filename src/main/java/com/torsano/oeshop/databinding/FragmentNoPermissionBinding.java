/*
 * Binds the fragment_no_permission layout: a NestedScrollView root holding an ImageView, a
 * RelativeLayout and a TextView. Both inflate overloads build the tree and end in bind. bind finds
 * the three children by ID and creates the binding only when all of them exist. Otherwise it
 * throws NullPointerException naming the first ID it could not find. The fields are final, so a
 * binding keeps the views it was built from.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class FragmentNoPermissionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final RelativeLayout rlShowContainer;

  @NonNull
  public final TextView tvShowContent;

  private FragmentNoPermissionBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivFlag, @NonNull RelativeLayout rlShowContainer,
      @NonNull TextView tvShowContent) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.rlShowContainer = rlShowContainer;
    this.tvShowContent = tvShowContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout parameters here; attaching is done by hand just
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_no_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoPermissionBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.iv_flag;
      // findViewById searches the root and its descendants; a view found under this ID but of
      // another class fails the cast with ClassCastException rather than reaching the null check.
      ImageView ivFlag = (ImageView) rootView.findViewById(id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.rl_show_container;
      RelativeLayout rlShowContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlShowContainer == null) {
        break missingId;
      }

      id = R.id.tv_show_content;
      TextView tvShowContent = (TextView) rootView.findViewById(id);
      if (tvShowContent == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed, so a root that is not a
      // NestedScrollView throws ClassCastException instead of the missing-ID message.
      return new FragmentNoPermissionBinding((NestedScrollView) rootView, ivFlag, rlShowContainer,
          tvShowContent);
    }
    // id still holds the constant from the lookup that broke out, and getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
