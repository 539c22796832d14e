/*
 * Shows a full-width dialog with a title, a message, a code input field with its own button, and
 * up to two text buttons whose taps are reported through VerifyCodeListener. A button tap does not
 * close it; the caller reads the code through getCodeInput and decides when to dismiss. The
 * getters return views found in onCreate, so they are null until the dialog has been shown.
 */
package com.torsano.cwidget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.torsano.cwidget.R;
import com.torsano.lib.base.util.TextUtil;

public class VerifyCodeDialog extends Dialog implements View.OnClickListener {

    private VerifyCodeListener listener; //定义监听
    private String title;
    private String content;
    private String positiveText;
    private String negativeText;
    /**
     * Defaults to true. The setCancelable override below updates it, so onCreate re-applies the
     * caller's choice instead of this default.
     */
    private boolean cancelable = true;

    private TextView titleView;
    private TextView contentView;
    private TextView positiveButton;
    private TextView negativeButton;
    private View divider;
    private Context context;
    private EditText codeInput;
    private Button codeButton;

    private int negativeColor;
    private int positiveColor;
    private int titleColor;
    private int contentColor;

    public VerifyCodeDialog(Context context, String title, String content, String positiveText, String negativeText, VerifyCodeListener listener) {
        super(context, R.style.CWidgetDialog);
        this.context = context;
        this.title = title;
        this.content = content;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cwidget_msg_verify_code_dialog_style);
        setCanceledOnTouchOutside(cancelable);
        setCancelable(cancelable);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        positiveButton = findViewById(R.id.tv_dialog_positive);
        negativeButton = findViewById(R.id.tv_dialog_negative);
        divider = findViewById(R.id.view_deliver);
        codeInput = findViewById(R.id.et_verify_code);
        codeButton = findViewById(R.id.btn_verify_code);
        // The code button is wired to this dialog here. A caller that sets its own listener
        // through getCodeButton after showing replaces this one.
        codeButton.setOnClickListener(this);

        titleView.setVisibility(TextUtil.hasText(title, true) ? View.VISIBLE : View.GONE);
        titleView.setText("" + TextUtil.lastText());
        if(0 != titleColor){
            titleView.setTextColor(titleColor);
        }

        // Each TextUtil.lastText call follows the hasText check on the same string; keep each pair
        // together and in this order.
        if (TextUtil.hasText(positiveText, true)) {
            positiveButton.setText(TextUtil.lastText());
            if(0 != positiveColor){
                positiveButton.setTextColor(positiveColor);
            }
            positiveButton.setOnClickListener(this);
        } else {
            positiveButton.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }

        if (TextUtil.hasText(negativeText, true)) {
            negativeButton.setText(TextUtil.lastText());
            if(0 != negativeColor){
                negativeButton.setTextColor(negativeColor);
            }
            negativeButton.setOnClickListener(this);
        } else {
            negativeButton.setVisibility(View.GONE);
            // Hiding either button also hides the divider, so it shows only between two visible
            // buttons.
            divider.setVisibility(View.GONE);
        }

        contentView.setText(TextUtil.displayText(content));
        if(0 != contentColor){
            contentView.setTextColor(contentColor);
        }

        // Zero decor padding, MATCH_PARENT width, zero horizontal margin and a minimum width equal
        // to the display width together let the dialog span the screen edge to edge.
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.horizontalMargin = 0;
        window.setAttributes(layoutParams);
        window.getDecorView().setMinimumWidth(getContext().getResources().getDisplayMetrics().widthPixels);
    }

    @Override
    public void onClick(View view) {
        // Taps only reach the listener, which must be non-null; the dialog stays open until the
        // caller dismisses it.
        if (view.getId() == R.id.tv_dialog_positive) {
            listener.onVerifyButtonClick(true);
        } else if (view.getId() == R.id.tv_dialog_negative) {
            listener.onVerifyButtonClick(false);
        } else if (view.getId() == R.id.btn_verify_code) {

        }
    }

    /**
     * Returns null before onCreate has run, that is, before the dialog is first shown.
     */
    public EditText getCodeInput() {
        return codeInput;
    }

    public Button getCodeButton() {
        return codeButton;
    }

    public TextView getContentView() {
        return contentView;
    }

    /**
     * Records the flag for onCreate and also passes it to Dialog.setCancelable.
     */
    @Override
    public void setCancelable(boolean flag) {
        cancelable = flag;
        super.setCancelable(flag);
    }

    public interface VerifyCodeListener {
        void onVerifyButtonClick(boolean isConfirm);
    }
}
