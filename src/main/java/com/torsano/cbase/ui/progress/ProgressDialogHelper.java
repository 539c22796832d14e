/*
 * Keeps at most one progress dialog in a static field. Each shorter show overload forwards to the
 * full one with defaults: a null message, cancelable true, background and style 0, and no dismiss
 * listener. A new dialog is built only when none is stored or the stored one is not showing, so a
 * show call made while a dialog is visible is ignored, along with its message and listener.
 * dismiss closes the stored dialog and clears the field.
 */
package com.torsano.cbase.ui.progress;

import android.content.Context;
import android.content.DialogInterface;

public class ProgressDialogHelper {

    /**
     * Holds the dialog, and through it its Context, until dismiss clears the field.
     */
    private static ProgressDialog2 current;
    public static void show(Context context){
        show(context, null);
    }

    public static void show(Context context, String message){
        show(context, message, true);
    }

    public static void show(Context context, String message, boolean cancelable){
        show(context, message, cancelable, null);
    }

    public static void show(Context context, String message, boolean cancelable, final DialogInterface.OnDismissListener onDismissListener){
        show(context, message, cancelable, 0, 0, onDismissListener);
    }

    public static void show(Context context, String message, boolean cancelable, int containerBg, int dialogStyle, final DialogInterface.OnDismissListener onDismissListener){
        // When a dialog is already showing, this call changes nothing.
        if (current == null || !current.dialog.isShowing()) {
            current = new ProgressDialog2(context, message, cancelable, containerBg, dialogStyle);
            try {
                current.show();
            }catch (Exception e){
                e.printStackTrace();
            }
            // The listener is attached after show, so the caller can only pass it through this
            // call.
            if( onDismissListener != null){
                current.getDialog().setOnDismissListener(onDismissListener);
            }
        }
    }

    public static void dismiss(){
        if( current != null) {
            try {
                if( current.dialog != null) {
                    current.dialog.dismiss();
                }
            }catch (Throwable throwable){
                throwable.printStackTrace();
            }
            // Cleared even if dismiss threw, so the next show builds a fresh dialog.
            current = null;
        }
    }
}
