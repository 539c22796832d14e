/*
 * Wraps the recycleview_item_parent layout so callers get its root and four child views as typed
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind, which checks that every required child exists before constructing the instance. bind can
 * also be called directly on a tree inflated elsewhere. The root RelativeLayout doubles as the
 * container field, so both refer to one object.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class RecycleviewItemParentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root to RelativeLayout and passes it for both
   * constructor parameters.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ImageView expend;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView titleType;

  private RecycleviewItemParentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView endTime, @NonNull ImageView expend,
      @NonNull TextView startTime, @NonNull TextView titleType) {
    this.rootView = rootView;
    this.container = container;
    this.endTime = endTime;
    this.expend = expend;
    this.startTime = startTime;
    this.titleType = titleType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleviewItemParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleviewItemParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater derive layout params from
    // parent without adding the view yet. addView below does the attaching, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.recycleview_item_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleviewItemParentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Children are looked up in a fixed order and the first null ends the search. If expend and
    // title_type were both absent, id would hold R.id.expend and only that name would be reported.
    missingId: {
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.end_time;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.expend;
      ImageView expend = rootView.findViewById(id);
      if (expend == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.title_type;
      TextView titleType = rootView.findViewById(id);
      if (titleType == null) {
        break missingId;
      }

      return new RecycleviewItemParentBinding((RelativeLayout) rootView, container, endTime,
          expend, startTime, titleType);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
