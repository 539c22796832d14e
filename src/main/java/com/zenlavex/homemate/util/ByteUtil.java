/*
 * Packs and unpacks bit fields stored inside the integer value1 and value2 words of panels and air
 * conditioners. The set methods go through do0 and do1, which take a 1-based index, so b[n] in the
 * field comments is index n+1; the get methods shift by n directly. value1 holds mode in b[0..2],
 * on/off in b[3] and wind in b[4..6]. value2 holds a set temperature in b[0..4], flags in b[5..7]
 * and a temperature in b[8..15]. The multi-bit setters also clear bit 31, because each of their
 * cases calls do0 at least once, and out-of-range inputs come back unchanged.
 */
package com.zenlavex.homemate.util;

/**
 * value操作工具类
 */
public class ByteUtil {

    /**
     * 将第index位（从1开始）置0，同时清除最高位
     */
    public static int do0(int b, int index) {
        // Example: do0(15, 2) masks with binary ...1101 and returns 13, and a negative input loses
        // its sign bit. For index 32 the mask is all ones, so nothing is cleared.
        int bit = b & ((1 << (index - 1)) ^ 0x7FFFFFFF);
        return bit;
    }

    /**
     * 将第index位（从1开始）置1
     */
    public static int do1(int b, int index) {
        // Example: do1(2, 4) returns 10. Unlike do0, this leaves the sign bit as it was.
        int bit = (1 << (index - 1)) | b;
        return bit;
    }

    /**
     * value1
     * b[0],[1],[2] 模式（非调光灯模式：只要b[2]为0，即表示自动，则b1，b0忽略；调光灯模式：可利用b[0]调整）
     * b[3] 3.5寸空调面板当前开关机状态，1代表开机，0代表关机。
     * b[4],[5],[6] 3.5寸空调面板风速
     * b[7] 1.8寸调光灯 显示“连接+ WIFI 云图标”标志，1 表示有显示，0 表示没有显示
     * 调光控制模式：
     * b[0]=1,b[1]=1,表示手动；
     * b[0]=0,b[1]=1,表示自然模式；
     * b[1]=1时，b[2]忽略；
     * b[2]=1,时间模式
     */

    public static int setModelToValue1(int value1, int model) {
        // Writes model 0..4 into b[0..2] as its binary value, with index 3 as the high bit.
        // Example: value1 26 (binary 11010) with model 1 gives 25 (11001), and the on/off and wind
        // bits are untouched. Any other model returns value1 unchanged.
        int value = 0;
        switch (model) {
            case 0://自动
                value = do0(value1, 3);
                value = do0(value, 2);
                value = do0(value, 1);
                break;
            case 1://制冷
                value = do0(value1, 3);
                value = do0(value, 2);
                value = do1(value, 1);
                break;
            case 2://抽湿
                value = do0(value1, 3);
                value = do1(value, 2);
                value = do0(value, 1);
                break;
            case 3://送风
                value = do0(value1, 3);
                value = do1(value, 2);
                value = do1(value, 1);
                break;
            case 4://制热
                value = do1(value1, 3);
                value = do0(value, 2);
                value = do0(value, 1);
                break;
            default:
                value = value1;
                break;
        }
        return value;
    }

    public static int fromValue1getModel(int value1) {
        int model = 0;
        // Only the low three bits are read; patterns 5, 6 and 7 match no case and report model 0,
        // the same as auto.
        int value = value1 & 0x07;
        switch (value) {
            case 0://自动
                model = 0;
                break;
            case 1://制冷
                model = 1;
                break;
            case 2://抽湿
                model = 2;
                break;
            case 3://送风
                model = 3;
                break;
            case 4://制热
                model = 4;
                break;
        }
        return model;
    }

    public static int setWindLevelToValue1(int value1, int windLevel) {
        // Wind levels 5..11 are stored in b[4..6] as level minus 5. Example: level 8 stores 3, so
        // value1 0 becomes 48 (0x30). Levels outside 5..11 return value1 unchanged.
        int value = 0;
        switch (windLevel) {
            case 5:
                value = do0(value1, 7);
                value = do0(value, 6);
                value = do0(value, 5);
                break;
            case 6:
                value = do0(value1, 7);
                value = do0(value, 6);
                value = do1(value, 5);
                break;
            case 7:
                value = do0(value1, 7);
                value = do1(value, 6);
                value = do0(value, 5);
                break;
            case 8:
                value = do0(value1, 7);
                value = do1(value, 6);
                value = do1(value, 5);
                break;
            case 9:
                value = do1(value1, 7);
                value = do0(value, 6);
                value = do0(value, 5);
                break;
            case 10:
                value = do1(value1, 7);
                value = do0(value, 6);
                value = do1(value, 5);
                break;
            case 11:
                value = do1(value1, 7);
                value = do1(value, 6);
                value = do0(value, 5);
                break;
            default:
                value = value1;
                break;
        }
        return value;
    }

