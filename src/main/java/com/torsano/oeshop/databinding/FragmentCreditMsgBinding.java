/*
 * Binds the fragment_credit_msg layout, a RelativeLayout root holding one TextView for the credit
 * value. inflate creates the tree and passes it to bind, which finds the text view by id and
 * refuses to build a binding if it is absent.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class FragmentCreditMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCreditValue;

  private FragmentCreditMsgBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCreditValue) {
    this.rootView = rootView;
    this.tvCreditValue = tvCreditValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind must receive the inflated root itself; with attachToRoot true, inflate would return the
    // parent instead, and the cast in bind would be applied to the wrong view.
    View root = inflater.inflate(R.layout.fragment_credit_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_credit_value;
      TextView tvCreditValue = rootView.findViewById(id);
      if (tvCreditValue == null) {
        break missingId;
      }

      return new FragmentCreditMsgBinding((RelativeLayout) rootView, tvCreditValue);
    }
    // Reached only through the break. getResourceName turns the failed id into its full
    // package:type/entry name for the message, ending in id/tv_credit_value when that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
