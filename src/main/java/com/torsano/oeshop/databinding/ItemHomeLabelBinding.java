/*
 * Binds the item_home_label layout: a RelativeLayout root holding title, description and tv_more
 * text views plus a divider View. Callers get an instance from either inflate overload or from
 * bind on an existing root. bind finds the four children by ID in field order and throws a
 * NullPointerException naming the first one missing.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemHomeLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemDescript;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView tvMore;

  /**
   * Declared as plain View, so any widget class with the v_divider ID is accepted.
   */
  @NonNull
  public final View vDivider;

  private ItemHomeLabelBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemDescript,
      @NonNull TextView itemTitle, @NonNull TextView tvMore, @NonNull View vDivider) {
    this.rootView = rootView;
    this.itemDescript = itemDescript;
    this.itemTitle = itemTitle;
    this.tvMore = tvMore;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters on the layout's root element cannot be resolved and
    // are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. Attachment is manual and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLabelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks here with id still holding the ID just searched, which the code
    // after the block turns into the error message.
    missingId: {
      id = R.id.item_descript;
      TextView itemDescript = rootView.findViewById(id);
      if (itemDescript == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups. So a wrong root type shows up as
      // ClassCastException only when no child is missing.
      return new ItemHomeLabelBinding((RelativeLayout) rootView, itemDescript, itemTitle, tvMore,
          vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
