/*
 * Wraps the dialog_payment_agreement layout, exposing the root ConstraintLayout, the title and
 * content TextViews, the ScrollView that holds the content, and a close ImageView. Each inflate
 * overload creates the tree from the layout and then calls bind. bind looks up the four children
 * by ID, in field order, and builds the instance only when all are present. Otherwise it throws a
 * NullPointerException naming the first absent ID, so callers can use every field without null
 * checks.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ex.videosdk.R;

public final class DialogPaymentAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAgreementContent;

  @NonNull
  public final ScrollView tvAgreementContentScrollBox;

  @NonNull
  public final TextView tvAgreementTitle;

  @NonNull
  public final ImageView tvPaymentAgreementClose;

  /**
   * Reached only from bind once all four children are resolved, so none of these arguments is
   * null.
   */
  private DialogPaymentAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAgreementContent, @NonNull ScrollView tvAgreementContentScrollBox,
      @NonNull TextView tvAgreementTitle, @NonNull ImageView tvPaymentAgreementClose) {
    this.rootView = rootView;
    this.tvAgreementContent = tvAgreementContent;
    this.tvAgreementContentScrollBox = tvAgreementContentScrollBox;
    this.tvAgreementTitle = tvAgreementTitle;
    this.tvPaymentAgreementClose = tvPaymentAgreementClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here. Attaching happens below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_payment_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentAgreementBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // The content TextView and its ScrollView are looked up independently by ID from the root,
      // not one inside the other.
      id = R.id.tvAgreementContent;
      TextView tvAgreementContent = rootView.findViewById(id);
      if (tvAgreementContent == null) {
        break missingId;
      }

      id = R.id.tvAgreementContentScrollBox;
      ScrollView tvAgreementContentScrollBox = rootView.findViewById(id);
      if (tvAgreementContentScrollBox == null) {
        break missingId;
      }

      id = R.id.tvAgreementTitle;
      TextView tvAgreementTitle = rootView.findViewById(id);
      if (tvAgreementTitle == null) {
        break missingId;
      }

      id = R.id.tvPaymentAgreementClose;
      ImageView tvPaymentAgreementClose = rootView.findViewById(id);
      if (tvPaymentAgreementClose == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Otherwise the cast throws ClassCastException after
      // the lookups have passed.
      return new DialogPaymentAgreementBinding((ConstraintLayout) rootView, tvAgreementContent,
          tvAgreementContentScrollBox, tvAgreementTitle, tvPaymentAgreementClose);
    }
    // For example, if tvAgreementContent and tvAgreementContentScrollBox exist but
    // tvAgreementTitle does not, id holds R.id.tvAgreementTitle and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
