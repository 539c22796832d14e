/*
 * Shows a paged list of activities filtered by one of three fixed scope choices, and runs a
 * one-second countdown on the rows that are on screen. Each page is requested through ActivityApi
 * with the session's unit id, the selected scope code and the xid when it is present. A successful
 * page goes to onDataLoaded and starts a Timer whose ticks are posted to a weak handler on the
 * main thread. Item clicks open the detail screen for a result, and onActivityResult copies the
 * returned attention and timing values back into the row at selectedPosition. A scope change comes
 * in through updateState, which clears the list and reloads.
 */
package com.torsano.oeshop.component.hiplay.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.torsano.cbase.http.ApiUtil;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.pullrefresh.EmptyStateBuilder;
import com.torsano.commerce.dialog.FilterDialog;
import com.torsano.cwidget.BaseWeakHandler;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ActivityApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.BaseStickListFragment;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.TimeUtils;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.hiplay.activity.ActivityDetailActivity;
import com.torsano.oeshop.component.hiplay.adapter.ActivityListAdapter;
import com.torsano.oeshop.component.main.model.FilterGroup;
import com.torsano.oeshop.component.main.datasource.MainDataSource;
import com.torsano.oeshop.models.ActivityBasicInoModel;
import com.torsano.commerce.models.ActivityListModel;
import com.torsano.commerce.models.GetActivityViewResult;
import com.torsano.oeshop.session.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

/**
 * Serves as both the list page and the MainDataSource that supplies the scope filter group. The
 * adapter, the tick handler and the result callbacks all read and change the same activityList
 * models.
 */
public class HiplayActivityListFragment extends BaseStickListFragment implements MainDataSource {
    /**
     * Request code that links onActivityResult to a detail screen started from an item click;
     * results for other request codes are ignored here.
     */
    private final int detailRequestCode = 100;

    private List<ActivityListModel> activityList = new ArrayList<>();

    private ActivityListAdapter adapter;

    @Inject
    ActivityApi activityService;

    /**
     * Timer that drives the countdown; cancelTimer discards it when the scope changes and when the
     * fragment is destroyed.
     */
    private Timer refreshTimer;
    private TimerTask refreshTask;
    private boolean timerStarted = false;

    /**
     * Built lazily by getScopeFilters because getString needs an attached fragment; scopeIndex
     * picks the entry whose code is sent as scopeType.
     */
    private List<FilterDialog.SimpleFilterItem> scopeFilters = null;
    private int scopeIndex = 0;

    /**
     * Row opened most recently from the list; onActivityResult writes the returned values into
     * this index.
     */
    private int selectedPosition;

    /**
     * Injects activityService at construction, before any lifecycle method can use it.
     */
    public HiplayActivityListFragment() {
        App.getAppComponent().inject(this);
    }

