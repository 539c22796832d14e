/*
 * Shows a title-less confirmation dialog with a tip text and two buttons, and passes the user's
 * choice to a listener the caller supplies. onCreateView inflates the layout, routes both buttons
 * to one shared click handler and colours the bracketed part of the tip. A tap dismisses the
 * dialog and then calls onLeftClick or onRightClick, but only when a listener has been set.
 */
package com.torsano.oeshop.component.main.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.torsano.oeshop.R;

/**
 * 一键开门关闭电话开门时的提示弹窗
 */

public class CloseTelephoneOpenDoorDialog extends DialogFragment {

    /**
     * Set through setListener before the dialog is shown; while it is null, both buttons do
     * nothing and the dialog stays open.
     */
    private CloseTelephoneDialogListener listener;

    public void setListener(CloseTelephoneDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_AppCompat_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_close_telephone_door, container, false);
        view.findViewById(R.id.tv_left).setOnClickListener(clickListener);
        view.findViewById(R.id.tv_right).setOnClickListener(clickListener);

        setContentText((TextView) view.findViewById(R.id.tv_content));

        return view;
    }

    private void setContentText(TextView tvContent) {
        String content = getActivity().getString(R.string.close_telephone_open_door_service_tip);
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        // Expects the tip resource to hold a 【…】 pair. The span ends at end + 1 so the closing
        // bracket is coloured too: with 【 at 4 and 】 at 9 it covers indices 4 through 9.
        int start = content.indexOf("【");
        int end = content.indexOf("】");
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), start, end + 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvContent.setText(ssb);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_left:
                    if (listener != null) {
                        // Dismissal comes before the callback, so the listener runs after the
                        // dialog has been asked to close; dismissAllowingStateLoss also works
                        // after the host has saved its state.
                        dismissAllowingStateLoss();
                        listener.onLeftClick();
                    }
                    break;
                case R.id.tv_right:
                    if (listener != null) {
                        dismissAllowingStateLoss();
                        listener.onRightClick();
                    }
                    break;
            }
        }
    };

    public interface CloseTelephoneDialogListener {
        void onLeftClick();

        void onRightClick();
    }
}
