/*
 * Lists the current user's visitor registrations in pages of ten, with pull-to-refresh, load-more,
 * edit, re-register, delete and an add button. onCreate injects dependencies, builds the list and
 * then queries the unit configuration. The add button, carrying the resolved applyMode, is added
 * when that response reports success or the call errors, and the list load starts in every case. A
 * refresh resets pageNo to 1 and load-more advances it, while handleLoadSuccess and
 * handleLoadError keep pageNo, the shared visitorRegistrations list and the adapter's load-more
 * state in step. Every request goes into subscriptions, which onDestroy unsubscribes.
 */
package com.torsano.oeshop.component.family.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.http.CHttpBaseAction;
import com.torsano.cbase.http.CThrowableAction;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.EmptyStateBuilder;
import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.cbase.ui.pullrefresh.SpaceStateView;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ApprovalApi;
import com.torsano.oeshop.api.VisitorApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.tools.RxUtils;
import com.torsano.oeshop.component.family.adapter.VisitorRegistrationAdapter;
import com.torsano.oeshop.component.family.dialog.EditVisitorTipDialog;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.UnitElement;
import com.torsano.oeshop.models.VisitorRegistration;
import com.torsano.oeshop.models.request.DeleteVisitorRegistrationRequest;
import com.torsano.oeshop.models.request.UnitElementRequest;
import com.torsano.oeshop.models.request.VisitorRegistrationListRequest;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VisitorRegistrationActivity extends ActionBarActivity {
    private PullRefreshRecyclerView pullRefreshView;
    private RecyclerView recyclerView;
    /**
     * Backing list shared with the adapter; handlers change it in place and then notify, and
     * positions given to click callbacks index into it.
     */
    private ArrayList<VisitorRegistration> visitorRegistrations;
    private VisitorRegistrationAdapter adapter;
    /**
     * Created once, by addAddButton; once it is non-null, the add button is already on the bar.
     */
    private VisitorAddClickListener addButtonListener;
    /**
     * Page the next request asks for; starts at 1 to match setStartPageIndex(1).
     */
    private int pageNo = 1;
    /**
     * The unit's app apply mode from the config query, or -1 when the response has no config;
     * copied into the add button's listener.
     */
    private int applyMode;
    /**
     * Holds every request subscription so onDestroy can cancel them together.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    @Inject
    AppPreferences userInfo;
    @Inject
    VisitorApi visitorRegistrationApi;
    @Inject
    ApprovalApi unitElementApi;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before loadUnitConfig reads userInfo and unitElementApi.
        App.getAppComponent().inject(this);
        initActionBar();
        // initViews has to come before loadUnitConfig, because its callbacks call pullRefreshView
        // and need it set.
        initViews();
        loadUnitConfig();
    }

    private void initActionBar() {
        setBarStyle(BarStyle.DEFAULT);
        setTitle2(getString(R.string.visitor_registration));
    }


    private void addAddButton(){
        // This guard keeps the button single: several callbacks call this method, and only the
        // first adds the button. The listener copies applyMode at that moment, so later changes to
        // the field do not reach it.
        if (addButtonListener==null){
            addButtonListener = new VisitorAddClickListener(this, applyMode);
            // Posted to the UI thread, so the bar is changed there whichever thread calls this
            // method.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    addRightImage(R.drawable.ic_add_visitor_registration, addButtonListener);
                }
            });

        }
    }


    /**
     * 获取小区设置
     */
    private void loadUnitConfig() {
        UnitElementRequest request = new UnitElementRequest();
        request.setXid(userInfo.getXid());
        request.setUnitId(userInfo.getUnitId());

        // The request is sent as a field map built by CommonUtil.objectToMap, and
        // RxUtils.schedulersTransformer sets the threads it runs and reports on.
        rx.Subscription subscription = unitElementApi.queryUnit(CommonUtil.objectToMap(request))
                .compose(RxUtils.<BaseResponse<UnitElement>>schedulersTransformer())
                .subscribe(new AuthHttpAction<BaseResponse<UnitElement>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<UnitElement> response) {
                        if (response.isSuccess()) {
                            // Defaults to -1 when the data or its config is absent. For example, a
                            // successful response with a null config leaves applyMode at -1 before
                            // the button is added.
                            int applyMode = -1;
                            if (response != null && response.getData() != null && response.getData().getConfig() != null)
                                applyMode = response.getData().getConfig().getAppApplyMode();
                            VisitorRegistrationActivity.this.applyMode = applyMode;
                            addAddButton();
                        }
                        // The list load starts even when the response is not a success, so the
                        // list does not wait on a usable unit config.
                        pullRefreshView.autoRefresh();
                    }

                    @Override
                    public void onCompletedCall(BaseResponse<UnitElement> response) {
                        super.onCompletedCall(response);
                        int applyMode = -1;
                        if (response.isSuccess()){
                            if (response != null && response.getData() != null && response.getData().getConfig() != null)
                                applyMode = response.getData().getConfig().getAppApplyMode();
                            VisitorRegistrationActivity.this.applyMode = applyMode;
                            addAddButton();
                        }
                        pullRefreshView.autoRefreshData();
                    }




                }, new rx.functions.Action1<Throwable>() {
                    // On a failed config call the add button is still added, with applyMode left
                    // at its earlier value (0 if nothing set it yet), and the list load still
                    // starts.
                    @Override
                    public void call(Throwable throwable) {
                        addAddButton();
                        pullRefreshView.autoRefreshData();
                    }
                });
        // Tracked so that onDestroy cancels the call if the screen closes first.
        subscriptions.add(subscription);
    }

    private void initViews() {
        pullRefreshView = (PullRefreshRecyclerView) findViewById(R.id.prr_visitor);
        recyclerView = pullRefreshView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        visitorRegistrations = new ArrayList<>();
        adapter = new VisitorRegistrationAdapter(R.layout.list_item_visitor_registration, visitorRegistrations);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_edit:
                        // The edit action's label decides the flow: text equal to
                        // visitor_registration_edit opens the editor, and any other text opens
                        // re-registration for the same item.
                        String text = ((TextView)view.findViewById(R.id.tv_edit)).getText().toString().trim();
                        if (getString(R.string.visitor_registration_edit).equals(text)){
                            EditVisitorRegistrationActivity.startActivity(VisitorRegistrationActivity.this, true, visitorRegistrations.get(position));
                        } else {
                            EditVisitorRegistrationActivity.startReRegistration(VisitorRegistrationActivity.this, true, visitorRegistrations.get(position));
                        }

                        break;
                    case R.id.tv_delete:
                        confirmDelete(position);
                        break;

                }
            }
        });
        // A tap elsewhere on the row opens the read-only detail screen for that registration.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VisitorRegistrationDetailActivity.startActivity(VisitorRegistrationActivity.this, visitorRegistrations.get(position));
            }
        });

        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo advances before the request is sent; handleLoadError steps it back if
                // that page fails.
                pageNo++;
                loadVisitorRegistrations(pageNo);
            }
        }, recyclerView);


        pullRefreshView.setStartPageIndex(1);
        pullRefreshView.setPageSize(10);
        // A refresh always restarts at page 1 and turns load-more off until the result arrives, so
        // a scroll cannot request a later page while page 1 is still loading.
        pullRefreshView.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int pageIndex, int pageSize) {
                adapter.setEnableLoadMore(false);
                pageNo = 1;
                loadVisitorRegistrations(pageNo);
            }
        });
        // The retry view re-runs the load when tapped; the other two states are an empty-data
        // message and a spacer view.
        pullRefreshView.attachState(1, EmptyStateBuilder.createRetryState(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pullRefreshView.autoRefreshData();
            }
        }));
        pullRefreshView.attachState(2,
                new EmptyStateBuilder(R.string.state_empty, R.mipmap.flag_empty_data).setSpace(R.dimen.space50));
        pullRefreshView.attachState(3, new SpaceStateView());
    }

    /**
     * 加载访客来访
     */
    private void loadVisitorRegistrations(final int pageIndex) {
        VisitorRegistrationListRequest request = new VisitorRegistrationListRequest();
        request.setXid(userInfo.getXid());
        request.setUnitId(Integer.valueOf(userInfo.getUnitId()));
        request.setPageNo(pageIndex);
        // Page size 10 matches setPageSize(10) and the short-page test in handleLoadSuccess, so
        // all three must change together.
        request.setPageSize(10);

        // The call runs on the io scheduler and delivers results on the Android main thread, where
        // the adapter and views are touched.
        rx.Subscription subscription = visitorRegistrationApi.listVisitorRegistrations(request)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CHttpBaseAction<BaseResponse<List<VisitorRegistration>>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<List<VisitorRegistration>> response) {
                        List<VisitorRegistration> data = response.getData();
                        // pageIndex is the value captured when the request was made, not the
                        // current pageNo, so the handler knows which page answered.
                        handleLoadSuccess(data, pageIndex);

                    }
                }, new CThrowableAction(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        handleLoadError(pageIndex);
                    }
                });
        subscriptions.add(subscription);

    }


    /**
     * Re-enables the load-more that a refresh turned off. A failed first page is reported through
     * pullRefreshView. A failed later page undoes the earlier pageNo++: with pageNo at 3, a
     * failure sets it back to 2, and the next scroll asks for page 3 again.
     */
    private void handleLoadError(int pageIndex) {
        adapter.setEnableLoadMore(true);
        if (pageIndex == 1) {
            this.pullRefreshView.onLoadFailed("");
        } else {
            pageNo--;
            this.adapter.loadMoreFail();
        }
    }

    /**
     * Page 1 replaces the list contents and later pages are appended. A page shorter than 10 ends
     * load-more, so 7 items stop further requests, while a full later page of 10 calls
     * loadMoreComplete so the next scroll can load another page. pullRefreshView then receives the
     * whole accumulated list, not just this page.
     */
    private void handleLoadSuccess(List<VisitorRegistration> list, int pageIndex) {
        adapter.setEnableLoadMore(true);
        if (pageIndex == 1) {
            // Cleared and refilled in place rather than replaced, because the adapter and the
            // click handlers read this same list object.
            visitorRegistrations.clear();
            visitorRegistrations.addAll(list);
            adapter.setNewData(visitorRegistrations);

            if (list.size() < 10){
                adapter.loadMoreEnd();
            }
        } else {
            visitorRegistrations.addAll(list);
            adapter.notifyDataSetChanged();

            if (list.size() < 10){
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
        pullRefreshView.onLoadSuccessed(visitorRegistrations);


    }

    /**
     * 确认是否删除访客来访
     */
    private void confirmDelete(final int position) {
        // position is fixed when the dialog opens, and delete uses it after confirmation.
        final EditVisitorTipDialog dialog;
        Bundle args = new Bundle();
        args.putString("desc", getString(R.string.are_you_sure_delete_selected_data));
        dialog = EditVisitorTipDialog.show(getSupportFragmentManager(), args);
        dialog.setOnConfirmListener(new EditVisitorTipDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                delete(position);
            }
        });


    }

    /**
     * Deletes on the server by the item's vid and removes it from the list only after success. The
     * progress dialog opened first is closed on completion or on error.
     */
    private void delete(final int position) {
        ProgressDlgHelper.openDialog(VisitorRegistrationActivity.this);
        DeleteVisitorRegistrationRequest request = new DeleteVisitorRegistrationRequest(userInfo.getXid(), visitorRegistrations.get(position).getVid());
        rx.Subscription subscription = visitorRegistrationApi.delete(request)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CHttpBaseAction<BaseResponse>(VisitorRegistrationActivity.this) {
                    @Override
                    public void onSuccessedCall(BaseResponse response) {
                        visitorRegistrations.remove(position);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCompletedCall(BaseResponse response) {
                        super.onCompletedCall(response);
                        ProgressDlgHelper.closeDialog();
                    }

                }, new CThrowableAction(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ProgressDlgHelper.closeDialog();
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Static nested class that reaches the activity through a WeakReference, so the listener
     * placed on the bar does not hold a strong reference to the activity.
     */
    private static class VisitorAddClickListener implements View.OnClickListener{
        private WeakReference<Context> contextRef;
        /**
         * Copy of applyMode taken at creation; it is sent as the "applyMode" extra to
         * EditVisitorRegistrationActivity.
         */
        private int applyMode;

        public VisitorAddClickListener(Context context, int applyMode) {
            contextRef = new WeakReference<>(context);
            this.applyMode = applyMode;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(contextRef.get(), EditVisitorRegistrationActivity.class);
            intent.putExtra("applyMode",applyMode);
            contextRef.get().startActivity(intent);
        }
    }



    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, VisitorRegistrationActivity.class));
    }


    /**
     * When a running instance receives a new intent, the list is reloaded.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        pullRefreshView.autoRefreshData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels all pending requests, so their callbacks no longer touch this activity's views
        // after it is destroyed.
        subscriptions.unsubscribe();

    }

    /**
     * Returns this screen's layout, which holds the prr_visitor view that initViews looks up.
     */
    @Override
    protected int resetFontScale() {
        return R.layout.activity_visitor_registration;
    }
}
