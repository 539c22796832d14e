/*
 * Local database entry point built around one lazily created DatabaseManager. The static getters
 * and provide() each wrap the session returned by that manager in a new DAO object per call. They
 * hold no DAO between calls, so only the manager is shared.
 */
package com.torsano.oeshop.session;

import android.content.Context;

import com.torsano.greendao.DaoSession;
import com.torsano.greendao.House;
import com.torsano.greendao.Permission;
import com.torsano.oeshop.dao.ConfigDao;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.dao.LetterBoxDao;
import com.torsano.oeshop.dao.LetterBoxRecordDao;
import com.torsano.oeshop.dao.PermissionDao;
import com.torsano.oeshop.dao.PushDao;
import com.torsano.oeshop.dao.RssiDao;
import com.torsano.oeshop.dao.SolrinorDao;
import com.torsano.oeshop.data.DatabaseManager;
import com.torsano.oeshop.db.AcRecordStore;
import com.torsano.oeshop.db.CarLockManager;
import com.torsano.oeshop.db.LiftRecordStore;
import com.torsano.oeshop.db.ParkLockRecordStore;

import java.util.List;

/**
 * 本地数据库的入口: 全局唯一的 DatabaseManager 及各表的访问对象
 */
public class DaoHelper {

    /**
     * Set by the first getInstance call and never cleared. Contexts passed in later calls are
     * ignored.
     */
    private static DaoHelper instance;

    private final DatabaseManager databaseManager;

    private DaoHelper(Context context) {
        // Prefers the application context so the singleton does not keep an Activity alive. Falls
        // back to the given context if that is null.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        databaseManager = new DatabaseManager(appContext);
    }

    /**
     * Synchronized so that two threads making the first call at once cannot build two
     * DatabaseManagers.
     */
    public static synchronized DaoHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DaoHelper(context);
        }
        return instance;
    }

    /**
     * Goes through getInstance, so the first call from any static getter creates the singleton.
     */
    public static DaoSession getSession(Context context) {
        return getInstance(context).databaseManager.getSession();
    }

    /**
     * Returns the same object as getInstance.
     */
    public static DaoHelper getDatabase(Context context) {
        return getInstance(context);
    }

    /**
     * 会话中已加载实体的缓存
     */
    public static DaoSession getMemoryCache(Context context) {
        // Returns exactly what getSession returns. Nothing separate is cached here.
        return getSession(context);
    }

    public static HouseDao getHouseDao(Context context) {
        // Builds a new HouseDao on each call, so two calls never return the same object.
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
     * 提供注入用的本地存储对象
     */
    public <T> T provide(Class<T> type, Context context) {
        // The session is fetched before the type is checked, even when DatabaseManager or an
        // unknown type is requested. The context argument is not used.
        DaoSession session = databaseManager.getSession();
        Object store;
        // Types are matched by exact class, so a subclass or interface of a listed store throws.
        // Example: HouseDao.class gives a new HouseDao, while DatabaseManager.class gives the
        // shared manager itself.
        if (type == DatabaseManager.class) {
            store = databaseManager;
        } else if (type == HouseDao.class) {
            store = new HouseDao(session);
        } else if (type == PermissionDao.class) {
            store = new PermissionDao(session);
        } else if (type == RssiDao.class) {
            store = new RssiDao(session);
        } else if (type == ConfigDao.class) {
            store = new ConfigDao(session);
        } else if (type == LetterBoxDao.class) {
            store = new LetterBoxDao(session);
        } else if (type == LetterBoxRecordDao.class) {
            store = new LetterBoxRecordDao(session);
        } else if (type == PushDao.class) {
            store = new PushDao(session);
        } else if (type == SolrinorDao.class) {
            store = new SolrinorDao(session);
        } else if (type == AcRecordStore.class) {
            store = new AcRecordStore(session);
        } else if (type == LiftRecordStore.class) {
            store = new LiftRecordStore(session);
        } else if (type == ParkLockRecordStore.class) {
            store = new ParkLockRecordStore(session);
        } else if (type == CarLockManager.class) {
            store = new CarLockManager(session);
        } else {
            // An unlisted type throws instead of returning null.
            throw new IllegalArgumentException("No store of type " + type.getName());
        }
        // The cast cannot fail, because each branch built an instance of exactly the requested
        // class.
        return type.cast(store);
    }

    /**
     * 清空全部表
     */
    public void deleteAll() {
        // Tables are recreated first, then the session is cleared, so entities loaded earlier are
        // not served from its memory after their rows are gone.
        databaseManager.recreateTables();
        databaseManager.getSession().clear();
    }

    public List<House> queryHouses(String unitId, boolean includeUnauth) {
        return new HouseDao(databaseManager.getSession()).queryHouses(unitId, includeUnauth);
    }

    public boolean hasNoHouse(String unitId, boolean includeUnauth) {
        // Runs the full house query and keeps only whether the list is empty.
        return queryHouses(unitId, includeUnauth).isEmpty();
    }

    public boolean isHouseListEmpty(String unitId, boolean includeUnauth) {
        // Same result as hasNoHouse for the same arguments.
        return hasNoHouse(unitId, includeUnauth);
    }

    public List<Permission> getPermissions() {
        // Each permission lookup builds its own PermissionDao on the current session.
        return new PermissionDao(databaseManager.getSession()).getPermissions();
    }

    public Permission getPermission(String uid) {
        return new PermissionDao(databaseManager.getSession()).getPermission(uid);
    }
}
