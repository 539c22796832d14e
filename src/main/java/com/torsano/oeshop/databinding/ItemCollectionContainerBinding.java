/*
 * Gives typed access to the three required child views of the inflated item_collection_container
 * layout. The inflate overloads inflate the layout and hand its root to bind. bind can also be
 * called on an existing tree. bind looks up each id in a fixed order and stops at the first one
 * that is absent, throwing a NullPointerException that names it. An instance is built only after
 * every lookup succeeds, and the root must be a LinearLayout or the final cast fails.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemCollectionContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout checkContainer;

  @NonNull
  public final ImageView checkFlag;

  @NonNull
  public final RelativeLayout childViewContainer;

  private ItemCollectionContainerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout checkContainer, @NonNull ImageView checkFlag,
      @NonNull RelativeLayout childViewContainer) {
    this.rootView = rootView;
    this.checkContainer = checkContainer;
    this.checkFlag = checkFlag;
    this.childViewContainer = childViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root's layout_ attributes get no container to
    // resolve against and the caller adds getRoot() to a view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even when not attaching so the inflater can build layout params for the
    // root from it; attaching happens separately below, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_collection_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionContainerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.checkContainer;
      RelativeLayout checkContainer = rootView.findViewById(id);
      if (checkContainer == null) {
        break missingId;
      }

      id = R.id.checkFlag;
      ImageView checkFlag = rootView.findViewById(id);
      if (checkFlag == null) {
        break missingId;
      }

      id = R.id.childViewContainer;
      RelativeLayout childViewContainer = rootView.findViewById(id);
      if (childViewContainer == null) {
        break missingId;
      }

      return new ItemCollectionContainerBinding((LinearLayout) rootView, checkContainer, checkFlag,
          childViewContainer);
    }
    // Example: if checkContainer is found but checkFlag is not, id still holds the checkFlag id
    // here, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
