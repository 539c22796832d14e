/*
 * Lists the supported push vendors; toString yields the lowercase vendor name, so MIUI prints as
 * xiaomi and JPUSH as other.
 */
package com.brivirix.android.push.b;

public enum Platform2 {
    OPPO("oppo"),
    VIVO("vivo"),
    MIUI("xiaomi"),
    EMUI("huawei"),
    FLYME("meizu"),
    JPUSH("other");

    Platform2(String name) {
        vendorName = name;
    }

    String vendorName;

    @Override
    public String toString() {
        return vendorName;
    }
}
