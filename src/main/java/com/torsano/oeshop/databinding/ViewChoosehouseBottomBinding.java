/*
 * Gives typed access to the single confirm Button in R.layout.view_choosehouse_bottom, whose root
 * is a LinearLayout. Callers inflate the layout, optionally attaching it to a parent. bind then
 * checks that the button exists before building the binding, and otherwise throws a
 * NullPointerException naming the button's id.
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

public final class ViewChoosehouseBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The button is looked up anywhere under the root by R.id.bt_renthouse_confirm. The field is
   * final and set once in the constructor.
   */
  @NonNull
  public final Button btRenthouseConfirm;

  private ViewChoosehouseBottomBinding(@NonNull LinearLayout rootView,
      @NonNull Button btRenthouseConfirm) {
    this.rootView = rootView;
    this.btRenthouseConfirm = btRenthouseConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChoosehouseBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChoosehouseBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root; attaching to the parent
    // happens next, and only when asked.
    View root = inflater.inflate(R.layout.view_choosehouse_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChoosehouseBottomBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // With a single lookup, the error path can only ever report bt_renthouse_confirm.
    missingId: {
      id = R.id.bt_renthouse_confirm;
      Button btRenthouseConfirm = (Button) rootView.findViewById(id);
      if (btRenthouseConfirm == null) {
        break missingId;
      }

      // This root cast fails with ClassCastException unless the top element of
      // view_choosehouse_bottom is a LinearLayout.
      return new ViewChoosehouseBottomBinding((LinearLayout) rootView, btRenthouseConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
