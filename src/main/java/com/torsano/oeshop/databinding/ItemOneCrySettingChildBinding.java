/*
 * Binds the item_one_cry_setting_child layout: a LinearLayout root with the TextView tv_name and
 * the View v_item_split_line. Both inflate overloads end in bind, which checks the two ids in
 * order and builds the holder from the root and the found views.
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

public final class ItemOneCrySettingChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vItemSplitLine;

  private ItemOneCrySettingChildBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull View vItemSplitLine) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.vItemSplitLine = vItemSplitLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneCrySettingChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneCrySettingChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so its root keeps parent-derived
    // layout params. It is then added once if attachToParent is set.
    View root = inflater.inflate(R.layout.item_one_cry_setting_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneCrySettingChildBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // v_item_split_line is looked up as a plain View, so only its presence is checked, not its
      // class.
      id = R.id.v_item_split_line;
      View vItemSplitLine = rootView.findViewById(id);
      if (vItemSplitLine == null) {
        break missingId;
      }

      return new ItemOneCrySettingChildBinding((LinearLayout) rootView, tvName, vItemSplitLine);
    }
    // With tv_name missing, id still holds the tv_name id, so the message names tv_name even if
    // v_item_split_line is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
