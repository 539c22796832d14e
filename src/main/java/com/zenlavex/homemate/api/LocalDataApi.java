/*
 * Answers read-only queries over locally stored home data: devices, gateways, floors, rooms,
 * scenes, linkages, security records, timers and IR entries. Each method picks a DAO and filters
 * its rows with a predicate. The DAO is either a shared instance, a new instance, or one looked up
 * by table name through table(). Ids are mostly compared with TextUtils.equals, so a null argument
 * matches rows whose field is null. Where a uid filter is applied, a null uid turns it off. The
 * order of results and what happens when nothing matches are left to the DAO classes.
 */
package com.zenlavex.homemate.api;

import android.text.TextUtils;

import com.zenlavex.homemate.bo.BaseBo;
import com.zenlavex.homemate.bo.Device;
import com.zenlavex.homemate.bo.DeviceIr;
import com.zenlavex.homemate.bo.DeviceStatus;
import com.zenlavex.homemate.bo.Floor;
import com.zenlavex.homemate.bo.Gateway;
import com.zenlavex.homemate.bo.Linkage;
import com.zenlavex.homemate.bo.LinkageCondition;
import com.zenlavex.homemate.bo.LinkageOutput;
import com.zenlavex.homemate.bo.Room;
import com.zenlavex.homemate.bo.Scene;
import com.zenlavex.homemate.bo.SceneBind;
import com.zenlavex.homemate.bo.Security;
import com.zenlavex.homemate.bo.Timing;
import com.zenlavex.homemate.core.load.loadtable.LoadTableDataSaver;
import com.zenlavex.homemate.dao.BaseDao;
import com.zenlavex.homemate.dao.DeviceDao;
import com.zenlavex.homemate.dao.DeviceStatusDao;
import com.zenlavex.homemate.dao.GatewayDao;
import com.zenlavex.homemate.dao.LinkageConditionDao;
import com.zenlavex.homemate.dao.LinkageDao;
import com.zenlavex.homemate.dao.LinkageOutputDao;
import com.zenlavex.homemate.dao.SceneBindDao;
import com.zenlavex.homemate.dao.SceneDao;
import com.zenlavex.homemate.dao.TimingDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询本地保存的数据
 */
public class LocalDataApi {

    /**
     * The cast is unchecked: nothing verifies that T matches the rows the named table holds, so a
     * wrong type argument fails only when the predicate reads a row.
     */
    @SuppressWarnings("unchecked")
    private static <T extends BaseBo> BaseDao<T> table(String tableName) {
        return (BaseDao<T>) LoadTableDataSaver.getDao(tableName);
    }

    public static Device getDeviceById(String deviceId) {
        return DeviceDao.getInstance().getDevice(deviceId);
    }

    public static List<Device> getDevicesByFamily(final String familyId) {
        // TextUtils.equals treats two nulls as equal, so a null familyId matches devices that have
        // no family.
        return DeviceDao.getInstance().select(device -> TextUtils.equals(familyId, device.getFamilyId()));
    }

    /**
     * roomId为空时返回家庭的全部设备
     */
    public static List<Device> getDevicesByRoom(final String familyId, final String roomId) {
        if (TextUtils.isEmpty(roomId)) {
            return getDevicesByFamily(familyId);
        }
        // roomId is known to be non-empty at this point, so calling equals on it cannot throw.
        return DeviceDao.getInstance().select(device -> TextUtils.equals(familyId, device.getFamilyId())
                && roomId.equals(device.getRoomId()));
    }

    /**
     * 同一物理地址的全部设备(多路开关等)
     */
    public static List<Device> getDeviceByExtAddr(final String uid, final String extAddr) {
        // A null or empty extAddr matches no device at all, instead of matching every device
        // without an address.
        return DeviceDao.getInstance().select(device -> !TextUtils.isEmpty(extAddr) && extAddr.equals(device.getExtAddr())
                && (uid == null || uid.equals(device.getUid())));
    }

    /**
     * 红外设备所属的红外转发器(类型11,同一物理地址)
     */
    public static Device getIRDeviceByDeviceId(String uid, String deviceId) {
        // Looks the device up first to get its physical address; an unknown id returns null before
        // any type search is done.
        final Device device = getDeviceById(deviceId);
        if (device == null) {
            return null;
        }
        return DeviceDao.getInstance().getDeviceByExtAddrAndDeviceType(null, device.getExtAddr(), 11);
    }

