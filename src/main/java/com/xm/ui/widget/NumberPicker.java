package com.xm.ui.widget;

public class NumberPicker {
}
