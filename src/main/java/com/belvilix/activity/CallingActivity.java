/*
 * Shows an incoming call screen for the device id passed in the intent, ringing and vibrating from
 * creation until the activity is destroyed. onCreate records the call time, starts an 18 second
 * timeout, wakes the screen if it is off, and then starts the ringtone. Answering opens
 * DoorbellControlActivity with the same device id. Declining or timing out calls reject on the
 * shared P2PHandler. Each of these paths ends in finish, and onDestroy stops the sound and
 * vibration and releases the wake lock.
 */
package com.belvilix.activity;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.os.Vibrator;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.belvilix.p2p.CallState;
import com.p2p.core.P2PHandler;

import example.com.smarthome.R;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class CallingActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set in startTimeout and set back to null once it fires or a button cancels it, which the
     * null checks in onClick rely on.
     */
    CountDownTimer timeoutTimer;

    /**
     * Held only when the screen was off at creation; released and nulled in onDestroy.
     */
    PowerManager.WakeLock wakeLock;

    String deviceId;

    public MediaPlayer ringPlayer;

    Vibrator vibrator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calling);

        findViewById(R.id.ll_answer).setOnClickListener(this);
        findViewById(R.id.ll_shutdown).setOnClickListener(this);
        findViewById(R.id.tv_hlep).setOnClickListener(this);

        if (getIntent() != null) {
            deviceId = getIntent().getStringExtra("deviceId");
        }
        // Stores the arrival time of this call in a shared static field.
        CallState.lastCallTime = System.currentTimeMillis();
        startTimeout();
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        if (!powerManager.isScreenOn()) {
            acquireWakeLock();
        }
        startRinging();
    }

    /**
     * 开始响铃和震动
     */
    public void startRinging() {
        if (vibrator == null) {
            vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        }
        if (ringPlayer == null) {
            ringPlayer = new MediaPlayer();
            // Each finished play schedules the next one 1200 ms later on a Timer thread, giving a
            // ring followed by a pause; playRingtone turns looping off, so this listener fires
            // after every play.
            ringPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            playRingtone();
                        }
                    }, 1200);
                }
            });
        }
        playRingtone();
        long[] pattern = {0, 1000, 1000};
        // Repeating from index 1 skips the initial zero delay, giving vibrate 1000 ms, pause 1000
        // ms, over and over until stopRinging cancels it.
        vibrator.vibrate(pattern, 1);
    }

    /**
     * 播放铃声
     */
    synchronized void playRingtone() {
        // Synchronized with stopRinging because the Timer thread calls this method; the null check
        // makes a pending replay do nothing once stopRinging has released the player.
        if (ringPlayer != null) {
            // Reset returns a player that has finished back to idle so a new data source can be
            // set on it.
            ringPlayer.reset();
            AssetFileDescriptor opener = getResources().openRawResourceFd(R.raw.bell_alarm);
            try {
                ringPlayer.setAudioStreamType(AudioManager.STREAM_RING);
                ringPlayer.setDataSource(opener.getFileDescriptor(), opener.getStartOffset(), opener.getLength());
                ringPlayer.setLooping(false);

                ringPlayer.prepare();
                ringPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    private void acquireWakeLock() {
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // FULL_WAKE_LOCK combined with ACQUIRE_CAUSES_WAKEUP turns the screen on rather than only
        // keeping it on.
        wakeLock = powerManager.newWakeLock(
                PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP,
                "==KeepScreenOn=="
        );
        wakeLock.acquire();
    }

    private void releaseWakeLock() {
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_answer) {
            // Answering cancels the timeout first so it cannot reject the call after the control
            // screen opens.
            if (timeoutTimer != null) {
                timeoutTimer.cancel();
                timeoutTimer = null;
            }
            Intent intent = new Intent(CallingActivity.this, DoorbellControlActivity.class);
            intent.putExtra("deviceId", deviceId);
            startActivity(intent);
            finish();

        } else if (v.getId() == R.id.ll_shutdown) {
            // Declining rejects through the shared P2PHandler, then cancels the timeout so it
            // cannot reject a second time.
            P2PHandler.getInstance().reject();
            if (timeoutTimer != null) {
                timeoutTimer.cancel();
                timeoutTimer = null;
            }
            finish();
        } else if (v.getId() == R.id.tv_hlep) {
            Intent intent = new Intent();
            intent.setClass(this, HelpActivity.class);
            startActivity(intent);
        }
    }

    public void startTimeout() {
        // Fires once after 18000 ms; the 1000 ms tick does nothing.
        timeoutTimer = new CountDownTimer(18000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                P2PHandler.getInstance().reject();
                finish();
                timeoutTimer = null;
            }
        };
        timeoutTimer.start();
    }

    synchronized void stopRinging() {
        if (vibrator != null) {
            vibrator.cancel();
        }
        if (ringPlayer != null) {
            // Release frees the player, and nulling it makes later playRingtone and stopRinging
            // calls skip it.
            ringPlayer.stop();
            ringPlayer.release();
            ringPlayer = null;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseWakeLock();
        stopRinging();
    }
}
