/*
 * Binds a RelativeLayout root with two TextViews and an EditText below it. Both inflate overloads
 * lead to bind, which looks up the three children by id in order and builds the binding only if
 * all are present. The first missing id is reported by its resource name in a
 * NullPointerException.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class LayoutUpdateUsernamePopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mePopupCancel;

  @NonNull
  public final TextView mePopupConfirm;

  @NonNull
  public final EditText mePopupEt;

  /**
   * Private; bind calls it only after all three lookups succeed, so no field is null.
   */
  private LayoutUpdateUsernamePopupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView mePopupCancel, @NonNull TextView mePopupConfirm,
      @NonNull EditText mePopupEt) {
    this.rootView = rootView;
    this.mePopupCancel = mePopupCancel;
    this.mePopupConfirm = mePopupConfirm;
    this.mePopupEt = mePopupEt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpdateUsernamePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpdateUsernamePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the new RelativeLayout is returned and bound; a non-null parent is needed
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_update_username_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpdateUsernamePopupBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw, leaving id set to the missing view's id.
    missingId: {
      id = R.id.me_popup_cancel;
      TextView mePopupCancel = rootView.findViewById(id);
      if (mePopupCancel == null) {
        break missingId;
      }

      id = R.id.me_popup_confirm;
      TextView mePopupConfirm = rootView.findViewById(id);
      if (mePopupConfirm == null) {
        break missingId;
      }

      // If both TextViews were found but me_popup_et is absent, the message names me_popup_et.
      id = R.id.me_popup_et;
      EditText mePopupEt = rootView.findViewById(id);
      if (mePopupEt == null) {
        break missingId;
      }

      return new LayoutUpdateUsernamePopupBinding((RelativeLayout) rootView, mePopupCancel,
          mePopupConfirm, mePopupEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
