/*
 * Horizontal option row of title text, value text and a check image, usable wherever a Checkable
 * is expected. The checked flag alone decides whether the image shows the drawable given to
 * setCheckedDraw or nothing. Because each of those setters reapplies the image for the current
 * state, they can be called in either order. The title is read from the android text attribute
 * when the row is inflated from XML.
 */
package com.torsano.oepay.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 支付方式选项: 标题、金额/说明文字与选中标记
 */
public class PayItem extends LinearLayout implements Checkable {

    private final TextView titleView;
    private final TextView valueView;
    private final ImageView checkView;
    private Drawable checkedDraw;
    private boolean checked;

    public PayItem(Context context) {
        this(context, null);
    }

    public PayItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        valueView = new TextView(context);
        checkView = new ImageView(context);
        // A resource id wins; otherwise the literal attribute value is used, and with no text
        // attribute the title stays empty.
        if (attrs != null) {
            int textRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0);
            if (textRes != 0) {
                titleView.setText(textRes);
            } else {
                titleView.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text"));
            }
        }
        // Zero width with weight 1 gives the title all spare width, pushing the value and check
        // image to the right end.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(valueView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(checkView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setValue(CharSequence value) {
        valueView.setText(value);
    }

    public void setCheckedDraw(Drawable drawable) {
        checkedDraw = drawable;
        checkView.setImageDrawable(checked ? checkedDraw : null);
    }

    /**
     * 可用时文字为深色, 不可用时为灰色
     */
    public void setTextColor(boolean enable) {
        int color = enable ? Color.parseColor("#333333") : Color.parseColor("#999999");
        titleView.setTextColor(color);
        valueView.setTextColor(color);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // Unchecked shows no image at all rather than a separate unchecked drawable.
        checkView.setImageDrawable(checked ? checkedDraw : null);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
