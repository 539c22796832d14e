/*
 * A dialog anchored at the bottom and spanning the full width, with three actions from its layout.
 * Two actions use listeners stored by setters, and the third dismisses the dialog.
 */
package com.torsano.oeshop.common.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.torsano.oeshop.R;

/**
 * 收藏项的操作框：取消收藏、分享、取消
 */
public class CollectDialog extends Dialog {
    private View.OnClickListener cancelCollectListener;
    private View.OnClickListener shareCollectListener;

    public static CollectDialog createDialog(Context context) {
        return new CollectDialog(context);
    }

    /**
     * The constructor is private, so instances come from createDialog and always use the
     * DefaultDialog style.
     */
    private CollectDialog(Context context) {
        super(context, R.style.DefaultDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_collect);
        // The stored listeners are read when onCreate runs, at first show. The setters must
        // therefore be called before then; later calls do not reach the buttons.
        findViewById(R.id.cancelCollect).setOnClickListener(cancelCollectListener);
        findViewById(R.id.shareCollect).setOnClickListener(shareCollectListener);
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setCanceledOnTouchOutside(true);
        // Gravity and size are applied to the window after the content is set, placing the dialog
        // at the bottom and matching the screen width.
        getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setCancelCollectListener(View.OnClickListener listener) {
        this.cancelCollectListener = listener;
    }

    public void setShareCollectListener(View.OnClickListener listener) {
        this.shareCollectListener = listener;
    }
}
