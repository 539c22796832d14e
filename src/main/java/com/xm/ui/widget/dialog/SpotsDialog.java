/*
 * A dialog whose content is a single centred text view; show(String) sets the text before showing,
 * so the message is in place when the dialog appears.
 */
package com.xm.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 进度对话框：显示一行提示文字。
 */
public class SpotsDialog extends Dialog {
    private final TextView messageView;

    public SpotsDialog(Context context, int theme) {
        super(context, theme);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        setContentView(messageView);
    }

    public void show(String message) {
        messageView.setText(message);
        show();
    }
}
