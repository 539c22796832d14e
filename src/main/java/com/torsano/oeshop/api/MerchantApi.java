/*
 * Declares GET calls for merchant categories by level and for merchants filtered by a free-form
 * query map, plus an enum pairing order status codes with label string resources.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.R;
import com.torsano.oeshop.models.ShopCategoryListResponse;
import com.torsano.oeshop.models.ShopListResponse;

import java.util.List;
import java.util.Map;

import rx.Observable;
import retrofit.http.GET;
import retrofit.http.Query;
import retrofit.http.QueryMap;

public interface MerchantApi {
    /**
     * Each constant pairs a numeric code, from 1 for NOPAYMENT to 3 for HISTORY, with the string
     * resource id of its label.
     */
    public static enum OrderStatus {
        NOPAYMENT(1, R.string.me_profile_obligation),
        GOING(2, R.string.me_profile_ging),
        HISTORY(3, R.string.me_profile_history),;

        public int code;
        public int labelResId;

        OrderStatus(int code, int labelResId) {
            this.code = code;
            this.labelResId = labelResId;
        }
    }

    @GET ("getMerchantCategoryList")
    Observable<BaseResponse<List<ShopCategoryListResponse>>> listMerchantCategories(@Query ("level") String level);

    @GET ("getMerchantList")
    Observable<BaseResponse<List<ShopListResponse>>> listMerchants(@QueryMap Map map);
}
