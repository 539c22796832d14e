/*
 * Wraps the dialog_payment layout: the root ConstraintLayout, a RecyclerView, three TextViews and
 * a close ImageView, each held in a final field. The inflate overloads create the tree and pass it
 * to bind. bind takes layoutPaymentBox straight from the root and finds the other five views by
 * ID, in field order. The first missing one aborts with a NullPointerException naming its
 * resource, so a returned binding has no null fields. Because layoutPaymentBox and getRoot() are
 * the same object, changes made through either one act on the whole dialog.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ex.videosdk.R;

public final class DialogPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns it from the root rather than looking
   * it up.
   */
  @NonNull
  public final ConstraintLayout layoutPaymentBox;

  @NonNull
  public final RecyclerView rvPaymentGoods;

  @NonNull
  public final TextView tvPaymentAgreementTip;

  @NonNull
  public final ImageView tvPaymentIvClose;

  @NonNull
  public final TextView tvPaymentTip;

  @NonNull
  public final TextView tvPaymentTitle;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private DialogPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutPaymentBox, @NonNull RecyclerView rvPaymentGoods,
      @NonNull TextView tvPaymentAgreementTip, @NonNull ImageView tvPaymentIvClose,
      @NonNull TextView tvPaymentTip, @NonNull TextView tvPaymentTitle) {
    this.rootView = rootView;
    this.layoutPaymentBox = layoutPaymentBox;
    this.rvPaymentGoods = rvPaymentGoods;
    this.tvPaymentAgreementTip = tvPaymentAgreementTip;
    this.tvPaymentIvClose = tvPaymentIvClose;
    this.tvPaymentTip = tvPaymentTip;
    this.tvPaymentTitle = tvPaymentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, addView is called on
    // it, so it must then be non-null.
    View root = inflater.inflate(R.layout.dialog_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // The root itself serves as this view, so it has no ID lookup and no missing-view case. A
      // root that is not a ConstraintLayout throws ClassCastException here, before any lookup
      // runs.
      ConstraintLayout layoutPaymentBox = (ConstraintLayout) rootView;

      // Lookups start at the first child found by ID, so a missing RecyclerView is reported before
      // any TextView.
      id = R.id.rvPaymentGoods;
      RecyclerView rvPaymentGoods = rootView.findViewById(id);
      if (rvPaymentGoods == null) {
        break missingId;
      }

      id = R.id.tvPaymentAgreementTip;
      TextView tvPaymentAgreementTip = rootView.findViewById(id);
      if (tvPaymentAgreementTip == null) {
        break missingId;
      }

      id = R.id.tvPaymentIvClose;
      ImageView tvPaymentIvClose = rootView.findViewById(id);
      if (tvPaymentIvClose == null) {
        break missingId;
      }

      id = R.id.tvPaymentTip;
      TextView tvPaymentTip = rootView.findViewById(id);
      if (tvPaymentTip == null) {
        break missingId;
      }

      id = R.id.tvPaymentTitle;
      TextView tvPaymentTitle = rootView.findViewById(id);
      if (tvPaymentTitle == null) {
        break missingId;
      }

      // The same root reference is passed twice, once as rootView and once as layoutPaymentBox.
      return new DialogPaymentBinding((ConstraintLayout) rootView, layoutPaymentBox, rvPaymentGoods,
          tvPaymentAgreementTip, tvPaymentIvClose, tvPaymentTip, tvPaymentTitle);
    }
    // For example, if rvPaymentGoods and tvPaymentAgreementTip exist but tvPaymentIvClose does
    // not, id holds R.id.tvPaymentIvClose when the break fires, and that entry name is in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
