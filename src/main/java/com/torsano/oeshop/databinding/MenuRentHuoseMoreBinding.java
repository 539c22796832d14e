package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

/**
 * The type Menu rent huose more binding.
 */
public final class MenuRentHuoseMoreBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so the layout's top element must stay a
   * LinearLayout.
   */
  @NonNull
  /**
   * The Root view.
   */
  private final LinearLayout rootView;

  @NonNull
  /**
   * The Item menu line 1.
   */
  public final View itemMenuLine1;

  @NonNull
  /**
   * The Item menu line 2.
   */
  public final View itemMenuLine2;

  @NonNull
  /**
   * The Iv item menu 1.
   */
  public final ImageView ivItemMenu1;

  @NonNull
  /**
   * The Iv item menu 2.
   */
  public final ImageView ivItemMenu2;

  @NonNull
  /**
   * The Iv item menu 3.
   */
  public final ImageView ivItemMenu3;

  @NonNull
  /**
   * The Ll item menu 1.
   */
  public final LinearLayout llItemMenu1;

  @NonNull
  /**
   * The Ll item menu 2.
   */
  public final LinearLayout llItemMenu2;

  @NonNull
  /**
   * The Ll item menu 3.
   */
  public final LinearLayout llItemMenu3;

  @NonNull
  /**
   * The Lv menu.
   */
  public final LinearLayout lvMenu;

  @NonNull
  /**
   * The Tv item menu 1.
   */
  public final TextView tvItemMenu1;

  @NonNull
  /**
   * The Tv item menu 2.
   */
  public final TextView tvItemMenu2;

  @NonNull
  /**
   * The Tv item menu 3.
   */
  public final TextView tvItemMenu3;

  private MenuRentHuoseMoreBinding(@NonNull LinearLayout rootView, @NonNull View itemMenuLine1,
      @NonNull View itemMenuLine2, @NonNull ImageView ivItemMenu1, @NonNull ImageView ivItemMenu2,
      @NonNull ImageView ivItemMenu3, @NonNull LinearLayout llItemMenu1,
      @NonNull LinearLayout llItemMenu2, @NonNull LinearLayout llItemMenu3,
      @NonNull LinearLayout lvMenu, @NonNull TextView tvItemMenu1, @NonNull TextView tvItemMenu2,
      @NonNull TextView tvItemMenu3) {
    this.rootView = rootView;
    this.itemMenuLine1 = itemMenuLine1;
    this.itemMenuLine2 = itemMenuLine2;
    this.ivItemMenu1 = ivItemMenu1;
    this.ivItemMenu2 = ivItemMenu2;
    this.ivItemMenu3 = ivItemMenu3;
    this.llItemMenu1 = llItemMenu1;
    this.llItemMenu2 = llItemMenu2;
    this.llItemMenu3 = llItemMenu3;
    this.lvMenu = lvMenu;
    this.tvItemMenu1 = tvItemMenu1;
    this.tvItemMenu2 = tvItemMenu2;
    this.tvItemMenu3 = tvItemMenu3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  /**
   * Inflate menu rent huose more binding.
   *
   * @param inflater the inflater
   * @return the menu rent huose more binding
   */
  public static MenuRentHuoseMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching. The root then gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  /**
   * Inflate menu rent huose more binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the menu rent huose more binding
   */
  public static MenuRentHuoseMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the inflated root. Passing true would make
    // the inflater return the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.menu_rent_huose_more, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  /**
   * Bind menu rent huose more binding.
   *
   * @param rootView the root view
   * @return the menu rent huose more binding
   */
  public static MenuRentHuoseMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.item_menu_line_1;
      // Lookups run in the order written here. When several views are absent, only the first one
      // in this order is reported.
      View itemMenuLine1 = rootView.findViewById(id);
      if (itemMenuLine1 == null) {
        break missingId;
      }

      id = R.id.item_menu_line_2;
      View itemMenuLine2 = rootView.findViewById(id);
      if (itemMenuLine2 == null) {
        break missingId;
      }

      id = R.id.iv_item_menu_1;
      // Each assignment casts the found view to the field's type. An ImageView id bound to another
      // widget type throws ClassCastException, not the missing-view error.
      ImageView ivItemMenu1 = rootView.findViewById(id);
      if (ivItemMenu1 == null) {
        break missingId;
      }

      id = R.id.iv_item_menu_2;
      ImageView ivItemMenu2 = rootView.findViewById(id);
      if (ivItemMenu2 == null) {
        break missingId;
      }

      id = R.id.iv_item_menu_3;
      ImageView ivItemMenu3 = rootView.findViewById(id);
      if (ivItemMenu3 == null) {
        break missingId;
      }

      id = R.id.ll_item_menu_1;
      LinearLayout llItemMenu1 = rootView.findViewById(id);
      if (llItemMenu1 == null) {
        break missingId;
      }

      id = R.id.ll_item_menu_2;
      LinearLayout llItemMenu2 = rootView.findViewById(id);
      if (llItemMenu2 == null) {
        break missingId;
      }

      id = R.id.ll_item_menu_3;
      LinearLayout llItemMenu3 = rootView.findViewById(id);
      if (llItemMenu3 == null) {
        break missingId;
      }

      id = R.id.lv_menu;
      LinearLayout lvMenu = rootView.findViewById(id);
      if (lvMenu == null) {
        break missingId;
      }

      id = R.id.tv_item_menu_1;
      TextView tvItemMenu1 = rootView.findViewById(id);
      if (tvItemMenu1 == null) {
        break missingId;
      }

      id = R.id.tv_item_menu_2;
      TextView tvItemMenu2 = rootView.findViewById(id);
      if (tvItemMenu2 == null) {
        break missingId;
      }

      id = R.id.tv_item_menu_3;
      TextView tvItemMenu3 = rootView.findViewById(id);
      if (tvItemMenu3 == null) {
        break missingId;
      }

      // All twelve child views were found. Every one is required; there is no optional view that
      // may be null.
      return new MenuRentHuoseMoreBinding((LinearLayout) rootView, itemMenuLine1, itemMenuLine2,
          ivItemMenu1, ivItemMenu2, ivItemMenu3, llItemMenu1, llItemMenu2, llItemMenu3, lvMenu,
          tvItemMenu1, tvItemMenu2, tvItemMenu3);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. The
    // exception is a NullPointerException, so callers catching other types will not see it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
