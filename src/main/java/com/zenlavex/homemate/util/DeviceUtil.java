/*
 * Groups numeric device types into lists and answers type, status and cleanup questions about
 * devices for the rest of the app. getDeviceTypes is the table behind most helpers: a selector
 * code picks a list, the list becomes an int array, and that array is either searched by the is...
 * predicates or joined into comma-separated text for SQL IN clauses. Online checks read DeviceDao
 * and DeviceStatusDao, and IR devices take their status from a related device found by extAddr or
 * uid. delDevice and getEnergyDevices combine several DAOs with the current user and family from
 * UserCache and FamilyManager.
 */
package com.zenlavex.homemate.util;

import android.content.Context;
import android.text.TextUtils;

import com.zenlavex.homemate.application.ViHomeApplication;
import com.zenlavex.homemate.bo.Device;
import com.zenlavex.homemate.bo.DeviceStatus;
import com.zenlavex.homemate.bo.MessagePush;
import com.zenlavex.homemate.core.product.ProductManage;
import com.zenlavex.homemate.dao.DeviceDao;
import com.zenlavex.homemate.dao.DeviceStatusDao;
import com.zenlavex.homemate.dao.FrequentlyModeDao;
import com.zenlavex.homemate.dao.KKIrDao;
import com.zenlavex.homemate.dao.MessageCommonDao;
import com.zenlavex.homemate.dao.MessageDao;
import com.zenlavex.homemate.dao.MessagePushDao;
import com.zenlavex.homemate.model.family.FamilyManager;
import com.zenlavex.homemate.sharedPreferences.UserCache;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*
 * 辅助方法
 */
public class DeviceUtil {

	/**
	 * Selector code for getDeviceTypes; this list is exposed only as joined text through
	 * getSceneBindDeviceTypes.
	 */
	private static final int SCENE_BIND_DEVICES = 16;

	/**
	 * Selector code for getDeviceTypes, reached through getLinkageConditionDeviceTypes and its SQL
	 * form.
	 */
	private static final int LINKAGE_CONDITION_DEVICE = 15;

	/**
	 * Selector codes for getDeviceTypes. The public ones can also be passed to getTypeSQL(int).
	 * Codes 1, 3, 4, 5 and 7 have no named constant and appear only as literals in the switch.
	 */
	public static final int HOME_DEVICES = 0;
	/**
	 * 安防相关设备
	 */
	public static final int SECURITY_DEVICE = 10;
	/**
	 * 设备磁铁状态类
	 */
	public static final int MAGNETIC = 9;
	/**
	 * Selector for the list that isCanArm searches.
	 */
	public static final int DEVICE_CAN_ARM = 12;
	public static final int WIDGET_NEED_SOCKET_LAMP = 8;
	public static final int DEVICE_HOME_NOT_SHOW = 6;

	public static final int HUB_ALL_DEVICES = 2;
	/**
	 * Selector for the list that isSecurityMessage searches.
	 */
	public static final int SECURITY_MESSAGE = 13;
	public static final int OTHER_DEVICE = 11;
	/**
	 * Selector for a list that includes the negative types -1 and -2.
	 */
	public static final int OTHER_SUB_DEVICE = 14;

	/**
	 * 获取家居设备控制列表类型
	 *
	 * @return
	 */
	public static int[] getDeviceControlListTypes() {
		// The result depends on the current family, because getDeviceTypes adds three extra types
		// only for an admin family.
		return getDeviceTypes(HOME_DEVICES);
	}

	/***
	 * 获取传感器设备、状态查询类型
	 *
	 * @return
	 */
	public static int[] getDeviceSensorListTypes() {
		return getDeviceTypes(3);
	}

	/***
	 * 获取传感器设备、状态查询类型,多个组成一个SQL语句
	 *
	 * @return
	 */
	public static String getDeviceSensorSQL() {
		// Joins the sensor list into comma-separated text. For example, selector 3 gives
		// 26,46,47,48,49, which becomes "26,46,47,48,49" with no trailing comma.
		int[] types = getDeviceSensorListTypes();
		StringBuffer sqlSB = new StringBuffer();
		int length = types.length;
		for (int index = 0; index < length; index++) {
			// The last element gets no comma, so an empty array yields "" and a one-element array
			// yields just that number.
			if (index == (length - 1)) {
				sqlSB.append(types[index]);
			} else {
				sqlSB.append(types[index] + ",");
			}
		}
		return sqlSB.toString();
	}

	/**
	 * 获取zigbee灯类的设备类型
	 *
	 * @return
	 */
	public static int[] getZigbeeLampsTypes() {
		return getDeviceTypes(4);
	}

