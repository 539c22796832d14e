/*
 * Loads one crowd order and hands it to showOrderDetail. onCreate runs super, injects the
 * CrowdApi, sets the default bar style and title, then calls loadOrderDetail. loadOrderDetail
 * sends the session token and order id to getOrderDetail. A successful reply with non-null data is
 * kept in orderDetail before showOrderDetail gets it. A failed reply first runs the base
 * subscriber's failure handling, then toasts the server's description.
 */
package com.torsano.oeshop.component.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CrowdApi;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.base.ResponseSubscriber;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.common.ErrorSubscriber;
import com.torsano.oeshop.models.CrowdOrderDetailResp;

/**
 * Screen for one crowd order. It reads the order id from the launching intent and requests the
 * order detail when created. Views are bound by YiMaoDuoBaoActivity_ViewBinding, and the layout
 * comes from resetFontScale.
 */
public class YiMaoDuoBaoActivity extends CommunityActivity {
    /**
     * Filled by App.getAppComponent().inject(this) in onCreate; it stays null until then, so
     * injection must come before loadOrderDetail uses it.
     */
    @Inject
    CrowdApi orderApi;

    // data
    private CrowdOrderDetailResp orderDetail;
    /**
     * Set from the "orderid" extra in loadOrderDetail; if the launching intent has no such extra
     * it is null and is still sent to getOrderDetail as-is.
     */
    private String orderId;

    /**
     * Bound view fields are not private because the binding class assigns each one directly on the
     * activity instance.
     */
    @BindView(R.id.img_yimaodetail_image)
    ImageView mImgYimaodetailImage;
    @BindView(R.id.tv_yimaodetail_orderstatus)
    TextView mTvYimaodetailOrderstatus;
    @BindView(R.id.tv_yimaodetail_remaintime)
    TextView mTvYimaodetailRemaintime;
    @BindView(R.id.layout_order_status)
    LinearLayout mLayoutOrderStatus;
    @BindView(R.id.tv_yimaodetail_title)
    TextView mTvYimaodetailTitle;
    @BindView(R.id.tv_yimaodetail_joinnumber)
    TextView mTvYimaodetailJoinnumber;
    @BindView(R.id.tv_yimaodetail_unitprice)
    TextView mTvYimaodetailUnitprice;
    @BindView(R.id.tv_yimaodetail_buycount)
    TextView mTvYimaodetailBuycount;
    @BindView(R.id.tv_yimaodetail_jifendesc)
    TextView mTvYimaodetailJifendesc;
    @BindView(R.id.tv_yimaodetail_paydesc)
    TextView mTvYimaodetailPaydesc;
    @BindView(R.id.tv_yimaodetail_integral_money)
    TextView mTvYimaodetailIntegralMoney;
    @BindView(R.id.tv_yimaodetail_total_money)
    TextView mTvYimaodetailTotalMoney;
    @BindView(R.id.tv_yimaodetail_real_pay)
    TextView mTvYimaodetailRealPay;
    @BindView(R.id.tv_yimao_issue)
    TextView mTvYimaoIssue;
    @BindView(R.id.tv_yimao_ordercode)
    TextView mTvYimaoOrdercode;
    @BindView(R.id.tv_yimao_buytiem)
    TextView mTvYimaoBuytiem;
    @BindView(R.id.tv_yimao_paytime)
    TextView mTvYimaoPaytime;
    @BindView(R.id.tv_yimao_luckynumber)
    TextView mTvYimaoLuckynumber;
    @BindView(R.id.tv_yimao_look_luckynumber)
    TextView mTvYimaoLookLuckynumber;
    @BindView(R.id.tv_yimao_pay)
    TextView mTvYimaoPay;
    @BindView(R.id.tv_yimao_cacelOrder)
    TextView mTvYimaoCacelOrder;
    @BindView(R.id.layout_yimao_unpaystatus)
    RelativeLayout mLayoutYimaoUnpaystatus;

    /**
     * The order matters: super.onCreate must run first, and inject must precede loadOrderDetail,
     * or orderApi would be null when the request is built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);

        setupActionBar();

        loadOrderDetail();
    }

    private void loadOrderDetail() {
        // The token is read once, before the request is built, and reused for this single call.
        final String userToken = UserSession.getInstance(this).getToken();

        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderid");

        // The request runs on an IO thread, and its callbacks are delivered on the main thread so
        // the handlers may touch views and show toasts.
        orderApi.getOrderDetail(orderId, userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber(this) {
                    @Override
                    public void onFailedCall(Object result) {
                        // ResponseSubscriber passes the reply as Object, so each callback casts it
                        // to the detail response type before handling it.
                        handleFailure((BaseResponse<CrowdOrderDetailResp>) result);
                    }

                    @Override
                    public void onSuccessedCall(Object result) {
                        handleSuccess((BaseResponse<CrowdOrderDetailResp>) result);
                    }

                    // A reply whose data is null still overwrites orderDetail with null, but
                    // nothing is shown.
                    public void handleSuccess(BaseResponse<CrowdOrderDetailResp> result) {
                        orderDetail = result.getData();
                        if (orderDetail != null) {
                            showOrderDetail(orderDetail);
                        }
                    }

                    public void handleFailure(BaseResponse<CrowdOrderDetailResp> result) {
                        // Inside the anonymous subscriber, super refers to ResponseSubscriber, so
                        // its own failure handling runs before the description is toasted.
                        super.onFailedCall(result);

                        showToast(result.getDesc());
                    }
                }, new ErrorSubscriber(this));
    }

    private void showOrderDetail(CrowdOrderDetailResp result) {
    }

    private void setupActionBar() {
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        setTitle(getString(R.string.hiplayOrderDetail_title));
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_yi_mao_duo_bao;
    }
}
