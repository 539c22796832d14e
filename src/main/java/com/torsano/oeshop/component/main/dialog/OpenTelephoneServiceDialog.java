/*
 * Asks the user to enable the phone door-opening service, and requires an agreement checkbox to be
 * ticked before the confirming button takes effect. onCreateView sizes the window, builds a tip
 * with highlighted bracketed phrases and a protocol line whose 《…》 part opens a web page, then
 * routes the close icon and both buttons through one click handler. The checkbox reference is
 * stored so the right-button branch can read its state when tapped. Results reach the caller
 * through the ServiceDialogListener set beforehand.
 */
package com.torsano.oeshop.component.main.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.shop.activity.GCDWebviewActivity;
import com.torsano.oeshop.models.WebviewEntity;

/**
 * 电话开门业务开通的弹窗
 */

public class OpenTelephoneServiceDialog extends DialogFragment {
    private ServiceDialogListener listener;
    /**
     * Assigned in onCreateView and read only in the right-button branch, so it exists by the time
     * any button can be tapped.
     */
    private CheckBox agreeCheckBox;

    public void setListener(ServiceDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_AppCompat_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The DialogFragment has already built its dialog by the time onCreateView runs, so
        // getDialog() returns the window to size here.
        setupWindow();
        View view = inflater.inflate(R.layout.dialog_open_telephone_call_service, container, false);

        setProtocolText((TextView) view.findViewById(R.id.tv_protocol));
        setContentText((TextView) view.findViewById(R.id.tv_content));

        view.findViewById(R.id.tv_left).setOnClickListener(clickListener);
        view.findViewById(R.id.tv_right).setOnClickListener(clickListener);
        view.findViewById(R.id.iv_close).setOnClickListener(clickListener);

        agreeCheckBox = (CheckBox) view.findViewById(R.id.cb_state);

        return view;
    }

    /**
     * 设置弹窗大小
     */
    private void setupWindow() {
        if (getActivity() == null) {
            return;
        }

        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }

        // A ColorDrawable of 0 is fully transparent. Together with the transparent decor view,
        // this leaves only the inflated layout's own background visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Sets a fixed width from CommonUtil.dpToPx(activity, 280) and lets the height follow the
        // content.
        layoutParams.width = CommonUtil.dpToPx(getActivity(), 280);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    private void setContentText(TextView tvContent) {
        String content = getActivity().getString(R.string.please_agree_open_telephone_call_content_tip);
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        int start = content.indexOf("【");
        int end = content.indexOf("】");
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), start, end + 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // The second span uses the last 【…】 pair, so both highlighted phrases get the #333333
        // colour; with only one pair, the two spans overlap.
        start = content.lastIndexOf("【");
        end = content.lastIndexOf("】");
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), start, end + 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvContent.setText(ssb);
    }

    private void setProtocolText(TextView tvProtocol) {
        String text = getActivity().getString(R.string.i_agree_telephone_open_door_protocol);
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // The protocol string is expected to contain 《 and 》. The clickable range runs from 《
        // through 》 inclusive because of end + 1.
        int start = text.indexOf("《");
        final int end = text.indexOf("》");
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens GCDWebviewActivity with a WebviewEntity under the "comm_key" extra,
                // carrying the protocol title and the page address.
                WebviewEntity entity = new WebviewEntity();
                entity.setTitle(getActivity().getResources().getString(R.string.telephone_call_open_door_protocol));
                entity.setUrl("https://statics.provider.example/community/tel-open-door-xieyi.html");
                Intent viewer = new Intent(getActivity(), GCDWebviewActivity.class);
                viewer.putExtra("comm_key", entity);
                viewer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(viewer);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#20BF7A"));
                ds.setUnderlineText(false);
            }
        }, start, end + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // Without LinkMovementMethod, a TextView does not pass taps to the ClickableSpan, and the
        // protocol link would not respond.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocol.setText(ssb);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // The close icon only dismisses the dialog and never calls the listener.
                case R.id.iv_close:
                    dismissAllowingStateLoss();
                    break;
                case R.id.tv_left:
                    // Unlike the right button, the left button dismisses even when no listener is
                    // set.
                    dismissAllowingStateLoss();
                    if (listener != null) {
                        listener.onLeftClick();
                    }
                    break;
                case R.id.tv_right:
                    if (listener != null) {
                        // With the checkbox unticked, a toast is shown and the method returns
                        // before dismissing, so the dialog stays open and onRightClick is not
                        // called.
                        if (!agreeCheckBox.isChecked()) {
                            Toast.makeText(getActivity(), "请勾选同意协议", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        dismissAllowingStateLoss();
                        listener.onRightClick();
                    }
                    break;
            }
        }
    };

    public interface ServiceDialogListener {
        void onLeftClick();

        void onRightClick();
    }
}
