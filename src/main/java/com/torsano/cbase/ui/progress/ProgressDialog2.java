/*
 * Builds, inside its constructor, a Dialog whose content is a looping frame animation and a
 * message; show() then displays it. The dialog field is public and the helper class reads it
 * directly to check and dismiss it.
 */
package com.torsano.cbase.ui.progress;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsano.cbase.R;

public class ProgressDialog2 {

    private AnimationDrawable animation = null;
    public Dialog dialog;

    public ProgressDialog2(Context context, String message, boolean cancelable, int containerBg, int dialogStyle){
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_progress_custom, null);
        View llContainer = contentView.findViewById(R.id.ll_progress_custom_container);
        // 0 keeps the background from the layout.
        if( containerBg != 0) {
            llContainer.setBackgroundResource(containerBg);
        }

        TextView textView = (TextView) contentView.findViewById(R.id.tv_progress_message);
        // A null or empty message falls back to the R.string.msg_wait text.
        textView.setText(TextUtils.isEmpty(message) ? context.getResources().getString(R.string.msg_wait) : message);
        ImageView iv = (ImageView) contentView.findViewById(R.id.progress_view);
        iv.setImageResource(R.drawable.header_refresh);
        // The cast needs header_refresh to be an AnimationDrawable, or it throws
        // ClassCastException.
        animation = (AnimationDrawable) iv.getDrawable();
        if (animation != null) {
            // Not one-shot, so the frames loop for as long as the dialog is shown.
            animation.setOneShot(false);
            animation.start();
        }
        // A style of 0 falls back to R.style.Dialog.
        if( dialogStyle == 0) {
            dialogStyle = R.style.Dialog;
        }
        dialog = new Dialog(context, dialogStyle);
        // The same flag controls both back-key cancelling and cancelling by an outside touch.
        dialog.setCancelable(cancelable);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public void show(){
        dialog.show();
    }

    public Dialog getDialog(){
        return dialog;
    }
}
