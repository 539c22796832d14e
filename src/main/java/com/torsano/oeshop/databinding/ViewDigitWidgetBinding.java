/*
 * Wraps the view_digit_widget layout, whose RelativeLayout root must contain the AddAndSubView
 * view_buy_num. inflate builds the tree, and bind locates the one child and either returns the
 * holder or throws.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.commerce.custom.AddAndSubView;
import com.torsano.oeshop.R;

public final class ViewDigitWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AddAndSubView viewBuyNum;

  /**
   * Holds the root and its single child. The constructor is private so that bind's null check
   * cannot be skipped.
   */
  private ViewDigitWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull AddAndSubView viewBuyNum) {
    this.rootView = rootView;
    this.viewBuyNum = viewBuyNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDigitWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDigitWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only shapes layout parameters. The root is attached to it only through
    // addView, when attachToParent is true.
    View root = inflater.inflate(R.layout.view_digit_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDigitWidgetBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.view_buy_num;
      AddAndSubView viewBuyNum = rootView.findViewById(id);
      if (viewBuyNum == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout top element, matching what getRoot returns.
      return new ViewDigitWidgetBinding((RelativeLayout) rootView, viewBuyNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
