/*
 * Turns JSON from a hub or the server into entity objects through one shared Gson instance. Every
 * public method delegates to one of four private helpers. parse handles single objects, parseList
 * handles arrays of objects, parseStrings pulls one id per element, and parseJsons keeps elements
 * as raw JSONObjects. Before Gson runs, parse rewrites date-string time fields into milliseconds.
 * The uid-taking overloads fill in a uid on entities whose JSON has none, so records from a hub
 * are tagged with the hub they came from. Most methods return null or an empty list on bad input.
 * The methods that take a String throw JSONException instead.
 */
package com.zenlavex.homemate.core;

import android.content.Context;

import com.google.gson.Gson;
import com.zenlavex.homemate.bo.Account;
import com.zenlavex.homemate.bo.BaseBo;
import com.zenlavex.homemate.bo.BindFail;
import com.zenlavex.homemate.bo.CameraInfo;
import com.zenlavex.homemate.bo.ChannelCollection;
import com.zenlavex.homemate.bo.Countdown;
import com.zenlavex.homemate.bo.Device;
import com.zenlavex.homemate.bo.DeviceIr;
import com.zenlavex.homemate.bo.DeviceJoinIn;
import com.zenlavex.homemate.bo.DeviceSetting;
import com.zenlavex.homemate.bo.DeviceStatus;
import com.zenlavex.homemate.bo.DistributionBoxData;
import com.zenlavex.homemate.bo.Family;
import com.zenlavex.homemate.bo.FamilyUsers;
import com.zenlavex.homemate.bo.Floor;
import com.zenlavex.homemate.bo.FrequentlyMode;
import com.zenlavex.homemate.bo.Gateway;
import com.zenlavex.homemate.bo.Group;
import com.zenlavex.homemate.bo.GroupMember;
import com.zenlavex.homemate.bo.KKDevice;
import com.zenlavex.homemate.bo.KKIr;
import com.zenlavex.homemate.bo.Linkage;
import com.zenlavex.homemate.bo.LinkageCondition;
import com.zenlavex.homemate.bo.LinkageFail;
import com.zenlavex.homemate.bo.LinkageOutput;
import com.zenlavex.homemate.bo.MessageCommon;
import com.zenlavex.homemate.bo.MessageLast;
import com.zenlavex.homemate.bo.MessagePush;
import com.zenlavex.homemate.bo.MessageSecurity;
import com.zenlavex.homemate.bo.RemoteBind;
import com.zenlavex.homemate.bo.Room;
import com.zenlavex.homemate.bo.Scene;
import com.zenlavex.homemate.bo.SceneBind;
import com.zenlavex.homemate.bo.SecLeftCallCount;
import com.zenlavex.homemate.bo.SecurityWarning;
import com.zenlavex.homemate.bo.SensorHourData;
import com.zenlavex.homemate.bo.SetGroupMemberFail;
import com.zenlavex.homemate.bo.ThirdAccount;
import com.zenlavex.homemate.bo.Timing;
import com.zenlavex.homemate.bo.TimingGroup;
import com.zenlavex.homemate.bo.UserGatewayBind;
import com.zenlavex.homemate.bo.clotheshorse.ClotheShorseAllStatus;
import com.zenlavex.homemate.bo.clotheshorse.ClotheShorseCountdown;
import com.zenlavex.homemate.core.load.loadtable.LoadTableDataSaver;
import com.zenlavex.homemate.dao.BaseDao;
import com.zenlavex.homemate.model.power.DevicePower;
import com.zenlavex.homemate.model.push.InfoPushMsg;
import com.zenlavex.homemate.util.DateUtil;
import com.zenlavex.homemate.util.MyLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 把网关或服务器返回的json解析成实体
 */
public class PayloadParser {
    /**
     * Gson is safe to share across threads, so one instance serves every parse call.
     */
    private static final Gson GSON = new Gson();
    /**
     * Only these two keys get date-string conversion. Any other time field must already be numeric
     * for Gson.
     */
    private static final String[] TIME_KEYS = {"updateTime", "createTime"};

