/*
 * Binds the item_letter_box_device_no layout, a LinearLayout root with one TextView, reachable as
 * tvLetterBoxDeviceNo. The inflate overloads create the tree and pass it to bind, which checks for
 * that TextView before building the binding.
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

import com.torsano.oeshop.R;

public final class ItemLetterBoxDeviceNoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLetterBoxDeviceNo;

  private ItemLetterBoxDeviceNoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLetterBoxDeviceNo) {
    this.rootView = rootView;
    this.tvLetterBoxDeviceNo = tvLetterBoxDeviceNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLetterBoxDeviceNoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the result has no parent and no layout params
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLetterBoxDeviceNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_letter_box_device_no, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, and parent must then be non-null because addView is
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLetterBoxDeviceNoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_letter_box_device_no;
      TextView tvLetterBoxDeviceNo = rootView.findViewById(id);
      if (tvLetterBoxDeviceNo == null) {
        break missingId;
      }

      return new ItemLetterBoxDeviceNoBinding((LinearLayout) rootView, tvLetterBoxDeviceNo);
    }
    // Only one lookup exists, so this always names tv_letter_box_device_no, turning the int ID
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
