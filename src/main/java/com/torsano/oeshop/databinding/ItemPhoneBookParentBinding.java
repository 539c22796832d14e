/*
 * Binds the layout item_phone_book_parent, a LinearLayout root with an ImageView and a TextView,
 * into a holder whose fields are non-null. Callers inflate through either overload or call bind on
 * an existing view. In each case bind does the lookups, and the constructor only stores what bind
 * found.
 */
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

public final class ItemPhoneBookParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgArrowItemPhoneBookParent;

  @NonNull
  public final TextView tvNameItemPhoneBookParent;

  private ItemPhoneBookParentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgArrowItemPhoneBookParent,
      @NonNull TextView tvNameItemPhoneBookParent) {
    this.rootView = rootView;
    this.imgArrowItemPhoneBookParent = imgArrowItemPhoneBookParent;
    this.tvNameItemPhoneBookParent = tvNameItemPhoneBookParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneBookParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the returned root is detached and has no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneBookParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_phone_book_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneBookParentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If img_arrow_item_phoneBookParent is missing, the label lookup is skipped and the error
    // names the arrow id; the TextView is checked only after the ImageView passes.
    missingId: {
      id = R.id.img_arrow_item_phoneBookParent;
      ImageView imgArrowItemPhoneBookParent = rootView.findViewById(id);
      if (imgArrowItemPhoneBookParent == null) {
        break missingId;
      }

      id = R.id.tv_name_item_phoneBookParent;
      TextView tvNameItemPhoneBookParent = rootView.findViewById(id);
      if (tvNameItemPhoneBookParent == null) {
        break missingId;
      }

      return new ItemPhoneBookParentBinding((LinearLayout) rootView, imgArrowItemPhoneBookParent,
          tvNameItemPhoneBookParent);
    }
    // getResourceName turns the numeric id into its readable resource name, so the exception tells
    // which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
