/*
 * Binds the dialog_selections layout, a LinearLayout root with one ListView, to typed fields. The
 * inflate overloads create the tree and pass it to bind, which returns an instance only when the
 * lvSelections view is found and otherwise throws a NullPointerException naming its id.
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

public final class DialogSelectionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvSelections;

  private DialogSelectionsBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvSelections) {
    this.rootView = rootView;
    this.lvSelections = lvSelections;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root element gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent only supplies LayoutParams, and addView attaches on request,
    // failing with a NullPointerException if the parent is null.
    View root = inflater.inflate(R.layout.dialog_selections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectionsBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.lvSelections;
      ListView lvSelections = rootView.findViewById(id);
      if (lvSelections == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogSelectionsBinding((LinearLayout) rootView, lvSelections);
    }
    // With a single lookup, the only way here is a null lvSelections, so id names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
