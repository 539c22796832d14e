/*
 * Wraps a plain Dialog, rather than extending one, to show a list of title/content pairs with a
 * confirm button. The layout's own title and content views hold the first pair. Further pairs
 * become new TextViews that copy the first pair's colour and size and are inserted above the
 * container's last two children. The confirm button and the show, dismiss and cancel methods all
 * act on mDialog.
 */
package com.torsano.oeshop.common.widgets;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsano.oeshop.R;

/**
 * 提示弹窗
 */

public class CustomShowTipsDialog {
    public Dialog mDialog;

    /**
     * Defaults to cancelable on back press and on an outside touch.
     */
    public CustomShowTipsDialog(Context context, String[] titles, String[] contents) {
        this(context, titles, contents, true);
    }

    public CustomShowTipsDialog(Context context, String[] titles, String[] contents, boolean cancelAble) {
        // A theme of 0 makes the full constructor fall back to R.style.Dialog.
        this(context, titles, contents, cancelAble, 0, 0);
    }

    public CustomShowTipsDialog(Context context, String[] titles, String[] contents, boolean cancelAble, int width, int theme) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_show_tips_custom_dialog, null);
        LinearLayout llContainer = (LinearLayout) view.findViewById(R.id.ll_container);
        // If either array is null or empty, the placeholder text in the layout is left as it is.
        if (titles != null && titles.length > 0 && contents != null && contents.length > 0) {
            TextView textViewTitle = (TextView) llContainer.findViewById(R.id.tv_tip_title);
            TextView textViewContent = (TextView) llContainer.findViewById(R.id.tv_tip_content);

            textViewTitle.setText(titles[0]);
            textViewContent.setText(contents[0]);

            int row1 = titles.length;
            int row2 = contents.length;
            // Extra rows are added only when both arrays have more than one element and equal
            // lengths. For example, 3 titles and 2 contents show only the first pair.
            if (row1 > 1 && row2 > 1 && row1 == row2) {
                int index = llContainer.getChildCount();
                for (int i = 1; i < row1; i++) {
                    TextView addTextViewTitle = new TextView(context);
                    addTextViewTitle.setTextColor(textViewTitle.getTextColors().getDefaultColor());
                    // getTextSize returns pixels, so the size is applied in COMPLEX_UNIT_PX to
                    // copy it without scaling it again.
                    addTextViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textViewTitle.getTextSize());
                    addTextViewTitle.setText(titles[i]);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    lp.bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.space10);
                    lp.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.space15);
                    lp.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.space15);
                    addTextViewTitle.setLayoutParams(lp);
                    // Inserting at childCount minus 2 keeps the new views above the last two
                    // children. With children [a,b,c,d], the title goes to index 2, giving
                    // [a,b,T,c,d]; the content then goes to index 3, giving [a,b,T,C,c,d]. Each
                    // pair stays in order.
                    index = llContainer.getChildCount() - 2;
                    llContainer.addView(addTextViewTitle, index);


                    TextView addTextViewContent = new TextView(context);
                    addTextViewContent.setTextColor(textViewContent.getTextColors().getDefaultColor());
                    addTextViewContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textViewContent.getTextSize());
                    addTextViewContent.setText(contents[i]);
                    addTextViewContent.setLineSpacing(context.getResources().getDimensionPixelOffset(R.dimen.space10), 1.0f);
                    lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    lp.bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.space15);
                    lp.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.space15);
                    lp.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.space15);
                    addTextViewContent.setLayoutParams(lp);
                    index = llContainer.getChildCount() - 2;
                    llContainer.addView(addTextViewContent, index);

                    index = llContainer.getChildCount();
                }
            }
        }

        TextView textViewConfim = (TextView) llContainer.findViewById(R.id.tv_confirm);
        textViewConfim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button closes the dialog through the guarded dismiss below.
                CustomShowTipsDialog.this.dismiss();
            }
        });

        if(theme == 0){
            theme = R.style.Dialog;
        }
        mDialog = new Dialog(context, theme);
        // cancelAble controls both back-press cancelling and cancelling on an outside touch.
        mDialog.setCancelable(cancelAble);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(cancelAble);
    }

    public void show() {
        mDialog.show();
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
    }

    /**
     * Dismisses only when the dialog is showing, so calling this again has no effect.
     */
    public void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog.isShowing() ? true : false;
    }

    /**
     * Exposes the wrapped Dialog so callers can set listeners or window options not covered here.
     */
    public Dialog getDialog() {
        return mDialog;
    }
}
