/*
 * Binds the layout_common_toast layout, whose root is itself a TextView, so no child lookup is
 * needed. inflate builds that single view and bind wraps it.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ex.videosdk.R;

public final class LayoutCommonToastBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCommonToast;

  private LayoutCommonToastBinding(@NonNull TextView rootView, @NonNull TextView tvCommonToast) {
    this.rootView = rootView;
    this.tvCommonToast = tvCommonToast;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonToastBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the id lookups in other bindings, so a null root
    // fails here with the message rootView rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView view = (TextView) rootView;

    // rootView and tvCommonToast end up as the same TextView object, so getRoot() and
    // tvCommonToast are interchangeable.
    return new LayoutCommonToastBinding((TextView) rootView, view);
  }
}
