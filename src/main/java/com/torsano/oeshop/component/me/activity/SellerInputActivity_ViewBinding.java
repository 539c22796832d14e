/*
 * Binds SellerInputActivity's views by id into its fields and sends clicks on seller_change and
 * seller_yes to the activity's onClick through debouncing listeners. unbind clears those fields
 * and listeners and throws if it is called a second time.
 */
package com.torsano.oeshop.component.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class SellerInputActivity_ViewBinding implements Unbinder {
  private SellerInputActivity target;

  /**
   * The two clicked views are kept so that unbind can remove their listeners.
   */
  private View sellerChangeView;

  private View sellerYesView;

  public SellerInputActivity_ViewBinding(final SellerInputActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is missing from the layout, and the message
    // includes the quoted field name.
    target.mSellerEt = Utils.findRequiredViewAsType(source, R.id.seller_et, "field 'mSellerEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.seller_change, "field 'mSellerChange' and method 'onClick'");
    target.mSellerChange = Utils.castView(view, R.id.seller_change, "field 'mSellerChange'", TextView.class);
    sellerChangeView = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession before it
    // re-enables, then passes the click on to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.seller_yes, "field 'mSellerYes' and method 'onClick'");
    target.mSellerYes = Utils.castView(view, R.id.seller_yes, "field 'mSellerYes'", TextView.class);
    sellerYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.seller_input_container, "field 'mContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SellerInputActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSellerEt = null;
    target.mSellerChange = null;
    target.mSellerYes = null;
    target.mContainer = null;

    sellerChangeView.setOnClickListener(null);
    sellerChangeView = null;
    sellerYesView.setOnClickListener(null);
    sellerYesView = null;
  }
}
