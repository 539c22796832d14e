/*
 * Wraps R.layout.view_comm_expend_list, a RelativeLayout root holding an ExpandableListView and a
 * LoadExpendListContainer. Lookups run in order: first the list, then the container. The first one
 * missing stops bind with a NullPointerException naming that id. On success both views go to the
 * private constructor along with the root.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

import in.srain.cube.views.loadmore.LoadExpendListContainer;

/**
 * 二级列表
 */
public final class ViewCommExpendListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableListView commExpendList;

  /**
   * The field is typed as the library class LoadExpendListContainer. The cast at lookup fails if
   * the layout declares an unrelated class under this id.
   */
  @NonNull
  public final LoadExpendListContainer lmContainer;

  private ViewCommExpendListBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView commExpendList,
      @NonNull LoadExpendListContainer lmContainer) {
    this.rootView = rootView;
    this.commExpendList = commExpendList;
    this.lmContainer = lmContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommExpendListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommExpendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes root the layout's own top view, which is what bind expects
    // to receive.
    View root = inflater.inflate(R.layout.view_comm_expend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommExpendListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.comm_expend_list;
      ExpandableListView commExpendList = (ExpandableListView) rootView.findViewById(id);
      if (commExpendList == null) {
        break missingId;
      }

      // This is reached only when the list was found, so if both views are absent the message
      // names comm_expend_list.
      id = R.id.lmContainer;
      LoadExpendListContainer lmContainer = (LoadExpendListContainer) rootView.findViewById(id);
      if (lmContainer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top element is a
      // RelativeLayout.
      return new ViewCommExpendListBinding((RelativeLayout) rootView, commExpendList, lmContainer);
    }
    // id is the last one assigned before the break, that is, the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
