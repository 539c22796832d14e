/*
 * Binds the customdialog layout, whose LinearLayout root is also exposed as llWyinfo, together
 * with an image view and three text views found by id. bind casts the root for llWyinfo instead of
 * searching for it, looks up the other four views, and throws naming the first absent id. Both
 * inflate overloads hand their result to bind.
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

public final class CustomdialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView familyWyBankCancel;

  /**
   * Same reference as rootView, so changes made through either field affect the one root view.
   */
  @NonNull
  public final LinearLayout llWyinfo;

  @NonNull
  public final TextView tvBankname;

  @NonNull
  public final TextView tvBanknumber;

  @NonNull
  public final TextView tvUsername;

  private CustomdialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView familyWyBankCancel,
      @NonNull LinearLayout llWyinfo, @NonNull TextView tvBankname, @NonNull TextView tvBanknumber,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.familyWyBankCancel = familyWyBankCancel;
    this.llWyinfo = llWyinfo;
    this.tvBankname = tvBankname;
    this.tvBanknumber = tvBanknumber;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomdialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's own root, which bind must
    // receive. parent only lends layout params unless attachToParent asks for addView, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.customdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomdialogBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.family_wy_bank_cancel;
      ImageView familyWyBankCancel = rootView.findViewById(id);
      if (familyWyBankCancel == null) {
        break missingId;
      }

      // Taken by casting the root, so it cannot be missing and sets no id. Because this sits
      // between lookups, a root that is not a LinearLayout throws a ClassCastException here, after
      // family_wy_bank_cancel is found and before tv_bankname is checked.
      LinearLayout llWyinfo = (LinearLayout) rootView;

      id = R.id.tv_bankname;
      TextView tvBankname = rootView.findViewById(id);
      if (tvBankname == null) {
        break missingId;
      }

      id = R.id.tv_banknumber;
      TextView tvBanknumber = rootView.findViewById(id);
      if (tvBanknumber == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root is cast again here, so the first argument and llWyinfo are the same object.
      return new CustomdialogBinding((LinearLayout) rootView, familyWyBankCancel, llWyinfo,
          tvBankname, tvBanknumber, tvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
