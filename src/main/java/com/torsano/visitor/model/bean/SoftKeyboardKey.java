/*
 * A plain serializable key description; the display name and the value entered may differ, and
 * nothing here keeps them in step.
 */
package com.torsano.visitor.model.bean;

import java.io.Serializable;

/**
 * 自定义键盘的按键：显示名、输入值，有图标时显示图标
 */
public class SoftKeyboardKey implements Serializable {
    private String name;
    private String value;
    /**
     * The drawable id is an int that reads 0 when never set.
     */
    private int drawableId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }
}
