/*
 * Keeps the app's login state, feature switches, per-user values and cached server data across
 * launches. Small values go into the private SharedPreferences file, and whole objects go into
 * DataCache. Some values are also held in fields after the first read: icon message counts,
 * navigation configs, count info and message counts. Later reads return those fields until this
 * instance's matching setter replaces them. Unit data is read and written through ZoneInfoStore,
 * and user-scoped keys are built from what User.getIns returns. Many methods near the end only
 * forward to an earlier getter or setter, so several names can read one stored value.
 */
package com.torsano.oeshop.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torsano.lib.util.CommonUtil;
import com.torsano.lib.util.DataCache;
import com.torsano.oeshop.App;
import com.torsano.oeshop.common.TimeUtils;
import com.torsano.oeshop.common.tools.OEHelper;
import com.torsano.oeshop.models.CountInfo;
import com.torsano.oeshop.models.DoorUsageInfo;
import com.torsano.oeshop.models.DoorVoice;
import com.torsano.oeshop.models.IconMessageCount;
import com.torsano.oeshop.models.MessageCount;
import com.torsano.oeshop.models.NavigationConfig;
import com.torsano.oeshop.models.ParkInfo;
import com.torsano.oeshop.models.Parks;
import com.torsano.oeshop.models.StartPage;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.VisitorInfo;
import com.torsano.oeshop.models.request.SetFloorRequest;
import com.torsano.router.model.bean.Unit;
import com.torsano.router.prefs.ZoneInfoStore;
import com.torsano.thirdlibs.TtsHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Wraps two stores: the private "torsano" SharedPreferences for small values and DataCache for
 * whole objects. Setters using commit() write synchronously, and those using apply() write in the
 * background.
 */
public class AppPreferences {
    private final SharedPreferences prefs;
    /**
     * In-memory copies filled lazily by their getters; null means not loaded yet, so the next
     * getter call reads the store again.
     */
    private CountInfo countInfo;
    private IconMessageCount iconMessageCount;
    /**
     * Used by the start-page, count-info, visitor, door and floor methods; putCacheString and
     * getParks fetch their own DataCache from the application context instead.
     */
    private DataCache dataCache;
    private Context context;
    /**
     * Key names held as fields; each one is used only by its own getter and setter pair below.
     */
    private final String authKey = "has_auth";
    private final String autoStartKey = "is_auto_start";
    private final String carLockBatteryUpdateKey = "car_lockbattry_update_time";
    private final String letterBoxLoadedKey = "has_load_letter_box";

    public AppPreferences(Context context) {
        prefs = context.getSharedPreferences("torsano", Context.MODE_PRIVATE);
        dataCache = DataCache.get(context);
        this.context = context;
    }

    /**
     * Stores the object as JSON with apply(), so the write finishes in the background. Passing
     * null writes a null string, which SharedPreferences treats as removing the key.
     */
    public void setIconMessageCount(IconMessageCount iconMessageCount) {
        this.iconMessageCount = iconMessageCount;
        if (iconMessageCount != null) {
            String json = new Gson().toJson(iconMessageCount);
            prefs.edit().putString("pref_home_icon_message_count", json).apply();
        } else {
            prefs.edit().putString("pref_home_icon_message_count", null).apply();
        }
    }

    /**
     * Never returns null. It tries the cached field, then the stored JSON, and finally falls back
     * to an empty IconMessageCount, which is kept in the field but not written to the store.
     */
    public IconMessageCount getIconMessageCount() {
        if (iconMessageCount == null) {
            String json = prefs.getString("pref_home_icon_message_count", null);
            if (!TextUtils.isEmpty(json)) {
                iconMessageCount = new Gson().fromJson(json, IconMessageCount.class);
            }
        }
        if (iconMessageCount == null) {
            iconMessageCount = new IconMessageCount();
        }
        return iconMessageCount;
    }

    public void setGps(String gps) {
        prefs.edit().putString("gps", gps).commit();
    }

    public String getGps() {
        return prefs.getString("gps", "");
    }

    public void setXmAccount(String account) {
        prefs.edit().putString("pref_xm_acount", account).apply();
    }

    public String getXmAccount() {
        return prefs.getString("pref_xm_acount", "");
    }

    public void setXmPassword(String password) {
        prefs.edit().putString("pref_xm_password", password).apply();
    }

    public void setTalkbackLead(boolean onLead) {
        prefs.edit().putBoolean("pref_talkback_lead", onLead).apply();
    }

