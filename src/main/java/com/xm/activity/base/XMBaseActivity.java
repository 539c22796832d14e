package com.xm.activity.base;

public abstract class XMBaseActivity<T extends XMBasePresenter> {
}
