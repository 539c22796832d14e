/*
 * Lists visitor pass codes loaded through VisitorHelper and lets the user share one or search the
 * list. onViewCreated injects dependencies and runs setupViews, which registers the helper
 * listener, the adapter and the page listener and then starts a refresh. Every page load calls
 * loadVisitors, which asks the helper for codes, forcing only the first load; results arrive in
 * the listener, which replaces the list, moves the current unit's visitors to the top and shows a
 * warning and a search row as needed. Tapping a row opens a share dialog, and the search row opens
 * a search screen with the whole list.
 */
package com.torsano.oeshop.component.family.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsano.cbase.ui.BaseFragment;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.tools.VisitorHelper;
import com.torsano.oeshop.common.widgets.EmptyViewBuilder;
import com.torsano.oeshop.common.widgets.ShareDialog;
import com.torsano.oeshop.component.family.activity.DoorVisitorPassSearcheActivity;
import com.torsano.oeshop.component.family.adapter.VisitorPassAdapter;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.VisitorInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 访客通行码
 */

public class DoorVisitorPassFragment extends BaseFragment {
    /**
     * Its unit id decides which visitors are moved to the top of the list.
     */
    @Inject
    AppPreferences userInfo;
    @Inject
    HouseDao visitorRepository;
    @BindView(R.id.prlvListVisitor)
    PullRefreshListView mPrlvList;
    @BindView(R.id.tvWarn)
    TextView mTvWarn;
    @BindView(R.id.ll_visitor_search)
    LinearLayout llVisitorSearch;
    @BindView(R.id.view_visitor)
    View viewVisitor;

    private ListView listView;
    private VisitorPassAdapter adapter;
    private VisitorHelper visitorHelper;
    /**
     * Declared as ArrayList because onViewClicked passes it through putSerializable, and ArrayList
     * is Serializable.
     */
    private ArrayList<VisitorInfo> visitors = new ArrayList<>();
    /**
     * True only until the first loadVisitors call, so only that first load is forced.
     */
    private boolean firstLoad = true;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        App.getAppComponent().inject(this);
        setupViews();
    }

    /**
     * The helper listener is registered before the refresh at the end starts any load, so results
     * have somewhere to go.
     */
    private void setupViews(){
        visitorHelper = new VisitorHelper(getContext());
        visitorHelper.setListener(new VisitorHelper.IVisitorListener() {
            @Override
            public void onSuccess(final List<VisitorInfo> result) {
                // The view may have been unbound while the load ran.
                if(mPrlvList == null){
                    return;
                }
                // The list is cleared on each result, so every load replaces the whole list
                // instead of appending a page.
                visitors.clear();
                if(mPrlvList.onLoadSuccessed(result)){
                    visitors.addAll(result);
                    // The warning depends only on the first entry before reordering; an empty
                    // result hides it.
                    if(!visitors.isEmpty() && !visitorHelper.isValidPwdCache(visitors.get(0))){
                        mTvWarn.setVisibility(View.VISIBLE);
                    }else{
                        mTvWarn.setVisibility(View.GONE);
                    }
                    // visitors of the current unit are moved to the top
                    List<VisitorInfo> tempList = new ArrayList<>();
                    // Matches are collected first, because removing from visitors while iterating
                    // over it would throw ConcurrentModificationException.
                    for (VisitorInfo entity : visitors) {
                    if (entity.getUnitId().equals(userInfo.getUnitId())){
                            tempList.add(entity);
                        }
                    }
                    // Each match is reinserted at index 0, so the matched group ends up reversed:
                    // matches A then B give B, A, followed by the rest.
                    for (VisitorInfo entity : tempList) {
                        visitors.remove(entity);
                        visitors.add(0,entity);
                    }
                }
                // The search row and its divider appear only with 5 or more visitors; if the
                // result was rejected, the list is empty here and both are hidden.
                if(visitors.size() >= 5){
                    llVisitorSearch.setVisibility(View.VISIBLE);
                    viewVisitor.setVisibility(View.VISIBLE);
                }else {
                    llVisitorSearch.setVisibility(View.GONE);
                    viewVisitor.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed() {
                if(mPrlvList == null){
                    return;
                }
                // A failure shows the failure state only when nothing is listed, so entries
                // already shown stay visible.
                if(visitors.isEmpty()){
                    mPrlvList.onLoadFailed("");
                }
            }
        });
        listView = mPrlvList.getListView();
        adapter = new VisitorPassAdapter(getActivity(), visitors);
        listView.setAdapter(adapter);
        mPrlvList.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int page, int pageSize) {
                loadVisitors();
            }
        });
        // Both states get the same empty view.
        mPrlvList.attachState(2, new EmptyViewBuilder(R.string.family_no_visitor, R.mipmap.iv_empty_visitor));
        mPrlvList.attachState(1, new EmptyViewBuilder(R.string.family_no_visitor, R.mipmap.iv_empty_visitor));
        mPrlvList.autoRefreshData();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                // The share text fills the string resource with the tapped visitor's address and
                // pass code.
                String msg = getResources().getString(R.string.family_visitor_share_msg, visitors.get(position).getAddress(),
                        visitors.get(position).getPwd());
                ShareDialog.createDialog(getActivity(), ShareDialog.ShareType.VISITOR_PASS, msg).show();
            }
        });
    }

    /**
     * Ignores page and pageSize, since the helper loads the whole list in one call.
     */
    public void loadVisitors(){
        boolean force = firstLoad;
        firstLoad = false;
        visitorHelper.loadVisitorCode(force);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here means the views exist when onViewCreated runs setupViews.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visitor_pass;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.ll_visitor_search)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        // The whole current list, already reordered, is passed to the search screen.
        bundle.putSerializable("mVisitInfoList", visitors);
        Intent intent = new Intent(getActivity(), DoorVisitorPassSearcheActivity.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // With CLEAR_TOP, if the search screen is already in the task, the activities above it are
        // closed instead of a new copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
