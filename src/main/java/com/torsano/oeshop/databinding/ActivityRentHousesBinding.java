/*
 * Wraps the view tree inflated from the activity_rent_houses layout and exposes four required
 * child views as typed fields. Both inflate overloads end in bind, and callers holding an already
 * inflated tree can call bind directly. bind looks up each child by id and builds the object only
 * when all of them are present. The root is kept private and returned by getRoot as a
 * LinearLayout, so the layout's top element must be a LinearLayout or the cast in bind fails.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.oeshop.R;

public final class ActivityRentHousesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FloatingActionButton fabRentHuose;

  @NonNull
  public final PullRefreshRecyclerView prrvRentHuose;

  @NonNull
  public final RelativeLayout root;

  private ActivityRentHousesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull FloatingActionButton fabRentHuose,
      @NonNull PullRefreshRecyclerView prrvRentHuose, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.container = container;
    this.fabRentHuose = fabRentHuose;
    this.prrvRentHuose = prrvRentHuose;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRentHousesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout parameters from a parent and
    // stays detached until the caller places it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRentHousesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root. Attaching is
    // done separately so that bind always receives the layout's own root rather than the parent.
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_rent_houses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRentHousesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first null leaves the block, so only the first absent id
    // is reported even if several are missing.
    missingId: {
      LinearLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        id = R.id.container;
        break missingId;
      }
      FloatingActionButton fabRentHuose = rootView.findViewById(R.id.fab_rent_huose);
      if (fabRentHuose == null) {
        id = R.id.fab_rent_huose;
        break missingId;
      }
      PullRefreshRecyclerView prrvRentHuose = rootView.findViewById(R.id.prrv_rent_huose);
      if (prrvRentHuose == null) {
        id = R.id.prrv_rent_huose;
        break missingId;
      }
      RelativeLayout root = rootView.findViewById(R.id.root);
      if (root == null) {
        id = R.id.root;
        break missingId;
      }
      return new ActivityRentHousesBinding((LinearLayout) rootView, container, fabRentHuose,
          prrvRentHuose, root);
    }
    // The numeric id is turned into its full package:type/entry resource name so the exception
    // message names the absent element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
