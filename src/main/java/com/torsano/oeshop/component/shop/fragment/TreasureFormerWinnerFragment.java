/*
 * Shows a list of past winners fetched from the crowd API for the signed-in user. onCreateView
 * lets the base class inflate the layout named by getLayoutId, injects the session and API, binds
 * the list view, and then calls initList. initList reads the user id and token from the session,
 * attaches an adapter over the shared winners list and requests one page. The request runs on the
 * io scheduler, and its result is appended to that same list on the main thread before the adapter
 * is notified. onDestroyView cancels the stored subscription so no callback reaches the list after
 * the view is gone.
 */
package com.torsano.oeshop.component.shop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.BaseFragment;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CrowdApi;
import com.torsano.oeshop.base.ResponseSubscriber;
import com.torsano.oeshop.common.widgets.CustomListView;
import com.torsano.oeshop.component.shop.adapter.TreasureWinnerAdapter;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.models.FormerWinnerBean;

import java.util.ArrayList;
import java.util.List;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 一元夺宝，往期揭晓
 */

public class TreasureFormerWinnerFragment extends BaseFragment {

    /**
     * Assigned by ButterKnife.bind in onCreateView, so it is null until then and must not be used
     * earlier.
     */
    @BindView(R.id.cLv_treasureWinner)
    CustomListView mCLvTreasureWinner;

    /**
     * Null until App.getAppComponent().inject(this) runs in onCreateView.
     */
    @Inject
    UserSession session;
    @Inject
    CrowdApi winnerApi;

    TreasureWinnerAdapter adapter;
    /**
     * This instance is handed to the adapter in initList; loadWinners changes it in place, so it
     * must stay the same object rather than being reassigned.
     */
    private List<FormerWinnerBean> winners = new ArrayList<>();
    /**
     * Kept so onDestroyView can cancel an in-flight request.
     */
    private Subscription winnersSubscription;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_treasure_former_winner;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Injection has to happen before initList, which reads session and winnerApi.
        App.getAppComponent().inject(this);
        // Binding has to happen before initList, which sets the adapter on mCLvTreasureWinner.
        ButterKnife.bind(this, view);
        initList();
        return view;
    }

    private String token;
    private String userId;
    /**
     * Copies the user id and token once per view creation, so later changes to the session are not
     * seen by this view.
     */
    private void initList(){
        token = session.getToken();
        userId = session.getUserId();
        adapter = new TreasureWinnerAdapter(getActivity(), winners);
        mCLvTreasureWinner.setAdapter(adapter);
        // Asks for page 1 with 10 entries per page.
        loadWinners(1,10);
    }


    private void loadWinners(int page, int size) {
        // Emptying the list first makes each call replace the earlier results instead of adding to
        // them; the adapter is told about the change only once data arrives.
        winners.clear();
        // Network work runs on the io scheduler, and callbacks come back on the main thread, which
        // the adapter update needs.
        winnersSubscription = winnerApi.getFormerWinners(userId, page, size).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<BaseResponse<List<FormerWinnerBean>>>(getActivity()) {
            @Override
            public void onFailedCall(BaseResponse<List<FormerWinnerBean>> listBaseResponse) {
                onWinnersFailed(listBaseResponse);
            }

            @Override
            public void onSuccessedCall(BaseResponse<List<FormerWinnerBean>> listBaseResponse) {
                onWinnersLoaded(listBaseResponse);
            }

            public void onWinnersLoaded(BaseResponse<List<FormerWinnerBean>> winnersResponse) {
                // A null payload leaves the list empty and the adapter unnotified.
                if (winnersResponse.getData() != null) {
                    winners.addAll(winnersResponse.getData());
                    adapter.notifyDataSetChanged();
                }
            }

            public void onWinnersFailed(BaseResponse<List<FormerWinnerBean>> winnersResponse) {
                // Hands the failure to ResponseSubscriber's own failure handling.
                super.onFailedCall(winnersResponse);
            }
        }, new rx.functions.Action1() {

            @Override
            public void call(Object o) {
                // The stream reports errors as a raw Object here, so it is cast back to Throwable.
                onLoadError((Throwable) o);
            }

            public void onLoadError(Throwable error) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The null check covers a view that never started a load, and resetting to null makes a
        // second call do nothing.
        if (winnersSubscription != null) {
            winnersSubscription.unsubscribe();
            winnersSubscription = null;
        }
        super.onDestroyView();
    }

}
