/*
 * A plain holder with getters and setters only. Both switches are false until set, and
 * getConfigName returns CONFIG_NAME for every instance.
 */
package com.lib.funsdk.support.config;

/**
 * The device's "Camera.Param" config: picture flip and mirror.
 */
public class CameraParam {
    public static final String CONFIG_NAME = "Camera.Param";
    private boolean pictureFlip;
    private boolean pictureMirror;

    public String getConfigName() {
        return CONFIG_NAME;
    }

    public boolean getPictureFlip() {
        return pictureFlip;
    }

    public void setPictureFlip(boolean pictureFlip) {
        this.pictureFlip = pictureFlip;
    }

    public boolean getPictureMirror() {
        return pictureMirror;
    }

    public void setPictureMirror(boolean pictureMirror) {
        this.pictureMirror = pictureMirror;
    }
}
