/*
 * Binds the views of the umeng_update_dialog layout: a content text, a frame, a checkbox, a wifi
 * indicator image and four buttons. inflate builds the tree from the layout resource and delegates
 * to bind. bind checks eight ids in order and either constructs the binding or throws naming the
 * first absent one. Since the private constructor is reached only from bind, every field of an
 * instance is non-null and final.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class UmengUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView umengUpdateContent;

  @NonNull
  public final LinearLayout umengUpdateFrame;

  @NonNull
  public final Button umengUpdateIdCancel;

  @NonNull
  public final CheckBox umengUpdateIdCheck;

  @NonNull
  public final Button umengUpdateIdClose;

  @NonNull
  public final Button umengUpdateIdIgnore;

  @NonNull
  public final Button umengUpdateIdOk;

  @NonNull
  public final ImageView umengUpdateWifiIndicator;

  /**
   * Private: only bind calls this, after every lookup has returned a non-null view.
   */
  private UmengUpdateDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView umengUpdateContent, @NonNull LinearLayout umengUpdateFrame,
      @NonNull Button umengUpdateIdCancel, @NonNull CheckBox umengUpdateIdCheck,
      @NonNull Button umengUpdateIdClose, @NonNull Button umengUpdateIdIgnore,
      @NonNull Button umengUpdateIdOk, @NonNull ImageView umengUpdateWifiIndicator) {
    this.rootView = rootView;
    this.umengUpdateContent = umengUpdateContent;
    this.umengUpdateFrame = umengUpdateFrame;
    this.umengUpdateIdCancel = umengUpdateIdCancel;
    this.umengUpdateIdCheck = umengUpdateIdCheck;
    this.umengUpdateIdClose = umengUpdateIdClose;
    this.umengUpdateIdIgnore = umengUpdateIdIgnore;
    this.umengUpdateIdOk = umengUpdateIdOk;
    this.umengUpdateWifiIndicator = umengUpdateWifiIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmengUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root has no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmengUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes LayoutInflater return the layout's root instead of parent, which
    // bind requires. Attachment, when requested, is then done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.umeng_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmengUpdateDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups stop at the first null with id left pointing at that view. For example, if the
      // checkbox is missing, the close, ignore, ok and wifi indicator lookups never run, and the
      // error names umeng_update_id_check.
      id = R.id.umeng_update_content;
      TextView umengUpdateContent = rootView.findViewById(id);
      if (umengUpdateContent == null) {
        break missingId;
      }

      id = R.id.umeng_update_frame;
      LinearLayout umengUpdateFrame = rootView.findViewById(id);
      if (umengUpdateFrame == null) {
        break missingId;
      }

      id = R.id.umeng_update_id_cancel;
      Button umengUpdateIdCancel = rootView.findViewById(id);
      if (umengUpdateIdCancel == null) {
        break missingId;
      }

      id = R.id.umeng_update_id_check;
      CheckBox umengUpdateIdCheck = rootView.findViewById(id);
      if (umengUpdateIdCheck == null) {
        break missingId;
      }

      id = R.id.umeng_update_id_close;
      Button umengUpdateIdClose = rootView.findViewById(id);
      if (umengUpdateIdClose == null) {
        break missingId;
      }

      id = R.id.umeng_update_id_ignore;
      Button umengUpdateIdIgnore = rootView.findViewById(id);
      if (umengUpdateIdIgnore == null) {
        break missingId;
      }

      id = R.id.umeng_update_id_ok;
      Button umengUpdateIdOk = rootView.findViewById(id);
      if (umengUpdateIdOk == null) {
        break missingId;
      }

      id = R.id.umeng_update_wifi_indicator;
      ImageView umengUpdateWifiIndicator = rootView.findViewById(id);
      if (umengUpdateWifiIndicator == null) {
        break missingId;
      }

      // Cast of the root happens last, so a correct set of children under a non-RelativeLayout
      // root ends in ClassCastException.
      return new UmengUpdateDialogBinding((RelativeLayout) rootView, umengUpdateContent,
          umengUpdateFrame, umengUpdateIdCancel, umengUpdateIdCheck, umengUpdateIdClose,
          umengUpdateIdIgnore, umengUpdateIdOk, umengUpdateWifiIndicator);
    }
    // Converts the numeric id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
