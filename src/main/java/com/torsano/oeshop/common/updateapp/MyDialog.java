/*
 * Shows the update prompt dialog. onCreate inflates the update_dialog layout, looks up the close
 * icon, message text, update button and container, and routes clicks on the icon and button to the
 * optional close and confirm listeners. The size, close-visibility and text setters use views
 * found in onCreate, so they need onCreate to have run first, which Dialog does on the first
 * show() or create().
 */
package com.torsano.oeshop.common.updateapp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsano.oeshop.R;

public class MyDialog extends Dialog implements View.OnClickListener {
    Context context;
    private ImageView mIvClose;
    private TextView mContent;
    private TextView tvUpdate;
    private ConfirmListener mConfirmListener;
    private CloseListener mCloseListener;
    RelativeLayout mrl_update;

    public MyDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The theme is a style resource id passed to Dialog.
     */
    public MyDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.update_dialog);
        mIvClose = (ImageView) findViewById(R.id.iv_update_close);
        mContent = (TextView) findViewById(R.id.tv_update_conten);
        tvUpdate = (TextView) findViewById(R.id.tv_update);
        mrl_update = (RelativeLayout) findViewById(R.id.rl_update);
        mIvClose.setOnClickListener(this);
        tvUpdate.setOnClickListener(this);
    }

    /**
     * Overwrites width and height on the container's existing RelativeLayout params, in pixels or
     * as constants such as MATCH_PARENT, then reapplies the params so the layout updates.
     */
    public void setSize(int width, int height) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mrl_update.getLayoutParams();
        params.width = width;
        params.height = height;
        mrl_update.setLayoutParams(params);
    }

    /**
     * Takes a View visibility constant such as View.GONE.
     */
    public void setCloseVisible(int visibility) {
        mIvClose.setVisibility(visibility);
    }

    public void setConten(String conten) {
        mContent.setText(conten);
    }

    /**
     * Listeners may be set before or after onCreate, since onClick reads them at click time; with
     * no listener the click does nothing.
     */
    public void setOnCloseLintener(CloseListener listener) {
        this.mCloseListener = listener;
    }

    public void setOnComfirmLintener(ConfirmListener listener) {
        this.mConfirmListener = listener;
    }

    public interface ConfirmListener {
        void onConfirmListener();
    }

    public interface CloseListener {
        void onCloseListener();
    }

    /**
     * Only the close icon and the update button are registered, so only their ids reach here;
     * neither case dismisses the dialog, which is left to the listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_update_close:
                if (mCloseListener != null)
                    mCloseListener.onCloseListener();
                break;
            case R.id.tv_update:
                if (mConfirmListener != null)
                    mConfirmListener.onConfirmListener();
                break;
        }

    }
}
