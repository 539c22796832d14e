/*
 * Extends VideoPlayer to react to FunSDK result messages and to start or pause real-time play for
 * the stream parameters held in session. Some messages fetch a thumbnail, forward progress or
 * readiness to a PlayControlListener, or change the play state, and every message is then passed
 * on to VideoPlayer. updateLayoutParams keeps the play handle in the session's type field, so one
 * call starts play and the next call pauses it.
 */
package com.player.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;

import com.lib.FunSDK;
import com.lib.MsgContent;
import com.lib.funsdk.support.utils.StringUtils;
import com.zenribex.play.view.VideoPlayer;
import com.player.params.StreamParams;

import java.io.File;

public class SnapshotPlayerView extends VideoPlayer {
    private boolean fluencyEnabled;
    private String thumbPath;

    public SnapshotPlayerView(ViewGroup parent, StreamParams params) {
        super(parent, params);
    }

    @Override
    public int OnFunSDKResult(Message msg, MsgContent msgContent) {
        switch (msg.what) {

            case 5517:
                // A thumbnail is fetched only after setThumbDirectory has set a path.
                if (!StringUtils.isStringNULL(thumbPath)) {
                    FunSDK.MediaGetThumbnail(msgContent.sender, this.thumbPath, -1);
                }
                break;

            case 5529:
                if (listener != null && listener instanceof PlayControlListener) {
                    ((PlayControlListener) listener).onProgress(msg.arg1);
                }
                break;
            case 5537:
                setPlayState(2);
                break;
            case 5528:
                if (listener != null && listener instanceof PlayControlListener) {
                    ((PlayControlListener) listener).onReady();
                }
                break;

            case 5501:
                if (msg.arg1 >= 0 && msgContent.arg3 == 2) {
                    // The fluency flag is read when this task runs on the main thread 1000 ms
                    // later, not when the message arrives.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        //内部类
                        public void run() {
                            if (fluencyEnabled) {
                                FunSDK.MediaSetFluency(session.getType(), 0, 0);
                            }
                        }
                    }, 1000);


                }
                break;
        }

        return super.OnFunSDKResult(msg, msgContent);
    }

    public void setThumbDirectory(String thumbPath) {
        // Needs session to be set already; for example, directory /data/thumbs, source cam1 and
        // channel 0 give /data/thumbs/cam1_0.jpg.
        this.thumbPath = thumbPath + File.separator + session.getSource() + "_" + session.getChannel() + ".jpg";
    }

    public void updateLayoutParams() {
        super.ensureView();
        if (session != null) {
            if (session.getType() == 0) {
                // The returned handle replaces type, so the next call takes the pause branch; the
                // attributes set on it depend on whether mediaState is 1, 2 or any other value.
                int type = FunSDK.MediaRealPlay(handle, session.getSource(), session.getChannel(), session.getMode(), playView, 0);
                if (mediaState == 1) {
                    FunSDK.SetIntAttr(type, 10015, 0);
                    FunSDK.SetIntAttr(type, 10014, handle);
                } else if (mediaState == 2) {
                    FunSDK.SetIntAttr(type, 10016, handle);
                } else {
                    FunSDK.SetIntAttr(type, 10015, 1);
                }
                FunSDK.SetIntAttr(type, 10012, 100);
                session.setType(type);
            } else {
                FunSDK.MediaPause(session.getType(), 0, 0);
                setPlayState(0);
            }
        }
    }

}
