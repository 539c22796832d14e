/*
 * Creates a dialog for a numeric type, each with the DefaultDialog style. Types 1 and 4 give a
 * RecyclerDialog, type 2 gives a NoticeDialog, and unlisted numbers give a plain BaseDialog. Each
 * call builds a new instance.
 */
package com.torsano.visitor.ui.dialog;

import android.content.Context;

import com.torsano.visitor.R;
import com.torsano.visitor.base.BaseDialog;

public class DialogFactory {
    public static BaseDialog createDialog(Context context, int type) {
        BaseDialog dialog = null;
        switch (type) {
            case 1:
                dialog = new RecyclerDialog(context, R.style.DefaultDialog);
                break;
            case 2:
                dialog = new NoticeDialog(context, R.style.DefaultDialog);
                break;
            case 3:
                break;
            case 4:
                dialog = new RecyclerDialog(context, R.style.DefaultDialog);
                break;
            default:
                dialog = new BaseDialog(context, R.style.DefaultDialog);
                break;
        }

        return dialog;
    }
}
