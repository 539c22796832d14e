/*
 * Retrofit service for the wallet. It covers the balance, bills, trade records, recharge order
 * numbers, POS payment history and a QR code order check. Every call except the QR check takes a
 * caller-built map whose entries are sent as query parameters.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.BillItem;
import com.torsano.oeshop.models.PaymentHistory;
import com.torsano.oeshop.models.RechargeNo;
import com.torsano.oeshop.models.TradeRecordModel;
import com.torsano.oeshop.models.UnionPayQrModel;
import com.torsano.oeshop.models.WalletInfo;
import com.torsano.oeshop.models.request.ScanQrCodeRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.QueryMap;
import rx.Observable;

public interface WalletApi {
    /**
     * Raw Map; every entry becomes a query parameter.
     */
    @GET("getAccountBalance")
    Observable<BaseResponse<WalletInfo>> getAccountBalance(@QueryMap Map params);

    /**
     * 账单列表
     */
    @GET("getBillList")
    Observable<BaseResponse<List<BillItem>>>  getBillList(@QueryMap Map<String,Object> params);

    /**
     * Declared with HashMap rather than Map, so callers must pass a HashMap instance, as
     * addRecharge also requires.
     */
    @GET("searchTradeRecord")
    Observable<BaseResponse<TradeRecordModel>> searchTradeRecord(@QueryMap HashMap<String, Object> params);

    /**
     * 充值产生订单号
     */
    @GET("addRecharge")
    Observable<BaseResponse<RechargeNo>> addRecharge(@QueryMap HashMap<String, Object> params);

    /**
     * Pos消费记录
     */

    @GET("queryPaymentHistory")
    Observable<BaseResponse<List<PaymentHistory>>> getPaymentHistory(@QueryMap Map params);

    /**
     * The only POST: the ScanQrCodeRequest goes as the body, and the reply parses into a QR
     * payment model.
     */
    @POST("scanQRCodeCheckOrder")
        //扫二维码请求
    Observable<BaseResponse<UnionPayQrModel>> scanQrCodeCheckOrder(@Body ScanQrCodeRequest request);
}
