/*
 * Getter-only bean; it and the nested ExtBean are Serializable, so the extras map's values must be
 * serializable too for the object to be written out.
 */
package com.brivirix.android.push.bean;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 华为通知点击带来的消息内容，正文在 extBean 中
 */
public class HuaweiNotificationMessage implements Serializable {
    private ExtBean extBean;

    public static class ExtBean implements Serializable {
        private String title;
        private String alert;
        private HashMap<String, Object> extras;

        public String getTitle() {
            return title;
        }

        public String getAlert() {
            return alert;
        }

        public HashMap<String, Object> getExtras() {
            return extras;
        }
    }

    public ExtBean getExtBean() {
        return extBean;
    }
}
