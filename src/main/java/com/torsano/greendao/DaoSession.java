/*
 * Owns one set of greenDAO DAOs over a single SQLiteDatabase for fourteen entity types. The
 * constructor takes the per-DAO configs from a map, clones each, gives each clone an identity
 * scope of the requested type, builds each DAO on its clone with this session, and registers the
 * DAO under its entity class so the base session's generic entity calls can find it. The getters
 * hand out those same DAO instances, and clear() empties every identity scope the constructor set
 * up, dropping cached entities without touching the database.
 */
package com.torsano.greendao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configs from the constructor's map; because each is a clone,
     * initIdentityScope attaches the scope to this session's copy and not to the map's entry.
     */
    private final DaoConfig authDaoConfig;
    private final DaoConfig pushRecordDaoConfig;
    private final DaoConfig permissionDaoConfig;
    private final DaoConfig doorValidDaoConfig;
    private final DaoConfig houseDaoConfig;
    private final DaoConfig functionConfigDaoConfig;
    private final DaoConfig acRecordDaoConfig;
    private final DaoConfig liftRecordDaoConfig;
    private final DaoConfig rssiLimitDaoConfig;
    private final DaoConfig parkLockDaoConfig;
    private final DaoConfig parkLockRecordDaoConfig;
    private final DaoConfig solrinorDevicesDaoConfig;
    private final DaoConfig letterBoxDaoConfig;
    private final DaoConfig letterBoxRecordDaoConfig;

    /**
     * One DAO per entity type, each bound to the matching config above and to this session;
     * created once in the constructor and never replaced.
     */
    private final AuthDao authDao;
    private final PushRecordDao pushRecordDao;
    private final PermissionDao permissionDao;
    private final DoorValidDao doorValidDao;
    private final HouseDao houseDao;
    private final FunctionConfigDao functionConfigDao;
    private final AcRecordDao acRecordDao;
    private final LiftRecordDao liftRecordDao;
    private final RssiLimitDao rssiLimitDao;
    private final ParkLockDao parkLockDao;
    private final ParkLockRecordDao parkLockRecordDao;
    private final SolrinorDevicesDao solrinorDevicesDao;
    private final LetterBoxDao letterBoxDao;
    private final LetterBoxRecordDao letterBoxRecordDao;

    /**
     * Every DAO class used below needs an entry in daoConfigMap; a missing one makes get return
     * null and the clone call throw NullPointerException. The three phases run in a fixed order:
     * each config gets its identity scope before a DAO is built on it, and each DAO exists before
     * it is registered.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The pattern repeated for every type: look up the AuthDao entry, clone it, then attach an
        // identity scope of the given type to the clone only.
        authDaoConfig = daoConfigMap.get(AuthDao.class).clone();
        authDaoConfig.initIdentityScope(type);

        pushRecordDaoConfig = daoConfigMap.get(PushRecordDao.class).clone();
        pushRecordDaoConfig.initIdentityScope(type);

        permissionDaoConfig = daoConfigMap.get(PermissionDao.class).clone();
        permissionDaoConfig.initIdentityScope(type);

        doorValidDaoConfig = daoConfigMap.get(DoorValidDao.class).clone();
        doorValidDaoConfig.initIdentityScope(type);

        houseDaoConfig = daoConfigMap.get(HouseDao.class).clone();
        houseDaoConfig.initIdentityScope(type);

        functionConfigDaoConfig = daoConfigMap.get(FunctionConfigDao.class).clone();
        functionConfigDaoConfig.initIdentityScope(type);

        acRecordDaoConfig = daoConfigMap.get(AcRecordDao.class).clone();
        acRecordDaoConfig.initIdentityScope(type);

        liftRecordDaoConfig = daoConfigMap.get(LiftRecordDao.class).clone();
        liftRecordDaoConfig.initIdentityScope(type);

        rssiLimitDaoConfig = daoConfigMap.get(RssiLimitDao.class).clone();
        rssiLimitDaoConfig.initIdentityScope(type);

        parkLockDaoConfig = daoConfigMap.get(ParkLockDao.class).clone();
        parkLockDaoConfig.initIdentityScope(type);

        parkLockRecordDaoConfig = daoConfigMap.get(ParkLockRecordDao.class).clone();
        parkLockRecordDaoConfig.initIdentityScope(type);

        solrinorDevicesDaoConfig = daoConfigMap.get(SolrinorDevicesDao.class).clone();
        solrinorDevicesDaoConfig.initIdentityScope(type);

        letterBoxDaoConfig = daoConfigMap.get(LetterBoxDao.class).clone();
        letterBoxDaoConfig.initIdentityScope(type);

        letterBoxRecordDaoConfig = daoConfigMap.get(LetterBoxRecordDao.class).clone();
        letterBoxRecordDaoConfig.initIdentityScope(type);

        // Each DAO is built on its own cloned config and given this session, so it uses the
        // identity scope created just above.
        authDao = new AuthDao(authDaoConfig, this);
        pushRecordDao = new PushRecordDao(pushRecordDaoConfig, this);
        permissionDao = new PermissionDao(permissionDaoConfig, this);
        doorValidDao = new DoorValidDao(doorValidDaoConfig, this);
        houseDao = new HouseDao(houseDaoConfig, this);
        functionConfigDao = new FunctionConfigDao(functionConfigDaoConfig, this);
        acRecordDao = new AcRecordDao(acRecordDaoConfig, this);
        liftRecordDao = new LiftRecordDao(liftRecordDaoConfig, this);
        rssiLimitDao = new RssiLimitDao(rssiLimitDaoConfig, this);
        parkLockDao = new ParkLockDao(parkLockDaoConfig, this);
        parkLockRecordDao = new ParkLockRecordDao(parkLockRecordDaoConfig, this);
        solrinorDevicesDao = new SolrinorDevicesDao(solrinorDevicesDaoConfig, this);
        letterBoxDao = new LetterBoxDao(letterBoxDaoConfig, this);
        letterBoxRecordDao = new LetterBoxRecordDao(letterBoxRecordDaoConfig, this);

        // Registration keys each DAO by its entity class, which lets base-class methods given an
        // entity, such as an insert of a House, route it to the matching DAO.
        registerDao(Auth.class, authDao);
        registerDao(PushRecord.class, pushRecordDao);
        registerDao(Permission.class, permissionDao);
        registerDao(DoorValid.class, doorValidDao);
        registerDao(House.class, houseDao);
        registerDao(FunctionConfig.class, functionConfigDao);
        registerDao(AcRecord.class, acRecordDao);
        registerDao(LiftRecord.class, liftRecordDao);
        registerDao(RssiLimit.class, rssiLimitDao);
        registerDao(ParkLock.class, parkLockDao);
        registerDao(ParkLockRecord.class, parkLockRecordDao);
        registerDao(SolrinorDevices.class, solrinorDevicesDao);
        registerDao(LetterBox.class, letterBoxDao);
        registerDao(LetterBoxRecord.class, letterBoxRecordDao);
    }

    /**
     * Empties the identity scopes of all fourteen configs, so later loads read rows from the
     * database again instead of returning cached instances.
     */
    public void clear() {
        // All configs were given the same IdentityScopeType, so a missing scope on the auth config
        // is taken to mean none has one, and the method returns before any
        // getIdentityScope().clear() could dereference null.
        if (authDaoConfig.getIdentityScope() == null) {
            return;
        }
        authDaoConfig.getIdentityScope().clear();
        pushRecordDaoConfig.getIdentityScope().clear();
        permissionDaoConfig.getIdentityScope().clear();
        doorValidDaoConfig.getIdentityScope().clear();
        houseDaoConfig.getIdentityScope().clear();
        functionConfigDaoConfig.getIdentityScope().clear();
        acRecordDaoConfig.getIdentityScope().clear();
        liftRecordDaoConfig.getIdentityScope().clear();
        rssiLimitDaoConfig.getIdentityScope().clear();
        parkLockDaoConfig.getIdentityScope().clear();
        parkLockRecordDaoConfig.getIdentityScope().clear();
        solrinorDevicesDaoConfig.getIdentityScope().clear();
        letterBoxDaoConfig.getIdentityScope().clear();
        letterBoxRecordDaoConfig.getIdentityScope().clear();
    }

    /**
     * The getters return the instances built in the constructor, so every caller of one session
     * shares the same DAO and its identity scope.
     */
    public AuthDao getAuthDao() {
        return authDao;
    }

    public PushRecordDao getPushRecordDao() {
        return pushRecordDao;
    }

    public PermissionDao getPermissionDao() {
        return permissionDao;
    }

    public DoorValidDao getDoorValidDao() {
        return doorValidDao;
    }

    public HouseDao getHouseDao() {
        return houseDao;
    }

    public FunctionConfigDao getFunctionConfigDao() {
        return functionConfigDao;
    }

    public AcRecordDao getAcRecordDao() {
        return acRecordDao;
    }

    public LiftRecordDao getLiftRecordDao() {
        return liftRecordDao;
    }

    public RssiLimitDao getRssiLimitDao() {
        return rssiLimitDao;
    }

    public ParkLockDao getParkLockDao() {
        return parkLockDao;
    }

    public ParkLockRecordDao getParkLockRecordDao() {
        return parkLockRecordDao;
    }

    public SolrinorDevicesDao getSolrinorDevicesDao() {
        return solrinorDevicesDao;
    }

    public LetterBoxDao getLetterBoxDao() {
        return letterBoxDao;
    }

    public LetterBoxRecordDao getLetterBoxRecordDao() {
        return letterBoxRecordDao;
    }

}