	/**
	 * 获取zigbee灯类的组成SQL的设备类型
	 *
	 * @return
	 */
	public static String getZigbeeLampsSQL() {
		int[] lampsTypes = getZigbeeLampsTypes();
		return getTypeSQL(lampsTypes);
	}

	/**
	 * 获取用于预约操作列表显示的设备类型
	 *
	 * @return
	 */
	public static String getSupportTimingSettingAlloneDeviceType() {
		// A fixed literal in the same comma-separated format that the getTypeSQL helpers produce,
		// so callers can place it straight inside an IN (...) clause.
		return "5,7,33,34,42,52,58,77,78";
	}

	public static String getHomeDeviceTypeSQL() {
		// The same join as getTypeSQL(int[]), applied to the home list. It is rebuilt on each
		// call, so it follows admin changes in the current family.
		int[] homeDeviceTypes = getDeviceTypes(HOME_DEVICES);

		StringBuffer sqlSB = new StringBuffer();
		int length = homeDeviceTypes.length;
		for (int index = 0; index < length; index++) {
			if (index == (length - 1)) {
				sqlSB.append(homeDeviceTypes[index]);
			} else {
				sqlSB.append(homeDeviceTypes[index] + ",");
			}
		}
		return sqlSB.toString();
	}

	/**
	 * 获取安防相关子设备类型数组
	 *
	 * @return
	 */
	public static int[] getSecurityTypes() {
		return getDeviceTypes(SECURITY_DEVICE);
	}

