/*
 * Carries the text, icon and click handler for a list header; each shorter constructor fills the
 * next missing argument with null or -1 and ends in the four-argument one.
 */
package com.torsano.commerce.models;

import android.view.View;

/**
 * 列表标题: 标题, 副标题, 标题图标, 点击事件
 */
public class TitleModel implements java.io.Serializable {
    private String title;
    private String subTitle;
    /**
     * Set to -1 by every constructor that takes no icon.
     */
    private int titleDrawable;
    /**
     * Transient, so the listener is not written when the model is serialized, and getListener
     * returns null after it is read back.
     */
    private transient View.OnClickListener listener;

    public TitleModel(String title) {
        this(title, null);
    }

    public TitleModel(String title, String subTitle) {
        this(title, subTitle, null);
    }

    public TitleModel(String title, String subTitle, View.OnClickListener listener) {
        this(title, subTitle, listener, -1);
    }

    public TitleModel(String title, String subTitle, View.OnClickListener listener, int titleDrawable) {
        this.title = title;
        this.subTitle = subTitle;
        this.listener = listener;
        this.titleDrawable = titleDrawable;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getTitleDrawable() {
        return titleDrawable;
    }

    public View.OnClickListener getListener() {
        return listener;
    }
}
