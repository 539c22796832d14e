package com.lib.sdk.struct;

/**
 * The frame data of a two-lens camera: which lens is the main one.
 */
public class MultiLensParam extends SDK_FishEyeFrame {
    public int st_1_sensorMain;
}
