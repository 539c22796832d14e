/*
 * Runs a checkout screen that takes a serialized order from its launching intent and lets the user
 * cover the order total with points, account balance, or an external channel (Alipay app or wap,
 * WeChat, UnionPay, or a life-payment web page). initViews computes the default split: points are
 * tried first, then balance, and whatever is left goes to an external channel with Alipay
 * preselected. Each click on an item rewrites shared state: the enoughByInner flag, the formatted
 * pointsValue and balanceValue strings, and the checked marks. updateAmounts then recomputes the
 * remaining amount from that state. doPay reads the same state to pick one path and sends
 * buildPayParams to the order URL; channel callbacks report back through finishWithResult, where
 * only code 9000 counts as success.
 */
package com.torsano.oepay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.reflect.TypeToken;
import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.lib.util.ByteUtils;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oepay.channel.alipay.AlipayResultParser;
import com.torsano.oepay.core.PayOrderInfo;
import com.torsano.oepay.core.PayResult;
import com.torsano.oepay.core.net.ApiException;
import com.torsano.oepay.core.net.OrderRequest;
import com.torsano.oepay.core.net.ResponseCallback;
import com.torsano.oepay.core.net.ResultCallback;
import com.torsano.oepay.core.model.ResultBean;
import com.torsano.oepay.core.pay.PayRequest;
import com.torsano.oepay.core.pay.PayType;
import com.torsano.oepay.model.ALiResponse;
import com.torsano.oepay.model.InnerResponse;
import com.torsano.oepay.model.LifePayResponse;
import com.torsano.oepay.model.UnionResponse;
import com.torsano.oepay.widget.PayItem;
import com.torsano.statistics.reporting.StatisticReporter;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Expects the intent extras pay_request (a PayOrderInfo), net_ip, is_show_life and pay_type; a
 * request that fails validateRequest makes onCreate throw before any layout is set.
 */
public class OEPayActivity extends Activity {

    /**
     * Validated once in onCreate. Its getRemark() value is the server URL for every order request,
     * and its points, balance and ratio strings drive all amount calculations.
     */
    private PayOrderInfo payRequest;//支付请求内容
    /**
     * Sent as clientIp; when empty, the life-payment item stays hidden whatever showLife says.
     */
    private String netIp;
    /**
     * From is_show_life, default false; the life item needs both this and a non-empty netIp.
     */
    private boolean showLife;
    /**
     * PAY_TYPE_BALANCE or PAY_TYPE_RECHARGE, defaulting to balance when the extra is absent; it
     * only changes titles, button text and the amount view in applyPayType.
     */
    private int payType;

    private MoneyTextView payValueView;
    private PayItem aliItem, wxItem, unionItem, lifeItem, thirdItem,aliWapItem;
    private PayItem pointsItem, balanceItem;
    private TextView titleView, payTypeText, thirdTitleView;
    private MoneyTextView totalView;
    private TextView payTypeView;
    private Button payButton;

    /**
     * orderTotal stays the full order amount after initViews; payableAmount is the part left for
     * the external channel and is recomputed in updateAmounts as orderTotal minus the selected
     * deductions.
     */
    private BigDecimal orderTotal = BigDecimal.ZERO, payableAmount = BigDecimal.ZERO;
    /**
     * pointsDeduction is the yuan value of the usable points capped at orderTotal,
     * balanceDeduction is the balance capped at orderTotal, and pointsUsable is the smaller of the
     * order's points and the user's points.
     */
    private BigDecimal pointsDeduction = BigDecimal.ZERO, balanceAvailable = BigDecimal.ZERO, balanceDeduction = BigDecimal.ZERO, pointsUsable = BigDecimal.ZERO;

    // 用户可用的内部账户(积分+余额) 支付能否支付完成
    private boolean enoughByInner, paying = false;
    /**
     * unitText is the format pattern used by formatMoney and yuanText is the suffix parseAmount
     * strips; both are loaded at the top of initViews, so neither helper works before that point.
     */
    private String unitText, yuanText;
    private final String resultCode = "00";

    /**
     * Formatted yuan amounts currently deducted by points and by balance. A null or empty value
     * counts as zero in parseAmount, and sumDeductions and buildPayParams read them back only
     * while the matching item is enabled and checked.
     */
    String pointsValue;
    String balanceValue;

    public String getPointsValue() {
        return pointsValue;
    }

    public void setPointsValue(String pointsValue) {
        this.pointsValue = pointsValue;
    }

    public String getBalanceValue() {
        return balanceValue;
    }

    public void setBalanceValue(String balanceValue) {
        this.balanceValue = balanceValue;
    }

    /**
     * Order matters: extras are read and validated before the layout, initViews needs both
     * payRequest and the inflated views, and applyPayType runs last because it writes to views
     * that initViews looked up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disableFontScale();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        readIntentExtras(getIntent());
        setContentView(R.layout.activity_pay);
        initViews();
        applyPayType(payType);
    }

    /**
     * Only the two known values change the UI; any other payType keeps the layout's defaults.
     */
    public void applyPayType(int payType) {
        if (payType == PAY_TYPE_BALANCE) {
            titleView.setText(R.string.title_paymetn_center);
            payTypeView.setText(R.string.title_payment_online_total);
            thirdTitleView.setText(R.string.hint_paytype_third);
            payButton.setText(R.string.payment);
        } else if (payType == PAY_TYPE_RECHARGE) {
            titleView.setText(R.string.title_charge_online_center);
            payTypeView.setText(R.string.title_charge);
            // In recharge mode the remaining-amount view is hidden, though the item listeners
            // still read and write its text.
            payValueView.setVisibility(View.GONE);
            thirdTitleView.setText(R.string.hint_type_charge);
            payButton.setText(R.string.charge);
        }
    }

    private void readIntentExtras(Intent intent) {
        this.payRequest = (PayOrderInfo) intent.getSerializableExtra("pay_request");
        this.netIp = intent.getStringExtra("net_ip");
        this.showLife = intent.getBooleanExtra("is_show_life", false);
        this.payType = intent.getIntExtra("pay_type", PAY_TYPE_BALANCE);
        // Runs inside onCreate, so a missing or incomplete pay_request aborts the activity with
        // IllegalArgumentException.
        validateRequest();
    }

