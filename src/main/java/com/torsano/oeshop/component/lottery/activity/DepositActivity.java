/*
 * Withdrawal form for lottery winnings: on creation it injects dependencies, disables the submit
 * button and fetches the user's LotteryInfo, which supplies the minimum, maximum and remaining
 * amounts. A text watcher trims the typed amount to two decimals and enables the button only while
 * it lies between the minimum and the remaining money. Submitting rechecks the amount against all
 * three limits, requires an account and a real name, posts a DrawcashApplyRequest, and on success
 * lowers the locally stored balance and shows a dialog that closes the screen. A right-side text
 * action opens the withdrawal record list.
 */
package com.torsano.oeshop.component.lottery.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ApiService2;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.CheckEmoticonUtils;
import com.torsano.oeshop.component.lottery.BaseLotterActivity;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.CountInfo;
import com.torsano.oeshop.models.LotteryInfo;
import com.torsano.oeshop.models.request.DrawcashApplyRequest;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * @description 提现Activity
 */

public class DepositActivity extends BaseLotterActivity {

    /**
     * Filled by the inject call in onCreate and null before it.
     */
    @Inject
    ApiService2 apiService;

    /**
     * Provides the xid sent with both requests here, and the CountInfo whose balance is rewritten
     * after a successful withdrawal.
     */
    @Inject
    AppPreferences userStore;

    /**
     * Shows the remaining money, formatted and sized by showLotteryInfo.
     */
    @BindView(R.id.et_lottery_amount)
    MoneyTextView mEtLotteryAmount;

    /**
     * The watcher in initAmountInput reformats this field and gates mBtnDeposit; submitDeposit
     * parses it again on click.
     */
    @BindView(R.id.et_transfer_amount)
    EditText mEtTransferAmount;

    @BindView(R.id.et_ali_acount)
    EditText mEtAliAcount;

    @BindView(R.id.et_actual_name)
    EditText mEtActualName;

    @BindView(R.id.btn_deposit)
    Button mBtnDeposit;

