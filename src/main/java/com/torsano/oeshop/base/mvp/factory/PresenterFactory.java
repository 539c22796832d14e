/*
 * Supplies new presenter instances to PresenterDelegate.
 */
package com.torsano.oeshop.base.mvp.factory;

import com.torsano.oeshop.base.mvp.activity.MvpView;
import com.torsano.oeshop.base.mvp.presenter.BasePresenter2;

public interface PresenterFactory<V extends MvpView,P extends BasePresenter2<V>> {

    P createPresenter();
}
