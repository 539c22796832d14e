/*
 * Shows the camera screen's snapshot, record and album buttons and a talk area, and forwards each
 * of them to the hosting XMWifiCameraActivity. The host is cast once in onCreate. Views are bound
 * in onCreateView, and the talk touch listener is attached after that. The recording flag follows
 * the activity: setRecording stores it with the matching icon, and on restore it is read again
 * from the activity.
 */
package com.torsano.oeshop.component.wellavo.fragment;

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
import com.torsano.oeshop.component.wellavo.activity.XMWifiCameraActivity;
import com.torsano.oeshop.component.video.view.InterceptLayout;

public class XMCommonFuncFragment extends BaseFragment {


    @BindView(R.id.video_crop)
    FrameLayout videoCrop;
    @BindView(R.id.video_record_iv)
    ImageView videoRecordIv;
    @BindView(R.id.video_record)
    FrameLayout videoRecord;

    @BindView(R.id.il_video_talk)
    InterceptLayout videoTalk;

    @BindView(R.id.video_back)
    FrameLayout videoBack;
    /**
     * Local copy of the recording state, used to pick the record icon and saved under "isRecord".
     */
    private boolean recording;
    private XMWifiCameraActivity cameraActivity;

    public XMCommonFuncFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_func;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the fragment is attached to any other activity,
        // and every click case below uses this reference.
        cameraActivity = (XMWifiCameraActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before the next line, because videoTalk stays null until ButterKnife
        // fills it.
        ButterKnife.bind(this, view);

        videoTalk.setOnTouchListener(cameraActivity.getTalkTouchListener());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.video_crop, R.id.video_record, R.id.video_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.video_crop:
                String[] strPers2 = {
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // A snapshot needs both storage permissions; without them the activity shows its
                // permission dialog instead of capturing.
                if (CommonUtil.hasPermissions(getActivity(), new String[][]{strPers2})) {
                    cameraActivity.captureSnapshot(null);
                    Log.d("CommonFuncFragment", "onViewClicked: video_crop");
                } else {
                    cameraActivity.showStoragePermissionDialog();
                }
                break;
            case R.id.video_record:

                cameraActivity.toggleRecording();
                Log.d("CommonFuncFragment", "onViewClicked: video_record");
                break;

            case R.id.video_back:
                Log.d("CommonFuncFragment", "onViewClicked: video_back");
                cameraActivity.checkStorageAndOpenAlbum();
                break;
        }
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
        // The icon view can be null when this is called before the view is bound; the flag is
        // stored anyway.
        if (videoRecordIv != null) {
            videoRecordIv.setImageResource(recording ? R.mipmap.video_recording : R.mipmap.video_record);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("isRecord", recording);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The bundle value saved in onSaveInstanceState is not read back here; the activity's
            // own state is used, so the icon matches the recording actually in progress.
            recording = cameraActivity.isRecording();
            videoRecordIv.setImageResource(recording ? R.mipmap.video_recording : R.mipmap.video_record);
        }
        super.onViewStateRestored(savedInstanceState);
    }

}
