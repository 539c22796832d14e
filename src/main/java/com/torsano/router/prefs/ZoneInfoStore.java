/*
 * Keeps the current Unit and CityModel in static fields, loading each lazily from JSON stored in
 * PreferenceStore under its own key. The setters update the cached object and write its JSON. Most
 * getters just read a field of the current unit, so several differently named methods return the
 * same value.
 */
package com.torsano.router.prefs;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.torsano.lib.util.PreferenceStore;
import com.torsano.router.RouterContext;
import com.torsano.router.model.bean.CityModel;
import com.torsano.router.model.bean.Unit;

public class ZoneInfoStore {

    /**
     * Null until the first getUnit or setUnit, and again after setUnit(null).
     */
    private static Unit currentUnit;
    private static final String KEY_ATUNIT_INFO = "pref_atzone_info";
    private static CityModel currentCity;
    private static final String KEY_CITY_INFO = "pref_city_info";

    public static Unit getUnit() {
        if (currentUnit == null) {
            String unitInfo = (String) prefs().get(KEY_ATUNIT_INFO, "");
            // An empty stored value yields a new empty Unit. Malformed JSON makes Gson throw
            // JsonSyntaxException.
            currentUnit = TextUtils.isEmpty(unitInfo) ? new Unit() : new Gson().fromJson(unitInfo, Unit.class);
        }
        return currentUnit;
    }

    public static void setUnit(Unit unit) {
        currentUnit = unit;
        if (prefs().get(KEY_ATUNIT_INFO, null) == null) {
            prefs().put(KEY_ATUNIT_INFO, "");
        }

        // setUnit(null) clears the cache and stores "", so the next getUnit reads "" and returns a
        // new Unit instead of null.
        if (unit != null) {
            prefs().put(KEY_ATUNIT_INFO, unit.toJson());
        } else {
            prefs().put(KEY_ATUNIT_INFO, "");
        }
    }

    public static String getUnitId() {
        Unit unit = getUnit();
        if (unit == null) {
            return null;
        }
        return unit.getUnitId();
    }

    public static void setCity(CityModel city) {
        currentCity = city;
        // city must be non-null, because toJson is called on it after the cache is already
        // updated.
        prefs().put(KEY_CITY_INFO,city.toJson());
    }

    /**
     * getCityCode2, getCityCode and getPositionCode all return the current unit's city code.
     */
    public static String getCityCode2() {
        return getUnit().getCityCode();
    }

    public static Unit getCurrentUnit() {
        return getUnit();
    }

    public static String getCityCode() {
        return getUnit().getCityCode();
    }

    /**
     * 区域即当前小区.
     */
    public static String getAreaId() {
        return getUnit().getUnitId();
    }

    /**
     * Same value as getAreaId.
     */
    public static String getCommunityCode() {
        return getUnit().getUnitId();
    }

    public static String getTownCode() {
        return getUnit().getTownCode();
    }

    /**
     * 广告位置编码取当前城市编码.
     */
    public static String getPositionCode() {
        return getUnit().getCityCode();
    }

    /**
     * 当前城市; 没有选过城市时从本地读取.
     */
    public static CityModel getCity() {
        if (currentCity == null) {
            String cityInfo = (String) prefs().get(KEY_CITY_INFO, "");
            // Same lazy load as getUnit, using KEY_CITY_INFO and falling back to a new CityModel.
            currentCity = TextUtils.isEmpty(cityInfo) ? new CityModel() : new Gson().fromJson(cityInfo, CityModel.class);
        }
        return currentCity;
    }

    /**
     * 最近位置取当前小区的经纬度.
     */
    public static Unit getLastLocation() {
        // Returns the unit itself, not a separate location object.
        return getUnit();
    }

    private static PreferenceStore prefs() {
        // The store is looked up on each call, so RouterContext must already hold a context.
        return PreferenceStore.getInstance(RouterContext.getContext());
    }
}
