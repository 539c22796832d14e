/*
 * Binds the time_layout layout, whose root must be a LinearLayout, to eight text views. inflate
 * builds the tree from the resource and passes its root to bind. bind looks up the eight ids in a
 * fixed order and throws a NullPointerException naming the first one not found. Otherwise it
 * passes all eight views to the private constructor in that same order.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class TimeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timedownDay;

  @NonNull
  public final TextView timedownHour;

  @NonNull
  public final TextView timedownMin;

  @NonNull
  public final TextView timedownMonth;

  @NonNull
  public final TextView timedownSecond;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMile;

  @NonNull
  public final TextView tvMonth;

  /**
   * Parameter order matches the lookup order in bind. All eight parameters are TextView, so
   * swapping two arguments would still compile; the order here, the assignments and the call in
   * bind must be kept in step.
   */
  private TimeLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView timedownDay,
      @NonNull TextView timedownHour, @NonNull TextView timedownMin,
      @NonNull TextView timedownMonth, @NonNull TextView timedownSecond, @NonNull TextView tvDay,
      @NonNull TextView tvMile, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.timedownDay = timedownDay;
    this.timedownHour = timedownHour;
    this.timedownMin = timedownMin;
    this.timedownMonth = timedownMonth;
    this.timedownSecond = timedownSecond;
    this.tvDay = tvDay;
    this.tvMile = tvMile;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.time_layout, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      // Example: if timedown_day, timedown_hour and timedown_min are found but timedown_month is
      // absent, id is R.id.timedown_month at the break. timedown_second and the three tv_ ids are
      // then never searched.
      id = R.id.timedown_day;
      TextView timedownDay = rootView.findViewById(id);
      if (timedownDay == null) {
        break missingId;
      }

      id = R.id.timedown_hour;
      TextView timedownHour = rootView.findViewById(id);
      if (timedownHour == null) {
        break missingId;
      }

      id = R.id.timedown_min;
      TextView timedownMin = rootView.findViewById(id);
      if (timedownMin == null) {
        break missingId;
      }

      id = R.id.timedown_month;
      TextView timedownMonth = rootView.findViewById(id);
      if (timedownMonth == null) {
        break missingId;
      }

      id = R.id.timedown_second;
      TextView timedownSecond = rootView.findViewById(id);
      if (timedownSecond == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_mile;
      TextView tvMile = rootView.findViewById(id);
      if (tvMile == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; the arguments follow
      // the constructor's parameter order.
      return new TimeLayoutBinding((LinearLayout) rootView, timedownDay, timedownHour, timedownMin,
          timedownMonth, timedownSecond, tvDay, tvMile, tvMonth);
    }
    // getResourceName gives the failed id's full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
