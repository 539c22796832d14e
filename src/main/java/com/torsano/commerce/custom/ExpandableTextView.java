/*
 * A TextView that clips long text to three lines with a trailing ellipsis and toggles between
 * clipped and full text on tap. setContentWithState decides, when the text is set, whether it
 * overflows three lines. The click handler and applyState then read that overflow flag together
 * with expandState to pick the line limit and ellipsis. The listener hears each toggle after the
 * new state has been applied.
 */
package com.torsano.commerce.custom;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 可展开的文本: 超过 3 行时收起显示, 点击展开或收起, 并回调 ExpandListener
 */
public class ExpandableTextView extends TextView {

    public static final int STATE_SHRINK = 0;
    public static final int STATE_EXPAND = 1;
    private static final int MAX_LINES_ON_SHRINK = 3;

    public interface ExpandListener {
        void onExpand(ExpandableTextView view);

        void onCollapse(ExpandableTextView view);
    }

    private ExpandListener expandListener;
    /**
     * Holds STATE_SHRINK or STATE_EXPAND; callers set it through setContentWithState, and taps
     * flip it.
     */
    private int expandState = STATE_SHRINK;
    /**
     * True when the text needs more than three lines at the given width, or when the width was
     * unknown; while false, a tap does nothing.
     */
    private boolean overflow;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Setting a click listener also makes the view clickable.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!overflow) {
                    return;
                }
                // The state flips before the listener runs, so getExpandState inside the callback
                // already returns the new state.
                expandState = expandState == STATE_EXPAND ? STATE_SHRINK : STATE_EXPAND;
                applyState();
                if (expandListener != null) {
                    if (expandState == STATE_EXPAND) {
                        expandListener.onExpand(ExpandableTextView.this);
                    } else {
                        expandListener.onCollapse(ExpandableTextView.this);
                    }
                }
            }
        });
    }

    public void setExpandListener(ExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    public int getExpandState() {
        return expandState;
    }

    /**
     * 设置文本和展开状态; width 是文本可用的宽度, 为 0 时不知道宽度, 按可收起处理
     */
    public void setContentWithState(CharSequence content, int width, int state) {
        expandState = state;
        if (width > 0) {
            // For example, a width of 1080 with 45 px padding on each side leaves 990 px for the
            // lines.
            int available = width - getPaddingLeft() - getPaddingRight();
            // Layout rejects a negative width, so clamping to at least 1 keeps padding wider than
            // the view from throwing.
            StaticLayout layout = new StaticLayout(content, getPaint(), Math.max(available, 1),
                    Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
            // Four or more lines count as overflow; exactly three do not.
            overflow = layout.getLineCount() > MAX_LINES_ON_SHRINK;
        } else {
            overflow = true;
        }
        setText(content);
        applyState();
    }

    private void applyState() {
        // Text that fits is always shown in full, whatever the stored state.
        if (expandState == STATE_EXPAND || !overflow) {
            setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
        } else {
            setMaxLines(MAX_LINES_ON_SHRINK);
            setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
