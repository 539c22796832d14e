/*
 * Shows the detail page of one crowd activity whose id arrives under "comm_key": a banner, an info
 * item, a start-time text item and a paged list of participants, all items of one ItemAdapter in a
 * RecyclerView. A header with a back button and bar is laid over the top and fades as the list
 * scrolls. loadDetail fetches the detail, fills the items in that order and hands it to
 * OngoingDetailHelper for status "1" or EndedDetailHelper otherwise; loadUsers then fetches
 * participants ten at a time, and scrolling to the end fetches the next page while hasMore holds.
 * A login started by openLogin comes back through onActivityResult and reloads the detail into the
 * ongoing helper.
 */
package com.torsano.oeshop.component.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.lib.helper.AppHelper;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CrowdApi;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.base.ResponseSubscriber;
import com.torsano.oeshop.common.DateUtils;
import com.torsano.oeshop.common.ErrorSubscriber;
import com.torsano.oeshop.common.tools.LoadingHelper;
import com.torsano.oeshop.common.tools.statistic.Flag;
import com.torsano.oeshop.common.widgets.adapter.ItemAdapter;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.main.adapter.DelegatingRecyclerAdapter;
import com.torsano.oeshop.component.main.item.BannerItem;
import com.torsano.oeshop.component.shop.item.CrowdDetailInfoItem;
import com.torsano.oeshop.component.shop.item.CrowdDetailTextItem;
import com.torsano.oeshop.component.shop.item.CrowdDetailUsersItem;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.models.CrowdDetailModel;
import com.torsano.oeshop.models.CrowdUserInfoModel;
import com.torsano.router.model.bean.ModuleAd;
import com.torsano.oeshop.models.request.SetConfigRequest;
import com.torsano.statistics.reporting.StatisticReporter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CrowdDetailActivity extends CommunityActivity {
    @BindView(R.id.iv_list_top)
    ImageView ivListTop;
    @BindView(R.id.comm_recycler_view)
    RecyclerView mCommRecyclerView;
    ImageView backButton;
    TextView productStatus;        //状态栏
    TextView productBar;            //工具栏
    /**
     * Set only when the intent carries "comm_key"; loadUsers, the login refresh and getPageTitle
     * all read it.
     */
    protected String activityId;
    protected CrowdDetailInfoItem infoItem;        //活动详情
    /**
     * Null when the intent has no "comm_key", which is why onResume and onDestroy check it.
     */
    protected ItemAdapter adapter;                //列表的adapter
    /**
     * Set only by createBottomView; until then addBottomView throws and the scroll listener loads
     * no further users.
     */
    private RelativeLayout bottomView;
    private OngoingDetailHelper ongoingDetailHelper;
    @Inject
    CrowdApi crowdApi;
    private EndedDetailHelper endedDetailHelper;
    @Inject
    UserSession userSession;

    private final CrowdDetailUsersItem usersItem = new CrowdDetailUsersItem();        //参加活动的用户Item
    /**
     * Accumulates every page received so the users item is always given the full list, not only
     * the latest page.
     */
    private final List<CrowdUserInfoModel> users = new ArrayList<>();
    /**
     * Starts at 1 and rises by one after each full page of ten, so it names the next page to
     * request.
     */
    protected int page = 1;                                                    //用户列表分页 page
    int scrollOffset = 0;                                //滚动偏移量
    private boolean hasMore = true;                        //是否有更多用户
    /**
     * Holds the literal text "null" until the detail loads, so an early getPageTitle ends in
     * "#null".
     */
    private String activityTitle="null";


    /**
     * Supplies this screen's layout resource to the base class.
     */
    @Override
    protected int resetFontScale() {
        return R.layout.view_common_recycler_margin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        // The header is added before the intent check, so the back button works even when no
        // activity id was passed.
        addHeadView();

        // Without "comm_key" neither the list nor the detail is set up and adapter stays null.
        if (getIntent().hasExtra("comm_key")) {
            activityId = (String) getIntent().getSerializableExtra("comm_key");
            setupRecyclerView();
            loadDetail(activityId);
        }

    }

    @Override
    public StatisticReporter.FlagRankable getPageFlag() {
        return getPageType();
    }

    /**
     * Inflates the header with the cart icon hidden and adds it over the content, pinned to the
     * top. The productStatus view acts as a spacer: when the device has a status bar it is given
     * that height so the back button and bar sit below it.
     */
    private void addHeadView() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP;
        View head = LayoutInflater.from(this).inflate(R.layout.view_product_detail_head, null);
        head.findViewById(R.id.iv_product_cart).setVisibility(View.INVISIBLE);
        productStatus = (TextView) head.findViewById(R.id.tv_product_statu);
        backButton = (ImageView) head.findViewById(R.id.iv_product_back);
        productBar = (TextView) head.findViewById(R.id.tv_product_bar);
        if (AppHelper.hasStatusBar()) {
            productStatus.setVisibility(View.VISIBLE);
            productStatus.getLayoutParams().height = AppHelper.getStatusBarHeight(getResources());
        } else {
            productStatus.setVisibility(View.GONE);
        }
        backButton.setOnClickListener(new View.OnClickListener() {                //返回
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        addContentView(head, params);


    }

    /**
     * Must run before addBottomView; the inflated view is stored so the scroll listener can tell a
     * bottom view exists.
     */
    protected RelativeLayout createBottomView() {
        bottomView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.view_modify_num, null);
        return bottomView;
    }

    protected void addBottomView() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;

        // Guards the call order: createBottomView has to fill bottomView first.
        if (bottomView == null) {
            throw new NullPointerException("bottom has not initialed...");
        }
        addContentView(bottomView, params);
    }

    /**
     * Resets paging to page one, wraps the ItemAdapter in a DelegatingRecyclerAdapter for the
     * RecyclerView and uses a vertical LinearLayoutManager, which the scroll listener casts to.
     */
    private void setupRecyclerView() {
        page = 1;
        adapter = new ItemAdapter(this);
        DelegatingRecyclerAdapter wrapperAdapter = new DelegatingRecyclerAdapter(adapter);
        mCommRecyclerView.setAdapter(wrapperAdapter);
        mCommRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter.attachTo(mCommRecyclerView);
        mCommRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean scrollingDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Work happens only when scrolling stops, so one fling leads to at most one
                // load-more check.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int last = layoutManager.findLastCompletelyVisibleItemPosition();
                    // 当第一个可见item的position不等于第一个item的position时才显示置顶
                    int firstPosition = layoutManager.findFirstVisibleItemPosition();
                    // The back-to-top icon shows whenever the first visible item is not the first
                    // in the list; tapping it jumps to position 0 and hides the icon.
                    if (firstPosition != 0) {
                        ivListTop.setVisibility(View.VISIBLE);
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
                    // The next page loads only when the last item is fully visible, a bottom view
                    // exists and the previous page was full.
                    int maxIndex = layoutManager.getItemCount() - 1;
                    if (bottomView != null && last == maxIndex && hasMore) {
                        loadUsers(activityId, page);
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    scrollingDown = true;
                } else {
                    scrollingDown = false;
                }
                // scrollOffset sums every dy since setup and is never reset, so it tracks the
                // distance from the top.
                scrollOffset += dy;
                productBar.setBackgroundResource(R.color.background_product_bar_bg);
                // Fade ratio; e.g. if the space120 dimension came to 120 pixels, an offset of 60
                // gives 0.5: the first back icon at alpha 0.5 and the bar at 0.4. At 180 the ratio
                // is 1.5, so the second icon shows at alpha 0.5. Past 2 the back button is left as
                // it was.
                float alph = scrollOffset / getResources().getDimension(R.dimen.space120);
                if (alph <= 1) {
                    backButton.setBackgroundResource(R.mipmap.iv_product_back);
                    backButton.setAlpha(1 - alph);
                } else if (alph <= 2) {
                    backButton.setBackgroundResource(R.mipmap.iv_product_back1);
                    backButton.setAlpha(alph - 1);
                }
                productBar.setAlpha((float) (alph * 0.8));
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();

        if (adapter != null) {
            adapter.resume();
        }
    }

    /**
     * Adds the banner and info items before the request so they keep the top two positions. On a
     * reply with data it fills them, adds the start-time text item through bindStatus, then
     * appends the users item and loads the first page of users.
     */
    protected void loadDetail(final String activityId) {
        final BannerItem banner = new BannerItem(0.75F);
        adapter.addItem(banner);
        infoItem = new CrowdDetailInfoItem();
        adapter.addItem(infoItem);
        String token = userSession.getToken();

            crowdApi.getDetail(activityId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber(this) {
                        @Override
                        public void onSuccessedCall(Object data) {
                            handleResponse((BaseResponse<CrowdDetailModel>) data);
                        }

                        public void handleResponse(BaseResponse<CrowdDetailModel> response) {
                            LoadingHelper.dismiss();
                            CrowdDetailModel model = response.getData();
                            if (model != null) {
                                // Saved for getPageTitle.
                                activityTitle=model.getTitle();
                                bindBanner(model, banner);
                                bindInfo(model, infoItem);
                                bindStatus(model, infoItem);
                                refreshUsers();
                                adapter.refresh();
                            }
                        }
                    }, new ErrorSubscriber(this));

    }
    /**
     * An empty status returns before any helper or the start-time item is created. Status "1" goes
     * to OngoingDetailHelper with the info item; any other value goes to EndedDetailHelper with
     * the user model passed under "flag_key", or a new one holding only the activity id, after
     * setting its status and the lottery numbers from the detail.
     */
    private void bindStatus(CrowdDetailModel model, CrowdDetailInfoItem infoItem) {

        String status = model.getStatus();
        if (TextUtils.isEmpty(status)) {
            return;
        }
        if (model.getStatus().equals("1")) {//进行中的活动
            ongoingDetailHelper = new OngoingDetailHelper(this);
            ongoingDetailHelper.bind(model, infoItem);
        } else {//已结束的活动
            endedDetailHelper = new EndedDetailHelper(this);
            CrowdUserInfoModel userInfoModel = (CrowdUserInfoModel) getIntent().getExtras().getSerializable("flag_key");
            if (userInfoModel == null) {
                userInfoModel = new CrowdUserInfoModel();
                userInfoModel.setActivityId(activityId);
            }
            userInfoModel.setStatus(status);
            userInfoModel.setLotterys(model.getLotteryNo());
            endedDetailHelper.bind(userInfoModel);
        }
        // Added last so the text item follows the banner and info items in the list.
        String text = String.format(getString(R.string.crowd_detail_start_time_format), DateUtils.formatDate(model.getStartDate()));
        addTextItem(status, text);//活动开始时间
    }

    //加载参加活动的用户列表
    private void refreshUsers() {

        // The users item is added to the adapter once here; later pages only replace its data.
        adapter.addItem(usersItem);
        loadUsers(activityId, page);
    }

    /**
     * Each banner image URL is wrapped in a ModuleAd; with no URLs the banner item gets no data.
     */
    protected void bindBanner(CrowdDetailModel model, BannerItem banner) {
        if (model.getBannerImges() != null && model.getBannerImges().size() > 0) {
            List<String> bannerList = model.getBannerImges();
            List<ModuleAd> tempList = new ArrayList<>();
            for (String url : bannerList) {
                ModuleAd ad = new ModuleAd();
                ad.setImage(url);
                tempList.add(ad);
            }
            adapter.setItemData(banner, tempList);
        }
    }

    /**
     * The info item takes a one-element list holding the whole detail model.
     */
    protected void bindInfo(CrowdDetailModel model, CrowdDetailInfoItem infoItem) {
        List<CrowdDetailModel> list = new ArrayList<>();
        list.add(model);
        adapter.setItemData(infoItem, list);
    }

    protected void addTextItem(String status, String time) {
        final CrowdDetailTextItem textItem = new CrowdDetailTextItem();
        ArrayList<String> text = new ArrayList();
        text.add(time);
        // The spacer in the text item shows only for status "1".
        if (status.equals("1")) {
            textItem.setSpaceVisible(true);
        } else {
            textItem.setSpaceVisible(false);
        }
        adapter.addItem(textItem);
        adapter.setItemData(textItem, text);
    }

    //加载参加活动的用户列表
    protected void loadUsers(final String activityId, final int page) {
        String token = userSession.getToken();
        // Requests ten users per page; the size of the reply decides whether paging goes on.
        crowdApi.getUsers(activityId, token, page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber(this) {
                    @Override
                    public void onSuccessedCall(Object data) {
                        handleResponse((BaseResponse<List<CrowdUserInfoModel>>) data);
                    }

                    public void handleResponse(BaseResponse<List<CrowdUserInfoModel>> response) {
                        LoadingHelper.dismiss();
                        // An empty or missing page returns without touching hasMore or page, so
                        // reaching the end again retries the same page.
                        if (response.getData() == null || response.getData().size() <= 0) {
                            return;
                        }
                        List<CrowdUserInfoModel> data = response.getData();
                        // A page of exactly ten raises page and keeps hasMore; fewer ends paging.
                        // E.g. 25 users arrive as 10, 10 and 5, leaving page at 3 and hasMore
                        // false.
                        if (data.size() == 10) {
                            CrowdDetailActivity.this.page++;
                            hasMore = true;
                        } else {
                            hasMore = false;
                        }
                        // This test runs after the increment, so the list is cleared only when
                        // page is still 1, that is, when the first page came back short.
                        if (CrowdDetailActivity.this.page == 1) {
                            users.clear();
                        }
                        users.addAll(data);
                        adapter.setItemData(usersItem, users);
                        adapter.refresh();
                    }
                }, new ErrorSubscriber(this));
    }

    /**
     * Request code 11 is the one onActivityResult checks to refresh after login.
     */
    public void openLogin() {
        startActivityForResult(LogonActivity.class, 11);
    }

    public void openPageWithExtras(Class cls, Bundle extras) {
        startActivity(cls, extras);
    }

    public void openPage(Class cls) {
        startActivity(cls);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the login screen is handled; the result carries a
        // SetConfigRequest under "comm_key".
        if (requestCode == 11 && resultCode == RESULT_OK) {
            SetConfigRequest request = (SetConfigRequest) data.getSerializableExtra("comm_key");
            String xid = request.getXid();
            refreshAfterLogin(xid);
        }
    }

    /**
     * Reloads the detail and passes it to the ongoing helper to refresh the info item, then
     * redraws the list.
     */
    private void refreshAfterLogin(String xid) {
        LoadingHelper.show(this);
        crowdApi.getDetail(activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber(this) {
                    @Override
                    public void onSuccessedCall(Object data) {
                        handleResponse((BaseResponse<CrowdDetailModel>) data);
                    }

                    public void handleResponse(BaseResponse<CrowdDetailModel> response) {
                        LoadingHelper.dismiss();
                        if (response == null || response.getData() == null) {
                            return;
                        }
                        ongoingDetailHelper.refresh(response.getData(), infoItem);
                        adapter.refresh();
                    }
                }, new ErrorSubscriber(this));
    }

    /**
     * Releases the adapter only if the list was set up.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.destroy();
        }
    }

    public Flag getPageType() {
        return Flag.PAGE_CROWD_DETAIL;
    }

    /**
     * Builds "detail/" + id + "#" + title, e.g. id "42" and title "Tea" give "detail/42#Tea".
     */
    @Override
    public String getPageTitle() {
        String title=activityTitle;
        String info=activityId+"#"+title;
        return "detail/" + info;
    }
}