    public static HiplayActivityListFragment newInstance() {
        Bundle args = new Bundle();
        HiplayActivityListFragment fragment = new HiplayActivityListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setupAdapter() {
        adapter = new ActivityListAdapter(getActivity(), activityList);
        adapter.setOnItemClickListener(itemClickListener);
        adapter.setOnAttentionClickListener(attentionClickListener);
        bindAdapter(adapter);

        // Registers the view shown for the empty state, which has code 2.
        attachState(2, new EmptyStateBuilder(R.string.label_hiplay_empty_activity, R.mipmap.flag_empty_activity).setSpacing(R.dimen.space50));
    }

    @Override
    public void loadPage(int pageNo, int pageSize) {
        requestActivities(pageNo, pageSize);
    }

    /**
     * Stores the position before launching so the result can be applied to the same row. The
     * detail screen receives the activity id and a flag marking that it was opened from this list.
     */
    ActivityListAdapter.ItemClickListener itemClickListener = new ActivityListAdapter.ItemClickListener() {
        @Override
        public void onItemClick(int position) {
            selectedPosition = position;
            ActivityListModel model = activityList.get(position);
            Intent intent = new Intent(getActivity(), ActivityDetailActivity.class);
            intent.putExtra("extra_activity_id", model.activityId);
            intent.putExtra("extra_is_from_hilaylist", true);
            startActivityForResult(intent, detailRequestCode);
        }
    };

    ActivityListAdapter.AttentionClickListener attentionClickListener = new ActivityListAdapter.AttentionClickListener() {
        @Override
        public void onAttentionClick(int position, int attentionStatus) {
            // Logged-out users are sent to sign-in instead, because the toggle needs the session's
            // xid and unit id.
            if (UserSession.from(getActivity()).isLoggedIn()) {
                toggleAttention(activityList.get(position), attentionStatus, position);
            } else {
                startActivity(LogonActivity.class);
            }
        }
    };

    /**
     * parseInt throws if the session unit id is not numeric. For the first filter the scope code
     * is null, so scopeType is put into the map with a null value.
     */
    public void requestActivities(int pageNo, int pageSize) {
        String xid = UserSession.from(getActivity()).getXid();
        String unitId = UserSession.from(getActivity()).getUnitId();

        Map<String, Object> data = new HashMap<>();
        data.put("pageNo", pageNo);
        data.put("pageSize", pageSize);
        data.put("unitId", Integer.parseInt(unitId));
        String scopeType = getScopeFilters().get(scopeIndex).getCode();
        data.put("scopeType", scopeType);
        if (xid != null && !TextUtils.isEmpty(xid)) {
            data.put("xid", xid);
        }

        // The network call runs on the io scheduler and its callbacks run on the main thread, so
        // the handlers can touch views and activityList directly.
        activityService.getActivityList(data).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new AuthHttpAction(this) {
            @Override
            public void onFailedCall(Object o) {
                handleFailure((BaseResponse) o);
            }

            @Override
            public void onSuccessedCall(Object o) {
                handleSuccess((BaseResponse) o);
            }

            public void handleSuccess(BaseResponse<List<ActivityListModel>> response) {
                onDataLoaded(activityList, response.getData());

                // No shown code sets timerStarted to true, so each successful page cancels the
                // previous timer and starts a new one. Cancelling first keeps a single timer
                // posting ticks.
                if (!timerStarted) {
                    cancelTimer();
                    refreshTimer = new Timer();
                    refreshTask = new TimerTask() {
                        @Override
                        public void run() {
                            // The TimerTask runs on the Timer's own thread, so it only posts a
                            // message; all list and view work happens in the handler on the main
                            // thread.
                            Message msg = Message.obtain();
                            msg.what = 1;
                            timerHandler.sendMessage(msg);
                        }
                    };
                    // A delay of zero gives an immediate tick, then one tick every 1000 ms.
                    refreshTimer.schedule(refreshTask, 0, 1000);
                }
            }

            public void handleFailure(BaseResponse<List<ActivityListModel>> response) {
                // Lets the base action process the failure before the list enters its failed
                // state.
                super.onFailedCall(response);
                onLoadFailed();
            }
        }, new ThrowableAction(this) {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                throwable.printStackTrace();
                onLoadFailed();
            }
        });
    }

    /**
     * The handler reaches the fragment through BaseWeakHandler, and isAlive skips ticks that
     * arrive after the fragment is gone.
     */
    private Handler timerHandler = new MessageHandler(this);

    // Ticks the countdown of activities still open for joining, once per second
    public static class MessageHandler extends BaseWeakHandler<HiplayActivityListFragment> {
        public MessageHandler(HiplayActivityListFragment target) {
            super(target);
        }

        @Override
        public void onHandleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    if (isAlive()) {
                        for (int i = 0; i < getOwner().activityList.size(); i++) {
                            if (getOwner().activityList.get(i).status == 3) {
                                ActivityListModel bean = getOwner().activityList.get(i);
                                // Each tick advances the model's own timeNow, received with the
                                // list, by 1000 ms instead of reading the device clock.
                                long millisecond = 1000L;
                                bean.timeNow += millisecond;
                                ActivityListAdapter.ViewHolder viewHolder = (ActivityListAdapter.ViewHolder) getOwner().mLmvContainer.getRecyclerView().findViewHolderForAdapterPosition(i);
                                // Time advances for every status-3 row, but the status change and
                                // the texts are applied only when that row's holder is currently
                                // laid out.
                                if (null != viewHolder) {
                                    // Example: with joinEndTime 10:00:00 and timeNow 09:59:57,
                                    // three ticks reach the end time, and this branch runs on the
                                    // third one.
                                    if (bean.timeNow >= bean.joinEndTime) {
                                        // Status 5 is set when the begin time is not after the
                                        // join end or has already passed; otherwise status 7 is
                                        // set. Example: join end 10:00, begin 11:00 and now 10:00
                                        // give status 7. In either case the row leaves status 3
                                        // and stops ticking.
                                        if ((bean.beginTime <= bean.joinEndTime) || (bean.beginTime <= bean.timeNow)) {
                                            bean.status = 5;
                                            viewHolder.tv_status.setText(getOwner().getString(R.string.label_hiplay_home_activity_doing));
                                            viewHolder.tv_status.setTextColor(Color.parseColor("#398fdf"));
                                            viewHolder.tv_status.setBackgroundResource(R.drawable.shape_activity_doing);
                                        } else {
                                            bean.status = 7;
                                            viewHolder.tv_status.setText(getOwner().getString(R.string.label_hiplay_home_activity_soon_start));
                                            viewHolder.tv_status.setTextColor(Color.parseColor("#ffc341"));
                                            viewHolder.tv_status.setBackgroundResource(R.drawable.shape_activity_immediately_start);
                                        }
                                        viewHolder.tv_time_remain.setVisibility(View.GONE);
                                    } else {
                                        String time = TimeUtils.getRemainTimeStrByLong(bean.joinEndTime, bean.timeNow);
                                        viewHolder.tv_time_remain.setText(time);
                                    }
                                }
                            }
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Sets the field to null so that a later call does nothing; cancelling the Timer also drops
     * its scheduled task.
     */
    private void cancelTimer() {
        if (null != refreshTimer) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    /**
     * Index 0 carries a null code, followed by codes "1" and "2"; the position passed to
     * updateState indexes into this list.
     */
    private List<FilterDialog.SimpleFilterItem> getScopeFilters() {
        if (scopeFilters == null) {
            scopeFilters = new ArrayList<>();
            scopeFilters.add(new FilterDialog.SimpleFilterItem(null, getString(R.string.shop_btn_selection_all)));
            scopeFilters.add(new FilterDialog.SimpleFilterItem("1", getString(R.string.hiplay_community_activity)));
            scopeFilters.add(new FilterDialog.SimpleFilterItem("2", getString(R.string.hiplay_city_activity)));
        }

        return scopeFilters;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == detailRequestCode) {
            int count = 0;
            if (data != null) {
                count = data.getIntExtra("count", activityList.get(selectedPosition).attentionCount);
                activityList.get(selectedPosition).isAttention = data.getIntExtra("attention", activityList.get(selectedPosition).isAttention);
                activityList.get(selectedPosition).attentionCount = count;
            } else {
                count = activityList.get(selectedPosition).attentionCount;
            }

            // The model is already updated above; only the on-screen refresh is skipped when the
            // container is gone.
            if (null == mLmvContainer) {
                return;
            }

            ActivityListAdapter.ViewHolder viewHolder = (ActivityListAdapter.ViewHolder) mLmvContainer.getRecyclerView().findViewHolderForAdapterPosition(selectedPosition);
            if (null != viewHolder) {
                if (count > 0) {
                    // A count of zero or less shows an empty label instead of a number.
                    viewHolder.tv_interested_count.setText(count + "人");
                } else {
                    viewHolder.tv_interested_count.setText("");
                }
                if (activityList.get(selectedPosition).isAttention == 1) {
                    viewHolder.iv_interested_icon.setImageResource(R.mipmap.ic_heart_checked);
                } else {
                    viewHolder.iv_interested_icon.setImageResource(R.mipmap.ic_heart_unchecked);
                }
            }


            // Copying the timing fields lets the next tick recompute this row's countdown from the
            // detail screen's values.
            if (data != null) {
                ActivityBasicInoModel bean = (ActivityBasicInoModel) data.getSerializableExtra("activitydetailbean");
                if (null != bean) {
                    activityList.get(selectedPosition).beginTime = bean.beginTime;
                    activityList.get(selectedPosition).joinEndTime = bean.joinEndTime;
                    activityList.get(selectedPosition).timeNow = bean.timeNow;
                }
            }
        }

    }

    @Override
    public rx.Observable<BaseResponse<FilterGroup>> fetchMainData() {
        return rx.Observable.just(ApiUtil.formatResponse(new FilterGroup(getScopeFilters(), scopeIndex)));
    }

    @Override
    public void updateState(int page, int position) {
        cancelTimer();
        activityList.clear();
        scopeIndex = position;
        mLmvContainer.notifyDataSetChanged();
        mLmvContainer.setViewState(3);
        loadCurrentTab();
    }

    @Override
    public void onDestroy() {
        // Stops the timer thread before the fragment is torn down.
        cancelTimer();
        super.onDestroy();
    }

    /**
     * An attentionStatus of 0 sends type 1, and any other value sends type 0; for example, tapping
     * an unmarked row (0) requests type 1. A progress dialog stays open until the success or
     * failure path closes it.
     */
    private void toggleAttention(ActivityListModel item, final int attentionStatus, final int position) {
        String xid = UserSession.from(getActivity()).getXid();
        String unitId = UserSession.from(getActivity()).getUnitId();
        int type = 0;
        if (attentionStatus == 0) {
            type = 1;
        } else {
            type = 0;
        }
        ProgressDlgHelper.openDialog(getActivity());
        activityService.addCancelAttention(item.activityId, type, Integer.parseInt(unitId), xid).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new AuthHttpAction(getActivity()) {
            @Override
            public void onFailedCall(Object o) {
                handleFailure((BaseResponse) o);
            }

            @Override
            public void onSuccessedCall(Object o) {
                handleSuccess((BaseResponse) o);
            }

            public void handleSuccess(BaseResponse<GetActivityViewResult> response) {
                GetActivityViewResult result = response.getData();
                // The row follows the type the server returns, not the type requested; a returned
                // type other than 0 or 1 leaves the model unchanged.
                if (result.type == 1) {
                    item.isAttention = 1;
                    ++item.attentionCount;
                } else if (result.type == 0) {
                    item.isAttention = 0;
                    --item.attentionCount;
                }
                ActivityListAdapter.ViewHolder viewHolder = (ActivityListAdapter.ViewHolder) mLmvContainer.getRecyclerView().findViewHolderForAdapterPosition(position);
                if (viewHolder != null) {
                    if(item.attentionCount>0) {
                        viewHolder.tv_interested_count.setText(item.attentionCount + "人");
                    }else{
                        viewHolder.tv_interested_count.setText("");
                    }
                    if (item.isAttention == 1) {
                        viewHolder.iv_interested_icon.setImageResource(R.mipmap.ic_heart_checked);
                    } else {
                        viewHolder.iv_interested_icon.setImageResource(R.mipmap.ic_heart_unchecked);
                    }
                }
                ProgressDlgHelper.closeDialog();
            }

            public void handleFailure(BaseResponse<GetActivityViewResult> response) {
                super.onFailedCall(response);
                showToast(response.getDesc());
                ProgressDlgHelper.closeDialog();
            }

        }, new ThrowableAction(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_loadmore_recycler_with_margin;
    }

}
