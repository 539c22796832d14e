/*
 * Static pixel sizes: screenWidth and screenHeight stay 0 until assigned, and thumbnails are fixed
 * at 200×200.
 */
package me.nereo.multi_image_selector.utils;

/**
 * 照片墙的屏幕尺寸和缩略图尺寸(像素).
 */
public class DisplayConfig {
    public static int screenWidth;
    public static int screenHeight;
    public static final int WIDTH = 200;
    public static final int HEIGHT = 200;
}
