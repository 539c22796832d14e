/*
 * Wraps the item_carlock_user layout in a holder exposing its root LinearLayout and six child
 * views as final fields. inflate creates the view tree from that layout and hands it to bind, and
 * bind can also be called on a tree inflated elsewhere. Lookups run in a fixed order, and the
 * first missing ID aborts with a NullPointerException naming that ID.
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

import com.torsano.cwidget.widget.MaskedImage;
import com.torsano.oeshop.R;

public final class ItemCarlockUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MaskedImage, so the view under carlock_user_icon must be of that class.
   */
  @NonNull
  public final MaskedImage carlockUserIcon;

  @NonNull
  public final TextView delete;

  @NonNull
  public final LinearLayout llCarAddUser;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final TextView tvCarLockName;

  @NonNull
  public final TextView tvCarlockAdduserName;

  /**
   * Only bind constructs instances, and only with references it has checked for null.
   */
  private ItemCarlockUserBinding(@NonNull LinearLayout rootView,
      @NonNull MaskedImage carlockUserIcon, @NonNull TextView delete,
      @NonNull LinearLayout llCarAddUser, @NonNull LinearLayout llUserInfo,
      @NonNull TextView tvCarLockName, @NonNull TextView tvCarlockAdduserName) {
    this.rootView = rootView;
    this.carlockUserIcon = carlockUserIcon;
    this.delete = delete;
    this.llCarAddUser = llCarAddUser;
    this.llUserInfo = llUserInfo;
    this.tvCarLockName = tvCarLockName;
    this.tvCarlockAdduserName = tvCarlockAdduserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarlockUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarlockUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView; with false the parent, if given,
    // is used only for layout params.
    View root = inflater.inflate(R.layout.item_carlock_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarlockUserBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so the exception after this block reports the ID that failed.
    missingId: {
      id = R.id.carlock_user_icon;
      MaskedImage carlockUserIcon = rootView.findViewById(id);
      if (carlockUserIcon == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.ll_car_add_user;
      LinearLayout llCarAddUser = rootView.findViewById(id);
      if (llCarAddUser == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = rootView.findViewById(id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_car_lock_name;
      TextView tvCarLockName = rootView.findViewById(id);
      if (tvCarLockName == null) {
        break missingId;
      }

      id = R.id.tv_carlock_adduser_name;
      TextView tvCarlockAdduserName = rootView.findViewById(id);
      if (tvCarlockAdduserName == null) {
        break missingId;
      }

      // Root cast to LinearLayout; a layout with another root type fails here with
      // ClassCastException.
      return new ItemCarlockUserBinding((LinearLayout) rootView, carlockUserIcon, delete,
          llCarAddUser, llUserInfo, tvCarLockName, tvCarlockAdduserName);
    }
    // If, say, carlock_user_icon and delete are found but ll_car_add_user is not, the message
    // names ll_car_add_user's resource, and the later IDs are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
