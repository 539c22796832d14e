/*
 * Shows the session's published rent-house orders as a paged pull-to-refresh list and opens a
 * detail screen when an entry is tapped. loadData fetches each page through RentHouseApi on an IO
 * thread. Back on the main thread, the page is appended to rentHuoseList, and the whole list is
 * pushed to the single list item that RentHouseListController owns. Taps arrive on ReceiveHandler
 * as message 1, which calls openDetail, and the detail screen's result can trigger a refresh. The
 * published flag records whether new data was published, here or on the detail screen, and is
 * returned to the caller on back press.
 */
package com.torsano.oeshop.component.renthuose.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.http.CHttpBaseAction;
import com.torsano.cbase.http.CThrowableAction;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.EmptyStateBuilder;
import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.cbase.ui.pullrefresh.SpaceStateView;
import com.torsano.commerce.adapter.DelegatingRecyclerAdapter;
import com.torsano.cwidget.BaseWeakHandler;
import com.torsano.cwidget.core.ItemManager;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.RentHouseApi;
import com.torsano.oeshop.common.widgets.EmptyViewBuilder;
import com.torsano.oeshop.component.renthuose.item.MyRentHuoseItem;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.RentHouseModel;
import com.torsano.oeshop.models.request.RentHuoseRequest;

import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import rx.android.schedulers.AndroidSchedulers;

public class MyRentHuoseActivity extends ActionBarActivity {

    @BindView(R.id.prrv_my_rent_huose)
    PullRefreshRecyclerView mPrrvMyRentHuose;

    @Inject
    AppPreferences userSession;

    @Inject
    RentHouseApi rentHuoseApi;

    private DelegatingRecyclerAdapter adapter;

    /**
     * Shared by the adapter, the controller and the RecyclerView, so item changes made through the
     * controller reach the list created in initList.
     */
    private ItemManager recyclerHelper = new ItemManager(this);

    /**
     * Built with the same recyclerHelper instance, so its createItem and setList calls feed the
     * adapter that initList attaches.
     */
    private RentHouseListController rentHuoseController = new RentHouseListController(recyclerHelper, this);

    /**
     * Holds every page loaded so far and is cleared only on a pull-down refresh. Its size decides
     * whether a failed load just ends the refresh or shows an error state.
     */
    private List<RentHouseModel> rentHuoseList = new ArrayList<>();

    /**
     * Passed to the list item so that taps on an entry come back as messages handled by
     * openDetail.
     */
    private ReceiveHandler receiveHandler = new ReceiveHandler(this);

