/*
 * Shows one order's status, receiver, items and amounts, and offers the one action its status
 * allows. onCreate hides the button bar, attaches the cancel and confirm handlers and starts
 * loadDetail. loadDetail fetches the detail behind a progress dialog and hands it to showDetail;
 * the dialog is closed on success, on a failed response and on an error. cancelOrder and
 * confirmReceipt each post the order id with the user id; on success they return 330 or 331 and
 * close. The orderType extra is only passed on to OrderItemAdapter.
 */
package com.torsano.oeshop.component.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.OrderApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.TimeUtils;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.widgets.CustomListView;
import com.torsano.oeshop.component.me.adapter.OrderItemAdapter;
import com.torsano.oeshop.models.OrderBean;
import com.torsano.oeshop.models.ShopOrderDetailResponse;
import com.torsano.oeshop.models.request.OrderRequest;
import com.torsano.oeshop.models.request.ShopOrderDetailRequest;
import com.torsano.oeshop.session.UserSession;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 周边/服务订单详情, 读取 "orderId" 和 "orderType" (打开它的列表页签). 待付款的订单可取消 (结果 330),
 * 待收货的可确认收货 (结果 331), 列表收到结果后刷新.
 */
public class MyAroundOrderDetailActivity extends CommunityActivity {

    @Inject
    OrderApi orderRepo;

    private String orderId;
    /**
     * Defaults to 0 when the extra is absent; it is used only to configure OrderItemAdapter.
     */
    private int orderType;
    /**
     * Null until the first detail response arrives. showDetail reads it, so showDetail may only
     * run after loadDetail succeeds.
     */
    private ShopOrderDetailResponse detail;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_service_order_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        orderId = getIntent().getStringExtra("orderId");
        orderType = getIntent().getIntExtra("orderType", 0);
        // Hidden until the status is known, so neither button can be pressed before showDetail
        // decides which one applies.
        findViewById(R.id.rlBtnContainer).setVisibility(View.GONE);
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelOrder();
            }
        });
        findViewById(R.id.entry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmReceipt();
            }
        });
        loadDetail();
    }

    private void loadDetail() {
        ProgressDlgHelper.openDialog(this);
        ShopOrderDetailRequest request = new ShopOrderDetailRequest(UserSession.getInstance(this).getToken(), Integer.parseInt(orderId));
        orderRepo.getOrderDetail(CommonUtil.objectToMap(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<ShopOrderDetailResponse>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<ShopOrderDetailResponse> value) {
                        ProgressDlgHelper.closeDialog();
                        detail = value.getData();
                        showDetail();
                    }

                    @Override
                    public void onFailedCall(BaseResponse<ShopOrderDetailResponse> value) {
                        // Keeps the base failure handling first, then closes the dialog so it does
                        // not stay on screen after a refused request.
                        super.onFailedCall(value);
                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ProgressDlgHelper.closeDialog();
                    }
                });
    }

    private void showDetail() {
        String status = detail.getOrderStatus();
        ((TextView) findViewById(R.id.payTitle)).setText(statusText(status));
        ((TextView) findViewById(R.id.PayNo)).setText("订单编号：" + detail.getOrderNo());
        ((TextView) findViewById(R.id.PayTime)).setText(getString(R.string.me_order_hint_order_time) + TimeUtils.getTimeStr(detail.getOrderTime()));
        ((TextView) findViewById(R.id.payName)).setText(detail.getReceiveName());
        ((TextView) findViewById(R.id.payTelphone)).setText(detail.getMobile());
        ((TextView) findViewById(R.id.payAddress)).setText(detail.getAddressName());

        // A null item list becomes an empty list, so both the adapter and the count loop below
        // still work.
        ArrayList<OrderBean> items = detail.getOrderItemList() == null ? new ArrayList<OrderBean>() : detail.getOrderItemList();
        ((CustomListView) findViewById(R.id.order_listview)).setAdapter(new OrderItemAdapter(this, items, orderType));
        // Sums quantities, not rows: two items with quantities 2 and 3 show 5 goods.
        int count = 0;
        for (OrderBean item : items) {
            count += item.getQuantity();
        }
        ((TextView) findViewById(R.id.goods_num)).setText("共" + count + "件商品");

        // 金额以分为单位, 显示为元
        ((TextView) findViewById(R.id.goods_price)).setText("¥" + CommonUtil.fenToYuan(detail.getOrderAmount()));
        ((TextView) findViewById(R.id.payFreight)).setText("运费：¥" + CommonUtil.fenToYuan(detail.getDeliveryCost()));
        ((TextView) findViewById(R.id.realprice)).setText("¥" + CommonUtil.fenToYuan(detail.getRealPayAmount()));

        TextView cancel = (TextView) findViewById(R.id.cancel);
        TextView entry = (TextView) findViewById(R.id.entry);
        // Status "1" shows only cancel and "3" shows only confirm; any other status hides the
        // whole bar. These are the same codes that statusText labels as to-pay and to-receive.
        cancel.setVisibility("1".equals(status) ? View.VISIBLE : View.GONE);
        cancel.setText("取消订单");
        entry.setVisibility("3".equals(status) ? View.VISIBLE : View.GONE);
        entry.setText("确认收货");
        findViewById(R.id.rlBtnContainer).setVisibility("1".equals(status) || "3".equals(status) ? View.VISIBLE : View.GONE);
    }

    /**
     * Codes 1, 2, 3 and 7 get their own labels; every other code, including null, falls through to
     * the closed label.
     */
    private String statusText(String status) {
        if ("1".equals(status)) {
            return "待付款";
        } else if ("2".equals(status)) {
            return "待发货";
        } else if ("3".equals(status)) {
            return "待收货";
        } else if ("7".equals(status)) {
            return getString(R.string.me_order_trade_successed);
        }
        return getString(R.string.me_order_trade_closed);
    }

    /**
     * 取消待付款的订单
     */
    private void cancelOrder() {
        // The action requests identify the user by user id from the session, while the detail
        // request uses the token; orderId must again parse as an integer.
        OrderRequest request = new OrderRequest(UserSession.from(this).getUserId(), Integer.parseInt(orderId));
        orderRepo.cancelOrder(CommonUtil.objectToMap(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse value) {
                        CommonUtil.showToastResId(MyAroundOrderDetailActivity.this, R.string.me_order_cancel_order_success);
                        setResult(330);
                        finish();
                    }
                }, new ThrowableAction(this));
    }

    /**
     * 确认收货
     */
    private void confirmReceipt() {
        OrderRequest request = new OrderRequest(UserSession.from(this).getUserId(), Integer.parseInt(orderId));
        orderRepo.confirmReceipt(CommonUtil.objectToMap(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse value) {
                        CommonUtil.showToastResId(MyAroundOrderDetailActivity.this, R.string.me_order_confirm_receive_success);
                        setResult(331);
                        finish();
                    }
                }, new ThrowableAction(this));
    }
}
