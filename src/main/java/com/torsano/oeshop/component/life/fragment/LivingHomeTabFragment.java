/*
 * Tab host for the living-home section that fetches the tab list and builds one LivingHomeFragment
 * per tab, each keyed by the tab's basic id. The result is cached in homeTabs and stickyTabs, so a
 * later initViews reuses the built tabs instead of fetching again. loadCurrentTab refetches the
 * list each time.
 */
package com.torsano.oeshop.component.life.fragment;

import android.os.Bundle;
import android.view.View;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.HomeAdApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.component.main.fragment.BaseLifeTabFragment;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.HomeTab;
import com.torsano.oeshop.models.StickyTab;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LivingHomeTabFragment extends BaseLifeTabFragment {
    /**
     * Rebuilt on every successful fetch and handed to setTabs. It is cleared first so repeated
     * loads do not pile up duplicate tabs.
     */
    private List<StickyTab> stickyTabs = new ArrayList<>();
    /**
     * Null until the first successful fetch. initViews uses this to choose between fetching and
     * reusing stickyTabs.
     */
    private List<HomeTab> homeTabs;

    @Inject
    HomeAdApi lifeApi;
    @Inject
    AppPreferences session;
    /**
     * Injection at construction sets lifeApi and session before initViews can call loadAds.
     */
    public LivingHomeTabFragment() {
        App.getAppComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * After the base reload, the tab list is fetched again, which rebuilds every tab fragment.
     */
    @Override
    public void loadCurrentTab() {
        super.loadCurrentTab();
        loadAds();
    }

    @Override
    public void initViews() {
        super.initViews();
        if(homeTabs == null) {
            loadAds();
        } else {
            // With an empty cached list, stickyTabs holds the single fallback tab and the tab bar
            // is hidden again.
            if(homeTabs.size() == 0) {
                getTabContainer().setVisibility(View.GONE);
            }
            setTabs(stickyTabs);
        }
    }

    private void loadAds() {
        // The tab list request runs on io, and its result is applied on the main thread.
        lifeApi.listHomeTabs("0211", session.getUnitId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<List<HomeTab>>>(LivingHomeTabFragment.this) {

                    @Override
                    public void onSuccessedCall(BaseResponse<List<HomeTab>> response) {
                        stickyTabs.clear();
                        homeTabs = response.getData();
                        // With no tabs from the server, the tab bar is hidden and one fallback tab
                        // shows a LivingHomeFragment for category "-2".
                        if(homeTabs.size() == 0) {
                            getTabContainer().setVisibility(View.GONE);
                            stickyTabs.add(new StickyTab("家庭旅游", LivingHomeFragment.newInstance("-2")));
                        }else {
                            for (int i = 0; i < homeTabs.size(); i++){
                                HomeTab tab = homeTabs.get(i);
                                // Each server tab's basic id becomes that fragment's category id,
                                // which its getCategoryId returns.
                                stickyTabs.add((new StickyTab(tab.getBasicName(), LivingHomeFragment.newInstance(tab.getBasicId()))));
                            }
                        }

                        setTabs(stickyTabs);
                    }

                    @Override
                    public void onFailedCall(BaseResponse<List<HomeTab>> response) {
                        // On failure only the base handling runs. homeTabs stays as it was, so a
                        // null value leads the next initViews to fetch again.
                        super.onFailedCall(response);
                    }
                }, new ThrowableAction(LivingHomeTabFragment.this){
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
        return R.mipmap.banner_living_home;
    }

    @Override
    protected String getAdPlace() {
        // Fixed ad place code that the base class uses for this section.
        return "0210";
    }

}
