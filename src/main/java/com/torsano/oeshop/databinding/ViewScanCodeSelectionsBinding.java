/*
 * Binds a LinearLayout header to its two TextViews so callers can reach them without their own
 * lookups. Inflating always goes through bind, which takes the root itself as llScanHeader and
 * searches it for the two texts by id, throwing on the first one that is absent.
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

public final class ViewScanCodeSelectionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llScanHeader;

  @NonNull
  public final TextView tvPayCodeHeader;

  @NonNull
  public final TextView tvScanHeader;

  private ViewScanCodeSelectionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llScanHeader, @NonNull TextView tvPayCodeHeader,
      @NonNull TextView tvScanHeader) {
    this.rootView = rootView;
    this.llScanHeader = llScanHeader;
    this.tvPayCodeHeader = tvPayCodeHeader;
    this.tvScanHeader = tvScanHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScanCodeSelectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScanCodeSelectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_scan_code_selections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScanCodeSelectionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root serves as llScanHeader with no lookup, so llScanHeader and getRoot return the
      // same view. A root that is not a LinearLayout fails here with ClassCastException before any
      // child is checked.
      LinearLayout llScanHeader = (LinearLayout) rootView;
      id = R.id.tv_payCode_header;
      TextView tvPayCodeHeader = (TextView) rootView.findViewById(id);
      if (tvPayCodeHeader == null) {
        break missingId;
      }

      id = R.id.tv_scan_header;
      TextView tvScanHeader = (TextView) rootView.findViewById(id);
      if (tvScanHeader == null) {
        break missingId;
      }

      return new ViewScanCodeSelectionsBinding((LinearLayout) rootView, llScanHeader,
          tvPayCodeHeader, tvScanHeader);
    }
    // getResourceName turns the int id of the failed lookup into its package-qualified name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
