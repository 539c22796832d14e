package com.xm.ui.widget.listener;

public interface OnCurrPosListener {
}
