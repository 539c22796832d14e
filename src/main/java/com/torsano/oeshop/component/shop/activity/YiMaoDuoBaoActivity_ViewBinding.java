/*
 * Binds the activity's views and later releases them. The constructor looks up each id in the
 * given source view and stores the typed view in the matching package-visible field of the target.
 * unbind clears those same fields. The private target reference marks whether the binding is live:
 * the constructor sets it and unbind nulls it. The constructor assigns twenty-two fields, and
 * unbind nulls the same twenty-two.
 */
package com.torsano.oeshop.component.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class YiMaoDuoBaoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from the constructor until unbind, then null; the guard in unbind depends on this
     * to detect a second call.
     */
    private YiMaoDuoBaoActivity target;

    /**
     * Must be called on the UI thread. Each lookup throws if the id is missing from source or the
     * view is not of the stated class, and the quoted field name is used in that error message.
     */
    @UiThread
    public YiMaoDuoBaoActivity_ViewBinding(YiMaoDuoBaoActivity target, View source) {
        this.target = target;

        // Assignment order differs from the field declaration order in the activity, which has no
        // effect because each lookup is independent. Every id listed here must exist in the source
        // hierarchy, or construction fails partway.
        target.mTvYimaodetailOrderstatus = Utils.findRequiredViewAsType(source, R.id.tv_yimaodetail_orderstatus, "field 'mTvYimaodetailOrderstatus'", TextView.class);
        target.mTvYimaodetailRemaintime = Utils.findRequiredViewAsType(source, R.id.tv_yimaodetail_remaintime, "field 'mTvYimaodetailRemaintime'", TextView.class);
        target.mLayoutOrderStatus = Utils.findRequiredViewAsType(source, R.id.layout_order_status, "field 'mLayoutOrderStatus'", LinearLayout.class);
        target.mImgYimaodetailImage = Utils.findRequiredViewAsType(source, R.id.img_yimaodetail_image, "field 'mImgYimaodetailImage'", ImageView.class);
        target.mTvYimaodetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_yimaodetail_title, "field 'mTvYimaodetailTitle'", TextView.class);
        target.mTvYimaodetailJoinnumber = Utils.findRequiredViewAsType(source, R.id.tv_yimaodetail_joinnumber, "field 'mTvYimaodetailJoinnumber'", TextView.class);
        target.mTvYimaodetailUnitprice = Utils.findRequiredViewAsType(source, R.id.tv_yimaodetail_unitprice, "field 'mTvYimaodetailUnitprice'", TextView.class);
        target.mTvYimaodetailBuycount = Utils.findRequiredViewAsType(source, R.id.tv_yimaodetail_buycount, "field 'mTvYimaodetailBuycount'", TextView.class);
        target.mTvYimaodetailJifendesc = Utils.findRequiredViewAsType(source, R.id.tv_yimaodetail_jifendesc, "field 'mTvYimaodetailJifendesc'", TextView.class);
        target.mTvYimaodetailPaydesc = Utils.findRequiredViewAsType(source, R.id.tv_yimaodetail_paydesc, "field 'mTvYimaodetailPaydesc'", TextView.class);
        target.mTvYimaodetailIntegralMoney = Utils.findRequiredViewAsType(source, R.id.tv_yimaodetail_integral_money, "field 'mTvYimaodetailIntegralMoney'", TextView.class);
        target.mTvYimaodetailTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_yimaodetail_total_money, "field 'mTvYimaodetailTotalMoney'", TextView.class);
        target.mTvYimaodetailRealPay = Utils.findRequiredViewAsType(source, R.id.tv_yimaodetail_real_pay, "field 'mTvYimaodetailRealPay'", TextView.class);
        target.mTvYimaoIssue = Utils.findRequiredViewAsType(source, R.id.tv_yimao_issue, "field 'mTvYimaoIssue'", TextView.class);
        target.mTvYimaoOrdercode = Utils.findRequiredViewAsType(source, R.id.tv_yimao_ordercode, "field 'mTvYimaoOrdercode'", TextView.class);
        target.mTvYimaoBuytiem = Utils.findRequiredViewAsType(source, R.id.tv_yimao_buytiem, "field 'mTvYimaoBuytiem'", TextView.class);
        target.mTvYimaoPaytime = Utils.findRequiredViewAsType(source, R.id.tv_yimao_paytime, "field 'mTvYimaoPaytime'", TextView.class);
        target.mTvYimaoLuckynumber = Utils.findRequiredViewAsType(source, R.id.tv_yimao_luckynumber, "field 'mTvYimaoLuckynumber'", TextView.class);
        target.mTvYimaoLookLuckynumber = Utils.findRequiredViewAsType(source, R.id.tv_yimao_look_luckynumber, "field 'mTvYimaoLookLuckynumber'", TextView.class);
        target.mTvYimaoPay = Utils.findRequiredViewAsType(source, R.id.tv_yimao_pay, "field 'mTvYimaoPay'", TextView.class);
        target.mTvYimaoCacelOrder = Utils.findRequiredViewAsType(source, R.id.tv_yimao_cacelOrder, "field 'mTvYimaoCacelOrder'", TextView.class);
        target.mLayoutYimaoUnpaystatus = Utils.findRequiredViewAsType(source, R.id.layout_yimao_unpaystatus, "field 'mLayoutYimaoUnpaystatus'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YiMaoDuoBaoActivity target = this.target;
        // A second unbind on the same binding throws here instead of silently clearing fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is nulled before the fields are cleared, so the check above fails on any
        // later call.
        this.target = null;

        // Nulling the fields stops the activity from holding its views after unbinding; touching a
        // field afterwards yields a NullPointerException.
        target.mTvYimaodetailOrderstatus = null;
        target.mTvYimaodetailRemaintime = null;
        target.mLayoutOrderStatus = null;
        target.mImgYimaodetailImage = null;
        target.mTvYimaodetailTitle = null;
        target.mTvYimaodetailJoinnumber = null;
        target.mTvYimaodetailUnitprice = null;
        target.mTvYimaodetailBuycount = null;
        target.mTvYimaodetailJifendesc = null;
        target.mTvYimaodetailPaydesc = null;
        target.mTvYimaodetailIntegralMoney = null;
        target.mTvYimaodetailTotalMoney = null;
        target.mTvYimaodetailRealPay = null;
        target.mTvYimaoIssue = null;
        target.mTvYimaoOrdercode = null;
        target.mTvYimaoBuytiem = null;
        target.mTvYimaoPaytime = null;
        target.mTvYimaoLuckynumber = null;
        target.mTvYimaoLookLuckynumber = null;
        target.mTvYimaoPay = null;
        target.mTvYimaoCacelOrder = null;
        target.mLayoutYimaoUnpaystatus = null;
    }
}
