/*
 * Takes progress reported from a download thread and replays it on the main thread through a
 * Handler bound to the main looper. Subclasses update the UI in onUIProgress and may override the
 * start and finish hooks.
 */
package com.torsano.oeshop.common.updateapp.listener.impl;

import android.os.Handler;
import android.os.Looper;

/**
 * 下载进度监听：进度在下载线程上报，回调切到主线程。第一次上报时先回调 onUIStart，
 * 完成时再回调 onUIFinish
 */
public abstract class UIProgressListener {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Read and written only inside runnables posted to the main looper, so only the first posted
     * update triggers onUIStart.
     */
    private boolean started = false;

    /**
     * 在下载线程调用
     */
    public void onProgress(final long bytesRead, final long contentLength, final boolean done) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    started = true;
                    onUIStart(bytesRead, contentLength, done);
                }
                onUIProgress(bytesRead, contentLength, done);
                // For the final update, onUIFinish runs after onUIProgress has already been called
                // with the same values.
                if (done) {
                    onUIFinish(bytesRead, contentLength, done);
                }
            }
        });
    }

    public abstract void onUIProgress(long bytesRead, long contentLength, boolean done);

    public void onUIStart(long bytesRead, long contentLength, boolean done) {
    }

    public void onUIFinish(long bytesRead, long contentLength, boolean done) {
    }
}
