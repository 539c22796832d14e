/*
 * Builds a plain Dialog holding a progress layout, all at construction time. The message falls
 * back to the msg_wait string when it is null or empty, and the image's frame animation is set to
 * loop and started before the dialog is shown. The cancelable flag governs both back-key and
 * outside-touch cancelling. ProgressHelper checks and dismisses the public dialog field.
 */
package com.torsano.visitor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsano.visitor.R;

public class ProgressDialog2 {
    private AnimationDrawable animationDrawable = null;
    public Dialog dialog;

    public ProgressDialog2(Context context, String message, boolean cancelable) {
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.view_visitor_progress_custom, null);
        TextView titleView = contentView.findViewById(R.id.tv_progress_message);
        titleView.setText(TextUtils.isEmpty(message) ? context.getResources().getString(R.string.msg_wait) : message);
        ImageView imageView = contentView.findViewById(R.id.progress_view);
        imageView.setImageResource(R.drawable.header_refresh);
        animationDrawable = (AnimationDrawable) imageView.getDrawable();
        if (animationDrawable != null) {
            animationDrawable.setOneShot(false);
            animationDrawable.start();
        }

        dialog = new Dialog(context, R.style.Dialog);
        dialog.setCancelable(cancelable);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public void show() {
        dialog.show();
    }
}
