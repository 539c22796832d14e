/*
 * Builds a settings-style row by inflating a fixed layout into this RelativeLayout and caching its
 * child views, then applies the CommonItem XML attributes: name, left icon, right icon, badge
 * background, right-hand text, message count and divider visibility. The public setters write
 * straight to those cached children once init has filled them. The left icon and the badge are
 * hidden when their attributes are absent or the count is not positive, and accessibility events
 * and node info report this class's name.
 */
package com.torsano.cwidget.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsano.cwidget.R;
import com.readystatesoftware.viewbadger.BadgeView;

public class CommonItem extends RelativeLayout {
    private TextView nameView;
    private TextView rightTextView;
    private ImageView iconView;
    private ImageView rightIconView;
    private BadgeView badgeView;
    private View dividerView;

    public TextView getRightView() {
        return rightTextView;
    }

    /**
     * Returned as a TextView, so callers get plain text access without the badge-specific API.
     */
    public TextView getBadgeView() {
        return badgeView;
    }

    public CommonItem(Context context) {
        this(context, null);
    }

    public CommonItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CommonItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating with this as the root attaches the layout's views as children, so every lookup
        // below searches this view's own hierarchy.
        View view = View.inflate(context, R.layout.common_item, this);
        nameView = (TextView) view.findViewById(R.id.tvName);
        iconView = (ImageView) view.findViewById(R.id.ivIcon);
        rightIconView = (ImageView) view.findViewById(R.id.ivRight);
        badgeView = (BadgeView) view.findViewById(R.id.tvBadge);
        rightTextView = (TextView) view.findViewById(R.id.tvHint);
        dividerView = view.findViewById(R.id.vDivder);
        // With null attrs, as from the one-argument constructor, each read below falls back to its
        // default: no name or right text, the icon hidden, the badge hidden (count 0) and the
        // divider shown (default true).
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonItem);
        String name = ta.getString(R.styleable.CommonItem_commonItemName);
        if (!TextUtils.isEmpty(name))
            setName(name);

        Drawable icon = ta.getDrawable(R.styleable.CommonItem_commonItemIcon);
        if (icon != null) {
            setIcon(icon);
        } else {
            // A missing icon removes the icon view from layout instead of leaving an empty slot.
            iconView.setVisibility(GONE);
        }

        Drawable rightIcon = ta.getDrawable(R.styleable.CommonItem_commonItemRightIcon);
        if (rightIcon != null) {
            setRightIcon(rightIcon);
        }

        Drawable badge = ta.getDrawable(R.styleable.CommonItem_commonItemBadge);
        if (badge != null) {
            setBadge(badge);
        }

        String hint = ta.getString(R.styleable.CommonItem_commonItemRightText);
        if (!TextUtils.isEmpty(hint)) {
            // Set directly rather than through a setter; getRightView exposes the same view for
            // later changes.
            rightTextView.setText(hint);
        }

        // Zero or a negative count, including the default, hides the badge; a positive count goes
        // through setMsgCount, which also makes it visible.
        int msgCount = ta.getInt(R.styleable.CommonItem_commonItemMsgCount, 0);
        if (msgCount > 0) {
            setMsgCount(msgCount);
        } else {
            badgeView.hide();
        }

        boolean showDivider = ta.getBoolean(R.styleable.CommonItem_commonItemShowDivider, true);
        if (showDivider) {
            dividerView.setVisibility(VISIBLE);
        } else {
            dividerView.setVisibility(GONE);
        }

        // Recycled only after every attribute has been read; reading from it afterwards is not
        // allowed.
        ta.recycle();
    }

    public CharSequence getText() {
        return nameView.getText();
    }

    private void setRightIcon(Drawable icon) {
        // The drawable becomes the view background, not its image, so it is drawn at the view's
        // full bounds.
        rightIconView.setBackgroundDrawable(icon);
    }

    public void setBadge(Drawable badge) {
        badgeView.setBackgroundDrawable(badge);
    }

    /**
     * Forces the badge visible even if init hid it; the count is shown as plain decimal text with
     * no cap.
     */
    public void setMsgCount(int msgCount) {
        badgeView.setVisibility(View.VISIBLE);
        badgeView.setText(String.valueOf(msgCount));
    }

    public void setName(String name) {
        nameView.setText(name);
    }

    public void setIcon(Drawable icon) {
        iconView.setBackgroundDrawable(icon);
    }
    
    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent e) {
        super.onInitializeAccessibilityEvent(e);
        e.setClassName(CommonItem.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(CommonItem.class.getName());
    }
}
