/*
 * Static view helpers for the refresh layout: dp to pixel conversion, a check for scrollable
 * content types, hit-testing a child in parent coordinates, and measuring a view's natural height.
 */
package com.ex.videosdk.refresh.util;

import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;

/**
 * 刷新布局的视图工具
 */
public class SmartUtil {

    public static int dp2px(float dp) {
        // Uses the system display density and adds 0.5 before the int cast to round. At density
        // 2.75, 15dp gives 41.25 + 0.5, which becomes 41.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 能滚动的内容视图：列表、ScrollView、嵌套滚动的子视图等
     */
    public static boolean isContentView(View view) {
        // Counts nested-scrolling parents and WebView as content, as well as lists and scroll
        // views.
        return view instanceof AbsListView
                || view instanceof ScrollView
                || view instanceof ScrollingView
                || view instanceof NestedScrollingChild
                || view instanceof NestedScrollingParent
                || view instanceof android.webkit.WebView;
    }

    public static void scrollListBy(AbsListView listView, int y) {
        listView.scrollListBy(y);
    }

    /**
     * 按父视图坐标 (x, y) 是否落在 child 内；outLocalPoint 得到 child 相对父视图的偏移
     */
    public static boolean isTransformedTouchPointInView(ViewGroup group, View child, float x, float y, PointF outLocalPoint) {
        // INVISIBLE and GONE children never count as hit.
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }
        final float[] point = new float[2];
        point[0] = x;
        point[1] = y;
        // Converts parent coordinates to the child's frame by adding the parent's scroll and
        // subtracting the child's position. For example, x 150, scrollX 0 and left 100 give 50.
        point[0] += group.getScrollX() - child.getLeft();
        point[1] += group.getScrollY() - child.getTop();
        Matrix matrix = child.getMatrix();
        // Undoes the child's rotation, scale or translation by mapping the point through the
        // inverse matrix. This step is skipped when there is no transform.
        if (!matrix.isIdentity()) {
            Matrix inverse = new Matrix();
            matrix.invert(inverse);
            inverse.mapPoints(point);
        }
        // The bounds are half-open, so a point exactly at the width or height lies outside.
        final boolean isInView = point[0] >= 0 && point[1] >= 0
                && point[0] < child.getWidth() && point[1] < child.getHeight();
        if (isInView && outLocalPoint != null) {
            // Stores the local point minus the parent point, which is -100 in the example above.
            // It is written only on a hit and only when outLocalPoint is non-null.
            outLocalPoint.set(point[0] - x, point[1] - y);
        }
        return isInView;
    }

    /**
     * 测量视图高度，未给出确定高度时按内容测量
     */
    public static int measureViewHeight(View view) {
        ViewGroup.LayoutParams p = view.getLayoutParams();
        // A view with no layout params is measured as MATCH_PARENT wide and WRAP_CONTENT tall.
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A parent spec of 0 is UNSPECIFIED, so only a fixed layout width becomes EXACTLY.
        // MATCH_PARENT and WRAP_CONTENT widths are measured without a limit.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int childHeightSpec;
        // Only a positive fixed height is measured exactly. A height of 0, MATCH_PARENT or
        // WRAP_CONTENT lets the content decide.
        if (p.height > 0) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(p.height, View.MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        view.measure(childWidthSpec, childHeightSpec);
        return view.getMeasuredHeight();
    }
}
