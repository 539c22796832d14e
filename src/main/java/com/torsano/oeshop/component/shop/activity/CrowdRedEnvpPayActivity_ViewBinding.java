/*
 * Binds the red-envelope payment page's four views (three PayItem rows and the pay-type TextView)
 * from a root view onto a CrowdRedEnvpPayActivity, and unbind sets them to null again.
 */
package com.torsano.oeshop.component.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oepay.widget.PayItem;
import com.torsano.oeshop.R;

public class CrowdRedEnvpPayActivity_ViewBinding implements Unbinder {
  private CrowdRedEnvpPayActivity target;

  @UiThread
  public CrowdRedEnvpPayActivity_ViewBinding(CrowdRedEnvpPayActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the view has another type, so the
    // layout must declare all four.
    target.itemAccount = Utils.findRequiredViewAsType(source, R.id.item_account, "field 'itemAccount'", PayItem.class);
    target.itemBalance = Utils.findRequiredViewAsType(source, R.id.item_balance, "field 'itemBalance'", PayItem.class);
    target.payTeypeText = Utils.findRequiredViewAsType(source, R.id.pay_teype_text, "field 'payTeypeText'", TextView.class);
    target.itemPaytypeRedEnvelope = Utils.findRequiredViewAsType(source, R.id.item_paytype_red_envelope, "field 'itemPaytypeRedEnvelope'", PayItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrowdRedEnvpPayActivity target = this.target;
    // Bindings may be cleared only once. The target reference is dropped before the fields are set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAccount = null;
    target.itemBalance = null;
    target.payTeypeText = null;
    target.itemPaytypeRedEnvelope = null;
  }
}
