/*
 * Hosts the snapshot, record, playback and talk controls under the video and hands each action to
 * the host CameraVideoActivity. Clicks on the three frame controls go through onViewClicked, while
 * the talk area takes its touch listener from the activity. The recording flag only picks the
 * record icon. The activity's own state is read back after a restore, instead of the saved bundle
 * value.
 */
package com.torsano.oeshop.component.video.fragment;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsano.cbase.ui.BaseFragment;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.video.activity.CameraVideoActivity;
import com.torsano.oeshop.component.video.view.InterceptLayout;

public class CommonFuncFragment extends BaseFragment {
    @BindView(R.id.video_crop)
    FrameLayout videoCrop;
    @BindView(R.id.video_record_iv)
    ImageView videoRecordIv;
    @BindView(R.id.video_record)
    FrameLayout videoRecord;
    @BindView(R.id.video_back)
    FrameLayout videoBack;
    @BindView(R.id.il_video_talk)
    InterceptLayout videoTalk;

    private CameraVideoActivity cameraActivity;
    /**
     * Mirrors recording state for the icon only; nothing in this class starts or stops recording
     * based on it.
     */
    private boolean recording;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_func;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so onCreateView can already use it. A host that is not a
        // CameraVideoActivity throws here.
        cameraActivity = (CameraVideoActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // The listener comes from the activity, so the talk gesture is handled there rather than
        // in this fragment.
        videoTalk.setOnTouchListener(cameraActivity.getTalkTouchListener());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored under isRecord, but onViewStateRestored takes the state from the activity rather
        // than reading this key back.
        outState.putBoolean("isRecord", recording);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Only runs when a saved state exists, and then the flag and icon follow what the
            // activity reports.
            recording = cameraActivity.isRecording();
            videoRecordIv.setImageResource(recording ? R.mipmap.video_recording :
                                                   R.mipmap.video_record);
        }

        super.onViewStateRestored(savedInstanceState);
    }

    @OnClick({R.id.video_crop, R.id.video_record, R.id.video_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.video_crop:
                String[] perms = new String[] { Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE };
                // When hasPermissions reports the storage permissions missing, the activity shows
                // its permission dialog and no photo is taken.
                if (!CommonUtil.hasPermissions(getActivity(), new String[][] { perms })) {
                    cameraActivity.showCameraPermissionDialog();
                } else {
                    cameraActivity.capturePhoto(null);
                    Log.d("CommonFuncFragment", "onViewClicked: video_crop");
                }
                break;
            case R.id.video_record:
                // The icon is not changed here; only setRecording and a state restore change it.
                cameraActivity.toggleRecording();
                Log.d("CommonFuncFragment", "onViewClicked: video_record");
                break;
            case R.id.video_back:
                Log.d("CommonFuncFragment", "onViewClicked: video_back");
                cameraActivity.checkStorageForPlayback();
                break;
        }
    }

    public void setRecording(boolean state) {
        recording = state;
        // May be called while no view is bound; then only the flag is stored.
        if (videoRecordIv != null) {
            videoRecordIv.setImageResource(recording ? R.mipmap.video_recording : R.mipmap.video_record);
        }
    }
}
