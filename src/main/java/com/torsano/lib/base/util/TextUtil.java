/*
 * Checks whether text has content and stores every checked argument in a static field that
 * lastText returns. displayText turns null or empty text into an empty string.
 */
package com.torsano.lib.base.util;

import android.text.TextUtils;

/**
 * 文本判断: hasText判断后记下该文本, 随后用lastText取出.
 */
public class TextUtil {
    private static CharSequence lastText;

    /**
     * trim为true时只含空白的文本也算没有内容.
     */
    public static boolean hasText(CharSequence text, boolean trim) {
        // Stored before the null check, so after hasText(null, ...) lastText returns null. The
        // field is shared by all callers. Example: hasText("  ", true) trims to "" and returns
        // false, while hasText("  ", false) returns true.
        lastText = text;
        if (text == null) {
            return false;
        }
        return trim ? text.toString().trim().length() > 0 : text.length() > 0;
    }

    public static CharSequence lastText() {
        return lastText;
    }

    /**
     * null显示为空串.
     */
    public static CharSequence displayText(CharSequence text) {
        return TextUtils.isEmpty(text) ? "" : text;
    }
}
