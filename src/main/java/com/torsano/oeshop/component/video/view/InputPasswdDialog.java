/*
 * Builds a password prompt on an AlertDialog: a title, an input field and confirm/cancel rows
 * inflated from one layout, with the window made focusable for the soft keyboard. The constructor
 * already puts the dialog on screen, and show() can bring it back and then focus the field after a
 * short delay. A tap on the confirm row hands the typed text to checkPasswd, and the field is
 * cleared when that returns false. The default checkPasswd and onCancel both just close the
 * dialog, so subclasses change the outcome by overriding them.
 */
package com.torsano.oeshop.component.video.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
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

import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;

public abstract class InputPasswdDialog {

    public TextView title;
    TextView confirmButton;
    TextView cancelButton;
    RelativeLayout tipLayout;
    LinearLayout confirmContainer;
    LinearLayout cancelContainer;
    EditText passwdInput;
    Context context;
    AlertDialog dialog;

    /**
     * Set on the confirm row container rather than on the label, so a tap anywhere on the row
     * counts.
     */
    View.OnClickListener confirmListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onConfirm();
        }
    };

    View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onCancel();
        }
    };

    public InputPasswdDialog(Context context, String titleContent, String hint, int confirmResId, int cancelResId) {
        this.context = context;
        // The dialog is shown before its window content is set, so the view set further down
        // replaces whatever the AlertDialog installs when it is first created.
        dialog = new AlertDialog.Builder(context).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        View view = LayoutInflater.from(context).inflate(R.layout.tip_input_passwd, null);
        title = (TextView) view.findViewById(R.id.title);
        confirmButton = (TextView) view.findViewById(R.id.confirm);
        cancelButton = (TextView) view.findViewById(R.id.cancel);
        tipLayout = (RelativeLayout) view.findViewById(R.id.tipShow);
        confirmContainer = (LinearLayout) view.findViewById(R.id.confirmLayout);
        cancelContainer = (LinearLayout) view.findViewById(R.id.cancelLayout);
        passwdInput = (EditText) view.findViewById(R.id.editPasswd);

        title.setText(titleContent);
        confirmButton.setText(confirmResId);
        cancelButton.setText(cancelResId);

        // The cast requires the tip layout's parent to be a RelativeLayout, and the size is fixed
        // at 270 by 200 dp whatever the screen.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tipLayout.getLayoutParams();
        params.width = CommonUtil.dpToPx(context, 270);
        params.height = CommonUtil.dpToPx(context, 200);
        tipLayout.setLayoutParams(params);

        confirmContainer.setOnClickListener(confirmListener);
        cancelContainer.setOnClickListener(cancelListener);

        Window window = dialog.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams
                .FLAG_FULLSCREEN);
        window.setContentView(view);
        // These flags can stop an AlertDialog's EditText from getting focus or the soft keyboard,
        // so they are cleared.
        dialog.getWindow().clearFlags(WindowManager
                .LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager
                .LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * A false result clears the field so the user can retype; on true nothing more happens here,
     * because checkPasswd is expected to have handled it.
     */
    private void onConfirm(){
        if(!checkPasswd(passwdInput.getText().toString())){
            passwdInput.setText("");
        }
    }

    public void show() {
        dialog.show();
        // The focus request is posted 100 ms later so the window is on screen before focus and the
        // keyboard are asked for.
        handler.sendEmptyMessageDelayed(focusWhat, 100);
    }

    /**
     * Message code used only to match this handler's own delayed focus message.
     */
    private final int focusWhat = 0x0102;
    private Handler handler = new Handler() {
        public void handleMessage(Message what) {
            if (what.what == focusWhat) {
                passwdInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);//打开软键盘
                imm.showSoftInput(passwdInput, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    };

    public void dismiss() {
        dialog.dismiss();
    }

    //检查密码是否是正确的,并做进一步的处理
    public boolean checkPasswd(String passwd){
        // The default accepts any text: it closes the dialog and returns true.
        dismiss();
        return true;
    }

    /**
     * 点击了取消按钮执行的动作
     */
    public void onCancel() {
        // Cancelling only closes the dialog; nothing is reported back.
        dismiss();
    }
}
