/*
 * Shows a permission hint in a centred, non-cancelable DialogFragment whose single confirm button
 * is the only way to react. onCreateView reads the hint text from the fragment arguments under the
 * key "hint". onStart then locks the dialog against back presses and outside touches and sizes its
 * window. When a listener is set, closing the dialog is left to that listener.
 */
package com.torsano.cwidget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.torsano.cwidget.R;

import me.nereo.multi_image_selector.utils.ScreenUtils;

public class PermissionConfirmDialog extends DialogFragment implements View.OnClickListener {

    private View.OnClickListener listener;

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * The confirm button reports to the listener; with none set, it closes the dialog.
     */
    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick(v);
        } else {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        assert inflater != null;
        View view = inflater.inflate(R.layout.dialog_permission_confirm, container);
        View btnConfirm = view.findViewById(R.id.tv_confirm);
        btnConfirm.setOnClickListener(this);

        // getArguments() must be non-null, so the fragment has to be given arguments before it is
        // shown; a missing "hint" key yields null.
        String hint = getArguments().getString("hint");
        TextView tvHint = view.findViewById(R.id.tv_content);
        tvHint.setText(hint);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Both the fragment flag and the dialog's own flags are set, so neither a back press
            // nor an outside touch cancels it.
            setCancelable(false);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true for the back key consumes both its down and up events, so the
                    // key never reaches the dialog; other keys fall through.
                    return KeyEvent.KEYCODE_BACK == keyCode;
                }
            });
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                // Width is 0.8 of the x value from ScreenUtils.getScreenSize. For example, 1080 gives 864. Height
                // follows the content.
                window.setLayout((int) (ScreenUtils.getScreenSize(getActivity()).x * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

}
