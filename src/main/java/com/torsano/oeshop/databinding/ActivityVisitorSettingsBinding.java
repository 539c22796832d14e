/*
 * Binds the activity_visitor_settings layout, whose RelativeLayout root is exposed twice, once
 * through getRoot and once as the activityAboutUs field. Only fragment_container is looked up by
 * id, so bind can fail in two ways: a NullPointerException naming that id, or a ClassCastException
 * when the root is not a RelativeLayout.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ActivityVisitorSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityAboutUs;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityVisitorSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityAboutUs, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.activityAboutUs = activityAboutUs;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitorSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitorSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters, and the addView below does the attaching, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_visitor_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitorSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before id is assigned. That is allowed because id is read only after the
      // break below, and that break can happen only after the assignment.
      RelativeLayout activityAboutUs = (RelativeLayout) rootView;

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new ActivityVisitorSettingsBinding((RelativeLayout) rootView, activityAboutUs,
          fragmentContainer);
    }
    // The fragment_container lookup is the only one that can break out of the block, so this
    // message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
