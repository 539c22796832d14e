/*
 * Builds a full-screen dialog, shown as soon as it is constructed, with a title, a dialer-style
 * password field, and confirm and cancel buttons whose labels come from string resource ids.
 * Confirm passes the typed text to verifyPassword and clears the field when it returns false.
 * Cancel and the default verifyPassword both just dismiss, and subclasses may override either
 * public method. show redisplays the dialog and, through a handler delay of 100 ms, focuses the
 * field and asks for the soft keyboard.
 */
package com.torsano.oeshop.component.wellavo.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.method.DialerKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.torsano.oeshop.R;

public abstract class PasswordInputDialog {

    Context context;
    public TextView titleView;
    TextView confirmView;
    TextView cancelView;
    RelativeLayout tipLayout;
    EditText passwordInput;
    LinearLayout confirmLayout;
    LinearLayout cancelLayout;
    AlertDialog dialog;

    /**
     * The title is literal text, but confirm and cancel are resource ids passed to setText(int);
     * tip is never read.
     */
    public PasswordInputDialog(Context context, String title, String tip, int confirm, int cancel) {
        this.context = context;
        dialog = new AlertDialog.Builder(context).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        // The dialog is shown here, before its content is set, so constructing an instance is
        // enough to put it on screen.
        dialog.show();
        View view = LayoutInflater.from(context).inflate(R.layout.eye_cat_input_passwd, null);
        titleView = view.findViewById(R.id.title);
        confirmView = view.findViewById(R.id.confirm);
        cancelView = view.findViewById(R.id.cancel);
        tipLayout = view.findViewById(R.id.tipShow);
        confirmLayout = view.findViewById(R.id.confirmLayout);
        cancelLayout = view.findViewById(R.id.cancelLayout);
        passwordInput = view.findViewById(R.id.editPasswd);
        // DialerKeyListener limits typing to digits and phone dial symbols.
        passwordInput.setKeyListener(DialerKeyListener.getInstance());
        titleView.setText(title);
        confirmView.setText(confirm);
        cancelView.setText(cancel);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tipLayout.getLayoutParams();
        tipLayout.setLayoutParams(params);
        // The listener fields are instance initializers, which run before this constructor body,
        // so they are already non-null here.
        confirmLayout.setOnClickListener(confirmListener);
        cancelLayout.setOnClickListener(cancelListener);

        Window window = dialog.getWindow();
        // 设置全屏
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setContentView(view);
        // 清除不可获取焦点的标志，以便弹出输入法
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // 自动弹出键盘
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

    }

    View.OnClickListener confirmListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            confirm();
        }

    };

    View.OnClickListener cancelListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            cancel();
        }

    };

    /**
     * For example, a subclass that returns false for "1234" leaves the dialog open with an empty
     * field, while the default verifyPassword dismisses and accepts any text, empty included.
     */
    private void confirm() {
        String psw = passwordInput.getText().toString();
        boolean isCorrect = verifyPassword(psw);
        if (!isCorrect) {
            passwordInput.setText("");
        }
    }

    /**
     * The only what code sent to or checked by the handler.
     */
    private final int keyboardMessage = 0x0102;
    /**
     * A Handler built with no arguments is bound to the looper of the thread that creates the
     * dialog, so the focus and keyboard calls run on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == keyboardMessage) {
                passwordInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(passwordInput, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    };

    public void show() {
        dialog.show();
        // The keyboard request runs 100 ms after this call returns rather than during it.
        handler.sendEmptyMessageDelayed(keyboardMessage, 100);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean verifyPassword(String password) {
        dismiss();
        return true;
    }

    public void cancel() {
        dismiss();
    }

}
