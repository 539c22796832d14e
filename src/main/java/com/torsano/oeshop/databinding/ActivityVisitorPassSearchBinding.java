/*
 * Gives typed access to the views of the activity_visitor_pass_search layout: a LinearLayout root
 * holding a ClearEditText, an ImageView, a ListView and two TextViews. Both inflate overloads end
 * in bind, which finds each view by id and passes them all to the private constructor together, so
 * a binding exists only once every view has been found. The fields are final and set once, so each
 * binding stays tied to the single view tree it was made from.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.ClearEditText;

public final class ActivityVisitorPassSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText cetVisitorInput;

  @NonNull
  public final ImageView ivVisitorBack;

  @NonNull
  public final ListView lvVisitorPassSearch;

  @NonNull
  public final TextView tvSercherEmpty;

  @NonNull
  public final TextView tvVisitorPassCancel;

  private ActivityVisitorPassSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText cetVisitorInput, @NonNull ImageView ivVisitorBack,
      @NonNull ListView lvVisitorPassSearch, @NonNull TextView tvSercherEmpty,
      @NonNull TextView tvVisitorPassCancel) {
    this.rootView = rootView;
    this.cetVisitorInput = cetVisitorInput;
    this.ivVisitorBack = ivVisitorBack;
    this.lvVisitorPassSearch = lvVisitorPassSearch;
    this.tvSercherEmpty = tvSercherEmpty;
    this.tvVisitorPassCancel = tvVisitorPassCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitorPassSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's own layout attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitorPassSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root, and
    // attaching is left to the next step, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_visitor_pass_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitorPassSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cet_visitor_input;
      ClearEditText cetVisitorInput = rootView.findViewById(id);
      if (cetVisitorInput == null) {
        break missingId;
      }

      id = R.id.iv_visitor_back;
      ImageView ivVisitorBack = rootView.findViewById(id);
      if (ivVisitorBack == null) {
        break missingId;
      }

      id = R.id.lv_visitor_pass_search;
      ListView lvVisitorPassSearch = rootView.findViewById(id);
      if (lvVisitorPassSearch == null) {
        break missingId;
      }

      id = R.id.tv_sercher_empty;
      TextView tvSercherEmpty = rootView.findViewById(id);
      if (tvSercherEmpty == null) {
        break missingId;
      }

      id = R.id.tv_visitor_pass_cancel;
      TextView tvVisitorPassCancel = rootView.findViewById(id);
      if (tvVisitorPassCancel == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here even after all five lookups succeed.
      return new ActivityVisitorPassSearchBinding((LinearLayout) rootView, cetVisitorInput,
          ivVisitorBack, lvVisitorPassSearch, tvSercherEmpty, tvVisitorPassCancel);
    }
    // This line is reached only through a break, so id holds the first of the five ids that was
    // not found, and the later lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
