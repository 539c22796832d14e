/*
 * Shows a title-less confirmation dialog whose tip highlights up to two bracketed phrases, and
 * reports the left or right button choice to a caller-supplied listener. It follows the same flow
 * as CloseTelephoneOpenDoorDialog: inflate, wire both buttons to one handler, colour the tip, then
 * dismiss and call back only when a listener is set.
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
 * 关闭一键开门的提示弹窗
 */

public class CloseVideoOpenDoorDialog extends DialogFragment {
    /**
     * While null, taps on either button are ignored and the dialog is not dismissed.
     */
    private CloseVideoDialogListener listener;

    public void setListener(CloseVideoDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_AppCompat_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same layout as CloseTelephoneOpenDoorDialog; only the tip string resource
        // differs.
        View view = inflater.inflate(R.layout.dialog_close_telephone_door, container, false);
        view.findViewById(R.id.tv_left).setOnClickListener(clickListener);
        view.findViewById(R.id.tv_right).setOnClickListener(clickListener);

        setContentText((TextView) view.findViewById(R.id.tv_content));

        return view;
    }

    private void setContentText(TextView tvContent) {
        String content = getActivity().getString(R.string.close_video_open_door_service_tip);
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        // First 【…】 pair; end + 1 makes the span include the closing bracket.
        int start = content.indexOf("【");
        int end = content.indexOf("】");
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), start, end + 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // The second span uses the last bracket pair, so a tip with two pairs gets both coloured;
        // with a single pair, both spans cover the same range.
        start = content.lastIndexOf("【");
        end = content.lastIndexOf("】");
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
                        // Dismisses first, then hands the choice to the listener.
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

    public interface CloseVideoDialogListener {
        void onLeftClick();

        void onRightClick();
    }

}
