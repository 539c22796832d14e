/*
 * Screen that moves money from the lottery balance into the wallet. onCreate injects the
 * ApiService2 and AppPreferences fields, then wires a record link, an amount watcher and the
 * balance request. The loaded LotteryInfo is state shared by the watcher and submitTransfer, which
 * both compare the typed amount against its remaining money. A valid click posts the transfer and,
 * on success, shows a dialog that either opens IncomeActivity or just closes the page; any failure
 * to load the balance closes the page.
 */
package com.torsano.oeshop.component.lottery.activity;

import android.content.DialogInterface;
import android.content.Intent;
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
import com.torsano.config.AppConfig;
import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ApiService2;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.component.lottery.BaseLotterActivity;
import com.torsano.oeshop.component.me.activity.IncomeActivity;
import com.torsano.oeshop.component.shop.activity.CommWebviewActivity;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.LotteryInfo;
import com.torsano.oeshop.models.WebviewEntity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 开奖钱包转入钱包页面
 */
public class TransferWalletActivity extends BaseLotterActivity {
    @BindView(R.id.et_lottery_amount)
    MoneyTextView mEtLotteryAmount;
    @BindView(R.id.et_transfer_amount)
    EditText mEtTransferAmount;
    @BindView(R.id.btn_transfer)
    Button mBtnTransfer;

    /**
     * TransferWalletActivityInjector writes these two fields directly, so they must stay
     * package-private and are only usable after onCreate's inject call.
     */
    ApiService2 apiService;
    AppPreferences userManager;
    /**
     * Null until the balance request succeeds with data; while it is null the watcher keeps the
     * transfer button disabled.
     */
    private LotteryInfo lotteryInfo;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_transfer_walltet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before loadLotteryInfo and before any record click, because both
        // read apiService or userManager.
        App.getAppComponent().inject(this);
        addRightText(R.string.seller_record, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebPage(getString(R.string.in_cash_record), "intoDetail.html?xid=");
            }
        });
        // The watcher is set up before loading, so the button starts disabled and is enabled only
        // once a valid amount and the balance both exist.
        initAmountWatcher();
        loadLotteryInfo();
    }

    private void initAmountWatcher() {
        mBtnTransfer.setEnabled(false);
        mEtTransferAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    mBtnTransfer.setEnabled(false);
                    return;
                }
                String text = s.toString().trim();
                int pointIndex = text.indexOf(".");
                String finalText = null;
                // A leading point gets a 0 inserted; that edit re-enters this callback with text
                // such as "0.5", so this pass stops without parsing.
                if (pointIndex == 0) {
                    // 以小数点开头时补 0
                    s.insert(0, "0");
                    return;
                } else if (pointIndex > 0 && pointIndex < text.length() - 1) {
                    String digitText = text.substring(pointIndex + 1, text.length());
                    // 最多保留两位小数
                    if (digitText.length() > 2) {
                        // Keeps the point plus two digits: for "12.345", pointIndex is 2, and
                        // substring(0, 5) gives "12.34".
                        finalText = text.substring(0, pointIndex + 3);
                    }
                }
                if (finalText != null) {
                    // setText fires this watcher again with the shortened text, and setSelection
                    // keeps the cursor at its end.
                    mEtTransferAmount.setText(finalText);
                    mEtTransferAmount.setSelection(finalText.length());
                }
                double amount = Double.parseDouble(finalText == null ? text : finalText);
                // Zero still enables the button here; submitTransfer rejects amounts of zero or
                // less with a toast.
                if (lotteryInfo == null || amount > lotteryInfo.getRemainMoney()) {
                    mBtnTransfer.setEnabled(false);
                } else {
                    mBtnTransfer.setEnabled(true);
                }
            }
        });
    }

    private void openWebPage(String title, String path) {
        WebviewEntity entity = new WebviewEntity();
        entity.setTitle(title);
        // The URL is the configured base, then the given path, then the user's xid, which lands
        // after the "xid=" key that the record path ends with.
        entity.setUrl(AppConfig.getAdActivityUrl() + path + this.userManager.getXid());
        Intent intent = new Intent(this, CommWebviewActivity.class);
        intent.putExtra("comm_key", entity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void loadLotteryInfo() {
        // The progress shown here is hidden in onCompletedCall.
        showProgress(false);
        apiService.getLotteryInfo(userManager.getXid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<LotteryInfo>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<LotteryInfo> response) {
                        lotteryInfo = response.getData();
                        // A success response with no data counts as a load failure, since amounts
                        // cannot be checked without a balance.
                        if (lotteryInfo == null) {
                            showToastRes(R.string.lottery_toast_load_message_failed);
                            finish();
                        } else {
                            showLotteryInfo();
                        }
                    }

                    @Override
                    public void onFailedCall(BaseResponse<LotteryInfo> response) {
                        super.onFailedCall(response);
                        // A failed response closes the page after the parent handler has run.
                        finish();
                    }

                    @Override
                    public void onCompletedCall(BaseResponse<LotteryInfo> response) {
                        hideProgressDialog();
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A thrown error also closes the page after the parent handler.
                        finish();
                    }
                });
    }

    private void showLotteryInfo() {
        // Sizes are set and the formatted balance assigned before applySpans runs on that text.
        mEtLotteryAmount.setTextSizes(16, 12);
        mEtLotteryAmount.setText(getString(R.string.lottery_format_money, lotteryInfo.getRemainMoney()));
        mEtLotteryAmount.applySpans();
    }

    @OnClick(R.id.btn_transfer)
    public void onClick(View v) {
        // The id check guards the only handler bound through @OnClick.
        if (v.getId() == R.id.btn_transfer) {
            submitTransfer();
        }
    }

    private void submitTransfer() {
        double transferAmount = 0;
        try {
            // If parsing fails, the amount stays 0 and falls into the error toast below.
            transferAmount = Double.parseDouble(mEtTransferAmount.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (transferAmount <= 0) {
            showToastRes(R.string.lottery_toast_transfer_money_error);
            return;
        } else if (transferAmount > lotteryInfo.getRemainMoney()) {
            showToastRes(R.string.lottery_toast_transfer_money_too_big);
            return;
        } else {
            // The dialog opened here is closed in onCompletedCall, after the parent's completion
            // handling.
            showProgressDialog();
            apiService.transferToWallet(userManager.getXid(), transferAmount)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AuthHttpAction<BaseResponse>(this) {
                        @Override
                        public void onSuccessedCall(BaseResponse response) {
                            showTransferSuccessDialog();
                        }

                        @Override
                        public void onFailedCall(BaseResponse response) {
                            super.onFailedCall(response);
                        }

                        @Override
                        public void onCompletedCall(BaseResponse response) {
                            super.onCompletedCall(response);
                            hideProgressDialog();
                        }
                    }, new ThrowableAction(this));
        }
    }

    private void showTransferSuccessDialog() {
        // The dialog cannot be cancelled, so the user must pick a button; both buttons leave this
        // page, one by way of IncomeActivity.
        new AlertDialog.Builder(this)
                .setMessage(R.string.lottery_dialog_transfer_successed)
                .setCancelable(false)
                .setPositiveButton(R.string.lottery_dialog_goto_wallet, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(IncomeActivity.class);
                        finish();
                    }
                })
                .setNegativeButton(R.string.name_close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .create()
                .show();
    }
}
