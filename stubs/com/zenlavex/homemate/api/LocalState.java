// Stand-in for the vendor cloud's data side (not reachable here): requests that only change family, house, scene, linkage, timer and binding data are applied to the SDK's local tables and answered from them.
package com.zenlavex.homemate.api;

import com.zenlavex.homemate.application.ViHomeApplication;
import com.zenlavex.homemate.bo.BaseBo;
import com.zenlavex.homemate.core.load.loadtable.LoadTableDataSaver;
import com.zenlavex.homemate.dao.BaseDao;
import com.zenlavex.homemate.event.BaseEvent;
import com.zenlavex.homemate.sharedPreferences.UserCache;
import com.zenlavex.protocol.GatewayCommandBuilder;

import java.util.UUID;

final class LocalState {
    /**
     * 数据不存在
     */
    static final int NOT_EXIST = 26;

    private LocalState() {
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static long serial() {
        return GatewayCommandBuilder.generateSerial();
    }

    static BaseEvent result(int result) {
        return new BaseEvent(0, serial(), result);
    }

    static String currentUserId() {
        return ViHomeApplication.getContext() != null ? UserCache.getCurrentUserId(ViHomeApplication.getContext()) : null;
    }

    @SuppressWarnings("unchecked")
    static <T extends BaseBo> BaseDao<T> table(String tableName) {
        return (BaseDao<T>) LoadTableDataSaver.getDao(tableName);
    }
}
