/*
 * Shows the user's crowd order comments in a RecyclerView. onCreate injects dependencies, builds
 * the adapter chain, and then starts one request for the user's and community's comments under the
 * "CROWD" type. A loading indicator shows from the start of the request and is dismissed when a
 * successful response arrives. A response with data adds one CrowdCommentsItem holding the whole
 * list and refreshes the adapter.
 */
package com.torsano.oeshop.component.shop.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CrowdApi;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.base.ResponseSubscriber;
import com.torsano.oeshop.common.ErrorSubscriber;
import com.torsano.oeshop.common.tools.LoadingHelper;
import com.torsano.oeshop.common.widgets.adapter.ItemAdapter;
import com.torsano.oeshop.component.main.adapter.DelegatingRecyclerAdapter;
import com.torsano.oeshop.component.shop.item.CrowdCommentsItem;
import com.torsano.oeshop.models.CrowdCommentsModel;
import com.torsano.oeshop.session.UserSession;

import java.util.List;

import javax.inject.Inject;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CrowdCommentsActivity extends CommunityActivity {

    @Inject
    CrowdApi orderApi;
    @Inject
    UserSession userInfo;

    @BindView(R.id.comm_recycler_view)
    RecyclerView commRecyclerView;

    private ItemAdapter commentAdapter;

    @Override
    protected int resetFontScale() {
        return R.layout.view_common_recycler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        // Injection comes before loadComments, which reads orderApi and userInfo.
        App.getAppComponent().inject(this);

        setTitleRes(R.string.crowd_comment_order);
        setupRecycler();
        loadComments();
    }

    private void loadComments() {
        LoadingHelper.showLoading(this);
        orderApi.getCrowdComments(userInfo.getUserId(), "CROWD", userInfo.getCommunityId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber(this){
                    @Override
                    public void onSuccessedCall(Object o) {
                        onCommentsLoaded((BaseResponse) o);
                    }

                    public void onCommentsLoaded(BaseResponse<List<CrowdCommentsModel>> response) {
                        LoadingHelper.dismissLoading();
                        // The loading indicator is dismissed before the null check, so a null
                        // response still clears it. Null data leaves the list empty.
                        if (response == null) return ;
                        if (response.getData() != null) {
                            CrowdCommentsItem commentsItem = new CrowdCommentsItem();
                            // Each successful load adds a new item rather than replacing an
                            // existing one, with the full comment list as its data.
                            commentAdapter.addItem(commentsItem);
                            commentAdapter.setItemData(commentsItem, response.getData());
                            commentAdapter.refresh();
                        }
                    }
                }, new ErrorSubscriber(this));



    }

    private void setupRecycler() {
        commentAdapter = new ItemAdapter(this);
        // The RecyclerView is given the delegating wrapper, not the ItemAdapter itself.
        DelegatingRecyclerAdapter wrapperAdapter = new DelegatingRecyclerAdapter(commentAdapter);
        commRecyclerView.setAdapter(wrapperAdapter);
        commRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        commentAdapter.attachTo(commRecyclerView);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
