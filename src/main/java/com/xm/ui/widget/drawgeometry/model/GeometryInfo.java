/*
 * Holds the vertices of one editable shape and the state of the touch edit in progress.
 * createGeometry resets everything and builds the vertices. A press goes through
 * pointIsIntersection to select a vertex and restart scaling, and through pointInside and isRotate
 * to hit-test the body and the rotate handle. changeGeometry, moveAllPoints, setScale or
 * rotateCenterOfGeometry then edit the points in place, and getPath and getLineDirectionPath turn
 * the current points into Paths for drawing.
 */
package com.xm.ui.widget.drawgeometry.model;

import android.graphics.Path;

import com.xm.ui.widget.drawgeometry.utils.GeometryUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个可编辑图形的顶点与状态。类型 0 无图形，2 为线，3~8 为对应边数的多边形，9 为逐点添加的自定义多边形。
 * 角度约定同 GeometryUtils：正上方 0，顺时针增加。
 */
public class GeometryInfo {
    /** 顶点的触摸半径 */
    private static final float POINT_TOUCH_RADIUS = 30f;
    /** 线的触摸宽度（到线段的距离） */
    private static final float LINE_TOUCH_DISTANCE = 20f;
    /** 方向箭头长度 */
    private static final float ARROW_LENGTH = 60f;

    private int geometryType;
    private final List<GeometryPoints> points = new ArrayList<>();
    private boolean closed;
    /**
     * 0 means no arrow; 1 and 2 pick a side in getLineDirectionPath.
     */
    private int lineDirection;
    /**
     * -1 when no vertex is selected; changeGeometry(point) does nothing in that case.
     */
    private int selectedIndex = -1;
    /**
     * The last angle of the rotate handle; rotateCenterOfGeometry rotates by the change from this
     * value.
     */
    private float rotateAngle;
    /**
     * The scale reached so far in the current pinch; setScale divides by it to get an incremental
     * factor.
     */
    private float lastScale = 1f;
    /**
     * The view size gives the centre of an empty shape; the icon size sets the handle's offset and
     * hit radius.
     */
    private int viewWidth;
    private int viewHeight;
    private int iconWidth;
    private int iconHeight;

    public static double getAngle(float dx, float dy) {
        return GeometryUtils.getAngle(dx, dy);
    }

    public static GeometryPoints getSameAngleDifferRadius(float angle, float radius, GeometryPoints center) {
        return GeometryUtils.getSameAngleDifferRadius(angle, radius, center);
    }

    public int getGeometryType() {
        return geometryType;
    }

