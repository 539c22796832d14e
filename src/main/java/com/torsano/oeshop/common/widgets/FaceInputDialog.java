/*
 * Non-cancelable prompt with one content text and two buttons, created only through its Builder.
 * The builder collects content, button labels and listeners; build copies them into a new dialog,
 * and onCreate applies them to the inflated layout when the dialog is first shown. A button with
 * no listener simply dismisses the dialog; a button with a listener leaves dismissing to that
 * listener.
 */
package com.torsano.oeshop.common.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.torsano.oeshop.R;

/**
 * 人脸录入的提示框：一段内容，左右两个按钮
 */
public class FaceInputDialog extends Dialog {
    private CharSequence content;
    private CharSequence leftText;
    private CharSequence rightText;
    private DialogInterface.OnClickListener leftListener;
    private DialogInterface.OnClickListener rightListener;

    /**
     * Private so that instances come only from Builder.build, which fills the fields that onCreate
     * reads.
     */
    private FaceInputDialog(Context context) {
        super(context, R.style.DefaultDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_face_input);
        // The back key and outside touches cannot close it, so one of the two buttons has to.
        setCancelable(false);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        TextView left = findViewById(R.id.tv_left_click);
        TextView right = findViewById(R.id.tv_right_click);
        // A null or empty label keeps the text defined in the layout.
        if (!TextUtils.isEmpty(leftText)) {
            left.setText(leftText);
        }
        if (!TextUtils.isEmpty(rightText)) {
            right.setText(rightText);
        }
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftListener != null) {
                    // The left button reports BUTTON_NEGATIVE, and the dialog stays open unless
                    // the listener dismisses it.
                    leftListener.onClick(FaceInputDialog.this, DialogInterface.BUTTON_NEGATIVE);
                } else {
                    dismiss();
                }
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightListener != null) {
                    // The right button reports BUTTON_POSITIVE and follows the same dismiss rule
                    // as the left one.
                    rightListener.onClick(FaceInputDialog.this, DialogInterface.BUTTON_POSITIVE);
                } else {
                    dismiss();
                }
            }
        });
    }

    public static class Builder {
        private final Context context;
        private CharSequence content;
        private CharSequence leftText;
        private CharSequence rightText;
        private DialogInterface.OnClickListener leftListener;
        private DialogInterface.OnClickListener rightListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setLeftText(CharSequence text) {
            this.leftText = text;
            return this;
        }

        public Builder setRightText(CharSequence text) {
            this.rightText = text;
            return this;
        }

        public Builder setLeftListener(DialogInterface.OnClickListener listener) {
            this.leftListener = listener;
            return this;
        }

        public Builder setRightListener(DialogInterface.OnClickListener listener) {
            this.rightListener = listener;
            return this;
        }

        /**
         * Each call creates a new dialog from the builder's current values, so the builder can be
         * changed and reused.
         */
        public FaceInputDialog build() {
            FaceInputDialog dialog = new FaceInputDialog(context);
            dialog.content = content;
            dialog.leftText = leftText;
            dialog.rightText = rightText;
            dialog.leftListener = leftListener;
            dialog.rightListener = rightListener;
            return dialog;
        }
    }
}
