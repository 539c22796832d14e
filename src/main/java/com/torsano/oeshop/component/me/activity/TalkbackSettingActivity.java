/*
 * Shows the user's houses with their intercom devices and lets the user choose which devices are
 * called and which one is called first. Houses come from the local HouseDao and are wrapped in
 * HouseGroup objects. Device configs are fetched per house from TalkbackApi and cached on the
 * group. houseGroups holds the state, and showProgress flattens it into listItems, the list the
 * CallSettingAdapter renders, so each change calls showProgress before notifyDataSetChanged. The
 * adapter is given ActivityHandler, whose messages lead to toggleHouseGroup or setCallConfig.
 * Network work runs on the io scheduler and results are applied on the main thread.
 */
package com.torsano.oeshop.component.me.activity;

import android.os.Bundle;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torsano.cbase.http.ApiUtil;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.cwidget.BaseWeakHandler;
import com.torsano.greendao.House;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.TalkbackApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.widgets.EmptyViewBuilder;
import com.torsano.oeshop.component.me.adapter.CallSettingAdapter;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.TalkbackConfig;
import com.torsano.oeshop.models.request.TalkbackSetRequest;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TalkbackSettingActivity extends ActionBarActivity {
    @Inject
    AppPreferences sessionManager;
    @Inject
    TalkbackApi talkbackApi;
    @Inject
    HouseDao houseRepository;
    @BindView(R.id.prrv_list)
    PullRefreshRecyclerView mPrrvList;
    /**
     * Upper bound on devices in one house with isCall == 1; setCallConfig refuses to add another
     * call once this many are set.
     */
    private final int maxCallCount = 6;
    /**
     * One entry per house from the last loadHouses run; it is replaced wholesale on each refresh,
     * so cached configs and expanded flags are dropped then.
     */
    private List<HouseGroup> houseGroups = new ArrayList<>();
    /**
     * Flattened rows shared with the adapter by reference: HouseGroup objects interleaved with
     * their TalkbackConfig objects, rebuilt from houseGroups by showProgress.
     */
    private List<Object> listItems = new ArrayList<>();
    private CallSettingAdapter adapter;
    /**
     * Passed to the adapter so row actions arrive as messages handled in
     * ActivityHandler.onHandleMessage.
     */
    ActivityHandler handler = new ActivityHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before initView because initView starts a refresh through loadHouses,
        // which uses houseRepository, talkbackApi and sessionManager.
        App.getAppComponent().inject(this);
        initView();
    }

    /** 获取房屋所有对讲机 */
    private void toggleHouseGroup(final HouseGroup houseGroup) {
        // Collapsing needs no network: the configs stay cached on the group, so the next expand
        // reuses them without a request.
        if (houseGroup.isExpanded()) {
            houseGroup.expanded = false;
            showProgress();
            adapter.notifyDataSetChanged();
        } else {
            ProgressDlgHelper.openDialog(this);
            // Expanding goes through one pipeline whether or not configs are cached; the cached
            // list is wrapped with ApiUtil.formatResponse so both branches yield the same response
            // type for a single subscriber.
            Observable.just(houseGroup)
                    .subscribeOn(Schedulers.io())
                    .flatMap(new Func1<HouseGroup, Observable<BaseResponse<List<TalkbackConfig>>>>() {
                        @Override
                        public Observable<BaseResponse<List<TalkbackConfig>>> call(HouseGroup group) {
                            if (group.getConfigs() != null) {
                                return Observable.just(ApiUtil.formatResponse(group.getConfigs()));
                            } else {
                                House house = group.getHouse();
                                return requestTalkbackConfigs(house.getUid(), house.getRid());
                            }
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AuthHttpAction<BaseResponse<List<TalkbackConfig>>>(this) {
                        @Override
                        public void onSuccessedCall(BaseResponse<List<TalkbackConfig>> resp) {
                            // 获取房屋对讲机列表
                            bindHouseConfigs(houseGroup, resp.getData());
                        }

                        @Override
                        public void onCompletedCall(BaseResponse<List<TalkbackConfig>> response) {
                            super.onCompletedCall(response);
                            // The dialog opened above is closed here on completion and in onError
                            // below on failure, so it closes in both outcomes.
                            ProgressDlgHelper.closeDialog();
                        }
                    }, new ThrowableAction(this) {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ProgressDlgHelper.closeDialog();
                        }
                    });
        }
    }

    /** 设置对讲机呼叫顺序 */
    private void setCallConfig(final TalkbackConfig talkbackConfig, final boolean fristFirst) {
        // Finds the owning house by identity (==), not equals, so talkbackConfig must be the very
        // object stored in a group's configs list; groups whose configs are not loaded yet are
        // skipped.
        HouseGroup houseGroup = null;
        for (HouseGroup hg : houseGroups) {
            if (hg.getConfigs() != null) {
                for (TalkbackConfig tcfg : hg.getConfigs()) {
                    if (tcfg == talkbackConfig) {
                        houseGroup = hg;
                        break;
                    }
                }
                if (houseGroup != null) break;
            }
        }
        // 判断呼用对数量是否已达六台
        if (countCalls(houseGroup) >= maxCallCount && talkbackConfig.getIsCall() != 1) {
            // A device already calling is exempt, so the limit never blocks turning a call off;
            // with 6 devices calling, tapping a seventh in either mode only shows this toast.
            showToastRes(R.string.talkback_too_much_call);
            return;
        }
        // isClear is true when the tap turns something off: first mode on the current first
        // device, or call mode on a device already calling. It only picks the success toast.
        final boolean isClear =
                (fristFirst && talkbackConfig.getIsFirst() == 1)
                        || (!fristFirst && talkbackConfig.getIsCall() == 1);
        // 如果将呼叫对设为第一呼叫，则将其呼叫状态也设置为呼叫
        final boolean fisrtChange =
                fristFirst && talkbackConfig.getIsFirst() != 1;
        final boolean callChange = !fristFirst && talkbackConfig.getIsCall() != 1;
        final boolean isFirst;
        final boolean isCall;
        // Worked cases: first mode on a device with isCall -1 gives isCall = callChange, which is
        // false in first mode, so it becomes first without being called; with isCall 0 or 1 it
        // becomes first and called. Call mode on a non-calling device gives isCall true; every
        // other case, clearing included, gives both false.
        if (fisrtChange) { //设为第一呼叫
            if (talkbackConfig.getIsCall() == -1) {
                isFirst = true;
                isCall = callChange;
            } else {
                isFirst = true;
                isCall = true;
            }
        } else if (callChange) {
            isFirst = false;
            isCall = true;
        } else {
            isFirst = false;
            isCall = false;
        }
        ProgressDlgHelper.openDialog(this);
        // Copied into a final local so the anonymous Func1 and subscriber can read it.
        final HouseGroup finalHouseGroup = houseGroup;
        Observable.just(talkbackConfig)
                .subscribeOn(Schedulers.io())
                .map(new Func1<TalkbackConfig, TalkbackSetRequest>() {
                    @Override
                    public TalkbackSetRequest call(TalkbackConfig cfg) {
                        // The request is built from the configs' current values; the local flags
                        // change only after the server accepts it, in onSuccessedCall.
                        TalkbackSetRequest request = new TalkbackSetRequest();
                        StringBuilder callSetList = new StringBuilder();
                        /*
                         * 遍历房屋所有对讲机
                         * 1.未点击的对讲机保持呼叫状态
                         * 2.如果设置为第一呼叫，点击的对讲机已是第一呼叫时，则取消第一呼叫
                         * 3.如果设置为第一呼叫，点击对讲机设为呼叫时，则将该对讲机设置为第一呼叫，并设为呼叫状态
                         * 4.如果设置为呼叫，点击对讲机设为不呼叫时，则取消第一呼叫当前对讲机，若第一呼叫为当前对讲机，则将第一呼叫设为空
                         */
                        for (TalkbackConfig config : finalHouseGroup.getConfigs()) {
                            // Any isCall value other than 1, including -1, is sent as 0.
                            int callValue = config.getIsCall() == 1 ? 1 : 0;
                            if (config == talkbackConfig) {
                                if (fristFirst) {
                                    if (isCall) {
                                        callValue = 1;
                                    }
                                } else {
                                    // In call mode the tapped device flips: a value of 1 becomes
                                    // 0, any other value becomes 1.
                                    callValue = config.getIsCall() == 1 ? 0 : 1;
                                }
                            }
                            // Configs whose isDevice() is true are left out of callSetList but
                            // still take part in the isFirst choice below; each appended entry
                            // reads telephone, underscore, 0 or 1, then a comma.
                            if (!config.isDevice()) {
                                callSetList.append(config.getTelephone()).append("_").append(callValue == 1 ? "1" : "0").append(",");
                            }
                            if (!fristFirst) {
                                // 设置为呼叫时，仅保留仍在呼叫的第一呼叫，否则清空第一呼叫
                                if (callValue == 1 && config.getIsFirst() == 1) {
                                    // If several calling configs have isFirst 1, the last one in
                                    // list order is the one sent.
                                    request.setIsFirst(config.getTelephone());
                                }
                            } else {
                                // In first mode isFirst is set only when the tapped device becomes
                                // first; tapping the current first device leaves isFirst unset in
                                // the request.
                                if (talkbackConfig == config && fisrtChange) {
                                    request.setIsFirst(config.getTelephone());
                                }
                            }
                        }
                        // Drops the trailing comma, e.g. "A_1,B_0," becomes "A_1,B_0"; at least
                        // one non-device config must have been appended.
                        callSetList.deleteCharAt(callSetList.length() - 1);
                        request.setCallSetList(callSetList.toString());
                        // roomCode takes the house rid and unitId its uid, the same pair
                        // requestTalkbackConfigs is called with.
                        request.setRoomCode(finalHouseGroup.getHouse().getRid());
                        request.setUnitId(finalHouseGroup.getHouse().getUid());
                        request.setXid(sessionManager.getXid());
                        return request;
                    }
                })
                .flatMap(new Func1<TalkbackSetRequest, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> call(TalkbackSetRequest talkbackSetRequest) {
                        return talkbackApi.setTalkbackConfig(CommonUtil.toJson(talkbackSetRequest));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse resp) {
                        if (isClear) {
                            showToastRes(R.string.talkback_cancel_success);
                        } else {
                            showToastRes(R.string.talkback_setting_success);
                        }
                        // 设置第一呼叫，则确保同一房屋至多一个第一呼叫
                        if (fristFirst) {
                            // Mirrors the server change locally: the tapped device toggles isFirst
                            // and takes isCall 1 when isCall was chosen, while every other device
                            // in the house drops isFirst.
                            for (TalkbackConfig config : finalHouseGroup.getConfigs()) {
                                if (config == talkbackConfig) {
                                    config.setIsFirst(config.getIsFirst() == 1 ? 0 : 1);
                                    if (isCall) config.setIsCall(1);
                                } else {
                                    config.setIsFirst(0);
                                }
                            }
                        } else {
                            // In call mode the tapped device flips isCall, the same flip the
                            // request sent.
                            talkbackConfig.setIsCall(talkbackConfig.getIsCall() == 1 ? 0 : 1);
                            // 若取消呼叫设备，若原设备为第一呼叫，则同时取消第一呼叫
                            if (!isCall) talkbackConfig.setIsFirst(0);
                        }
                        // Rebuilds listItems from houseGroups before notifying, since the adapter
                        // reads listItems.
                        showProgress();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCompletedCall(BaseResponse response) {
                        super.onCompletedCall(response);
                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ProgressDlgHelper.closeDialog();
                    }
                });
    }

    /** 统计标签下呼叫对数量 */
    private int countCalls(HouseGroup group) {
        int callCount = 0;
        // Expects group and its configs to be non-null; values other than 1, such as 0 or -1, are
        // not counted.
        for (TalkbackConfig tbConfig : group.getConfigs()) {
            if (tbConfig.getIsCall() == 1) {
                callCount++;
            }
        }
        return callCount;
    }

    private void initView() {
        setBarStyle(BarStyle.DEFAULT);
        mPrrvList.attachState(1, new EmptyViewBuilder(R.string.talkback_msg_no_user, R.mipmap.iv_floor_nodata));
        RecyclerView rcyList = mPrrvList.getRecyclerView();
        // The adapter keeps the listItems reference, so later updates change that list in place
        // rather than replacing it.
        rcyList.setAdapter(adapter = new CallSettingAdapter(this, handler, listItems));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyList.setLayoutManager(linearLayoutManager);
        // Each pull or automatic refresh reloads all houses; pageNum and pageSize are ignored, so
        // the list is never paged.
        mPrrvList.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int pageNum, int pageSize) {
                loadHouses();
            }
        });
        // 刷新数据
        mPrrvList.autoRefreshData();
    }

    private void loadHouses() {
        // Houses are read on the io scheduler and turned into collapsed HouseGroups with no
        // configs yet.
        Observable.just(houseRepository)
                .subscribeOn(Schedulers.io())
                .map(new Func1<HouseDao, List<House>>() {
                    @Override
                    public List<House> call(HouseDao houseRepository) {
                        return houseRepository.queryHouses(false);
                    }
                })
                .map(new Func1<List<House>, List<HouseGroup>>() {
                    @Override
                    public List<HouseGroup> call(List<House> houses) {
                        List<HouseGroup> groups = new ArrayList<>();
                        for (House ho : houses) {
                            HouseGroup group = new HouseGroup();
                            group.house = ho;
                            groups.add(group);
                        }
                        return groups;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(
                        new Func1<List<HouseGroup>, Observable<BaseResponse<List<TalkbackConfig>>>>() {
                            // This step runs on the main thread because of the observeOn before
                            // it, which it needs since it replaces houseGroups and notifies the
                            // adapter.
                            @Override
                            public Observable<BaseResponse<List<TalkbackConfig>>> call(List<HouseGroup> groups) {
                                // 选取第一个房屋获取对讲机列表
                                if (groups.isEmpty()) {
                                    // With no houses the list is emptied and the refresh indicator
                                    // stopped here, since the empty observable emits no response.
                                    houseGroups.clear();
                                    showProgress();
                                    adapter.notifyDataSetChanged();
                                    mPrrvList.refreshComplete();
                                    return Observable.<BaseResponse<List<TalkbackConfig>>>empty();
                                }
                                // Only the first house gets its configs at load time; other houses
                                // fetch theirs when expanded through toggleHouseGroup.
                                HouseGroup houseGroup = groups.get(0);
                                houseGroups.clear();
                                houseGroups.addAll(groups);
                                showProgress();
                                adapter.notifyDataSetChanged();
                                return requestTalkbackConfigs(houseGroup.getHouse().getUid(), houseGroup.getHouse().getRid());
                            }
                        }
                )
                .subscribe(new AuthHttpAction<BaseResponse<List<TalkbackConfig>>>(this) {
                    // The response belongs to index 0, the house requested in the flatMap step, so
                    // it is bound there and that house opens expanded.
                    @Override
                    public void onSuccessedCall(BaseResponse<List<TalkbackConfig>> resp) {
                        // 获取房屋对讲机列表
                        bindHouseConfigs(houseGroups.get(0), resp.getData());
                    }

                    @Override
                    public void onCompletedCall(BaseResponse<List<TalkbackConfig>> resp) {
                        super.onCompletedCall(resp);
                        // Stops the pull-refresh indicator on success; onError below does the same
                        // on failure.
                        mPrrvList.refreshComplete();
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mPrrvList.refreshComplete();
                    }
                });
    }

    /** 将获取对讲机列表绑定到房屋对象上 */
    private void bindHouseConfigs(HouseGroup group, List<TalkbackConfig> configs) {
        // Caches configs on the group, so toggleHouseGroup reuses them on later expands until
        // loadHouses builds new groups.
        group.configs = configs;
        group.expanded = true;
        showProgress();
        adapter.notifyDataSetChanged();
    }

    /** 获取房屋下所有对讲机 */
    private Observable<BaseResponse<List<TalkbackConfig>>> requestTalkbackConfigs(String communityCode, String houseCode) {
        // Each config request carries the session xid; the call is subscribed on io and delivered
        // on the main thread.
        String icode = sessionManager.getXid();
        return talkbackApi.getTalkbackConfigs(icode, communityCode, houseCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Rebuilds listItems from houseGroups: each house row is followed by its configs only when
     * expanded and loaded, e.g. two houses with the first expanded holding 3 configs yield 5 rows.
     */
    public void showProgress() {
        listItems.clear();
        for (HouseGroup group : houseGroups) {
            listItems.add(group);
            if (group.isExpanded() && group.getConfigs() != null) {
                listItems.addAll(group.getConfigs());
            }
        }
    }

    /**
     * Returns the layout for this screen, which contains the prrv_list view bound into mPrrvList.
     */
    @Override
    protected int resetFontScale() {
        return R.layout.activity_talkback_setting;
    }

    /**
     * Row model for one house: configs stays null until first fetched, and expanded decides
     * whether showProgress lists them; the activity writes the fields directly.
     */
    public static class HouseGroup {
        private House house;
        private List<TalkbackConfig> configs;
        private boolean expanded = false;

        public House getHouse() {
            return house;
        }

        public List<TalkbackConfig> getConfigs() {
            return configs;
        }

        public boolean isExpanded() {
            return expanded;
        }
    }

    private static class ActivityHandler extends BaseWeakHandler<TalkbackSettingActivity> {
        private ActivityHandler(TalkbackSettingActivity activity) {
            super(activity);
        }

        @Override
        public void onHandleMessage(Message msg) {
            // msg.what 1 and 2 carry a TalkbackConfig in msg.obj and select first mode or call
            // mode of setCallConfig; 3 carries a HouseGroup to expand or collapse; other values
            // are ignored.
            switch (msg.what) {
                // 设置第一呼叫
                case 1: {
                    getOwner().setCallConfig((TalkbackConfig) msg.obj, true);
                    break;
                }
                // 设置呼叫
                case 2: {
                    getOwner().setCallConfig((TalkbackConfig) msg.obj, false);
                    break;
                }
                case 3: {
                    getOwner().toggleHouseGroup((HouseGroup) msg.obj);
                    break;
                }
            }
        }

    }
}
