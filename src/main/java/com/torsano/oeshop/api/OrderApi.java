/*
 * Retrofit service for shop orders. It covers placing an order from a request body, cancelling it,
 * listing orders, counting them and confirming receipt. It also lists orders awaiting review,
 * fetches order details and runs a check before payment. Most calls pass their parameters through
 * a caller-built map as query parameters. The nested OrderTab enum pairs each order tab with a
 * numeric code and a string resource for its label.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.R;
import com.torsano.oeshop.models.CheckOrderResponse;
import com.torsano.oeshop.models.Evaluation;
import com.torsano.oeshop.models.GoodsOrderAddModel;
import com.torsano.oeshop.models.Order;
import com.torsano.oeshop.models.OrderTotal;
import com.torsano.oeshop.models.ShopOrderDetailResponse;
import com.torsano.oeshop.models.request.GoodsOrderAddReq;

import java.util.List;
import java.util.Map;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.QueryMap;
import rx.Observable;

public interface OrderApi {
    /**
     * The whole GoodsOrderAddReq is sent as the request body, and the reply's payload is a
     * GoodsOrderAddModel.
     */
    @POST("addOrder")
    Observable<BaseResponse<GoodsOrderAddModel>> addOrder(@Body GoodsOrderAddReq goodsOrderAddReq);

    @GET("cancelOrder")
        //取消订单
    Observable<BaseResponse> cancelOrder(@QueryMap Map<String, Object> map);


    @GET("getZbOrderList") //商品订单列表
    Observable<BaseResponse<List<Order>>> getZbOrderList(@QueryMap() Map<String, Object> map);

    /**
     * Takes a raw Map where its neighbours use Map<String, Object>; the entries still become query
     * parameters the same way.
     */
    @GET("getZbOrderStatisticsInfo")//待确认，待评价，历史订单总数
    Observable<BaseResponse<OrderTotal>> getZbOrderStatisticsInfo(@QueryMap Map map);

    @GET("confirmReceipt") // 确认收货
    Observable<BaseResponse> confirmReceipt(@QueryMap Map<String, Object> map);

    /**
     * 获取待评价的订单列表
     */
    @GET("getUnEvaluateOrderList")
    Observable<BaseResponse<List<Evaluation>>> getUnEvaluateOrderList(@QueryMap Map<String, Object> map);

    @GET("getOrderDetail")
    //获取商品订单详情
    Observable<BaseResponse<ShopOrderDetailResponse>> getOrderDetail(@QueryMap Map map);

    /**
     * Check made before paying; getShopOrderDetail also parses into CheckOrderResponse, so both
     * calls share one model.
     */
    @GET("payCheckOrder")
    //支付前状态check
    Observable<BaseResponse<CheckOrderResponse>> payCheckOrder(@QueryMap Map map);

    /**
     * Constants are declared with codes 1 to 4 in order, so ordinal() is always code minus one,
     * e.g. RECEIVEGOODS has ordinal 2 and code 3; labelRes holds a string resource id for the tab
     * title.
     */
    enum OrderTab {
        NOPAYMENT(1, R.string.me_profile_obligation),//待付款
        TOBESHIPPED(2, R.string.me_profile_readyforshipment),//待发货
        RECEIVEGOODS(3, R.string.me_profile_forthegoods),//待收货
        HISTORY(4, R.string.me_profile_history);// 历史

        /**
         * Enum constructors are implicitly private, so these four constants are the only
         * instances.
         */
        OrderTab(int code, int labelRes) {
            this.code = code;
            this.labelRes = labelRes;
        }

        /**
         * Read directly as fields; there are no getters.
         */
        public int code;
        public int labelRes;
    }

    /**
     * Order list under the order/ path; it returns the same List<Order> type as getZbOrderList.
     */
    @GET("order/get-my-order-list")
    Observable<BaseResponse<List<Order>>> getMyOrderList(@QueryMap Map<String, Object> params);

    @GET("order/get-shop-order-detail")
    Observable<BaseResponse<CheckOrderResponse>> getShopOrderDetail(@QueryMap Map<String, Object> params);
}
