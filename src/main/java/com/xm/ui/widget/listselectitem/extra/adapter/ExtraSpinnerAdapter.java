package com.xm.ui.widget.listselectitem.extra.adapter;

public class ExtraSpinnerAdapter {
}
