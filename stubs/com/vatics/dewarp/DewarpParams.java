// Stand-in for the Vatics fish-eye dewarp native GL library (not served): the dewarp parameters of a fish-eye image.
package com.vatics.dewarp;

public class DewarpParams {
    public final int width;
    public final int height;
    public final int centerX;
    public final int centerY;
    public final int radius;

    public DewarpParams(int width, int height, int centerX, int centerY, int radius) {
        this.width = width;
        this.height = height;
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
    }
}
