/*
 * A handler with state code 1 that waits for LinphoneService to report ready before moving on.
 * startCall starts the service if it is not running, then checkReady polls on the main looper
 * every 30 ms. Once the service is ready it calls the inherited dispatch; after 200 failed polls
 * it sends event 4 instead.
 */
package com.torsano.visitor.ui.component.talk;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.talleno.talkback.LinphoneService;

/**
 * 初始化状态：启动对讲服务并等待其就绪，就绪后进入呼叫状态；约 6 秒仍未就绪则通知界面启动失败
 */
public class InitingState extends CallStateHandler {
    private static final int CHECK_INTERVAL = 30;
    private static final int MAX_CHECKS = 200;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int checks = 0;

    public InitingState(TalkbackActivity holder, CallListener listener) {
        super(holder, listener);
        state = 1;
    }

    @Override
    public void startCall() {
        if (LinphoneService.isReady()) {
            dispatch();
            return;
        }
        TalkbackActivity activity = get();
        // If the activity is gone, nothing is started or scheduled.
        if (activity == null) {
            return;
        }
        if (!LinphoneService.isRunning()) {
            activity.startService(new Intent(Intent.ACTION_MAIN).setClass(activity, LinphoneService.class));
        }
        handler.postDelayed(checkReady, CHECK_INTERVAL);
    }

    private final Runnable checkReady = new Runnable() {
        @Override
        public void run() {
            // Polling stops silently once the activity is gone, so no further posts or events
            // follow.
            if (get() == null) {
                return;
            }
            if (LinphoneService.isReady()) {
                dispatch();
            } else if (++checks < MAX_CHECKS) {
                handler.postDelayed(this, CHECK_INTERVAL);
            } else if (listener != null) {
                listener.onCallEvent(4, state, null);
            }
        }
    };

    @Override
    public CallStateHandler createNextHandler() {
        // The next handler gets the current activity from get() and the same listener.
        return new TalkCallingState(get(), listener);
    }

}
