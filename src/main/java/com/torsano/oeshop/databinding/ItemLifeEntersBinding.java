/*
 * Binds the item_life_enters layout, whose root LinearLayout has no looked-up children and is
 * itself exposed as llBase. inflate creates the tree, and bind wraps it without any ID lookups.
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

public final class ItemLifeEntersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBase;

  private ItemLifeEntersBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBase) {
    this.rootView = rootView;
    this.llBase = llBase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLifeEntersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLifeEntersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_life_enters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLifeEntersBinding bind(@NonNull View rootView) {
    // No findViewById runs here, so this explicit check is the only place a null root is rejected,
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root layout itself is the llBase view.
    LinearLayout llBase = (LinearLayout) rootView;

    // rootView and llBase are the same object, so getRoot() == llBase holds for every binding this
    // method builds.
    return new ItemLifeEntersBinding((LinearLayout) rootView, llBase);
  }
}
