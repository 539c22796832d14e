/*
 * Declares the main screen's MVP view, which can show and hide progress.
 */
package com.torsano.oeshop.component.main.contract;

import com.torsano.oeshop.base.mvp.activity.MvpView;

public interface MainContract {

    interface MainView extends MvpView {

        void showProgress2();

        void hideProgress();
    }
}
