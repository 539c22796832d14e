/*
 * Extends BadgeView with two fixed styles chosen by mType. TYPE_DIGITAL is a red badge showing a
 * number; TYPE_ONLY_POINT is a small orange-red dot with no visible text. Every constructor calls
 * init to apply the style, and setCount then shows or hides the badge and sets its text.
 */
package com.torsano.oeshop.common.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TabWidget;

import com.torsano.oeshop.R;
import com.readystatesoftware.viewbadger.BadgeView;

/**
 * 带样式的角标
 */
public class DefaultBadgeView extends BadgeView {

    public static final int TYPE_DIGITAL = 0;
    public static final int TYPE_ONLY_POINT = 1;

    /**
     * Defaults to 0, which equals TYPE_DIGITAL. Only the (context, target, type) constructor sets
     * it.
     */
    private int mType;

    public DefaultBadgeView(Context context) {
        super(context);

        init();
    }

    public DefaultBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DefaultBadgeView(Context context, View target) {
        super(context, target);
        init();
    }

    public DefaultBadgeView(Context context, View target, int type) {
        super(context, target);
        // Assigned before init so init sees the requested type.
        this.mType = type;
        init();
    }

    public DefaultBadgeView(Context context, TabWidget target,
                            int tabIndex) {
        super(context, target, tabIndex);
        init();
    }

    public DefaultBadgeView(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public DefaultBadgeView(Context context, AttributeSet attrs,
                            int defStyle, View target, int tabIndex) {
        super(context, attrs, defStyle, target, tabIndex);
        init();
    }

    private void init() {
        // Any type other than TYPE_DIGITAL gets the dot style.
        if(mType == TYPE_DIGITAL) {
            float baseSize = this.getResources().getDimensionPixelSize(R.dimen.font_sub_small);
            // Horizontal padding is the text size divided by 2.5; for example, a 25 px font gives
            // 10 px of padding.
            int padding = (int) (baseSize / 2.5f);
            setBadgeBackgroundColor(Color.RED);
            setPadding(padding, 0, padding, 0);
            setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSize);
            setBadgeMargin(0);
        }else{
            int baseSize = this.getResources().getDimensionPixelSize(R.dimen.space4);
            // The dot's padding is two thirds of space4; for example, 6 px gives 4 px. Its text
            // size is also space4, which keeps the badge small.
            int padding = (int) (baseSize / 1.5);
            setBadgeBackgroundColor(Color.rgb(255,115,57));
            setPadding(padding, 0, padding, 0);
            setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSize);
            setBadgeMargin(0);
        }
    }

    public void setCount(int count) {
        // Only an exact zero hides the badge; a negative count such as -3 is shown as "-3".
        if (count == 0) {
            hide();
        } else {
            show();
            if(mType == TYPE_DIGITAL) {
                if (count <= 99) {
                    setText(String.valueOf(count));
                } else {
                    // Counts above 99 are capped, so 150 shows as "99+".
                    setText("99+");
                }
            }else{
                // A single space gives the dot badge content to size itself around without showing
                // any digits.
                setText(" ");
            }
        }
    }
}
