/*
 * Null-tolerant helpers: a generic emptiness test, a sequential multi-replace, and extraction of
 * an id from a path.
 */
package com.torsano.oeshop.common.tools;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Collection;
import java.util.Map;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * null、空串、空集合、空 Map 都算空
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map) obj).isEmpty();
        }
        // Any other type, including arrays and numeric zero, counts as non-empty.
        return false;
    }

    /**
     * 依次把 from[i] 全部替换成 to[i]
     */
    public static String replaceAll(String src, String[] from, String[] to) {
        if (src == null) {
            return null;
        }
        String result = src;
        // Pairs beyond the shorter array are ignored. Each replacement works on the previous
        // output, so from {"a","b"} to {"b","c"} turns "a" into "c".
        for (int i = 0; i < from.length && i < to.length; i++) {
            result = result.replace(from[i], to[i]);
        }
        return result;
    }

    /**
     * 取路径中 id 参数的值，没有时取末尾的数字
     */
    public static String getIdFromStr(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        int query = path.indexOf('?');
        if (query >= 0) {
            // The query part is reparsed behind a fixed placeholder host so Uri can read it;
            // "item?id=42&x=1" yields "42".
            String id = Uri.parse("http://localhost/" + path.substring(query)).getQueryParameter("id");
            if (!TextUtils.isEmpty(id)) {
                return id;
            }
        }
        int end = path.length();
        int start = end;
        // The fallback walks backwards over trailing digits: "goods/123" gives "123", and
        // "goods/abc" gives an empty string.
        while (start > 0 && Character.isDigit(path.charAt(start - 1))) {
            start--;
        }
        return path.substring(start, end);
    }
}
