/*
 * Holds a settings string and converts it to and from switch states. encodeContent turns a
 * key-to-Boolean map into the text. updateConfig splits the text and writes each pair into a
 * UserSession string preference.
 */
package com.torsano.oeshop.models;

import android.content.Context;
import android.text.TextUtils;

import com.torsano.oeshop.session.UserSession;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 服务器存下的用户设置: content 是各开关, 每个 "偏好的键,1 或 0;" (1 为开)
 */
public class ConfigInfo implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** 把存下的开关写回它们的偏好. */
    public void updateConfig(Context context) {
        // Null or empty content means there is nothing to restore, so the method returns before
        // splitting.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        for (String item : content.split(";")) {
            String[] f = item.split(",");
            // Pieces whose split does not give exactly two parts, such as "k," or "a,b,c", are
            // skipped without notice. For example, "wifi,1;push,0;" stores wifi="1" and push="0".
            if (f.length == 2) {
                // The value is stored as the raw text after the comma, not as a boolean.
                UserSession.from(context).setStringPref(f[0], f[1]);
            }
        }
    }

    public static String encodeContent(HashMap<String, Boolean> switches) {
        StringBuffer buffer = new StringBuffer();
        for (Map.Entry<String, Boolean> e : switches.entrySet()) {
            // A null value counts as off, because only Boolean.TRUE yields "1". Entries follow
            // HashMap iteration order, which is not fixed.
            buffer.append(e.getKey())
                    .append(",")
                    .append(Boolean.TRUE.equals(e.getValue()) ? "1" : "0")
                    .append(";");
        }
        return buffer.toString();
    }
}
