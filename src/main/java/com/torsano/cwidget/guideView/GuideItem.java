/*
 * Describes one step of a guide overlay: the target view to highlight, the tip view to show beside
 * it, offsets for both, and flags that GuideView and GuideViewFragment read to draw, place and
 * advance the step. Items are made only through GuideItemBuilder. Each getter reads straight from
 * the builder the item was built from, so a builder changed after build() also changes items
 * already built from it.
 */
package com.torsano.cwidget.guideView;

import android.view.View;
import android.widget.LinearLayout;

public class GuideItem {

    private GuideItemBuilder builder;

    /**
     * Keeps a reference to the builder, not a copy of its values.
     */
    private GuideItem(GuideItemBuilder builder) {
        this.builder = builder;
    }

    public View getTargetView() {
        return builder.targetView;
    }

    public View getTipView() {
        return builder.tipView;
    }

    public int getLeftOffset() {
        return builder.leftOffset;
    }

    public int getRightOffset() {
        return builder.rightOffset;
    }

    public int getTopOffset() {
        return builder.topOffset;
    }

    public int getBottomOffset() {
        return builder.bottomOffset;
    }

    public int getTipOffsetX() {
        return builder.tipOffsetX;
    }

    public int getTipOffsetEnd() {
        return builder.tipOffsetEnd;
    }

    public int getTipOffsetY() {
        return builder.tipOffsetY;
    }

    public int getTipOffsetBottom() {
        return builder.tipOffsetBottom;
    }

    public LinearLayout.LayoutParams getLayoutParams() {
        return builder.layoutParams;
    }

    public int getHighlightColor() {
        return builder.highlightColor;
    }

    public boolean isHighlight() {
        return builder.highlight;
    }

    public int getPosition() {
        return builder.position;
    }

    public int getShape() {
        return builder.shape;
    }

    public boolean isClickToNext() {
        return builder.clickToNext;
    }

    public boolean isTouchEnabled() {
        return builder.touchEnabled;
    }

    public boolean isAutoNext() {
        return builder.autoNext;
    }

    /**
     * Reads cancelableAfter, which starts true and has no builder setter, so items from this
     * builder always report true.
     */
    public boolean isShowable() {
        return builder.cancelableAfter;
    }

    public GuideItemCallback getCallback() {
        return builder.callback;
    }

    public int getNextViewId() {
        return builder.nextViewId;
    }

    public static class GuideItemBuilder {
        /**
         * Black at alpha 0xD9 (217 of 255), used as the dimming colour around the highlight.
         */
        private static int DEFAULT_HIGHLIGHT_COLOR = 0xD9000000;

        private View targetView;
        private int leftOffset, rightOffset, topOffset, bottomOffset;
        private int tipOffsetX, tipOffsetEnd;
        private int tipOffsetY, tipOffsetBottom;
        private int highlightColor;
        private int position, shape, nextViewId;
        /**
         * highlight, cancelableAfter, touchEnabled, highlightColor and callback have no setters,
         * so they keep these defaults: true, true, false, the default colour and null.
         */
        private boolean highlight = true;
        private boolean clickToNext = true;
        private boolean cancelableAfter = true;
        private boolean autoNext = true;
        private boolean touchEnabled;
        private LinearLayout.LayoutParams layoutParams;
        private View tipView;
        private GuideItemCallback callback;

        public GuideItemBuilder() {
            this.highlightColor = DEFAULT_HIGHLIGHT_COLOR;
        }

        public GuideItemBuilder setTargetView(View target) {
            this.targetView = target;
            return this;
        }

        public GuideItemBuilder setTipView(View tip) {
            this.tipView = tip;
            return this;
        }

        /**
         * Offsets enlarge the highlighted area beyond the target's edges; the parameter order is
         * left, top, right, bottom.
         */
        public GuideItemBuilder setOffsets(int offsetLeft, int offsetTop, int offsetRight, int offsetBottom) {
            this.leftOffset = offsetLeft;
            this.topOffset = offsetTop;
            this.rightOffset = offsetRight;
            this.bottomOffset = offsetBottom;
            return this;
        }

        /**
         * Tip offsets shift the tip view from its computed margins. Parameters come as x, y, end,
         * bottom, unlike setOffsets.
         */
        public GuideItemBuilder setTipOffsets(int tipOffsetX, int tipOffsetY, int tipOffsetEnd, int tipOffsetBottom) {
            this.tipOffsetX = tipOffsetX;
            this.tipOffsetY = tipOffsetY;
            this.tipOffsetEnd = tipOffsetEnd;
            this.tipOffsetBottom = tipOffsetBottom;
            return this;
        }

        public GuideItemBuilder setLayoutParams(LinearLayout.LayoutParams layoutParams) {
            this.layoutParams = layoutParams;
            return this;
        }

        public GuideItemBuilder setClickToNext(boolean clickToNext) {
            this.clickToNext = clickToNext;
            return this;
        }

        /**
         * GuideView reads position and shape as small integer codes; the default 0 places the tip
         * with no margins and draws an oval.
         */
        public GuideItemBuilder setPosition(int position) {
            this.position = position;
            return this;
        }

        public GuideItemBuilder setShape(int shape) {
            this.shape = shape;
            return this;
        }

        public GuideItemBuilder setAutoNext(boolean autoNext) {
            this.autoNext = autoNext;
            return this;
        }

        /**
         * 0 means no next view. A non-zero id is looked up inside the tip view, so a tip view must
         * be set as well.
         */
        public GuideItemBuilder setNextViewId(int nextViewId) {
            this.nextViewId = nextViewId;
            return this;
        }

        public GuideItem build() {
            return new GuideItem(this);
        }
    }

    public interface GuideItemCallback {
        void onDismiss();
    }
}