    public boolean isTalkbackLead() {
        return prefs.getBoolean("pref_talkback_lead", false);
    }

    public String getXmPassword() {
        return prefs.getString("pref_xm_password", "");
    }

    /**
     * Login is decided only by the stored xid. For example, after clearLoginState removes
     * pref_xid, getXid returns "" and this returns false.
     */
    public boolean isLogined() {
        return !TextUtils.isEmpty(getXid());
    }

    public boolean isFirstLaunch() {
        return prefs.getBoolean("pref_first_launch", true);
    }

    public void setFirstLaunch(boolean firstLaunch) {
        prefs.edit().putBoolean("pref_first_launch", firstLaunch).commit();
    }

    /**
     * Written with commit() so the logged-out state is on disk before the caller goes on. Putting
     * null for pref_xid removes the key, which makes isLogined false.
     */
    public void clearLoginState() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("pref_is_logined", false);
        editor.putString("pref_xid", null);
        editor.putString("already_load_config", null);
        editor.commit();
    }

    public Unit getUnit() {
        return ZoneInfoStore.getUnit();
    }

    /**
     * Returns null rather than throwing when ZoneInfoStore has no unit; getUnitName and getAreaId
     * follow the same rule.
     */
    public String getUnitId() {
        Unit unit = getUnit();
        if (unit == null) return null;
        return unit.getUnitId();
    }

    public boolean isFunctionUpload() {
        return prefs.getBoolean("pref_function_upload", false);
    }

    public void setFunctionUpload(boolean onLead) {
        prefs.edit().putBoolean("pref_function_upload", onLead).commit();
    }

    public String getUnitName() {
        Unit unit = getUnit();
        if (unit == null) return null;
        return unit.getName();
    }

    public void setUnit(Unit unit) {
        ZoneInfoStore.setUnit(unit);
    }

    public boolean isWelcome() {
        return prefs.getBoolean("pref_welcome", false);
    }

    public void setWelcome(boolean isWelcome) {
        prefs.edit().putBoolean("pref_welcome", isWelcome).commit();
    }

    public void setOldUser(boolean isOldUser) {
        prefs.edit().putBoolean("pref_old_user", isOldUser).commit();
    }

    public boolean isOldUser() {
        return prefs.getBoolean("pref_old_user", true);
    }

    public boolean isShowNextTime() {
        return prefs.getBoolean("pref_show_next_time", false);
    }

    public void setShowNextTime(boolean isShowNextTime) {
        prefs.edit().putBoolean("pref_show_next_time", isShowNextTime).commit();
    }

    public boolean isNeverShowAgain() {
        return prefs.getBoolean("pref_never_show_again", false);
    }

    public void setNeverShowAgain(boolean isNeverShowAgain) {
        prefs.edit().putBoolean("pref_never_show_again", isNeverShowAgain).commit();
    }

    public boolean isTabClick() {
        return prefs.getBoolean("pref_tab_click", true);
    }

    public void setTabClick(boolean tabClick) {
        prefs.edit().putBoolean("pref_tab_click", tabClick).commit();
    }

    public boolean isClickOpen() {
        return prefs.getBoolean("pref_click_open", true);
    }

    public void closeClickOpen() {
        prefs.edit().putBoolean("pref_click_open", false).commit();
    }

    public void setXid(String xid) {
        prefs.edit().putString("pref_xid", xid).commit();
    }

    public String getXid() {
        return prefs.getString("pref_xid", "");
    }

    public void setAccount(String account) {
        prefs.edit().putString("pref_account", account).commit();
    }

    public void setDid(String did) {
        prefs.edit().putString("pref_did", did).commit();
    }

    public String getDid() {
        return prefs.getString("pref_did", "");
    }

    /**
     * Generic readers return "", 0 and 0 for a missing key, so callers cannot tell a missing key
     * from a stored empty or zero value.
     */
    public String getStringPref(String key) {
        return prefs.getString(key, "");
    }

    public Long getLongPref(String key) {
        return prefs.getLong(key, 0);
    }

    public int getIntPref(String key) {
        return prefs.getInt(key, 0);
    }

    public void setIntPref(String key, int value) {
        prefs.edit().putInt(key, value).commit();
    }

    public void registerChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    private List<NavigationConfig> navigationConfigs = null;

    /**
     * Returns true when the serialized list equals what is already stored; in that case nothing is
     * written and the in-memory list is left as it was. Otherwise it copies the list into the
     * field, writes the JSON with apply(), and returns false.
     */
    public boolean saveNavigationConfigs(List<NavigationConfig> configs) {
        String oldJson = prefs.getString("pref_navigation_config", "");
        String newJson = new Gson().toJson(configs);
        if (oldJson.equals(newJson)) return true;
        navigationConfigs = new ArrayList<>();
        navigationConfigs.addAll(configs);
        prefs.edit().putString("pref_navigation_config", newJson).apply();
        return false;
    }

    /**
     * Returns the cached list itself, so callers share one mutable instance. With no stored JSON,
     * Gson gives null and an empty list is cached.
     */
    public List<NavigationConfig> getNavigationConfigs() {
        if (navigationConfigs != null) return navigationConfigs;
        String json = prefs.getString("pref_navigation_config", null);
        List<NavigationConfig> configs = new Gson().fromJson(json, new TypeToken<List<NavigationConfig>>() {
        }.getType());
        if (configs != null) {
            navigationConfigs = new ArrayList<>(configs);
        } else {
            navigationConfigs = new ArrayList<>();
        }
        return navigationConfigs;
    }

    public void setBooleanPref(String key, boolean bool) {
        prefs.edit().putBoolean(key, bool).commit();
    }

    public boolean getBooleanPref(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public String getCarPlate() {
        return prefs.getString("curcarplate", "");
    }

    public void setCarPlate(String carNumber) {
        prefs.edit().putString("curcarplate", carNumber).apply();
    }

    //获取当前用户的车牌
    public String getUserCarPlate() {
        // The key is the user id followed by "curcarplate". For example, user id 42 reads key
        // "42curcarplate", so each user keeps a separate plate from the shared getCarPlate value.
        return prefs.getString(User.getIns(context).getUserId() + "curcarplate", "");
    }

    public void setUserCarPlate(String carNumber) {
        prefs.edit().putString(User.getIns(context).getUserId() + "curcarplate", carNumber).apply();
    }

    /**
     * The stored value is the app version code at the time the shortcut was recorded. After an
     * upgrade the stored code is lower than the current one, so this returns false until
     * saveOpenShortcutVersion runs again. A failed version lookup also gives false.
     */
    public boolean isOpenShortcutAdded() {
        int savedCode = prefs.getInt("pref_add_open_short_cut", 0);
        try {
            if (savedCode >= getVersionCode())
                return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void saveOpenShortcutVersion() {
        try {
            int currentCode = getVersionCode();
            prefs.edit().putInt("pref_add_open_short_cut", currentCode).commit();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same version-code rule as isOpenShortcutAdded, under its own key.
     */
    public boolean isUploadPlateShortcutAdded() {
        int savedCode = prefs.getInt("pref_added_uploadplate_shortcut", 0);
        try {
            if (savedCode >= getVersionCode())
                return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void saveUploadPlateShortcutVersion() {
        try {
            int currentCode = getVersionCode();
            prefs.edit().putInt("pref_added_uploadplate_shortcut", currentCode).commit();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void setBalancePayPwdEnabled(String enabled) {
        prefs.edit().putString("balance.paypwd.enabled", enabled).commit();
    }

    public void setUnitNoticeEnabled(String enabled) {
        prefs.edit().putString("unit.notice.enabled", enabled).commit();
    }

    /**
     * The enabled switches are stored as strings; only the exact value "1" counts as on. A missing
     * key uses the default, which is "0" here and "1" for the video switches.
     */
    public boolean isUnitNoticeEnabled() {
        return "1".equals(prefs.getString("unit.notice.enabled", "0"));
    }

    public void setActivityPushEnabled(String enabled) {
        prefs.edit().putString("activity.push.enabled", enabled).commit();
    }

    public boolean isActivityPushEnabled() {
        return "1".equals(prefs.getString("activity.push.enabled", "0"));
    }

    public void setSecurityPushEnabled(String enabled) {
        prefs.edit().putString("security.push.enabled", enabled).commit();
    }

    public boolean isSecurityPushEnabled() {
        return "1".equals(prefs.getString("security.push.enabled", "0"));
    }

    public void setOrderMsgEnabled(String enabled) {
        prefs.edit().putString("order.msg.enabled", enabled).commit();
    }

    public boolean isOrderMsgEnabled() {
        return "1".equals(prefs.getString("order.msg.enabled", "0"));
    }

    public void setCarLockEnabled(String enabled) {
        prefs.edit().putString("car.lock.enabled", enabled).apply();
    }

    public boolean isCarLockEnabled() {
        return "1".equals(prefs.getString("car.lock.enabled", "0"));
    }

    public void setUseBle(boolean useBle) {
        prefs.edit().putBoolean("pref_use_ble", useBle).commit();
    }

    public boolean isUseBle() {
        // When the user has never chosen, the default comes from OEHelper, so the result can
        // change with the device until setUseBle stores an explicit value.
        boolean defBle = OEHelper.isRecommendBleOpen(context);
        return prefs.getBoolean("pref_use_ble", defBle);
    }

    public void setScreenOpenDoor(boolean screenOpenDoor) {
        prefs.edit().putBoolean("pref_screen_open_door", screenOpenDoor).commit();
    }

    public boolean isScreenOpenDoor() {
        return prefs.getBoolean("pref_screen_open_door", true);
    }

    public boolean isVideoServiceEnabled() {
        return "1".equals(prefs.getString("video.service.enabled", "1"));
    }

    public void setCarAuthorizationEnabled(String enabled) {
        prefs.edit().putString("car.authorization.enabled", enabled).commit();
    }

    public boolean isCarAuthorizationEnabled() {
        return "1".equals(prefs.getString("car.authorization.enabled", "0"));
    }

    public void setVideoMerchantEnabled(String enabled) {
        prefs.edit().putString("video.merchant.enabled", enabled).commit();
    }

    public boolean isVideoMerchantEnabled() {
        return "1".equals(prefs.getString("video.merchant.enabled", "1"));
    }

    public void setAdjustSensitivity(int mode) {
        prefs.edit().putInt("pref_adjust_sensitivity", mode).commit();
    }

    public int getAdjustSensitivity() {
        return prefs.getInt("pref_adjust_sensitivity", 3000);
    }

    public void setSettingLng(String lng) {
        prefs.edit().putString("setting_lng", lng).apply();
    }

    public String getSettingLng() {
        return prefs.getString("setting_lng", "114.0572558884");
    }

    public void setSettingLat(String lat) {
        prefs.edit().putString("setting_lat", lat).apply();
    }

    public String getSettingLat() {
        return prefs.getString("setting_lat", "22.6027713423");
    }

    //是否刷新用户信息
    public void setRefreshUserInfo(boolean refresh) {
        prefs.edit().putBoolean("is_refresh_userinfo", refresh).apply();
    }

    //是否从分享h5页面跳转
    public boolean isJumpFromShareHtml() {
        return prefs.getBoolean("is_jump_from_sharehtml", false);
    }

    public void setJumpFromShareHtml(boolean refresh) {
        prefs.edit().putBoolean("is_jump_from_sharehtml", refresh).apply();
    }

    public void setStringPref(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    public void setLongPref(String key, long value) {
        prefs.edit().putLong(key, value).commit();
    }

    /**
     * Throws NameNotFoundException if the package lookup fails; both shortcut checks catch it.
     */
    private int getVersionCode() throws PackageManager.NameNotFoundException {
        return App.getAppContext().getPackageManager().getPackageInfo(App.getAppContext().getPackageName(),
                0).versionCode;
    }

    /**
     * Stores the first park's id as a string in SharedPreferences and the whole Parks object as
     * JSON in DataCache. A null argument stores "" so getParks later yields null.
     */
    public void saveParks(Parks parks) {
        if (parks != null) {
            ParkInfo parkInfo = parks.getParks().get(0);
            prefs.edit().putString("pref_park", String.valueOf(parkInfo.getPark())).commit();
            String parksJson = new Gson().toJson(parks);
            putCacheString("pref_all_park", parksJson);
        } else {
            putCacheString("pref_all_park", "");
        }
    }

    public void putCacheString(String key, String value) {
        DataCache dataCache = DataCache.get(App.getAppContext());
        dataCache.putString(key, value);
    }

    /**
     * Gson turns the "" written by saveParks(null) into null, so callers must handle a null Parks.
     */
    public Parks getParks() {
        DataCache dataCache = DataCache.get(App.getAppContext());
        String parkJson = dataCache.getString("pref_all_park");
        return new Gson().fromJson(parkJson, Parks.class);
    }

    /*存储首页启动页数据*/
    public void setStartPage(StartPage startPage) {
        if (startPage == null) {
            dataCache.remove("pref_start_page");
            return;
        }
        dataCache.putObject("pref_start_page", startPage);
    }

    /*获取保存启动页数据*/
    public StartPage getStartPage() {
        if (dataCache.getObject("pref_start_page") != null) {
            StartPage startPage = (StartPage) dataCache.getObject("pref_start_page");
            return startPage;
        }
        return null;
    }

    public void setTempStartPage(StartPage startPage) {
        if (startPage == null) {
            dataCache.remove("pref_start_page_temp");
            return;
        }
        dataCache.putObject("pref_start_page_temp", startPage);
    }

    public StartPage getTempStartPage() {
        return (StartPage) dataCache.getObject("pref_start_page_temp");
    }

    /**
     * Never returns null; when nothing is cached, a fresh CountInfo is kept in the field but not
     * written to DataCache.
     */
    public CountInfo getCountInfo() {
        if (countInfo == null) {
            countInfo = (CountInfo) dataCache.getObject("pref_count_info");
        }
        if (countInfo == null) {
            countInfo = new CountInfo();
        }
        return countInfo;
    }

    /**
     * The unread list is split off into its own preference through setMessageCounts. It is then
     * cleared on the object before caching, so the caller's CountInfo also loses its unread list.
     */
    public void setCountInfo(CountInfo countInfo) {
        this.countInfo = countInfo;
        if (countInfo == null) {
            setMessageCounts((List<MessageCount>) null);
        } else {
            setMessageCounts(countInfo.getNotReadView());
            countInfo.setNotReadView(null);
        }
        dataCache.putObject("pref_count_info", countInfo);
    }

    private List<MessageCount> messageCounts;

    /**
     * Loads the list lazily from its JSON preference; a missing key reads as "", which Gson parses
     * to null, giving 0. If several entries share the same type, the loop keeps the last match,
     * and its total count is returned.
     */
    public int getMessageCount(String type) {
        if (messageCounts == null) {
            String json = getStringPref("pref_msg_count_info");
            if (json != null) {
                messageCounts = new Gson().fromJson(json, new TypeToken<List<MessageCount>>() {
                }.getType());
            }
        }
        MessageCount messageCount = null;
        if (messageCounts != null) {
            for (MessageCount count : messageCounts) {
                if (type.equals(count.getTypeB())) {
                    messageCount = count;
                }
            }
        }
        if (messageCount == null) {
            return 0;
        } else {
            return messageCount.getTotalCount();
        }
    }

    /**
     * Both cases write with commit(); null removes the stored JSON so the next getMessageCount
     * load yields 0.
     */
    public void setMessageCounts(List<MessageCount> messageCounts) {
        this.messageCounts = messageCounts;
        if (messageCounts == null) {
            setStringPref("pref_msg_count_info", null);
        } else {
            String json = new Gson().toJson(messageCounts);
            setStringPref("pref_msg_count_info", json);
        }
    }

    public boolean isShowCode() {
        return getBooleanValue("pref_is_showcode", false);
    }

    public void setShowCode(boolean isShow) {
        putBooleanPref("pref_is_showcode", isShow);
    }

    public boolean isChangeOpenSet() {
        return getBooleanValue("pref_change_open_set", false);
    }

    /**
     * Records whether BLE was switched on by this method. Asking for BLE while it is off sets the
     * marker and turns BLE on. Asking for non-BLE turns BLE off only if the marker shows this
     * method turned it on, so a user's own BLE choice is left alone.
     */
    public void setChangeOpenSet(boolean isUseBle) {
        boolean isNormal = !isUseBle();
        if (isUseBle) {
            if (isNormal) {
                putBooleanPref("pref_change_open_set", true);
                setUseBle(true);
            }
        } else {
            if (isChangeOpenSet()) {
                putBooleanPref("pref_change_open_set", false);
                setUseBle(false);
            }
        }
    }

    /**
     * Has the same effect as setChangeOpenSet(false).
     */
    public void resetChangeOpenSet() {
        if (isChangeOpenSet()) {
            putBooleanPref("pref_change_open_set", false);
            setUseBle(false);
        }
    }

    /**
     * Writes with apply(), unlike setBooleanPref, which uses commit().
     */
    public void putBooleanPref(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean getBooleanValue(String key, boolean value) {
        return prefs.getBoolean(key, value);
    }

    /**
     * Stores the owner's user id next to the list so getVisitorPass can tell whose passes are
     * cached.
     */
    public void setVisitorPass(ArrayList<VisitorInfo> visitorinfos) {
        dataCache.putString("visitor_pass_user", User.getIns(context).getUserId());
        dataCache.putObject("visitor_pass", visitorinfos);
    }

    /**
     * Returns null unless the current user id and the stored owner id are both non-empty and
     * equal, so a list saved under another login is not returned.
     */
    public List<VisitorInfo> getVisitorPass() {
        String uid = User.getIns(context).getUserId();
        String visitorPassUid = dataCache.getString("visitor_pass_user");
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(visitorPassUid) || !uid.equals(visitorPassUid)) {
            return null;
        }
        return (List<VisitorInfo>) dataCache.getObject("visitor_pass");
    }

    /**
     * The list is always cached. Only when onoff is 1 is the msc folder under external storage
     * deleted and synthesizeToFile called once for each voice's content.
     */
    public void saveDoorVoices(ArrayList<DoorVoice> list, int onoff) {
        dataCache.putObject("pref_door_voice", list);
        if (1 == onoff) {
            CommonUtil.deleteDirectory(context, Environment.getExternalStorageDirectory() + "/torsano/msc");
            if (list != null && list.size() > 0) {
                for (DoorVoice doorVoice : list) {
                    TtsHelper.getInstance(context).synthesizeToFile(doorVoice.getContent());
                }
            }
        }

    }

    /**
     * Filters the cached voices by unit, active period, remaining times, door code and scene
     * flags. It then sorts the matches from highest order to lowest.
     */
    public List<DoorVoice> getDoorVoices(String unitId, String doorcode, String... flags) {
        List<DoorVoice> result = new ArrayList<>();
        List<DoorVoice> doorVoices = (List<DoorVoice>) dataCache.getObject("pref_door_voice");
        if (doorVoices != null && doorVoices.size() > 0) {
            for (DoorVoice doorVoice : doorVoices) {
                // A voice without a unit id applies to every unit. A voice with a unit id is kept
                // only when the given unitId equals it, and a null unitId skips it.
                if (doorVoice.getUnitId() != null && (unitId == null || !unitId.equals(doorVoice.getUnitId()))) {
                    continue;
                }
                // A voice must be inside its begin and end dates and have times above 0.
                if (TimeUtils.isWithinperiod(doorVoice.getBeginDate(), doorVoice.getEndDate()) && doorVoice.getTimes() > 0) {
                    // A voice without a door code matches any door.
                    if (doorVoice.getDoorCode() == null || doorcode.equals(doorVoice.getDoorCode())) {
                        // A voice is added once if its scene equals any of the flags. For example,
                        // flags "a","b" keep a voice with scene "b" and drop one with scene "c".
                        if (flags != null) {
                            for (String flag : flags) {
                                if (doorVoice.getScene().equals(flag)) {
                                    result.add(doorVoice);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        if (result.size() > 0) {
            Collections.sort(result, new Comparator() {
                @Override
                public int compare(Object o, Object o1) {
                    return compareOrder((DoorVoice) o, (DoorVoice) o1);
                }

                public int compareOrder(DoorVoice o1, DoorVoice o2) {
                    // Returns 1 when the first order is smaller, which sorts in descending order.
                    // For example, orders 1, 3, 2 come out as 3, 2, 1.
                    return o1.getOrder() < o2.getOrder() ? 1 : (o1.getOrder() > o2.getOrder() ? -1 : 0);
                }
            });
        }
        return result;
    }

    /**
     * Also records the save time in milliseconds under door_use_date.
     */
    public void saveDoorUsage(ArrayList<DoorUsageInfo> infos) {
        dataCache.putObject("door_use", infos);
        prefs.edit().putLong("door_use_date", System.currentTimeMillis()).apply();
    }

    public List<DoorUsageInfo> getDoorUsage() {
        ArrayList<DoorUsageInfo> doorUsageInfos = (ArrayList<DoorUsageInfo>) dataCache.getObject("door_use");
        return doorUsageInfos;
    }

    public void setParkLockId(String id) {
        prefs.edit().putString("parklock_id", id).apply();
    }

    public String getParkLockId() {
        return prefs.getString("parklock_id", "");
    }


    /**
     * 是否支持BLE广播,为null时表示未测试
     */
    public void setSupportBleAdv(boolean supportAdv) {
        prefs.edit().putInt("support_ble_adv", supportAdv ? 1 : 0).apply();
    }

    /**
     * Tri-state: -1 (never tested) gives null, 1 gives true, and any other stored value gives
     * false.
     */
    public Boolean getSupportBleAdv() {
        final int i = prefs.getInt("support_ble_adv", -1);
        if (i == -1) {
            return null;
        } else {
            return i == 1;
        }
    }


    public String getLastSolrinorUid() {
        return prefs.getString("last_solrinor_uid", null);
    }

    public void setLastSolrinorUid(String uid) {
        prefs.edit().putString("last_solrinor_uid", uid).apply();
    }

    public boolean isAutoLift() {
        return prefs.getBoolean("is_auto_lift", true);
    }

    public void setAutoLift(boolean isAuto) {
        prefs.edit().putBoolean("is_auto_lift", isAuto).apply();
    }

    public SetFloorRequest.FloorData getDefaultFloor() {
        return (SetFloorRequest.FloorData) dataCache.getObject("default_floor");
    }

    public void setDefaultFloor(SetFloorRequest.FloorData floorData) {
        dataCache.putObject("default_floor", floorData);
    }

    public boolean hasAuth() {
        return prefs.getBoolean(authKey, false);
    }

    public void setHasAuth(boolean auth) {
        prefs.edit().putBoolean(authKey, auth).apply();
    }

    public void setAutoStart(boolean autoStart) {
        prefs.edit().putBoolean(autoStartKey, autoStart).apply();
    }

    public boolean isAutoStart() {
        return prefs.getBoolean(autoStartKey, false);
    }


    //获取当前的app 用户名称
    public String getUnitUserName() {
        // The key is the unit id followed by the user's name, so one user name is kept for each
        // unit and login. With no unit, the prefix becomes the text "null".
        return prefs.getString(getUnitId() + User.getIns(context).getName(), "");
    }

    public void setUnitUserName(String userName) {
        prefs.edit().putString(getUnitId() + User.getIns(context).getName(), userName).apply();
    }


    /**
     * Returns -1 when no update time has been stored.
     */
    public long getCarLockBatteryUpdateTime() {
        return prefs.getLong(carLockBatteryUpdateKey, -1);
    }

    public void setCarLockBatteryUpdateTime(long time) {
        prefs.edit().putLong(carLockBatteryUpdateKey, time).apply();
    }

    public boolean hasLoadLetterBox() {
        return prefs.getBoolean(letterBoxLoadedKey, false);
    }

    public void setLoadLetterBox(boolean b) {
        prefs.edit().putBoolean(letterBoxLoadedKey, b).apply();
    }


    public String getVersion() {
        return prefs.getString("pref_version", "0");
    }

    public void setVersion(String version) {
        prefs.edit().putString("pref_version", version).apply();
    }

    /**
     * setPreEnterShakeTree and setPushConfig go through setBooleanPref, so they write with
     * commit().
     */
    public void setPreEnterShakeTree(boolean enter) {
        setBooleanPref("pre_enter_shake_tree", enter);
    }

    public boolean isPushConfig() {
        return getBooleanPref("push_config", false);
    }

    public void setPushConfig(boolean push) {
        setBooleanPref("push_config", push);
    }

    public void setElevatorUsageFirstStart(boolean firstStart) {
        prefs.edit().putBoolean("pref_elevator_usage_first_start", firstStart).commit();
    }

    public boolean isElevatorUsageFirstStart() {
        return prefs.getBoolean("pref_elevator_usage_first_start", true);
    }

    public boolean isTtAd() {
        return prefs.getBoolean("pref_tt_ad", false);
    }

    public int getAdType() {
        return prefs.getInt("pref_ad_type", 1);
    }

    /**
     * Clears both stores. Everything in SharedPreferences is removed, including first-launch and
     * shortcut flags, not only login data.
     */
    public void clearAll() {
        clearLoginState();
        dataCache.clear();
        prefs.edit().clear().commit();
    }

    /**
     * isLoggedIn, isLogin and getLoginState are plain aliases of isLogined.
     */
    public boolean isLoggedIn() {
        return isLogined();
    }

    public boolean isLogin() {
        return isLogined();
    }

    public boolean getLoginState() {
        return isLogined();
    }

    /**
     * The token sent to the back end is the xid.
     */
    public String getToken() {
        return getXid();
    }

    /**
     * The session key, the token and getFamilyNamePrefix all return the same xid.
     */
    public String getSessionKey() {
        return getXid();
    }

    public String getUserId() {
        return User.getIns(context).getUserId();
    }

    /**
     * The current unit, community and area all return the same Unit from ZoneInfoStore.
     */
    public Unit getCurrentUnit() {
        return getUnit();
    }

    public Unit getCurrentCommunity() {
        return getUnit();
    }

    public Unit getCurrentArea() {
        return getUnit();
    }

    public String getCommunityId() {
        return getUnitId();
    }

    /**
     * 区域id: the town code of the current unit.
     */
    public String getAreaId() {
        Unit unit = getUnit();
        if (unit == null) return null;
        return unit.getTownCode();
    }

    public String getArea() {
        return getAreaId();
    }

    /**
     * The unit code and VoIP host both return the unit id.
     */
    public String getUnitCode() {
        return getUnitId();
    }

    public String getVoipHost() {
        return getUnitCode();
    }

    public String getHouseName() {
        return getUnitName();
    }

    public String getFamilyNamePrefix() {
        return getXid();
    }

    /**
     * The ad channel, platform, provider and source type all return the stored ad type, which
     * defaults to 1.
     */
    public int getAdChannel() {
        return getAdType();
    }

    public int getAdPlatform() {
        return getAdType();
    }

    public int getAdProvider() {
        return getAdType();
    }

    public int getAdSourceType() {
        return getAdType();
    }

    public boolean hasAccess() {
        return hasAuth();
    }

    public boolean isLetterBoxApplied() {
        return hasLoadLetterBox();
    }

    public StartPage getFlashInfo() {
        return getStartPage();
    }

    public void setLastStartPage(StartPage startPage) {
        dataCache.putObject("pref_last_start_page", startPage);
    }

    public StartPage getLastStartPage() {
        return (StartPage) dataCache.getObject("pref_last_start_page");
    }

    public String getValue(String key) {
        return getStringPref(key);
    }

    /**
     * These generic helpers write with apply(), while setStringPref, setLongPref and
     * setBooleanPref write the same kinds of value with commit().
     */
    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public String getLocation() {
        return prefs.getString("pref_location", "");
    }

    public void setLocation(String location) {
        prefs.edit().putString("pref_location", location).apply();
    }

    public String getLatitude() {
        return prefs.getString("pref_latitude", "");
    }

    public void setLatitude(String latitude) {
        prefs.edit().putString("pref_latitude", latitude).apply();
    }

    public String getLongitude() {
        return prefs.getString("pref_longitude", "");
    }

    public void setLongitude(String longitude) {
        prefs.edit().putString("pref_longitude", longitude).apply();
    }

    public boolean isSeller() {
        return prefs.getBoolean("pref_is_seller", false);
    }

    public void setSeller(boolean seller) {
        prefs.edit().putBoolean("pref_is_seller", seller).apply();
    }

    public void setGuideShown(boolean shown) {
        prefs.edit().putBoolean("pref_guide_shown", shown).apply();
    }

    public void setUserInfoChanged(boolean changed) {
        prefs.edit().putBoolean("pref_user_info_changed", changed).apply();
    }

    public void setHeadImageChanged(boolean changed) {
        prefs.edit().putBoolean("pref_head_image_changed", changed).apply();
    }

    public void setLotteryVisited(boolean visited) {
        prefs.edit().putBoolean("pref_lottery_visited", visited).apply();
    }

    /*
     * The light-screen prompt (LightScreenSettingDialog, module 3) as 对讲设置 (TalkbackSettingFragment) answers it, on
     * the keys the tabs (TabBaseActivity) keep the same answers under: 不再提示 (4) is never-show-again, 去设置 (5) is
     * auto-start, and the first showing is the tab-click flag.
     */
    public boolean isLightScreenEnabled() {
        return isNeverShowAgain();
    }

    /**
     * Writes through setNeverShowAgain, so it commits synchronously.
     */
    public void setLightScreenEnabled(boolean enabled) {
        setNeverShowAgain(enabled);
    }

    public boolean isLightScreenHintDisabled() {
        return isAutoStart();
    }

    /**
     * Writes through setAutoStart, so it uses apply() and finishes in the background.
     */
    public void setLightScreenHintDisabled(boolean disabled) {
        setAutoStart(disabled);
    }

    public boolean isFirstLightScreenHint() {
        return isTabClick();
    }

    /**
     * Writes through setTabClick with commit(); the key defaults to true until it is first set.
     */
    public void setFirstLightScreenHint(boolean first) {
        setTabClick(first);
    }
}
