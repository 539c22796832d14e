/*
 * Loads the home guide list one page at a time for the unit id kept in AppPreferences, accumulates
 * the results, and signals the MainView when loading ends. The constructor injects the api and
 * dataManager fields through the app component, so both are set before loadGuides can run. Callers
 * choose the page with setPage before calling loadGuides, then read the accumulated list through
 * getGuides.
 */
package com.torsano.oeshop.component.main.presenter;

import android.content.Context;
import android.util.Log;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.App;
import com.torsano.oeshop.api.HomeGuideApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.mvp.presenter.BasePresenter2;
import com.torsano.oeshop.common.tools.RxUtils;
import com.torsano.oeshop.common.tools.StringUtils;
import com.torsano.oeshop.component.main.contract.MainContract;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.HomeGuideBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import rx.functions.Action1;

public class GuidePresenter extends BasePresenter2<MainContract.MainView> {

    /**
     * Package-visible so GuidePresenter_MembersInjector can assign this field and dataManager.
     */
    @Inject
    HomeGuideApi api;
    @Inject
    AppPreferences dataManager;

    private int page = 1;
    private final int pageSize = 10;

    private List<HomeGuideBean> guides = new ArrayList<>();

    public GuidePresenter() {
        App.getAppComponent().inject(this);
    }

    public void loadGuides(Context context) {
        // Requests page page with 10 items per page. Results are delivered through
        // RxUtils.schedulersTransformer, and a failed or erroring request ends by calling
        // hideProgress.
        api.getHomeGuideList(dataManager.getUnitId(), page, pageSize)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new AuthHttpAction<BaseResponse<List<HomeGuideBean>>>(context) {
                    @Override
                    public void onFailedCall(BaseResponse<List<HomeGuideBean>> response) {
                        handleFailure(response);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<List<HomeGuideBean>> response) {
                        handleSuccess(response);
                    }

                    public void handleFailure(BaseResponse<List<HomeGuideBean>> response) {
                        super.onFailedCall(response);
                        Log.e("zqwx", "onFailedCall : " + response);
                        getView().hideProgress();
                    }

                    public void handleSuccess(BaseResponse<List<HomeGuideBean>> response) {
                        Log.e("zqwx", "response : " + response);
                        if(response.isSuccess()) {
                            // An empty page only hides progress. A response that is not a success
                            // changes nothing and calls no view method.
                            if(StringUtils.isEmpty(response.getData())) {
                                getView().hideProgress();
                            } else {
                                // Page 1 replaces the list, while later pages append: 10 items on
                                // page 1, then setPage(2) and another load gives 20; setPage(1)
                                // and a reload leaves only the new first page.
                                if(page == 1) {
                                    guides.clear();
                                }
                                guides.addAll(response.getData());
                                getView().showProgress2();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e("zqwx", "onError : " + throwable);
                        getView().hideProgress();
                    }
                });

    }

    /**
     * Returns the live list, so callers see later loads change it.
     */
    public List<HomeGuideBean> getGuides() {
        return guides;
    }

    /**
     * Nothing in this presenter advances the page, so the caller must set the next page before
     * each loadGuides call to get more results.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
