/*
 * Shows a message with cancel and confirm buttons. Each text setter stores its value and also
 * applies it when the views already exist, and onContentCreated applies the stored values, so the
 * setters work both before and after the content is built. The int overloads resolve string
 * resources first. Either button dismisses the dialog and then reports to the inherited listener,
 * cancel through onDismiss2 and confirm through onConfirm. Any other clicked view goes to
 * BaseDialog's handler.
 */
package com.torsano.visitor.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torsano.visitor.R;
import com.torsano.visitor.base.BaseDialog;

public class NoticeDialog extends BaseDialog {

    Button cancelButton;
    Button sureButton;
    TextView messageView;
    String message;
    String cancelText;
    String sureText;

    public NoticeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_notice;
    }

    @Override
    protected void onContentCreated(View contentView) {
        messageView = contentView.findViewById(R.id.notice_dialog_tv_msg);
        cancelButton = contentView.findViewById(R.id.notice_dialog_btn_cancel);
        sureButton = contentView.findViewById(R.id.notice_dialog_btn_sure);
        cancelButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        // A message that was never set is passed as null, which a TextView shows as empty text.
        messageView.setText(message);
        // Empty or null texts stored before creation keep the layout's own button labels. A setter
        // called after creation applies the text even when it is empty.
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }
        if (!TextUtils.isEmpty(sureText)) {
            sureButton.setText(sureText);
        }
    }

    public NoticeDialog setMessage(int message) {
        return setMessage(getContext().getString(message));
    }

    public NoticeDialog setMessage(String message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(this.message);
        }
        return this;
    }

    public NoticeDialog setCancelText(int resid) {
        return setCancelText(getContext().getString(resid));
    }

    public NoticeDialog setCancelText(String text) {
        this.cancelText = text;
        if (cancelButton != null) {
            cancelButton.setText(text);
        }
        return this;
    }

    public NoticeDialog setSureText(int resid) {
        return setSureText(getContext().getString(resid));
    }

    public NoticeDialog setSureText(String text) {
        this.sureText = text;
        if (sureButton != null) {
            sureButton.setText(text);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.notice_dialog_btn_cancel) {
            dismiss();
            if (listener != null) {
                listener.onDismiss2(NoticeDialog.this);
            }
        } else if (v.getId() == R.id.notice_dialog_btn_sure) {
            dismiss();
            if (listener != null) {
                listener.onConfirm(NoticeDialog.this);
            }
        } else {
            super.onClick(v);
        }
    }
}
