/*
 * Wraps the layout item_phone_first_call_config, a LinearLayout root with an ImageButton, three
 * TextViews and a plain View, in a holder of final fields. bind finds the five children in
 * declaration order and builds the holder only when all of them exist. The inflate overloads reach
 * the same bind after inflating.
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

public final class ItemPhoneFirstCallConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibToggle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvState;

  /**
   * Held as a plain View, so bind accepts any view class found under R.id.v_item_split_line.
   */
  @NonNull
  public final View vItemSplitLine;

  private ItemPhoneFirstCallConfigBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibToggle, @NonNull TextView tvName, @NonNull TextView tvRole,
      @NonNull TextView tvState, @NonNull View vItemSplitLine) {
    this.rootView = rootView;
    this.ibToggle = ibToggle;
    this.tvName = tvName;
    this.tvRole = tvRole;
    this.tvState = tvState;
    this.vItemSplitLine = vItemSplitLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneFirstCallConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneFirstCallConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created with parent-derived layout params but stays detached unless
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.item_phone_first_call_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneFirstCallConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Example: with tv_role absent, ib_toggle and tv_name resolve and tv_role returns null. The
    // break leaves id at R.id.tv_role, tv_state and v_item_split_line are never searched, and the
    // exception names tv_role's resource.
    missingId: {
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

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.v_item_split_line;
      View vItemSplitLine = rootView.findViewById(id);
      if (vItemSplitLine == null) {
        break missingId;
      }

      // The cast to LinearLayout is where a root of another type fails, with ClassCastException
      // rather than the NullPointerException used for missing children.
      return new ItemPhoneFirstCallConfigBinding((LinearLayout) rootView, ibToggle, tvName, tvRole,
          tvState, vItemSplitLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
