/*
 * Binds the activity_my_rent_huos layout, a RelativeLayout whose one bound child is a
 * PullRefreshRecyclerView. inflate builds the tree and passes its root to bind. bind makes a
 * single lookup for prrv_my_rent_huose. It returns a holder with the root and the list, or throws
 * NullPointerException naming that ID if the list is absent.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.oeshop.R;

public final class ActivityMyRentHuosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullRefreshRecyclerView prrvMyRentHuose;

  private ActivityMyRentHuosBinding(@NonNull RelativeLayout rootView,
      @NonNull PullRefreshRecyclerView prrvMyRentHuose) {
    this.rootView = rootView;
    this.prrvMyRentHuose = prrvMyRentHuose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyRentHuosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRentHuosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. If attachToParent is true, it
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_my_rent_huos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyRentHuosBinding bind(@NonNull View rootView) {
    // Leaves missingId with id set to the first required view that is absent.
    int id;
    // With one required view, any failure here reports R.id.prrv_my_rent_huose.
    missingId: {
      id = R.id.prrv_my_rent_huose;
      PullRefreshRecyclerView prrvMyRentHuose = rootView.findViewById(id);
      if (prrvMyRentHuose == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top element must be that type or a
      // ClassCastException is thrown.
      return new ActivityMyRentHuosBinding((RelativeLayout) rootView, prrvMyRentHuose);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
