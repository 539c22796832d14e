/*
 * Decides from the ringer mode whether a push notification should play its sound.
 */
package com.zenlavex.homemate.util;

import android.content.Context;
import android.media.AudioManager;

import com.zenlavex.homemate.model.push.InfoPushMsg;

/**
 * 通知提示音
 */
public class SoundUtil {

    /**
     * 手机不是静音或震动模式时,通知播放默认提示音
     */
    public static boolean playSound(Context context, InfoPushMsg infoPushMsg) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // A missing AudioManager is treated like normal mode, so sound is allowed.
        return audioManager == null || audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
    }
}