    public static DeviceStatus getDeviceStatus(String uid, String deviceId) {
        return DeviceStatusDao.getInstance().selDeviceStatus(deviceId);
    }

    public static Gateway getGatewayByUid(String uid) {
        return GatewayDao.getInstance().getGateway(uid);
    }

    public static List<Floor> getFloorsByFamily(final String familyId) {
        return LocalDataApi.<Floor>table("floor").select(floor -> TextUtils.equals(familyId, floor.getFamilyId()));
    }

    /**
     * 家庭的全部房间(按楼层)
     */
    public static List<Room> getAllRooms(String familyId) {
        // Collects the family's floor ids first, because rooms are linked to floors rather than to
        // families; rooms whose floor belongs to no floor of this family are left out.
        final List<String> floorIds = new ArrayList<>();
        for (Floor floor : getFloorsByFamily(familyId)) {
            floorIds.add(floor.getFloorId());
        }
        // contains on a list is a linear scan, so the cost grows with the number of floors times
        // the number of rooms.
        return LocalDataApi.<Room>table("room").select(room -> floorIds.contains(room.getFloorId()));
    }

    public static List<Scene> getAllScenes(final String familyId) {
        return new SceneDao().select(scene -> TextUtils.equals(familyId, scene.getFamilyId()));
    }

    public static List<SceneBind> getSceneBindsByScene(String sceneNo) {
        return new SceneBindDao().selSceneBindsByScene(sceneNo);
    }

    public static List<Linkage> getAllLinkages(String familyId) {
        return new LinkageDao().selFamilyLinkages(familyId);
    }

    public static List<LinkageCondition> getLinkageConditionsByLinkageId(final String linkageId) {
        return new LinkageConditionDao().select(condition -> TextUtils.equals(linkageId, condition.getLinkageId()));
    }

    public static List<LinkageCondition> getLinkageConditionsByDeviceId(final String deviceId) {
        return new LinkageConditionDao().select(condition -> TextUtils.equals(deviceId, condition.getDeviceId()));
    }

    public static List<LinkageOutput> getLinkageOutputsByDeviceId(final String deviceId) {
        return new LinkageOutputDao().select(output -> TextUtils.equals(deviceId, output.getDeviceId()));
    }

    /**
     * @param secType 安防类型
     */
    public static Security getSecurity(final String familyId, final int secType) {
        // Only the first match is returned, so if a family has several records of one type, the
        // one that comes back depends on the table's order.
        return LocalDataApi.<Security>table("security").selectFirst(security -> TextUtils.equals(familyId,
                security.getFamilyId()) && security.getSecType() == secType);
    }

    public static List<Timing> getTimingsByDevice(final String uid, final String deviceId) {
        // deviceId is compared with TextUtils.equals, so a null id matches timers that have no
        // device.
        return new TimingDao().select(timing -> TextUtils.equals(deviceId, timing.getDeviceId())
                && (uid == null || uid.equals(timing.getUid())));
    }

    /**
     * 主机的安防定时(定时的设备为安防)
     */
    public static List<Timing> getSecuriytTimings(final String uid) {
        final List<String> securityIds = new ArrayList<>();
        // No family filter is applied to the security records, so only the uid narrows the timers
        // that are returned.
        for (Security security : LocalDataApi.<Security>table("security").select(null)) {
            securityIds.add(security.getSecurityId());
        }
        // A timer counts as a security timer when its deviceId equals the id of some security
        // record.
        return new TimingDao().select(timing -> securityIds.contains(timing.getDeviceId())
                && (uid == null || uid.equals(timing.getUid())));
    }

    public static List<DeviceIr> getDeviceIrs(final String uid, final String deviceId) {
        return LocalDataApi.<DeviceIr>table("deviceIr").select(ir -> TextUtils.equals(deviceId, ir.getDeviceId())
                && (uid == null || uid.equals(ir.getUid())));
    }

    public static DeviceIr getDeviceIr(final String uid, final String deviceIrId, final String command) {
        // A null command matches any command, so the first record with the given id is returned.
        return LocalDataApi.<DeviceIr>table("deviceIr").selectFirst(ir -> TextUtils.equals(deviceIrId, ir.getDeviceIrId())
                && (command == null || command.equals(ir.getCommand())));
    }
}
