/*
 * Shows a full-screen dialog with a confirm button and a voice icon, and forwards both clicks and
 * the back key to the host activity through FaceDialogCallback, so the host must implement that
 * interface. The icon's first image comes from the stored "voice_icon_status" setting. On destroy
 * the fragment stores false for "show_id_card_tips", casts the host to FaceDetectionMainActivity
 * to request camera permission, and stops TtsHelper speech.
 */
package com.torsano.oeshop.component.me.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.lib.funsdk.support.utils.SPUtil;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.me.activity.FaceDetectionMainActivity;
import com.torsano.thirdlibs.TtsHelper;

public class FaceDialogFragment extends DialogFragment implements View.OnClickListener {

    private static final String TAG = "b";
    private Button ensureButton;
    private ImageView voiceImage;
    private boolean voiceOn;
    private SPUtil spUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate: ");
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is built in onCreateDialog; setting it
        // afterwards has no effect on the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FaceDialogFullScreenTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because onDestroy writes a setting through it as well.
        spUtil = SPUtil.getInstance(getActivity());
        // 加载根布局
        View rootView = inflater.inflate(R.layout.view_face_fragment_dialog, container);
        ensureButton = (Button) rootView.findViewById(R.id.face_ensure);
        voiceImage = (ImageView) rootView.findViewById(R.id.face_voice_image);
        // A missing setting reads as true, so the open-voice image shows first; only the image is
        // picked here, and the actual toggle is left to the host's onVoiceImageClick.
        voiceOn = spUtil.getSettingParam("voice_icon_status", true);
        if (voiceOn) {
            voiceImage.setImageResource(R.mipmap.face_open_voice);

        } else {
            voiceImage.setImageResource(R.mipmap.face_close_voice);
        }
        //注册监听事件
        ensureButton.setOnClickListener(this);
        voiceImage.setOnClickListener(this);


        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is consumed on both key-down and key-up, so the dialog never closes on back
                // by itself; the callback fires once per press, on key-up only.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    FaceDialogCallback activity = (FaceDialogCallback) getActivity();
                    if (activity != null && event.getAction() == KeyEvent.ACTION_UP) {
                        activity.onBackKey();
                    }

                    return true;// 表示拦截
                } else {
                    return false;// 表示不拦截
                }
            }
        });
        return rootView;
    }


    @Override
    public void onResume() {
        Log.d(TAG, "onResume: ");
        super.onResume();

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Log.d(TAG, "onCreateDialog: ");

        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        // Throws ClassCastException if the host activity does not implement FaceDialogCallback.
        FaceDialogCallback activity = (FaceDialogCallback) getActivity();
        switch (view.getId()) {
            case R.id.face_ensure:
                if (activity != null) {
                    activity.onEnsureBtnClick(view);
                }
                break;
            case R.id.face_voice_image:
                if (activity != null) {
                    activity.onVoiceImageClick(view);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy: ");
        spUtil.setSettingParam("show_id_card_tips", false);
        super.onDestroy();
        ((FaceDetectionMainActivity)(getActivity())).requestCameraPermission();
        TtsHelper.getInstance(getActivity()).stop();
    }

    /**
     * Implemented by the host activity: onBackKey runs when the back key is released, and the
     * other two run on a click of the matching view.
     */
    public interface FaceDialogCallback {
        void onEnsureBtnClick(View view);

        void onVoiceImageClick(View view);

        void onBackKey();
    }
}
