package com.xm.ui.widget.dialog;

public interface ILoadingDlg {
}
