/*
 * Shows a dialog pinned to the bottom of the screen, as wide as the screen, with one code field,
 * and opens the soft keyboard while it is shown. Confirm and cancel both report the typed code to
 * the listener, then dismiss the dialog unless setDismissOnClick(false) was called; in that case
 * the caller closes it, and it can reach the field through getCodeInput. getCodeInput returns null
 * until onCreate has run on the first show.
 */
package com.torsano.cbase.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.torsano.cbase.R;

/**
 * 短信确定
 */
public class SmsVerifyDialog extends Dialog implements View.OnClickListener {
    /**
     * Defaults to false, so back and outside touches don't close the dialog unless the caller
     * changes this before showing it.
     */
    private boolean cancelable = false;

    private TextView confirmView;
    private TextView cancelView;

    private EditText codeInput;

    private boolean dismissOnClick = true;

    public interface VerifyListener {
        void onResult(boolean confirm, String code);
    }

    private VerifyListener listener;

    public SmsVerifyDialog(Context context, VerifyListener listener) {
        super(context, R.style.CBaseDialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cbase_sms_verify_dialog);
        setCanceledOnTouchOutside(cancelable);
        setCancelable(cancelable);
        confirmView = (TextView) findViewById(R.id.tv_confirm);
        cancelView = (TextView) findViewById(R.id.tv_cancel);

        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        codeInput = (EditText) findViewById(R.id.et_verify_code);
        Window window = getWindow();
        View view = window.getDecorView();
        // Zero decor padding, MATCH_PARENT width and a minimum width equal to the screen width
        // together make the window span the whole screen edge to edge.
        view.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.horizontalMargin = 0;
        window.setAttributes(params);
        view.setMinimumWidth(getContext().getResources().getDisplayMetrics().widthPixels);
        // Asks for the soft keyboard to be visible whenever the window has focus, so the user can
        // type the code at once.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            listener.onResult(true, codeInput.getText().toString());
        } else if (v.getId() == R.id.tv_cancel){
            // Cancel also passes the current text, so the listener has to look at confirm, not at
            // the code, to tell the two outcomes apart.
            listener.onResult(false, codeInput.getText().toString());
        }
        // When this is false, neither button closes the dialog.
        if( dismissOnClick) {
            dismiss();
        }
    }

    @Override
    public void setCancelable(boolean cancelable){
        this.cancelable = cancelable;
        super.setCancelable(cancelable);
    }

    public EditText getCodeInput() {
        return codeInput;
    }

    public void setDismissOnClick(boolean dismissOnClick) {
        this.dismissOnClick = dismissOnClick;
    }
}
