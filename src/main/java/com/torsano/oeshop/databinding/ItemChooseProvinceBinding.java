/*
 * Binds the item_choose_province layout, a LinearLayout root with two TextViews, tvName and
 * tvNameShort. Callers get an instance from inflate or bind, and bind throws if either text view
 * is missing.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemChooseProvinceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameShort;

  private ItemChooseProvinceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvNameShort) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvNameShort = tvNameShort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_choose_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseProvinceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If tvName is absent the block is left at once and tvNameShort is never checked, so only
      // tvName appears in the message.
      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameShort;
      TextView tvNameShort = rootView.findViewById(id);
      if (tvNameShort == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ItemChooseProvinceBinding((LinearLayout) rootView, tvName, tvNameShort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
