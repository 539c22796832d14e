/*
 * Tags this device in JPush with the signed-in user's unit, gateways and user id. setTags fetches
 * the gateway list for the stored xid and unit id on an IO thread. Back on the main thread it
 * builds one set from the current unit id, each gateway account and the "aiotUserId" preference,
 * then hands that set to JPush. The constructor fills both injected fields from the app component,
 * so the component must exist before an instance is built.
 */
package com.torsano.oeshop.reactnative.reactmanager;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.App;
import com.torsano.oeshop.api.DeviceBindApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.FeebiGateway;
import com.torsano.router.model.bean.Unit;


import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class JPushTagHelper {

    @Inject
    DeviceBindApi tagService;

    @Inject
    AppPreferences userSession;

    public JPushTagHelper() {
        App.getAppComponent().inject(this);
    }

    public void setTags(Context cxt) {
        // No request is made when there is no session or no xid, so the device keeps whatever
        // JPush tags it already had.
        if (userSession == null || TextUtils.isEmpty(userSession.getXid()))
            return;
        tagService.getGateways(userSession.getXid(), userSession.getUnitId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new AuthHttpAction<BaseResponse<List<FeebiGateway>>>(cxt) {
            @Override
            public void onSuccessedCall(BaseResponse<List<FeebiGateway>> response) {
                onTagsLoaded(response);
            }

            @Override
            public void onFailedCall(BaseResponse response) {
                onTagsFailed(response);
            }

            public void onTagsLoaded(BaseResponse<List<FeebiGateway>> response) {
                Unit unit = userSession.getUnit();
                // A HashSet drops duplicates, so a gateway account equal to the unit id becomes a
                // single tag.
                Set<String> list = new HashSet<>();
                if (unit != null && !TextUtils.isEmpty(unit.getUnitId())) {
                    list.add(unit.getUnitId());
                }
                List<FeebiGateway> data = response.getData();
                if (data != null) {
                    for (FeebiGateway feebiGateway : data) {
                        list.add(feebiGateway.getAccount());
                    }
                }
                // The user id is read under a fixed preference key and added only when non-empty.
                String userId = userSession.getStringPref("aiotUserId");
                if (!TextUtils.isEmpty(userId)) {
                    list.add(userId);
                }
                // JPush's setTags replaces the device's whole tag set with this one; 1 is the
                // sequence number JPush passes back in its tag-operation callback.
                JPushInterface.setTags(cxt, 1, list);
            }

            public void onTagsFailed(BaseResponse response) {

            }
        }, new ThrowableAction(cxt) {
            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

}