    /**
     * 时间字段可能是"yyyy-MM-dd HH:mm:ss"格式的字符串,统一转换成毫秒后再解析
     */
    private static <T> T parse(JSONObject json, Class<T> type) {
        // A null object yields null, which lets parseList and the wrapper methods pass
        // optJSONObject results straight through.
        if (json == null) {
            return null;
        }
        try {
            // The JSON is copied by round-tripping it through a string, so the time rewriting
            // below never changes the caller's object.
            JSONObject copy = new JSONObject(json.toString());
            for (String key : TIME_KEYS) {
                Object value = copy.opt(key);
                // Numeric strings such as "12345" or "-7" are left as they are. Only non-numeric
                // strings are treated as formatted dates and converted.
                if (value instanceof String && !((String) value).matches("-?\\d+")) {
                    copy.put(key, DateUtil.dateStrToMillisecond((String) value));
                }
            }
            // updateTimeSec is used only when there is no updateTime, and it is scaled from
            // seconds to milliseconds. For example, updateTimeSec 5 becomes updateTime 5000.
            if (!copy.has("updateTime") && copy.has("updateTimeSec")) {
                copy.put("updateTime", copy.optLong("updateTimeSec") * 1000L);
            }
            return GSON.fromJson(copy.toString(), type);
        } catch (JSONException e) {
            // A JSONException is logged and turned into null rather than thrown.
            MyLogger.kLog().e(e);
            return null;
        }
    }

    /**
     * 记录没有uid时使用给定的uid
     */
    private static <T extends BaseBo> T parse(String uid, JSONObject json, Class<T> type) {
        T data = parse(json, type);
        // The entity's own uid always wins. The supplied uid only fills a gap, and only when it is
        // non-null.
        if (data != null && data.getUid() == null && uid != null) {
            data.setUid(uid);
        }
        return data;
    }

    /**
     * Never returns null. A null array gives an empty list, and elements that are not JSON objects
     * or that parse to null are dropped, so the list can be shorter than the array.
     */
    private static <T> List<T> parseList(JSONArray array, Class<T> type) {
        List<T> list = new ArrayList<>();
        if (array != null) {
            for (int index = 0; index < array.length(); index++) {
                T data = parse(array.optJSONObject(index), type);
                if (data != null) {
                    list.add(data);
                }
            }
        }
        return list;
    }

    /**
     * Applies the same rule as the single-object overload to each element: an existing uid is kept
     * and a null one is filled from the argument.
     */
    private static <T extends BaseBo> List<T> parseList(String uid, JSONArray array, Class<T> type) {
        List<T> list = parseList(array, type);
        for (T data : list) {
            if (data.getUid() == null && uid != null) {
                data.setUid(uid);
            }
        }
        return list;
    }

    /**
     * Accepts both array shapes. For object elements, the id under idKey is read, and a missing
     * key gives an empty string. Any other non-null element is added through toString.
     */
    private static List<String> parseStrings(JSONArray array, String idKey) {
        List<String> list = new ArrayList<>();
        if (array != null) {
            for (int index = 0; index < array.length(); index++) {
                Object item = array.opt(index);
                if (item instanceof JSONObject) {
                    list.add(((JSONObject) item).optString(idKey));
                } else if (item != null) {
                    list.add(item.toString());
                }
            }
        }
        return list;
    }

