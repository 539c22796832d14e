package com.xm.activity.base;

public abstract class XMBasePresenter<T> {
}
