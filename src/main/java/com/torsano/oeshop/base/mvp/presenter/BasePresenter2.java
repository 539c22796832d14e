package com.torsano.oeshop.base.mvp.presenter;

import android.os.Bundle;

import com.torsano.oeshop.base.mvp.activity.MvpView;

/**
 * Hooks default to no-ops. restoreState may receive null when nothing was saved.
 */
public abstract class BasePresenter2<V extends MvpView> {
    private V view;

    /**
     * Set or attach the view to this presenter
     */
    public void attachView(V view) {
        this.view = view;
    }

    /**
     * Clears the attached view.
     */
    public void detachView() {
        this.view = null;
    }

    public V getView() {
        // Null before attachView and after detachView; check before use.
        return view;
    }

    /**
     * Restore the last state which is saved in {@link #saveState(android.os.Bundle)}.
     */
    public void restoreState(Bundle state) {
    }

    /**
     * Called when the view is destroyed.
     */
    public void destroy() {
    }

    /**
     * Save the presenter's state into the given bundle.
     */
    public void saveState(final Bundle outState) {
    }

}
