// Stand-in for the iFlytek speech synthesizer (not served): no speech engine here, so start-up reports failure and every request ends with an error and no audio.
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    // Error code: the speech engine is not available.
    private static final int ENGINE_UNAVAILABLE = 21001;
    private static final String UNAVAILABLE = "语音合成引擎不可用";

    private final Map<String, String> parameters = new HashMap<>();

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        if (listener != null) {
            listener.onInit(ENGINE_UNAVAILABLE);
        }
        return new SpeechSynthesizer();
    }

    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            parameters.clear();
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        if (listener != null) {
            listener.onCompleted(new SpeechError(ENGINE_UNAVAILABLE, UNAVAILABLE));
        }
        return ENGINE_UNAVAILABLE;
    }

    public int synthesizeToUri(String text, String uri, SynthesizerListener listener) {
        return startSpeaking(text, listener);
    }

    public void stopSpeaking() {
    }

    public boolean destroy() {
        return true;
    }
}
