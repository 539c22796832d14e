/*
 * Converts between screen offsets and angles measured clockwise from straight up, and hit-tests a
 * rotation knob. getAngle and getSameAngleDifferRadius undo each other: a point built from an
 * angle and radius around a center gives that angle back when its offset from the same center is
 * passed to getAngle.
 */
package com.xm.ui.widget.drawgeometry.utils;

import com.xm.ui.widget.drawgeometry.model.GeometryPoints;

/**
 * 几何计算。角度以度计，从正上方起顺时针增加（屏幕坐标，y 向下），范围 [0, 360)。
 */
public class GeometryUtils {
    /** 触点离旋钮中心在此距离内算按中旋钮 */
    private static final float ROTATE_TOUCH_RADIUS = 100f;

    /** 向量 (dx, dy) 的角度：正上方 0，正右方 90。 */
    public static double getAngle(float dx, float dy) {
        // The atan2 arguments are swapped and dy is negated so that up (negative dy) reads 0 and
        // right reads 90; for example (0, -5) gives 0 and (5, 0) gives 90.
        double angle = Math.toDegrees(Math.atan2(dx, -dy));
        // atan2 returns -180 to 180, so negative results are shifted up; for example (-5, 0) gives
        // -90, which becomes 270.
        return angle < 0 ? angle + 360 : angle;
    }

    /** 以 center 为圆心、radius 为半径、角度为 angle 的点。 */
    public static GeometryPoints getSameAngleDifferRadius(float angle, float radius, GeometryPoints center) {
        double rad = Math.toRadians(angle);
        return new GeometryPoints((float) (center.x + radius * Math.sin(rad)),
                (float) (center.y - radius * Math.cos(rad)));
    }

    /** 触点是否落在旋钮上 */
    public static boolean isRotate(GeometryPoints touch, GeometryPoints knob) {
        // A null knob counts as a miss rather than throwing.
        return knob != null && distance(touch, knob) <= ROTATE_TOUCH_RADIUS;
    }

    public static float distance(GeometryPoints a, GeometryPoints b) {
        float dx = a.x - b.x;
        float dy = a.y - b.y;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
