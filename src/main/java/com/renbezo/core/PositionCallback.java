/*
 * Receives a transform step with its position, screen range and scale.
 */
package com.renbezo.core;

public interface PositionCallback {
    void onTransform(float position, float screenRange, float scale);
}
