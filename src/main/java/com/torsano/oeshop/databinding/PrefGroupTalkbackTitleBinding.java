/*
 * Wraps pref_group_talkback_title, exposing only its LinearLayout root; inflation ends in bind,
 * which checks the root for null and casts it without any child lookups.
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

public final class PrefGroupTalkbackTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PrefGroupTalkbackTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrefGroupTalkbackTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrefGroupTalkbackTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent applies its layout params; attachToParent true with a null parent
    // throws at the addView below.
    View root = inflater.inflate(R.layout.pref_group_talkback_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrefGroupTalkbackTitleBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java, so a null root would otherwise produce a
    // binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PrefGroupTalkbackTitleBinding((LinearLayout) rootView);
  }
}
