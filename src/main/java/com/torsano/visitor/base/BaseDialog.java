/*
 * Dialog base that places a subclass layout inside a shared frame with a title and a close button,
 * and reports events to a DialogListener. Instances come from DialogFactory through show or
 * showWithTitle, which set the title and listener before onCreate runs, so onCreate can read them.
 * In onCreate the subclass layout from getLayoutResId is inflated into the frame, and then
 * onContentCreated lets the subclass wire its views. Pressing close calls onConfirm and then
 * dismisses, and any dismissal calls onDismiss2.
 */
package com.torsano.visitor.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torsano.visitor.R;
import com.torsano.visitor.ui.dialog.DialogFactory;

/**
 * 基类Dialog
 */
public class BaseDialog extends Dialog implements View.OnClickListener {

    protected View closeButton;
    private String title;
    protected TextView titleView;

    protected DialogListener listener;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_base);

        ViewGroup vgContent = (ViewGroup) findViewById(R.id.ll_dialog_content);

        // The layout is inflated with no parent, so root layout params in the subclass layout are
        // not applied; subclasses supply the layout by overriding getLayoutResId.
        View contentView = LayoutInflater.from(getContext()).inflate(getLayoutResId(), null);

        vgContent.addView(contentView);

        titleView = (TextView) findViewById(R.id.dialog_tv_title);
        // The title is copied into the view only here, so it must be set before the dialog is
        // first created.
        titleView.setText(title);

        closeButton = findViewById(R.id.dialog_btn_close);
        closeButton.setOnClickListener(this);

        onContentCreated(contentView);

        getWindow().setGravity(Gravity.CENTER);

        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                notifyDismiss();
            }
        });
    }

    protected void notifyDismiss() {
        if (listener != null) {
            listener.onDismiss2(this);
        }
    }

    protected void setListener(DialogListener listener) {
        this.listener = listener;
    }

    protected void onContentCreated(View contentView) {

    }

    protected int getLayoutResId() {
        return 0;
    }

    public static Dialog show(Context context, int dialogStyle, int strRes, DialogListener listener) {
        String title = context.getString(strRes);
        return showWithTitle(context, dialogStyle, title, listener);
    }

    public static Dialog showWithTitle(Context context, int dialogStyle, String title, DialogListener listener) {
        BaseDialog dialog = DialogFactory.createDialog(context, dialogStyle);
        // Set on the field directly; onCreate later copies it into the title view.
        dialog.title = title;
        dialog.setListener(listener);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.dialog_btn_close) {
            // Close counts as confirmation: onConfirm fires before dismiss, and dismiss then
            // reaches onDismiss2 through the dismiss listener set in onCreate.
            if (listener != null) {
                listener.onConfirm(this);
            }
            dismiss();
        }
    }

    public interface DialogListener {
        void onShow(Dialog dialog);

        void onConfirm(Dialog dialog);

        void onDismiss2(Dialog dialog);
    }
}
