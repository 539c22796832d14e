/*
 * Bottom input popup for writing a reply. The constructor injects dependencies, inflates the write
 * layout, makes the window focusable with adjust-resize soft input, and wires the buttons: cancel
 * dismisses, send passes the trimmed text to IReplyListener.onReply. Sending does not dismiss the
 * popup; the listener receives the window so it can close it.
 */
package com.torsano.oeshop.common.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.HeadlineApi;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Inject;

import butterknife.ButterKnife;

/**
 * 底部弹出的评论回复输入框，点发送时把输入内容交给 IReplyListener
 */
public class ReplyPopWindow extends PopupWindow {

    public interface IReplyListener {
        void onReply(PopupWindow popWindow, String content);
    }

    @Inject
    HeadlineApi mHeadLineService;
    @Inject
    AppPreferences mDataManager;

    TextView mTvCancelWriteWindow;
    TextView mTvOkWriteWindow;
    EditText mContent;

    private IReplyListener replyListener;

    public ReplyPopWindow(Context context) {
        super(context);
        // Injection runs first so the injected fields are set before the view is built.
        App.getAppComponent().inject(this);
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_write, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the EditText can take keyboard input.
        setFocusable(true);
        setOutsideTouchable(true);
        // The fully transparent background lets the popup react to outside touches without drawing
        // a visible frame.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Resizes the window when the keyboard opens so the input stays above it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mTvCancelWriteWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTvOkWriteWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mContent.getText().toString().trim();
                // Blank or whitespace-only input is ignored and nothing is sent.
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                if (replyListener != null) {
                    // The trimmed text is passed on, and the popup stays open until the listener
                    // dismisses it.
                    replyListener.onReply(ReplyPopWindow.this, content);
                }
            }
        });
    }

    public EditText getEditText() {
        return mContent;
    }

    public void setOnReplyListener(IReplyListener listener) {
        this.replyListener = listener;
    }

    public void setHintText(String hint) {
        mContent.setHint(hint);
    }
}
