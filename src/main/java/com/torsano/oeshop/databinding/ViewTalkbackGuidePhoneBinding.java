/*
 * Wraps a layout that exposes only its LinearLayout root and no child fields. The inflate
 * overloads inflate the layout and hand the root to bind. bind rejects null and casts the root
 * without searching for any IDs.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

/**
 * A view binding for the layout {@link R.layout#view_talkback_guide_phone} resource.
 */
public final class ViewTalkbackGuidePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewTalkbackGuidePhoneBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTalkbackGuidePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTalkbackGuidePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, parent is used only for layout params; addView below attaches the
    // tree and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_talkback_guide_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTalkbackGuidePhoneBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this explicit check is what stops a null root from being
    // stored in the holder.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a LinearLayout; another type throws ClassCastException.
    return new ViewTalkbackGuidePhoneBinding((LinearLayout) rootView);
  }
}
