/*
 * Speaks text with the iFlytek cloud synthesizer and keeps each utterance as a WAV file under
 * torsano/msca on external storage, named after the text itself. One shared instance, created on
 * the first getInstance call, sets up the synthesizer and its voice parameters. speak plays the
 * cached file with MediaPlayer when it exists and can be read. Otherwise, or when playback fails,
 * it speaks through the synthesizer with the audio path set to that same file. synthesizeToFile
 * writes a file without playing it; release destroys the synthesizer while the instance lives on.
 */
package com.torsano.thirdlibs;

import android.Manifest;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.torsano.lib.util.CommonUtil;

import java.io.File;

public class TtsHelper {

    private static final String TAG = "c";

    private Context context;
    private SpeechSynthesizer synthesizer;
    /**
     * volatile lets the double-checked null test in getInstance see a fully built instance.
     */
    private static volatile TtsHelper instance;
    private String voiceName = "xiaoyan";

    /**
     * Field initializers run before this body, so initListener is already set when
     * createSynthesizer is called.
     */
    private TtsHelper(Context context) {
        this.context = context;
        SpeechUtility.createUtility(context, "appid=YOUR_IFLYTEK_APP_ID");
        synthesizer = SpeechSynthesizer.createSynthesizer(context, initListener);
        applyParameters();
    }

    /**
     * Only the first call's context is kept; later calls return the same instance whatever context
     * they pass.
     */
    public static TtsHelper getInstance(Context context) {
        if(instance == null) {
            synchronized (TAG) {
                if(instance==null)
                    instance = new TtsHelper(context);
            }
        }
        return instance;
    }

    public void synthesizeToFile(String words) {
        if (TextUtils.isEmpty(words)) {
            return;
        }
        boolean permission = CommonUtil.hasPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!permission) {
            return;
        }
        // The text goes into the path verbatim: "hello" writes .../torsano/msca/hello.wav, the
        // file speak looks for.
        String path = Environment.getExternalStorageDirectory()
                + "/torsano/msca/" + words + ".wav";
        if (synthesizer != null) {
            synthesizer.synthesizeToUri(words, path, synthListener);
        }
    }

    private MediaPlayer player;

    /**
     * Reads the target from fileName, so speak must set it first.
     */
    private void playFile() {
        String path = Environment.getExternalStorageDirectory()
                + "/torsano/msca/" + fileName + ".wav";
        try {
            if (player != null) {
                player.release();
            }
            player = new MediaPlayer();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    // Clears the field only when the finished player is still the current one, so
                    // a newer player started meanwhile is kept.
                    if (player == mp) {
                        player = null;
                    }
                }
            });
            player.reset();
            player.setDataSource(path);
            // prepare is synchronous, so a missing or unreadable file throws here and reaches the
            // fallback.
            player.prepare();
            player.start();

        } catch (Exception e) {
            e.printStackTrace();
            if (player != null) {
                player.release();
                player = null;
            }
            // Fallback: speaks the text with the same audio path, so the cached file is written
            // again.
            if (synthesizer != null) {
                synthesizer.setParameter("tts_audio_path", path);
                synthesizer.startSpeaking(fileName, synthListener);
            }
        }
    }

    private boolean fileExists() {
        String path = Environment.getExternalStorageDirectory()
                + "/torsano/msca/" + fileName + ".wav";
        File file = new File(path);
        if(file.exists()) {
            return true;
        }
        return false;
    }

    private String fileName = "";

    public void speak(String words) {
        if (TextUtils.isEmpty(words)) {
            return;
        }
        // Must be set before fileExists and playFile, which both read it.
        this.fileName = words;
        boolean exists = fileExists();
        if (exists && CommonUtil.hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            playFile();
            return;
        }
        // After release the synthesizer is null, so only cached files can still be played.
        if (synthesizer == null)
            return;
        String path = Environment.getExternalStorageDirectory()
                + "/torsano/msca/" + fileName + ".wav";
        // Setting the audio path puts the spoken audio where fileExists will find it on the next
        // call with the same text.
        synthesizer.setParameter("tts_audio_path",path);
        synthesizer.startSpeaking(words, synthListener);
    }

    private InitListener initListener = new InitListener() {
        @Override
        public void onInit(int code) {
            // Any non-zero code is a failure and is only logged; the synthesizer is still kept.
            if (code != 0) {
                log("初始化失败,错误码：" + code);
            }
        }
    };
    private SynthesizerListener synthListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            log("开始播放");
        }

        @Override
        public void onSpeakPaused() {
            log("暂停播放");
        }

        @Override
        public void onSpeakResumed() {
            log("继续播放");
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
            log("合成进度：" + percent);
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            log("播放进度：" + percent);
        }

        @Override
        public void onCompleted(SpeechError error) {
            if (null == error) {
                log("播放完成");
            } else {
                log(error.getPlainDescription(true));
            }
        }

        @Override
        public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {

        }
    };

    public void stop() {
        if(synthesizer!=null)
            synthesizer.stopSpeaking();
    }

    /**
     * The singleton instance is not cleared, so getInstance keeps returning this object with no
     * synthesizer.
     */
    public void release() {
        if(synthesizer!=null) {
            synthesizer.stopSpeaking();
            synthesizer.destroy();
            synthesizer = null;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        release();
        super.finalize();
    }

    private void log(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * voiceName is read only here, during construction, so changing it later has no effect unless
     * this runs again.
     */
    private void applyParameters() {
        if(synthesizer==null)
            return;
        synthesizer.setParameter("params", null);
        synthesizer.setParameter("engine_type", "cloud");
        synthesizer.setParameter("voice_name", voiceName);
        synthesizer.setParameter("speed", "43");
        synthesizer.setParameter("pitch", "50");
        synthesizer.setParameter("volume", "99");
        synthesizer.setParameter("stream_type", "3");
        synthesizer.setParameter("request_audio_focus", "true");
        synthesizer.setParameter("audio_format", "wav");
    }

}
