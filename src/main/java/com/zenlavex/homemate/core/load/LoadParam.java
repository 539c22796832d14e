/*
 * Carries the settings for one table-loading run: the target, the update time to start from, the
 * request config and the serial. The three factory methods build targets for a whole family on the
 * server, one family table on the server, or one hub table. The two server factories switch the
 * request config to remote only.
 */
package com.zenlavex.homemate.core.load;

import android.content.Context;

import com.zenlavex.homemate.model.base.RequestConfig;

/**
 * 读表参数
 */
public class LoadParam {
    public LoadTarget loadTarget;
    /**
     * -1表示使用本地保存的更新时间
     */
    public long lastUpdateTime = -1;
    /**
     * The default config is kept by hub loads. The server factories replace it.
     */
    public RequestConfig requestConfig = new RequestConfig();
    /**
     * This stays 0 until the caller assigns one.
     */
    public long serial;

    private LoadParam(LoadTarget loadTarget) {
        this.loadTarget = loadTarget;
    }

    /**
     * 从服务器读取家庭的全部数据
     */
    public static LoadParam getLoadServerParam(Context context, String userId, String familyId) {
        // userId goes into the target's userName field. tableName is null, so every table is
        // loaded.
        LoadParam loadParam = new LoadParam(new LoadTarget(null, userId, familyId, null));
        loadParam.requestConfig = RequestConfig.getOnlyRemoteConfig();
        return loadParam;
    }

    /**
     * 从服务器读取家庭的一张表
     */
    public static LoadParam getLoadFamilySingleTableParam(Context context, String familyId, String tableName) {
        LoadParam loadParam = new LoadParam(new LoadTarget(null, null, familyId, tableName));
        loadParam.requestConfig = RequestConfig.getOnlyRemoteConfig();
        return loadParam;
    }

    /**
     * 读取主机的一张表
     */
    public static LoadParam getLoadHubSingleTableParam(Context context, String familyId, String uid, String tableName) {
        // This is the only factory that sets a uid, and it keeps the default request config rather
        // than forcing remote.
        return new LoadParam(new LoadTarget(uid, null, familyId, tableName));
    }

    @Override
    public String toString() {
        return "LoadParam{loadTarget=" + loadTarget + ", lastUpdateTime=" + lastUpdateTime + ", requestConfig="
                + requestConfig + ", serial=" + serial + '}';
    }
}
