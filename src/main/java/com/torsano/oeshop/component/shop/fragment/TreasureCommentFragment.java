/*
 * Shows crowdfunding comments in a list. When the view is created, it binds views, injects the API
 * and session, attaches an adapter over the comments list, and requests comments once. The request
 * runs on the io scheduler, and the result is handled on the main thread. There, a successful
 * response with data replaces the list contents and refreshes the adapter.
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
import com.torsano.oeshop.common.ErrorSubscriber;
import com.torsano.oeshop.common.widgets.CustomListView;
import com.torsano.oeshop.component.shop.adapter.TreasureCommentAdapter;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.models.CrowdCommentsModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 众筹评论
 */

public class TreasureCommentFragment extends BaseFragment {


    @BindView(R.id.cLv_treasureComment)
    CustomListView mCLvTreasureComment;
    @Inject
    CrowdApi crowdApi;
    @Inject
    UserSession userManager;
    TreasureCommentAdapter adapter;

    /**
     * The adapter shares this list by reference. It is only changed in place and never reassigned,
     * so the adapter always sees the same instance.
     */
    private List<CrowdCommentsModel> comments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_treasure_comment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters. The list view must be bound and crowdApi and userManager injected
        // before initAdapter and loadComments use them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        App.getAppComponent().inject(this);
        initAdapter();
        loadComments();
        return view;
    }

    private void initAdapter() {
        adapter = new TreasureCommentAdapter(getActivity(), comments);
        mCLvTreasureComment.setAdapter(adapter);
    }


    private void loadComments() {
        // Asks for comments of type "CROWD" for the current user id and community id taken from
        // the session. Failed responses go to ResponseSubscriber.onFailedCall, and stream errors
        // go to an ErrorSubscriber; both are tied to this fragment.
        crowdApi.getComments(userManager.getUserId(), "CROWD", userManager.getCommunityId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse<List<CrowdCommentsModel>>>(this) {

                    @Override
                    public void onFailedCall(BaseResponse<List<CrowdCommentsModel>> response) {
                        super.onFailedCall(response);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<List<CrowdCommentsModel>> response) {
                        // A null response or null data leaves the list unchanged. Results
                        // replace the list, which outlives a recreated view.
                        if (response != null) {
                            if (response.getData() != null) {
                                comments.clear();
                                comments.addAll(response.getData());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                }, new ErrorSubscriber(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
