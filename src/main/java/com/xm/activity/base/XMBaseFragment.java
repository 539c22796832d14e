package com.xm.activity.base;

public abstract class XMBaseFragment<T extends XMBasePresenter> {
}
