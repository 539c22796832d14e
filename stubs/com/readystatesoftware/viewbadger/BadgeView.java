// Stand-in for android-viewbadger (not served): a small rounded label that shows a count, either in a layout of its own or pinned to the top-right corner of a target view.
package com.readystatesoftware.viewbadger;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TabWidget;
import android.widget.TextView;

public class BadgeView extends TextView {
    private View target;
    private int badgeMargin;
    private final GradientDrawable badgeBackground = new GradientDrawable();

    public BadgeView(Context context) {
        this(context, (AttributeSet) null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BadgeView(Context context, View target) {
        this(context, null, android.R.attr.textViewStyle, target, 0);
    }

    public BadgeView(Context context, TabWidget target, int index) {
        this(context, null, android.R.attr.textViewStyle, target, index);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, null, 0);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyle, View target, int tabIndex) {
        super(context, attrs, defStyle);
        // For a TabWidget the badge wraps the chosen tab view in a new FrameLayout inside the
        // TabWidget; android-viewbadger adds its container inside that tab view instead.
        if (target instanceof TabWidget) {
            target = ((TabWidget) target).getChildTabViewAt(tabIndex);
        }
        this.target = target;
        float density = getResources().getDisplayMetrics().density;
        badgeMargin = (int) (5 * density);
        badgeBackground.setCornerRadius(8 * density);
        badgeBackground.setColor(Color.RED);
        // The red background is set only when attrs is null; android-viewbadger also sets it in
        // show() whenever the view has no background.
        if (attrs == null) {
            setTextColor(Color.WHITE);
            setGravity(Gravity.CENTER);
            int padding = (int) (5 * density);
            setPadding(padding, 0, padding, 0);
            setBackgroundDrawable(badgeBackground);
        }
        if (target != null) {
            attachToTarget();
            setVisibility(View.GONE);
        }
    }

    private void attachToTarget() {
        ViewParent parent = target.getParent();
        if (!(parent instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) parent;
        int index = group.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        group.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        group.addView(container, index, params);
        container.addView(target);
        container.addView(this, badgeParams());
    }

    private FrameLayout.LayoutParams badgeParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
        params.setMargins(0, badgeMargin, badgeMargin, 0);
        return params;
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void setBadgeBackgroundColor(int color) {
        badgeBackground.setColor(color);
        setBackgroundDrawable(badgeBackground);
    }

    public void setBadgeMargin(int badgeMargin) {
        this.badgeMargin = badgeMargin;
        if (target != null && getLayoutParams() instanceof FrameLayout.LayoutParams) {
            setLayoutParams(badgeParams());
        }
    }
}
