/*
 * Gives typed access to the views of the fragment_complaint_list layout. inflate builds the view
 * tree and hands it to bind, which finds the single pull-to-refresh list by id and wraps it
 * together with the LinearLayout root. If the layout lacks that id, bind throws rather than
 * returning a binding with a null field.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;

public final class FragmentComplaintListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullRefreshListView prLvComplaintList;

  private FragmentComplaintListBinding(@NonNull LinearLayout rootView,
      @NonNull PullRefreshListView prLvComplaintList) {
    this.rootView = rootView;
    this.prLvComplaintList = prLvComplaintList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComplaintListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComplaintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, but
    // returns the inflated root rather than the parent. The root is then added by hand only when
    // asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_complaint_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComplaintListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path below, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.prLv_complaint_list;
      PullRefreshListView prLvComplaintList = rootView.findViewById(id);
      if (prLvComplaintList == null) {
        break missingId;
      }

      return new FragmentComplaintListBinding((LinearLayout) rootView, prLvComplaintList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
