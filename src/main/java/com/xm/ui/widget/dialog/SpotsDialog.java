package com.xm.ui.widget.dialog;

public class SpotsDialog {
}
