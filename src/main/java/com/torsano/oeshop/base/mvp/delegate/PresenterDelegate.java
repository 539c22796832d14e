/*
 * Keeps one presenter per owner, built on first use from the factory, and carries its state across
 * recreation in two nested bundles. saveState puts the presenter's bundle under "presenter_key",
 * and restoreState expects that wrapper under the same key in the owner's state. The viewAttached
 * flag keeps attachView and detachView paired, so the presenter sees at most one attach until it
 * is detached.
 */
package com.torsano.oeshop.base.mvp.delegate;

import android.os.Bundle;

import com.torsano.oeshop.base.mvp.activity.MvpView;
import com.torsano.oeshop.base.mvp.factory.PresenterFactory;
import com.torsano.oeshop.base.mvp.presenter.BasePresenter2;

/**
 * Creates the presenter lazily and ties it to the view's lifecycle.
 */
public class PresenterDelegate<V extends MvpView,P extends BasePresenter2<V>> {
    private PresenterFactory<V,P> presenterFactory;
    private P presenter;
    private boolean viewAttached;
    private Bundle savedState;

    public PresenterDelegate(PresenterFactory<V,P> presenterFactory) {
        this.presenterFactory = presenterFactory;
    }

    public P getPresenter() {
        // Saved state reaches the presenter only here, at creation, so restoreState must run
        // before the first call; with a null factory this returns null.
        if (presenterFactory != null && presenter == null) {
            presenter = presenterFactory.createPresenter();
            presenter.restoreState(savedState == null ? null : savedState.getBundle("presenter_key"));
        }
        return presenter;
    }

    public void attachView(final V view) {
        getPresenter();
        if (presenter != null && !viewAttached) {
            presenter.attachView(view);
            viewAttached = true;
        }
    }

    private void detachView() {
        if (presenter != null && viewAttached) {
            presenter.detachView();
            viewAttached = false;
        }
    }

    public void destroy() {
        if (presenter != null) {
            detachView();
            presenter.destroy();
            // A later getPresenter or saveState builds a fresh presenter from the factory.
            presenter = null;
        }
    }

    public Bundle saveState() {
        final Bundle bundle = new Bundle();
        getPresenter();
        if (presenter != null) {
            final Bundle presenterInstanceState = new Bundle();
            presenter.saveState(presenterInstanceState);
            bundle.putBundle("presenter_key", presenterInstanceState);
        }
        return bundle;
    }

    public void restoreState(Bundle savedInstanceState) {
        // The activity keeps saveState's bundle under the same key in its own state.
        savedState = savedInstanceState.getBundle("presenter_key");
    }
}
