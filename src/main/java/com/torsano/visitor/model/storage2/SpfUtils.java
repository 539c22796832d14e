/*
 * Persists the visitor app's local state in one named preference store: the known device list, the
 * bound device, per-device authorizations, the visitor account and client record, owner and server
 * records, a guide flag and a phone number. Structured values are stored as Gson JSON, and an
 * empty string marks "nothing stored", so readers return null for it and list savers write it for
 * a null or empty list. Authorization lookups prune null and expired entries and keep each
 * device's embedded auth in step, so getAuth and removeAuth may write back the device list as well
 * as the auth list. The account is mirrored in a file so it can be restored when its preference is
 * empty. Client, owner and server records occupy one slot each and are returned only when their id
 * matches the one asked for.
 */
package com.torsano.visitor.model.storage2;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torsano.accesscontrol.entity.DeviceInfo2;
import com.torsano.lib.util.Logger;
import com.torsano.lib.util.PreferenceStore;
import com.torsano.router.RouterContext;
import com.torsano.router.prefs.RouterConfig;
import com.torsano.visitor.model.bean.Auth;
import com.torsano.visitor.model.bean.ClientInfo;
import com.torsano.visitor.model.bean.LinphoneServerInfo;
import com.torsano.visitor.model.bean.OwnerInfo;
import com.torsano.visitor.util.FileUtils2;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SpfUtils {
    /**
     * Each accessor calls this afresh instead of holding a reference, so all reads and writes go
     * through the store named by the package string.
     */
    public static PreferenceStore getSharedPrefs(){
        return PreferenceStore.getInstance(RouterContext.getContext(), "com.torsano.visitor");
    }

    public static List<DeviceInfo2> getDeviceList() {
        // Because saveDeviceList writes "" for a null or empty list, an empty list comes back as
        // null, never as an empty list.
        String deviceListStr = (String) getSharedPrefs().get("spf_device_list", "");
        if (TextUtils.isEmpty(deviceListStr)) {
            return null;
        }
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type at runtime, which Gson
        // needs to build DeviceInfo2 objects.
        Type type = new TypeToken<List<DeviceInfo2>>() {
        }.getType();
        return gson.fromJson(deviceListStr, type);
    }

    public static void saveDeviceList(List<DeviceInfo2> devices) {
        int size = devices == null? 0 : devices.size();
        String lastDeviceListStr = (String) getSharedPrefs().get("spf_device_list", "");
        Gson gson = new Gson();
        // Comparing the new JSON with the stored one skips writes that change nothing; for
        // example, saving an empty list over an empty slot compares "" with "" and returns.
        String newDeviceListStr = size < 1? "" : gson.toJson(devices);
        if (lastDeviceListStr.equals(newDeviceListStr)) {
            return;
        }
        getSharedPrefs().put("spf_device_list", newDeviceListStr);
    }

    public static boolean hasBindedDevice() {
        // Any non-empty string counts; the JSON is not parsed here.
        String deviceStr = (String) getSharedPrefs().get("spf_binded_device", "");
        return !TextUtils.isEmpty(deviceStr);
    }

    public static DeviceInfo2 getBindedDevice() {
        String deviceStr = (String) getSharedPrefs().get("spf_binded_device", "");
        if (TextUtils.isEmpty(deviceStr)) {
            return null;
        }
        return new Gson().fromJson(deviceStr, DeviceInfo2.class);
    }

    public static void saveBindedDevice(DeviceInfo2 device) {
        String lastBindedDeviceStr = (String) getSharedPrefs().get("spf_binded_device", "");
        Gson gson = new Gson();
        // Passing null unbinds by writing the empty marker, which hasBindedDevice and
        // getBindedDevice read as no device.
        String newBindedDeviceStr = device == null ? "" : gson.toJson(device);
        if (lastBindedDeviceStr.equals(newBindedDeviceStr)) {
            return;
        }
        getSharedPrefs().put("spf_binded_device", newBindedDeviceStr);
    }

    public static Auth getBindedAuth() {
        DeviceInfo2 bindedDevice = getBindedDevice();
        if (bindedDevice == null) {
            return null;
        }
        // The binding supplies only the device id; the authorization comes from the separate auth
        // list, after getAuth's pruning.
        return getAuth(bindedDevice.getDeviceId());
    }

    public static Auth getAuth(String deviceId) {
        boolean isChanged = false;
        List<Auth> list = getAuthList();
        if (list == null || list.size() < 1) {
            return null;
        }
        // Iterator removal drops null and expired entries during the scan. The loop does not stop
        // at a match, so the whole list is pruned, and if two entries share a device id the later
        // one is returned.
        Iterator<Auth> it = list.iterator();
        Auth targetAuth = null;
        while (it.hasNext()) {
            Auth authObj = it.next();
            if (authObj == null) {
                it.remove();
                isChanged = true;
                continue;
            }
            // Times are epoch milliseconds, and expiry equal to now already counts as expired:
            // expireTime 1000 at now 1000 gives 0 and the entry is removed.
            if (authObj.getExpireTime() - System.currentTimeMillis() <= 0) { // 鉴权到期
                it.remove();
                isChanged = true;
                continue;
            }
            if (authObj.getDeviceId().equals(deviceId)) {
                targetAuth = authObj;
            }
        }
        // The list is a fresh parse, so removals reach the store only through this write; a fully
        // pruned list is stored as the empty marker.
        if (isChanged) {
            saveAuthList(list);
        }

        // With no live authorization, the first device with this id has its embedded auth cleared,
        // so the device list keeps no copy the auth list lacks. This runs only when the auth list
        // had entries.
        if (targetAuth == null) {
            List<DeviceInfo2> deviceList = getDeviceList();
            boolean isListChanged = false;
            if (deviceList != null) {
                for (DeviceInfo2 device : deviceList) {
                    if (device == null ||
                            device.getDeviceId() == null) {
                        continue;
                    }
                    if (!device.getDeviceId().equals(deviceId)) {
                        continue;
                    }
                    device.setAuth(null);
                    isListChanged = true;
                    break;
                }
                if (isListChanged) {
                    saveDeviceList(deviceList);
                }
            }
        }

        return targetAuth;
    }

    public static void saveAuth(Auth auth) {
        if (auth == null) {
            return;
        }

        List<Auth> deviceHashmap = getAuthList();
        if (deviceHashmap == null) {
            deviceHashmap = new ArrayList<>(1);
        }
        boolean isNew = true;
        // Matching is by device id: an existing entry takes the new expiry and code in place and
        // keeps its position, otherwise the auth is appended. Null entries are skipped, not
        // removed.
        for (Auth auth1 : deviceHashmap) {
            if (auth1 == null) {
                continue;
            }
            if (auth1.getDeviceId().equals(auth.getDeviceId())) {
                auth1.setExpireTime(auth.getExpireTime());
                auth1.setAuthCode(auth.getAuthCode());
                isNew = false;
             break;
            }
        }
        if (isNew) {
            deviceHashmap.add(auth);
        }
        // Called every time; saveAuthList skips the write when the serialized list is unchanged.
        saveAuthList(deviceHashmap);
    }

    public static void removeAuth(Auth auth) {
        if (auth == null) {
            return;
        }

        // The device's embedded auth is cleared first, so this happens even when the auth list is
        // empty.
        List<DeviceInfo2> deviceList = getDeviceList();
        if (deviceList != null) {
            boolean isListChanged = false;
            for (DeviceInfo2 device : deviceList) {
                if (device == null ||
                        device.getDeviceId() == null) {
                    continue;
                }
                if (device.getDeviceId().equals(auth.getDeviceId())) {
                    device.setAuth(null);
                    isListChanged = true;
                    break;
                }
            }
            if (isListChanged) {
                saveDeviceList(deviceList);
            }
        }

        List<Auth> authList = getAuthList();
        if (authList == null || authList.size() < 1) {
            return;
        }

        // Removal by Auth equality is tried first; if nothing matches, the first entry with the
        // same device id is removed. Each removal inside the for-each is followed by break, so
        // iteration never continues over the changed list.
        boolean result = authList.remove(auth);
        if (!result) {
            for (Auth authObj : authList) {
                if (authObj == null) {
                    continue;
                }
                if (authObj.getDeviceId().equals(auth.getDeviceId())) {
                    authList.remove(authObj);
                    break;
                }
            }
        }

        // An emptied list is saved as the empty marker, which getAuthList returns as null.
        saveAuthList(authList);
    }

    public static List<Auth> getAuthList() {
        String authDevicesStr = (String) getSharedPrefs().get("spf_auth_devices", "");
        if (TextUtils.isEmpty(authDevicesStr)) {
            return null;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<Auth>>() {
        }.getType();
        return gson.fromJson(authDevicesStr, type);
    }

    public static void saveAuthList(List<Auth> authList) {
        int size = authList == null ? 0 : authList.size();
        String lastAuthListStr = (String) getSharedPrefs().get("spf_auth_devices", "");
        Gson gson = new Gson();
        String newAuthListStr = size < 1? "" : gson.toJson(authList);
        if (lastAuthListStr.equals(newAuthListStr)) {
            return;
        }
        getSharedPrefs().put("spf_auth_devices", newAuthListStr);
    }

    public static boolean isBindedAuthValid() {
        // getBindedAuth already prunes at its own clock reading; this compares again with a fresh
        // reading, so an auth expiring between the two gives false.
        Auth auth = getBindedAuth();
        if (auth == null) {
            return false;
        }
        Logger.debug("auth.getExpireTime() - System.currentTimeMillis() = "
                + (auth.getExpireTime() - System.currentTimeMillis()));
        return auth.getExpireTime() - System.currentTimeMillis() > 0 ? true : false;
    }
    /**********************************************************************************************
     * 以下是访客账号信息部分
     */
    public static boolean hasClientInfo(String devId) {
        // True only when the single stored client record's unit id equals devId.
        if (TextUtils.isEmpty(devId)) {
            return false;
        }

        ClientInfo clientInfo = getClientInfo(devId);
        if (clientInfo == null) {
            return false;
        }
        return true;
    }

    /**
     * 注册访客账号时生成的设备 id
     */
    public static String getGeneratedDeviceId() {
        // Returns "" when unset; saveGeneratedDeviceId stores its argument without checks.
        return (String) getSharedPrefs().get("spf_generated_device_id", "");
    }

    public static void saveGeneratedDeviceId(String deviceId) {
        getSharedPrefs().put("spf_generated_device_id", deviceId);
    }

    /**
     * 获取账号
     */
    public static String getClientAccount() {
        // Preferences are the primary source; when empty, the account is read from the visitor
        // file and, if non-empty, cached back so later calls skip the file.
        String tmpAcount = (String) getSharedPrefs().get("spf_clien_account", "");
        if (TextUtils.isEmpty(tmpAcount)) {
            //从文件读取账号
            String path = FileUtils2.getVisitorUuidFile();
            if (!TextUtils.isEmpty(path) && FileUtils2.pathExists(path)) {
                FileReader fw = null;
                BufferedReader bufferedReader = null;
                try {
                    StringBuilder sb = new StringBuilder();
                    fw = new FileReader(path);
                    bufferedReader = new BufferedReader(fw);
                    String str;
                    // readLine drops line terminators and lines are joined with no separator
                    // before trimming; a file holding "abc" and a newline yields "abc".
                    while((str = bufferedReader.readLine()) != null){
                        sb.append(str);
                    }
                    tmpAcount = sb.toString().trim();
                    if (!TextUtils.isEmpty(tmpAcount)) {
                        getSharedPrefs().put("spf_clien_account", tmpAcount);
                    }
                } catch (Exception e) {
                    // On a read failure the method logs and returns what it holds, normally the
                    // empty value from preferences.
                    Logger.error("SpfUtlls", "getClientAccount() read account file failed: " + e);
                }finally{
                    // Each reader is closed under its own guard, so a failed close of one does not
                    // skip the other.
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    
                    if(fw != null){
                        try {
                            fw.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return tmpAcount;
    }

    /**
     * 保存账号
     */
    public static void saveClientAccount(String acount) {
        // Empty input is ignored, so an empty value never overwrites a stored account.
        if (TextUtils.isEmpty(acount)) {
            return;
        }
        
        // Preferences are written before the file, so the account is kept there even if the path
        // is empty or the file write fails.
        getSharedPrefs().put("spf_clien_account", acount);
        //写到文件中
        String path = FileUtils2.getVisitorUuidFile();
        if (TextUtils.isEmpty(path)) {
            return;
        }

        FileOutputStream fos = null;
        try {
            // Opening without append truncates the file, so it holds only the latest account,
            // encoded in the platform default charset.
            fos = new FileOutputStream(path);
            byte[] bs = acount.getBytes();
            fos.write(bs);
            fos.flush();
        } catch (Exception e) {
        }finally{
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static ClientInfo getClientInfo(String devId) {
        if (TextUtils.isEmpty(devId)) {
            return null;
        }

        // Only one client record is kept; a stored record whose unit id differs from devId yields
        // null.
        String clientInfoStr = (String) getSharedPrefs().get("spf_clien_info", "");
        ClientInfo clientInfo = null;
        if (!TextUtils.isEmpty(clientInfoStr)) {
            Gson gson = new Gson();
            clientInfo = gson.fromJson(clientInfoStr, ClientInfo.class);
            if (clientInfo == null ||
                    TextUtils.isEmpty(clientInfo.getUnitId()) ||
                    !clientInfo.getUnitId().equals(devId)) {
                return null;
            }
        }
        return clientInfo;
    }

    public static void saveClientInfo(ClientInfo clientInfo) {
        String newClientInfoStr = null;
        if (clientInfo != null) {
            newClientInfoStr = new Gson().toJson(clientInfo);
        }
        // A null record passes null to put; readers use TextUtils.isEmpty, which treats null and
        // "" alike.
        getSharedPrefs().put("spf_clien_info", newClientInfoStr);
    }

    /**********************************************************************************************
     * 以下是业主信息部分
     */
    public static OwnerInfo getBindedOwnerInfo() {
        // Owner info is looked up by the bound device's unit, which CallManager2 stores as its
        // device id.
        DeviceInfo2 bindedDevice = getBindedDevice();
        // Without a bound device there is no unit id to match, so the lookup is skipped.
        if (bindedDevice == null) {
            Logger.error("SpfUtlls", "getOwnerInfo() acmeDevice is null.");
            return null;
        }
        return getOwnerInfo2(bindedDevice.getUnitId());
    }

    public static OwnerInfo getOwnerInfo2(String devId) {
        if (TextUtils.isEmpty(devId)) {
            Logger.error("SpfUtlls", "getOwnerInfo() deviceId is null.");
            return null;
        }

        // One owner record is stored, matched by comparing its device id field with the given id.
        String userStr = (String) getSharedPrefs().get("spf_owner_info", "");
        OwnerInfo ownerInfo = null;
        if (TextUtils.isEmpty(userStr)) {
            Logger.error("SpfUtlls", "getOwnerInfo() userStr is null.");
        } else {
            Gson gson = new Gson();
            ownerInfo = gson.fromJson(userStr, OwnerInfo.class);
            // A record with an empty or different device id is hidden as null; a null parse result
            // is returned as null too.
            if (ownerInfo != null &&
                    (TextUtils.isEmpty(ownerInfo.getDeviceId()) ||
                            !ownerInfo.getDeviceId().equals(devId))) {
                return null;
            }
        }
        return ownerInfo;
    }

    public static void saveOwnerInfo(OwnerInfo ownerInfo) {
        String newUserStr = null;
        if (ownerInfo != null) {
            newUserStr = new Gson().toJson(ownerInfo);
        }
        // Each save replaces the single owner record, whichever device it belongs to.
        getSharedPrefs().put("spf_owner_info", newUserStr);
    }

    /**********************************************************************************************
     * 以下是Linphone信息部分
     */
    public static LinphoneServerInfo getBindedLinphoneServerInfo() {
        DeviceInfo2 bindedDevice = getBindedDevice();
        // With no bound device, null is passed on and rejected by the empty check in
        // getLinphoneServerInfo.
        return getLinphoneServerInfo(bindedDevice == null ? null : bindedDevice.getUnitId());
    }

    public static LinphoneServerInfo getLinphoneServerInfo(String unitId) {
        if (TextUtils.isEmpty(unitId)) {
            return null;
        }

        String serverInfoStr = (String) getSharedPrefs().get("spf_linphone_info", "");
        LinphoneServerInfo linphoneServerInfo = null;
        if (!TextUtils.isEmpty(serverInfoStr)) {
            linphoneServerInfo = new Gson().fromJson(serverInfoStr, LinphoneServerInfo.class);
            // Matching works as for the owner record, but on the server record's unit id.
            if (linphoneServerInfo != null &&
                    (TextUtils.isEmpty(linphoneServerInfo.getUnitId())
                            || !linphoneServerInfo.getUnitId().equals(unitId))) {
                return null;
            }
        }
        return linphoneServerInfo;
    }

    public static void saveLinphoneServerInfo(LinphoneServerInfo linphoneServerInfo) {
        String newLinphoneServerInfoStr = null;
        if (linphoneServerInfo != null) {
            newLinphoneServerInfoStr = new Gson().toJson(linphoneServerInfo);
        }
        getSharedPrefs().put("spf_linphone_info", newLinphoneServerInfoStr);
    }
    /**********************************************************************************************
     * 以下是主界面新手向导SharePrefs
     */
    public static boolean isMainGuideFinished() {
        // The default false covers a never-set flag; setMainGuideFinished writes a boolean for the
        // cast to read.
        return (Boolean) getSharedPrefs().get("spf_main_guide_finish", false);
    }

    public static void setMainGuideFinished(boolean finished) {
        getSharedPrefs().put("spf_main_guide_finish", finished);
    }

    public static String getServerUrl() {
        // Server settings are not held in this store; both getters delegate to RouterConfig.
        return RouterConfig.getServerUrl();
    }

    public static String getServerAddress() {
        return RouterConfig.getServerAddress();
    }

    public static boolean isSameAsDefaultAccount(String account) {
        if (TextUtils.isEmpty(account)) {
            return false;
        }
        // The comparison is exact and case-sensitive against RouterConfig's server address, and
        // true only when both strings are non-empty and equal.
        String defaultAccount = getServerAddress();
        if (TextUtils.isEmpty(defaultAccount)) {
            return false;
        }
        if (!account.equals(defaultAccount)) {
            return false;
        }
        return true;
    }

    public static String getCurrentPhoneNumber(){
        // Stored under its own key without the spf_ prefix; returns "" when unset.
        return (String) getSharedPrefs().get("current_phone_number","");
    }
    
    public static void setCurrentPhoneNumber(String phoneNumber){
        getSharedPrefs().put("current_phone_number",phoneNumber);
    }
}
