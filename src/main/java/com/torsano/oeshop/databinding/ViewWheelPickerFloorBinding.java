/*
 * Wraps the view_wheel_picker_floor layout: three WheelViews, their three title TextViews, cancel,
 * submit and title TextViews, and two container layouts. inflate creates the tree and passes its
 * root to bind. bind resolves all ten children by ID in a fixed order and either returns a binding
 * holding them or throws, naming the first one it could not find. The constructor is private and
 * called only from bind after every check passes, so a binding never exists with a child missing.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.wheelview.WheelView;

public final class ViewWheelPickerFloorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWheelPicker;

  @NonNull
  public final RelativeLayout rlLineWheel;

  @NonNull
  public final TextView tvItem1Title;

  @NonNull
  public final TextView tvItem2Title;

  @NonNull
  public final TextView tvItem3Title;

  @NonNull
  public final TextView tvWheelCancel;

  @NonNull
  public final TextView tvWheelSubmit;

  @NonNull
  public final TextView tvWheelTitle;

  @NonNull
  public final WheelView wvItem1;

  @NonNull
  public final WheelView wvItem2;

  @NonNull
  public final WheelView wvItem3;

  private ViewWheelPickerFloorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWheelPicker, @NonNull RelativeLayout rlLineWheel,
      @NonNull TextView tvItem1Title, @NonNull TextView tvItem2Title,
      @NonNull TextView tvItem3Title, @NonNull TextView tvWheelCancel,
      @NonNull TextView tvWheelSubmit, @NonNull TextView tvWheelTitle, @NonNull WheelView wvItem1,
      @NonNull WheelView wvItem2, @NonNull WheelView wvItem3) {
    this.rootView = rootView;
    this.llWheelPicker = llWheelPicker;
    this.rlLineWheel = rlLineWheel;
    this.tvItem1Title = tvItem1Title;
    this.tvItem2Title = tvItem2Title;
    this.tvItem3Title = tvItem3Title;
    this.tvWheelCancel = tvWheelCancel;
    this.tvWheelSubmit = tvWheelSubmit;
    this.tvWheelTitle = tvWheelTitle;
    this.wvItem1 = wvItem1;
    this.wvItem2 = wvItem2;
    this.wvItem3 = wvItem3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWheelPickerFloorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWheelPickerFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off returns the layout's own root, not parent, and bind needs that
    // root. Parent still supplies layout parameters. A true attachToParent requires a non-null
    // parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.view_wheel_picker_floor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWheelPickerFloorBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    // For example, if wv_item2 is absent, the checks from ll_wheel_picker through wv_item1 pass.
    // The break leaves id at R.id.wv_item2, so the message names that view, and the wv_item3
    // lookup is never made.
    missingId: {
      id = R.id.ll_wheel_picker;
      LinearLayout llWheelPicker = rootView.findViewById(id);
      if (llWheelPicker == null) {
        break missingId;
      }

      id = R.id.rl_line_wheel;
      RelativeLayout rlLineWheel = rootView.findViewById(id);
      if (rlLineWheel == null) {
        break missingId;
      }

      id = R.id.tv_item1_title;
      TextView tvItem1Title = rootView.findViewById(id);
      if (tvItem1Title == null) {
        break missingId;
      }

      id = R.id.tv_item2_title;
      TextView tvItem2Title = rootView.findViewById(id);
      if (tvItem2Title == null) {
        break missingId;
      }

      id = R.id.tv_item3_title;
      TextView tvItem3Title = rootView.findViewById(id);
      if (tvItem3Title == null) {
        break missingId;
      }

      id = R.id.tv_wheel_cancel;
      TextView tvWheelCancel = rootView.findViewById(id);
      if (tvWheelCancel == null) {
        break missingId;
      }

      id = R.id.tv_wheel_submit;
      TextView tvWheelSubmit = rootView.findViewById(id);
      if (tvWheelSubmit == null) {
        break missingId;
      }

      id = R.id.tv_wheel_title;
      TextView tvWheelTitle = rootView.findViewById(id);
      if (tvWheelTitle == null) {
        break missingId;
      }

      id = R.id.wv_item1;
      WheelView wvItem1 = rootView.findViewById(id);
      if (wvItem1 == null) {
        break missingId;
      }

      id = R.id.wv_item2;
      WheelView wvItem2 = rootView.findViewById(id);
      if (wvItem2 == null) {
        break missingId;
      }

      id = R.id.wv_item3;
      WheelView wvItem3 = rootView.findViewById(id);
      if (wvItem3 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException even after all ten lookups succeed.
      return new ViewWheelPickerFloorBinding((LinearLayout) rootView, llWheelPicker, rlLineWheel,
          tvItem1Title, tvItem2Title, tvItem3Title, tvWheelCancel, tvWheelSubmit, tvWheelTitle,
          wvItem1, wvItem2, wvItem3);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
