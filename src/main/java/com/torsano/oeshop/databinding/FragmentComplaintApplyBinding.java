/*
 * Binds the fragment_complaint_apply layout: a LinearLayout root with a submit Button and a
 * ScrollView container, both found by id. inflate creates the tree, adds it to a parent if asked,
 * and passes it to bind. bind checks bt_submit and then sv_container and throws with the name of
 * the first one missing.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class FragmentComplaintApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  /**
   * Here the ScrollView is a child found by id, not the root; getRoot returns the enclosing
   * LinearLayout.
   */
  @NonNull
  public final ScrollView svContainer;

  private FragmentComplaintApplyBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull ScrollView svContainer) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.svContainer = svContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComplaintApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComplaintApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own top view for bind. A non-null parent is
    // needed when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_complaint_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComplaintApplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // bt_submit is checked first, so if both ids are missing the message names bt_submit.
      id = R.id.bt_submit;
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.sv_container;
      ScrollView svContainer = rootView.findViewById(id);
      if (svContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException.
      return new FragmentComplaintApplyBinding((LinearLayout) rootView, btSubmit, svContainer);
    }
    // The resource name is the package:id/entry form of whichever id caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
