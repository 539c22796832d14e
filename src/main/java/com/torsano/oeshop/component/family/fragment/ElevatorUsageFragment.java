/*
 * Loads elevator usage records for the stored unit and shows them in a two-column grid with
 * pull-to-refresh. The first load runs once, from onViewCreated if the fragment is already visible
 * or from setUserVisibleHint when it becomes visible, and needsInitialLoad guards it. Each load
 * fetches the whole list on the io scheduler and handles the result on the main thread. A
 * non-empty result is flattened into rows: one header per record, then one row per entry of its
 * lift use info, described by two parallel int arrays that the adapter reads.
 */
package com.torsano.oeshop.component.family.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.BaseFragment;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.EmptyStateBuilder;
import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ElevatorUsageApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.widgets.EmptyViewBuilder;
import com.torsano.oeshop.component.family.adapter.ElevatorUsageAdapter;
import com.torsano.oeshop.component.family.decoration.GridSpacingDecoration;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.ElevatorUsageModel;
import com.torsano.oeshop.models.request.ElevatorUsageRequest;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ElevatorUsageFragment extends BaseFragment {

    @Inject
    ElevatorUsageApi usageApi;

    private PullRefreshRecyclerView refreshRecyclerView;
    private ElevatorUsageAdapter usageAdapter;
    /**
     * Cleared and refilled on each accepted load, so the adapter keeps the same list object.
     */
    private List<ElevatorUsageModel> usageList = new ArrayList<>();
    /**
     * True from onCreate until the first refreshData call, so the automatic load happens once per
     * instance; later loads come from pull-to-refresh or the retry view.
     */
    private boolean needsInitialLoad;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_elevator_usage;
    }

    @Inject
    AppPreferences settingsStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needsInitialLoad = true;
        // While rootView is null, setUserVisibleHint returns early, because refreshRecyclerView is
        // only assigned in initRecyclerView.
        rootView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before any load, since loadUsageData reads usageApi and settingsStore.
        App.getAppComponent().inject(this);
        initRecyclerView();
        if (getUserVisibleHint() && needsInitialLoad) {
            refreshData();
            needsInitialLoad = false;
        }
    }

    private void initRecyclerView() {
        refreshRecyclerView = (PullRefreshRecyclerView) rootView.findViewById(R.id.pull_refresh_recycler_view);
        // State 2 is shown for an empty result and state 1 for failures; tapping the failure view
        // starts a new refresh.
        refreshRecyclerView.attachState(2, new EmptyViewBuilder(R.string.family_current_no_lift_data, R.drawable.iv_no_state));
        refreshRecyclerView.attachState(1, EmptyStateBuilder.create(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshRecyclerView.autoRefreshData();
            }
        }));
        // The adapter decides how many of the two columns each position spans, using the row
        // arrays built on success.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return usageAdapter.getSpanSize(position);
            }
        });
        refreshRecyclerView.getRecyclerView().addItemDecoration(new GridSpacingDecoration(getResources().getDimensionPixelOffset(R.dimen.space15)));
        refreshRecyclerView.getRecyclerView().setLayoutManager(layoutManager);
        refreshRecyclerView.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {

            @Override
            public void onLoadPage(int pageIndex, int pageSize) {
                loadUsageData();
            }
        });
    }

    private void loadUsageData() {
        ElevatorUsageRequest request = new ElevatorUsageRequest();
        request.setUnitId(settingsStore.getUnitId());
        request.setXid(settingsStore.getXid());
        usageApi.getUsage(request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new AuthHttpAction<BaseResponse<List<ElevatorUsageModel>>>(getContext()) {

                    @Override
                    public void onFailedCall(BaseResponse<List<ElevatorUsageModel>> data) {
                        handleFailure(data);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<List<ElevatorUsageModel>> data) {
                        handleSuccess(data);
                    }

                    public void handleSuccess(BaseResponse<List<ElevatorUsageModel>> data) {
                        if (data != null && data.isSuccess()) {
                            // An empty or null list shows the empty state and a failed response
                            // flag shows the error state; refreshComplete runs after either.
                            if (data.getData() == null || data.getData().size() == 0) {
                                refreshRecyclerView.setViewState(2);
                            } else {
                                // Rows are rebuilt only if onLoadSuccessed accepts the data. The
                                // first accepted result creates the adapter, and later ones swap
                                // its list and arrays in place.
                                if (refreshRecyclerView.onLoadSuccessed(data.getData())) {
                                    usageList.clear();
                                    usageList.addAll(data.getData());
                                    // 计算总共行数
                                    int rowCount = countRows(usageList);
                                    // 初始化数组
                                    int[] parentIndexes = new int[rowCount];
                                    int[] childIndexes = new int[rowCount];
                                    // 填充数组
                                    fillLayoutArrays(usageList, parentIndexes, childIndexes);

                                    if (usageAdapter == null) {
                                        usageAdapter = new ElevatorUsageAdapter(getContext(),
                                                usageList, parentIndexes, childIndexes);
                                        refreshRecyclerView.setAdapter(usageAdapter);
                                    } else {
                                        usageAdapter.setUsageList(usageList);
                                        usageAdapter.setParentIndexes(parentIndexes);
                                        usageAdapter.setChildIndexes(childIndexes);
                                        usageAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        } else {
                            refreshRecyclerView.setViewState(1);
                        }
                        refreshRecyclerView.refreshComplete();
                    }

                    // Runs the base failure handling, then ends the refresh and shows the error
                    // state; the Throwable path does the same without the base call.
                    public void handleFailure(BaseResponse<List<ElevatorUsageModel>> data) {
                        super.onFailedCall(data);
                        refreshRecyclerView.refreshComplete();
                        refreshRecyclerView.setViewState(1);
                    }
                }, new ThrowableAction(App.getAppContext()) {
                    @Override
                    public void onError(Throwable throwable) {
                        refreshRecyclerView.refreshComplete();
                        refreshRecyclerView.setViewState(1);
                    }

                });
    }

    /**
     * One header row per record plus one row per lift use info entry; a null record or null info
     * still counts one row. Records with 2 entries, null info and an empty list give 3 + 1 + 1 =
     * 5.
     */
    private int countRows(List<ElevatorUsageModel> listData) {
        int rowCount = 0;
        for (int i = 0; i < listData.size(); i++) {
            ElevatorUsageModel model = listData.get(i);
            if (model != null && model.getLiftUseInfo() != null) {
                rowCount = rowCount + model.getLiftUseInfo().size() + 1;
            } else {
                rowCount++;
            }
        }
        return rowCount;
    }

    /**
     * The arrays must be sized by countRows for the same list. Header rows get the 1-based record
     * number and child -1, and child rows get the negated record number and their index. For
     * records [2 entries, none], the types are 1, -1, -1, 2 and the children are -1, 0, 1, -1.
     */
    private void fillLayoutArrays(List<ElevatorUsageModel> arrData, int[] layoutTypeArr, int[] childPositionArr) {
        int groupPosition = 0;
        int rowIndex = 0;
        int childCount;

        while (groupPosition < arrData.size()) {
            ElevatorUsageModel model = arrData.get(groupPosition);
            childPositionArr[rowIndex] = -1;
            layoutTypeArr[rowIndex] = ++groupPosition;
            rowIndex++;
            if (model != null && model.getLiftUseInfo() != null && model.getLiftUseInfo().size() > 0) {
                childCount = model.getLiftUseInfo().size();
                for (int c = 0; c < childCount; c++) {
                    childPositionArr[rowIndex] = c;
                    layoutTypeArr[rowIndex] = -groupPosition;
                    rowIndex++;
                }
            }
        }
    }

    private void refreshData() {
        refreshRecyclerView.autoRefreshData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (rootView == null) {
            return;
        }
        if (needsInitialLoad && isVisibleToUser) {
            refreshData();
            needsInitialLoad = false;
        }
    }
}
