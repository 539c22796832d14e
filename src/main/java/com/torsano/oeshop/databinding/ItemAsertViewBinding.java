/*
 * Holds item_asert_view, a layout whose root is itself a TextView, so the rootView and itemAsertTv
 * fields refer to the same object. bind needs no ID lookups and only casts the given view.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemAsertViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemAsertTv;

  private ItemAsertViewBinding(@NonNull TextView rootView, @NonNull TextView itemAsertTv) {
    this.rootView = rootView;
    this.itemAsertTv = itemAsertTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAsertViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAsertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the TextView itself; addView attaches it only when asked.
    View root = inflater.inflate(R.layout.item_asert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAsertViewBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path, so a null root is rejected here with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView itemAsertTv = (TextView) rootView;

    return new ItemAsertViewBinding((TextView) rootView, itemAsertTv);
  }
}
