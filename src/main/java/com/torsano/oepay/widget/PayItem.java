package com.torsano.oepay.widget;

import java.io.Serializable;

public class PayItem implements Serializable {
    private String value;
    private int visibility;
    private boolean checked;
    private String checkedDraw;
    private OnClickListener onClickListener;
    private boolean enabled;
    private boolean textColor;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getCheckedDraw() {
        return checkedDraw;
    }

    public void setCheckedDraw(String checkedDraw) {
        this.checkedDraw = checkedDraw;
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isTextColor() {
        return textColor;
    }

    public void setTextColor(boolean textColor) {
        this.textColor = textColor;
    }

    public void toggle() {
    }

    public static class OnClickListener implements Serializable {
    }
}
