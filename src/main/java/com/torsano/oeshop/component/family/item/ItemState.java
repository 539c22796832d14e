/*
 * Plain holder of a row's text and a flag, read and written only through its getters and setters,
 * with no logic of its own.
 */
package com.torsano.oeshop.component.family.item;

/**
 * 列表中可选中的一行：显示的文字和是否选中。
 */
public class ItemState {
    private String text;
    private boolean enabled;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
