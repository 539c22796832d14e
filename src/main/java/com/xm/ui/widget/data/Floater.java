package com.xm.ui.widget.data;

public abstract class Floater<T> {
}
