/*
 * Builds a pull-to-refresh screen whose vertical list shows four cards: an ad banner, a grid of
 * functions, a set of smart-show entries and a weather card. init must run in order: it sets up
 * the pull handler, then creates a fresh ItemAdapter wrapped in a DelegatingRecyclerAdapter, then
 * adds the cards to it. Ads and weather are fetched on the io scheduler and delivered on the main
 * thread. The results are cached in moduleAds and weatherData and pushed into their cards.
 * lazyLoad fetches only what is still null, a pull fetches both, and refresh rebuilds the cards
 * from the caches without network. Lifecycle callbacks are passed on to the adapter.
 */
package com.torsano.oeshop.component.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.pullrefresh.DefaultPtrlFrameLayout;
import com.torsano.config.AppConfig;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.AdvertService;
import com.torsano.oeshop.api.WeatherApi;
import com.torsano.oeshop.base.BaseFragment;
import com.torsano.oeshop.base.ResponseSubscriber;
import com.torsano.oeshop.common.ErrorSubscriber;
import com.torsano.oeshop.common.tools.FunctionFactory;
import com.torsano.oeshop.common.tools.MessageObserver;
import com.torsano.oeshop.common.widgets.recycler.BaseViewHolder;
import com.torsano.oeshop.common.widgets.recycler.ItemAdapter;
import com.torsano.oeshop.component.main.adapter.DelegatingRecyclerAdapter;
import com.torsano.oeshop.component.main.item.BannerItem;
import com.torsano.oeshop.component.main.item.GridFunctionItem;
import com.torsano.oeshop.component.main.item.SmartShowItem;
import com.torsano.oeshop.component.main.item.WeatherItem;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.models.Function;
import com.torsano.oeshop.models.ModuleAd;
import com.torsano.oeshop.models.SmartShowModel;
import com.torsano.oeshop.models.Weather;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FamilyFragment extends BaseFragment {

    @BindView(R.id.rv_family_container)
    RecyclerView mRvFamilyContainer;
    @BindView(R.id.dpl_container)
    DefaultPtrlFrameLayout mDplContainer;
    /**
     * Last weather data received; null until a successful reply, which is also the signal for
     * lazyLoad to fetch it.
     */
    private Weather.WeaData weatherData;
    /**
     * Kept so loadAdData can replace the banner's data later; it is reassigned each time
     * initBanner runs.
     */
    private BannerItem bannerItem;
    @Inject
    ItemAdapter cardAdapter;
    @Inject
    AdvertService apiService;
    @Inject
    UserSession userSession;
    @Inject
    WeatherApi weatherApi;

    FunctionFactory functionFactory = new FunctionFactory();
    private MessageObserver.MsgCountReceiver msgCountReceiver;
    /**
     * Kept as a field because loadWeather sets its data after the card has been added.
     */
    private WeatherItem weatherItem = null;
    /**
     * Cached ads; null means not loaded yet, so lazyLoad requests them and initBanner falls back
     * to an empty list.
     */
    private List<ModuleAd> moduleAds = null;

    public FamilyFragment() {
        App.getAppComponent().inject(this);
    }

    @Override
    public void init() {
        // createAdapter must come before initBanner: initBanner adds cards to cardAdapter, and
        // only the adapter built in createAdapter is attached to the recycler.
        initPtrHandler();
        createAdapter();
        initBanner();
    }

    private void initPtrHandler() {
        mDplContainer.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Tests the recycler rather than the content view passed in, so a pull only starts
                // when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRvFamilyContainer, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Both requests start together, but only the ad request calls refreshComplete, so
                // the pull header closes when the ad request ends, whatever the weather request is
                // doing.
                loadAdData();
                loadWeather();
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super.onViewCreated so the view hierarchy already exists when it runs.
        onViewPrepared();
    }

    private void initBanner() {
        bannerItem = new BannerItem(0.48533F);
        bannerItem.setDefaultImage(R.mipmap.banner_family_default);
        GridFunctionItem gridItem = new GridFunctionItem();
        SmartShowItem smartItem = new SmartShowItem();
        weatherItem = new WeatherItem();
        // Adding order sets display order: banner, grid, smart show, weather.
        cardAdapter.addItem(bannerItem);
        cardAdapter.addItem(gridItem);
        cardAdapter.addItem(smartItem);
        cardAdapter.addItem(weatherItem);
        // The banner starts with an empty list until loadAdData fills it; after that, refresh()
        // restores the cached ads.
        cardAdapter.setItemData(bannerItem, moduleAds != null ? moduleAds : new ArrayList<ModuleAd>());
        cardAdapter.setItemData(gridItem, buildGridFunctions());
        cardAdapter.setItemData(smartItem, buildSmartShowModels());
        // Without cached weather the card is added with no data and is filled later by
        // loadWeather.
        if (weatherData != null) {
            cardAdapter.setItemData(weatherItem, weatherData);
        }
        cardAdapter.notifyChanged();
    }

    private void loadAdData() {
        // Work runs on the io scheduler and results come back on the main thread, so the adapter
        // is only changed on the UI thread.
        apiService.getModuleAds("05", userSession.getAreaId(), "051", 1, 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse<List<ModuleAd>>>(this) {

                    @Override
                    public void onCompletedCall(BaseResponse<List<ModuleAd>> response) {
                        // Ends the pull animation on completion; the error path below does the
                        // same, so a failed request also closes the header.
                        mDplContainer.refreshComplete();
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<List<ModuleAd>> response) {
                        // Caching here lets refresh restore the banner without a new request and
                        // stops lazyLoad from fetching again while the value is non-null.
                        moduleAds = response.getData();
                        cardAdapter.setItemData(bannerItem, moduleAds);
                        cardAdapter.notifyChanged();
                    }
                }, new ErrorSubscriber(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mDplContainer.refreshComplete();
                    }
                });
    }

    private void loadWeather() {
        weatherApi.getWeather(userSession.getCurrentArea().getCityName(), AppConfig.getWeatherAppKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Weather>() {
                    @Override
                    public void call(Weather weather) {
                        // Returns early if the recycler field has been cleared, so the adapter
                        // isn't touched once the view is gone.
                        if (null == weather || null == mRvFamilyContainer) return;
                        // Only error code 0 counts as success; any other code leaves the cached
                        // data and the card as they were.
                        if (0 == weather.getError_code()) {
                            weatherData = weather.getResult().getData();
                            cardAdapter.setItemData(weatherItem, weatherData);
                            cardAdapter.notifyChanged();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are only printed; weatherData stays null, so the next lazyLoad
                        // tries again.
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Asks the factory for four functions by code; the factory can return null, and addFunction
     * then skips that code, so the list may hold fewer than four.
     */
    private List<Function> buildGridFunctions() {
        List<Function> functions = new ArrayList<>();
        addFunction(functions, (short) 1001);
        addFunction(functions, (short) 1031);
        addFunction(functions, (short) 1010);
        addFunction(functions, (short) 1044);
        for (Function function : functions) {
            // Each function receives the same msgCountReceiver field value.
            function.setMsgCountReceiver(msgCountReceiver);
        }
        return functions;
    }

    private List<SmartShowModel> buildSmartShowModels() {
        List<SmartShowModel> models = new ArrayList<>();
        models.add(new SmartShowModel(
                R.mipmap.sample_smart_telcontrol,
                R.string.family_title_telcontrol,
                R.string.family_lable_telcontrol,
                R.string.family_hint_telcontrol));
        models.add(new SmartShowModel(
                R.mipmap.sample_smart_enviroument,
                R.string.family_title_smart_enviroument,
                R.string.family_lable_smart_enviroument,
                R.string.family_hint_smart_enviroument));
        models.add(new SmartShowModel(
                R.mipmap.sample_smart_auto_control,
                R.string.family_title_auto_control,
                R.string.family_lable_auto_control,
                R.string.family_hint_auto_control));
        models.add(new SmartShowModel(
                R.mipmap.sample_smart_elder_child,
                R.string.family_title_elder_child,
                R.string.family_lable_elder_child,
                R.string.family_hint_elder_child));
        models.add(new SmartShowModel(
                R.mipmap.sample_smart_distance_protect,
                R.string.family_title_distance_protect,
                R.string.family_lable_distance_protect,
                R.string.family_hint_distance_protect));
        // The last entry uses the two-argument constructor, giving only an image and a title.
        models.add(new SmartShowModel(
                R.mipmap.sample_smart_houses,
                R.string.family_title_smart_home));
        return models;
    }


    private void addFunction(List<Function> functions, short code) {
        Function function = functionFactory.getFunction(code);
        if (null != function) {
            // Only the function for code 1001 also gets a filter string resource.
            if (code == 1001) {
                function.setFilter(R.string.bc_auth_house_count_family);
            }
            functions.add(function);
        }
    }

    /**
     * Does nothing unless isPrepared() is true. Otherwise it clears the adapter and calls
     * initBanner, which re-adds the four cards and restores cached ads and weather without any
     * request.
     */
    public void refresh() {
        if (isPrepared()) {
            cardAdapter.clear();
            initBanner();
        }
    }

    @Override
    public void lazyLoad() {
        // Fetches only what is still missing, so a successful load is not repeated;
        // pull-to-refresh is what forces both to reload.
        if (null == weatherData) loadWeather();
        if (null == moduleAds) loadAdData();
    }

    /**
     * Replaces the injected adapter. DelegatingRecyclerAdapter is what the recycler sees, while
     * items are added to cardAdapter.
     */
    public ItemAdapter createAdapter() {
        cardAdapter = new ItemAdapter(getActivity());
        DelegatingRecyclerAdapter adapter = new DelegatingRecyclerAdapter(cardAdapter);
        mRvFamilyContainer.setAdapter(adapter);
        mRvFamilyContainer.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // The recycler listener below passes each recycled BaseViewHolder to its onRecycled;
        // holders of other types are ignored.
        cardAdapter.attachRecyclerView(mRvFamilyContainer);
        mRvFamilyContainer.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                if (holder instanceof BaseViewHolder) {
                    BaseViewHolder vh = (BaseViewHolder) holder;
                    vh.onRecycled();
                }
            }
        });
        return cardAdapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_family;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null checks guard each lifecycle hook that forwards to cardAdapter.
        if (null != cardAdapter) {
            cardAdapter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != cardAdapter) {
            cardAdapter.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != cardAdapter) {
            cardAdapter.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != cardAdapter) {
            cardAdapter.onDestroyView();
        }
    }
}
