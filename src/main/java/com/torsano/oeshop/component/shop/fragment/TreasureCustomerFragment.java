/*
 * Lists the participants of one crowdfunding activity. newInstance stores an activity id and a
 * join flag as arguments. onCreateView injects dependencies, binds views and calls setupView.
 * setupView reads those arguments, shows or hides the join hint based on the flag, and starts
 * loading the first page of ten users into an adapter backed by the users list. The request runs
 * on the io scheduler and is handled on the main thread, where successful data is appended to the
 * list that was just cleared.
 */
package com.torsano.oeshop.component.shop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.BaseFragment;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CrowdApi;
import com.torsano.oeshop.base.ResponseSubscriber;
import com.torsano.oeshop.common.widgets.CustomListView;
import com.torsano.oeshop.component.shop.adapter.TreasureCustomerAdapter;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.models.CrowdUserInfoModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 众筹参与人列表
 */

public class TreasureCustomerFragment extends BaseFragment {
    @BindView(R.id.rl_joinHint_treasureCustomer)
    RelativeLayout mRlJoinHintTreasureCustomer;
    @BindView(R.id.cLv_treasureCustomer)
    CustomListView cLvTreasureCustomer;
    @Inject
    CrowdApi crowdApi;
    @Inject
    UserSession userManager;
    TreasureCustomerAdapter adapter;
    /**
     * These defaults apply when the fragment has no arguments bundle: an empty activity id, and a
     * flag of "0", which shows the join hint.
     */
    private String activityId = "";
    private String isJoin = "0";
    /**
     * Read from the session in setupView and sent with every users request.
     */
    private String userId;
    private List<CrowdUserInfoModel> users = new ArrayList<>();

    /**
     * Both values are passed as string arguments, so they survive fragment recreation. setupView
     * compares isJoin against "0" and "1".
     */
    public static TreasureCustomerFragment newInstance(String activityId, String isJoin) {
        TreasureCustomerFragment fragment = new TreasureCustomerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("activityId", activityId);
        bundle.putString("isJoin", isJoin);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_treasure_customer;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Injection and binding must both happen before setupView, which reads userManager and
        // uses both bound views.
        App.getAppComponent().inject(this);
        ButterKnife.bind(this, view);
        setupView();
        return view;
    }

    private void setupView() {
        if (getArguments() != null) {
            activityId = getArguments().getString("activityId", "");
            // If a bundle exists but has no isJoin key, the "-1" default matches neither branch
            // below, so the hint keeps the visibility set in the layout.
            isJoin = getArguments().getString("isJoin", "-1");
        }
        org.linphone.mediastream.Log.d("======load======", activityId + "   " + isJoin);
        userId = userManager.getUserId();
        // For example, newInstance(id, "0") makes the hint VISIBLE, and "1" makes it GONE. Any
        // other string leaves it as it is.
        if (isJoin.equals("0")) {
            mRlJoinHintTreasureCustomer.setVisibility(View.VISIBLE);

        } else if (isJoin.equals("1")) {
            mRlJoinHintTreasureCustomer.setVisibility(View.GONE);
        }

        adapter = new TreasureCustomerAdapter(getActivity(), users);
        cLvTreasureCustomer.setAdapter(adapter);
        // Only the first page of ten is requested. The page and pagesize values are passed
        // straight to getCrowdUsers.
        loadUsers(1, 10);
    }


    private void loadUsers(int page, int pagesize) {
        // Clearing before the request makes a reload replace the previous users instead of
        // appending. The adapter is notified of the clear and again once a successful response
        // arrives.
        users.clear();
        adapter.notifyDataSetChanged();
        // This subscriber is tied to the hosting activity rather than the fragment. If a
        // successful response has null data, the list stays empty after the clear above.
        crowdApi.getCrowdUsers(activityId, userId, page, pagesize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse<List<CrowdUserInfoModel>>>(getActivity()) {

                    @Override
                    public void onFailedCall(BaseResponse<List<CrowdUserInfoModel>> response) {
                        super.onFailedCall(response);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<List<CrowdUserInfoModel>> response) {
                        if (response.getData() != null) {
                            users.addAll(response.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable error) {
                                   // errors are ignored
                               }
                           }
                );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
