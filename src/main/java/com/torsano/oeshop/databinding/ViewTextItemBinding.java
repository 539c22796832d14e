/*
 * Wraps a layout whose root is itself a RadioButton, with no child views to look up. The inflate
 * overloads inflate it and pass the root to bind. bind rejects null and casts it to RadioButton.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

/**
 * A view binding for the layout {@link R.layout#view_text_item} resource.
 */
public final class ViewTextItemBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private ViewTextItemBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; when attachToParent is true, addView attaches the
    // root and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextItemBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast and be stored, so this check makes bind fail
    // straight away with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a RadioButton; any other root view type throws ClassCastException here.
    return new ViewTextItemBinding((RadioButton) rootView);
  }
}
