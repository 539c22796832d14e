package com.xm.ui.dialog;

public class MyAlertDialog {
}
