/*
 * Shows a red-envelope payment page for a crowd order and submits the payment. onCreate reads the
 * RedEnvpModel passed under the extra "comm_key", and initViews fills the account, balance and
 * amount rows from it. doPay sends the model as a map through ApiService. On success it marks the
 * model paid and opens SurroundPaySuccessActivity. When the user backs out, returnPayResult sets
 * the activity result once, carrying either the order id or a PayResult, so the caller learns
 * whether payment happened.
 */
package com.torsano.oeshop.component.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.lib.helper.AppHelper;
import com.torsano.oepay.core.PayResult;
import com.torsano.oepay.widget.PayItem;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ApiService;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.base.ResponseSubscriber;
import com.torsano.oeshop.common.DateUtils;
import com.torsano.oeshop.common.ErrorSubscriber;
import com.torsano.oeshop.common.tools.statistic.Flag;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.request.RedEnvpModel;
import com.torsano.oeshop.session.UserSession;
import com.torsano.statistics.reporting.StatisticReporter;

import java.util.HashMap;

import javax.inject.Inject;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CrowdRedEnvpPayActivity extends CommunityActivity {

    @BindView(R.id.item_account)
    PayItem itemAccount;
    @BindView(R.id.item_balance)
    PayItem itemBalance;
    @BindView(R.id.pay_teype_text)
    TextView payTeypeText;
    @BindView(R.id.item_paytype_red_envelope)
    PayItem itemPaytypeRedEnvelope;

    @Inject
    ApiService apiService;

    @Inject
    UserSession store;
    /**
     * Format pattern for amounts. It is set in initViews before any formatText call, since
     * String.format throws on a null pattern.
     */
    private String unitText;
    /**
     * Read from the intent in onCreate and used without a null check by initViews, doPay and
     * returnPayResult, so the extra must be present.
     */
    private RedEnvpModel redEnvp ;
    /**
     * Cleared by the first returnPayResult so the result is set only once, even though both
     * onKeyDown and onBackPressed call it.
     */
    private boolean canReturnResult = true ;
    /**
     * Blocks duplicate payment requests. It is cleared when a request starts and set again only on
     * error, so after a success further taps do nothing.
     */
    private boolean canPay = true ;

    @Override
    public StatisticReporter.FlagRankable getPageFlag() {
        return getPageType();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        // Injection fills apiService and store. apiService is used later, only by doPay.
        App.getAppComponent().inject(this);
        setTitleRes(R.string.crowd_pay_title);

        redEnvp = (RedEnvpModel) getIntent().getSerializableExtra("comm_key");
        initViews();
    }

    private void initViews() {
        unitText = getString(R.string.unit);
        itemAccount.setValue(DateUtils.formatPhone(User.getIns(this).getTel()));
        // Both rows go through formatText, so the balance string and the formatted order total are
        // each inserted into the unit pattern as its argument.
        itemBalance.setValue(formatText(redEnvp.getRevpAmount()));
        String payMoneyStr = DateUtils.formatMoney(redEnvp.getTotalOrderMoney());
        itemPaytypeRedEnvelope.setValue(formatText(payMoneyStr));
        itemPaytypeRedEnvelope.setCheckedDraw(getResources().getDrawable(R.drawable.pay_choose));
    }

    private String formatText(Object... args) {
        return String.format(unitText, args);
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_red_envp_pay;
    }

    /**
     * Pays only when the balance is at least the envelope amount. For example, "50"
     * minus "30" gives 20 and proceeds, while a smaller balance shows the balance hint. A non-numeric
     * string makes parseFloat throw NumberFormatException.
     */
    public void doPay(View view){
        if ((Float.parseFloat(redEnvp.getRevpAmount())-Float.parseFloat(redEnvp.getEnvelopeAmount()))>=0) {
            if (canPay) {
                canPay = false;
                // canPay is dropped before the request is sent, so a second tap during the call is
                // ignored.
                HashMap<String, Object> map = AppHelper.toMap(redEnvp);

                // The request runs on the IO scheduler and its callbacks return on the main
                // thread, where the views and flags are touched.
                apiService.payRedEnvelope(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResponseSubscriber<BaseResponse<Object>>(this) {
                            @Override
                            public void onSuccessedCall(BaseResponse<Object> data) {
                                onPaySuccess(data);
                            }

                            public void onPaySuccess(BaseResponse<Object> response) {
                                Bundle bundle = new Bundle() ;
                                // Marking the model paid makes a later returnPayResult send back
                                // the order id instead of a PayResult.
                                redEnvp.setPay(true);
                                bundle.putSerializable("orderId",redEnvp.getOrderId());
                                CrowdRedEnvpPayActivity.this.startActivity(SurroundPaySuccessActivity.class,bundle);
                            }
                        }
                        , new ErrorSubscriber(this){
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Re-enabled only here, after the base error handling, so the user
                                // can retry a failed payment.
                                canPay = true ;
                            }
                        });
            }
        } else {
            showToastRes(R.string.red_envelope_balance_hint);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            returnPayResult();
        }
        // The key is still passed to the base class, so back navigation goes ahead after the
        // result is set.
        return super.onKeyDown(keyCode, event);
    }
    private void returnPayResult() {
        if (canReturnResult){
            canReturnResult = false ;
            Intent i = new Intent();
            // Both branches use RESULT_OK. The caller tells them apart by which extra is present:
            // "orderId", or "pay_respond" holding a PayResult with result code "4000".
            if (redEnvp.isPay()) {
                i.putExtra("orderId",redEnvp.getOrderId());
                setResult(Activity.RESULT_OK, i);
            }else{
                PayResult payResult = new PayResult();
                payResult.setResultCode("4000");
                i.putExtra("pay_respond" , payResult);
                setResult(Activity.RESULT_OK, i);
            }
        }
    }

    @Override
    public void onBackPressed() {
        returnPayResult();
        super.onBackPressed();
    }

    @Override
    public String getPageTitle() {
        return "pay_record";
    }

    public Flag getPageType() {
        return Flag.PAGE_CROWD_PAYMENT;
    }
}
