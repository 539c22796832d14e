package com.xm.ui.widget;

public class ListSelectItem {
}
