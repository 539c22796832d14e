/*
 * Binds the fragment_test_list layout, whose root is itself a RecyclerView. bind does no id
 * lookups: it casts the root and stores the same object as both the root and lvTestList.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

/**
 * rootView and lvTestList refer to one object, so changes made through either field act on the
 * same RecyclerView.
 */
public final class FragmentTestListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView lvTestList;

  private FragmentTestListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView lvTestList) {
    this.rootView = rootView;
    this.lvTestList = lvTestList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the RecyclerView root; attaching would return parent and
    // make the cast in bind fail.
    View root = inflater.inflate(R.layout.fragment_test_list, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestListBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming rootView, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of another view type throws ClassCastException here.
    RecyclerView lvTestList = (RecyclerView) rootView;

    return new FragmentTestListBinding((RecyclerView) rootView, lvTestList);
  }
}
