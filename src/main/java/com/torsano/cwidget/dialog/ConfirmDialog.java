/*
 * Shows a centred confirmation dialog with an optional title, a message and up to two text
 * buttons, and reports which button was tapped through ConfirmDialogListener before closing
 * itself. The constructor only stores the texts and the listener. Views are looked up and filled
 * in onCreate, so the colour setters take effect only when called before the dialog is first
 * shown. A button whose text fails TextUtil.hasText is hidden, together with the divider between
 * the buttons.
 */
package com.torsano.cwidget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.torsano.cwidget.R;
import com.torsano.lib.base.util.TextUtil;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

    private ConfirmDialogListener listener; //定义监听
    private String title;
    private String content;
    private String positiveText;
    private String negativeText;
    private boolean cancelable = true;

    private TextView titleView;
    private TextView contentView;
    private TextView positiveButton;
    private TextView negativeButton;
    private View divider;
    private Context context;

    /**
     * A colour value of 0 means keep the layout's colour; onCreate applies only non-zero values.
     */
    private int negativeColor;
    private int positiveColor;
    private int titleColor;
    private int contentColor;

    public ConfirmDialog(Context context, String title, String content, String positiveText, String negativeText, ConfirmDialogListener listener) {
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
        setContentView(R.layout.cwidget_confirm_dialog_style);
        // cancelable is only ever true in this class, so back presses and outside touches always
        // close the dialog without calling the listener.
        setCanceledOnTouchOutside(cancelable);
        setCancelable(cancelable);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        positiveButton = findViewById(R.id.tv_dialog_positive);
        negativeButton = findViewById(R.id.tv_dialog_negative);
        divider = findViewById(R.id.view_deliver);

        titleView.setVisibility(TextUtil.hasText(title, true) ? View.VISIBLE : View.GONE);
        // lastText is read right after the hasText call on the same string, here and for both
        // buttons; keep each pair together and in this order.
        titleView.setText("" + TextUtil.lastText());
        if(0 != titleColor){
            titleView.setTextColor(titleColor);
        }

        if (TextUtil.hasText(positiveText, true)) {
            positiveButton.setText(TextUtil.lastText());
            if(0 != positiveColor){
                positiveButton.setTextColor(positiveColor);
            }
            positiveButton.setOnClickListener(this);
        } else {
            positiveButton.setVisibility(View.GONE);
            // The divider is hidden if either button is missing, so it shows only between two
            // visible buttons.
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
            divider.setVisibility(View.GONE);
        }

        contentView.setText(TextUtil.displayText(content));
        if(0 != contentColor){
            contentView.setTextColor(contentColor);
        }

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onClick(View view) {
        // Buttons are told apart by view id. The listener must be non-null, because both branches
        // call it without a check.
        if (view.getId() == R.id.tv_dialog_positive) {
            listener.onDialogButtonClick(true);
        } else if (view.getId() == R.id.tv_dialog_negative) {
            listener.onDialogButtonClick(false);
        }
        // The dialog closes after every click, once the listener has run.
        dismiss();
    }

    public void setPositiveColor(int positiveColor) {
        this.positiveColor = positiveColor;
    }

    public void setNegativeColor(int negativeColor) {
        this.negativeColor = negativeColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setContentColor(int contentColor) {
        this.contentColor = contentColor;
    }

    public interface ConfirmDialogListener {
        void onDialogButtonClick(boolean isConfirm);
    }
}