    /**
     * 没有专门实体的数据,保留原始json
     */
    private static List<Object> parseJsons(JSONArray array) {
        // Elements that are not JSON objects are skipped.
        List<Object> list = new ArrayList<>();
        if (array != null) {
            for (int index = 0; index < array.length(); index++) {
                JSONObject item = array.optJSONObject(index);
                if (item != null) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    /**
     * The entity class comes from the DAO registered for the table name, so the result's element
     * type depends on tableName and the list is returned raw.
     */
    public static List parseTableData(Context context, String uid, String tableName, JSONArray array) {
        BaseDao<? extends BaseBo> dao = LoadTableDataSaver.getDao(tableName);
        if (dao == null) {
            // An unknown or null table name is logged and gives an empty list rather than null, so
            // callers can go on to save nothing.
            MyLogger.kLog().w("parseTableData()-unknown table " + tableName);
            return new ArrayList<>();
        }
        return parseList(uid, array, dao.getType());
    }

    public static Account parseAccount(JSONObject json) {
        return parse(json, Account.class);
    }

    public static ThirdAccount parseThirdAccount(String uid, JSONObject json) {
        return parse(uid, json, ThirdAccount.class);
    }

    /**
     * Takes no uid, so any uid comes only from each element's own JSON.
     */
    public static List<Account> parseShareAccounts(JSONArray array) {
        return parseList(array, Account.class);
    }

    /**
     * Elements may be objects holding userName or plain strings. Both end up as strings.
     */
    public static List<String> parseDanaleUserNames(JSONArray array) {
        return parseStrings(array, "userName");
    }

    public static Device parseDevice(String uid, JSONObject json) {
        return parse(uid, json, Device.class);
    }

    /**
     * 添加设备的返回:设备在device中,没有device时整个json就是设备
     */
    public static Device parseAddedDevice(String uid, JSONObject json) {
        // json must be non-null here, because optJSONObject is called on it before parse's null
        // check can apply.
        JSONObject deviceJson = json.optJSONObject("device");
        // Accepts both reply shapes. If the device object is nested under "device" that object is
        // parsed, otherwise the whole reply is.
        return parseDevice(uid, deviceJson != null ? deviceJson : json);
    }

    public static DeviceJoinIn parseDeviceJoinIn(String uid, JSONObject json) {
        return parse(uid, json, DeviceJoinIn.class);
    }

    public static DeviceStatus parseDeviceStatus(String uid, JSONObject json) {
        return parse(uid, json, DeviceStatus.class);
    }

    public static List<DeviceStatus> parseDeviceStatuses(JSONArray array) {
        return parseList(array, DeviceStatus.class);
    }

    /**
     * Produces the same entity as parseDeviceStatuses. The separate name only marks which reply it
     * reads.
     */
    public static List<DeviceStatus> parseStatusRecords(JSONArray array) {
        return parseList(array, DeviceStatus.class);
    }

    public static DeviceIr parseDeviceIr(String uid, JSONObject json) {
        return parse(uid, json, DeviceIr.class);
    }

    public static DeviceSetting parseDeviceSetting(String uid, JSONObject json) {
        return parse(uid, json, DeviceSetting.class);
    }

    public static Gateway parseGateway(String uid, JSONObject json) {
        return parse(uid, json, Gateway.class);
    }

    public static UserGatewayBind parseUserGatewayBind(JSONObject json) {
        return parse(json, UserGatewayBind.class);
    }

    public static CameraInfo parseCameraInfo(String uid, JSONObject json) {
        return parse(uid, json, CameraInfo.class);
    }

    public static Family parseFamily(JSONObject json) {
        return parse(json, Family.class);
    }

    public static List<Family> parseFamilies(JSONArray array) {
        return parseList(array, Family.class);
    }

    public static List<FamilyUsers> parseFamilyUsers(JSONArray array) {
        return parseList(array, FamilyUsers.class);
    }

    /**
     * Authority rooms have no entity class, so the raw JSONObjects are returned for the caller to
     * read.
     */
    public static List<Object> parseAuthorityRooms(JSONArray array) {
        return parseJsons(array);
    }

    public static List<Object> parseAuthorityDevices(JSONArray array) {
        return parseJsons(array);
    }

    public static Floor parseFloor(JSONObject json) {
        return parse(json, Floor.class);
    }

    public static Room parseRoom(JSONObject json) {
        return parse(json, Room.class);
    }

    public static Scene parseScene(JSONObject json) {
        return parse(json, Scene.class);
    }

    /**
     * 添加情景的返回:情景在scene中,没有scene时整个json就是情景
     */
    public static Scene parseAddedScene(String uid, JSONObject json) {
        // This works like parseAddedDevice. json must be non-null, and the nested "scene" object
        // is preferred over the whole reply.
        JSONObject sceneJson = json.optJSONObject("scene");
        return parse(uid, sceneJson != null ? sceneJson : json, Scene.class);
    }

    public static List<SceneBind> parseSceneBinds(JSONArray array) {
        return parseList(array, SceneBind.class);
    }

    /**
     * Ids are read from "bindId" when elements are objects. The uid argument plays no part in the
     * result.
     */
    public static List<String> parseBindIds(String uid, JSONArray array) {
        return parseStrings(array, "bindId");
    }

    public static List<BindFail> parseBindFails(String uid, JSONArray array) {
        return parseList(uid, array, BindFail.class);
    }

    /**
     * Unlike parseBindFails, this gives no uid fallback, so entries carry only the uid found in
     * their JSON.
     */
    public static List<BindFail> parseSceneBindFails(JSONArray array) {
        return parseList(array, BindFail.class);
    }

    public static RemoteBind parseRemoteBind(JSONObject json) {
        return parse(json, RemoteBind.class);
    }

    public static List<RemoteBind> parseRemoteBinds(JSONArray array) {
        return parseList(array, RemoteBind.class);
    }

    public static Linkage parseLinkage(String uid, JSONObject json) {
        return parse(uid, json, Linkage.class);
    }

    public static LinkageCondition parseLinkageCondition(String uid, JSONObject json) {
        return parse(uid, json, LinkageCondition.class);
    }

    /**
     * 没有linkageId的条件使用给定的linkageId
     */
    public static List<LinkageCondition> parseLinkageConditions(String uid, String linkageId, JSONArray array) {
        // Conditions are parsed with the uid fallback first, and then any condition without a
        // linkageId is tied to the given linkage. For example, an array of two conditions, one
        // with linkageId "a" and one with none, under linkageId "b" gives "a" and "b".
        List<LinkageCondition> conditions = parseList(uid, array, LinkageCondition.class);
        for (LinkageCondition condition : conditions) {
            if (condition.getLinkageId() == null) {
                condition.setLinkageId(linkageId);
            }
        }
        return conditions;
    }

    public static List<LinkageOutput> parseLinkageOutputs(String uid, String linkageId, JSONArray array) {
        // Uses the same linkageId fill-in as parseLinkageConditions. An existing linkageId is
        // never overwritten.
        List<LinkageOutput> outputs = parseList(uid, array, LinkageOutput.class);
        for (LinkageOutput output : outputs) {
            if (output.getLinkageId() == null) {
                output.setLinkageId(linkageId);
            }
        }
        return outputs;
    }

    public static List<LinkageFail> parseLinkageFails(String uid, JSONArray array) {
        return parseList(uid, array, LinkageFail.class);
    }

    public static List<LinkageFail> parseDeleteLinkageFails(JSONArray array) {
        return parseList(array, LinkageFail.class);
    }

    /**
     * Accepts either linkageId objects or plain id strings.
     */
    public static List<String> parseDeletedLinkageIds(JSONArray array) {
        return parseStrings(array, "linkageId");
    }

    public static Timing parseTiming(JSONObject json) {
        return parse(json, Timing.class);
    }

    public static List<Timing> parseTimings(String uid, JSONArray array) {
        return parseList(uid, array, Timing.class);
    }

    public static List<Timing> parseGroupTimings(JSONArray array) {
        return parseList(array, Timing.class);
    }

    public static TimingGroup parseTimingGroup(JSONObject json) {
        return parse(json, TimingGroup.class);
    }

    public static List<TimingGroup> parseTimingGroups(String uid, JSONArray array) {
        return parseList(uid, array, TimingGroup.class);
    }

    public static Countdown parseCountdown(String uid, JSONObject json) {
        return parse(uid, json, Countdown.class);
    }

    public static List<FrequentlyMode> parseFrequentlyModes(JSONArray array) {
        return parseList(array, FrequentlyMode.class);
    }

    public static Group parseGroup(String uid, JSONObject json) {
        // json must be non-null. A nested "group" object is preferred over the whole reply.
        JSONObject groupJson = json.optJSONObject("group");
        return parse(uid, groupJson != null ? groupJson : json, Group.class);
    }

    public static List<GroupMember> parseGroupMembers(String uid, JSONArray array) {
        return parseList(uid, array, GroupMember.class);
    }

    public static List<SetGroupMemberFail> parseSetGroupMemberFails(String uid, JSONArray array) {
        return parseList(uid, array, SetGroupMemberFail.class);
    }

    public static KKDevice parseKKDevice(String json) throws JSONException {
        // Unlike the JSONObject overloads, a malformed string is not caught here. The
        // JSONException from new JSONObject reaches the caller.
        return parse(new JSONObject(json), KKDevice.class);
    }

    public static KKIr parseKKIr(String json) throws JSONException {
        return parse(new JSONObject(json), KKIr.class);
    }

    public static ChannelCollection parseChannelCollection(JSONObject json) {
        return parse(json, ChannelCollection.class);
    }

    public static ClotheShorseAllStatus parseClotheShorseStatus(JSONObject json) {
        return parse(json, ClotheShorseAllStatus.class);
    }

    public static ArrayList<ClotheShorseAllStatus> parseClotheShorseStatusList(JSONArray array) {
        // The result is copied into an ArrayList only to match the declared return type.
        return new ArrayList<>(parseList(array, ClotheShorseAllStatus.class));
    }

    public static ClotheShorseCountdown parseClotheShorseCountdown(JSONObject json) {
        return parse(json, ClotheShorseCountdown.class);
    }

    public static List<DevicePower> parseControllerPowers(JSONArray array) {
        return parseList(array, DevicePower.class);
    }

    /**
     * Controller data has no entity class, so the raw JSONObjects are kept.
     */
    public static List<Object> parseControllerData(JSONArray array) {
        return parseJsons(array);
    }

    public static DistributionBoxData parseDistributionBoxData(String json) throws JSONException {
        // A malformed string throws JSONException to the caller, the same as parseKKDevice.
        return parse(new JSONObject(json), DistributionBoxData.class);
    }

    public static List<DistributionBoxData> parseDistributionBoxCacheData(JSONArray array) {
        return parseList(array, DistributionBoxData.class);
    }

    public static MessagePush parseMessagePush(JSONObject json) {
        return parse(json, MessagePush.class);
    }

    public static List<MessageLast> parseMessageLasts(JSONArray array) {
        return parseList(array, MessageLast.class);
    }

    public static List<MessageCommon> parseMessageCommons(JSONArray array) {
        return parseList(array, MessageCommon.class);
    }

    public static List<MessageSecurity> parseMessageSecurities(JSONArray array) {
        return parseList(array, MessageSecurity.class);
    }

    public static List<SecurityWarning> parseWarningMembers(JSONArray array) {
        return parseList(array, SecurityWarning.class);
    }

    public static SecLeftCallCount parseSecLeftCallCount(Context context, JSONObject json) {
        return parse(json, SecLeftCallCount.class);
    }

    public static List<SensorHourData> parseSensorHourData(JSONArray array) {
        return parseList(array, SensorHourData.class);
    }

    /**
     * 推送消息:公共字段直接读取,完整的json留给各类型的消息解析
     */
    public static InfoPushMsg parseInfoPushMsg(Context context, JSONObject json) throws JSONException {
        // Common fields are read by hand rather than through Gson, and missing keys give "" or 0.
        InfoPushMsg infoPushMsg = new InfoPushMsg();
        infoPushMsg.setMessageId(json.optString("messageId"));
        infoPushMsg.setSerial(json.optLong("serial"));
        infoPushMsg.setUserId(json.optString("userId"));
        infoPushMsg.setFamilyId(json.optString("familyId"));
        infoPushMsg.setUid(json.optString("uid"));
        infoPushMsg.setDeviceId(json.optString("deviceId"));
        // infoType is the only required field. getInt throws JSONException when it is missing or
        // not an int, so the whole parse fails.
        infoPushMsg.setInfoType(json.getInt("infoType"));
        infoPushMsg.setMessageType(json.optInt("messageType"));
        infoPushMsg.setText(json.optString("text"));
        // The key combines uid, deviceId and infoType. For example, uid "u1", deviceId "d2" and
        // infoType 3 give "u1_d2_3", so pushes of the same type for the same device share a key.
        infoPushMsg.setMsgKey(json.optString("uid") + "_" + json.optString("deviceId") + "_" + json.optInt("infoType"));
        // The full JSON is kept as a string so that each message type can parse its own extra
        // fields later.
        infoPushMsg.setData(json.toString());
        return infoPushMsg;
    }
}