	/**
	 * Builds a fresh list on every call, so callers may change the returned array without
	 * affecting later calls. An unknown selector falls to default and returns an empty array.
	 * Values keep the order in which they are added, and that order carries through to the SQL
	 * text.
	 */
	private static int[] getDeviceTypes(int deviceList) {
		List<Integer> typeList = new ArrayList<Integer>();
		switch (deviceList) {
			//家居中的设备列表
			case HOME_DEVICES:
				typeList.add(22);
				typeList.add(23);
				typeList.add(65);
				typeList.add(66);
				typeList.add(18);
				typeList.add(14);
				typeList.add(1);
				typeList.add(102);
				typeList.add(0);
				typeList.add(38);
				typeList.add(19);
				typeList.add(43);
				typeList.add(2);
				typeList.add(29);
				// Types 67, 30 and 11 join the home list only when the current family is an admin
				// family; otherwise they are left out. They also appear in
				// getAuthorityNotShowDeviceTypes.
				if (FamilyManager.isAdminFamilyByCurrentFamily()) {
					typeList.add(67);
					typeList.add(30);
					typeList.add(11);
				}
				typeList.add(8);
				typeList.add(52);
				typeList.add(77);
				typeList.add(78);
				typeList.add(5);
				typeList.add(58);
				typeList.add(7);
				typeList.add(32);
				typeList.add(6);
				typeList.add(59);
				typeList.add(60);
				typeList.add(33);
				typeList.add(36);
				typeList.add(34);
				typeList.add(42);
				typeList.add(35);
				typeList.add(4);
				typeList.add(37);
				typeList.add(3);
				typeList.add(39);
				typeList.add(57);
				typeList.add(64);
				typeList.add(9);
				typeList.add(10);
				typeList.add(17);
				typeList.add(20);
				typeList.add(101);
				break;
			case 1:
				typeList.add(14);
				typeList.add(25);
				typeList.add(26);
				typeList.add(27);
				break;
			case HUB_ALL_DEVICES:
				typeList.add(5);
				typeList.add(6);
				typeList.add(7);
				typeList.add(32);
				typeList.add(33);
				typeList.add(43);
				typeList.add(29);
				typeList.add(30);
				typeList.add(52);
				typeList.add(57);
				break;
			case 3:
				typeList.add(26);
				typeList.add(46);
				typeList.add(47);
				typeList.add(48);
				typeList.add(49);
				break;
			case 4:
				typeList.add(0);
				typeList.add(1);
				typeList.add(102);
				typeList.add(19);
				typeList.add(38);
				break;
			case 5:
				typeList.add(46);
				typeList.add(47);
				typeList.add(48);
				typeList.add(49);
				typeList.add(26);
				typeList.add(44);
				typeList.add(45);
				typeList.add(21);
				typeList.add(15);
				typeList.add(50);
				typeList.add(51);
				typeList.add(16);
				typeList.add(11);
				typeList.add(25);
				typeList.add(54);
				typeList.add(22);
				typeList.add(27);
				typeList.add(23);
				typeList.add(55);
				typeList.add(56);
				typeList.add(30);
				break;
			case DEVICE_HOME_NOT_SHOW:
				typeList.add(44);
				typeList.add(45);
				break;
			case 7:
				typeList.add(25);
				typeList.add(54);
				typeList.add(22);
				typeList.add(27);
				typeList.add(23);
				typeList.add(55);
				typeList.add(56);
				typeList.add(26);
				typeList.add(46);
				typeList.add(47);
				typeList.add(48);
				typeList.add(49);
				break;
			case WIDGET_NEED_SOCKET_LAMP:
				typeList.add(0);
				typeList.add(1);
				typeList.add(102);
				typeList.add(19);
				typeList.add(38);
				typeList.add(2);
				typeList.add(29);
				break;
			//磁铁类
			case MAGNETIC:
				typeList.add(46);
				typeList.add(47);
				typeList.add(48);
				typeList.add(49);
				break;
			//安防
			case SECURITY_DEVICE:
				typeList.add(14);
				typeList.add(21);
				typeList.add(26);
				typeList.add(46);
				typeList.add(47);
				typeList.add(48);
				typeList.add(49);
				typeList.add(27);
				typeList.add(25);
				typeList.add(55);
				typeList.add(54);
				typeList.add(56);
				break;
			case OTHER_DEVICE:
				typeList.add(15);
				typeList.add(16);
				typeList.add(50);
				typeList.add(51);
				typeList.add(81);
				typeList.add(93);
				break;
			case DEVICE_CAN_ARM:
				typeList.add(56);
				typeList.add(55);
				typeList.add(27);
				typeList.add(25);
				typeList.add(54);
				break;
			//安防设备发生报警信息定义
			case SECURITY_MESSAGE:
				typeList.add(26);
				typeList.add(46);
				typeList.add(47);
				typeList.add(48);
				typeList.add(49);
				typeList.add(27);
				typeList.add(25);
				typeList.add(55);
				typeList.add(54);
				typeList.add(56);
				typeList.add(93);
				break;
			case OTHER_SUB_DEVICE:
				typeList.add(96);
				typeList.add(-1);
				typeList.add(-2);
				break;
			//联动条件设备列表
			case LINKAGE_CONDITION_DEVICE:
				typeList.add(30);
				typeList.add(67);
				typeList.add(65);
				typeList.add(66);
				break;
			//场景绑定的设备列表
			case SCENE_BIND_DEVICES:
				typeList.add(0);
				typeList.add(1);
				typeList.add(102);
				typeList.add(2);
				typeList.add(3);
				typeList.add(4);
				typeList.add(5);
				typeList.add(6);
				typeList.add(7);
				typeList.add(8);
				typeList.add(9);
				typeList.add(10);
				typeList.add(17);
				typeList.add(19);
				typeList.add(29);
				typeList.add(32);
				typeList.add(33);
				typeList.add(34);
				typeList.add(35);
				typeList.add(36);
				typeList.add(37);
				typeList.add(38);
				typeList.add(39);
				typeList.add(42);
				typeList.add(43);
				typeList.add(52);
				typeList.add(57);
				typeList.add(58);
				typeList.add(59);
				typeList.add(60);
				typeList.add(64);
				typeList.add(77);
				typeList.add(78);
				break;
			default:
				break;
		}
		// Unboxes the list into a primitive array in insertion order.
		int[] types = new int[typeList.size()];
		int size = typeList.size();
		for (int i = 0; i < size; i++) {
			types[i] = typeList.get(i);
		}
		return types;
	}

	/**
	 * 判断对应的条件类型
	 *
	 * @param deviceType 设备类型
	 * @return
	 */
	public static int getLinkageFactorByDeviceType(int deviceType) {
		// Types 22 to 24 return -1, the same as unlisted types. Only types 25 to 27 map to factor
		// 3.
		switch (deviceType) {
			case 22:
			case 23:
			case 24:
				return -1;
			case 25:
			case 26:
			case 27:
				return 3;
			default:
				return -1;
		}
	}

	/**
	 * 是否相关联设备
	 *
	 * @param deviceType
	 * @return
	 */
	public static boolean isLinkedDevice(int deviceType) {
		// A fixed set of four types, separate from the linkage condition list returned by
		// getLinkageConditionDeviceTypes.
		return deviceType == 23 ||
				deviceType == 22 || deviceType == 18 || deviceType == 26;
	}

	/**
	 * 获取联动条件设备列表
	 *
	 * @return
	 */
	public static int[] getLinkageConditionDeviceTypes() {
		// Returns 30, 67, 65, 66 in that order.
		int[] linkageConditionDevices = getDeviceTypes(LINKAGE_CONDITION_DEVICE);

		return linkageConditionDevices;
	}

