/*
 * Shows a paged, pull-to-refresh list of law-publicity items for the xid and unitId kept in
 * AppPreferences, and opens the detail screen for a tapped item. The list asks for pages of 10
 * starting at page 1 through onLoadPage. loadPage then fills the shared items list, which
 * AdapterBinder pushes into the ItemManager cell that draws the rows. Read state combines the
 * server flag with nids kept locally in shared preferences, and a tapped row is marked read and
 * redrawn at once.
 */
package com.torsano.oeshop.component.family.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.http.CHttpBaseAction;
import com.torsano.cbase.http.CThrowableAction;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.cbase.ui.pullrefresh.SpaceStateView;
import com.torsano.commerce.adapter.DelegatingRecyclerAdapter;
import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;
import com.torsano.cwidget.core.ItemManager;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.LawPropagandaApi;
import com.torsano.oeshop.common.widgets.EmptyViewBuilder;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.LawPropagandaList;
import com.torsano.oeshop.models.request.LawPropagandaListRequest;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 法治宣传
 *
 */
public class LawPropagandaListActivity extends ActionBarActivity {


    /**
     * Source of the xid and unitId sent with each page request and passed on to the detail screen.
     */
    AppPreferences preferences;

    LawPropagandaApi api;

    private PullRefreshRecyclerView pullRefreshList;
    /**
     * adapterHelper, binder and items are shared: loadPage edits items, binder hands that same
     * list to the cell, and the row click indexes into it by layout position.
     */
    private ItemManager adapterHelper = new ItemManager(this);
    private AdapterBinder binder = new AdapterBinder(adapterHelper);
    private List<LawPropagandaList> items = new ArrayList<>();

    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        initActionBar();
        initViews();
    }

    private void initActionBar() {
        setBarStyle(BarStyle.DEFAULT);
        setTitle2(getString(R.string.law_propaganda));
    }

    private void initViews() {

        pullRefreshList = (PullRefreshRecyclerView) findViewById(com.torsano.oeshop.R.id.pull_recycler);
        pullRefreshList.setStartPageIndex(1);
        pullRefreshList.setPageSize(10);
        pullRefreshList.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {

            @Override
            public void onLoadPage(int pageIndex, int pageSize) {
                Log.d("LawPropagandaListActivi", "onLoadData: " + pageIndex + " pageSize==" + pageSize);
                loadPage(pageIndex);

            }
        });

        RecyclerView recyclerView = pullRefreshList.getRecyclerView();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);

        DelegatingRecyclerAdapter adapter = new DelegatingRecyclerAdapter(adapterHelper);

        pullRefreshList.setAdapter(adapter);

        adapterHelper.attach(recyclerView);

        // Adds the single cell to the ItemManager and binds the still-empty items list, so later
        // refreshes only update that cell.
        binder.onRecycled();
        // Registers the views for list states 3 and 2; the one for state 2 is built from the
        // empty-state string and the default image.
        pullRefreshList.attachState(3, new SpaceStateView());
        pullRefreshList.attachState(2, new EmptyViewBuilder(R.string.state_empty, R.mipmap.iv_default_image));

        pullRefreshList.autoRefreshData();
    }



    // 已读的 nid 以逗号分隔保存
    private void markAsRead(String nid){
        // With nids 7 and then 12 marked, the stored text becomes ,7,12. Wrapping it in commas
        // before the search gives ,,7,12, which contains ,12, but not ,1, so nid 1 is not taken as
        // read.
        String sp = PreferenceManager.getDefaultSharedPreferences(this).getString("read_count", "");
        if(!("," + sp + ",").contains("," + nid + ",")){
            String newSp = sp + "," + nid;
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("read_count", newSp).apply();
        }
    }

    /**
     * Uses the same comma wrapping as markAsRead, so only whole nids match.
     */
    private boolean isRead(String nid){
        String sp = PreferenceManager.getDefaultSharedPreferences(this).getString("read_count", "");
        return ("," + sp + ",").contains("," + nid + ",");
    }


    private void loadPage(final int pageNo) {
        // Without an xid no page can be requested, so the screen closes.
        if (TextUtils.isEmpty(preferences.getXid())) {
            finish();
            return;
        }

        LawPropagandaListRequest request = new LawPropagandaListRequest();
        request.setPageSize(10);
        request.setPageNo(pageNo);
        request.setXid(preferences.getXid());
        request.setUnitId(Integer.valueOf(preferences.getUnitId()));

        rx.Subscription subscription = api.getLawPropagandaList(request)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CHttpBaseAction<BaseResponse<List<LawPropagandaList>>>(this) {

                    @Override
                    public void onSuccessedCall(BaseResponse<List<LawPropagandaList>> rspData) {
                        List<LawPropagandaList> data = rspData.getData();
                        // When the list says it is clearing, the old rows are dropped before the
                        // new page. The new page is appended only when onLoadSuccessed returns
                        // true, and the cell is refreshed in either case.
                        if (pullRefreshList.isClearAllData()) {
                            items.clear();
                        }
                        if (pullRefreshList.onLoadSuccessed(data)) {
                            items.addAll(data);
                        }
                        binder.refresh(items);
                    }

                    // Server failures and thrown errors both report the failure to the list with
                    // an empty message.
                    @Override
                    public void onFailedCall(BaseResponse<List<LawPropagandaList>> rspData) {
                        super.onFailedCall(rspData);
                        pullRefreshList.onLoadFailed("");

                    }
                },
                new CThrowableAction(this) {

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        pullRefreshList.onLoadFailed("");
                    }
                });

        subscriptions.add(subscription);
    }


    /**
     * Loaded on first use and shared by every row that has attachments; onDestroy releases it.
     */
    private Drawable enclosureIcon;

    /**
     * A single cell that draws every item of the list it is given, one row each, with the row
     * count taken from measureItem.
     */
    private class LawPropagandaAdapter extends CellItem<List<LawPropagandaList>, LawPropagandaAdapter.LawPropagandaViewHolder> {

        @Override
        protected ItemHolder createViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.list_item_law_propaganda, parent, false);
            return new LawPropagandaViewHolder(view);
        }

        @Override
        protected void onBindItem(LawPropagandaViewHolder holder, List<LawPropagandaList> data, int position) {
            LawPropagandaList item = data.get(position);
            // A row counts as read if the server flags it (isRead == 1) or its nid was tapped on
            // this device. Read rows use grey text, unread rows darker title and body colours.
            if(item.getIsRead() == 1 || isRead(String.valueOf(item.getNid()))){
                holder.titleView.setTextColor(getResources().getColor(R.color.color_law_999999));
                holder.descView.setTextColor(getResources().getColor(R.color.color_law_999999));
            }else{
                holder.titleView.setTextColor(getResources().getColor(R.color.color_law_333333));
                holder.descView.setTextColor(getResources().getColor(R.color.color_law_666666));
            }

            // The icon and padding are cleared explicitly for rows without attachments, because a
            // reused holder may still carry them from an earlier row.
            if(item.getAttachmentNum() == 0){
                holder.timeView.setCompoundDrawablesWithIntrinsicBounds(null ,null ,null ,null);
                holder.timeView.setCompoundDrawablePadding(0);
            }else{
                if(enclosureIcon == null){
                    enclosureIcon = getResources().getDrawable(R.drawable.ic_law_propaganda_enclosure_list);
                }
                holder.timeView.setCompoundDrawablesWithIntrinsicBounds(enclosureIcon,null,null,null);
                holder.timeView.setCompoundDrawablePadding(CommonUtil.dpToPx(LawPropagandaListActivity.this,6));
            }
            holder.titleView.setText(item.getTitle());
            holder.descView.setText(item.getContent());
            holder.timeView.setText(CommonUtil.formatDate(new Date(item.getBeginTime()),"yyyy-MM-dd HH:mm"));
        }

        @Override
        protected int measureItem(List<LawPropagandaList> items) {
            return items.size();
        }

        class LawPropagandaViewHolder extends ItemHolder{
            TextView titleView;
            TextView descView;
            TextView timeView;

            LawPropagandaViewHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.tv_title);
                descView = (TextView) itemView.findViewById(R.id.tv_desc);
                timeView = (TextView) itemView.findViewById(R.id.tv_time);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getLayoutPosition is used as an index into items, so it assumes the rows
                        // are in the same order as that list.
                        int nid = items.get(getLayoutPosition()).getNid();
                        markAsRead(String.valueOf(nid));
                        LawPropagandaDetailActivity.startActivity(
                                LawPropagandaListActivity.this,
                                preferences.getXid(),
                                nid,
                                Integer.valueOf(preferences.getUnitId())
                        );
                        // 刷新列表,以标识和未读状态
                        pullRefreshList.getRecyclerView().getAdapter().notifyItemChanged(LawPropagandaViewHolder.this.getLayoutPosition());
                    }
                });

            }
        }


    }

    /**
     * Connects the single LawPropagandaAdapter cell to the ItemManager; every change is applied
     * through updateItem followed by flushChanges.
     */
    class AdapterBinder {
        LawPropagandaAdapter adapter = new LawPropagandaAdapter();;

        private ItemManager helper;

        AdapterBinder(ItemManager helper) {
            this.helper = helper;
        }

        private void onRecycled() {
            helper.addItem(adapter);
            helper.updateItem(adapter, items);
            helper.flushChanges();
        }

        private void refresh(List<LawPropagandaList> items) {
            helper.updateItem(adapter, items);
            helper.flushChanges();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(enclosureIcon != null){
            enclosureIcon = null;
        }
        // Unsubscribing stops a pending page response from editing items or the list after the
        // screen is gone.
        subscriptions.unsubscribe();
    }

    /**
     * Returns the layout resource for this screen.
     */
    @Override
    protected int resetFontScale() {
        return R.layout.activity_law_propaganda_list;
    }
}
