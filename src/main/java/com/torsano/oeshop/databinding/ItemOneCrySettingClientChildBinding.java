/*
 * Binds the item_one_cry_setting_client_child layout: a LinearLayout root holding the ImageButton
 * ib_toggle, the TextView tv_name and the View v_item_split_line.
 * ItemOneCrySettingChildBinding.bind would also accept this root, since it checks only tv_name and
 * v_item_split_line, but it would leave the button without a field. inflate delegates to bind,
 * which checks the three ids in order and throws for the first one missing.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemOneCrySettingClientChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibToggle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vItemSplitLine;

  /**
   * Private, so instances come only from bind after all three lookups succeed.
   */
  private ItemOneCrySettingClientChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibToggle, @NonNull TextView tvName, @NonNull View vItemSplitLine) {
    this.rootView = rootView;
    this.ibToggle = ibToggle;
    this.tvName = tvName;
    this.vItemSplitLine = vItemSplitLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The result has no parent, so its root layout params stay unset until it is added to a
   * container.
   */
  @NonNull
  public static ItemOneCrySettingClientChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneCrySettingClientChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_one_cry_setting_client_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneCrySettingClientChildBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The ImageButton is checked first, so a layout lacking both ib_toggle and tv_name reports
      // ib_toggle.
      id = R.id.ib_toggle;
      ImageButton ibToggle = rootView.findViewById(id);
      if (ibToggle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_item_split_line;
      View vItemSplitLine = rootView.findViewById(id);
      if (vItemSplitLine == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; any other root type throws ClassCastException
      // instead of the missing-view error.
      return new ItemOneCrySettingClientChildBinding((LinearLayout) rootView, ibToggle, tvName,
          vItemSplitLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
