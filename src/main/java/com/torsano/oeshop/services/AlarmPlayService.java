/*
 * Runs an alarm as a foreground service driven by two intent actions. A play intent is ignored
 * while playing is true; otherwise it builds the countdown, the wake lock, the vibrator and one
 * MediaPlayer. The sound does not loop: it is restarted 100 ms after each completion from a
 * java.util.Timer thread, which is why playAlarmSound and stopAlarm are synchronized. The close
 * intent, the countdown's onFinish and onDestroy share one teardown, stopAlarm then
 * releaseWakeLock, and each step checks for null, so running it twice does nothing more. The
 * playing flag also tells onStartCommand whether to stop the service.
 */
package com.torsano.oeshop.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.Vibrator;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.torsano.oeshop.R;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Plays the alarm sound and vibration for up to 40 s and wakes the screen if it is off. The
 * "com.talleno.playalarm.close" action or the end of the countdown stops all of it.
 */
public class AlarmPlayService extends IntentService {
    /**
     * Null unless the screen was off when the alarm started; releaseWakeLock checks for null
     * before releasing it.
     */
    public PowerManager.WakeLock wakeLock;
    public MediaPlayer player;
    public Vibrator vibrator;
    public boolean playing;
    NotificationManager notificationManager;

    public AlarmPlayService() {
        super("AlarmPlayService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        showForegroundNotification();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String action = intent.getAction();
        if (action == null)
            return;
        if (action.equals("com.talleno.playalarm")) {
            if (!playing){
                startAlarm();
                Context context = this;
                acquireScreenWakeLock(context);
                startVibration(context);
            }
        } else if (action.equals("com.talleno.playalarm.close")) {
            // A close intent while nothing plays only resets playing, and onStartCommand then
            // stops the service.
            stopAlarm();
            releaseWakeLock();
            if (timer != null) {
                // Cancelling keeps onFinish from firing later, and nulling the field makes the
                // next play intent build a new countdown.
                timer.cancel();
                timer = null;
            }
            playing = false;
        }
    }

    private void showForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "AlarmPlayService";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID + "服务", NotificationManager.IMPORTANCE_LOW);
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager == null) {
                return;
            }
            notificationManager.createNotificationChannel(notificationChannel);
            Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID).setContentTitle("铃声服务")
                    .setContentText("铃声服务")
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.ic_oe_app)
                    .setOngoing(true)
                    .build();
            // Only reached on Android O and later when a notification manager was returned;
            // onDestroy cancels the same id 100003.
            startForeground(100003, notification);
        }
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // Handled here on the main thread: IntentService's worker would stop the service and quit
        // the countdown's looper as soon as the intent returns. The service stops once nothing
        // plays: after any intent but a play, or at the end of the countdown.
        onHandleIntent(intent);
        if (!playing) {
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    private CountDownTimer timer;

    public void startAlarm() {
        if (timer == null) {
            // Runs 40000 ms in all, with ticks every 1000 ms that are ignored. It is created on
            // the main thread from onStartCommand, so onFinish also runs on the main thread.
            timer = new CountDownTimer(40000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    playing = false;
                    stopAlarm();
                    releaseWakeLock();
                    timer = null;
                    stopSelf();
                }
            };
        }
        playing = true;
        timer.start();
    }

    synchronized void playAlarmSound(Context context) {
        // Does nothing once stopAlarm has released and nulled the player, which ends the replay
        // loop when a scheduled replay fires after the alarm stopped.
        if (player != null) {
            player.stop();
            // stop then reset returns the player to the idle state, where setDataSource is
            // accepted, so the same player serves every replay.
            player.reset();
            AssetFileDescriptor file = context.getResources().openRawResourceFd(R.raw.feibi_alarm);
            try {
                player.setAudioStreamType(AudioManager.STREAM_RING);
                player.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());

                player.setLooping(false);
                player.prepareAsync();
                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        player.start();
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void startVibration(Context context) {
        if (vibrator == null) {
            vibrator = (Vibrator) context.getSystemService(context.VIBRATOR_SERVICE);
        }
        // The player and its completion listener are created once per alarm; stopAlarm releases
        // and nulls the player, so the next play intent after a stop gets a new one.
        if (player == null) {
            player = new MediaPlayer();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer plr) {
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            playAlarmSound(context);
                        }
                    },100);
                }
            });
        }

        playAlarmSound(context);

        long[] pattern = {0, 1000, 500};   // 等待 震动 停止
        // Repeat index 1 loops from the second entry: a 0 ms delay once, then 1000 ms on, 500 ms
        // off, 1000 ms on, and so on until vibrator.cancel in stopAlarm.
        vibrator.vibrate(pattern, 1);//-1：不重复    0：一直震动
    }

    public void acquireScreenWakeLock(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Takes the lock only when the screen is off. ACQUIRE_CAUSES_WAKEUP turns the screen on,
        // and the lock has no timeout, so it is held until a teardown releases it.
        if (!powerManager.isScreenOn()) {
            wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK |
                    PowerManager.ACQUIRE_CAUSES_WAKEUP, "==KeepScreenOn==");
            wakeLock.acquire();
        }
    }

    synchronized void stopAlarm() {
        if (vibrator != null) {
            vibrator.cancel();
        }
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    private void releaseWakeLock() {
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        // Repeats the teardown so that a service stopped by the system or by stopSelf does not
        // leave sound, vibration or the wake lock running.
        stopAlarm();
        releaseWakeLock();
        playing = false;
        if (notificationManager != null) {
            notificationManager.cancel(100003);
            stopForeground(true);
        }
        super.onDestroy();
    }
}
