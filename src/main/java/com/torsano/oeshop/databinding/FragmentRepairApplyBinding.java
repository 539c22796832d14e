/*
 * Binds the fragment_repair_apply layout to typed fields: the inflate overloads build the view
 * tree and pass its root to bind, which looks up the submit button and the scroll view by id. Both
 * views and the LinearLayout root are kept in final fields for the caller to use directly.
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

/**
 * Instances come only from bind through the private constructor, so each field is non-null once an
 * instance exists.
 */
public final class FragmentRepairApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final ScrollView svContainer;

  private FragmentRepairApplyBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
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
  public static FragmentRepairApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRepairApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false because inflating with attach set to true
    // returns the parent rather than the layout root, and bind would then search and cast the
    // wrong view; parent here only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_repair_apply, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRepairApplyBinding bind(@NonNull View rootView) {
    // Resolves each required view; the first one missing is reported by its id.
    int id;
    missingId: {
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

      // The root is cast to LinearLayout only after both lookups succeed, so a root of another
      // type fails here with ClassCastException, not with the missing-view exception.
      return new FragmentRepairApplyBinding((LinearLayout) rootView, btSubmit, svContainer);
    }
    // id still holds the id of the failed lookup: if the button is found but the scroll view is
    // not, the message names R.id.sv_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
