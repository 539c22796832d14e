/*
 * Binds the life phone book layout, a RelativeLayout root containing one ExpandableListView looked
 * up by id. bind returns a binding holding that list, or throws naming the id when the list is
 * absent from the tree.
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

public final class ActivityLifePhoneBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableListView eLvLifePhoneBook;

  private ActivityLifePhoneBookBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView eLvLifePhoneBook) {
    this.rootView = rootView;
    this.eLvLifePhoneBook = eLvLifePhoneBook;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLifePhoneBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLifePhoneBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, so bind receives this layout's root. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_life_phone_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLifePhoneBookBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.eLv_lifePhoneBook;
      ExpandableListView eLvLifePhoneBook = rootView.findViewById(id);
      if (eLvLifePhoneBook == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityLifePhoneBookBinding((RelativeLayout) rootView, eLvLifePhoneBook);
    }
    // Reached only when the single lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
