/*
 * Monitor contract: a presenter that sets up the main and secondary video players, scales the
 * picture, pauses, starts, stops and destroys monitoring, and captures a frame; a view that
 * receives the play state and scale results.
 */
package com.xm.activity.device.monitor.contract;

import android.app.Activity;
import android.view.ViewGroup;

public interface XMMonitorContract {
    interface IXMMonitorView {
        void onPlayState(int playState);

        void onVideoScaleResult(float scale);

        Activity getActivity();
    }

    interface IXMMonitorPresenter {
        void initMonitorPlayer(ViewGroup mainLayout, ViewGroup secondaryLayout);

        void setScale(float scale);

        void pauseMonitor();

        void startMonitor();

        void stopMonitor();

        void capture();

        void destroyMonitor();
    }
}
