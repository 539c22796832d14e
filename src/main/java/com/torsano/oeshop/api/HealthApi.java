/*
 * Declares two health-control reads for a unit. The first returns certificate records for a user,
 * filtered by pass type and entry status. The second returns the unit's illness-control detail.
 */
package com.torsano.oeshop.api;

import com.torsano.accesscontrol.cnew.model.IllnessesDetailModel;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.DuplicateCertificateModel;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;
import rx.Observable;

public interface HealthApi {

    /**
     * The Java parameter status goes out under the query name entryRecordStatus, and the result is
     * a List of DuplicateCertificateModel rather than a single record.
     */
    @GET("ncov/pass-voucher/query-returnwork")
    Observable<BaseResponse<List<DuplicateCertificateModel>>> queryDuplicateCertificates(@Query("unitId")String unitId,
                                                                                  @Query("userId")String userId,
                                                                                  @Query("passType")int passType, @Query("entryRecordStatus")int status);


    @GET("illnesses-control/detail")
    Observable<BaseResponse<IllnessesDetailModel>> getIllnessesControlDetail(@Query("unitId")String unitId);
}
