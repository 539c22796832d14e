/*
 * Wraps widget_brochure3, which binds no children by ID, so the binding holds only its
 * RelativeLayout root. inflate creates the tree and bind wraps it.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

import java.util.Objects;

public final class WidgetBrochure3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private WidgetBrochure3Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBrochure3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBrochure3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root because attachment is left to addView. A true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.widget_brochure3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBrochure3Binding bind(@NonNull View rootView) {
    // A null argument throws NullPointerException with the message "rootView". A non-null root
    // that is not a RelativeLayout fails the following cast.
    Objects.requireNonNull(rootView, "rootView");

    return new WidgetBrochure3Binding((RelativeLayout) rootView);
  }
}
