/*
 * Keeps a cached list of per-door usage levels in AppPreferences. The constructor injects both
 * fields through the app component. refreshCurData replaces the cache from DoorLevelApi for the
 * logged-in xid. getDeviceLevel reads that cache without a network call, so it reflects whatever
 * the last successful refresh stored.
 */
package com.torsano.oeshop.common.tools;

import android.content.Context;

import com.torsano.oeshop.App;
import com.torsano.oeshop.api.DoorLevelApi;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.DoorUsageInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 门禁使用频率：从服务端取各门的常用等级并缓存，来门通知时据此判断是否弹出
 */
public class DoorUsageHelper {

    @Inject
    AppPreferences mDataManager;
    @Inject
    DoorLevelApi mDoorLevelApi;

    private Context mContext;

    public DoorUsageHelper(Context context) {
        this.mContext = context;
        // This must run before any other call, since both methods use the injected fields.
        App.getAppComponent().inject(this);
    }

    /**
     * 重新拉取当前用户的门禁常用等级，成功后覆盖缓存
     */
    public void refreshCurData() {
        if (!mDataManager.isLogined()) {
            return;
        }
        mDoorLevelApi.getOpenDoorLevel(mDataManager.getXid())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<ArrayList<DoorUsageInfo>>() {
                    @Override
                    public void call(ArrayList<DoorUsageInfo> infos) {
                        if (infos != null) {
                            mDataManager.saveDoorUsage(infos);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 缓存中该小区该门的常用等级，没有记录时为 0
     */
    public int getDeviceLevel(String unitId, int deviceId) {
        List<DoorUsageInfo> infos = mDataManager.getDoorUsage();
        if (infos != null) {
            for (DoorUsageInfo info : infos) {
                // A null unitId matches every unit, and the first matching entry wins.
                if (info.getDeviceId() == deviceId && (unitId == null || unitId.equals(info.getUnitId()))) {
                    return info.getLevel();
                }
            }
        }
        return 0;
    }
}
