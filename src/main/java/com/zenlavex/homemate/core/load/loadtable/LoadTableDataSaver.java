/*
 * Keeps a static registry from table names to the DAOs for their local tables. It uses the table's
 * singleton DAO where one exists, a new dedicated DAO class otherwise, and a generic BaseDao built
 * from an entity class and its id getter for the rest. PayloadParser uses getDao to choose the
 * entity class for a table's JSON. save then writes the parsed rows through the same DAO and
 * reports the newest update time it saw. The registry is filled once during class initialisation
 * and only read afterwards.
 */
package com.zenlavex.homemate.core.load.loadtable;

import android.content.Context;

import com.zenlavex.homemate.bo.BaseBo;
import com.zenlavex.homemate.bo.DeviceIr;
import com.zenlavex.homemate.bo.Floor;
import com.zenlavex.homemate.bo.Group;
import com.zenlavex.homemate.bo.GroupMember;
import com.zenlavex.homemate.bo.Room;
import com.zenlavex.homemate.bo.Security;
import com.zenlavex.homemate.bo.SecurityWarning;
import com.zenlavex.homemate.bo.TimingGroup;
import com.zenlavex.homemate.bo.UserGatewayBind;
import com.zenlavex.homemate.dao.BaseDao;
import com.zenlavex.homemate.dao.CameraInfoDao;
import com.zenlavex.homemate.dao.CountdownDao;
import com.zenlavex.homemate.dao.DeviceDao;
import com.zenlavex.homemate.dao.DeviceSettingDao;
import com.zenlavex.homemate.dao.DeviceStatusDao;
import com.zenlavex.homemate.dao.FamilyDao;
import com.zenlavex.homemate.dao.FamilyUsersDao;
import com.zenlavex.homemate.dao.FrequentlyModeDao;
import com.zenlavex.homemate.dao.GatewayDao;
import com.zenlavex.homemate.dao.KKDeviceDao;
import com.zenlavex.homemate.dao.KKIrDao;
import com.zenlavex.homemate.dao.LinkageConditionDao;
import com.zenlavex.homemate.dao.LinkageDao;
import com.zenlavex.homemate.dao.LinkageOutputDao;
import com.zenlavex.homemate.dao.MessageLastDao;
import com.zenlavex.homemate.dao.MessagePushDao;
import com.zenlavex.homemate.dao.RemoteBindDao;
import com.zenlavex.homemate.dao.SceneBindDao;
import com.zenlavex.homemate.dao.SceneDao;
import com.zenlavex.homemate.dao.TimingDao;
import com.zenlavex.homemate.util.MyLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 把读表得到的数据保存到对应的本地表
 */
public class LoadTableDataSaver {
    /**
     * A plain HashMap is enough because all writes happen in the static initialiser, before any
     * other thread can reach the class.
     */
    private static final Map<String, BaseDao<? extends BaseBo>> DAOS = new HashMap<>();

    static {
        DAOS.put("device", DeviceDao.getInstance());
        DAOS.put("deviceStatus", DeviceStatusDao.getInstance());
        DAOS.put("gateway", GatewayDao.getInstance());
        DAOS.put("family", FamilyDao.getInstance());
        DAOS.put("familyUsers", FamilyUsersDao.getInstance());
        DAOS.put("deviceSetting", DeviceSettingDao.getInstance());
        DAOS.put("kkDevice", KKDeviceDao.getInstance());
        DAOS.put("kkIr", KKIrDao.getInstance());
        DAOS.put("camera", new CameraInfoDao());
        DAOS.put("countdown", new CountdownDao());
        DAOS.put("frequentlyMode", new FrequentlyModeDao());
        DAOS.put("linkage", new LinkageDao());
        DAOS.put("linkageCondition", new LinkageConditionDao());
        DAOS.put("linkageOutput", new LinkageOutputDao());
        DAOS.put("messageLast", new MessageLastDao());
        DAOS.put("messagePush", new MessagePushDao());
        DAOS.put("remoteBind", new RemoteBindDao());
        DAOS.put("scene", new SceneDao());
        DAOS.put("sceneBind", new SceneBindDao());
        DAOS.put("timing", new TimingDao());
        // The generic DAOs are given the entity class and a method reference for its id, which
        // tells BaseDao which field identifies a row.
        DAOS.put("room", new BaseDao<>(Room.class, Room::getRoomId));
        DAOS.put("floor", new BaseDao<>(Floor.class, Floor::getFloorId));
        DAOS.put("security", new BaseDao<>(Security.class, Security::getSecurityId));
        DAOS.put("securityWarning", new BaseDao<>(SecurityWarning.class, SecurityWarning::getSecWarningId));
        DAOS.put("deviceIr", new BaseDao<>(DeviceIr.class, DeviceIr::getDeviceIrId));
        DAOS.put("group", new BaseDao<>(Group.class, Group::getGroupId));
        DAOS.put("groupMember", new BaseDao<>(GroupMember.class, GroupMember::getGroupMemberId));
        DAOS.put("timingGroup", new BaseDao<>(TimingGroup.class, TimingGroup::getTimingGroupId));
        DAOS.put("userGatewayBind", new BaseDao<>(UserGatewayBind.class, UserGatewayBind::getBindId));
    }

    /**
     * 表名对应的本地表,没有时返回null
     */
    public static BaseDao<? extends BaseBo> getDao(String tableName) {
        // Checks for null before looking up. A null or unregistered name gives null, and callers
        // treat that as an unknown table.
        return tableName != null ? DAOS.get(tableName) : null;
    }

    /**
     * @return 保存的数据中最新的更新时间(ms),没有数据时为0
     */
    @SuppressWarnings("unchecked")
    public static long save(Context context, String uid, String tableName, List dataList) {
        // The cast is unchecked. Elements of dataList must be BaseBo subclasses matching this
        // table, otherwise a ClassCastException is raised in the loop below.
        BaseDao<BaseBo> dao = (BaseDao<BaseBo>) getDao(tableName);
        if (dao == null) {
            MyLogger.kLog().w("save()-unknown table " + tableName);
            // An unknown table saves nothing and reports 0, just as an empty or null list does.
            return 0;
        }
        long latestUpdateTime = 0;
        if (dataList != null) {
            for (Object data : dataList) {
                BaseBo bo = (BaseBo) data;
                // Rows without a uid are tagged with the uid being loaded, and rows with their own
                // uid keep it.
                if (bo.getUid() == null) {
                    bo.setUid(uid);
                }
                dao.insertData(bo);
                // The running maximum gives the newest time. For example, rows with update times
                // 100, 300 and 200 return 300.
                latestUpdateTime = Math.max(latestUpdateTime, bo.getUpdateTime());
            }
        }
        return latestUpdateTime;
    }
}
