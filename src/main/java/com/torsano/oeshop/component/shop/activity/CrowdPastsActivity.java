/*
 * Lists past crowd entries for the session user under a header card built from the
 * CrowdDetailModel passed in the intent. onCreate injects services, sets up the RecyclerView, adds
 * the header item and a CrowdPastItem, then loads the first page. Pages come from
 * CrowdApi.getPastUsers by pageNum and pageSize and accumulate in pastUsers, which is pushed into
 * the past item. An EndlessScrollListener asks for the next page, and PastsHandler turns load
 * results into footer states. Stopping the activity drops the loaded entries and resets to page 1,
 * and restarting reloads from there.
 */
package com.torsano.oeshop.component.shop.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cbase.ui.pullrefresh.PullRefreshAdapter;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CrowdApi;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.base.ResponseSubscriber;
import com.torsano.oeshop.common.ErrorSubscriber;
import com.torsano.oeshop.common.tools.LoadingHelper;
import com.torsano.oeshop.common.widgets.DividerDecoration2;
import com.torsano.oeshop.common.widgets.adapter.BaseAdapter2;
import com.torsano.oeshop.common.widgets.adapter.ItemAdapter;
import com.torsano.oeshop.common.widgets.recyloadmore.EndlessScrollListener;
import com.torsano.oeshop.common.widgets.recyloadmore.LoadingFooter;
import com.torsano.oeshop.common.widgets.recyloadmore.RecyclerViewStateUtils;
import com.torsano.oeshop.component.main.adapter.DelegatingRecyclerAdapter;
import com.torsano.oeshop.component.shop.item.CrowdPastItem;
import com.torsano.oeshop.component.shop.item.NewCrowdItem;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.models.CrowdDetailModel;
import com.torsano.oeshop.models.CrowdUserInfoModel;
import com.torsano.oeshop.models.NewCrowdModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 往期福利
 */
public class CrowdPastsActivity extends CommunityActivity{

    /**
     * Set by App.getAppComponent().inject(this) in onCreate, before any load.
     */
    @Inject
    CrowdApi crowdService;

    @Inject
    UserSession userSession;

    /**
     * Back-to-top button, which the scroll listener shows when the list stops away from its first
     * item.
     */
    @BindView(R.id.iv_list_top)
    ImageView ivListTop;

    /**
     * Holds the past entries; created in initData, and onUsersLoaded replaces its data on each
     * page.
     */
    private CrowdPastItem pastItem;
    /**
     * Collects every page loaded since the last reset, and the same list instance is handed to
     * itemAdapter each time.
     */
    private List<CrowdUserInfoModel> pastUsers = new ArrayList<>();
    /**
     * Read from "comm_key" in onCreate; buildCrowdModel reads its fields, so the launching intent
     * has to supply it.
     */
    private CrowdDetailModel crowdDetail;

    @BindView(R.id.comm_recycler_view)
    RecyclerView mCommRecyclerView;

    private ItemAdapter itemAdapter;

    /**
     * Also the test for more pages: a page of exactly pageSize entries means another may follow.
     */
    private int pageSize = 10;
    /**
     * One-based page to request next. Only onUsersLoaded advances it, after a full page, and
     * onStop resets it.
     */
    private int pageNum = 1;
    /**
     * Static, so one value is shared by every instance of this activity in the process.
     * onUsersLoaded sets it and onLoadMore reads it.
     */
    public static boolean hasMore = true;

    /**
     * Receives what codes 0, 1 and -1 from load callbacks and sets the list footer accordingly.
     */
    private PastsHandler pastsHandler;
    @Override
    protected int resetFontScale() {
        return R.layout.view_common_recycler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        setTitleRes(R.string.crowd_item_past_show);
        crowdDetail = (CrowdDetailModel) getIntent().getSerializableExtra("comm_key");
        // Must exist before initData starts the first load, whose callbacks post to it.
        pastsHandler = new PastsHandler(this);
        initRecycler();
        initData();
    }