    /**
     * 检查支付请求合法性
     *
     * @throws IllegalArgumentException
     */
    private void validateRequest() throws IllegalArgumentException {
        // Checks stop at the first empty field, so the exception names only that one. businessId,
        // ratio, areaName and orderName are not checked here.
        if (null == payRequest)
            throw new IllegalArgumentException("支付请求不充许为空!");
        Log.d("EPay", payRequest.toString());
        if (TextUtils.isEmpty(payRequest.getXid())) {
            throw new IllegalArgumentException("XID 不充许为空!");
        }
        // getRemark() carries the API URL that startPayment and startPaymentWithCallback post to,
        // hence the message.
        if (TextUtils.isEmpty(payRequest.getRemark())) {
            throw new IllegalArgumentException("Api Url不充许为空!");
        }
        if (TextUtils.isEmpty(payRequest.getAccount())) {
            throw new IllegalArgumentException("帐号不充许为空!");
        }
        if (TextUtils.isEmpty(payRequest.getOrderNo())) {
            throw new IllegalArgumentException("外部订单不充许为空!");
        }
        if (TextUtils.isEmpty(payRequest.getOrderId())) {
            throw new IllegalArgumentException("内部订单不充许为空!");
        }

        if (TextUtils.isEmpty(payRequest.getAreaId())) {
            throw new IllegalArgumentException("小区ID不充许为空!");
        }
        if (TextUtils.isEmpty(payRequest.getTotalOrderMoney())) {
            throw new IllegalArgumentException("订单金额不充许为空!");
        }
        if (TextUtils.isEmpty(payRequest.getUserBalance())) {
            throw new IllegalArgumentException("用户余额不充许为空!");
        }
        if (TextUtils.isEmpty(payRequest.getOrderPoints())) {
            throw new IllegalArgumentException("订单积分不充许为空!");
        }
        if (TextUtils.isEmpty(payRequest.getUserPoints())) {
            throw new IllegalArgumentException("用户积分不充许为空!");
        }
    }

