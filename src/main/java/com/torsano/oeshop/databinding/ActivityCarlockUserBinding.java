/*
 * Binds the activity_carlock_user layout: a LinearLayout root and a single SlideUserListView
 * located by ID. inflate creates the tree and delegates to bind, which builds the binding only if
 * that list view is present.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.parklock.activity.SlideUserListView;

public final class ActivityCarlockUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlideUserListView lvCarlockUser;

  private ActivityCarlockUserBinding(@NonNull LinearLayout rootView,
      @NonNull SlideUserListView lvCarlockUser) {
    this.rootView = rootView;
    this.lvCarlockUser = lvCarlockUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarlockUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarlockUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added to parent only on request; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_carlock_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarlockUserBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // If lv_carlock_user is absent, the break skips the constructor and id still holds its ID for
    // the message.
    missingId: {
      id = R.id.lv_carlock_user;
      SlideUserListView lvCarlockUser = rootView.findViewById(id);
      if (lvCarlockUser == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout; otherwise
      // ClassCastException is thrown.
      return new ActivityCarlockUserBinding((LinearLayout) rootView, lvCarlockUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