    /**
     * Null until loadLotteryInfo succeeds; while it is null the watcher keeps the button disabled,
     * and a response without data closes the screen.
     */
    private LotteryInfo lotteryInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before loadLotteryInfo, which uses apiService and userStore.
        App.getAppComponent().inject(this);
        addRightText(R.string.seller_record, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(DepositListActivity.class);
            }
        });
        // Set up before the load starts, so the button is already disabled while lotteryInfo is
        // still null.
        initAmountInput();
        loadLotteryInfo();
    }

    private void initAmountInput() {
        mBtnDeposit.setEnabled(false);
        CheckEmoticonUtils.check(mEtActualName, this);
        mEtTransferAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input disables the button and skips parsing.
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    mBtnDeposit.setEnabled(false);
                } else {
                    String input = s.toString().trim();
                    int index = input.indexOf(".");
                    // A leading dot such as ".5" becomes "0.5"; the insert fires this watcher
                    // again, and that second pass validates the new text, so this pass returns.
                    if (index == 0) {
                        s.insert(0, "0");
                        return;
                    }

                    String formatted = null;
                    // Decimals are checked only when the dot is neither first nor last; e.g.
                    // "12.345" has index 2 and decimals "345", so formatted becomes substring(0,
                    // 5) = "12.34".
                    if (index > 0 && index < input.length() - 1) {
                        String decimals = input.substring(index + 1, input.length());
                        if (decimals.length() > 2) formatted = input.substring(0, index + 3);
                    }
                    if (formatted != null) {
                        // setText fires the watcher again with the trimmed text; setSelection puts
                        // the cursor back at the end.
                        mEtTransferAmount.setText(formatted);
                        mEtTransferAmount.setSelection(formatted.length());
                    }
                    // Parsing uses the trimmed value when one was made, otherwise the raw input.
                    formatted = formatted != null ? formatted : input;
                    double amount = Double.parseDouble(formatted);
                    // Enabled only for drawcashMinMoney <= amount <= remainMoney; e.g. with min 10
                    // and remain 50, "5" disables, "20" enables and "60" disables. The maximum
                    // limit is left to submitDeposit.
                    if (lotteryInfo == null || amount < lotteryInfo.getDrawcashMinMoney()
                            || amount > lotteryInfo.getRemainMoney()) {
                        mBtnDeposit.setEnabled(false);
                    } else {
                        mBtnDeposit.setEnabled(true);
                    }
                }
            }
        });
    }

    private void loadLotteryInfo() {
        // Non-blocking progress; handleCompleted closes it through hideProgressDialog.
        showProgress(false);
        // The request runs on the io scheduler and results arrive on the main thread, since the
        // handlers touch views.
        apiService.getLotteryInfo(this.userStore.getXid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<LotteryInfo>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<LotteryInfo> response) {
                        handleLotteryInfo(response);
                    }

                    @Override
                    public void onCompletedCall(BaseResponse<LotteryInfo> response) {
                        handleCompleted(response);
                    }

                    @Override
                    public void onFailedCall(BaseResponse<LotteryInfo> response) {
                        handleFailed(response);
                    }

                    // A success without data counts as a load failure: a toast is shown and the
                    // screen closes, because the form cannot be checked without the limits.
                    public void handleLotteryInfo(BaseResponse<LotteryInfo> response) {
                        lotteryInfo = response.getData();
                        if (lotteryInfo == null) {
                            showToastRes(R.string.lottery_toast_load_message_failed);
                            finish();
                        } else {
                            showLotteryInfo();
                        }
                    }

                    // The base AuthHttpAction handles the failure first, then the screen closes.
                    public void handleFailed(BaseResponse<LotteryInfo> response) {
                        super.onFailedCall(response);
                        finish();
                    }

                    public void handleCompleted(BaseResponse<LotteryInfo> response) {
                        hideProgressDialog();
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        // Stream errors also close the screen after the base ThrowableAction
                        // handling.
                        super.onError(throwable);
                        finish();
                    }
                });
    }

    private void showLotteryInfo() {
        // The hint shows the minimum and maximum, and the lottery amount view shows the remaining
        // money.
        String money = getString(R.string.lottery_hint_deposit_amount, lotteryInfo.getDrawcashMinMoney(), lotteryInfo.getDrawcashMaxMoney());
        mEtTransferAmount.setHint(money);
        mEtLotteryAmount.setTextSizes(16, 12);
        mEtLotteryAmount.setText(getString(R.string.lottery_format_money, lotteryInfo.getRemainMoney()));
        mEtLotteryAmount.applySpans();
    }

    @OnClick(R.id.btn_deposit)
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == R.id.btn_deposit) {
            submitDeposit();
        }
    }

    private void submitDeposit() {

        // 提现金额
        double amount = 0;
        try {
            // A parse failure leaves amount at 0, which then fails the minimum check unless the
            // minimum is 0 or less.
            amount = Double.parseDouble(mEtTransferAmount.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Checks run in the order minimum, remaining, maximum, so only the first broken limit is
        // reported; e.g. with min 10, remain 50 and max 30, an amount of 40 passes the remaining
        // check but fails the maximum.
        if (amount < lotteryInfo.getDrawcashMinMoney()) {
            showToast(getString(R.string.lottery_toast_deposit_too_less, lotteryInfo.getDrawcashMinMoney()));
            return;
        }
        if (amount > lotteryInfo.getRemainMoney()) {
            showToast(getString(R.string.lottery_toast_deposit_money_too_big, lotteryInfo.getRemainMoney() + ""));
            return;
        }
        if (amount > lotteryInfo.getDrawcashMaxMoney()) {
            showToast(getString(R.string.lottery_toast_deposit_limit, lotteryInfo.getDrawcashMaxMoney()));
            return;
        }

        // 支付宝账号
        String account = mEtAliAcount.getText().toString().trim();
        // Account and name are trimmed, so whitespace-only input counts as empty.
        if (TextUtils.isEmpty(account)) {
            showToastRes(R.string.lottery_toast_ali_acount_empty);
            return;
        }

        // 用户姓名
        String actualName = mEtActualName.getText().toString().trim();
        if (TextUtils.isEmpty(actualName)) {
            // The name hint string serves as the empty-name toast.
            showToastRes(R.string.lottery_hint_actual_name);
            return;
        }

        showProgressDialog();
        DrawcashApplyRequest request = new DrawcashApplyRequest(this.userStore.getXid(), amount, account, actualName);
        // amount is reassigned inside the try block, so a final copy is needed for the anonymous
        // callback to read it.
        final double finalAmount = amount;
        apiService.applyDrawcash(CommonUtil.objectToMap(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse>(this) {

                    @Override
                    public void onSuccessedCall(BaseResponse response) {
                        handleSuccess(response);
                    }

                    @Override
                    public void onCompletedCall(BaseResponse response) {
                        handleCompleted(response);
                    }

                    public void handleSuccess(BaseResponse response) {
                        showSuccessDialog();

                        // 提现成功后，自动修改本地可用余额
                        CountInfo countInfo = userStore.getCountInfo();
                        // New balance = remaining money from the initial load minus the withdrawn
                        // amount, e.g. 50 − 20 = 30; the stored CountInfo's old balance is not
                        // used.
                        countInfo.setBalance(lotteryInfo.getRemainMoney() - finalAmount);
                        userStore.setCountInfo(countInfo);
                    }

                    // Closes the progress dialog opened before the request.
                    public void handleCompleted(BaseResponse response) {
                        hideProgressDialog();
                    }
                }, new ThrowableAction(this));
    }

    private void showSuccessDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.lottery_dialog_deposit_successed)
                .setCancelable(false)
                .setPositiveButton(R.string.name_close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).create().show();
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_deposit;
    }
}
