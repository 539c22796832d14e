package com.torsano.oeshop.session;

import android.content.Context;

import com.torsano.greendao.DaoSession;
import com.torsano.greendao.House;
import com.torsano.greendao.Permission;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.dao.LetterBoxDao;
import com.torsano.oeshop.dao.PermissionDao;
import com.torsano.oeshop.dao.RssiDao;
import com.torsano.oeshop.dao.SolrinorDao;
import com.torsano.oeshop.data.DatabaseManager;

import java.util.List;

/**
 * 本地数据库的入口: 全局唯一的 DatabaseManager 及各表的访问对象
 */
public class DaoHelper {

    private static DaoHelper instance;

    private final DatabaseManager databaseManager;

    private DaoHelper(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        databaseManager = new DatabaseManager(appContext);
    }

    public static synchronized DaoHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DaoHelper(context);
        }
        return instance;
    }

    public static DaoSession getSession(Context context) {
        return getInstance(context).databaseManager.getSession();
    }

    public static DaoHelper getDatabase(Context context) {
        return getInstance(context);
    }

    /**
     * 会话中已加载实体的缓存
     */
    public static DaoSession getMemoryCache(Context context) {
        return getSession(context);
    }

    public static HouseDao getHouseDao(Context context) {
        return new HouseDao(getSession(context));
    }

    public static RssiDao getRssiDao(Context context) {
        return new RssiDao(getSession(context));
    }

    public static LetterBoxDao getLetterBoxDao(Context context) {
        return new LetterBoxDao(getSession(context));
    }

    public static SolrinorDao provideSolrinorDao(Context context) {
        return new SolrinorDao(getSession(context));
    }

    /**
     * 清空全部表
     */
    public void deleteAll() {
        databaseManager.recreateTables();
        databaseManager.getSession().clear();
    }

    public List<House> queryHouses(String unitId, boolean includeUnauth) {
        return new HouseDao(databaseManager.getSession()).queryHouses(unitId, includeUnauth);
    }

    public boolean hasNoHouse(String unitId, boolean includeUnauth) {
        return queryHouses(unitId, includeUnauth).isEmpty();
    }

    public List<Permission> getPermissions() {
        return new PermissionDao(databaseManager.getSession()).getPermissions();
    }

    public Permission getPermission(String uid) {
        return new PermissionDao(databaseManager.getSession()).getPermission(uid);
    }
}
