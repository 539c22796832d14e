/*
 * Full-screen dialog fragment shown before face entry. The back button closes both the dialog and
 * its host activity. The start button goes on only once the agreement checkbox is ticked; it then
 * dismisses the dialog and calls OnNextClickListener.next.
 */
package com.torsano.oeshop.common.widgets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.torsano.oeshop.R;

/**
 * 人脸录入前的协议页：勾选同意协议后才能开始录入
 */
public class FaceEntryProtocolDialog extends DialogFragment {

    public interface OnNextClickListener {
        void next();
    }

    private OnNextClickListener onNextClickListener;

    public void setOnNextClickListener(OnNextClickListener listener) {
        this.onNextClickListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The style is set before the dialog is created so the full-screen light theme without a
        // title applies.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_face_entry_protocol_tip, container, false);
        final CheckBox protocol = view.findViewById(R.id.cb_user_protocol);
        view.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissAllowingStateLoss avoids an exception if the activity state was already
                // saved; leaving this page also finishes the activity.
                dismissAllowingStateLoss();
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        view.findViewById(R.id.btn_ready_take_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the agreement unticked, a toast is shown and the dialog stays open.
                if (!protocol.isChecked()) {
                    Toast.makeText(v.getContext(), "请先阅读并同意协议", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog is dismissed before next is called, so the listener runs while the
                // dialog is already closing.
                dismissAllowingStateLoss();
                if (onNextClickListener != null) {
                    onNextClickListener.next();
                }
            }
        });
        return view;
    }
}