    /**
     * The adapters nest as ItemAdapter, then DelegatingRecyclerAdapter, then PullRefreshAdapter. The scroll
     * listener is added before the item adapter attaches to the list.
     */
    private void initRecycler() {
        itemAdapter = new ItemAdapter(this);
        DelegatingRecyclerAdapter wrapperAdapter = new DelegatingRecyclerAdapter(itemAdapter);
        PullRefreshAdapter pullRefreshAdapter = new PullRefreshAdapter(wrapperAdapter);
        mCommRecyclerView.setAdapter(pullRefreshAdapter);
        mCommRecyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        // Spacing comes from the space8 dimension, in the secondary background colour.
        mCommRecyclerView.addItemDecoration(new DividerDecoration2(this, LinearLayoutManager.VERTICAL,
                (int) getResources().getDimension(R.dimen.space8),
                getResources().getColor(R.color.background_secondary)));
        mCommRecyclerView.addOnScrollListener(scrollListener);
        itemAdapter.attachTo(mCommRecyclerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        itemAdapter.resume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing the entries and returning to page 1 pairs with onRestart, which reloads page 1.
        // Removing the listener stops load-more from firing while the activity is stopped.
        pastUsers.clear();
        pageNum = 1;
        mCommRecyclerView.removeOnScrollListener(scrollListener);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mCommRecyclerView.addOnScrollListener(scrollListener);
        // Reloads page 1 into the emptied list; the header item and past item added in initData
        // stay in the adapter.
        loadPastUsers();
    }

    private EndlessScrollListener scrollListener = new EndlessScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if(newState == RecyclerView.SCROLL_STATE_IDLE){
                int firstCompletelyVisiblePosition = mLinearLayoutManager.findFirstCompletelyVisibleItemPosition();
                // Any idle position other than the first item shows the button, including -1 when
                // no item is completely visible.
                if (firstCompletelyVisiblePosition != 0){
                    ivListTop.setVisibility(View.VISIBLE);
                    // A fresh click listener is set on each idle stop; it scrolls to the top and
                    // hides the button.
                    ivListTop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCommRecyclerView.scrollToPosition(0);
                            ivListTop.setVisibility(View.INVISIBLE);
                        }
                    });
                } else {
                    ivListTop.setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        public void onLoadMore(View view) {
            super.onLoadMore(view);
            RecyclerView recyclerView = (RecyclerView) view;
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            // Returns while a request is in flight or after the end was reached, so scrolling does
            // not start duplicate loads.
            if (state == LoadingFooter.State.Loading || state == LoadingFooter.State.TheEnd) {
                Log.d("TEST", "the state is Loading, just wait or end");
                return;
            }
            // The footer switches to Loading before the request, which blocks further load-more
            // calls until PastsHandler changes the state.
            if (hasMore) {
                RecyclerViewStateUtils.setFooterViewState(CrowdPastsActivity.this, recyclerView, LoadingFooter.State.Loading, null);
                loadPastUsers();
            } else {
                RecyclerViewStateUtils.setFooterViewState(CrowdPastsActivity.this, recyclerView, LoadingFooter.State.TheEnd, null);
            }
        }
    };

    private void initData(){
        // Header item whose data is a one-element list holding the crowd card built from
        // crowdDetail.
        NewCrowdItem titleItem = new NewCrowdItem(true);
        itemAdapter.addItem(titleItem);
        List<NewCrowdModel> crowdModelList = new ArrayList<>();
        crowdModelList.add(buildCrowdModel());

        itemAdapter.setItemData(titleItem,crowdModelList);

        pastItem = new CrowdPastItem();
        itemAdapter.addItem(pastItem);
        // Tapping an entry opens CrowdDetailActivity with the entry's activity id under "comm_key"
        // and the whole entry under "flag_key".
        pastItem.setOnItemClickListener(new BaseAdapter2.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object itemModel) {
                Bundle bundle = new Bundle();
                CrowdUserInfoModel userModel = (CrowdUserInfoModel)itemModel;
                bundle.putString("comm_key",userModel.getActivityId());
                bundle.putSerializable("flag_key", userModel);
                startActivity(CrowdDetailActivity.class, bundle);
            }
        });
        // The loading indicator is shown once, for the first page, and handleUsers dismisses it
        // when a response arrives.
        LoadingHelper.showLoading(this);
        loadPastUsers();
    }

    /**
     * Requests page pageNum of size pageSize for the session user, subscribing on io and observing
     * on the main thread. Null data is treated as the end (message 1), and an error posts -1 so
     * the footer offers a retry. pageNum is not changed here.
     */
    private void loadPastUsers(){
        String userId = userSession.getUserId();
        String token = userSession.getToken();
        crowdService.getPastUsers(userId, token, pageNum, pageSize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber(this) {
                    @Override
                    public void onSuccessedCall(Object model) {
                        handleUsers((BaseResponse<List<CrowdUserInfoModel>>)model);
                    }
                    public void handleUsers(BaseResponse<List<CrowdUserInfoModel>> response) {
                        LoadingHelper.dismissLoading();
                        if(null != response.getData()){
                            onUsersLoaded(response.getData());
                        }else{
                            pastsHandler.sendEmptyMessage(1);
                        }
                    }
                },new ErrorSubscriber(this){
                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        pastsHandler.sendEmptyMessage(-1);
                    }
                });
    }

    /**
     * Copies the header fields from crowdDetail. The counts come only from the first buyData entry
     * and stay unset when buyData is null or empty.
     */
    private NewCrowdModel buildCrowdModel(){
        NewCrowdModel crowdModel = new NewCrowdModel();
        crowdModel.setActivityId(crowdDetail.getActivityId());
        crowdModel.setTitle(crowdDetail.getTitle());
        crowdModel.setNumber(crowdDetail.getNumber());
        crowdModel.setImage(crowdDetail.getImage());
        if(null != crowdDetail.getBuyData() && crowdDetail.getBuyData().size()>0){
            CrowdDetailModel.ProductBean productBean = crowdDetail.getBuyData().get(0);
            crowdModel.setRemainCount(productBean.getRemainCount());
            crowdModel.setBuyCount(productBean.getBuyCount());
            crowdModel.setMaxCount(productBean.getMaxCount());
        }
        return crowdModel;
    }

    /**
     * A full page advances the page and posts 0, and a shorter one ends paging with 1. For
     * example, with pageSize 10, page 1 returning 10 entries sets pageNum to 2 and leaves 10 in
     * pastUsers. A second page of 4 sets hasMore false and brings pastUsers to 14.
     */
    private void onUsersLoaded(List<CrowdUserInfoModel> users){
        if(users.size() == pageSize){
            // On a full first page the list is emptied before appending, so any leftover entries
            // are dropped.
            if(pageNum == 1){
                pastUsers.clear();
            }
            pageNum++;
            hasMore = true;
            pastsHandler.sendEmptyMessage(0);
        }else{
            hasMore = false;
            pastsHandler.sendEmptyMessage(1);
        }

        // Appends after the page bookkeeping in both branches, so a short last page is still
        // shown.
        pastUsers.addAll(users);
        itemAdapter.setItemData(pastItem, pastUsers);
        itemAdapter.refresh();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        itemAdapter.destroy();
    }
    /**
     * Static with a weak reference, so queued messages do not keep the activity reachable.
     * Messages that arrive after the activity is gone or finishing are ignored.
     */
    private static class PastsHandler extends Handler{
        private WeakReference<CrowdPastsActivity> activityRef;
        PastsHandler(CrowdPastsActivity activity){
            activityRef = new WeakReference<>(activity);
        }
        // what: 0 = more pages, 1 = no more pages, -1 = load failed
        @Override
        public void handleMessage(Message msg) {
            CrowdPastsActivity activity = activityRef.get();
            if(null != activity && !activity.isFinishing()){
                switch (msg.what) {
                    case 0:
                        // A Normal footer lets the next scroll to the end call onLoadMore again.
                        RecyclerViewStateUtils.setFooterViewState(activity.mCommRecyclerView, LoadingFooter.State.Normal);
                        activity.itemAdapter.refresh();
                        break;
                    case 1:
                        // TheEnd makes onLoadMore return early from then on.
                        RecyclerViewStateUtils.setFooterViewState(activity, activity.mCommRecyclerView,
                                LoadingFooter.State.TheEnd, null);
                        break;
                    case -1:
                        RecyclerViewStateUtils.setFooterViewState(activity, activity.mCommRecyclerView,
                                LoadingFooter.State.NetWorkError, retryListener);
                        break;
                }
            }
        }
        /**
         * Sets the footer to Loading and requests the same pageNum again, since a failed request
         * never advances it.
         */
        private View.OnClickListener retryListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrowdPastsActivity activity = activityRef.get();
                if(null != activity && !activity.isFinishing()){
                    RecyclerViewStateUtils.setFooterViewState(activity, activity.mCommRecyclerView, LoadingFooter.State.Loading, null);
                    activity.loadPastUsers();
                }
            }
        };
    }
}
