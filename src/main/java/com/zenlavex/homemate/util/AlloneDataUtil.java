/*
 * Sorts a remote's IR keys into keys shown on its main panel and the remaining keys, and builds
 * comma-separated fid strings for pages of keys. getKeys maps a device type to its panel fid list,
 * with numberKeys appended for every type except 58. The two getAlloneData overloads do the same
 * split for IrData and KKDevice keys but fill different setters of AlloneData.
 */
package com.zenlavex.homemate.util;

import com.kookong.app.data.IrData;
import com.zenlavex.homemate.bo.KKDevice;
import com.zenlavex.homemate.bo.KKIr;
import com.zenlavex.homemate.data.AlloneData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * @类描述:太空人数据工具类
 */
public class AlloneDataUtil {

    /**
     * Result length is first.length plus second.length; for example tvKeys has 13 entries and
     * numberKeys 11, giving 24.
     */
    public static <T> T[] concat(T[] first, T[] second) {
        T[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    /**
     * 获取太空人数据
     */
    public static AlloneData getAlloneData(IrData irData, int deviceType) {
        AlloneData alloneData = new AlloneData();
        List<IrData.IrKey> irKeyList = new ArrayList<>();
        HashMap<Integer, IrData.IrKey> keyHashMap = new HashMap<>();
        // A device type that getKeys does not handle yields an empty list, so every key goes to
        // the list and the map stays empty.
        List<Integer> mainKeys = getKeys(deviceType);
        List<Integer> numList = Arrays.asList(numberKeys);
        boolean hasNum = false;
        for (IrData.IrKey irKey : irData.keys) {
            int fid = irKey.fid;
            // hasNumber depends on numberKeys alone, so it is set even for type 58, whose panel
            // list holds no number keys.
            if (!hasNum && numList.contains(fid)) {
                hasNum = true;
                alloneData.setHasNumber(true);
            }
            if (mainKeys.contains(fid)) {
                // If two keys share a fid, the later one replaces the earlier in the map.
                keyHashMap.put(fid, irKey);
            } else {
                irKeyList.add(irKey);
            }
        }
        // When no key falls outside the panel list, setIrKeys is not called at all.
        if (irKeyList.size() > 0) {
            alloneData.setIrKeys(irKeyList);
        }
        alloneData.setKeyHashMap(keyHashMap);
        return alloneData;
    }

    public static AlloneData getAlloneData(KKDevice kkDevice, int deviceType) {
        AlloneData alloneData = new AlloneData();
        List<KKIr> irKeyList = new ArrayList<>();
        HashMap<Integer, KKIr> keyHashMap = new HashMap<>();
        List<Integer> mainKeys = getKeys(deviceType);
        // KKDevice data is marked as having number keys without checking any fid.
        alloneData.setHasNumber(true);
        // A null list gives an empty map and no call to setIrLearnKeys.
        if (kkDevice.getKkIrList() != null) {
            for (KKIr irKey : kkDevice.getKkIrList()) {
                int fid = irKey.getFid();

                if (mainKeys.contains(fid)) {
                    keyHashMap.put(fid, irKey);
                } else {
                    irKeyList.add(irKey);
                }
            }
        }
        if (irKeyList.size() > 0) {
            alloneData.setIrLearnKeys(irKeyList);
        }
        alloneData.setKeyLearnHashMap(keyHashMap);
        return alloneData;
    }

    //电视
    private static Integer tvKeys[] = {
            1, 111, 45, 116, 136, 50, 51, 106, 42, 46, 47, 48, 49,
    };

    //机顶盒
    private static Integer stbKeys[] = {
            1, -100, 42, 45, 2267, 116, 106, 50, 51, 46, 47, 48, 49,
            43, 44, 10195,
    };
    //风扇
    private static Integer fanKeys[] = {
            1, 9367, 9362, 9372
    };
    //TV盒子
    private static Integer tvBoxKeys[] = {
            1, -100, 45, 116, 136, 50, 51, 42, 46, 47, 48, 49
    };
    //投影仪
    private static Integer projectorKeys[] = {
            1, 45, 116, 50, 51, 2807, 2812, 42, 46, 47, 48, 49
    };

    //音响
    private static Integer speakerBoxKeys[] = {
            1, 45, 106, 161, 146, 166, 141, 151, 201, 206, 50, 51, 42, 46, 47, 48, 49,
    };

    private static Integer numberKeys[] = {
            56, 61, 66, 71, 76, 81, 86, 91, 96, 101, 10195
    };

    private static List<Integer> getKeys(int deviceType) {
        List<Integer> keys = new ArrayList<>();
        switch (deviceType) {
            case 6: //电视
                keys = Arrays.asList(concat(tvKeys, numberKeys));
                break;
            case 32: { //机顶盒
                // stbKeys already holds 10195, which numberKeys also holds, so it appears twice;
                // contains checks are not affected.
                keys = Arrays.asList(concat(stbKeys, numberKeys));
            }
            break;
            case 7: //音响
                keys = Arrays.asList(concat(speakerBoxKeys, numberKeys));
                break;
            case 58: { //风扇
                // Type 58 is the only handled type without the number keys appended.
                keys = Arrays.asList(fanKeys);
            }
            break;
            case 59: //TV盒子
                keys = Arrays.asList(concat(tvBoxKeys, numberKeys));
                break;
            case 60: //投影仪
                keys = Arrays.asList(concat(projectorKeys, numberKeys));
                break;
        }
        return keys;
    }

    /**
     * 装在太空人
     *
     * @param top 起始位置
     */
    public static String getLoadIrData(List<Integer> mainKeys, int top) {
        // Uses a page of four keys.
        return getLoadIrData(mainKeys, 4, top);
    }

    /**
     * Takes up to count fids starting at index top and skips indexes past the end: for
     * [1,45,116,50,51] with count 4, top 0 gives "1,45,116,50" and top 4 gives "51"; a top past
     * the end gives an empty string, and a negative top makes get throw.
     */
    public static String getLoadIrData(List<Integer> mainKeys, int count, int top) {
        StringBuffer stringBuffer = new StringBuffer();
        if (mainKeys != null && mainKeys.size() > 0) {
            for (int i = top; i < top + count; i++) {
                if (i < mainKeys.size()) {
                    stringBuffer.append(mainKeys.get(i) + ",");
                }

            }
            // 去掉末尾的逗号
            int lastComma = stringBuffer.lastIndexOf(",");
            // Drops the trailing comma that the loop leaves after the last fid.
            if (lastComma >= 0) {
                stringBuffer.setLength(lastComma);
            }
        }
        return stringBuffer.toString();
    }

    /**
     * 判断这个按键是否面板上显示
     *
     * @param fid        按键ID
     * @param deviceType 设备类型
     */
    public static boolean isInMainPage(int fid, int deviceType) {
        boolean isInMain = false;
        // Number keys are never treated as on the main page, even though getKeys includes them for
        // most types.
        if (!isInNumber(fid)) {
            List<Integer> mainKeys = getKeys(deviceType);
            if (mainKeys.contains(fid)) {
                isInMain = true;
            }
        }
        return isInMain;
    }

    /**
     * 判断这个按键是否数字键
     */
    public static boolean isInNumber(int fid) {
        // For example, 10195 is a number key, so isInMainPage returns false for it even for type
        // 32.
        return Arrays.asList(numberKeys).contains(fid);
    }

    /**
     * 获取电视电源按键
     */
    public static IrData.IrKey getTvPower(IrData irData, int fid) {
        // Returns the first key whose fid matches, or null when none does.
        for (IrData.IrKey irKey : irData.keys) {
            if (irKey.fid == fid) {
                return irKey;
            }
        }

        return null;
    }
}
