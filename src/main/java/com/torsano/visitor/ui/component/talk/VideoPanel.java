/*
 * Shows the remote video of the current call in a panel inflated from a ViewStub on the first
 * show; after that, show and hide only toggle its visibility. show binds the video window to the
 * call core and registers a call-state listener. Once the current call reaches StreamsRunning, a
 * snapshot is scheduled three seconds later and written as a timestamped JPEG in the call record
 * directory. takeSnapshot checks for the file one second after each capture and hands its path to
 * the SnapshotListener. release unbinds the windows and the listener and drops the activity and
 * listener references.
 */
package com.torsano.visitor.ui.component.talk;

import android.view.SurfaceView;
import android.view.View;
import android.view.ViewStub;

import com.torsano.oeshop.R;
import com.torsano.visitor.util.FileUtils2;

import org.linphone.LinphoneManager;
import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCore;
import org.linphone.core.LinphoneCoreListenerBase;
import org.linphone.mediastream.video.AndroidVideoWindowImpl;

import java.io.File;
import java.text.SimpleDateFormat;

/**
 * 视频通话面板：首次显示时从 ViewStub 加载，通话的视频输出到其中的画面，之后只切换可见性；每次通话 (设置 SnapshotListener 后)
 * 媒体流建立后从通话截一张图存到通话截图目录，截图完成后通过 SnapshotListener 通知
 */
public class VideoPanel {
    private TalkbackActivity activity;
    private ViewStub viewStub;
    /**
     * Null until the first show. The snapshot methods post on it without a check, which holds
     * because they run only through the call listener or from show, both after inflation.
     */
    private View inflatedView;
    private AndroidVideoWindowImpl videoWindow;
    private SnapshotListener snapshotListener;
    /**
     * Allows one scheduled capture per listener setting: it is set when a snapshot is scheduled
     * and reset only by setSnapshotListener.
     */
    private boolean snapshotTaken;
    /**
     * Every call-state change reaches snapshotWhenRunning, which ignores states other than
     * StreamsRunning. The listener is added in show and removed in release.
     */
    private final LinphoneCoreListenerBase callListener = new LinphoneCoreListenerBase() {
        @Override
        public void callState(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String message) {
            snapshotWhenRunning(call);
        }
    };

    public interface SnapshotListener {
        void onSnapshotTaken(String path);
    }

    public VideoPanel(TalkbackActivity activity, ViewStub viewStub) {
        this.activity = activity;
        this.viewStub = viewStub;
    }

    public void setSnapshotListener(SnapshotListener snapshotListener) {
        this.snapshotListener = snapshotListener;
        // Resetting the flag lets the next call that reaches StreamsRunning trigger a fresh
        // snapshot for the new listener.
        snapshotTaken = false;
    }

    public void show() {
        // A ViewStub can be inflated only once, so the view and the video window built from its
        // two surfaces are created on the first show and reused afterwards.
        if (inflatedView == null) {
            inflatedView = viewStub.inflate();
            videoWindow = new AndroidVideoWindowImpl((SurfaceView) inflatedView.findViewById(R.id.videoSurface),
                    (SurfaceView) inflatedView.findViewById(R.id.videoCaptureSurface), new AndroidVideoWindowImpl.VideoWindowListener() {
                public void onVideoRenderingSurfaceReady(AndroidVideoWindowImpl vw, SurfaceView surface) {
                    // Each time the rendering surface becomes ready, the window is bound to the
                    // core again.
                    LinphoneManager.getLc().setVideoWindow(vw);
                }

                public void onVideoRenderingSurfaceDestroyed(AndroidVideoWindowImpl vw) {
                    // The manager may already be torn down when the surface goes away, so the
                    // null-safe getter is used here, unlike in the preview callbacks.
                    LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
                    if (lc != null) {
                        lc.setVideoWindow(null);
                    }
                }

                public void onVideoPreviewSurfaceReady(AndroidVideoWindowImpl vw, SurfaceView surface) {
                    LinphoneManager.getLc().setPreviewWindow(surface);
                }

                public void onVideoPreviewSurfaceDestroyed(AndroidVideoWindowImpl vw) {
                    LinphoneManager.getLc().setPreviewWindow(null);
                }
            });
        }
        // Binding and listener registration run on every show. The direct check covers a call that
        // is already in StreamsRunning, because its state change will not arrive again.
        inflatedView.setVisibility(View.VISIBLE);
        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if (lc != null) {
            lc.setVideoWindow(videoWindow);
            lc.addListener(callListener);
            snapshotWhenRunning(lc.getCurrentCall());
        }
    }

