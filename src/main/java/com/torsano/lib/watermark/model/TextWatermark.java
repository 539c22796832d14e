/*
 * Holds one watermark's text and drawing settings, with chainable setters for use with
 * WatermarkProcessor.apply.
 */
package com.torsano.lib.watermark.model;

import android.graphics.Color;

/**
 * 文字水印: 位置按图片宽高的比例(0~1)给出.
 */
public class TextWatermark {
    private final String text;
    /**
     * x and y are fractions of the image width and height; the default 0, 0 puts the text at the
     * top-left corner.
     */
    private float x;
    private float y;
    /**
     * 0 to 255, applied after textColor so it overrides the color's own alpha.
     */
    private int alpha = 255;
    /**
     * In pixels, as passed to Paint.setTextSize.
     */
    private float textSize = 20;
    private int textColor = Color.WHITE;

    public TextWatermark(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public float getX() {
        return x;
    }

    public TextWatermark setX(float x) {
        this.x = x;
        return this;
    }

    public float getY() {
        return y;
    }

    public TextWatermark setY(float y) {
        this.y = y;
        return this;
    }

    public int getAlpha() {
        return alpha;
    }

    public TextWatermark setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public float getTextSize() {
        return textSize;
    }

    public TextWatermark setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public int getTextColor() {
        return textColor;
    }

    public TextWatermark setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }
}
