/*
 * Retrofit service for the product catalog and shopping cart: products by category, category
 * lists, paged SPU products, settlement details and the cart count. Every call sends a unitId. Two
 * pairs of methods share one endpoint each. getCategoryListWithId is overloaded on the type of its
 * category id, and each overload parses the reply into a different model.
 * getSpuProductListByCategory and getSpuProductListBySpuId differ only in sending spuSize or a
 * boxed spuId, and a null spuId is left out of the URL.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.commerce.models.ShopCarSettlementModel;
import com.torsano.oeshop.models.CategoryListItem;
import com.torsano.commerce.models.ChildItem;
import com.torsano.oeshop.models.CountResponse;
import com.torsano.oeshop.models.ProductCategory;
import com.torsano.oeshop.models.TypeAdResponse;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;
import rx.Observable;

public interface ProductApi {

    /**
     * The category argument is sent under the categoryId key as a string.
     */
    @GET("getProductListByCategory")
    Observable<BaseResponse<List<TypeAdResponse>>> getProductListByCategory(@Query("categoryId") String category,
                                                                            @Query("unitId") String unitId);
    @GET("getCategoryList")
    Observable<BaseResponse<List<ProductCategory>>> getCategoryList(@Query("unitId") String unitId);

    /**
     * int overload, chosen at compile time when the caller passes an int; it parses the reply into
     * CategoryListItem objects.
     */
    @GET("getCategoryListWithId")
    Observable<BaseResponse<List<CategoryListItem>>> getCategoryListWithId(@Query("categoryId") int categoryId,
                                                                           @Query("unitId") String unitId);

    /**
     * String overload of the same endpoint, which parses the reply into TypeAdResponse instead: a
     * call with 5 picks the int version and one with "5" picks this one, so the same server reply
     * is read as different models.
     */
    @GET("getCategoryListWithId")
    Observable<BaseResponse<List<TypeAdResponse>>> getCategoryListWithId(@Query("categoryId") String categoryId,
                                                                         @Query("unitId") String unitId);

    /**
     *
     * @param categoryId 分类ID
     * @param spuSize    获取的SPU商品数量
     * @param unitId     小区ID
     */
    @GET("getSpuProductListByCategory")
    Observable<BaseResponse<List<ChildItem>>> getSpuProductListByCategory(@Query("pageNumber") int pageNumber,
                                                                          @Query("pageSize") int pageSize,
                                                                          @Query("categoryId") int categoryId,
                                                                          @Query("spuSize") int spuSize,
                                                                          @Query("unitId") String unitId);

    /**
     * 根据SPUID获取，对应的SPU商品列表
     */
    @GET("getSpuProductListByCategory")
    Observable<BaseResponse<List<ChildItem>>> getSpuProductListBySpuId(@Query("pageNumber") int pageNumber,
                                                                       @Query("pageSize") int pageSize,
                                                                       @Query("categoryId") int categoryId,
                                                                       @Query("unitId") String unitId,
                                                                       @Query("spuId") Integer spuId);

    /**
     * cartIds is a single string parameter, so any set of cart ids reaches the server as one value
     * built by the caller.
     */
    @GET("settlementDetail")
    Observable<BaseResponse<List<ShopCarSettlementModel>>> getSettlementDetail(@Query("xid") String xid,
                                                                               @Query("cartIds") String cartIds,
                                                                               @Query("unitId") String unitId);

    /**
     * Returns the cart item count for the xid within the unit.
     */
    @GET("getShoppingCartCount")
    Observable<BaseResponse<CountResponse>> getCartCount(@Query("xid") String xid,
                                                                 @Query("unitId") String unitId);
}
