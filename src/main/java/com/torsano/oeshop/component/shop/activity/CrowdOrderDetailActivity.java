/*
 * Shows one crowd order. onCreate reads the order id from the launching intent under "comm_key",
 * hides the product row's checkbox and quantity widget, and requests the order from CrowdApi with
 * the session token. The request runs on the io scheduler. When a response with data arrives on
 * the main thread, bindOrder fills the status, receiver, product and order-info sections in that
 * order. Last, it makes the product row open CrowdDetailActivity. A null response or null data
 * binds nothing, and request errors go to ErrorSubscriber.
 */
package com.torsano.oeshop.component.shop.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CrowdApi;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.base.ResponseSubscriber;
import com.torsano.oeshop.common.DateUtils;
import com.torsano.oeshop.common.ErrorSubscriber;
import com.torsano.oeshop.common.widgets.AddAndSubView;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.models.CrowdOrderDetailResp;
import com.torsano.oeshop.models.CrowdUserInfoModel;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import javax.inject.Inject;

public class CrowdOrderDetailActivity extends CommunityActivity {

    /**
     * Set by App.getAppComponent().inject(this) in onCreate, so it is null until then;
     * loadOrderDetail must run after injection.
     */
    @Inject
    CrowdApi crowdService;

    /**
     * Supplies the token sent with the order request.
     */
    @Inject
    UserSession userSession;
    /**
     * This field and the other BindView fields are assigned by
     * CrowdOrderDetailActivity_ViewBinding, which looks each one up by id in the layout.
     */
    @BindView(R.id.order_detail_status)
    TextView orderDetailStatus;
    @BindView(R.id.order_detail_amount)
    TextView orderDetailAmount;
    @BindView(R.id.order_detail_freight)
    TextView orderDetailFreight;
    @BindView(R.id.order_detail_name)
    TextView orderDetailName;
    @BindView(R.id.order_detail_phone)
    TextView orderDetailPhone;
    @BindView(R.id.order_detail_address)
    TextView orderDetailAddress;
    @BindView(R.id.order_detail_serial)
    TextView orderDetailSerial;
    @BindView(R.id.order_detail_order_no)
    TextView orderDetailOrderNo;
    @BindView(R.id.order_detail_order_time)
    TextView orderDetailOrderTime;
    /**
     * The checkbox and the quantity widget below are part of the product row, but hideEditViews
     * hides both because this screen only displays the order.
     */
    @BindView(R.id.shop_car_status_item)
    CheckBox shopCarStatusItem;
    @BindView(R.id.shop_car_goods_img)
    ImageView shopCarGoodsImg;
    @BindView(R.id.shop_car_goods_price)
    TextView shopCarGoodsPrice;
    @BindView(R.id.shop_car_goods_title)
    TextView shopCarGoodsTitle;
    @BindView(R.id.shop_car_goods_num)
    TextView shopCarGoodsNum;
    @BindView(R.id.shop_car_goods_specs)
    TextView shopCarGoodsSpecs;
    @BindView(R.id.view_buy_num)
    AddAndSubView viewBuyNum;
    @BindView(R.id.fl_edit_spec_lyt)
    FrameLayout flEditSpecLyt;
    @BindView(R.id.tvRealPrice)
    TextView tvRealPrice;
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;
    @BindView(R.id.order_detail_product_info)
    RelativeLayout orderDetailProductLyt;
    @BindView(R.id.shop_car_item_divider)
    View shopCarItemDivider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        // Injection has to come before loadOrderDetail, which reads crowdService and userSession.
        App.getAppComponent().inject(this);
        setTitleRes(R.string.crowd_order_detail_title);
        // If the intent lacks "comm_key" this is null, and it is still passed to the request.
        String orderId = getIntent().getStringExtra("comm_key");
        hideEditViews();
        loadOrderDetail(orderId);
    }

    /**
     * Overrides the base class hook to supply this screen's layout resource.
     */
    @Override
    protected int resetFontScale() {
        return R.layout.activity_crowd_order_detail;
    }

    private void hideEditViews(){
        shopCarStatusItem.setVisibility(View.GONE);
        viewBuyNum.setVisibility(View.GONE);
    }

    /**
     * Subscribes on the io scheduler and observes on the main thread, so the bind methods can
     * touch views. The raw model is cast to BaseResponse<CrowdOrderDetailResp>. A null response or
     * null data leaves the views as the layout defines them.
     */
    private void loadOrderDetail(String orderId){
        crowdService.getOrderDetail(orderId, userSession.getToken())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber(this) {
                    @Override
                    public void onSuccessedCall(Object model) {
                        handleResponse((BaseResponse<CrowdOrderDetailResp>)model);
                    }

                    public void handleResponse(BaseResponse<CrowdOrderDetailResp> response) {
                        if(null != response && null != response.getData()){
                            bindOrder(response.getData());
                        }
                    }
                },new ErrorSubscriber(this));
    }

    /**
     * The click binding runs last and receives only the three values its listener needs, captured
     * as finals.
     */
    private void bindOrder(final CrowdOrderDetailResp detailResp){
        bindStatus(detailResp);
        bindReceiver(detailResp);
        bindProduct(detailResp);
        bindOrderInfo(detailResp);
        bindProductClick(detailResp.getActivityId(),detailResp.getStatus(),detailResp.getLotteryNo());
    }

    /**
     * Maps the payment status and crowd status codes to a label resource, where -1 means no known
     * combination. For example, payment "2", status "2" and deliver status "1" give
     * crowd_order_gain_undelivery. Payment "2" and status "2" with any other deliver status keep
     * -1.
     */
    private void bindStatus(CrowdOrderDetailResp detailResp) {
        int statusResId = -1;
        if("1".equals(detailResp.getPaymentStatus())){
            //待付款
            statusResId = R.string.crowd_order_unpay;
        } else if("2".equals(detailResp.getPaymentStatus())) {
            //1：未开奖，2：已中奖，3：未中奖，4：退款中
            String crowdStatus = detailResp.getStatus();
            if ("1".equals(crowdStatus)) {
                statusResId = R.string.crowd_order_unopen;
            } else if("2".equals(crowdStatus)) {
                if("1".equals(detailResp.getDeliverSatus())){
                    statusResId = R.string.crowd_order_gain_undelivery;
                }else if("2".equals(detailResp.getDeliverSatus())){
                    statusResId = R.string.crowd_order_gain;
                }
            } else if("3".equals(crowdStatus)) {
                statusResId = R.string.crowd_order_miss;
            } else if("4".equals(crowdStatus)) {
                statusResId = R.string.crowd_order_refund;
            }
        }
        // Shown for any unrecognised combination, including a payment status other than "1" or
        // "2".
        String status = "**";
        if(statusResId != -1){
            status = getString(statusResId);
        }
        // The label is inserted into the format string before Html.fromHtml parses it, so the
        // format may carry markup.
        orderDetailStatus.setText(Html.fromHtml(String.format(getString(R.string.crowd_order_detail_status),status)));
        orderDetailAmount.setText(String.format(getString(R.string.crowd_order_detail_amount), DateUtils.formatMoney(detailResp.getTotalAmount())));
        // Freight is always shown as formatMoney(0), whatever the response holds.
        orderDetailFreight.setText(String.format(getString(R.string.crowd_order_detail_freight), DateUtils.formatMoney(0)));
    }

    private void bindReceiver(CrowdOrderDetailResp detailResp){
        orderDetailName.setText(String.format(getString(R.string.crowd_order_detail_name),detailResp.getRecipientName()));
        orderDetailPhone.setText(String.format(getString(R.string.crowd_order_detail_phone),detailResp.getRecipientPhone()));
        orderDetailAddress.setText(String.format(getString(R.string.crowd_order_detail_address),detailResp.getRecipientAddress()));
    }

    private void bindProduct(CrowdOrderDetailResp detailResp){
        shopCarGoodsTitle.setText(detailResp.getTitle());
        ImageLoader.loadImage(this, shopCarGoodsImg, detailResp.getImage());
        // The spec line always shows the fixed settle_crowd_spec text rather than a value from the
        // order.
        shopCarGoodsSpecs.setText(String.format(getString(R.string.settle_format_specification),
                getString(R.string.settle_crowd_spec)));
        shopCarGoodsPrice.setText(String.format(getString(R.string.settle_goods_price),
                DateUtils.formatMoney(detailResp.getUnitPrice())));
        // Shows the count with an x prefix, so a buy count of 3 reads x3.
        shopCarGoodsNum.setText("x"+detailResp.getBuyCount());
        // Real pay is unit price times buy count; a price of 2 and a count of 3 pass 6 to
        // formatMoney. Html.fromHtml parses the result, as on the status line.
        tvRealPrice.setText(Html.fromHtml(String.format(
                getString(R.string.settle_label_realpay), DateUtils.formatMoney(detailResp.getUnitPrice() * detailResp.getBuyCount()))));
        // The total count is fixed at 1, regardless of buyCount.
        tvTotalCount.setText(String.format(
                getString(R.string.settle_total_count_format),1));
        // 0 + ".00" makes the string "0.00", so the discount never comes from the response.
        tvDiscount.setText(String.format(
                getString(R.string.settle_label_discount), 0 + ".00"));
        // Uses the same unit price times buy count product as the real pay line above.
        tvTotalPrice.setText(String.format(
                getString(R.string.settle_label_total_money_s), DateUtils.formatMoney(detailResp.getUnitPrice() * detailResp.getBuyCount())));

        // Sets the product row's background and hides its divider for this detail page.
        orderDetailProductLyt.setBackgroundResource(R.color.background_secondary);
        shopCarItemDivider.setVisibility(View.GONE);
    }

    private void bindOrderInfo(CrowdOrderDetailResp detailResp){
        orderDetailSerial.setText(String.format(getString(R.string.crowd_order_detail_serial),detailResp.getNumber()));
        orderDetailOrderNo.setText(String.format(getString(R.string.crowd_order_detail_order_no),detailResp.getOrderNo()));
        // DateUtils.formatDate formats the order time.
        orderDetailOrderTime.setText(String.format(getString(R.string.crowd_order_detail_order_time),
                DateUtils.formatDate(detailResp.getOrderTime())));

    }

    /**
     * Attaches the click only when activityId is non-empty; otherwise the product row has no
     * listener. Status "1" passes just the activity id. Any other status also passes a
     * CrowdUserInfoModel that carries the lottery numbers.
     */
    private void bindProductClick(final String activityId,final String status,final String lotteryNo){
        if(!TextUtils.isEmpty(activityId)){
            orderDetailProductLyt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    if("1".equals(status)){
                        bundle.putString("comm_key", activityId);
                        startActivity(CrowdDetailActivity.class, bundle);
                    }else{
                        CrowdUserInfoModel userInfoModel = new CrowdUserInfoModel();
                        userInfoModel.setActivityId(activityId);
                        userInfoModel.setLotterys(lotteryNo);
                        // Status "4" additionally marks the model with setHasSucc(false); other
                        // statuses leave the model's default.
                        if("4".equals(status)){
                            //退款中
                            userInfoModel.setHasSucc(false);
                        }
                        // Both branches store the activity id under "comm_key": this one through
                        // putSerializable, which a String satisfies, the other through putString.
                        bundle.putSerializable("comm_key", activityId);
                        bundle.putSerializable("flag_key",userInfoModel);
                        startActivity(CrowdDetailActivity.class, bundle);
                    }
                }
            });
        }
    }
}
