/*
 * Holds the appearance settings that GuideView reads in setup and onDraw. The touch flag, mask
 * color and shape are fixed at construction; the corner radius and the per-side growth of the
 * highlight can be set later and default to 0.
 */
package com.torsano.visitor.ui.view.guideview;

/**
 * 引导层外观：点击外部是否消失、遮罩颜色、高亮形状、圆角与高亮区域的外扩
 */
public class GuideConfig {

    public enum GuideShape {
        RECTANGLE, ROUNDED_RECTANGLE, CIRCLE
    }

    final boolean outsideTouchable;
    final int maskColor;
    final GuideShape shape;
    int corner;
    int paddingLeft;
    int paddingTop;
    int paddingRight;
    int paddingBottom;

    public GuideConfig(boolean outsideTouchable, int maskColor, GuideShape shape) {
        this.outsideTouchable = outsideTouchable;
        this.maskColor = maskColor;
        this.shape = shape;
    }

    public void setCorner(int corner) {
        this.corner = corner;
    }

    /**
     * Each value moves that edge of the highlight outward, and a negative value moves it inward.
     */
    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }
}
