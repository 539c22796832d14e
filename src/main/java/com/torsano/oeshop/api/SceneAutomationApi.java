/*
 * Declares POST calls on the automate service path to list all scenes, run one, and enable or
 * disable one; each sends a request object body, and only the list call returns typed data, a list
 * of AlotSceneItem.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.AlotSceneItem;
import com.torsano.oeshop.models.request.ControlSceneRequest;
import com.torsano.oeshop.models.request.GetAllSceneRequest;
import com.torsano.oeshop.models.request.UpdateAutomaticStateRequest;

import java.util.List;

import rx.Observable;
import retrofit.http.Body;
import retrofit.http.POST;

public interface SceneAutomationApi {

    /**
     * 获取所有场景
     */
    @POST ("yihao01-automate-service/app/v1.0/automatic/app/queryAutomaticList")
    Observable<BaseResponse<List<AlotSceneItem>>> listScenes(@Body GetAllSceneRequest request);

    /**
     * 执行场景
     */
    @POST ("yihao01-automate-service/app/v1.0/automatic/app/execAutomatic")
    Observable<BaseResponse> execScene(@Body ControlSceneRequest request);


    /**
     * 更新场景的开启/禁用状态
     */
    @POST ("yihao01-automate-service/app/v1.0/automatic/app/updateAutomaticState")
    Observable<BaseResponse> updateSceneState(@Body UpdateAutomaticStateRequest request);

}