    /**
     * Builds the screen and the initial split. Views are looked up first, then amounts are parsed.
     * Points and balance are set up in that order so points get the first chance to cover the
     * whole order, and setupThirdPartyItem runs last because it reads the flags those two set.
     */
    private void initViews() {
        unitText = getString(R.string.unit);
        yuanText = getString(R.string.yuan);
        // 支付方式
        aliWapItem = (PayItem) findViewById(R.id.item_paytype_aliwap);
        aliItem = (PayItem) findViewById(R.id.item_paytype_ali);
        unionItem = (PayItem) findViewById(R.id.item_paytype_union);
        wxItem = (PayItem) findViewById(R.id.item_paytype_wx);
        totalView = (MoneyTextView) findViewById(R.id.tv_pay_online_total);
        titleView = (TextView) findViewById(R.id.tv_title);
        payTypeView = (TextView) findViewById(R.id.tv_pay_type);
        payButton = (Button) findViewById(R.id.btn_pay);
        thirdTitleView = (TextView) findViewById(R.id.tv_third_title);
        // UnionPay is hidden here and nothing in this class shows it again, yet
        // setThirdPartyEnabled and the other listeners still update its state.
        unionItem.setVisibility(View.GONE);
        // The four channel listeners share one pattern. They ignore clicks while the amount text
        // is empty and drop any internal deductions when the amount shown is zero. Each then marks
        // its own channel and clears the other three. lifeItem is assigned further down, but these
        // listeners only run on a click, after initViews has finished.
        unionItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = payValueView.getText().toString();
                if (TextUtils.isEmpty(value))
                    return;
                // A zero amount means points or balance cover the order; choosing a channel then
                // discards those deductions through clearSelection, so the external channel pays
                // the full orderTotal.
                if (value.equals("0元")) {
                    clearSelection();
                }
                unionItem.setCheckedDraw(getResources().getDrawable(R.drawable.pay_choose));
                unionItem.setChecked(true);

                wxItem.setCheckedDraw(null);
                wxItem.setChecked(false);
                aliItem.setCheckedDraw(null);
                aliItem.setChecked(false);
                lifeItem.setCheckedDraw(null);
                lifeItem.setChecked(false);
            }
        });
        wxItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = payValueView.getText().toString();
                if (TextUtils.isEmpty(value))
                    return;
                if (value.equals("0元")) {
                    clearSelection();
                }
                wxItem.setCheckedDraw(getResources().getDrawable(R.drawable.pay_choose));
                wxItem.setChecked(true);

                unionItem.setCheckedDraw(null);
                unionItem.setChecked(false);
                aliItem.setCheckedDraw(null);
                aliItem.setChecked(false);
                lifeItem.setCheckedDraw(null);
                lifeItem.setChecked(false);
            }
        });
        aliItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = payValueView.getText().toString();
                if (TextUtils.isEmpty(value))
                    return;
                if (value.equals("0元")) {
                    clearSelection();
                }
                aliItem.setCheckedDraw(getResources().getDrawable(R.drawable.pay_choose));
                aliItem.setChecked(true);

                unionItem.setCheckedDraw(null);
                unionItem.setChecked(false);
                wxItem.setCheckedDraw(null);
                wxItem.setChecked(false);
                lifeItem.setCheckedDraw(null);
                lifeItem.setChecked(false);
            }
        });
        // Visible only with both a client IP and the is_show_life flag.
        lifeItem = (PayItem) findViewById(R.id.item_paytype_life);
        if (TextUtils.isEmpty(netIp) || !showLife)
            lifeItem.setVisibility(View.GONE);
        else
            lifeItem.setVisibility(View.VISIBLE);

        lifeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = payValueView.getText().toString();
                if (TextUtils.isEmpty(value))
                    return;
                if (value.equals("0元")) {
                    clearSelection();
                }
                lifeItem.setCheckedDraw(getResources().getDrawable(R.drawable.pay_choose));
                lifeItem.setChecked(true);

                unionItem.setCheckedDraw(null);
                unionItem.setChecked(false);
                wxItem.setCheckedDraw(null);
                wxItem.setChecked(false);
                aliItem.setCheckedDraw(null);
                aliItem.setChecked(false);
            }
        });
        thirdItem = (PayItem) findViewById(R.id.item_paytype_third);
        pointsItem = (PayItem) findViewById(R.id.item_paytype_points);
        balanceItem = (PayItem) findViewById(R.id.item_paytype_balance);
        payValueView = (MoneyTextView) findViewById(R.id.pay_value);
        payValueView.setText("");
        payValueView.setTextSizes(16, 12);

        // Both start at the full order amount; payableAmount is later reduced by updateAmounts
        // once deductions are selected.
        orderTotal = payableAmount = parseAmount(payRequest.getTotalOrderMoney());
        balanceAvailable = parseAmount(payRequest.getUserBalance());

        totalView.setTextSizes(15, 10);
        totalView.setText(formatMoney(payableAmount));
        totalView.applySpans();

        payTypeText = (TextView) findViewById(R.id.pay_teype_text);
        // 用户支付信息
        PayItem item_account = (PayItem) findViewById(R.id.item_account);
        PayItem item_balance = (PayItem) findViewById(R.id.item_balance);
        PayItem item_inter = (PayItem) findViewById(R.id.item_inter);
        item_account.setValue(maskAccount(payRequest.getAccount()));
        item_balance.setValue(formatMoney(balanceAvailable));
        item_inter.setValue(payRequest.getUserPoints());
        /**
         * 可用余额与可用积分
         */
        Spanned msg = Html.fromHtml("<small><font color= '#e7e7e7'>(可用 </font><font color= '#ea3e25'>"
                + formatMoney(balanceAvailable) + "</font><font color= '#e7e7e7'>)</font></small>");
        balanceItem.setValue(msg);
        String inter = payRequest.getUserPoints();
        // A points string of exactly 0 is drawn in the same grey as the brackets and any other
        // value in red; the text is placed as given, not parsed.
        final Spanned inter_spanned = Html
                .fromHtml("<small><font color= '#e7e7e7'>(可用 </font>"
                        + ("0".equals(inter) ? "<font color= '#e7e7e7'>" : "<font color= '#ea3e25'>")
                        + inter + "分</font><font color= '#e7e7e7'>)</font></small>");
        pointsItem.setValue(inter_spanned);
        /**
         * 是否支持混合支付，如支持设置支付项是否可点击，如不支持隐藏
         */
        String businessId = payRequest.getBusinessId();
        // businessId 50 turns off points and balance entirely: both items are hidden and disabled,
        // the full amount is shown as payable and Alipay is preselected. The setup methods are
        // skipped, so pointsDisabled and balanceDisabled keep their false defaults, and
        // setupThirdPartyItem detects this case through isEnabled instead.
        if (!TextUtils.isEmpty(businessId) && businessId.equals("50")) {//混合支付不可用
            pointsItem.setEnabled(false);
            balanceItem.setEnabled(false);
            pointsItem.setVisibility(View.GONE);
            balanceItem.setVisibility(View.GONE);
            payTypeText.setVisibility(View.GONE);
            payValueView.setText(formatMoney(payableAmount));
            payValueView.applySpans();

            aliItem.setCheckedDraw(getResources().getDrawable(R.drawable.pay_choose));
            aliItem.setChecked(true);
        } else {
            pointsItem.setVisibility(View.VISIBLE);
            balanceItem.setVisibility(View.VISIBLE);
            payTypeText.setVisibility(View.VISIBLE);

            // Points first, then balance. Each preselects itself only while enoughByInner is still
            // false, so when points alone cover the order the balance is left unselected.
            setupPointsItem();
            setupBalanceItem();
        }
        setupThirdPartyItem();

    }

    /**
     * Undoes every internal deduction and shows the full orderTotal as payable. The value strings
     * are cleared and both items end unchecked, so sumDeductions yields zero afterwards;
     * payableAmount itself is not reset here.
     */
    private void clearSelection() {
        enoughByInner = false;
        setPointsValue("");
        pointsItem.setCheckedDraw(null);
        setBalanceValue("");
        balanceItem.setCheckedDraw(null);
        payValueView.setText(formatMoney(orderTotal));

        // toggle() flips the state, so it is called only on a checked item to make sure the item
        // ends up unchecked.
        if (balanceItem.isChecked()) {
            balanceItem.toggle();
        }
        if (pointsItem.isChecked()) {
            pointsItem.toggle();
        }
    }

    /**
     * Enables points only when both the order's points and the user's points are positive, then
     * preselects them if they alone cover the order. Example with ratio 100, order 5.00, order
     * points 1000 and user points 800: the 800.00 usable points convert to 8.00, which is capped
     * to 5.00. That equals orderTotal, so points are checked with value 5.00 and enoughByInner
     * becomes true.
     */
    private void setupPointsItem() {
        BigDecimal userPoints = parseAmount(payRequest.getUserPoints());
        BigDecimal orderPoints = parseAmount(payRequest.getOrderPoints());
        // compareTo == 1 means strictly greater than zero; parseAmount has already rounded both
        // point strings to two decimals.
        if (orderPoints.compareTo(BigDecimal.ZERO) == 1
                && userPoints.compareTo(BigDecimal.ZERO) == 1) {
            pointsDisabled = false;
            // 是否支持积分抵扣
            pointsItem.setEnabled(true);
            pointsItem.setTextColor(true);

            // 是否默认选择积分抵扣
            pointsUsable = orderPoints.min(userPoints);
            // The cap keeps the deduction from exceeding the order; toYuan divides the points by
            // the exchange ratio.
            pointsDeduction = toYuan(pointsUsable).min(orderTotal);
            // Only a full cover preselects points; unlike balance, a partial points amount is not
            // preselected.
            if (!enoughByInner && -1 != pointsDeduction.compareTo(orderTotal)) {
                enoughByInner = true;// 积分能支持消费
                Log.d("EPay", "convertPoints isEnoughByInner!");
                pointsItem.setChecked(true);
                setPointsValue(formatMoney(pointsDeduction));
                pointsItem.setCheckedDraw(getResources().getDrawable(R.drawable.pay_choose));
            }

            pointsItem.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // 检查余额是否够
                    pointsItem.toggle();
                    // The click toggles first, so this branch handles a fresh selection.
                    if (pointsItem.isChecked()) {
                        // sum counts the balance deduction plus any points value still stored. The
                        // points value is emptied whenever points are unchecked, so here it is
                        // usually just the balance part.
                        BigDecimal sum = sumDeductions();
                        // If the other deductions already reach the order total, points are
                        // refused with an alert and unchecked again.
                        if (-1 != sum.compareTo(orderTotal)) {
                            Log.d("EPay", "pointsPayItem->inner isEnoughByInner!");
                            showAlert(getString(R.string.hint_enough_money));
                            pointsItem.setChecked(false);
                            pointsItem.setCheckedDraw(null);
                        } else {
                            pointsItem.setCheckedDraw(getResources().getDrawable(R.drawable.pay_choose));
                            // Points fill only the gap when together they would exceed the order.
                            // Example: order 10.00, balance 6.00 selected, pointsDeduction 5.00
                            // gives 11.00, which reaches 10.00, so the points value becomes 10.00
                            // - 6.00 = 4.00. With balance 3.00 instead, 8.00 stays below 10.00 and
                            // the full 5.00 is used.
                            if (-1 != sum.add(pointsDeduction).compareTo(orderTotal)) {
                                Log.d("EPay", "pointsPayItem->pab isEnoughByInner!");
                                setPointsValue(formatMoney(orderTotal.subtract(sum)));
                            } else {
                                setPointsValue(formatMoney(pointsDeduction));
                            }
                        }
                    } else {
                        // Unchecking always drops the full-cover flag; updateAmounts below
                        // recomputes it from what is still selected.
                        enoughByInner = false;
                        setPointsValue("");
                        pointsItem.setCheckedDraw(null);
                    }
                    // Recomputes enoughByInner, the remaining payable amount and the external
                    // channel marks from the new selection.
                    updateAmounts();

                }
            });
        } else {
            pointsDisabled = true;
            pointsItem.setEnabled(false);
            pointsItem.setTextColor(false);
        }
    }

    /**
     * Preselects Alipay for whatever the internal items leave. The amount shown is orderTotal
     * minus balanceDeduction when balance is checked, otherwise the current payableAmount. WeChat
     * and UnionPay are cleared, but the life item is left as it is.
     */
    private void selectDefaultPayType() {

        if (balanceItem.isChecked()) {
            payValueView.setText(formatMoney(orderTotal.subtract(balanceDeduction)));
        } else {
            payValueView.setText(formatMoney(payableAmount));
        }
        payValueView.applySpans();
        aliItem.setCheckedDraw(getResources().getDrawable(R.drawable.pay_choose));
        aliItem.setChecked(true);

        wxItem.setCheckedDraw(null);
        wxItem.setChecked(false);
        unionItem.setCheckedDraw(null);
        unionItem.setChecked(false);
    }

    /**
     * Set by setupBalanceItem; together with pointsDisabled it tells setupThirdPartyItem that only
     * external channels remain.
     */
    private boolean balanceDisabled = false;

    /**
     * Enables balance only when it is above zero. It then preselects the balance either as a full
     * cover or, when points have not covered the order, as a partial deduction. Example: balance
     * 3.00 and order 10.00 give a balanceDeduction of 3.00, below the total. Balance is checked
     * with value 3.00, enoughByInner stays false, and selectDefaultPayType later shows 7.00 to pay
     * by Alipay.
     */
    private void setupBalanceItem() {
        // 1 != compareTo means a zero or negative balance, which disables the item.
        if (1 != balanceAvailable.compareTo(BigDecimal.ZERO)) {
            balanceItem.setEnabled(false);
            balanceItem.setTextColor(false);
            balanceDisabled = true;
        } else {
            balanceDisabled = false;
            balanceItem.setEnabled(true);
            balanceItem.setTextColor(true);

            // 首先默认选择余额支付
            balanceDeduction = balanceAvailable.min(orderTotal);
            // Full cover: a balance of 40.00 against an order of 25.00 is capped to 25.00, which
            // reaches the total, so the payable amount shown becomes zero.
            if (!enoughByInner && -1 != balanceDeduction.compareTo(orderTotal)) {

                enoughByInner = true;// 余额能支持消费
                Log.d("EPay", "maxBalance isEnoughByInner!");
                balanceItem.setChecked(true);
                // R.string.unit is filled with 0, the same zero text updateAmounts writes when the
                // order is covered.
                payValueView.setText(getString(R.string.unit, "0"));
                payValueView.applySpans();
                setBalanceValue(formatMoney(balanceDeduction));
                balanceItem.setCheckedDraw(getResources().getDrawable(R.drawable.pay_choose));
            } else if (!enoughByInner && balanceDeduction.compareTo(BigDecimal.ZERO) > 0) {
                // Partial cover is preselected only when points did not already cover the order;
                // an orderTotal of zero would have taken the full-cover branch above.
                balanceItem.setChecked(true);
                setBalanceValue(formatMoney(balanceDeduction));
                balanceItem.setCheckedDraw(getResources().getDrawable(R.drawable.pay_choose));
            }

            balanceItem.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // 检查余额是否够
                    balanceItem.toggle();
                    // Same rules as the points listener with the roles swapped. Example: order
                    // 10.00, points 4.00 selected, balanceDeduction 8.00 gives 12.00, which
                    // reaches 10.00, so the balance value becomes 6.00.
                    if (balanceItem.isChecked()) {
                        BigDecimal sum = sumDeductions();
                        if (-1 != sum.compareTo(orderTotal)) {
                            Log.d("EPay", "balancePayItem->inner isEnoughByInner!");
                            showAlert(getString(R.string.hint_enough_money));
                            balanceItem.setChecked(false);
                            balanceItem.setCheckedDraw(null);
                        } else {
                            balanceItem.setCheckedDraw(getResources().getDrawable(R.drawable.pay_choose));
                            if (-1 != sum.add(balanceDeduction).compareTo(orderTotal)) {
                                Log.d("EPay", "balancePayItem->pab isEnoughByInner!");
                                setBalanceValue(formatMoney(orderTotal.subtract(sum)));
                            } else {
                                setBalanceValue(formatMoney(balanceDeduction));
                            }
                        }
                    } else {
                        // Unchecking clears the flag and the stored value, so sumDeductions no
                        // longer counts the balance.
                        enoughByInner = false;
                        setBalanceValue("");
                        balanceItem.setCheckedDraw(null);
                    }
                    updateAmounts();

                }
            });
        }
    }

    /**
     * Set by setupPointsItem when the order or the user has no points to use.
     */
    private boolean pointsDisabled = false;

    /**
     * 设置第三方支付是否可用
     */
    private void setupThirdPartyItem() {
        // When both internal items are disabled, the whole order goes to the external channel with
        // Alipay preselected.
        if (pointsDisabled && balanceDisabled) { // 积分与余额都不可用
            payValueView.setText(formatMoney(payableAmount));
            payValueView.applySpans();
            aliItem.setCheckedDraw(getResources().getDrawable(R.drawable.pay_choose));
            aliItem.setChecked(true);
        }
        // Without a full internal cover, the default Alipay selection and the remaining amount are
        // applied.
        if (!enoughByInner) { // 默认不支持消费则恢复默认状态
            selectDefaultPayType();
        }

        /* 第三方支付控件是可选 */
        thirdItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With only external channels available, the third-party item cannot be turned
                // off, so clicks are ignored.
                if (onlyThird) {
                    Log.d("EPay", "onlyThird!");
                    return;
                }

                // After the toggle, selecting the external group is refused while points and
                // balance already cover the order; otherwise the channel items are enabled.
                // Unchecking disables them, and isItemSelected then treats Alipay, Alipay wap,
                // WeChat and UnionPay as unselected in doPay.
                thirdItem.toggle();
                if (thirdItem.isChecked()) {
                    BigDecimal sum = sumDeductions();
                    if (-1 != sum.compareTo(orderTotal)) {
                        showAlert(getString(R.string.hint_enough_money));
                        thirdItem.setCheckedDraw(null);
                        setThirdPartyEnabled(false);
                    } else {
                        thirdItem.setCheckedDraw(getResources().getDrawable(R.drawable.pay_choose));
                        setThirdPartyEnabled(true);
                    }
                } else {
                    setThirdPartyEnabled(false);
                    thirdItem.setCheckedDraw(null);
                }
            }
        });
        // Without a full internal cover, the third-party item shows the full order total.
        if (!enoughByInner)
            thirdItem.setValue(formatMoney(orderTotal));
        // Checks isEnabled rather than the disabled flags, so the businessId 50 case, where both
        // setup methods were skipped, also lands here.
        if (!pointsItem.isEnabled() && !balanceItem.isEnabled()) {
            onlyThird = true; // 只有第三方支持
            setThirdPartyEnabled(true);
            thirdItem.setValue(formatMoney(orderTotal));
        }
    }

    /**
     * True when neither points nor balance can be used; the third-party item then stays checked
     * and ignores clicks.
     */
    private boolean onlyThird;

    /**
     * 第三方支付是否可用
     *
     * @param enable
     */
    private void setThirdPartyEnabled(boolean enable) {
        // thirdItem's checked state mirrors enable. The life item's enabled state is not changed
        // here, and on disable the Alipay wap and life items keep their check drawables.
        thirdItem.setChecked(enable);
        aliItem.setEnabled(enable);
        aliWapItem.setEnabled(enable);
        wxItem.setEnabled(enable);
        unionItem.setEnabled(enable);
        if (!enable) { // 第三方支付禁用时需要清空默认选择的图标
            thirdItem.setCheckedDraw(null);
            aliItem.setCheckedDraw(null);
            wxItem.setCheckedDraw(null);
            unionItem.setCheckedDraw(null);
        }
    }

    /**
     * 当前指定的支付方式是否被选择
     *
     * @param item
     * @return 是否可用且已选择
     */
    private boolean isItemSelected(View item) {
        // A disabled item counts as unselected even when checked, which is how
        // setThirdPartyEnabled(false) removes channels from doPay. Views of any other type return
        // false.
        if (item instanceof PayItem) {
            PayItem payItem = (PayItem) item;
            if (payItem.isEnabled() && payItem.isChecked()) {
                return true;
            }
        } else if (item instanceof RadioButton) {
            RadioButton radio = (RadioButton) item;
            if (radio.isEnabled() && radio.isChecked()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Values of the pay_type extra; balance is the default.
     */
    private static final int PAY_TYPE_BALANCE = 1;
    private static final int PAY_TYPE_RECHARGE = 2;


    /**
     * 计算由内部支付(余额+积分)的总金额
     *
     * @return 总金额
     */
    private BigDecimal sumDeductions() {
        // Adds the displayed points and balance amounts rather than pointsDeduction or
        // balanceDeduction, so the partial values written by the click listeners are what counts.
        // Example: points 4.00 and balance 6.00 selected give 10.00.
        BigDecimal sum = BigDecimal.ZERO;
        if (isItemSelected(pointsItem)) {
            sum = parseAmount(getPointsValue());
        }
        if (isItemSelected(balanceItem)) {
            sum = sum.add(parseAmount(getBalanceValue()));
        }
        return sum;
    }

    /**
     * Called after each points or balance click. When the deductions reach orderTotal, every
     * external channel is cleared and zero is shown. Otherwise the remainder is shown and Alipay
     * is preselected again, replacing any earlier WeChat, UnionPay or life choice.
     */
    private void updateAmounts() {
        BigDecimal sum = sumDeductions();
        // Equal counts as covered. Example: an order of 10.00 with 4.00 points and 6.00 balance is
        // covered; with 3.00 balance it is not, and 3.00 is left to pay.
        enoughByInner = (-1 != sum.compareTo(orderTotal));
        // 内部支持时，不需选择第三方支付
        if (enoughByInner) {
            // Only an already checked third-party group is disabled, which also unchecks it.
            if (thirdItem.isChecked()) { // 第三方支付已经选择，则清空并不可用
                setThirdPartyEnabled(false);
            }
            payValueView.setText(getString(R.string.unit, "0"));
            payValueView.applySpans();

            aliItem.setCheckedDraw(null);
            aliItem.setChecked(false);
            unionItem.setCheckedDraw(null);
            unionItem.setChecked(false);
            wxItem.setCheckedDraw(null);
            wxItem.setChecked(false);
            lifeItem.setCheckedDraw(null);
            lifeItem.setChecked(false);

            // 需要清空第三方支付软件的选择
            thirdItem.setCheckedDraw(null);

        } else {
            // payableAmount is updated only in this branch; in the covered branch it keeps its
            // last value while the screen shows zero.
            payableAmount = orderTotal.subtract(sum);
            payValueView.setText(formatMoney(payableAmount));
            payValueView.applySpans();
            // 第三方支付可以选择支付工具
            aliItem.setCheckedDraw(getResources().getDrawable(R.drawable.pay_choose));
            aliItem.setChecked(true);
            unionItem.setCheckedDraw(null);
            unionItem.setChecked(false);
            wxItem.setCheckedDraw(null);
            wxItem.setChecked(false);
            lifeItem.setCheckedDraw(null);
            lifeItem.setChecked(false);
            thirdItem.setCheckedDraw(getResources().getDrawable(R.drawable.pay_choose));
        }
    }



    /***
     * 返回按钮事件
     *
     * @param v
     */
    public void doBack(View v) {
        // The back arrow and the system back key both end the screen with code 330 and an empty
        // message.
        finishWithResult(new PayResult("330", ""));
    }

    @Override
    public void onBackPressed() {
        finishWithResult(new PayResult("330", ""));
    }

    /**
     * 对账户信息进行过滤,显示规则[第4至7位隐藏]
     *
     * @param account 账户
     * @return 处理后的账户
     */
    private String maskAccount(String account) {
        if (account != null) {
            String filterText = "****";
            // Strings of seven characters or fewer, and null, are returned unchanged. Example:
            // abcdefghij keeps abc, replaces indices 3 to 6 with four asterisks and keeps hij from
            // index 7, giving abc****hij.
            if (account.length() > 7) {
                String prefix = account.substring(0, 3);
                String suffix = account.substring(7);
                account = prefix.concat(filterText).concat(suffix);
            }
        }
        return account;
    }

    /**
     * 只有返回resultCode为9000时才是真正的支付成功
     */
    private void finishWithResult(PayResult result) {
        // Clears the in-flight flag first, then hands the result back to the caller under the
        // pay_respond extra.
        paying = false;
        // Both branches return RESULT_OK, so the caller must inspect the PayResult code. The
        // branches differ only in the toast and in whether a pay_success or pay_error action is
        // reported, tagged with the order ID and the time in seconds.
        if (null != result && "9000".equals(result.getResultCode())) {
            Intent intent = new Intent();
            intent.putExtra("pay_respond", result);
            setResult(Activity.RESULT_OK, intent);
            finish();
            String action = "pay_success/" + getOrderId();
            StatisticReporter.getInstance().reportAction(action, null, System.currentTimeMillis()/1000);
        } else {
            // A message is toasted only on the non-success path, and only when the result carries
            // one.
            if (!TextUtils.isEmpty(result.getMsg())) {
                Toast.makeText(this, result.getMsg(), Toast.LENGTH_SHORT).show();
            }

            Intent intent = new Intent();
            intent.putExtra("pay_respond", result);
            setResult(Activity.RESULT_OK, intent);
            finish();
            String action = "pay_error/" + getOrderId();
            StatisticReporter.getInstance().reportAction(action, null, System.currentTimeMillis()/1000);
        }

    }


    /**
     * The WeChat receiver is registered with the local broadcast manager when a WeChat payment
     * starts, and is unregistered here.
     */
    @Override
    protected void onDestroy() {
        // 取消注册广播监听--->微信支付广播监听
        unregisterReceiver();
        super.onDestroy();
    }

    /**
     * Used when points and balance cover the order. It posts buildPayParams to the order URL and
     * finishes with 9000 when the server's status is 1, otherwise with 4000 carrying the status as
     * its message; a network or API error also gives 4000.
     */
    private void startPayment(PayType payType) {//内部支付，余额、积分、混合支付
        OrderRequest orderRequest = new OrderRequest<>(this, payType);
        orderRequest.setUrl(payRequest.getRemark());
        orderRequest.setParams(buildPayParams(payType));
        orderRequest.setCallback(new ResponseCallback<InnerResponse>() {
            @Override
            public void onSuccess(ResultBean<InnerResponse> data) {
                String status = data.getData().getStatus();
                if (status.equals("1")) {
                    finishWithResult(new PayResult("9000", status));
                } else {
                    finishWithResult(new PayResult("4000", status));
                }
            }

            @Override
            public void onError(ApiException error) {
                finishWithResult(new PayResult("4000"));
            }
        });

        // An anonymous TypeToken subclass keeps the generic ResultBean<InnerResponse> type so Gson
        // can deserialize the nested data.
        TypeToken<ResultBean<InnerResponse>> typeToken = new TypeToken<ResultBean<InnerResponse>>() {
        };
        orderRequest.setTypeToken(typeToken);
        orderRequest.execute();
    }

    /**
     * Same request setup as startPayment, but the caller supplies the callback and the response
     * type, which lets each external channel parse its own server reply.
     */
    private <T> void startPaymentWithCallback(PayType payType, ResultCallback<T> callback, TypeToken<T> typeToken) {
        OrderRequest orderRequest = new OrderRequest<>(this, payType);
        orderRequest.setUrl(payRequest.getRemark());
        orderRequest.setParams(buildPayParams(payType));
        orderRequest.setCallback(callback);
        orderRequest.setTypeToken(typeToken);
        orderRequest.execute();
    }

    /**
     * Button handler that picks exactly one payment path. A full internal cover wins over any
     * external channel; otherwise the first selected channel is used, in the order Alipay, WeChat,
     * Alipay wap, UnionPay, life. paying is set before each request and blocks repeats until a
     * result or certain error paths clear it.
     */
    public void doPay(View v) {
        // A second press while paying shows an alert whose OK button abandons the payment with
        // 4000 (see showAlert).
        if (paying) {
            showAlert(getString(R.string.hint_paying));
            return;
        }

        if (enoughByInner) { // 内部支持方式
            paying = true;
            // Points take precedence when both internal items are selected. The pay type only sets
            // payTypeId, while the amounts of both items still go out through buildPayParams;
            // PADDB covers the case where neither is selected.
            if (isItemSelected(pointsItem)) {
                startPayment(PayType.POINTS);
            } else if (isItemSelected(balanceItem)) {
                startPayment(PayType.BALANCE);
            } else {
                startPayment(PayType.PADDB);
            }
        } else if (isItemSelected(aliItem)) {
            paying = true;
            startPaymentWithCallback(PayType.ALI,
                    new ResponseCallback<ALiResponse>() {
                        @Override
                        public void onSuccess(ResultBean<ALiResponse> data) {
                            // The server returns a signed order string that PayRequest hands to
                            // the Alipay SDK; its outcome arrives in the AlipayResultParser
                            // callback.
                            PayRequest request = new PayRequest(OEPayActivity.this, data.getData().getSign());
                            request.setPayType(PayType.ALI);
                            request.setCallback(new AlipayResultParser() {

                                @Override
                                public void onResult(PayResult result) {
                                    // 6001 按失败处理
                                    if (result.getResultCode().equals("6001")) {
                                        finishWithResult(new PayResult("4000"));
                                    } else {
                                        finishWithResult(result);
                                    }
                                }

                                @Override
                                public void onException(Exception e) {
                                    finishWithResult(new PayResult("4000"));
                                }
                            });
                            request.execute();
                        }

                        @Override
                        public void onError(ApiException error) {
                            handlePayError(error);
                        }
                    },
                    new TypeToken<ResultBean<ALiResponse>>() {
                    });

        } else if (isItemSelected(wxItem)) {
            // The WeChat checks run before paying is set or any request is sent, so a missing or
            // unsupported WeChat app only shows an alert.
            final IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
            if (!api.isWXAppInstalled()) {
                showAlert(getString(R.string.hint_install_wxclient));
                return;
            }
            if (!api.isWXAppSupportAPI()) {
                showAlert(getString(R.string.hint_wxclient_not_support));
                return;
            }
            paying = true;
            // The receiver must be registered before sendReq, because the WeChat result comes back
            // only as a local broadcast handled by wxResponseReceiver.
            registerReceiver();
            api.registerApp("YOUR_WECHAT_APP_ID");
            startPaymentWithCallback(PayType.WX,
                    new ResponseCallback<Object>() {
                        @Override
                        public void onSuccess(ResultBean<Object> data) {
                            Log.d("EPay", data.getData().toString());
                            try {
                                // The reply is typed as Object, which Gson delivers as a map, and
                                // its fields are copied by their server key names into PayReq. A
                                // failed cast is caught and finishes with 4000 and the exception
                                // message, while checkArgs rejects an incomplete request with
                                // 4000.
                                Map<String, Object> map = (Map<String, Object>) data.getData();
                                PayReq req = new PayReq();
                                req.appId = (String) map.get("appid");
                                req.nonceStr = (String) map.get("noncestr");
                                req.packageValue = (String) map.get("package");
                                req.prepayId = (String) map.get("prepayid");
                                req.partnerId = (String) map.get("partnerid");
                                req.sign = (String) map.get("sign");
                                req.timeStamp = (String) map.get("timestamp");
                                // After sendReq the screen stays open; the payment finishes only
                                // when the broadcast arrives.
                                if (req.checkArgs()) {
                                    api.sendReq(req);
                                } else {
                                    finishWithResult(new PayResult("4000"));
                                }
                            } catch (Exception e) {
                                finishWithResult(new PayResult("4000", e.getMessage()));
                            }

                        }

                        @Override
                        public void onError(ApiException error) {
                            handlePayError(error);

                        }
                    },
                    new TypeToken<ResultBean<Object>>() {
                    });

        } else if (isItemSelected(aliWapItem)) {//支付宝wap支付
            paying = true;
            startPaymentWithCallback(PayType.ALI_WAP, new ResponseCallback<String>() {
                @Override
                public void onSuccess(ResultBean<String> data) {
                    // On success the wap channel only logs the server's reply.
                    Log.d("EPay", data.getData());
                }

                @Override
                public void onError(ApiException error) {
                    handlePayError(error);
                }
            }, new TypeToken<ResultBean<String>>() {
            });
        } else if (isItemSelected(unionItem)) {
            paying = true;
            startPaymentWithCallback(PayType.UNION,
                    new ResponseCallback<UnionResponse>() {
                        @Override
                        public void onSuccess(ResultBean<UnionResponse> data) {
                            // On success UnionPay only logs the transaction number from the reply.
                            Log.d("EPay", data.getData().tn);
                        }

                        @Override
                        public void onError(ApiException error) {
                            // A 500 error keeps the screen open for another attempt: paying is
                            // reset and the message toasted. Other errors finish through
                            // handlePayError.
                            if ("500".equals(error.getCode())) {
                                paying = false;
                                CommonUtil.showToast(OEPayActivity.this, error.getMsg());
                            } else {
                                handlePayError(error);
                            }
                        }
                    },
                    new TypeToken<ResultBean<UnionResponse>>() {
                    });
        } else if (isItemSelected(lifeItem)) {
            paying = true;
            startPaymentWithCallback(PayType.LIFEPAY, new ResponseCallback<LifePayResponse>() {
                @Override
                public void onSuccess(ResultBean<LifePayResponse> data) {
                    //打开页面进行支付
                    Intent intent = new Intent(OEPayActivity.this, LifePayActivity.class);
                    // The server supplies the page URL; LifePayActivity's answer comes back to
                    // onActivityResult under request code 15.
                    intent.putExtra("pay_url", data.getData().url);
                    startActivityForResult(intent, 15);
                }

                @Override
                public void onError(ApiException error) {
                    // Errors here do not finish the screen: paying is reset and the message
                    // toasted.
                    paying = false;
                    CommonUtil.showToast(OEPayActivity.this, error.msg);
                }
            }, new TypeToken<ResultBean<LifePayResponse>>() {
            });
        } else {
            // Reached when internal payments do not cover the order and no enabled external
            // channel is checked.
            showAlert(getString(R.string.hint_notenough_money));
        }
    }

    /**
     * Maps API errors to result codes: 403 becomes -1 with the exception's message, and anything
     * else becomes 4000 with the server message.
     */
    private void handlePayError(ApiException error) {
        String code = error.getCode();
        switch (code) {
            case "403":
                finishWithResult(new PayResult("-1", error.getMessage()));
                break;

            default:
                finishWithResult(new PayResult("4000", error.getMsg()));
                break;
        }
    }

    /**
     * Handles the life-payment page's answer. No data keeps the screen open with paying reset.
     * Result codes 51 and 52 map to 4051 and 9000; otherwise the pay_result extra decides,
     * compared without regard to case. An unknown status also leaves the screen open and resets
     * paying.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        if (null == resultData) { //未返回数据
            paying = false;
            return;
        }
        if (resultCode == 51) {
            finishWithResult(new PayResult("4051"));
        } else if (resultCode == 52) {
            finishWithResult(new PayResult("9000"));
        } else {
            String status = resultData.getStringExtra("pay_result");
            if ("success".equalsIgnoreCase(status)) {
                finishWithResult(new PayResult("9000"));
            } else if ("fail".equalsIgnoreCase(status)) {
                finishWithResult(new PayResult("5000"));
            } else if ("cancel".equalsIgnoreCase(status)) {
                finishWithResult(new PayResult("4000"));
            } else {
                paying = false;
            }
        }
    }

    /**
     * 构建支付请求参数
     *
     * @return 参数列表
     */
    private List<ByteUtils.NameValuePair> buildPayParams(PayType payType) {
        // Collects the form fields for every order request. Deductions are read back from the
        // displayed item values only when those items are enabled and checked, so an external-only
        // payment sends zero points and zero cash.
        List<ByteUtils.NameValuePair> list = new LinkedList<ByteUtils.NameValuePair>();
        BigDecimal consumerPoint = BigDecimal.ZERO;
        BigDecimal consumerCash = BigDecimal.ZERO;
        // consumerPoint holds a yuan amount here; toPointsString converts it back to whole points
        // when it is added.
        if (isItemSelected(pointsItem)) { // 积分支付部分
            consumerPoint = parseAmount(getPointsValue());
        }
        if (isItemSelected(balanceItem)) { // 余额支付部分
            // consumerCash is the balanceValue shown on screen, which never exceeds the available
            // balance capped at the order total. With balance 50.00 and an order of 30.00, it
            // sends 30.00.
            if (balanceAvailable.compareTo(orderTotal) < 0)
                consumerCash = balanceAvailable;
            else
                consumerCash = orderTotal;
            consumerCash = consumerCash.min(parseAmount(getBalanceValue()));
        }

        list.add(new ByteUtils.NameValuePair("areaId", payRequest.getAreaId()));
        String businessId = payRequest.getBusinessId();
        // A missing businessId is sent as an empty string rather than left out.
        if (TextUtils.isEmpty(businessId)) {
            businessId = "";
        }
        list.add(new ByteUtils.NameValuePair("businessId", businessId));
        // 仅取整数部份,小数部份忽略
        list.add(new ByteUtils.NameValuePair("consumerPoints", toPointsString(consumerPoint)));
        // Sent as plain BigDecimal text, such as 6.00, or 0 when balance is not selected.
        list.add(new ByteUtils.NameValuePair("consumerCash", consumerCash.toString()));
        list.add(new ByteUtils.NameValuePair("note", payRequest.getAreaName()));
        list.add(new ByteUtils.NameValuePair("orderId", payRequest.getOrderId()));
        list.add(new ByteUtils.NameValuePair("orderNo", payRequest.getOrderNo()));
        list.add(new ByteUtils.NameValuePair("payTypeId", payType.getPayTypeId()));
        // payUserId and userId both take the value of getPayStatus().
        list.add(new ByteUtils.NameValuePair("payUserId", payRequest.getPayStatus()));
        list.add(new ByteUtils.NameValuePair("userId", payRequest.getPayStatus()));
        list.add(new ByteUtils.NameValuePair("receiveStatus", payRequest.getReceiveStatus()));
        // totalOrderMoney is the original string from the request, not the parsed orderTotal.
        list.add(new ByteUtils.NameValuePair("totalOrderMoney", payRequest.getTotalOrderMoney()));
        list.add(new ByteUtils.NameValuePair("orderName", payRequest.getOrderName()));
        list.add(new ByteUtils.NameValuePair("xid", payRequest.getXid()));
        list.add(new ByteUtils.NameValuePair("clientIp", netIp));
        list.add(new ByteUtils.NameValuePair("v", CommonUtil.getVersionName(this)));
        list.add(new ByteUtils.NameValuePair("device", "android"));
        list.add(new ByteUtils.NameValuePair("ttid", "1"));
        Log.d("EPay", list.toString());
        return list;
    }

    /**
     * 通知弹出框
     *
     * @param text
     */
    private void showAlert(final String text) {
        // Shows a single OK dialog. The OK handler compares the text with hint_paying, so the
        // in-progress alert from doPay doubles as a cancel: confirming it finishes with 4000.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(text);
        builder.setPositiveButton(android.R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        if (text.equals(getString(R.string.hint_paying)))
                            finishWithResult(new PayResult("4000"));
                    }
                }).show();
    }

    /**
     * 格式化金额
     *
     * @param args
     * @return 格式化后的文字
     */
    private String formatMoney(Object... args) {
        // Uses unitText as the pattern. With one amount it yields the display text that
        // parseAmount can read back when that text ends in yuanText.
        return String.format(unitText, args);
    }

    /**
     * 解析金额
     *
     * @param str 金额[字符串]
     * @return 保留两位小数的金额
     */
    private BigDecimal parseAmount(final String str) throws NumberFormatException {
        // Null or empty text counts as zero, which is how cleared deduction values drop out of
        // sums.
        if (TextUtils.isEmpty(str))
            return BigDecimal.ZERO;
        String value = str;
        // Only a trailing yuanText suffix is stripped, and the cut is made at its first
        // occurrence.
        if (str.endsWith(yuanText))
            value = str.substring(0, str.indexOf(yuanText));
        BigDecimal amount;
        try {
            // Every amount is brought to two decimals with half-up rounding, so amounts compare
            // consistently; for example 12.345 becomes 12.35 and 7 becomes 7.00.
            amount = new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP);
        } catch (NumberFormatException e) {
            throw new NumberFormatException(value + " 不是有效参数, 不能转换成数值!");
        }
        return amount;
    }

    /**
     * 积分兑换为当地面额
     *
     * @param points
     * @return 面额
     */
    private BigDecimal toYuan(final BigDecimal points) {
        // BigDecimal.equals also compares scale, so only an unscaled zero takes this shortcut;
        // other zeros fall through and divide to 0.00.
        if (points.equals(BigDecimal.ZERO))
            return BigDecimal.ZERO;
        // An empty ratio defaults to 100 points per yuan. The ratio must parse as a whole number:
        // zero or a negative value gives zero yuan, and text such as a decimal is rethrown as
        // NumberFormatException.
        String ratio = payRequest.getRatio();// 兑换率
        if (TextUtils.isEmpty(ratio))
            ratio = "100";
        BigDecimal yuan = BigDecimal.ZERO;
        try {
            if (Integer.parseInt(ratio) > 0) {
                // Example with ratio 100: 800 points give 800.00 / 100.00 = 8.00, and 255 points
                // give 2.55; results are rounded half-up to two decimals.
                yuan = points.divide(parseAmount(ratio), 2, BigDecimal.ROUND_HALF_UP);
            }
        } catch (NumberFormatException e) {
            throw new NumberFormatException(ratio + " 不是有效参数，不能转换成整数!");
        }
        return yuan;
    }

    /**
     * Inverse of toYuan for sending. It multiplies a yuan amount by the ratio, with the same ratio
     * rules, and drops any fraction. Example with ratio 100: 4.00 gives 400. With ratio 30, 4.01
     * gives 120.3000, which is sent as 120.
     */
    private String toPointsString(BigDecimal yuan) {
        if (yuan.equals(BigDecimal.ZERO))
            return "0";
        String ratio = payRequest.getRatio();// 兑换率
        if (TextUtils.isEmpty(ratio))
            ratio = "100";
        BigDecimal points = BigDecimal.ZERO;
        try {
            if (Integer.parseInt(ratio) > 0) {
                points = yuan.multiply(parseAmount(ratio));
            }
        } catch (NumberFormatException e) {
            throw new NumberFormatException(ratio + " 不是有效参数，不能转换成整数!");
        }
        return points.toBigInteger().toString();
    }

    /**
     * 注册微信信息接收器
     */
    private void registerReceiver() {
        // Registered on LocalBroadcastManager, so only broadcasts sent through the same manager in
        // this process arrive.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.torsano.ACTION_WX_RESPONE");
        LocalBroadcastManager.getInstance(this).registerReceiver(wxResponseReceiver, filter);
    }

    /**
     * Receives the WeChat payment outcome, relayed as a local broadcast with an errCode extra.
     */
    final BroadcastReceiver wxResponseReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("com.torsano.ACTION_WX_RESPONE")) {
                // errCode 0 finishes as success 9000, and -1 and -2 both finish as 4000. Any other
                // value, including the MIN_VALUE used when the extra is missing, is ignored and
                // the screen keeps waiting.
                int errCode = intent.getIntExtra("errCode", Integer.MIN_VALUE);
                switch (errCode) {
                    case 0:
                        finishWithResult(new PayResult("9000"));
                        break;
                    case -2:
                        finishWithResult(new PayResult("4000"));
                        break;
                    case -1:
                        finishWithResult(new PayResult("4000"));
                        break;
                }
            }
        }
    };

    /**
     * 解注册
     */
    private void unregisterReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(wxResponseReceiver);
    }

    public String getOrderId() {
        // Reads the order ID from the intent again instead of the payRequest field. It is null
        // only when the extra is absent, which validateRequest already rejects in onCreate.
        PayOrderInfo payorderInfo = (PayOrderInfo) getIntent().getSerializableExtra("pay_request");
        if (payorderInfo != null) {
            return payorderInfo.getOrderId();
        }

        return null;
    }

    /**
     * 文字大小不跟随系统字体缩放设置
     */
    private void disableFontScale() {
        Resources res = getResources();
        Configuration config = new Configuration();
        // Fixing fontScale at 1 before setContentView runs in onCreate keeps text sizes
        // independent of the system font-size setting.
        config.fontScale = 1;
        res.updateConfiguration(config, res.getDisplayMetrics());
    }


}
