/*
 * Getter-only serializable bean; ExtrasBean is a named HashMap subclass, so the extras keep their
 * keys and untyped values and are read with ordinary map calls.
 */
package com.brivirix.android.push.bean;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 小米透传/通知消息内容
 */
public class MiuiNotificationMessage implements Serializable {
    private String title;
    private String alert;
    private ExtrasBean extras;

    /**
     * 通知携带的自定义参数，原样保留
     */
    public static class ExtrasBean extends HashMap<String, Object> {
    }

    public String getTitle() {
        return title;
    }

    public String getAlert() {
        return alert;
    }

    public ExtrasBean getExtras() {
        return extras;
    }
}
