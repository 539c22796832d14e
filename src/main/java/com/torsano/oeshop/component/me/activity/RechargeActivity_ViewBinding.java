/*
 * Connects RechargeActivity's annotated fields to their views in source by id and sends recharge
 * button clicks to target.onClick. Clicks go through a DebouncingOnClickListener, so rapid repeat
 * taps are suppressed. unbind reverses the work by clearing every field and the click listener,
 * and a second call throws.
 */
package com.torsano.oeshop.component.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View viewBtnRecharge;

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'mEtMoney'", EditText.class);
    target.mCbAgreement = Utils.findRequiredViewAsType(source, R.id.cbAgreement, "field 'mCbAgreement'", CheckBox.class);
    target.mTvAgreement = Utils.findRequiredViewAsType(source, R.id.tvAgreement, "field 'mTvAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnRecharge, "field 'mBtnRecharge' and method 'onClick'");
    target.mBtnRecharge = Utils.castView(view, R.id.btnRecharge, "field 'mBtnRecharge'", Button.class);
    // The button view is kept so unbind can remove its click listener after the target's fields
    // are cleared.
    viewBtnRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLvRecharges = Utils.findRequiredViewAsType(source, R.id.lvRecharges, "field 'mLvRecharges'", ListView.class);
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // target becomes null after the first unbind, which makes a repeated call fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtMoney = null;
    target.mCbAgreement = null;
    target.mTvAgreement = null;
    target.mBtnRecharge = null;
    target.mLvRecharges = null;

    viewBtnRecharge.setOnClickListener(null);
    viewBtnRecharge = null;
  }
}
