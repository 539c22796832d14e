package com.xm.ui.widget;

public class HintAnimationListener2 {
}
