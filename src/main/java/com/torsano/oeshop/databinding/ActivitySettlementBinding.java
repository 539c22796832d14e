/*
 * Binds R.layout.activity_settlement, whose ScrollView root holds one included section wrapped in
 * its own FragmentSettleAddressHeaderBinding. Both inflate overloads end in bind, which finds the
 * include's root by id, passes it to that nested binding's bind, and exposes the result as
 * settlementHeaderLyt.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ActivitySettlementBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This field is a nested binding rather than a view, so callers reach the header's children
   * through it.
   */
  @NonNull
  public final FragmentSettleAddressHeaderBinding settlementHeaderLyt;

  private ActivitySettlementBinding(@NonNull ScrollView rootView,
      @NonNull FragmentSettleAddressHeaderBinding settlementHeaderLyt) {
    this.rootView = rootView;
    this.settlementHeaderLyt = settlementHeaderLyt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate paths, attaching happens separately after inflation, so parent must
    // be non-null only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettlementBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.settlement_header_lyt;
      View settlementHeaderLyt = rootView.findViewById(id);
      if (settlementHeaderLyt == null) {
        break missingId;
      }
      // The nested bind runs against the view found here, so its own child lookups are limited to
      // that subtree. Anything it throws passes straight out of this method, since nothing here
      // catches it.
      FragmentSettleAddressHeaderBinding binding_settlementHeaderLyt = FragmentSettleAddressHeaderBinding.bind(settlementHeaderLyt);

      return new ActivitySettlementBinding((ScrollView) rootView, binding_settlementHeaderLyt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
