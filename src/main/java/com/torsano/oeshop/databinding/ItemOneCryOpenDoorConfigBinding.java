/*
 * Gives typed access to the item_one_cry_open_door_config layout: a LinearLayout root with an
 * ImageButton, two TextViews and a plain View. The inflate overloads create the tree and call
 * bind. bind resolves the four ids in order and either returns a holder or throws
 * NullPointerException for the first one absent.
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

public final class ItemOneCryOpenDoorConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibToggle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRole;

  /**
   * Typed as plain View, so any view class with the v_item_split_line id satisfies the lookup.
   */
  @NonNull
  public final View vItemSplitLine;

  private ItemOneCryOpenDoorConfigBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibToggle, @NonNull TextView tvName, @NonNull TextView tvRole,
      @NonNull View vItemSplitLine) {
    this.rootView = rootView;
    this.ibToggle = ibToggle;
    this.tvName = tvName;
    this.tvRole = tvRole;
    this.vItemSplitLine = vItemSplitLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneCryOpenDoorConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise the addView call dereferences
   * it.
   */
  @NonNull
  public static ItemOneCryOpenDoorConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_one_cry_open_door_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneCryOpenDoorConfigBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // ItemOneCrySettingClientChildBinding looks up the same ids ib_toggle, tv_name and
      // v_item_split_line. This holder differs from it by also requiring tv_role.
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

      id = R.id.tv_role;
      TextView tvRole = rootView.findViewById(id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.v_item_split_line;
      View vItemSplitLine = rootView.findViewById(id);
      if (vItemSplitLine == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, so every field of the holder is non-null.
      return new ItemOneCryOpenDoorConfigBinding((LinearLayout) rootView, ibToggle, tvName, tvRole,
          vItemSplitLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
