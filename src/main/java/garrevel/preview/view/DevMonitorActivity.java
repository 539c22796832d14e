package garrevel.preview.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.zenribex.play.view.VideoPlayer;

import garrevel.preview.contract.PreviewContract;
import garrevel.preview.presenter.PreviewPresenter;

/**
 * Shows a device's live picture ("devId" extra) until the screen is left.
 */
public class DevMonitorActivity extends Activity implements PreviewContract.Callback2 {
    /** Where snapshots of the stream are kept. */
    public static String thumbDirectory;
    /** Where recordings go. */
    public static String recordPath;
    /** Also hears every player's state changes, when set. */
    public static VideoPlayer.PlayStateListener playListener;

    private PreviewPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        if (thumbDirectory == null) {
            thumbDirectory = getCacheDir().getAbsolutePath();
        }
        if (recordPath == null) {
            recordPath = getCacheDir().getAbsolutePath();
        }
        presenter = new PreviewPresenter(this);
        presenter.setDevId(getIntent().getStringExtra("devId"));
        presenter.startPreview(container);
        presenter.startPlayback();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.releasePlayer();
    }

    @Override
    public void onStatusChanged(int status, int error) {
        if (error != 0) {
            Toast.makeText(this, "播放失败:" + error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