    public static int fromValue1getWindLevel(int value1) {
        int windLevel;
        // Reverses setWindLevelToValue1 by adding 5 to the three-bit field. Fields 0 and 7 both
        // reach the default and read as level 5. Example: value1 48 gives field 3 and level 8.
        int value = (value1 >>> 4) & 0x07;
        switch (value) {
            case 1:
                windLevel = 6;
                break;
            case 2:
                windLevel = 7;
                break;
            case 3:
                windLevel = 8;
                break;
            case 4:
                windLevel = 9;
                break;
            case 5:
                windLevel = 10;
                break;
            case 6:
                windLevel = 11;
                break;
            default:
                windLevel = 5;
        }
        return windLevel;
    }

    public static int fromValue1getOnOffStatus(int value1) {
        // The unsigned shift and the mask keep the result at 0 or 1, even for a negative value1.
        int value = (value1 >>> 3) & 0x01;
        if (value == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * 解析value1：模式、开关状态、风速、b[7]标志
     */
    public static int[] fromValue1getInfos(int value1) {
        // The array order is mode, on/off, raw wind field, then the b[7] flag. The wind entry is
        // the 0..7 field, not the 5..11 level that fromValue1getWindLevel returns.
        return new int[]
                {value1 & 0x07, /*模式*/
                        (value1 >>> 3) & 0x01, /*开关*/
                        (value1 >>> 4) & 0x07, /*风速*/
                        (value1 >>> 7) & 0x01};
    }

    public static int setOnOffStatusToValue1(int value1, int bit) {
        int value2;
        // Only 1 sets b[3] (index 4). Any other value, such as 2 or -1, clears it, and that path
        // also clears bit 31.
        if (bit == 1) {
            value2 = do1(value1, 4);
        } else {
            value2 = do0(value1, 4);
        }
        return value2;
    }

    /*
      --------------------空调控制-----------------------
     */

    /**
     * value2
     * b[0]~b[4] 设定温度
     * b[5] 平扫
     * b[6] 电辅热
     * b[7] 锁定状态
     * b[8]~b[15] 温度
     */
    public static int[] formValue2getInfos(int value) {
        // The array order is temperature, lock, electric heat, sweep, set temperature, which is
        // the reverse of the bit order. Example: 0x1A05 gives {26, 0, 0, 0, 5}.
        return new int[]
                {(value >> 8) & 0xFF, /*温度*/
                        (value >> 7) & 0x01, /*锁定*/
                        (value >> 6) & 0x01, /*电辅热*/
                        (value >> 5) & 0x01, /*平扫*/
                        (value & 0x1f)};/*设定*/
    }

    public static int formValue2getTemperature(int value) {
        // Example: 0x1A05 gives 26. The sign-extending shift does not affect the result, because
        // the mask keeps only eight bits.
        return (value >> 8) & 0xFF;
    }

    public static int formValue2getSetTemperature(int value) {
        // The low five bits can hold 0..31, but 22 and above read as 0, which matches the 0..21
        // range that setTemperatureToValue2 writes.
        int value2 = (value & 0x1f);
        if (value2 >= 22) {
            value2 = 0;
        }
        return value2;
    }

    /**
     * 将设定温度（0~21）按二进制写入b[4]~b[0]，其它值不修改
     */
    public static int setTemperatureToValue2(int value1, int temperature) {
        // Here the value1 parameter is the value2 word. Each case writes temperature into indexes
        // 5..1, so the low five bits end up equal to it. Example: 13 writes binary 01101. Values
        // outside 0..21 return the word unchanged.
        int value = 0;
        switch (temperature) {
            case 0:
                value = do0(value1, 5);
                value = do0(value, 4);
                value = do0(value, 3);
                value = do0(value, 2);
                value = do0(value, 1);
                break;
            case 1:
                value = do0(value1, 5);
                value = do0(value, 4);
                value = do0(value, 3);
                value = do0(value, 2);
                value = do1(value, 1);
                break;
            case 2:
                value = do0(value1, 5);
                value = do0(value, 4);
                value = do0(value, 3);
                value = do1(value, 2);
                value = do0(value, 1);
                break;
            case 3:
                value = do0(value1, 5);
                value = do0(value, 4);
                value = do0(value, 3);
                value = do1(value, 2);
                value = do1(value, 1);
                break;
            case 4:
                value = do0(value1, 5);
                value = do0(value, 4);
                value = do1(value, 3);
                value = do0(value, 2);
                value = do0(value, 1);
                break;
            case 5:
                value = do0(value1, 5);
                value = do0(value, 4);
                value = do1(value, 3);
                value = do0(value, 2);
                value = do1(value, 1);
                break;
            case 6:
                value = do0(value1, 5);
                value = do0(value, 4);
                value = do1(value, 3);
                value = do1(value, 2);
                value = do0(value, 1);
                break;
            case 7:
                value = do0(value1, 5);
                value = do0(value, 4);
                value = do1(value, 3);
                value = do1(value, 2);
                value = do1(value, 1);
                break;
            case 8:
                value = do0(value1, 5);
                value = do1(value, 4);
                value = do0(value, 3);
                value = do0(value, 2);
                value = do0(value, 1);
                break;
            case 9:
                value = do0(value1, 5);
                value = do1(value, 4);
                value = do0(value, 3);
                value = do0(value, 2);
                value = do1(value, 1);
                break;
            case 10:
                value = do0(value1, 5);
                value = do1(value, 4);
                value = do0(value, 3);
                value = do1(value, 2);
                value = do0(value, 1);
                break;
            case 11:
                value = do0(value1, 5);
                value = do1(value, 4);
                value = do0(value, 3);
                value = do1(value, 2);
                value = do1(value, 1);
                break;
            case 12:
                value = do0(value1, 5);
                value = do1(value, 4);
                value = do1(value, 3);
                value = do0(value, 2);
                value = do0(value, 1);
                break;
            case 13:
                value = do0(value1, 5);
                value = do1(value, 4);
                value = do1(value, 3);
                value = do0(value, 2);
                value = do1(value, 1);
                break;
            case 14:
                value = do0(value1, 5);
                value = do1(value, 4);
                value = do1(value, 3);
                value = do1(value, 2);
                value = do0(value, 1);
                break;
            case 15:
                value = do0(value1, 5);
                value = do1(value, 4);
                value = do1(value, 3);
                value = do1(value, 2);
                value = do1(value, 1);
                break;
            case 16:
                value = do1(value1, 5);
                value = do0(value, 4);
                value = do0(value, 3);
                value = do0(value, 2);
                value = do0(value, 1);
                break;
            case 17:
                value = do1(value1, 5);
                value = do0(value, 4);
                value = do0(value, 3);
                value = do0(value, 2);
                value = do1(value, 1);
                break;
            case 18:
                value = do1(value1, 5);
                value = do0(value, 4);
                value = do0(value, 3);
                value = do1(value, 2);
                value = do0(value, 1);
                break;
            case 19:
                value = do1(value1, 5);
                value = do0(value, 4);
                value = do0(value, 3);
                value = do1(value, 2);
                value = do1(value, 1);
                break;
            case 20:
                value = do1(value1, 5);
                value = do0(value, 4);
                value = do1(value, 3);
                value = do0(value, 2);
                value = do0(value, 1);
                break;
            case 21:
                value = do1(value1, 5);
                value = do0(value, 4);
                value = do1(value, 3);
                value = do0(value, 2);
                value = do1(value, 1);
                break;
            default:
                value = value1;
                break;
        }
        return value;
    }

    public static int setLockStatusToValue2(int value1, int bit) {
        int value2;
        if (bit == 1) {
            // Index 8 is b[7], the bit that fromValue2getLockStatus reads; any bit argument other
            // than 1 clears it.
            value2 = do1(value1, 8);
        } else {
            value2 = do0(value1, 8);
        }
        return value2;
    }

    public static int fromValue2getLockStatus(int value) {
        // Reads b[7] of value2 and returns 0 or 1.
        int lock = (value >> 7) & 0X01;
        if (lock == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    public static void formValue3getInfo(int value3) {
    }

    public static int setValue3(int value3) {
        return value3;
    }

    public void formValue4getInfo(int value4) {

    }

    public static int setValue4(int value4) {
        return value4;
    }

}