	/**
	 * 获取联动条件设备类型组成的SQL
	 *
	 * @return
	 */
	public static String getLinkageConditionDeviceTypeSQL() {
		int[] linkageConditionDevices = getLinkageConditionDeviceTypes();
		return getTypeSQL(linkageConditionDevices);
	}

	/**
	 * 获取遥控的所有子设备
	 *
	 * @return
	 */
	public static String getVicenterDevicesSQL() {
		// Joins the HUB_ALL_DEVICES list into comma-separated text, the same way getTypeSQL(int[])
		// does.
		int[] vicenterDevices = getVicenterDevicesListTypes();

		StringBuffer sqlSB = new StringBuffer();
		int length = vicenterDevices.length;
		for (int index = 0; index < length; index++) {
			if (index == (length - 1)) {
				sqlSB.append(vicenterDevices[index]);
			} else {
				sqlSB.append(vicenterDevices[index] + ",");
			}
		}
		return sqlSB.toString();
	}

	/**
	 * 获取遥控设备种类
	 *
	 * @return
	 */
	public static int[] getVicenterDevicesListTypes() {
		return getDeviceTypes(HUB_ALL_DEVICES);
	}

	/**
	 * 获取设备列表中的操作类型
	 *
	 * @return
	 */
	public static int[] getDeviceOtherListTypes() {
		return getDeviceTypes(OTHER_DEVICE);
	}

	/**
	 * 获取用于获取某一类设备的SQL
	 *
	 * @param listType
	 * @return
	 */
	public static String getTypeSQL(int listType) {
		// Looks up the list by selector code and joins it. An unknown code gives "".
		StringBuffer sqlSB = new StringBuffer();
		int[] types = getDeviceTypes(listType);
		int length = types.length;
		for (int index = 0; index < length; index++) {
			if (index == (length - 1)) {
				sqlSB.append(types[index]);
			} else {
				sqlSB.append(types[index] + ",");
			}
		}
		return sqlSB.toString();
	}

	/**
	 * 获取安防控制列表中的操作类型
	 *
	 * @return
	 */
	public static int[] getSecurityControlListTypes() {
		return getDeviceTypes(1);
	}

	/**
	 * 将设备类型数组拼接成逗号分隔的SQL片段
	 *
	 * @param typeList
	 * @return
	 */
	public static String getTypeSQL(int[] typeList) {
		// The shared joiner. For {30,67,65,66} it returns "30,67,65,66", and for an empty array it
		// returns "".
		StringBuffer sqlSB = new StringBuffer();
		int length = typeList.length;
		for (int index = 0; index < length; index++) {
			if (index == (length - 1)) {
				sqlSB.append(typeList[index]);
			} else {
				sqlSB.append(typeList[index] + ",");
			}
		}
		return sqlSB.toString();
	}

	public static String getSceneBindDeviceTypes() {
		return getTypeSQL(SCENE_BIND_DEVICES);
	}

	public static boolean isSensor(int deviceType) {
		// A fixed list that does not come from getDeviceTypes. It covers the magnetic types 46 to
		// 49 and also 22, 23, 24, 28, 65, 66 and 93.
		if (deviceType == 22
				|| deviceType == 23
				|| deviceType == 24
				|| deviceType == 26
				|| deviceType == 46
				|| deviceType == 47
				|| deviceType == 48
				|| deviceType == 49
				|| deviceType == 28
				|| deviceType == 25
				|| deviceType == 27
				|| deviceType == 54
				|| deviceType == 55
				|| deviceType == 56
				|| deviceType == 65
				|| deviceType == 66
				|| deviceType == 93) {
			return true;
		}

		return false;
	}

	public static String getOrderBySQL() {
		// The leading space lets this be appended directly after a WHERE clause.
		return " ORDER BY createTime DESC";
	}

	public static String getSortSQL() {
		// The surrounding spaces let the column list be inserted between other SQL words without
		// extra spacing.
		return " createTime,appDeviceId,extAddr,endpoint ";
	}

