/*
 * Shows the user's letter boxes in a two-column grid, where boxes are grouped and each group is
 * preceded by two header rows. Boxes cached in the DAO are shown first. A pull refresh then loads
 * them through LetterBoxHelper. Both sources are regrouped off the main thread before the adapter
 * is filled. The loading and remoteLoaded flags tie the two loads together: load-more stays off
 * while loading, and once the remote rows are shown, a late cache result is dropped.
 */
package com.torsano.oeshop.component.auth.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.cbase.ui.pullrefresh.SpaceStateView;
import com.torsano.greendao.LetterBox;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.LetterBoxApi;
import com.torsano.oeshop.dao.LetterBoxDao;
import com.torsano.oeshop.dao.LetterBoxRecordDao;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.tools.LetterBoxHelper;
import com.torsano.oeshop.common.widgets.EmptyViewBuilder;
import com.torsano.oeshop.component.auth.adapter.AuthLetterBoxAdapter;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.visitor.util.ErrorHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AuthLetterBoxActivity extends CommunityActivity {
    @BindView(R.id.prrv_letter_boxes)
    PullRefreshRecyclerView mPtrView;

    @Inject
    AppPreferences session;
    @Inject
    LetterBoxDao letterBoxDao;
    @Inject
    LetterBoxRecordDao boxRepository;
    @Inject
    LetterBoxApi boxApi;

    AuthLetterBoxAdapter adapter;
    LetterBoxHelper letterBoxHelper = new LetterBoxHelper();

    /**
     * True from construction and from each startRefresh until the remote load succeeds or fails.
     * While it is true, load-more is refused.
     */
    boolean loading = true;

    /**
     * Set once a server result has been shown; later cached rows are then ignored.
     */
    boolean remoteLoaded = false;


    @Override
    protected int resetFontScale() {
        return R.layout.activity_auth_letter_box;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        if (!session.isLoggedIn()) {
            startLogonActivity();
            finish();
            return;
        }
        initList();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected ActionBarActivity.BarStyle getBarStyle() {
        return ActionBarActivity.BarStyle.DEFAULT;
    }

    private void initList() {
        RecyclerView rv = mPtrView.getRecyclerView();
        // Two spans per row. The adapter decides, per position, how many of them an item takes.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rv.setLayoutManager(layoutManager);
        // Starts with no items. loadLocalBoxes and loadRemoteBoxes fill it through addItems.
        adapter = new AuthLetterBoxAdapter(null);
        rv.setAdapter(adapter);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return adapter.getSpanSizeForType(i);
            }
        });
        mPtrView.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {

            @Override
            public void onLoadPage(int currentPage, int pageSize) {
                // The page arguments are ignored; each pull or page load fetches all boxes again.
                loadRemoteBoxes();
            }

            @Override
            public boolean isLoadMoreEnabled() {
                // Load-more is blocked until the current remote load finishes. After that, the
                // base listener's rule decides.
                if (loading) {
                    return false;
                }
                return super.isLoadMoreEnabled();
            }
        });

        //计算view高度
        final int statusBarHeight = CommonUtil.getStatusBarHeight(getResources());
        final int refreshViewHeight = getResources().getDimensionPixelSize(R.dimen.space50);
        final int refreshTextSize = getResources().getDimensionPixelSize(R.dimen.space36);
        final int repaceViewHeight = getResources().getDrawable(R.drawable.header_refresh).getMinimumHeight();
        //这个是计算刷新view距离顶部多少

        int topMargin = (CommonUtil.getScreenHeight(this) - statusBarHeight - refreshViewHeight - refreshTextSize - repaceViewHeight) / 2 - refreshViewHeight;

        // The topMargin above halves the screen height left after the status bar, refresh view,
        // text size and header drawable, then subtracts the refresh view height again. With 1920,
        // 60, 50, 36 and 100 px, that is (1920-60-50-36-100)/2-50 = 787 px. This spacer is
        // attached for state 3, which startRefresh selects, and state 2 gets the empty-box hint.
        mPtrView.attachState(3, new SpaceStateView(this, topMargin));
        mPtrView.attachState(2, new EmptyViewBuilder(R.string.letter_box_empty, R.mipmap.flag_empty_house));
        // The cache is read before the refresh starts. If the remote result lands first,
        // remoteLoaded makes the cache result be ignored.
        loadLocalBoxes();
        startRefresh();
    }

    /**
     * Sets loading, shows the state-3 spacer and disables the view until the remote callback calls
     * setEnabled(true) again, on success or failure.
     */
    private void startRefresh() {
        loading = true;
        mPtrView.setViewState(3);
        mPtrView.setEnabled(false);
        mPtrView.autoRefreshData();
    }

    private void loadLocalBoxes() {
        Observable.just(session)
                .subscribeOn(Schedulers.io())
                .map(new Func1<AppPreferences, List<LetterBox>>() {
                    @Override
                    public List<LetterBox> call(AppPreferences preferences) {
                        List<LetterBox> boxes = letterBoxDao.getLetterBoxes(true);
                        // groupBoxes runs here on the IO thread, so the main thread only receives
                        // the finished row list.
                        return groupBoxes(boxes);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<LetterBox>>() {
                    @Override
                    public void call(List<LetterBox> boxes) {
                        // The result can arrive after the activity is destroyed; in that case it
                        // is dropped, as is one that arrives after the server rows are shown.
                        if (isDestroyedFlag() || remoteLoaded) {
                            return;
                        }
                        // Rows are appended without clearing the adapter. remoteLoaded being false
                        // means no remote rows have been added yet.
                        if (mPtrView.onLoadSuccessed(boxes)) {
                            adapter.addItems(boxes);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }, new ErrorHandler(this));
    }

    private void loadRemoteBoxes() {
        letterBoxHelper.loadLetterBoxes(this, new LetterBoxHelper.LetterBoxCallback() {
            @Override
            public void onSuccess(List<LetterBox> letterBoxes) {
                // Grouping runs on the computation scheduler, and the adapter is only touched on
                // the main thread.
                Observable.just(letterBoxes).subscribeOn(Schedulers.computation())
                        .map(new Func1<List<LetterBox>, List<LetterBox>>() {
                            @Override
                            public List<LetterBox> call(List<LetterBox> boxes) {
                                return groupBoxes(boxes);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<List<LetterBox>>() {
                            @Override
                            public void call(List<LetterBox> boxes) {
                                if (isDestroyedFlag()) {
                                    return;
                                }
                                // Both flags are set before the list is updated, so load-more is
                                // allowed again and any later cache result is dropped.
                                loading = false;
                                remoteLoaded = true;
                                if (mPtrView != null) {
                                    mPtrView.setEnabled(true);
                                    // Clearing first means the remote rows replace any cached rows
                                    // rather than being appended to them.
                                    adapter.clearItems();
                                    if (mPtrView.onLoadSuccessed(boxes)) {
                                        adapter.addItems(boxes);
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }, new ErrorHandler(AuthLetterBoxActivity.this));
            }

            @Override
            public void onFail(String msg) {
                // Failure also ends loading and re-enables the view. Rows already shown are kept
                // with a service-error toast, and only an empty adapter switches to the
                // no-internet state.
                loading = false;
                if (mPtrView != null) {
                    mPtrView.setEnabled(true);
                    if (adapter.getItemCount() > 0) {
                        showToastRes(R.string.msg_service_error);
                        mPtrView.refreshComplete();
                    } else {
                        mPtrView.onLoadNoInternet();
                    }
                }
            }
        });
    }

    /**
     * A null or empty list is returned unchanged. Otherwise non-null boxes are bucketed by
     * "uid-machineNo" and then by "uid-bid". Each non-empty bucket yields clones of its first box
     * with view types 1 and 2, followed by the bucket's boxes at view type 0. Boxes A and B with
     * uid 7, machine M and bid 3 therefore give [A clone (1), A clone (2), A, B]. Groups follow
     * HashMap iteration order, which is not fixed.
     */
    private List<LetterBox> groupBoxes(List<LetterBox> boxes) {
        if (boxes == null || boxes.size() < 1) {
            return boxes;
        }
        Iterator<LetterBox> iterator = boxes.iterator();

        Map<String, Map<String, List<LetterBox>>> map = new HashMap<>();
        List<LetterBox> rl = new ArrayList<>();
        while (iterator.hasNext()) {
            LetterBox box = iterator.next();
            if (box == null) {
                continue;
            }
            String key = box.getUid() + "-" + box.getMachineNo();
            Map<String, List<LetterBox>> bids = map.get(key);
            String okey = box.getUid() + "-" + box.getBid();
            if (bids == null) {
                bids = new HashMap<>();
                map.put(key, bids);
            }
            List<LetterBox> bl = bids.get(okey);
            if (bl == null) {
                bl = new ArrayList<>();
                bids.put(okey, bl);
            }
            bl.add(box);
        }
        for (String key : map.keySet()) {
            Map<String, List<LetterBox>> bids = map.get(key);
            if (bids == null || bids.size() < 1) {
                continue;
            }
            for (String okey : bids.keySet()) {
                List<LetterBox> bl = bids.get(okey);
                if (bl != null && bl.size() >= 1) {
                    // Header rows are separate clones, so giving them view types 1 and 2 leaves
                    // the first box free to be added again as a type-0 row.
                    LetterBox trb = bl.get(0).deepClone();
                    trb.setViewType(1);
                    rl.add(trb);
                    trb = bl.get(0).deepClone();
                    trb.setViewType(2);
                    rl.add(trb);
                    for (LetterBox letterBox : bl) {
                        if (letterBox == null) {
                            continue;
                        }
                        // The original box objects are changed in place to view type 0 and placed
                        // in the returned list.
                        letterBox.setViewType(0);
                        rl.add(letterBox);
                    }
                }
            }
        }

        return rl;
    }
}
