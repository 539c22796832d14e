/*
 * Retrofit service for the account side of the app: identity and face checks, login, registration
 * and passwords, profile edits, delivery addresses, news, points, customer service numbers and
 * account deregistration. Each call returns an RxJava Observable, and the request is sent when
 * that Observable is subscribed. Many calls identify the user by an xid query parameter. The two
 * calls under the main/ path use a token instead, and use other key names for similar data.
 * Several calls take a raw Map whose entries all become query parameters, so the caller decides
 * the keys.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.AccountLogoutCheckResponse;
import com.torsano.oeshop.models.AccountState;
import com.torsano.oeshop.models.AddressIdResponse;
import com.torsano.oeshop.models.ChickenSoupModel;
import com.torsano.oeshop.models.ConfigInfo;
import com.torsano.oeshop.models.CountInfo;
import com.torsano.oeshop.models.CustomerService;
import com.torsano.oeshop.models.HealthNews;
import com.torsano.oeshop.models.HealthNewsDetail;
import com.torsano.oeshop.models.IdCheckResponse;
import com.torsano.oeshop.models.PointEvent;
import com.torsano.oeshop.models.Register;
import com.torsano.oeshop.models.StartPage;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.UserAddress;
import com.torsano.oeshop.models.UserImage;
import com.torsano.oeshop.models.request.IdentityInfo;

import java.util.List;
import java.util.Map;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import retrofit.http.QueryMap;
import rx.Observable;

public interface MainApi {

    /**
     * Posts the identity details as the request body; the reply's payload is an IdCheckResponse.
     */
    @POST("saveIdentityInfo")
    Observable<BaseResponse<IdCheckResponse>> saveIdentityInfo(@Body IdentityInfo userApi);

    /**
     * Same body and reply types as saveIdentityInfo but a separate endpoint, so the caller picks
     * the OCR flow by which method it calls.
     */
    @POST("saveIdentityInfoNewForOcr")
    Observable<BaseResponse<IdCheckResponse>> saveIdentityInfoForOcr(@Body IdentityInfo identityInfo);


    /**
     * Reports a face capture result as query parameters; faceTime is a boxed Long, and a null
     * argument is left out of the URL instead of being sent.
     */
    @GET("faceCollectionNotify")
    Observable<BaseResponse> notifyFaceCollection(@Query("xid") String xid,
                                                  @Query("faceStatus") String faceStatus,
                                                  @Query("identityCard") String identityCard,
                                                  @Query("faceTime") Long faceTime,
                                                  @Query("faceUrl") String faceUrl);

    /**
     * Every key and value of the untyped map is sent as a query parameter, so the caller must use
     * the names the server expects.
     */
    @GET("setUserConfig")
    Observable<BaseResponse> setUserConfig(@QueryMap Map params);

    /**
     * Reads settings with the same kind of free-form map as setUserConfig and parses the reply
     * into ConfigInfo.
     */
    @GET("getUserConfig")
    Observable<BaseResponse<ConfigInfo>> getUserConfig(@QueryMap Map params);

    /**
     * Like setUserConfig but for activity settings; the reply data is typed only as Object.
     */
    @GET("setUserActivityConfig")
    Observable<BaseResponse<Object>> setUserActivityConfig(@QueryMap Map params);

    /**
     * The second argument is sent under the password key and the third under newPassword, so
     * argument order, not the Java parameter names, decides where each value lands.
     */
    @GET("updateUserPassword") //更改密码
    Observable<BaseResponse> updatePassword(@Query("phone") String phone,
                                            @Query("password") String NewPassword,
                                            @Query("newPassword") String confirmPassword);

    /**
     * Every map entry becomes a query parameter; the reply reuses the Register model that register
     * also returns.
     */
    @GET("resetPassword") //忘记密码
    Observable<BaseResponse<Register>> resetPassword(@QueryMap Map<String, Object> map);


    /**
     * Takes a free-form map like resetPassword and declares the same Register payload.
     */
    @GET("register") // 注册
    Observable<BaseResponse<Register>> register(@QueryMap Map<String, Object> map);

    /**
     * The phone argument is sent under the name key, together with the password and the device
     * imei.
     */
    @GET("login") // 登录
    Observable<BaseResponse<User>> login(@Query("name") String phone,
                                         @Query("password") String password,
                                         @Query("imei") String imei);

    /**
     * Takes a parameter map and, like login, declares a User payload.
     */
    @GET("logout") // 退出登录
    Observable<BaseResponse<User>> logout(@QueryMap Map<String, Object> map);

    /**
     * Loads the profile for one xid.
     */
    @GET("getUser") // 获取个人信息
    Observable<BaseResponse<User>> getUser(@Query("xid") String xid);


    /**
     * Same updateUser endpoint as the next method, plus a name parameter; the caller picks whether
     * name is sent by which of the two it calls.
     */
    @GET("updateUser") //修改用户信息，修改昵称、性别
    Observable<BaseResponse> updateUserWithName(@Query("xid") String xid,
                                     @Query("name") String name,
                                     @Query("sex") String sex,
                                     @Query("realName") String realName,
                                     @Query("nickName") String nickName,
                                     @Query("image") String image);

    /**
     * Sends sex, real name, nickname and image for the xid, and sends no name parameter at all.
     */
    @GET("updateUser") //修改用户信息，修改昵称、性别
    Observable<BaseResponse> updateUser(@Query("xid") String xid,
                                     @Query("sex") String sex,
                                     @Query("realName") String realName,
                                     @Query("nickName") String nickName,
                                     @Query("image") String image);

    /**
     * Sends the new image value for the xid and declares a UserImage payload.
     */
    @GET("updateUserImage") // 更新用户头像
    Observable<BaseResponse<UserImage>> updateUserImage(@Query("xid") String xid,
                                                        @Query("image") String image);

    /**
     * areaId, pageNumber and pageSize are boxed Integers, so passing null leaves that key out of
     * the request.
     */
    @GET("getUserAddressList") // 地址管理
    Observable<BaseResponse<List<UserAddress>>> getUserAddressList(@Query("xid") String xid,
                                                                   @Query("areaId") Integer areaId,
                                                                   @Query("pageNumber") Integer pageNumber,
                                                                   @Query("pageSize") Integer pageSize);


    /**
     * Returns counters for the user in one unit as CountInfo, the same model RedPackApi uses for
     * the unclaimed red packet count.
     */
    @GET("getCollectInfo") // 账户信息
    Observable<BaseResponse<CountInfo>> getCollectInfo(@Query("xid") String xid,
                                                       @Query("unitId") String unitId);

    /**
     * type, pageNumber and pageSize are primitive ints, so all three are always sent, even when
     * zero.
     */
    @GET("getNewsList")// 资讯列表
    Observable<BaseResponse<List<HealthNews>>> getHealthNewsList(@Query("type") int type,
                                                                 @Query("pageNumber") int pageNumber,
                                                                 @Query("pageSize") int pageSize);

    /**
     * Loads one article by its numeric id.
     */
    @GET("getNews") // 资讯详情
    Observable<BaseResponse<HealthNewsDetail>> getHealthNewsDetail(@Query("newsId") int newsId);

    /**
     * isDefault is a primitive int and is always sent; the reply is an AddressIdResponse, the same
     * type updateUserAddress returns.
     */
    @GET("addUserAddress") //添加新地址
    Observable<BaseResponse<AddressIdResponse>> addUserAddress(@Query("xid") String xid,
                                                               @Query("addressName") String addressName,
                                                               @Query("receiveName") String receiveName,
                                                               @Query("addressUnit") String addressUnit,
                                                               @Query("addressRoom") String addressRoom,
                                                               @Query("areaId") String areaId,
                                                               @Query("isDefault") int isDefault,
                                                               @Query("mobile") String mobile);

    /**
     * Same fields as addUserAddress plus the addressId of the entry being edited.
     */
    @GET("updUserAddress") //修改地址
    Observable<BaseResponse<AddressIdResponse>> updateUserAddress(@Query("xid") String xid,
                                                                  @Query("addressName") String addressName,
                                                                  @Query("addressId") String addressId,
                                                                  @Query("receiveName") String receiveName,
                                                                  @Query("addressUnit") String addressUnit,
                                                                  @Query("addressRoom") String addressRoom,
                                                                  @Query("areaId") String areaId,
                                                                  @Query("isDefault") int isDefault,
                                                                  @Query("mobile") String mobile);

    /**
     * Needs both the owner's xid and the addressId of the entry.
     */
    @GET("delUserAddress") //删除地址
    Observable<BaseResponse> deleteUserAddress(@Query("xid") String xid,
                                               @Query("addressId") String addressId);

    /**
     * Sends only the xid and the addressId; unlike add and update, no isDefault flag is passed.
     */
    @GET("updDefaultUserAddress") // 设置默认地址
    Observable<BaseResponse> setDefaultUserAddress(@Query("xid") String xid,
                                                   @Query("addressId") String addressId);

    /**
     * Takes only the name and returns an AccountState payload for it.
     */
    @GET("getUserByNameIsExist")
        //身份识别- 是否存在用户
    Observable<BaseResponse<AccountState>> isUserNameExist(@Query("name") String name);

    /**
     * Sends userId, phone, verification code and device imei together in one request.
     */
    @GET("checkVerifyCodeAndSetImei") //身份识别-登录
    Observable<BaseResponse> checkVerifyCodeAndSetImei(@Query("userId") String userId,
                                                       @Query("phone") String phone,
                                                       @Query("verifyCode") String verifyCode,
                                                       @Query("imei") String imei);


    /**
     * Sends the xid and password pair; the reply is a raw BaseResponse with no payload type.
     */
    @GET("verifyUserXidAndPassword") //身份识别-注册  验证用户密码
    Observable<BaseResponse> verifyUserXidAndPassword(@Query("xid") String xid,
                                                      @Query("password") String password);

    /**
     * Posts the same IdentityInfo body type as saveIdentityInfo and gets a string payload back.
     */
    @POST("identityClaim") // 身份识别-注册  身份识别认领
    Observable<BaseResponse<String>> identityClaim(@Body IdentityInfo identityInfo);


    /**
     * Splash page request whose query keys all come from the caller's map.
     */
    @GET("startPageInfo")//闪光页
    Observable<BaseResponse<StartPage>> getStartPageInfo(@QueryMap Map<String, Object> map);

    /**
     * A single unpaged call; no page parameters are sent.
     */
    @GET("getUserPointList")
    Observable<BaseResponse<List<PointEvent>>> getUserPointList(@Query("xid") String xid);

    @GET("updateUserDevice")
        //设置新设备登录
    Observable<BaseResponse> updateUserDevice(@Query("xid") String xid);

    @GET("deleteFaceInfo")
    //删除人脸数据
    Observable<BaseResponse> deleteFaceInfo(@Query("xid") String xid);

    /**
     * The phone list is per unit, so only unitId is sent.
     */
    @GET("getTelCustomerService")
    //获取电话号码列表
    Observable<BaseResponse<List<CustomerService>>> getTelCustomerService(@Query("unitId") String unitId);

    @GET("getMarkedWords")
    // 鸡汤
    Observable<BaseResponse<ChickenSoupModel>> getMarkedWords(@Query("unitId") String unitId);

    /**
     * The reply is a list of AccountLogoutCheckResponse items; nothing here links this call to
     * deregister, so the order of the two is up to the caller.
     */
    @GET("deregCheck")
    // 注销校验
    Observable<BaseResponse<List<AccountLogoutCheckResponse>>> getDeregCheck(@Query("xid") String xid);

    @GET("dereg")
    // 执行注销
    Observable<BaseResponse> deregister(@Query("xid") String xid);

    /**
     * Declared as POST, yet every field goes in the query string and none in a body; the key is
     * lowercase nickname here, while updateUser sends nickName.
     */
    @POST("main/update-user-info")
    Observable<BaseResponse> updateUserInfo(@Query("token") String token, @Query("avatar") String avatar, @Query("realName") String realName, @Query("nickname") String nickname, @Query("sex") String sex);

    /**
     * Paged by token, communityId, pageNo and pageSize instead of the xid, areaId and pageNumber
     * of getUserAddressList; all numbers are primitive ints, so each is always sent.
     */
    @GET("main/get-user-addresses")
    Observable<BaseResponse<List<UserAddress>>> getUserAddresses(@Query("token") String token, @Query("communityId") int communityId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
}
