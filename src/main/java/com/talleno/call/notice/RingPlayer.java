/*
 * Plays a looping ringtone and a repeating vibration until stop is called. Each start method
 * creates only what is still null, so calling start again neither restarts the sound nor stacks
 * vibrations. stop releases both and sets them to null, so the next start begins fresh.
 */
package com.talleno.call.notice;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

import com.talleno.call.R;

public class RingPlayer {
    private MediaPlayer player;

    private Vibrator vibrator;
    private Context context;

    public RingPlayer(Context context) {
        this.context = context;
    }

    private Uri getDefaultRingtoneUri(int type) {
        return RingtoneManager.getActualDefaultRingtoneUri(context, type);
    }

    public void startRinging() {

        if (player == null) {
            try {
                // If the default ringtone cannot be loaded, whether create throws or returns null,
                // the bundled raw ringtone is used instead.
                player = MediaPlayer.create(context, getDefaultRingtoneUri(RingtoneManager.TYPE_RINGTONE));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (player == null) {
                player = MediaPlayer.create(context, R.raw.oldphone_mono);
            }
            if (player != null) {
                player.setLooping(true);
                player.start();
            }
        }

        if (vibrator == null) {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            long[] pattern = {0, 700, 300, 700, 300}; // 停止 开启 停止 开启
            // Repeat index 1 loops the pattern from its second entry until cancel: 700 ms on, 300
            // off, 700 on, 300 off, then again.
            vibrator.vibrate(pattern, 1);
        }
    }

    public void startRingingWithResource(int resource, boolean shake) {
        if (player == null) {
            player = MediaPlayer.create(context, resource);

            if (player != null) {
                player.setLooping(true);
                player.start();
            }
        }

        // With shake false no vibrator is fetched, so stop has no vibration to cancel.
        if (vibrator == null && shake) {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            long[] pattern = {0, 700, 300, 700, 300}; // 停止 开启 停止 开启
            vibrator.vibrate(pattern, 1);
        }
    }

    public void stop() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }

        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }

    }

}
