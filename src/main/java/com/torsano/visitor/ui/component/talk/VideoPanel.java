package com.torsano.visitor.ui.component.talk;

import android.view.View;
import android.view.ViewStub;

import org.linphone.LinphoneManager;
import org.linphone.core.LinphoneCore;

/**
 * 视频通话面板：首次显示时从 ViewStub 加载，之后只切换可见性；截图完成后通过 SnapshotListener 通知
 */
public class VideoPanel {
    private TalkbackActivity activity;
    private ViewStub viewStub;
    private View inflatedView;
    private SnapshotListener snapshotListener;

    public interface SnapshotListener {
        void onSnapshotTaken(String path);
    }

    public VideoPanel(TalkbackActivity activity, ViewStub viewStub) {
        this.activity = activity;
        this.viewStub = viewStub;
    }

    public void setSnapshotListener(SnapshotListener snapshotListener) {
        this.snapshotListener = snapshotListener;
    }

    public void show() {
        if (inflatedView == null) {
            inflatedView = viewStub.inflate();
        }
        inflatedView.setVisibility(View.VISIBLE);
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
        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if (lc != null) {
            lc.setVideoWindow(null);
            lc.setPreviewWindow(null);
        }
        snapshotListener = null;
        activity = null;
    }
}