    /**
     * 通话的媒体流建立后，等 3 秒画面出来再截图 (每次通话一次)
     */
    private void snapshotWhenRunning(final LinphoneCall call) {
        // Skips the capture when there is no call, the streams are not running, a snapshot is
        // already scheduled, or there is no one to notify.
        if (call == null || call.getState() != LinphoneCall.State.StreamsRunning || snapshotTaken || snapshotListener == null) {
            return;
        }
        // Set before posting, so state callbacks during the 3000 ms wait do not schedule a second
        // capture.
        snapshotTaken = true;
        inflatedView.postDelayed(new Runnable() {
            @Override
            public void run() {
                takeSnapshot(call);
            }
        }, 3000);
    }

    /**
     * 从通话截图存为 通话截图目录/yyyyMMddHHmmssSSS.jpg，等文件生成后交给 SnapshotListener；没生成且通话还在就再截
     */
    private void takeSnapshot(final LinphoneCall call) {
        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        // Returns if the listener was released, or if the call ended or changed during the delay,
        // so a capture never lands on a different call.
        if (snapshotListener == null || lc == null || lc.getCurrentCall() != call) {
            return;
        }
        File dir = new File(FileUtils2.getCallRecordDir());
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        // The 17-digit millisecond timestamp name keeps successive captures from overwriting each
        // other.
        final File file = new File(dir, new SimpleDateFormat("yyyyMMddHHmmssSSS").format(System.currentTimeMillis()) + ".jpg");
        // The core produces the file after this call returns, so its presence is checked after a
        // delay rather than here.
        call.takeSnapshot(file.getAbsolutePath());
        inflatedView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the file is still missing after one second, takeSnapshot runs again with a
                // new file name. This repeats until the call is no longer current or the listener
                // is cleared.
                if (!file.exists()) {
                    takeSnapshot(call);
                } else if (snapshotListener != null) {
                    snapshotListener.onSnapshotTaken(file.getAbsolutePath());
                }
            }
        }, 1000); // 等待文件生成
    }

    public void hide() {
        if (inflatedView == null) {
            return;
        }
        inflatedView.setVisibility(View.GONE);
    }

    public boolean isShowing() {
        return inflatedView != null && inflatedView.getVisibility() == View.VISIBLE;
    }

    /**
     * 界面恢复时重新显示视频
     */
    public void onResume2() {
        // Only a panel that was visible before pausing is shown again, which rebinds the window
        // that onPause2 removed.
        if (inflatedView != null && inflatedView.getVisibility() == View.VISIBLE) {
            show();
        }
    }

    /**
     * 界面暂停时不再向窗口输出视频
     */
    public void onPause2() {
        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if (lc != null) {
            lc.setVideoWindow(null);
        }
    }

    /**
     * 解除与通话核心的视频窗口绑定
     */
    public void release() {
        // Uses the null-safe getter so release still works after the manager is destroyed; the
        // local video window is released in either case.
        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if (lc != null) {
            lc.setVideoWindow(null);
            lc.setPreviewWindow(null);
            lc.removeListener(callListener);
        }
        if (videoWindow != null) {
            videoWindow.release();
            videoWindow = null;
        }
        // With the listener cleared, any pending snapshot callback returns without notifying.
        snapshotListener = null;
        activity = null;
    }
}