    public void setGeometryType(int geometryType) {
        this.geometryType = geometryType;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public int getLineDirection() {
        return lineDirection;
    }

    /** 仅线支持方向；方向有变化时返回 true */
    public boolean setLineDirection(int direction) {
        if (geometryType != 2 || lineDirection == direction) {
            return false;
        }
        lineDirection = direction;
        return true;
    }

    public int getPointsCount() {
        return points.size();
    }

    /** 下标越界时返回 null */
    public GeometryPoints getPoints(int index) {
        if (index < 0 || index >= points.size()) {
            return null;
        }
        return points.get(index);
    }

    public List<GeometryPoints> getAllPoint() {
        // A new list, but holding the same point objects, so editing an element moves the shape.
        return new ArrayList<>(points);
    }

    public GeometryPoints[] getAllPoints() {
        return points.toArray(new GeometryPoints[0]);
    }

    /**
     * 按类型建图形：给了顶点就用给的顶点（视为闭合），否则在视图中心建默认图形；类型 9 从空开始逐点添加。
     */
    public void createGeometry(GeometryPoints[] initPoints, int width, int height, int iconW, int iconH) {
        viewWidth = width;
        viewHeight = height;
        iconWidth = iconW;
        iconHeight = iconH;
        // All edit state is cleared before building, so a rebuilt shape starts unselected,
        // unrotated and at scale 1.
        points.clear();
        selectedIndex = -1;
        rotateAngle = 0;
        lastScale = 1f;
        lineDirection = 0;
        if (initPoints != null) {
            for (GeometryPoints p : initPoints) {
                // Each given point is cloned, so the caller's array is not changed by later edits;
                // given points count as closed even for type 9.
                points.add(p.clone());
            }
            closed = true;
            return;
        }
        GeometryPoints center = new GeometryPoints(width / 2f, height / 2f);
        // For example, an 800x400 view gives centre (400, 200) and radius 100, so the default line
        // runs from (300, 200) to (500, 200).
        float radius = Math.min(width, height) / 4f;
        if (geometryType == 2) {
            points.add(new GeometryPoints(center.x - radius, center.y));
            points.add(new GeometryPoints(center.x + radius, center.y));
            closed = true;
        } else if (geometryType >= 3 && geometryType <= 8) {
            float step = 360f / geometryType;
            // Even counts start half a step round, so a side rather than a vertex faces up: type 4
            // puts vertices at 45, 135, 225 and 315 degrees, an upright square, while type 3
            // starts with a vertex straight up.
            float start = geometryType % 2 == 0 ? step / 2 : 0;
            for (int i = 0; i < geometryType; i++) {
                points.add(GeometryUtils.getSameAngleDifferRadius(start + step * i, radius, center));
            }
            closed = true;
        } else {
            // Type 9 and any other type start empty and open, ready for addCustomPoints.
            closed = false;
        }
    }

    public Path getPath() {
        if (points.size() < 2) {
            return null;
        }
        Path path = new Path();
        path.moveTo(points.get(0).x, points.get(0).y);
        for (int i = 1; i < points.size(); i++) {
            path.lineTo(points.get(i).x, points.get(i).y);
        }
        // A two-point line is never closed, even when closed is true.
        if (closed && points.size() >= 3) {
            path.close();
        }
        return path;
    }

    /** 线的方向箭头：从线的中点垂直伸出，方向 1 朝上半边，方向 2 朝下半边。 */
    public Path getLineDirectionPath() {
        if (geometryType != 2 || points.size() < 2 || lineDirection == 0) {
            return null;
        }
        GeometryPoints p0 = points.get(0);
        GeometryPoints p1 = points.get(1);
        GeometryPoints mid = new GeometryPoints((p0.x + p1.x) / 2, (p0.y + p1.y) / 2);
        // The line's angle plus 90 gives a perpendicular; for example, a line drawn left to right
        // has angle 90, so perp is 180, pointing down.
        float perp = ((float) getAngle(p1.x - p0.x, p1.y - p0.y) + 90) % 360;
        // Angles 0 to 90 and 270 to 360 count as pointing up the screen. When this disagrees with
        // the requested side, the perpendicular is flipped, so in that example direction 1 turns
        // 180 into 0.
        boolean up = (perp >= 0 && perp <= 90) || (perp > 270 && perp <= 360);
        if ((lineDirection == 1) != up) {
            perp = (perp + 180) % 360;
        }
        GeometryPoints tip = GeometryUtils.getSameAngleDifferRadius(perp, ARROW_LENGTH, mid);
        // The head arms leave the tip at 30 degrees either side of the way back to the midpoint,
        // each a third of the shaft length.
        GeometryPoints left = GeometryUtils.getSameAngleDifferRadius((perp + 150) % 360, ARROW_LENGTH / 3, tip);
        GeometryPoints right = GeometryUtils.getSameAngleDifferRadius((perp + 210) % 360, ARROW_LENGTH / 3, tip);
        Path path = new Path();
        path.moveTo(mid.x, mid.y);
        path.lineTo(tip.x, tip.y);
        path.moveTo(left.x, left.y);
        path.lineTo(tip.x, tip.y);
        path.lineTo(right.x, right.y);
        return path;
    }

    /** 闭合且至少两个顶点的图形可旋转 */
    public boolean isSupportRotate() {
        return closed && points.size() >= 2;
    }

    /** 旋转图标的位置：在图形中心外、随图形转动 */
    public GeometryPoints getOperationPoints() {
        GeometryPoints center = getCenter();
        // The handle sits past the farthest vertex by the larger icon side; for example, vertices
        // at radius 100 and a 40x30 icon put it 140 from the centre, at rotateAngle.
        return GeometryUtils.getSameAngleDifferRadius(rotateAngle,
                getMaxRadius(center) + Math.max(iconWidth, iconHeight), center);
    }

    public boolean isRotate(GeometryPoints touch) {
        if (!isSupportRotate()) {
            return false;
        }
        return GeometryUtils.distance(touch, getOperationPoints()) <= Math.max(iconWidth, iconHeight);
    }

    /** 触点是否落在某个顶点上，落在则选中它；每次按下都会调用，也作为缩放的起点 */
    public boolean pointIsIntersection(GeometryPoints touch) {
        // Reset even when nothing is hit, so every new press starts a fresh scale and drops any
        // old selection.
        lastScale = 1f;
        selectedIndex = -1;
        if (touch == null) {
            return false;
        }
        for (int i = 0; i < points.size(); i++) {
            // When vertices overlap, the lowest-index vertex within 30 wins.
            if (GeometryUtils.distance(touch, points.get(i)) <= POINT_TOUCH_RADIUS) {
                selectedIndex = i;
                return true;
            }
        }
        return false;
    }

    public boolean isSelectedFirstItem() {
        return selectedIndex == 0;
    }

    public boolean pointInside(GeometryPoints touch) {
        if (geometryType == 2 && points.size() >= 2) {
            // A line has no inside; a touch within 20 px of its segment counts as a hit.
            return distanceToSegment(touch, points.get(0), points.get(1)) <= LINE_TOUCH_DISTANCE;
        }
        // Open or degenerate shapes, such as a custom polygon still being drawn, have no inside.
        if (!closed || points.size() < 3) {
            return false;
        }
        boolean inside = false;
        for (int i = 0, j = points.size() - 1; i < points.size(); j = i++) {
            GeometryPoints a = points.get(i);
            GeometryPoints b = points.get(j);
            // Even-odd ray cast to the right: each edge that straddles the touch's y and is
            // crossed right of the touch flips the result, and the straddle test ensures b.y
            // differs from a.y before dividing. For example, with the square (0,0), (10,0),
            // (10,10), (0,10) and touch (5,5), only the edge at x 10 is crossed, so the touch is
            // inside.
            if ((a.y > touch.y) != (b.y > touch.y)
                    && touch.x < (b.x - a.x) * (touch.y - a.y) / (b.y - a.y) + a.x) {
                inside = !inside;
            }
        }
        return inside;
    }

    public void addCustomPoints(GeometryPoints point) {
        points.add(point.clone());
    }

    /** 撤销自定义多边形的上一步：已闭合则先打开，否则去掉最后一个顶点 */
    public boolean retreatPoints() {
        if (geometryType != 9 || points.isEmpty()) {
            return false;
        }
        // For example, with a closed four-point custom shape, the first call only reopens it and
        // the second removes the fourth vertex.
        if (closed) {
            closed = false;
        } else {
            points.remove(points.size() - 1);
        }
        return true;
    }

    /** 把选中的顶点移到 point */
    public void changeGeometry(GeometryPoints point) {
        changeGeometry(selectedIndex, point);
    }

    public void changeGeometry(int index, GeometryPoints point) {
        if (index < 0 || index >= points.size() || point == null) {
            return;
        }
        // Cloned, so the caller's point can be reused without moving the vertex.
        points.set(index, point.clone());
    }

    public void moveAllPoints(float dx, float dy) {
        for (GeometryPoints p : points) {
            // Moves the point objects in place, so lists already taken from getAllPoint see the
            // move.
            p.x += dx;
            p.y += dy;
        }
    }

    /** scale 是相对本次双指按下时的比例 */
    public boolean setScale(float scale) {
        if (points.size() < 2 || scale <= 0) {
            return false;
        }
        // Scale is cumulative per pinch: 1.2 then 1.5 apply factors 1.2 and 1.25, giving 1.5
        // overall. This relies on pointIsIntersection resetting lastScale at each press.
        float factor = scale / lastScale;
        lastScale = scale;
        GeometryPoints center = getCenter();
        for (GeometryPoints p : points) {
            p.x = center.x + (p.x - center.x) * factor;
            p.y = center.y + (p.y - center.y) * factor;
        }
        return true;
    }

    /** 绕 center 顺时针旋转 degrees 度 */
    public void rotateCenterOfPoints(GeometryPoints center, float degrees) {
        double rad = Math.toRadians(degrees);
        float cos = (float) Math.cos(rad);
        float sin = (float) Math.sin(rad);
        for (GeometryPoints p : points) {
            float dx = p.x - center.x;
            float dy = p.y - center.y;
            // Standard rotation. With y growing downwards, a positive angle turns clockwise on
            // screen; for example, (10, 0) rotated by 90 goes to (0, 10), straight below the
            // centre.
            p.x = center.x + dx * cos - dy * sin;
            p.y = center.y + dx * sin + dy * cos;
        }
    }

    /** 拖动旋转图标：图形绕自身中心转到手指所在角度 */
    public void rotateCenterOfGeometry(GeometryPoints finger) {
        GeometryPoints center = getCenter();
        float angle = (float) getAngle(finger.x - center.x, finger.y - center.y);
        // Rotates only by the change since the last call: with the handle at 0, a finger at 30
        // rotates the shape by 30, and a finger then at 45 rotates it by 15 more.
        rotateCenterOfPoints(center, angle - rotateAngle);
        rotateAngle = angle;
    }

    private GeometryPoints getCenter() {
        if (points.isEmpty()) {
            return new GeometryPoints(viewWidth / 2f, viewHeight / 2f);
        }
        // A plain average of the vertices, not the area centroid; for the regular default polygons
        // the two coincide.
        float x = 0, y = 0;
        for (GeometryPoints p : points) {
            x += p.x;
            y += p.y;
        }
        return new GeometryPoints(x / points.size(), y / points.size());
    }

    private float getMaxRadius(GeometryPoints center) {
        // 0 when there are no points, so the handle then sits one icon size from the centre.
        float max = 0;
        for (GeometryPoints p : points) {
            max = Math.max(max, GeometryUtils.distance(p, center));
        }
        return max;
    }

    private static float distanceToSegment(GeometryPoints p, GeometryPoints a, GeometryPoints b) {
        float dx = b.x - a.x;
        float dy = b.y - a.y;
        float len2 = dx * dx + dy * dy;
        // The projection of p onto ab as a fraction of the segment's length, clamped to the
        // segment; a zero-length segment measures to a. For example, with a (0,0), b (10,0) and p
        // (15,5), t is 1.5 and clamps to 1, the nearest point is (10,0), and the distance is about
        // 7.07.
        float t = len2 == 0 ? 0 : ((p.x - a.x) * dx + (p.y - a.y) * dy) / len2;
        t = Math.max(0, Math.min(1, t));
        return GeometryUtils.distance(p, new GeometryPoints(a.x + t * dx, a.y + t * dy));
    }
}
