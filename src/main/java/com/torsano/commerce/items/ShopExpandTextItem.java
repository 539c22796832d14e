/*
 * Shows one block of text as a single ExpandableTextView row, styled from color and dimension
 * resources. measureItem gives one row for non-null text, and createViewHolder builds the text
 * view in code. onBindItem either shows the full text with taps turned off, or lets long text
 * collapse. In the collapsible case it stores the expanded or collapsed state in this item, so a
 * rebind restores it.
 */
package com.torsano.commerce.items;

import android.util.TypedValue;
import android.view.ViewGroup;

import com.torsano.commerce.custom.ExpandableTextView;
import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;
import com.torsano.lib.util.CommonUtil;

/**
 * 一段说明文字, 给定颜色和字号; collapsible 为 true 时过长的文字收起, 点击展开
 */
public class ShopExpandTextItem extends CellItem<String, ShopExpandTextItem.TextViewHolder> {

    private final int colorRes;
    private final int sizeRes;
    private final boolean collapsible;
    /**
     * The state lives in the item, not the view, so it survives when a reused view is bound again;
     * it starts collapsed.
     */
    private int expandState = ExpandableTextView.STATE_SHRINK;

    public ShopExpandTextItem(int colorRes, int sizeRes, boolean collapsible) {
        this.colorRes = colorRes;
        this.sizeRes = sizeRes;
        this.collapsible = collapsible;
    }

    @Override
    protected int measureItem(String text) {
        // Null text gives no row; any other string, including an empty one, gives one row.
        return text == null ? 0 : 1;
    }

    @Override
    protected ItemHolder createViewHolder(ViewGroup parent, int viewType) {
        ExpandableTextView textView = new ExpandableTextView(activity);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 15 dp horizontally and half of that vertically; at 3x density this is 45 px and 22 px,
        // because integer division drops the half.
        int padding = CommonUtil.dpToPx(activity, 15);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        textView.setTextColor(activity.getResources().getColor(colorRes));
        // getDimension already returns pixels, hence COMPLEX_UNIT_PX; passing the value as sp
        // would scale it a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(sizeRes));
        return new TextViewHolder(textView);
    }

    @Override
    protected void onBindItem(final TextViewHolder holder, String text, int index) {
        ExpandableTextView textView = holder.mTvText;
        if (!collapsible) {
            // A width of 0 marks the text as overflowing, but STATE_EXPAND makes applyState show
            // all of it, and the view is made unclickable.
            textView.setContentWithState(text, 0, ExpandableTextView.STATE_EXPAND);
            textView.setClickable(false);
            return;
        }
        // Both callbacks copy the view's new state back into the item.
        textView.setExpandListener(new ExpandableTextView.ExpandListener() {
            @Override
            public void onExpand(ExpandableTextView view) {
                expandState = view.getExpandState();
            }

            @Override
            public void onCollapse(ExpandableTextView view) {
                expandState = view.getExpandState();
            }
        });
        // Passes the screen width as the available width, before padding is removed, together with
        // the remembered state.
        textView.setContentWithState(text, activity.getResources().getDisplayMetrics().widthPixels, expandState);
    }

    static class TextViewHolder extends ItemHolder {
        ExpandableTextView mTvText;

        TextViewHolder(ExpandableTextView itemView) {
            super(itemView);
            mTvText = itemView;
        }
    }
}
