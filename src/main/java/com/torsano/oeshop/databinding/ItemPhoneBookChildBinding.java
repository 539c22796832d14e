/*
 * Exposes the eight required children of the layout item_phone_book_child under a RelativeLayout
 * root: one ImageView, three LinearLayouts and four TextViews. bind resolves them in field order
 * and builds the holder only after every lookup succeeds. Otherwise it throws a
 * NullPointerException carrying the resource name of the first absent id. The inflate overloads
 * inflate the layout and pass its root to bind, so both entry points return the same fully
 * populated holder.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemPhoneBookChildBinding implements ViewBinding {
  /**
   * Kept apart from the child fields because getRoot must return the RelativeLayout itself. The
   * cast in bind makes a root of any other type fail with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCallItemPhoneBookChild;

  @NonNull
  public final LinearLayout llAddressItemPhoneBookChild;

  /**
   * Resolved from R.id.ll_callLayout_item_phoneBoolChild. The field is set only through the
   * constructor, so it cannot be pointed at another view later.
   */
  @NonNull
  public final LinearLayout llCallLayoutItemPhoneBoolChild;

  @NonNull
  public final LinearLayout llNameItemPhoneBookChild;

  @NonNull
  public final TextView tvAddressItemPhoneBookChild;

  @NonNull
  public final TextView tvCallCountItemPhoneBookChild;

  @NonNull
  public final TextView tvNameItemPhoneBookChild;

  @NonNull
  public final TextView tvPhoneItemPhoneBookChild;

  private ItemPhoneBookChildBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCallItemPhoneBookChild,
      @NonNull LinearLayout llAddressItemPhoneBookChild,
      @NonNull LinearLayout llCallLayoutItemPhoneBoolChild,
      @NonNull LinearLayout llNameItemPhoneBookChild,
      @NonNull TextView tvAddressItemPhoneBookChild,
      @NonNull TextView tvCallCountItemPhoneBookChild,
      @NonNull TextView tvNameItemPhoneBookChild,
      @NonNull TextView tvPhoneItemPhoneBookChild) {
    this.rootView = rootView;
    this.imgCallItemPhoneBookChild = imgCallItemPhoneBookChild;
    this.llAddressItemPhoneBookChild = llAddressItemPhoneBookChild;
    this.llCallLayoutItemPhoneBoolChild = llCallLayoutItemPhoneBoolChild;
    this.llNameItemPhoneBookChild = llNameItemPhoneBookChild;
    this.tvAddressItemPhoneBookChild = tvAddressItemPhoneBookChild;
    this.tvCallCountItemPhoneBookChild = tvCallCountItemPhoneBookChild;
    this.tvNameItemPhoneBookChild = tvNameItemPhoneBookChild;
    this.tvPhoneItemPhoneBookChild = tvPhoneItemPhoneBookChild;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneBookChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneBookChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the root joins parent's children solely through
    // the addView branch.
    View root = inflater.inflate(R.layout.item_phone_book_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneBookChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // findViewById searches rootView and all its descendants, so each child may sit at any depth
    // inside the RelativeLayout, not only directly under it.
    missingId: {
      id = R.id.img_call_item_phoneBookChild;
      ImageView imgCallItemPhoneBookChild = rootView.findViewById(id);
      if (imgCallItemPhoneBookChild == null) {
        break missingId;
      }

      id = R.id.ll_address_item_phoneBookChild;
      LinearLayout llAddressItemPhoneBookChild = rootView.findViewById(id);
      if (llAddressItemPhoneBookChild == null) {
        break missingId;
      }

      id = R.id.ll_callLayout_item_phoneBoolChild;
      LinearLayout llCallLayoutItemPhoneBoolChild = rootView.findViewById(id);
      if (llCallLayoutItemPhoneBoolChild == null) {
        break missingId;
      }

      id = R.id.ll_name_item_phoneBookChild;
      LinearLayout llNameItemPhoneBookChild = rootView.findViewById(id);
      if (llNameItemPhoneBookChild == null) {
        break missingId;
      }

      id = R.id.tv_address_item_phoneBookChild;
      TextView tvAddressItemPhoneBookChild = rootView.findViewById(id);
      if (tvAddressItemPhoneBookChild == null) {
        break missingId;
      }

      id = R.id.tv_callCount_item_phoneBookChild;
      TextView tvCallCountItemPhoneBookChild = rootView.findViewById(id);
      if (tvCallCountItemPhoneBookChild == null) {
        break missingId;
      }

      id = R.id.tv_name_item_phoneBookChild;
      TextView tvNameItemPhoneBookChild = rootView.findViewById(id);
      if (tvNameItemPhoneBookChild == null) {
        break missingId;
      }

      // This is the last of eight lookups; reaching the return below proves that all eight found
      // views are non-null.
      id = R.id.tv_phone_item_phoneBookChild;
      TextView tvPhoneItemPhoneBookChild = rootView.findViewById(id);
      if (tvPhoneItemPhoneBookChild == null) {
        break missingId;
      }

      return new ItemPhoneBookChildBinding((RelativeLayout) rootView, imgCallItemPhoneBookChild,
          llAddressItemPhoneBookChild, llCallLayoutItemPhoneBoolChild, llNameItemPhoneBookChild,
          tvAddressItemPhoneBookChild, tvCallCountItemPhoneBookChild, tvNameItemPhoneBookChild,
          tvPhoneItemPhoneBookChild);
    }
    // Example: a layout lacking tv_callCount_item_phoneBookChild passes the first five lookups and
    // breaks on the sixth with id set to R.id.tv_callCount_item_phoneBookChild. It skips the name
    // and phone lookups, and that id's full resource name is reported here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
