/*
 * Asks the user to agree to the privacy policy before going on. It shows one sentence whose
 * bracketed policy title opens a web view, plus disagree and agree buttons. Each button reports
 * false or true through an Action1<Boolean> callback and then dismisses the dialog. The callback
 * has to be set before any button is tapped, because onClick calls it without a null check.
 * onStart blocks back, cancel and outside touches, and sizes the centered window.
 */
package com.torsano.oeshop.component.account.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.shop.activity.GCDWebviewActivity;
import com.torsano.oeshop.models.WebviewEntity;

import me.nereo.multi_image_selector.utils.ScreenUtils;
import rx.functions.Action1;

public class ProtocolConfirmDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Receives false for disagree and true for agree; it is called once per tap, just before the
     * dialog is dismissed.
     */
    private Action1<Boolean> callback;

    public void setCallback(Action1<Boolean> callback) {
        this.callback = callback;
    }

    /**
     * Returns a bare instance with no arguments; the callback still has to be set separately
     * through setCallback.
     */
    public static ProtocolConfirmDialog newInstance() {
        ProtocolConfirmDialog fragment = new ProtocolConfirmDialog();
        return fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_disagree:
                // The callback runs before dismiss, so it sees the dialog still attached.
                callback.call(false);
                dismiss();
                break;
            case R.id.tv_agree:
                callback.call(true);
                dismiss();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The assert only takes effect where Java assertions are enabled.
        assert inflater != null;
        View view = inflater.inflate(R.layout.dialog_privacy_confirm, container);
        TextView mTvContent = view.findViewById(R.id.tv_content);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String content = "您需要同意《示例隐私政策》，才能继续使用我们提供的服务";
        builder.append(content);
        // Offsets 5 to 13 cover the eight-character bracketed policy title, which follows the five
        // leading characters of content.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.main_primary));
                //去掉下划线
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                WebviewEntity webviewEntity = new WebviewEntity();
                webviewEntity.setTitle("《示例隐私政策》");
                webviewEntity.setUrl("https://statics.example/privacy/policy.html");
                Intent intent = new Intent(getActivity(),
                        GCDWebviewActivity.class);
                intent.putExtra("comm_key", webviewEntity);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }, 5, 13, 0);
        // Needed so taps on the ClickableSpan are delivered.
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        mTvContent.setText(builder, TextView.BufferType.SPANNABLE);
        view.findViewById(R.id.tv_disagree).setOnClickListener(this);
        view.findViewById(R.id.tv_agree).setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // All setup is skipped when no dialog exists, for example when the fragment is not shown
        // as a dialog.
        if (dialog != null) {

            setCancelable(false);
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Consuming the back key, both press and release, keeps the user from leaving
                    // without choosing a button.
                    return KeyEvent.KEYCODE_BACK == keyCode;//监听返回按键
                }
            });

            final Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                // Width is 80% of the screen width, e.g. 1080 gives 864; height follows the content.
                window.setLayout((int) (ScreenUtils.getScreenSize(getActivity()).x * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }
}
