/*
 * Shows an activity's picture-and-text description as a paged list built on BaseStickListFragment.
 * The activity id arrives in the arguments under "id" and is read in onCreateView before the base
 * view is created. setupAdapter binds an adapter over the shared details list. loadPage fetches
 * each page with getActivityJourney and reports back through onDataLoaded or onLoadFailed.
 */
package com.torsano.oeshop.component.hiplay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.App;
import com.torsano.oeshop.api.ActivityApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.BaseStickListFragment;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.component.hiplay.adapter.ActivityDetailGraphicDescAdapter;
import com.torsano.oeshop.models.ActivityGraphicDescModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 图文详情
 */
public class ActivityDetailGraphicDescFragment extends BaseStickListFragment {

    /**
     * Shared list handed to the adapter in setupAdapter and to onDataLoaded with each page.
     */
    private List<ActivityGraphicDescModel.DetailBean> details = new ArrayList<>();

    /**
     * onCreateView reads the id back under the same "id" key.
     */
    public static ActivityDetailGraphicDescFragment newInstance(int activityId){
        Bundle args = new Bundle();
        args.putInt("id", activityId);
        ActivityDetailGraphicDescFragment fragment = new ActivityDetailGraphicDescFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private ActivityDetailGraphicDescAdapter adapter;

    @Inject
    ActivityApi api;

    /**
     * Injected in the constructor so api is ready before any page load.
     */
    public ActivityDetailGraphicDescFragment() {
        App.getAppComponent().inject(this);
    }

    /**
     * Stays 0 when the fragment has no arguments, and that 0 is then sent as the id.
     */
    private int activityId;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundles = getArguments();
        if (bundles != null) {
            activityId = bundles.getInt("id");
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }
    @Override
    public void setupAdapter() {
        adapter = new ActivityDetailGraphicDescAdapter(getActivity(), details);
        bindAdapter(adapter);
    }

    @Override
    public void loadPage(int page, int limit) {
        fetchDetails(page, limit);
    }

    /**
     * 获取活动详情图文描述
     */
    public void fetchDetails(int page, int limit){
        // Runs on the io scheduler and delivers on the main thread, so the adapter can be updated
        // in the callbacks.
        api.getActivityJourney(activityId, page, limit)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<ActivityGraphicDescModel>>(this){
                    @Override
                    public void onFailedCall(
                            BaseResponse<ActivityGraphicDescModel> info) {
                        handleFailure(info);
                    }

                    @Override
                    public void onSuccessedCall(
                            BaseResponse<ActivityGraphicDescModel> info) {
                        handleSuccess(info);
                    }

                    public void handleSuccess(BaseResponse<ActivityGraphicDescModel> info){
                        // The page's detail list goes to adapter.setItems and is then passed with
                        // the shared details list to onDataLoaded.
                        adapter.setItems(info.getData().detail);
                        onDataLoaded(details, info.getData().detail);
                    }

                    public void handleFailure(BaseResponse<ActivityGraphicDescModel> info){
                        // The base failure handling runs first, then the base list is told through
                        // onLoadFailed.
                        super.onFailedCall(info);
                        onLoadFailed();
                    }
                }, new ThrowableAction(this){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        // A thrown error also ends in onLoadFailed, the same as a failed response.
                        onLoadFailed();
                    }
                });
    }
}