    /**
     * Starts false. checkNeedUpdate sets it to true, and onActivityResult ORs in the detail
     * screen's "publish" extra. onBackPressed returns it to the caller as "update".
     */
    private boolean published = false;//是否发布了新的数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before any page load reaches loadData, which reads userSession and
        // rentHuoseApi.
        App.getAppComponent().inject(this);
        setBarStyle(BarStyle.DEFAULT);
        initList();
        // Runs after initList(), since it refreshes a list that must already have its listener
        // and adapter.
        checkNeedUpdate();
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_my_rent_huos;
    }

    private void openDetail(RentHouseModel model) {
        Intent intent = new Intent(MyRentHuoseActivity.this, RentHuoseInfoActivity.class);
        intent.putExtra("rent_huose_id", model.getId());
        intent.putExtra("from", "myrenthuose");
        // Request code 1 is the value onActivityResult checks, so results from other requests are
        // ignored there.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A refresh happens only for request 1 with RESULT_OK and update=true. With update=true
        // and publish=false, the list reloads but published keeps its earlier value.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data.getBooleanExtra("update", false)) {//需要更新
                mPrrvMyRentHuose.autoRefreshData();
                // Keeps any earlier true value and adds the detail screen's "publish" flag.
                this.published |= data.getBooleanExtra("publish", false);
            }
        }
    }

    /**
     * Only message 1 is handled: its obj must be a RentHouseModel, which is forwarded to the
     * activity's openDetail. Other message codes are ignored.
     */
    private static class ReceiveHandler extends BaseWeakHandler<MyRentHuoseActivity> {

        public ReceiveHandler(MyRentHuoseActivity activity) {
            super(activity);
        }

        @Override
        public void onHandleMessage(Message msg) {
            switch (msg.what) {
                case 1://点击条目(准备跳转到租房详情)
                    getTarget().openDetail((RentHouseModel) msg.obj);
                    break;
            }
        }
    }

    /**
     * 管理列表条目
     */
    private class RentHouseListController {
        private ItemManager adapterHelper;
        private Context context;
        /**
         * Stays null until createItem runs, so setList must only be called after createItem.
         */
        private MyRentHuoseItem item = null;

        public RentHouseListController(ItemManager itemManager, Context context) {
            this.adapterHelper = itemManager;
            this.context = context;
        }

        /**
         * Adds one list item that receives the given handler. initList calls this once, before the
         * first refresh.
         */
        public void createItem(Handler parentHandler) {
            item = new MyRentHuoseItem(parentHandler);
            adapterHelper.addItem(item);
            adapterHelper.flushChanges();
        }

        /**
         * Receives the whole accumulated list each time, not only the newest page.
         */
        public void setList(List<RentHouseModel> list) {
            adapterHelper.updateItem(item, list);
            adapterHelper.flushChanges();
        }
    }

    private void initList() {
        mPrrvMyRentHuose.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int page, int pageSize) {
                loadData(page, pageSize);
            }
        });
        // Pages are numbered from 1 with 10 rows each, so the first request is loadData(1, 10).
        // showError compares against this start index.
        mPrrvMyRentHuose.setStartPageIndex(1);
        mPrrvMyRentHuose.setPageSize(10);

        // Pixel height given to the view attached for state 3.
        int bottomHight = getResources().getDimensionPixelOffset(R.dimen.space120);

        mPrrvMyRentHuose.attachState(3, new SpaceStateView(this, bottomHight));
        mPrrvMyRentHuose.attachState(2, new EmptyViewBuilder(R.string.empty_rent_hint,
                R.mipmap.iv_default_image));
        // The view for state 1 retries by starting a fresh refresh when clicked.
        mPrrvMyRentHuose.attachState(1, EmptyStateBuilder.create(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPrrvMyRentHuose.autoRefreshData();
            }
        }));

        mPrrvMyRentHuose.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));

        // The layout manager, the adapter and the item manager attachment must all be set up
        // before the item is created and the first refresh starts.
        adapter = new DelegatingRecyclerAdapter(recyclerHelper);
        mPrrvMyRentHuose.setAdapter(adapter);
        recyclerHelper.attach(mPrrvMyRentHuose.getRecyclerView());

        rentHuoseController.createItem(receiveHandler);

        mPrrvMyRentHuose.autoRefreshData();
    }

    /**
     * 判断是否需要更新数据
     */
    private void checkNeedUpdate() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getBooleanExtra("needUpdate", false)) {
                mPrrvMyRentHuose.autoRefreshData();
                this.published = true;
            }
        }
    }

    /**
     * 加载一页租房数据
     *
     * @param page
     * @param pageSize
     */
    private void loadData(final int page, int pageSize) {
        RentHuoseRequest request = new RentHuoseRequest();
        request.token = userSession.getXid();
        request.type = 2;
        // Integer.parseInt throws NumberFormatException if the stored unit id is not a decimal
        // integer.
        request.unitId = Integer.parseInt(userSession.getUnitId());
        request.pageNo = page;
        request.pageSize = pageSize;
        // The call subscribes on the IO scheduler and observes on the main thread, so every
        // callback below runs where it can update the list views.
        rentHuoseApi.listRentPublishOrders(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CHttpBaseAction(this) {
            @Override
            public void onFailedCall(Object baseResponse) {
                handleFailure((BaseResponse<List<RentHouseModel>>) baseResponse);
            }

            @Override
            public void onSuccessedCall(Object baseResponse) {
                handleSuccess((BaseResponse<List<RentHouseModel>>) baseResponse);
            }

            // 失败回调
            public void handleFailure(BaseResponse<List<RentHouseModel>> baseResponse) {
                // If earlier pages are already shown, only the refresh indicator stops. Otherwise
                // showError picks the error state for this page.
                super.onFailedCall(baseResponse);
                if (rentHuoseList.size() != 0) { // 列表已有数据,仅提示
                    mPrrvMyRentHuose.refreshComplete();
                } else {
                    showError(page, baseResponse.getDesc());
                }
            }

            // 成功回调
            public void handleSuccess(BaseResponse<List<RentHouseModel>> baseResponse) {
                // 加载成功
                if (mPrrvMyRentHuose.isClearAllData()) { // 下拉刷新,清空所有数据
                    rentHuoseList.clear();
                }
                // 把获取到的订单设置到列表上
                if (mPrrvMyRentHuose.onLoadSuccessed(baseResponse.getData())) {
                    rentHuoseList.addAll(baseResponse.getData());
                    rentHuoseController.setList(rentHuoseList);
                }

            }
        }, new CThrowableAction(this) {
            @Override
            public void onError(Throwable throwable) {
                // Mirrors handleFailure, with the throwable's message used as the error text.
                super.onError(throwable);
                throwable.printStackTrace();
                if (rentHuoseList.size() != 0) { // 列表已有数据,仅提示
                    mPrrvMyRentHuose.refreshComplete();
                } else {
                    showError(page, throwable.getMessage());
                }
            }
        });
    }

    /**
     * A failure on the start page (1) shows the widget's full load-failed state. A later page, for
     * example page 2, ends the refresh and reports a load-more error instead.
     */
    private void showError(int page, String desc) {
        if (page == mPrrvMyRentHuose.getStartPageIndex()) {
            mPrrvMyRentHuose.onLoadFailed(desc);
        } else {
            mPrrvMyRentHuose.refreshComplete();
            mPrrvMyRentHuose.onLoadMoreError(0, desc);
        }
    }


    /**
     * Always returns RESULT_OK, with "update" set to the published flag.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("update", published);//是否影响了下属的页面
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

}
