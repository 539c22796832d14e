/*
 * Declares mailbox calls: reading the user's mailboxes together with their rooms, and saving open
 * records one at a time or as a batch.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.greendao.LetterBoxRecord;
import com.torsano.oeshop.models.LetterBoxData;
import com.torsano.oeshop.models.request.RecordListRequest;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import rx.Observable;

public interface LetterBoxApi {

    @GET("getUserMailBoxesWithRoom")
    Observable<BaseResponse<LetterBoxData>> getMailBoxes(@Query("xid")String xid, @Query("unitId")String unitId);

    /**
     * Sends the greendao LetterBoxRecord entity directly as the body rather than a separate
     * request model.
     */
    @POST("saveOpenRecord")
    Observable<BaseResponse> saveOpenRecord(@Body LetterBoxRecord req);

    /**
     * The batch form wraps several records in a RecordListRequest body.
     */
    @POST("saveOpenRecordBatch")
    Observable<BaseResponse> saveOpenRecordBatch(@Body RecordListRequest req);

}
