/*
 * Binds the item_credit_use layout: it inflates the layout or wraps an existing view, looks up
 * four child views by id, and keeps them in final fields next to the LinearLayout root. Both
 * inflate overloads end in bind, so every instance comes through one checked path. The first id
 * that is not found stops construction with a NullPointerException naming that id.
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

import com.torsano.cwidget.widget.MaskedImage;
import com.torsano.oeshop.R;

public final class ItemCreditUseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaskedImage miIcon;

  @NonNull
  public final TextView tvBuyTime;

  @NonNull
  public final TextView tvCreditUse;

  @NonNull
  public final TextView tvThings;

  private ItemCreditUseBinding(@NonNull LinearLayout rootView, @NonNull MaskedImage miIcon,
      @NonNull TextView tvBuyTime, @NonNull TextView tvCreditUse, @NonNull TextView tvThings) {
    this.rootView = rootView;
    this.miIcon = miIcon;
    this.tvBuyTime = tvBuyTime;
    this.tvCreditUse = tvCreditUse;
    this.tvThings = tvThings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreditUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreditUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching happens
    // separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_credit_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreditUseBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up. A break out of this block therefore leaves it at the
    // first missing view, which the message below reports.
    missingId: {
      id = R.id.miIcon;
      MaskedImage miIcon = rootView.findViewById(id);
      if (miIcon == null) {
        break missingId;
      }

      id = R.id.tvBuyTime;
      TextView tvBuyTime = rootView.findViewById(id);
      if (tvBuyTime == null) {
        break missingId;
      }

      id = R.id.tvCreditUse;
      TextView tvCreditUse = rootView.findViewById(id);
      if (tvCreditUse == null) {
        break missingId;
      }

      id = R.id.tvThings;
      TextView tvThings = rootView.findViewById(id);
      if (tvThings == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemCreditUseBinding((LinearLayout) rootView, miIcon, tvBuyTime, tvCreditUse,
          tvThings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
