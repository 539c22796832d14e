package com.xm.ui.widget.dialog;

import android.app.Dialog;

import com.xm.ui.widget.listener.IAnimController;

/**
 * A loading dialog that an animation can be put into.
 */
public interface ILoadingDlg {
    void destroy();

    void dismiss();

    void embedAnimation(IAnimController animController);

    Dialog getDialog();

    void setCancelable(boolean flag);

    void setCanceledOnTouchOutside(boolean flag);

    void show(String text);

    void show();
}
