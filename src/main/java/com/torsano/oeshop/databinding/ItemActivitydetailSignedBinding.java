/*
 * Binds one row layout to typed fields: a MaskedImage portrait plus the text views tvSignedName,
 * tvSignedPhone and tvSignedTime. inflate creates the tree from
 * R.layout.item_activitydetail_signed and optionally adds it to a parent. It then calls bind,
 * which resolves the four children in a fixed order and constructs the instance. getRoot returns
 * the LinearLayout that callers insert into a list or container.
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

public final class ItemActivitydetailSignedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaskedImage ivSignedPortrait;

  @NonNull
  public final TextView tvSignedName;

  @NonNull
  public final TextView tvSignedPhone;

  @NonNull
  public final TextView tvSignedTime;

  private ItemActivitydetailSignedBinding(@NonNull LinearLayout rootView,
      @NonNull MaskedImage ivSignedPortrait, @NonNull TextView tvSignedName,
      @NonNull TextView tvSignedPhone, @NonNull TextView tvSignedTime) {
    this.rootView = rootView;
    this.ivSignedPortrait = ivSignedPortrait;
    this.tvSignedName = tvSignedName;
    this.tvSignedPhone = tvSignedPhone;
    this.tvSignedTime = tvSignedTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivitydetailSignedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no layout params
    // until a container assigns them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivitydetailSignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the returned root equal to
    // the item's own view rather than the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_activitydetail_signed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivitydetailSignedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run portrait, name, phone, time, and the first one that returns null ends the
    // block; e.g. with the phone view absent, id holds R.id.tv_signed_phone when the break lands
    // below.
    missingId: {
      id = R.id.iv_signed_portrait;
      MaskedImage ivSignedPortrait = rootView.findViewById(id);
      if (ivSignedPortrait == null) {
        break missingId;
      }

      id = R.id.tv_signed_name;
      TextView tvSignedName = rootView.findViewById(id);
      if (tvSignedName == null) {
        break missingId;
      }

      id = R.id.tv_signed_phone;
      TextView tvSignedPhone = rootView.findViewById(id);
      if (tvSignedPhone == null) {
        break missingId;
      }

      id = R.id.tv_signed_time;
      TextView tvSignedTime = rootView.findViewById(id);
      if (tvSignedTime == null) {
        break missingId;
      }

      // This cast runs only after all four children were found, so a layout whose root is not a
      // LinearLayout fails here with ClassCastException rather than with the missing-ID message.
      return new ItemActivitydetailSignedBinding((LinearLayout) rootView, ivSignedPortrait,
          tvSignedName, tvSignedPhone, tvSignedTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
