/*
 * Wraps the layout view_car_addplate, whose LinearLayout root must contain a Button with id
 * bt_car_addplate. inflate builds the tree and calls bind, which fails with a NullPointerException
 * naming that id when the button is absent.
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

public final class ViewCarAddplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCarAddplate;

  /**
   * Private; the only caller is bind, after its null check.
   */
  private ViewCarAddplateBinding(@NonNull LinearLayout rootView, @NonNull Button btCarAddplate) {
    this.rootView = rootView;
    this.btCarAddplate = btCarAddplate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCarAddplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is added with parent.addView.
   */
  @NonNull
  public static ViewCarAddplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // parent without attaching it here.
    View root = inflater.inflate(R.layout.view_car_addplate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCarAddplateBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup: a hit returns the holder, and a miss leaves bt_car_addplate in id for the
    // message below.
    missingId: {
      id = R.id.bt_car_addplate;
      Button btCarAddplate = rootView.findViewById(id);
      if (btCarAddplate == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ViewCarAddplateBinding((LinearLayout) rootView, btCarAddplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
