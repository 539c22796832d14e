/*
 * Holds the talk state of one device, identified by its serial number, and reports each change to
 * a listener. All five public actions go through setState, which ignores a repeat of the current
 * state and refuses any change once the state is released.
 */
package com.torsano.oeshop.component.wellavo;

/**
 * 猫眼/门铃对讲控制：按序列号管理一台设备的对讲状态，并把状态变化告诉监听者。
 * The audio itself goes through the device SDK's talk channel.
 */
public class CatEyeController {

    public static final int STATE_IDLE = 0;
    public static final int STATE_TALKING = 1;
    public static final int STATE_STOPPED = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_RELEASED = 4;

    /** Error passed to onError when the controller is used after release. */
    public static final int ERROR_RELEASED = -1;

    /**
     * 对讲回调。The screens implement the form they use; the others stay empty.
     */
    public interface TalkListener {
        /**
         * Each callback has an empty default, so a listener overrides only the ones it needs.
         */
        default void onStatus(int state) {
        }

        default void onStatus(int result, int state) {
        }

        default void onStateChanged(int state) {
        }

        default void onProgress(int progress, int errId) {
        }

        default void onError(int errId) {
        }
    }

    private final String devSn;
    private final TalkListener listener;
    private int state = STATE_IDLE;

    public CatEyeController(String devSn, TalkListener listener) {
        this.devSn = devSn;
        this.listener = listener;
    }

    public String getDevSn() {
        return devSn;
    }

    public int getState() {
        return state;
    }

    public boolean isTalking() {
        return state == STATE_TALKING;
    }

    public void startTalk() {
        setState(STATE_TALKING);
    }

    public void stopTalk() {
        // Ending a talk goes back to idle, not to the stopped state that stop sets.
        setState(STATE_IDLE);
    }

    public void stop() {
        setState(STATE_STOPPED);
    }

    public void pause() {
        setState(STATE_PAUSED);
    }

    public void release() {
        setState(STATE_RELEASED);
    }

    private void setState(int newState) {
        // After release every call, another release included, only reports ERROR_RELEASED.
        if (state == STATE_RELEASED) {
            if (listener != null) {
                listener.onError(ERROR_RELEASED);
            }
            return;
        }
        if (state == newState) {
            return;
        }
        state = newState;
        if (listener != null) {
            // Each change fires three callbacks in this order, with 0 as the first value of the
            // two-argument onStatus; e.g. startTalk from idle gives onStateChanged(1),
            // onStatus(1), onStatus(0, 1).
            listener.onStateChanged(newState);
            listener.onStatus(newState);
            listener.onStatus(0, newState);
        }
    }
}
