/*
 * Wraps R.layout.view_common_digit_edit, a LinearLayout root holding two TextViews and an
 * EditText, in typed fields. bind looks them up in the order times_add_tv, times_digit_edit,
 * times_sub_tv. It throws a NullPointerException naming the first one missing, and otherwise
 * builds the instance through the private constructor. The binding stores no listeners or values
 * of its own; it only hands out the views.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ViewCommonDigitEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timesAddTv;

  /**
   * The field is typed EditText, so the lookup cast fails if times_digit_edit is a plain TextView
   * in the layout.
   */
  @NonNull
  public final EditText timesDigitEdit;

  @NonNull
  public final TextView timesSubTv;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has been
   * null-checked.
   */
  private ViewCommonDigitEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView timesAddTv, @NonNull EditText timesDigitEdit,
      @NonNull TextView timesSubTv) {
    this.rootView = rootView;
    this.timesAddTv = timesAddTv;
    this.timesDigitEdit = timesDigitEdit;
    this.timesSubTv = timesSubTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonDigitEditBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonDigitEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the result as the layout's root view; attaching happens below only
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_common_digit_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonDigitEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.times_add_tv;
      TextView timesAddTv = (TextView) rootView.findViewById(id);
      if (timesAddTv == null) {
        break missingId;
      }

      // This is reached only if the add view was found, so each missing view is reported only when
      // every earlier one exists.
      id = R.id.times_digit_edit;
      EditText timesDigitEdit = (EditText) rootView.findViewById(id);
      if (timesDigitEdit == null) {
        break missingId;
      }

      id = R.id.times_sub_tv;
      TextView timesSubTv = (TextView) rootView.findViewById(id);
      if (timesSubTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top element is a LinearLayout.
      return new ViewCommonDigitEditBinding((LinearLayout) rootView, timesAddTv, timesDigitEdit,
          timesSubTv);
    }
    // id holds the lookup that failed. For example, it is R.id.times_sub_tv when the first two
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
