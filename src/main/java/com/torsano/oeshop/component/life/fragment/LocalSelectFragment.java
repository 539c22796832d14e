/*
 * Tab host for the local-selection section that fetches a category list and builds one
 * BassLocalFragment per category, passing the category id and a fixed second argument of 1.
 * categories stays null until a fetch succeeds. initViews fetches while it is null and afterwards
 * reuses the tabs already in stickyTabs.
 */
package com.torsano.oeshop.component.life.fragment;

import android.os.Bundle;
import android.view.View;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ProductApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.component.main.fragment.BaseLifeTabFragment;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.CategoryListItem;
import com.torsano.oeshop.models.StickyTab;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LocalSelectFragment extends BaseLifeTabFragment {
    /**
     * Cleared and rebuilt on each successful fetch, then passed to setTabs.
     */
    private List<StickyTab> stickyTabs = new ArrayList<>();
    private List<CategoryListItem> categories;

    @Inject
    ProductApi localApi;
    @Inject
    AppPreferences session;
    /**
     * Injection at construction makes localApi and session ready before initViews.
     */
    public LocalSelectFragment() {
        App.getAppComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initViews() {
        super.initViews();
        if(categories == null) {
            loadAds();
        } else {
            setTabs(stickyTabs);
        }
    }

    private void loadAds() {
        // The category request runs on io with a fixed id and the current unit, and its result is
        // handled on the main thread.
        localApi.getCategoryListWithId(1000, session.getUnitId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<List<CategoryListItem>>>(LocalSelectFragment.this) {

                    @Override
                    public void onSuccessedCall(BaseResponse<List<CategoryListItem>> response) {
                        stickyTabs.clear();
                        categories = response.getData();
                        // An empty category list yields a single fallback tab for category -2.
                        // Unlike the living-home host, the tab bar stays visible.
                        if(categories.size() == 0) {
                            stickyTabs.add(new StickyTab("本地精选", BassLocalFragment.newInstance(-2, 1)));
                        }else {
                            for (int i = 0; i < categories.size(); i++){
                                CategoryListItem tab = categories.get(i);
                                // Each category's name becomes the tab label, and its id becomes
                                // the fragment's category.
                                stickyTabs.add((new StickyTab(tab.categoryName, BassLocalFragment.newInstance(tab.categoryId, 1))));
                            }
                        }
                        setTabs(stickyTabs);
                    }

                    @Override
                    public void onFailedCall(BaseResponse<List<CategoryListItem>> response) {
                        // A failed call leaves categories null, so the next initViews tries again.
                        super.onFailedCall(response);
                    }
                }, new ThrowableAction(LocalSelectFragment.this){
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                    }
                });
    }

    @Override
    protected int getCurrentTabFragment() {
        // Returns the banner image resource for this section.
        return R.mipmap.banner_local_shopping;
    }

    @Override
    protected String getAdPlace() {
        // Fixed ad place code for this section.
        return "029";
    }
}
