/*
 * Binds the fl_elevator_guide_view layout, a LinearLayout root holding one required Button, to a
 * typed field. inflate creates the views and bind finds the button by id before calling the
 * private constructor. If the button is absent, bind throws NullPointerException naming
 * btn_elevator_guide, and it throws ClassCastException if the root is not a LinearLayout.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class FlElevatorGuideViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnElevatorGuide;

  private FlElevatorGuideViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnElevatorGuide) {
    this.rootView = rootView;
    this.btnElevatorGuide = btnElevatorGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlElevatorGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the view and gives it LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlElevatorGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false returns the layout root, not the parent, on both paths.
    View root = inflater.inflate(R.layout.fl_elevator_guide_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlElevatorGuideViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // A break here can come only from the button lookup, leaving id at btn_elevator_guide.
    missingId: {
      id = R.id.btn_elevator_guide;
      Button btnElevatorGuide = rootView.findViewById(id);
      if (btnElevatorGuide == null) {
        break missingId;
      }

      // Cast throws ClassCastException if the root is not a LinearLayout.
      return new FlElevatorGuideViewBinding((LinearLayout) rootView, btnElevatorGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
