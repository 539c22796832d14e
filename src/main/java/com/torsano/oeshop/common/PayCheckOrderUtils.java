/*
 * Checks a shop order with the server and, if the check succeeds, passes the order's payment
 * details to OEPayActivity. The constructor injects mOrderService through the app component and
 * keeps the activity and the request code. getPayCheckOrder shows a progress dialog, sends the
 * token and the numeric order id on an io thread, and handles the reply on the main thread, where
 * each callback closes the dialog. Only a successful reply reaches startRealPay, which fills a
 * PayOrderInfo and starts the pay screen for a result.
 */
package com.torsano.oeshop.common;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.config.AppConfig;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oepay.OEPayActivity;
import com.torsano.oepay.core.PayOrderInfo;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.OrderApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.models.CheckOrderResponse;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.request.ShopOrderDetailRequest;
import com.torsano.oeshop.session.UserSession;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayCheckOrderUtils {

    @Inject OrderApi mOrderService;

    /**
     * The default of 101 is replaced by the constructor argument every time an instance is built.
     */
    int REQUEST_PAYMENT = 101;//返回码

    private Activity mActivity;

    public PayCheckOrderUtils(Activity activity, int requestCode) {
        // Injection has to run first, because mOrderService stays null until this call sets it.
        App.getAppComponent().inject(this);
        this.mActivity = activity;
        this.REQUEST_PAYMENT = requestCode;
    }

    public void getPayCheckOrder(final String orderId) {
        // orderId must parse as an int; otherwise parseInt throws NumberFormatException from this
        // method after the dialog has already opened.
        ProgressDlgHelper.openDialog(mActivity);
        //校验订单
        ShopOrderDetailRequest request = new ShopOrderDetailRequest(
                UserSession.getInstance(mActivity).getToken(),
                Integer.parseInt(orderId));
        mOrderService.payCheckOrder(CommonUtil.objectToMap(request))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<CheckOrderResponse>>(mActivity) {
                               @Override
                               public void onSuccessedCall(BaseResponse<CheckOrderResponse> checkOrderBean) {
                                   ProgressDlgHelper.closeDialog();
                                   startRealPay(checkOrderBean.getData(), orderId);
                               }

                               @Override
                               public void onFailedCall(BaseResponse<CheckOrderResponse> checkOrderBean) {
                                   ProgressDlgHelper.closeDialog();
                                   Toast.makeText(mActivity, R.string.me_toast_payment_faied, Toast.LENGTH_SHORT).show();
                               }
                           }
                        ,
                        new ThrowableAction(mActivity) {
                            @Override
                            public void onError(Throwable throwable) {
                                // super.onError also closes the dialog and shows the generic
                                // service-error toast.
                                super.onError(throwable);
                                ProgressDlgHelper.closeDialog();
                            }
                        });
    }

    private void startRealPay(CheckOrderResponse mCheckOrderBean, String orderId) {
        PayOrderInfo mPayOrderInfo = new PayOrderInfo();
        mPayOrderInfo.setXid(User.getIns(mActivity).getXid());
        mPayOrderInfo.setBusinessId(mCheckOrderBean.getBusinessId());//APP客户号
        mPayOrderInfo.setOrderNo(mCheckOrderBean.getOrderNo());//订单号
        mPayOrderInfo.setRemark(AppConfig.getRootUrl());
        //用户参数
        mPayOrderInfo.setAreaId(UserSession.getInstance(mActivity).getAreaId());//区域id
        mPayOrderInfo.setUserPoints(mCheckOrderBean.getMyIntegral() + "");//用户积分
        // Server amount divided by 100.0 to yuan via double, e.g. 1500 becomes "15.0".
        mPayOrderInfo.setUserBalance(mCheckOrderBean.getMyBalance() / 100.0 + "");//用户余额//单位（元）
        mPayOrderInfo.setAccount(User.getIns(mActivity).getTel());//用户账号
        //订单参数
        mPayOrderInfo.setTotalOrderMoney(mCheckOrderBean.getRealPayAmount() / 100.0 + "");//订单金额

        mPayOrderInfo.setOrderId(orderId);//业务订单号
        mPayOrderInfo.setExtraData(orderId);
        mPayOrderInfo.setRatio("");//兑换比例
        mPayOrderInfo.setOrderPoints("0");//本次订单积分
        // Overrides the integral value set above, so the pay screen receives "0" points.
        mPayOrderInfo.setUserPoints("0");//用户积分
        mPayOrderInfo.setPayChannel(User.getIns(mActivity).getUserId());
        mPayOrderInfo.setOrderName(mCheckOrderBean.getOrderName());
        mPayOrderInfo.setAreaName("");
        mPayOrderInfo.setReceiveStatus("0");
        mPayOrderInfo.setPayStatus(User.getIns(mActivity).getUserId());
        Intent intent = new Intent();
        intent.setClass(mActivity, OEPayActivity.class);
        // The pay screen has to read this object under the key pay_request, so both sides must use
        // that exact key.
        intent.putExtra("pay_request", mPayOrderInfo);
        // The result returns to the caller activity's onActivityResult with the request code given
        // at construction.
        mActivity.startActivityForResult(intent, REQUEST_PAYMENT);
    }

}
