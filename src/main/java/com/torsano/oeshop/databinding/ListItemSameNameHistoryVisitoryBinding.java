/*
 * Binds a RelativeLayout root that holds a CheckBox and an ImageView. Both inflate overloads reach
 * bind, which finds the CheckBox and then the ImageView by id. If either is missing it throws a
 * NullPointerException naming the first absent id; otherwise it casts the root and returns a
 * binding with all fields set.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ListItemSameNameHistoryVisitoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbHistoryVisitor;

  @NonNull
  public final ImageView ivPhoto;

  private ListItemSameNameHistoryVisitoryBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbHistoryVisitor, @NonNull ImageView ivPhoto) {
    this.rootView = rootView;
    this.cbHistoryVisitor = cbHistoryVisitor;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSameNameHistoryVisitoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSameNameHistoryVisitoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated RelativeLayout is returned; addView then needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_same_name_history_visitory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSameNameHistoryVisitoryBinding bind(@NonNull View rootView) {
    int id;
    // Breaking from this block skips the return and reaches the throw, with id naming the missing
    // view.
    missingId: {
      id = R.id.cb_history_visitor;
      CheckBox cbHistoryVisitor = rootView.findViewById(id);
      if (cbHistoryVisitor == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      return new ListItemSameNameHistoryVisitoryBinding((RelativeLayout) rootView, cbHistoryVisitor,
          ivPhoto);
    }
    // If only iv_photo is absent, id holds iv_photo here and the message ends with its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
