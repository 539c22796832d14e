/*
 * Lets the user enter a top-up amount, checks it, asks the wallet API for a recharge order and
 * opens the payment screen for that order. While the user types, the money field's watcher
 * rewrites the text to stay within the amount limits. A click on the recharge button checks the
 * range again before startRecharge sends the request. Once the request succeeds, showPayment
 * builds a PayOrderInfo and starts OEPayActivity with payRequestCode. The result code that comes
 * back is mapped to a toast and then to finishing, staying, or going to login.
 */
package com.torsano.oeshop.component.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.config.AppConfig;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oepay.OEPayActivity;
import com.torsano.oepay.core.PayOrderInfo;
import com.torsano.oepay.core.PayResult;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.WalletApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.me.adapter.RechargeAwardAdapter;
import com.torsano.oeshop.models.RechargeNo;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.request.RechargeParams;
import com.torsano.oeshop.session.UserSession;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RechargeActivity extends CommunityActivity {

    /**
     * Upper bound in yuan-style whole units, used for clamping while typing, for the click-time
     * range check and as the toast argument.
     */
    private final int maxMoney = 5000; // 最大充值5000
    private final int minMoney = 1;
    /**
     * Passed to startActivityForResult for the payment screen and matched again in
     * onActivityResult.
     */
    private final int payRequestCode = 101;
    @BindView(R.id.etMoney)
    EditText mEtMoney;
    @BindView(R.id.cbAgreement)
    CheckBox mCbAgreement;
    @BindView(R.id.tvAgreement)
    TextView mTvAgreement;
    @BindView(R.id.btnRecharge)
    Button mBtnRecharge;
    @BindView(R.id.lvRecharges)
    ListView mLvRecharges;

    private List<Object> rechargeAwards;

    /**
     * Limits the "over maximum" toast to one per second, because the watcher can send a message on
     * every keystroke. lastToastTime starts at 0, so the first message always shows.
     */
    private Handler maxMoneyHintHandler = new Handler() {
        long lastToastTime = 0;
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Example: two messages 500 ms apart show only one toast, while messages 1.5 s apart
            // show two.
            if (System.currentTimeMillis() - lastToastTime > 1 * 1000) {
                lastToastTime = System.currentTimeMillis();
                showToast(getString(R.string.me_hint_recharge_max_error, maxMoney));
            }
        }
    };

    @Override
    protected int resetFontScale() {
        return R.layout.activity_recharge;
    }

    @Inject
    WalletApi apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        initMoneyInput();
        initAwardList();
    }

    /**
     * The list holds two null entries, so the adapter reports two rows that carry no data objects.
     */
    private void initAwardList() {
        rechargeAwards = new ArrayList<>();
        rechargeAwards.add(null);
        rechargeAwards.add(null);
        RechargeAwardAdapter awardAdapter = new RechargeAwardAdapter(this, rechargeAwards);
        mLvRecharges.setAdapter(awardAdapter);
    }

    public void initMoneyInput() {
        mEtMoney.addTextChangedListener(new TextWatcher() {

            // Any setText below fires this watcher again with the rewritten value. That value
            // passes through unchanged, for example "5000" is not above 5000 and "1.5" has no
            // leading dot, so the recursion stops after one extra pass.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null) {
                    return;
                }
                String moneyStr = s.toString();
                // 不输入
                if (moneyStr.equals("")) {
                    return;
                }
                String inputStr = null;
                int dotIndex = moneyStr.indexOf(".");
                // A leading dot is checked before parsing, so ".5" becomes "1.5" rather than being
                // parsed as 0.5.
                if (dotIndex == 0) { // 以小数点开头
                    inputStr = "1"+moneyStr;
                } else if (Double.parseDouble(moneyStr) > maxMoney) {
                    maxMoneyHintHandler.sendEmptyMessage(0);
                    inputStr = maxMoney+"";
                } else if (dotIndex > 0 && dotIndex < moneyStr.length()-1) {
                    int changeMedium = moneyStr.substring(dotIndex+1, moneyStr.length()).length();
                    if (changeMedium > 2) {
                        inputStr = moneyStr.substring(0, dotIndex + 3);
                    }
                }
                if (inputStr != null) {
                    mEtMoney.setText(inputStr);
                    // setText resets the cursor, so it is moved back to the end to keep typing
                    // natural.
                    mEtMoney.setSelection(inputStr.length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * The trimmed text is parsed again here because the watcher can leave values below the
     * minimum. An empty field throws NumberFormatException, and "0.5" fails the range check; both
     * show the same range toast.
     */
    @OnClick({R.id.btnRecharge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnRecharge: {
                double rechargeMoney = 0.0f;
                try {
                    rechargeMoney = Double.parseDouble(mEtMoney.getText().toString().trim());
                } catch (NumberFormatException e) {
                    showToast(getString(R.string.me_hint_money_size_error, minMoney, maxMoney));
                    return;
                }
                if (rechargeMoney < minMoney || rechargeMoney > maxMoney) {
                    showToast(getString(R.string.me_hint_money_size_error, minMoney, maxMoney));
                    return;
                }
                startRecharge(rechargeMoney);
                break;
            }
        }
    }

    /**
     * Opens a blocking progress dialog, sends the amount with the stored user id and session
     * token, and runs the request on the io scheduler. Callbacks are delivered on the main thread
     * so they can touch views and start activities. Errors go to ThrowableAction.
     */
    private void startRecharge(double rechargeMoney) {
        ProgressDlgHelper.openDialog(this);
        RechargeParams rechargeParams = new RechargeParams(rechargeMoney, User.getIns(this).getUserId(), UserSession.getInstance(this).getToken());
        apiService.addRecharge(CommonUtil.objectToMap(rechargeParams))
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<RechargeNo>>(this) {

                    @Override
                    public void onCompletedCall(BaseResponse<RechargeNo> response) {
                        onRechargeCompleted(response);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<RechargeNo> res) {
                        showPayment(res);
                    }

                    // Fills the payment order from the logged-in User and the server's RechargeNo
                    // response. The charged total is the amount the server returned, not the text
                    // field. Numeric values are turned into strings by concatenation with "".
                    public void showPayment(BaseResponse<RechargeNo> res) {
                        PayOrderInfo payRequest = new PayOrderInfo();
                        User user = User.getIns(RechargeActivity.this);
                        payRequest.setAccount(user.getTel());
                        payRequest.setXid(user.getXid());
                        payRequest.setAreaId(UserSession.getInstance(RechargeActivity.this).getAreaId());
                        // The user id is passed into the pay-status field, exactly as this code
                        // does.
                        payRequest.setPayStatus(user.getUserId());
                        payRequest.setOrderName(res.getData().getOrderName());
                        payRequest.setOrderNo(res.getData().rechargeNo);
                        payRequest.setOrderId("0");
                        payRequest.setBusinessId(res.getData().getBusinessId());
                        payRequest.setUserPoints(""+user.getRankPoints());
                        payRequest.setOrderPoints("0");
                        payRequest.setRatio("0");
                        payRequest.setUserBalance(""+user.getUserMoney());
                        payRequest.setTotalOrderMoney(""+res.getData().getAmount());
                        payRequest.setRemark(AppConfig.getRootUrl());
                        //打开支付界面
                        Intent intent = new Intent();
                        intent.setClass(RechargeActivity.this, OEPayActivity.class);
                        intent.putExtra("pay_request", payRequest);
                        intent.putExtra("pay_type", 2);
                        // The payment result returns to onActivityResult under payRequestCode.
                        RechargeActivity.this.startActivityForResult(intent, payRequestCode);
                    }

                    public void onRechargeCompleted(BaseResponse<RechargeNo> response) {
                        super.onCompletedCall(response);
                        ProgressDlgHelper.closeDialog();
                    }

                }, new ThrowableAction(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the payment screen is handled; in that case data is read without a
        // null check.
        if (requestCode == payRequestCode && resultCode == RESULT_OK) {
            PayResult payRespond = (PayResult) data.getSerializableExtra("pay_respond");
            // "9000" and "8000" show different toasts but both return RESULT_OK and close this
            // screen. "330"/"4000" (cancel) and "6000" only toast and keep the screen open. "-1"
            // opens login and finishes. Any other code shows the failure toast.
            switch (payRespond.getResultCode()) {
                case "9000":
                    CommonUtil.showToast(RechargeActivity.this, getString(R.string.me_toast_payment_successed));
                    setResult(RESULT_OK);
                    finish();
                    break;
                case "330":
                case "4000":
                    CommonUtil.showToast(RechargeActivity.this, getString(R.string.me_toast_payment_cancel_payment));
                    break;
                case "8000":
                    CommonUtil.showToast(RechargeActivity.this, getString(R.string.me_toast_payment_validate));
                    setResult(RESULT_OK);
                    finish();
                    break;
                case "-1":
                    CommonUtil.showToast(RechargeActivity.this, getString(R.string.me_toast_authority_failed));
                    startActivity(LogonActivity.class);
                    finish();
                    break;
                case "6000":
                    CommonUtil.showToast(RechargeActivity.this, getString(R.string.me_order_toast_wx_logon_invalid));
                    break;
                default:
                    CommonUtil.showToast(RechargeActivity.this, getString(R.string.me_toast_payment_faied));
                    break;
            }
        }
    }
}
