/*
 * Holds one face detection result: head yaw, pitch and roll angles, eye distance, score, bounding
 * box, contour and facial-feature key points, and a feature vector. All of these are public fields
 * with no setters. toString prints every field and expands the three arrays with Arrays.toString,
 * which prints "null" for an array that is null.
 */
package com.xm.linke.face;

import android.graphics.Point;
import android.graphics.RectF;

import java.util.Arrays;

/**
 * 人脸特征值
 */
public class FaceFeature {
    /**
     * 检测结果
     */
    public int   detectResult;
    /**
     * 人脸能够查询到关键点个数
     */
    public int   pointCount;
    /**
     * 人脸左右转头角度
     */
    public int   yaw;
    /**
     * 人脸上下转头角度
     */
    public int   pitch;
    /**
     * 人脸左右倾斜角度
     */
    public int   roll;
    /**
     * 双眼间距离
     */
    public int   eyeDist;
    /**
     * 序列号
     */
    public int   id;
    /**
     * 特征值
     */
    public float score;
    /**
     * 人脸框位置(矩形框)
     */
    public RectF faceRect;
    /**
     * 人脸边框关键点
     */
    public Point[] pointArray;
    /**
     * 人脸五官关键点
     */
    public Point[] pointOrganArray;
    /**
     * 人脸特征ID
     */
    public float[] featureId;

    @Override
    public String toString() {
        // Each Point is printed through its own toString, so key points appear as their x and y
        // coordinates.
        return "FaceFeature{" +
                "detectResult=" + detectResult +
                ", pointCount=" + pointCount +
                ", yaw=" + yaw +
                ", pitch=" + pitch +
                ", roll=" + roll +
                ", eyeDist=" + eyeDist +
                ", id=" + id +
                ", score=" + score +
                ", faceRect=" + faceRect +
                ", pointArray=" + Arrays.toString(pointArray) +
                ", pointOrganArray=" + Arrays.toString(pointOrganArray) +
                ", featureId=" + Arrays.toString(featureId) +
                '}';
    }
}
