/*
 * Base activity that pairs each subclass with a presenter made from its @CreatePresenter class and
 * hands the presenter's lifecycle to a PresenterDelegate. Saved state is queued in onCreate, the
 * view is attached in onResume, state is saved in onSaveInstanceState, and the presenter is
 * destroyed in onDestroy.
 */
package com.torsano.oeshop.base.mvp.activity;

import android.os.Bundle;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.base.mvp.factory.ReflectivePresenterFactory;
import com.torsano.oeshop.base.mvp.presenter.BasePresenter2;
import com.torsano.oeshop.base.mvp.delegate.PresenterDelegate;

public abstract class BaseMvpActionBarActivity<V extends MvpView,P extends BasePresenter2<V >> extends ActionBarActivity implements MvpView {

    /**
     * getClass() is the concrete subclass, so its own or inherited annotation is read; with none
     * the factory is null and getPresenter returns null.
     */
    private PresenterDelegate<V,P> presenterDelegate = new PresenterDelegate<V, P>(ReflectivePresenterFactory.<V, P>create(getClass()));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            presenterDelegate.restoreState(savedInstanceState);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenterDelegate.attachView((V) this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenterDelegate.destroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        Bundle bundle=presenterDelegate.saveState();
        state.putBundle("presenter_key",bundle);
    }

    public P getPresenter(){
        return presenterDelegate.getPresenter();
    }
}
