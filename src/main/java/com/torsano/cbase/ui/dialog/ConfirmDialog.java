/*
 * Shows a centered dialog with a title, a message and up to two buttons; the text comes from the
 * constructor, and the setters add a coloured subtitle and a button colour. Views are looked up
 * and filled in onCreate, which runs on the first show, so setters must be called before then. A
 * button whose text is empty is hidden together with the divider, and any click, the close icon
 * included, dismisses the dialog after telling the listener which button was pressed.
 */
package com.torsano.cbase.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsano.cbase.R;
import com.torsano.lib.base.util.TextUtil;

/**
 * 确认对话框
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {
    private String title;
    private String content;
    private String positiveText;
    private String negativeText;
    private String subTitle;
    /**
     * A colour of 0 here and in the fields below means the colour from the layout is kept.
     */
    private int subTitleColor;
    private int titleColor;
    private int contentColor;
    private int positiveColor;
    private int negativeColor;
    /**
     * Defaults to false, so the dialog can't be closed with back or by an outside touch unless
     * setCancelable(true) is called before it is shown.
     */
    private boolean cancelable = false;

    private TextView titleView;
    private TextView contentView;
    private TextView positiveView;
    private TextView negativeView;
    private View deliverView;
    public interface DialogButtonListener {
        void onDialogButtonClick(boolean positive);
    }

    private ImageView closeIcon;
    private DialogButtonListener buttonListener;

    public ConfirmDialog(Context context, String title, String content, String positiveText, String negativeText
                         ,DialogButtonListener listener) {
        super(context, R.style.CBaseDialog);
        this.title = title;
        this.content = content;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        buttonListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cbase_confirm_dialog);
        // Both calls reuse the stored flag; setCancelable is the override below, so it stores the
        // same value again.
        setCanceledOnTouchOutside(cancelable);
        setCancelable(cancelable);
        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_content);
        positiveView = (TextView) findViewById(R.id.tv_dialog_positive);
        negativeView = (TextView) findViewById(R.id.tv_dialog_negative);
        deliverView = findViewById(R.id.view_deliver);
        closeIcon = (ImageView) findViewById(R.id.iv_open_close);
        closeIcon.setOnClickListener(this);
        // The title view is hidden when the title has no text, but its text is still set on the
        // next line.
        titleView.setVisibility(TextUtil.hasText(title, true)?View.VISIBLE:View.GONE);
        titleView.setText("" + TextUtil.lastText());
        if( titleColor != 0 ){
            titleView.setTextColor(titleColor);
        }
        // Each button's label comes from TextUtil.lastText() read straight after the hasText check
        // on the same string, so the check and the read must stay next to each other.
        if( TextUtil.hasText(positiveText, true)){
            positiveView.setText(TextUtil.lastText());
            if( positiveColor != 0 ){
                positiveView.setTextColor(positiveColor);
            }
            positiveView.setOnClickListener(this);
        }else{
            positiveView.setVisibility(View.GONE);
            // Hiding either button also hides the divider between the two buttons.
            deliverView.setVisibility(View.GONE);
        }

        if( TextUtil.hasText(negativeText, true)){
            negativeView.setText(TextUtil.lastText());
            if( negativeColor != 0 ){
                negativeView.setTextColor(negativeColor);
            }
            negativeView.setOnClickListener(this);
        }else{
            negativeView.setVisibility(View.GONE);
            deliverView.setVisibility(View.GONE);
        }

        // With both strings present, the subtitle goes on a new line and only it gets
        // subTitleColor; for content "Pay?" and subtitle "Fee 1", the span covers characters 5 to
        // 10, just past the newline.
        if( !TextUtils.isEmpty(content)&&!TextUtils.isEmpty(subTitle) ){
            SpannableString contentSpan = new SpannableString(content + "\n" + subTitle);
            contentSpan.setSpan(new ForegroundColorSpan(subTitleColor), content.length()+1, contentSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(contentSpan);
        } else {
            contentView.setText(TextUtil.displayText(content));
        }
        if( contentColor != 0 ){
            contentView.setTextColor(contentColor);
        }


        // The window is centered each time onCreate runs, whatever gravity the dialog style sets.
        WindowManager.LayoutParams params =  getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_dialog_positive) {
            buttonListener.onDialogButtonClick(true);
        } else if (v.getId() == R.id.tv_dialog_negative) {
            buttonListener.onDialogButtonClick(false);
	} else if( v.getId() == R.id.iv_open_close){
	    //关闭按钮点击
	}
        // The close icon has no branch of its own, so it only dismisses and the listener is not
        // called.
        dismiss();
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setSubTitleColor(int subTitleColor) {
        this.subTitleColor = subTitleColor;
    }

    public void setNegativeColor(int negativeColor) {
        this.negativeColor = negativeColor;
    }

    @Override
    public void setCancelable(boolean cancelable){
        this.cancelable = cancelable;
        super.setCancelable(cancelable);
    }
}
