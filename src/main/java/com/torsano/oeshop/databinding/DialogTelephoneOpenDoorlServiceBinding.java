/*
 * Binds the dialog_telephone_open_doorl_service layout, a RelativeLayout holding a close image, a
 * linear entry row and two text views, to typed fields. inflate creates the tree and hands the
 * root to bind. bind looks up the four children by id and builds the binding through the private
 * constructor only once all are found. A missing child makes bind throw NullPointerException with
 * that child's resource name, and a root of another type makes it throw ClassCastException.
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

public final class DialogTelephoneOpenDoorlServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final LinearLayout llSettingEntry;

  @NonNull
  public final TextView tvNextTime;

  @NonNull
  public final TextView tvOpenPermission;

  private DialogTelephoneOpenDoorlServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDialogClose, @NonNull LinearLayout llSettingEntry,
      @NonNull TextView tvNextTime, @NonNull TextView tvOpenPermission) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.llSettingEntry = llSettingEntry;
    this.tvNextTime = tvNextTime;
    this.tvOpenPermission = tvOpenPermission;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTelephoneOpenDoorlServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes are not applied as LayoutParams, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTelephoneOpenDoorlServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here on both paths so the inflated root comes back; a non-null parent only
    // provides LayoutParams.
    View root = inflater.inflate(R.layout.dialog_telephone_open_doorl_service, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTelephoneOpenDoorlServiceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // A break leaves this block with id at the lookup that returned null, skipping the return. If
    // iv_dialog_close is missing, the message names it and no later id is searched for.
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = rootView.findViewById(id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.ll_setting_entry;
      LinearLayout llSettingEntry = rootView.findViewById(id);
      if (llSettingEntry == null) {
        break missingId;
      }

      id = R.id.tv_next_time;
      TextView tvNextTime = rootView.findViewById(id);
      if (tvNextTime == null) {
        break missingId;
      }

      id = R.id.tv_open_permission;
      TextView tvOpenPermission = rootView.findViewById(id);
      if (tvOpenPermission == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new DialogTelephoneOpenDoorlServiceBinding((RelativeLayout) rootView, ivDialogClose,
          llSettingEntry, tvNextTime, tvOpenPermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
