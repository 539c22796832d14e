/*
 * Button that runs a 60-second countdown in one-second ticks, letting a listener supply the label
 * for each tick and be told when it ends. start creates the timer on first use and starts it. stop
 * cancels the timer and drops it, so the next start builds a fresh one.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

public class GetVerifyCodeView extends Button {

    private OnGetCodeCountDownListener countDownListener;
    private CodeCountDownTimer countDownTimer;

    public GetVerifyCodeView(Context context) {
        super(context);
    }

    public GetVerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GetVerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnGetCodeCountDownListener {
        String onTick(long secondsUntilFinished);

        void onFinish();
    }

    public void setOnGetCodeCountDownListener(OnGetCodeCountDownListener listener) {
        this.countDownListener = listener;
    }

    public void start() {
        if (null == countDownTimer) {
            countDownTimer = new CodeCountDownTimer(60 * 1000, 1000);
        }

        countDownTimer.start();
    }

    public void stop() {
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Seconds are truncated, so 45,900 ms left is passed as 45. The text and disabling only
         * happen when a listener is set.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            if (null != countDownListener) {
                setText(countDownListener.onTick(millisUntilFinished / 1000));
                setEnabled(false);
            }
        }

        /**
         * The timer is cleared through stop before the listener is notified, so a start call made
         * from inside onFinish creates a new timer.
         */
        @Override
        public void onFinish() {
            stop();
            if (null != countDownListener) {
                countDownListener.onFinish();
            }
        }
    }

}
