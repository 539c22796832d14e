/*
 * Holds the settings of one media stream: source and channel, device id, mode and quality, display
 * options such as aspect ratio, zoom and mirroring, and flags for audio and the enabled state.
 * Each value goes through a plain accessor with no checks. SnapshotPlayerView reads source,
 * channel, mode and type, and overwrites type with the play handle.
 */
package com.player.params;

public class StreamParams<T> {
    /**
     * SnapshotPlayerView starts real play when this is zero and otherwise treats it as the handle
     * to pause.
     */
    private int type = 0;
    private int channel = 0;
    private int mode = 0;
    private int quality = 0;

    private String deviceId;

    /**
     * Defaults to -1, which lies outside any non-negative index.
     */
    private int index = -1;
    private String source;
    private String channelTag;

    /**
     * Defaults to a width-to-height ratio of 4:3, about 1.333.
     */
    private float aspectRatio = 4f / 3;

    private float zoomX;
    private float zoomY;

    private boolean audioEnabled = false;
    private boolean mirrored = false;
    /**
     * A new stream is enabled, with audio and mirroring off, until a setter changes them.
     */
    private boolean enabled = true;


    public StreamParams() {
    }

    public StreamParams(String source) {
        this.source = source;

    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getType() {
        return type;
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }


    public void setType(int type) {
        this.type = type;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public void setAudioEnabled(boolean audioEnabled) {
        this.audioEnabled = audioEnabled;
    }

    public String getSource() {
        return source;
    }

    public int getChannel() {
        return channel;
    }

    public boolean getMirrored() {
        return mirrored;
    }

    public int getIndex() {
        return index;
    }

    public void setZoomY(float zoomY) {
        this.zoomY = zoomY;
    }

    public void setZoomX(float zoomX) {
        this.zoomX = zoomX;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
    }

    public int getMode() {
        return mode;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public String getChannelTag() {
        return channelTag;
    }

    public void setChannelTag(String channelTag) {
        this.channelTag = channelTag;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
