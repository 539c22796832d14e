package com.torsano.accesscontrol.cnew.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.torsano.accesscontrol.cnew.model.IllnessesDetailModel;
import com.torsano.accesscontrol.cnew.model.ProfileList;

/**
 * 疫情防控数据：管控设置、信号限制、是否有重复出入证、当前用户与上次开门时间，存于 SharedPreferences
 */
public class IllnessesDataManager {
    private static final String PREFS = "illnesses_data";
    private static final long FIVE_MINUTES = 5 * 60 * 1000L;

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public IllnessesDataManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public IllnessesDetailModel getIllnessesDetailModel() {
        return gson.fromJson(prefs.getString("detail_model", null), IllnessesDetailModel.class);
    }

    public void setIllnessesDetailModel(IllnessesDetailModel model) {
        prefs.edit().putString("detail_model", model == null ? null : gson.toJson(model)).apply();
    }

    /**
     * 是否处于管控模式（controlModel 为 1）
     */
    public boolean getIsControlModel() {
        IllnessesDetailModel model = getIllnessesDetailModel();
        return model != null && model.getControlModel() == 1;
    }

    public ProfileList getIllnessesRssiLimit() {
        ProfileList list = gson.fromJson(prefs.getString("rssi_limit", null), ProfileList.class);
        return list == null ? new ProfileList() : list;
    }

    public void setIllnessesRssiLimit(ProfileList profileList) {
        prefs.edit().putString("rssi_limit", profileList == null ? null : gson.toJson(profileList)).apply();
    }

    public boolean getIsHasDuplicateCerificate() {
        return prefs.getBoolean("has_duplicate_certificate", false);
    }

    public void setIsHasDuplicateCertificate(boolean has) {
        prefs.edit().putBoolean("has_duplicate_certificate", has).apply();
    }

    public String getUserId() {
        return prefs.getString("user_id", "");
    }

    public void setUserId(String userId) {
        prefs.edit().putString("user_id", userId).apply();
    }

    public void setLastOpenDoorTime() {
        prefs.edit().putLong("last_open_door_time", System.currentTimeMillis()).apply();
    }

    /**
     * 距上次开门不到 5 分钟
     */
    public boolean isLessFiveMinute() {
        long last = prefs.getLong("last_open_door_time", 0);
        return System.currentTimeMillis() - last < FIVE_MINUTES;
    }
}
