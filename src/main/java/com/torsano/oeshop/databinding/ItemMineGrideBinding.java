/*
 * Connects the item_mine_gride layout to code by locating five children beneath a RelativeLayout
 * root and holding them as final fields. Inflation and binding are split: inflate produces the
 * view hierarchy and hands it to bind, and bind performs the lookups and constructs the holder.
 * Any absent child raises a NullPointerException carrying that child's resource name, and no
 * partially filled binding is ever returned.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemMineGrideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView asertLess;

  @NonNull
  public final ImageView ivMsgHint;

  @NonNull
  public final ImageView mineGrideImg;

  @NonNull
  public final TextView mineGrideTitle;

  @NonNull
  public final RelativeLayout mineGrideTitleContainer;

  private ItemMineGrideBinding(@NonNull RelativeLayout rootView, @NonNull TextView asertLess,
      @NonNull ImageView ivMsgHint, @NonNull ImageView mineGrideImg,
      @NonNull TextView mineGrideTitle, @NonNull RelativeLayout mineGrideTitleContainer) {
    this.rootView = rootView;
    this.asertLess = asertLess;
    this.ivMsgHint = ivMsgHint;
    this.mineGrideImg = mineGrideImg;
    this.mineGrideTitle = mineGrideTitle;
    this.mineGrideTitleContainer = mineGrideTitleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineGrideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineGrideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still applies parent's layout params without attaching; the conditional
    // addView below does the attaching. That call requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_mine_gride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineGrideBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block early skips the constructor and falls through to the error path.
    // The id variable still names the view whose lookup returned null.
    missingId: {
      id = R.id.asert_less;
      TextView asertLess = rootView.findViewById(id);
      if (asertLess == null) {
        break missingId;
      }

      id = R.id.iv_msg_hint;
      ImageView ivMsgHint = rootView.findViewById(id);
      if (ivMsgHint == null) {
        break missingId;
      }

      id = R.id.mine_gride_img;
      ImageView mineGrideImg = rootView.findViewById(id);
      if (mineGrideImg == null) {
        break missingId;
      }

      id = R.id.mine_gride_title;
      TextView mineGrideTitle = rootView.findViewById(id);
      if (mineGrideTitle == null) {
        break missingId;
      }

      id = R.id.mine_gride_title_container;
      RelativeLayout mineGrideTitleContainer = rootView.findViewById(id);
      if (mineGrideTitleContainer == null) {
        break missingId;
      }

      // This line runs only when all five lookups found a view. The cast fails with
      // ClassCastException if the root is not a RelativeLayout.
      return new ItemMineGrideBinding((RelativeLayout) rootView, asertLess, ivMsgHint, mineGrideImg,
          mineGrideTitle, mineGrideTitleContainer);
    }
    // The resource name, rather than the raw integer, is what appears in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
