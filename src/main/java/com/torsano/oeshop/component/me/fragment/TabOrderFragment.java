/*
 * Base class for tabbed order screens. It keeps a map of per-tab BaseOrderFragment pages and
 * handles the order actions they share: a confirm-before-cancel dialog, a call-support dialog, and
 * results coming back from payment and order-action activities. Subclasses supply the order
 * operations (cancel, delete, confirm, evaluate, refresh) and the current order id, and this class
 * only decides which of them to call. hostActivity is captured in onViewCreated, so the dialogs
 * and result handling expect the view to exist first. OrderMessageHandler packs an order and its
 * list position into a Message.
 */
package com.torsano.oeshop.component.me.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.torsano.cbase.ui.BaseFragment;
import com.torsano.lib.util.CommonUtil;
import com.torsano.lib.util.WeakHandler;
import com.torsano.oepay.core.PayResult;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.models.Order;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class TabOrderFragment extends BaseFragment {

    /**
     * Receives type and entity unchanged from confirmCancelOrder, after the user confirms.
     */
    protected abstract void doCancelOrder(int type, Object entity);

    protected abstract void deleteOrder(String orderId);

    protected abstract void refreshOrders();

    /**
     * Read when a payment result with code "9000" or "8000" arrives, so it must still name the
     * order that was paid.
     */
    protected abstract String getOrderId();
    protected abstract void confirmOrder(String orderId);

    protected abstract void evaluateOrder(String orderId);

    protected Map<Integer, BaseOrderFragment> orderFragments = new HashMap<>();
    protected BaseOrderFragment currentFragment = null;

    private FragmentActivity hostActivity;

    public abstract static class OrderMessageHandler<T extends Serializable, E> extends WeakHandler<E> {
        /**
         * Message.what values for sendOrderMessage; they are 1, 2, 4, 6, 7 and 9, not a
         * consecutive run.
         */
        public final short whatFirst = 1;
        public final short whatSecond = 2;
        public final short whatThird = 4;
        public final short whatFourth = 6;
        public final short whatFifth = 7;
        public final short whatSixth = 9;

        public OrderMessageHandler(E object) {
            super(object);
        }

        /**
         * Stores position under "position" and the order under "orderInfo"; whatever handles the
         * message must read the same keys from getData().
         */
        public void sendOrderMessage(short what, T serializable, int position) {
            Message message = new Message();
            message.what = what;
            Bundle ordersBundle = new Bundle();
            ordersBundle.putInt("position", position);
            ordersBundle.putSerializable("orderInfo", serializable);
            message.setData(ordersBundle);
            sendMessage(message);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        hostActivity = getActivity();
    }

    /**
     * A final int set from a constant, so it can serve as a switch case label below; the payment
     * activity has to be started with this code for its result to be parsed.
     */
    final int payRequestCode = 101;

    /**
     * data must be an Order, or the cast throws ClassCastException before the dialog appears; only
     * the positive button calls doCancelOrder.
     */
    protected void confirmCancelOrder(final int type, final Object data) {
        Order order = (Order) data;
        AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
        builder.setTitle("温馨提示").setMessage("是否取消订单?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        doCancelOrder(type, data);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so the user still places the
     * call.
     */
    protected void callService(final String phone) {

        AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
        builder.setTitle("联系客服").setMessage("呼叫客服电话: " + phone)
                .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel://" + phone));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case payRequestCode:
                if (resultCode == Activity.RESULT_OK) {
                    //解析处理支付结果
                    PayResult payResult = (PayResult) data.getSerializableExtra("pay_respond");
                    // Two-step mapping: the result string becomes a small short, and then the
                    // short picks the reaction. For example, "8000" gives 2, which confirms the
                    // order and then shows the validate toast; an unlisted string such as "7000"
                    // keeps -1 and falls to the default failure toast, as does "5000" (5).
                    short byResultCode = -1;
                    switch (payResult.getResultCode()) {
                        case "9000":
                            byResultCode = 1;
                            break;
                        case "8000":
                            byResultCode = 2;
                            break;
                        case "4000":
                            byResultCode = 3;
                            break;
                        case "6000":
                            byResultCode = 4;
                            break;
                        case "5000":
                            byResultCode = 5;
                            break;
                        case "-1":
                            byResultCode = 0;
                            break;
                    }
                    switch (byResultCode) {
                        // Only "-1" reaches this case; finishing the activity after opening
                        // LogonActivity keeps back navigation from returning here.
                        case 0:
                            CommonUtil.showToast(hostActivity, getString(R.string.me_order_toast_authority_failed));
                            startActivity(LogonActivity.class);
                            getActivity().finish();
                            break;
                        // Codes 1 and 2 both confirm the order from getOrderId. Only the toast
                        // text and its order relative to the confirm differ.
                        case 1:
                            CommonUtil.showToast(hostActivity, getString(R.string.me_order_toast_payment_successed));
                            confirmOrder(getOrderId());
                            break;
                        case 2:
                            confirmOrder(getOrderId());
                            CommonUtil.showToast(hostActivity, getString(R.string.me_order_toast_payment_validate));
                            break;
                        case 3:
                            CommonUtil.showToast(hostActivity, getString(R.string.me_order_toast_payment_cancel_payment));
                            break;
                        case 4:
                            CommonUtil.showToast(hostActivity, getString(R.string.me_order_toast_wx_logon_invalid));
                            break;
                        default:
                            CommonUtil.showToast(hostActivity, getString(R.string.me_order_toast_payment_faied));
                            break;
                    }
                }

                break;
            // oper picks the action: 1 confirms, 2 evaluates, 3 deletes. A missing extra defaults
            // to -1 and, like any other value, does nothing.
            case 102:
                if (resultCode == Activity.RESULT_OK){
                    short oper = data.getShortExtra("oper", (short) -1);
                    String orderId = data.getStringExtra("orderId");
                    String type = data.getStringExtra("type");
                    if (oper == 1){
                        confirmOrder(orderId);
                    }else if (oper == 2){
                        evaluateOrder(orderId);
                    }else if (oper == 3){
                        deleteOrder(orderId);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns null for a tab index that has no entry in orderFragments.
     */
    public BaseOrderFragment getOrderFragment(int index) {
        return orderFragments.get(index);
    }
}
