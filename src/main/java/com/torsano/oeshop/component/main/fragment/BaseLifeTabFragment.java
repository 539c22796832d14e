/*
 * Base class for tab screens that show an auto-scrolling ad banner in a collapsing header.
 * createCollapsingView builds the header and keeps its LifeHeaderHolder in the view's tag. loadAds
 * fetches ads for the subclass's ad place in the background, stores them in adList and calls
 * refreshBanner, which either fills the pager or resets the header to its empty state. The loading
 * flag and adList together make onStart request ads only when none are loaded and no request is
 * running.
 */
package com.torsano.oeshop.component.main.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cwidget.BannerView.AutoScrollViewPager;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.HomeAdApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.BaseTabStickyFragment;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.component.main.adapter.BannerAdapter;
import com.torsano.oeshop.data.AdRouter;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.router.model.bean.ModuleAd;
import com.viewpagerindicator.CirclePageIndicator;


import java.util.List;

import javax.inject.Inject;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class BaseLifeTabFragment extends BaseTabStickyFragment {
    @Inject
    HomeAdApi adRepository;

    @Inject
    AppPreferences userSession;

    /**
     * Null means no successful load has happened yet. An empty list after a load still counts as
     * loaded, so onStart does not request again.
     */
    List<ModuleAd> adList = null;

    /**
     * Set to true when loadAds starts and back to false in the completion or error callback.
     */
    private boolean loading = false;

    public BaseLifeTabFragment() {
        // Injected in the constructor, so adRepository and userSession are present before any
        // lifecycle callback runs.
        App.getAppComponent().inject(this);
    }

    static class LifeHeaderHolder {
        private float heightRatio = 0;
        private int bannerType;
        @BindView(R.id.cpi_banner)
        CirclePageIndicator mCpiBanner;
        @BindView(R.id.asvp_banner)
        AutoScrollViewPager mAsvpBanner;

        BannerAdapter adapter;

        LifeHeaderHolder(View view, float heightRatio, int bannerType) {
            // Binding must come first because setupBanner uses the bound pager and indicator.
            // heightRatio is assigned before setupBanner because updateLayout reads it.
            ButterKnife.bind(this, view);
            this.heightRatio = heightRatio;
            this.bannerType = bannerType;

            setupBanner(view.getContext());
        }

        private void setupBanner(Context context) {
            adapter = new BannerAdapter(context);
            adapter.setPlaceholderResId(bannerType);
            adapter.setRightAdvertEnabled(true);
            mAsvpBanner.setAdapter(adapter);

            mAsvpBanner.setInterval(3500L);

            mCpiBanner.setViewPager(mAsvpBanner);

            updateLayout(context);
        }

        public void updateLayout(Context context) {
            int screenWidth = CommonUtil.getScreenWidth(context);
            // The banner height keeps a fixed ratio to the screen width: 1080 px × 0.506666 =
            // 547.2, which is cast down to 547.
            int height = (int)(screenWidth * heightRatio);
            RelativeLayout.LayoutParams rlLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            mAsvpBanner.setLayoutParams(rlLp);
            // Resets to the empty-banner state: the indicator is hidden, the items are cleared and
            // auto-scroll stops. refreshBanner falls back to this state when there are no ads.
            mCpiBanner.setVisibility(View.GONE);

            adapter.clear();
            adapter.notifyDataSetChanged();
            mAsvpBanner.stopAutoScroll();
        }
    }

    @Override
    public void initViews() {
        super.initViews();

        // Draws the banner from any adList already held, or the empty state if there is none.
        refreshBanner();
    }

    @Override
    public void loadCurrentTab() {
        super.loadCurrentTab();

        // Every load of the current tab fetches ads again, without checking the loading flag.
        loadAds();
    }

    @Override
    public View createCollapsingView(LayoutInflater inflater, ViewGroup container) {
        View headerView =  inflater.inflate(R.layout.view_life_header, container, false);
        LifeHeaderHolder holder = new LifeHeaderHolder(
                headerView,
                0.506666F,
                getCurrentTabFragment()
        );
        // getHeaderHolder later finds the holder through this tag.
        headerView.setTag(holder);

        return headerView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Skips the request while one is running or after ads have been stored; for example,
        // returning to the screen after a successful load does not fetch again.
        if (!loading && adList == null) {
            loadAds();
        }
    }

    private void loadAds() {
        loading = true;
        // Passes fixed paging arguments together with the unit id from userSession and the
        // subclass's ad place. The request runs on io and its result is delivered on the main
        // thread.
        adRepository.listModuleAds("02", userSession.getUnitId(), getAdPlace(), 1, 5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<List<ModuleAd>>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<List<ModuleAd>> response) {
                        storeAds(response);
                    }

                    @Override
                    public void onCompletedCall(BaseResponse<List<ModuleAd>> response) {
                        onAdLoadFinished(response);
                    }

                    protected void storeAds(BaseResponse<List<ModuleAd>> response) {
                        // Replaces any earlier list. A null or empty result makes refreshBanner
                        // fall back to the empty state.
                        adList = response.getData();

                        refreshBanner();
                    }

                    protected void onAdLoadFinished(BaseResponse<List<ModuleAd>> response) {
                        loading = false;
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Cleared on error as well, so the next onStart can try again.
                        loading = false;
                    }
                });
    }

    protected abstract int getCurrentTabFragment();
    protected abstract String getAdPlace();

    public LifeHeaderHolder getHeaderHolder() {
        View headerView = getHeaderView();
        if (headerView != null) {
            return (LifeHeaderHolder) headerView.getTag();
        }
        return null;
    }

    private void refreshBanner() {
        LifeHeaderHolder holder = getHeaderHolder();

        if (adList == null || adList.isEmpty()) {
            holder.updateLayout(getContext());
            return;
        }

        // The adapter is cleared before the new items are set, so ads from an earlier load do not
        // remain.
        holder.adapter.clear();
        holder.adapter.setItems(adList);
        holder.adapter.notifyDataSetChanged();
        holder.mAsvpBanner.startAutoScroll();
        // The indicator appears only for more than one ad. With a single ad it is INVISIBLE, which
        // keeps its space, unlike the GONE used in updateLayout.
        if (adList.size() > 1) {
            holder.mCpiBanner.setVisibility(View.VISIBLE);
        } else {
            holder.mCpiBanner.setVisibility(View.INVISIBLE);
        }

        holder.adapter.setOnItemClickListener(new BannerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                // The position is looked up in adList at click time; it matches the items just
                // given to the adapter.
                AdRouter.handleAdClick(getActivity(), adList.get(position));
            }
        });
    }
}
