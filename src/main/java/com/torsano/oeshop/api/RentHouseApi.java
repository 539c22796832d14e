/*
 * Declares the POST calls for renting out a house: publishing or updating a rental order, listing
 * rooms and published orders, checking whether a room can be rented, reading and updating one
 * order, and certifying a room. Each call sends one request object as the body and returns an
 * RxJava Observable of the base response.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.ReleaseHouseRoomList;
import com.torsano.oeshop.models.RentHouseModel;
import com.torsano.oeshop.models.RentHuoseInfoBean;
import com.torsano.oeshop.models.request.CommonRequest;
import com.torsano.oeshop.models.request.HouseAddOrUpdateRequest;
import com.torsano.oeshop.models.request.RentHouseUpdateRequest;
import com.torsano.oeshop.models.request.RentHuoseInfoRequest;
import com.torsano.oeshop.models.request.RentHuoseRequest;
import com.torsano.oeshop.models.request.RentHuoseUseableRequest;
import com.torsano.oeshop.models.request.RoomListRequest;

import java.util.List;

import rx.Observable;
import retrofit.http.Body;
import retrofit.http.POST;

/**
 * Orders can be changed through both order/addorupdate and order/update, which take different
 * request classes.
 */
public interface RentHouseApi {
    //发布租房订单
    @POST ("order/addorupdate")
    Observable<BaseResponse<Object>> addOrUpdateOrder(@Body HouseAddOrUpdateRequest request);

    //查询房屋列表
    @POST ("room/list")
    Observable<BaseResponse<ReleaseHouseRoomList>> listRooms(@Body RoomListRequest request);

    //租房房屋列表
    @POST ("publishorder/list")
    Observable<BaseResponse<List<RentHouseModel>>> listRentPublishOrders(@Body RentHuoseRequest request);

    //检查房屋是否能出租
    @POST ("room/useable")
    Observable<BaseResponse<String>> checkRoomUsable(@Body RentHuoseUseableRequest request);

    //房屋出租订单详情
    @POST ("order/detail")
    Observable<BaseResponse<RentHuoseInfoBean>> getRentOrderDetail(@Body RentHuoseInfoRequest request);

    //更新房屋出租订单
    @POST ("order/update")
    Observable<BaseResponse<String>> updateRentOrder(@Body RentHouseUpdateRequest request);

    /**
     * Certifies a room using the generic CommonRequest body and returns an untyped payload.
     */
    @POST ("room/certification")
    Observable<BaseResponse<Object>> certifyRoom(@Body CommonRequest request);
}
