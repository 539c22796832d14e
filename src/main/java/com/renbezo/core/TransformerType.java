/*
 * Names the two transformer styles: 3D, and alpha with scale.
 */
package com.renbezo.core;

public enum TransformerType {
    TRANSFORMER_3D,
    TRANSFORMER_ALPHA_SCALE
}
