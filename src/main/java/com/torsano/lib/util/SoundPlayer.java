/*
 * Plays a raw resource once with a fresh MediaPlayer per call, releasing each player when it
 * finishes, so overlapping calls each play independently.
 */
package com.torsano.lib.util;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * 播放raw下的短音效, 播完释放.
 */
public class SoundPlayer {
    private final Context context;

    public SoundPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public void play(int rawRes) {
        MediaPlayer player = MediaPlayer.create(context, rawRes);
        // MediaPlayer.create returns null if the resource can't be prepared; the sound is then
        // skipped.
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
    }
}
