/*
 * A dialog that asks for the device password again. It shows a fixed title, a masked text field
 * and a row of buttons that callers add. It cannot be cancelled with Back. Closing it through
 * dismiss(boolean) tells the custom listener whether the screen that opened it should stay open.
 */
package com.xm.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks for the device password again after the device refused the stored one.
 */
public class PasswordErrorDlg extends Dialog {
    public interface OnDismissListener {
        /** keepActivity false lets the screen that opened the dialog close. */
        void onDismiss(android.content.DialogInterface dialog, boolean keepActivity);
    }

    private final EditText inputView;
    private final LinearLayout buttons;
    /**
     * Reached only through dismiss(boolean); the plain dismiss() path does not call it.
     */
    private OnDismissListener onDismissListener;

    public PasswordErrorDlg(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        TextView titleView = new TextView(context);
        // The title is Chinese for "device password wrong, please enter it again".
        titleView.setText("设备密码错误，请重新输入");
        inputView = new EditText(context);
        // The variation masks the typed characters.
        inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        buttons = new LinearLayout(context);
        root.addView(titleView);
        root.addView(inputView);
        root.addView(buttons);
        setContentView(root);
        // Back and outside touches do not close it, so only the buttons can end it.
        setCancelable(false);
    }

    public String getInputText() {
        // Leading and trailing spaces are removed, so "  abc " gives "abc".
        return inputView.getText().toString().trim();
    }

    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }

    public void addButton(String text, View.OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        buttons.addView(button);
    }

    public void dismiss(boolean keepActivity) {
        // Closes the dialog before the listener runs, so the listener sees it already gone.
        super.dismiss();
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this, keepActivity);
        }
    }
}
