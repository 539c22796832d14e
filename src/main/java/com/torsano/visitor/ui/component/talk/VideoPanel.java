package com.torsano.visitor.ui.component.talk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewStub;

import com.torsano.visitor.util.FileUtils2;

import org.linphone.LinphoneManager;
import org.linphone.core.LinphoneCore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;

/**
 * 视频通话面板：首次显示时从 ViewStub 加载，之后只切换可见性；每次通话 (设置 SnapshotListener 后) 第一次显示时把画面截图存到
 * 通话截图目录，截图完成后通过 SnapshotListener 通知
 */
public class VideoPanel {
    private TalkbackActivity activity;
    private ViewStub viewStub;
    private View inflatedView;
    private SnapshotListener snapshotListener;
    private boolean snapshotTaken;

    public interface SnapshotListener {
        void onSnapshotTaken(String path);
    }

    public VideoPanel(TalkbackActivity activity, ViewStub viewStub) {
        this.activity = activity;
        this.viewStub = viewStub;
    }

    public void setSnapshotListener(SnapshotListener snapshotListener) {
        this.snapshotListener = snapshotListener;
        snapshotTaken = false;
    }

    public void show() {
        if (inflatedView == null) {
            inflatedView = viewStub.inflate();
        }
        inflatedView.setVisibility(View.VISIBLE);
        if (!snapshotTaken) {
            snapshotTaken = true;
            // 布局完成后再截图
            inflatedView.post(new Runnable() {
                @Override
                public void run() {
                    takeSnapshot();
                }
            });
        }
    }

    /**
     * 截图存为 通话截图目录/yyyyMMddHHmmssSSS.jpg，文件生成后交给 SnapshotListener
     */
    private void takeSnapshot() {
        if (snapshotListener == null || inflatedView.getWidth() <= 0 || inflatedView.getHeight() <= 0) {
            return;
        }
        File dir = new File(FileUtils2.getCallRecordDir());
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        File file = new File(dir, new SimpleDateFormat("yyyyMMddHHmmssSSS").format(System.currentTimeMillis()) + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(inflatedView.getWidth(), inflatedView.getHeight(), Bitmap.Config.ARGB_8888);
        inflatedView.draw(new Canvas(bitmap));
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            bitmap.recycle();
        }
        if (file.exists()) {
            snapshotListener.onSnapshotTaken(file.getAbsolutePath());
        }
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
