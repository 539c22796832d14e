/*
 * Declares the notice calls: a badge-count statistic, a notice list and one notice's detail. Each
 * is a POST whose parameters live in a dedicated request object. Adding a parameter therefore
 * means changing that request class, not these method signatures.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.IconMessageCount;
import com.torsano.oeshop.models.LawPropagandaDetail;
import com.torsano.oeshop.models.LawPropagandaList;
import com.torsano.oeshop.models.request.IconMessageCountRequest;
import com.torsano.oeshop.models.request.LawPropagandaDetailRequest;
import com.torsano.oeshop.models.request.LawPropagandaListRequest;

import java.util.List;

import retrofit.http.Body;
import retrofit.http.POST;
import rx.Observable;

public interface LawPropagandaApi {
    /**
     * 角标
     */
    @POST("main/page/statistic")
    Observable<BaseResponse<IconMessageCount>> getIconMessageCount(@Body IconMessageCountRequest req);

    /**
     * 列表
     */
    @POST("govnotice/list")
    Observable<BaseResponse<List<LawPropagandaList>>> getLawPropagandaList(@Body LawPropagandaListRequest req);
    /**
     * 详情
     */
    @POST("govnotice/detail")
    Observable<BaseResponse<LawPropagandaDetail>> getLawPropagandaDetail(@Body LawPropagandaDetailRequest req);
}
