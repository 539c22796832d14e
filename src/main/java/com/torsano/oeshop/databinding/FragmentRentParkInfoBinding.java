/*
 * Binds the fragment_rent_park_info layout: a LinearLayout root containing one required ListView.
 * Both inflate overloads create the tree and pass it to bind. bind looks the list up by ID and
 * builds the binding, or throws NullPointerException naming the ID if the list is missing.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class FragmentRentParkInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is final and set once from the lookup in bind, so it always refers to the list
   * inside this binding's root.
   */
  @NonNull
  public final ListView lvAuditingRentpark;

  private FragmentRentParkInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvAuditingRentpark) {
    this.rootView = rootView;
    this.lvAuditingRentpark = lvAuditingRentpark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRentParkInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRentParkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; a parent given here only provides
    // layout parameters, and it must be non-null when attachToParent is true because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.fragment_rent_park_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRentParkInfoBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.lv_auditing_rentpark;
      ListView lvAuditingRentpark = (ListView) rootView.findViewById(id);
      if (lvAuditingRentpark == null) {
        break missingId;
      }

      // The root is cast only after the list is found, so a root of another class throws
      // ClassCastException rather than the missing-ID message.
      return new FragmentRentParkInfoBinding((LinearLayout) rootView, lvAuditingRentpark);
    }
    // getResourceName turns the failing ID into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