	/**
	 * 是否可布防设备
	 *
	 * @param device
	 * @return
	 */
	public static boolean isCanArm(Device device) {
		// A null device returns false. Otherwise it does a linear search of the DEVICE_CAN_ARM
		// list, which is rebuilt on each call.
		if (device != null) {
			int deviceType = device.getDeviceType();
			int[] homeDevices = getDeviceTypes(DEVICE_CAN_ARM);
			for (int i = 0; i < homeDevices.length; i++) {
				if (deviceType == homeDevices[i]) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 是否是安防设备
	 *
	 * @param deviceType 设备类型
	 * @return
	 */
	public static boolean isSecurityDevice(int deviceType) {
		// Linear search of the SECURITY_DEVICE list, which is rebuilt on every call.
		int[] securityTypes = getSecurityTypes();
		for (int i = 0; i < securityTypes.length; i++) {
			if (deviceType == securityTypes[i]) {
				return true;
			}
		}

		return false;
	}

	/**
	 * 是否不支持设置的设备
	 */
	public static boolean isNotSet(int deviceType) {
		return deviceType == 255;
	}


	/**
	 * 是否红外设备类型
	 *
	 * @param deviceType
	 * @return
	 */
	public static boolean isIrDeviceByDeviceType(int deviceType) {
		// Only types 5, 6, 7, 32 and 33 qualify. This check alone does not exclude AC panels or
		// Allone/RfHub devices; isIrDevice(Device) adds those checks.
		if (deviceType == 6 || deviceType == 5 ||
				deviceType == 7 || deviceType == 32 ||
				deviceType == 33
				) {
			return true;
		}
		return false;
	}

	/**
	 * 是否是红外设备
	 *
	 * @param device
	 * @return
	 */
	public static boolean isIrDevice(Device device) {
		if (device == null) {
			return false;
		}
		int deviceType = device.getDeviceType();
		// Devices that ProductManage reports as Allone or RfHub are never counted as IR here, even
		// when their type is in the IR list. AC panels are excluded next, and only then is the
		// type list checked.
		if (!ProductManage.isAllonOrRfHubDevice(device)) {
			if (isAcPanel(device)) {
				return false;
			}
			return isIrDeviceByDeviceType(deviceType);
		}
		return false;
	}

	/**
	 * 是否是Ir设备
	 *
	 * @param familyId
	 * @param deviceId
	 * @return
	 */
	public static boolean isIrDevice(String familyId, String deviceId) {
		// The result comes entirely from DeviceDao.isIrDevice for deviceId; familyId does not
		// affect it.
		return DeviceDao.getInstance().isIrDevice(deviceId);
	}

	/**
	 * 是否红外或WiFi空调类设备
	 *
	 * @param device
	 * @return
	 */
	public static boolean isIrOrWifiAC(Device device) {
		// The device must not be null, because it is dereferenced at once. Type 36 counts here,
		// unlike in isIrDeviceByDeviceType.
		int deviceType = device.getDeviceType();
		return deviceType == 6 || deviceType == 5 || deviceType == 36 || deviceType == 7 ||
				deviceType == 32 || deviceType == 33;
	}

	/**
	 * 排除 AC panel
	 *
	 * @param device
	 * @return
	 */
	public static boolean isAcPanel(Device device) {
		if (device == null) {
			return false;
		}
		// A device counts as an AC panel if any one of three tests holds: appDeviceId is 0xFFFD
		// (65533), appDeviceId is 0x0300 (768), or deviceType is 36.
		boolean isAc = (device.getAppDeviceId() == 0xFFFD) ||
				(device.getDeviceType() == 36) ||
				(device.getAppDeviceId() == 0x0300);
		return isAc;
	}

	/**
	 * 是否是磁铁类设备
	 *
	 * @param deviceType
	 * @return
	 */
	public static boolean isMagnetic(int deviceType) {
		return deviceType == 46
				|| deviceType == 47
				|| deviceType == 48
				|| deviceType == 49;
	}

	/**
	 * 是否是磁铁类子设备
	 *
	 * @param deviceType
	 * @return
	 */
	public static boolean isSubDeviceMagnetic(int deviceType) {
		// Accepts exactly the same types as isMagnetic.
		return deviceType == 46
				|| deviceType == 47
				|| deviceType == 48
				|| deviceType == 49;
	}

	/**
	 * 是否是传感器设备类型
	 *
	 * @param deviceType
	 * @return
	 */
	public static boolean isSensorDevice(int deviceType) {
		// Returns true for 26 and for 46 to 49.
		return deviceType == 26 || isMagnetic(deviceType);
	}

	/**
	 * 是否使用真实的在线状态
	 *
	 * @param deviceType 设备类型
	 * @return
	 */
	public static boolean isUseRealOnlineStatusDevice(int deviceType) {
		// The security list members (14, 21, 26, 46 to 49, 25, 27, 54 to 56) plus 16 and 93.
		return deviceType == 14 ||
				deviceType == 21 ||
				deviceType == 26 ||
				isMagnetic(deviceType) ||
				deviceType == 27 ||
				deviceType == 25 ||
				deviceType == 55 ||
				deviceType == 54 ||
				deviceType == 56 ||
				deviceType == 16 ||
				deviceType == 93;
	}

	/**
	 * 是否允许ZB设备离线
	 *
	 * @param deviceId 主设备id
	 */
	public static boolean isAllowZigbeeDeviceOfflineByDeviceId(String deviceId) {
		// Returns false when deviceId has no stored device, and true only for type 16.
		Device device = DeviceDao.getInstance().getDevice(deviceId);
		return device != null && device.getDeviceType() == 16;
	}

	/**
	 * 检查设备是否在线
	 * 0为离线，1为在线，2为未知
	 *
	 * @return
	 */
	public static int isDeviceOnline(Context context, String familyId, String deviceId) {
		// Returns 2 when the device is missing, when an IR device's related device is missing, or
		// when no status row exists. Otherwise it returns the stored online value as is.
		DeviceDao deviceDao = DeviceDao.getInstance();
		Device device = deviceDao.getDevice(deviceId);
		if (device == null) {
			return 2;
		}
		int deviceType = device.getDeviceType();
		int appDeviceId = device.getAppDeviceId();

		// 这些设备始终视为在线
		if (deviceType == 16 || deviceType == 21 || deviceType == 28 || deviceType == 14 ||
				appDeviceId == 6 ||
				appDeviceId == 254 ||
				appDeviceId == 65535) {
			return 1;
		}

		// By default the device's own id is used; for IR devices it is swapped for the related
		// device's id before the status lookup.
		String selectedDeviceId = deviceId;
		if (isIrDevice(device)) {
			//红外设备使用所属红外主机的状态
			Device irDevice = deviceDao.getDeviceByExtAddrAndDeviceType(
					familyId, device.getExtAddr(), 11);
			// An IR device takes its online state from the device of type 11 with the same extAddr
			// in familyId. If that device is missing, the state is unknown.
			if (irDevice == null) {
				return 2;
			}
			selectedDeviceId = irDevice.getDeviceId();
		}

		// Uses the selDeviceStatus(String) overload with the chosen id.
		DeviceStatusDao deviceStatusDao = DeviceStatusDao.getInstance();
		DeviceStatus deviceStatus = deviceStatusDao.selDeviceStatus(selectedDeviceId);
		if (deviceStatus == null) {
			return 2;
		}
		int onLine = deviceStatus.getOnline();
		return onLine;
	}

	/**
	 * 获取设备在线状态表，key为deviceId
	 *
	 * @param devices        设备列表
	 * @param deviceStatuses 设备状态列表
	 * @return
	 */
	public static synchronized Map<String, Boolean> getDeviceOOs(List<Device> devices, List<DeviceStatus> deviceStatuses) {
		// Synchronized on the class, so concurrent callers run one at a time. Devices with no
		// matching status are left out of the map rather than mapped to false.
		Map<String, Boolean> deviceOOs = new HashMap<String, Boolean>();
		// An empty deviceStatuses list returns an empty map even for IR and Allone devices, whose
		// lookups would not have used that list.
		if (devices == null || deviceStatuses == null || deviceStatuses.isEmpty()) {
			return deviceOOs;
		}
		DeviceStatusDao deviceStatusDao = DeviceStatusDao.getInstance();
		Set<String> deviceIds = new HashSet<String>();
		for (Device device : devices) {
			String uid = device.getUid();
			String deviceId = device.getDeviceId();
			// Devices with a null id are skipped. Repeated ids are handled once, so the first
			// occurrence decides the entry.
			if (deviceId == null || deviceIds.contains(deviceId)) {
				continue;
			}
			deviceIds.add(deviceId);
			// IR devices look up status by uid and extAddr, and Allone/RfHub sub-devices look up
			// status by uid; both go through the DAO. All other devices search the passed list.
			if (isIrDevice(device)) {
				DeviceStatus deviceStatus = deviceStatusDao.selIrDeviceStatus(uid, device.getExtAddr());
				if (deviceStatus != null) {
					// Any online value other than 0 counts as online, so an unknown value of 2
					// maps to true.
					deviceOOs.put(deviceId, deviceStatus.getOnline() != 0);
				}
			} else if (ProductManage.isAlloneOrRfHubSunDevice(device)) {
				DeviceStatus deviceStatus = deviceStatusDao.selAlloneStatus(uid);
				if (deviceStatus != null) {
					deviceOOs.put(deviceId, deviceStatus.getOnline() != 0);
				}
			} else {
				// A linear scan for each device, so the cost grows as devices times statuses. The
				// first status with an equal deviceId wins, and null entries are skipped.
				for (DeviceStatus deviceStatus : deviceStatuses) {
					if (deviceStatus != null && deviceId.equals(deviceStatus.getDeviceId())) {
						deviceOOs.put(deviceId, deviceStatus.getOnline() != 0);
						break;
					}
				}
			}
		}
		deviceIds.clear();
		return deviceOOs;
	}

	/**
	 * 是否为离线类设备类型
	 *
	 * @param deviceType 设备类型
	 * @return
	 */
	public static boolean isDeviceOffline(int deviceType) {
		// Types 372 and 373 do not appear in any list in getDeviceTypes.
		return deviceType == 8 ||
				deviceType == 373 ||
				deviceType == 372;
	}

	/**
	 * 是否窗帘类
	 *
	 * @param deviceType 设备类型
	 * @return
	 */
	public static boolean isCurtain(int deviceType) {
		return deviceType == 3 ||
				deviceType == 4 ||
				deviceType == 8 ||
				deviceType == 34 ||
				deviceType == 35 ||
				deviceType == 39 ||
				deviceType == 42 ||
				deviceType == 37;
	}

	/**
	 * 是否新六类传感器设备
	 *
	 * @param deviceType 设备类型
	 * @return
	 */
	public static boolean isNew6SensorDevice(int deviceType) {
		// Adds 22 and 23 to the five types accepted by isNewFiveSensorDevice.
		return deviceType == 23 || deviceType == 22 || isNewFiveSensorDevice(deviceType);
	}

	/**
	 * 是否新五类传感器设备
	 */
	public static boolean isNewFiveSensorDevice(int deviceType) {
		return deviceType == 25 || deviceType == 27 ||
				deviceType == 54 || deviceType == 55 ||
				deviceType == 56;
	}

	/**
	 * 根据指令类型，判断是否不需要发送默认响应
	 *
	 * @param order 指令
	 * @return
	 */
	public static boolean isControlNoDefaultResponeByOrder(String order) {
		// An exact, case-sensitive comparison; a null order returns false.
		return "ac control".equals(order);
	}

	/**
	 * 是否为属性类指令
	 *
	 * @param order 指令
	 * @return
	 */
	public static boolean isProperty(String order) {
		// The empty check comes first so that the later equals calls never run on null. The order
		// counts as a property only when it is neither an IR order, a scene order, "all alarm" nor
		// "all disalarm".
		return !StringUtil.isEmpty(order) && !OrderUtil.isIrOrder(order) && !OrderUtil.isSceneOrder(order)
				&& !order.equals("all alarm") && !order.equals("all disalarm");
	}

	public static boolean isSecurityMessage(int deviceType) {
		// -1 returns false at once without building the list; it is not in the SECURITY_MESSAGE
		// list in any case.
		if (deviceType != -1) {
			int[] homeDevices = getDeviceTypes(SECURITY_MESSAGE);
			for (int i = 0; i < homeDevices.length; i++) {
				if (deviceType == homeDevices[i]) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 获取钥匙绑定不显示的设备
	 *
	 * @return 结合
	 */
	public static List<Integer> getAuthorityNotShowDeviceTypes() {
		// Lists 67, 30 and 11 plus the members of the OTHER_DEVICE and OTHER_SUB_DEVICE lists. A
		// new mutable list is returned on each call.
		List<Integer> typeList = new ArrayList<Integer>();
		typeList.add(67);
		typeList.add(30);
		typeList.add(11);
		typeList.add(15);
		typeList.add(16);
		typeList.add(50);
		typeList.add(51);
		typeList.add(81);
		typeList.add(93);

		typeList.add(96);
		typeList.add(-1);
		typeList.add(-2);
		return typeList;
	}

	/**
	 * 根据设备类型获取排序权重
	 *
	 * @param type 设备类型
	 * @return
	 */
	public static int getDeviceOrderWeight(int type) {
		// Unlisted types weigh 0. Types 1 and 102 share weight 1, so they cannot be told apart by
		// this weight alone.
		switch (type) {
			case 0:
				return 2;
			case 1:
			case 102:
				return 1;
			case 2:
				return 6;
			case 3:
				return 19;
			case 5:
				return 12;
			case 6:
				return 13;
			case 19:
				return 4;
			case 21:
				return 17;
			case 26:
				return 7;
			case 54:
				return 34;
			case 8:
				return 20;
			case 9:
				return 26;
			case 10:
				return 27;
			case 11:
				return 16;
			case 14:
				return 18;
			case 15:
				return 29;
			case 16:
				return 28;
			case 32:
				return 14;
			case 33:
				return 15;
			case 34:
				return 24;
			case 35:
				return 25;
			case 37:
				return 21;
			case 38:
				return 3;
			case 39:
				return 22;
			case 42:
				return 23;
			case 43:
				return 5;
			case 44:
				return 32;
			case 45:
				return 33;
			case 46:
				return 8;
			case 47:
				return 9;
			case 48:
				return 10;
			case 49:
				return 11;
			case 50:
				return 30;
			case 51:
				return 31;
			default:
				return 0;
		}
	}

	public static String getStringSql(List<String> stringList) {
		StringBuffer sB = new StringBuffer();
		// A null or empty list yields "".
		if (stringList == null || stringList.size() == 0) {
			return sB.toString();
		}
		int length = stringList.size();
		for (int i = 0; i < length; i++) {
			// 转义单引号，避免拼接SQL时被注入
			String value = String.valueOf(stringList.get(i)).replace("'", "''");
			sB.append("'");
			if (i == (length - 1)) {
				sB.append(value);
				sB.append("'");
			} else {
				sB.append(value);
				sB.append("'");
				sB.append(",");
			}
		}
		return sB.toString();
	}

	public static void delDevice(String baseSetFamilyId, String deviceId) {
		// An empty or null id returns before any delete runs.
		if (TextUtils.isEmpty(deviceId)) {
			return;
		}
		// Removes the device row and then the records tied to the same deviceId. Messages are
		// scoped by the current user, common messages by the current family, and frequently used
		// modes by baseSetFamilyId. No step depends on an earlier one having succeeded.
		DeviceDao.getInstance().delDeviceById(deviceId);
		MessageDao deviceDao = new MessageDao();
		deviceDao.delMessagesByUserIdAndDeviceId(UserCache.getCurrentUserId(ViHomeApplication.getContext()), deviceId);
		MessageCommonDao mcDao = new MessageCommonDao();
		mcDao.delMessageCommonsByFamilyIdAndDeviceId(FamilyManager.getCurrentFamilyId(), deviceId);
		KKIrDao kkIrDao = KKIrDao.getInstance();
		kkIrDao.delIrByBindDeviceId(deviceId);
		FrequentlyModeDao frequentlyModeDao = new FrequentlyModeDao();
		frequentlyModeDao.deleteFrequentlyMode(baseSetFamilyId,
				deviceId);
	}

	/**
	 * 获取节能提醒设备列表
	 */
	public static List<Device> getEnergyDevices(String userId,String familyId){
		MyLogger.kLog().d("familyId:"+familyId);
		List<Device> energyRemindDevices=new ArrayList<Device>();
		// Reminders are produced only when the local hour is 10 to 15 inclusive. At 9:59 the list
		// is empty; at 15:59 the hour is 15, so the check passes.
		Calendar calendar=Calendar.getInstance();
		int hour=calendar.get(Calendar.HOUR_OF_DAY);
		if (hour<10||hour>15){
			return energyRemindDevices;
		}
		MessagePush familyMessagePush=new MessagePushDao().getParentsMessagePushByType(familyId,
				11);
		// A family-level push record of type 11 with isPush set to 1 suppresses every device
		// reminder.
		if (familyMessagePush!=null&&familyMessagePush.getIsPush()==1) {
			return energyRemindDevices;
		}
		// An empty familyId skips the lookup and returns the empty list.
		if(!StringUtil.isEmpty(familyId)){
			List<Device> devices = DeviceDao.getInstance().selZigbeeLampsDevices(familyId);
			DeviceStatusDao deviceStatusDao=DeviceStatusDao.getInstance();
			MessagePushDao messagePushDao=new MessagePushDao();
			for (Device device : devices) {
				String deviceId=device.getDeviceId();
				DeviceStatus deviceStatus=deviceStatusDao.selDeviceStatus(device);
				// For devices ProductManage marks as SkyRGBW, only type 19 is kept, and its status
				// is replaced with the RGBW main status; other types with that mark are skipped.
				if (ProductManage.isSkyRGBW(device)) {
					if (device.getDeviceType() != 19){
						continue;
					}
					deviceStatus = deviceStatusDao.getRgbwMainStatus(device);
				}
				if (deviceStatus!=null){
					MessagePush messagePush = messagePushDao.getMessagePushByDeviceId(
							familyId, deviceId);
					// A device is added when value1 is 0 and online is exactly 1, and when it has
					// no per-device push record or that record's isPush is 0.
					if (deviceStatus.getValue1()==0&&deviceStatus.getOnline()==1&&
							(messagePush==null||messagePush.getIsPush()==0)){
						energyRemindDevices.add(device);
					}
				}
			}
		}
		MyLogger.kLog().d("energyRemindDevices:"+energyRemindDevices);
		return energyRemindDevices;
	}
}
