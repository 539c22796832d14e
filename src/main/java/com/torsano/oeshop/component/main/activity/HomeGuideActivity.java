/*
 * Lists guides with pull-to-refresh paging through a GuidePresenter created from the
 * CreatePresenter annotation. onCreate binds the views, shows the loading view and asks the
 * presenter for data, then builds the RecyclerView, whose adapter reads the presenter's guide
 * list. The pull listener stores the requested page index in the presenter before each reload.
 * showProgress2 shows the list and pushes the presenter's guides into it, while hideProgress ends
 * the refresh and shows the empty text in its place.
 */
package com.torsano.oeshop.component.main.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.cwidget.widget.CustomLoadingView;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.mvp.activity.BaseMvpActionBarActivity;
import com.torsano.oeshop.base.mvp.annotation.CreatePresenter;
import com.torsano.oeshop.common.tools.ViewUtils;
import com.torsano.oeshop.common.widgets.DividerItemDecoration;
import com.torsano.oeshop.component.main.adapter.HomeGuideListAdapter;
import com.torsano.oeshop.component.main.contract.MainContract;
import com.torsano.oeshop.component.main.presenter.GuidePresenter;

@CreatePresenter(presenterClass = GuidePresenter.class)
public class HomeGuideActivity extends BaseMvpActionBarActivity<MainContract.MainView, GuidePresenter>
        implements MainContract.MainView {

    /**
     * Holds the ButterKnife binding made in onCreate. It is unbound in onDestroy before
     * super.onDestroy, so the view fields are null afterwards.
     */
    private Unbinder unbinder;

    @BindView(R.id.pull_refresh_recycler_view)
    PullRefreshRecyclerView pullRefreshRecyclerView;
    @BindView(R.id.loading_view)
    CustomLoadingView loadingView;
    @BindView(R.id.empty_view)
    TextView emptyView;

    private HomeGuideListAdapter adapter;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_home_guide;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        initActionBar();
        loadData();
        initRecyclerView();
    }

    private void initActionBar() {
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        setTitleRes(R.string.home_guide);
    }

    private void loadData() {
        loadingView.startLoading();
        getPresenter().loadGuides(this);
    }

    private void initRecyclerView() {
        // The adapter and showProgress2 both read getPresenter().getGuides(), so list contents
        // come only from the presenter.
        adapter = new HomeGuideListAdapter(this, getPresenter().getGuides());

        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        RecyclerView realRecyclerView = pullRefreshRecyclerView.getRecyclerView();
        realRecyclerView.setLayoutManager(llm);

        DividerItemDecoration divider = new DividerItemDecoration(realRecyclerView.getContext(),
                llm.getOrientation(), R.drawable.item_divider_home_guide);
        divider.setCancelLastRowDivider(true);
        realRecyclerView.addItemDecoration(divider);

        pullRefreshRecyclerView.setAdapter(adapter);
        pullRefreshRecyclerView.setShowLoadMoreHint(true);
        // The start index is taken from the presenter's current page, so the list's paging counter
        // and the presenter begin in step.
        pullRefreshRecyclerView.setStartPageIndex(getPresenter().getPage());
        pullRefreshRecyclerView.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int pageIndex, int pageSize) {
                Log.e("zqwx", "onLoadData pageIndex : " + pageIndex + ", pageSize : " + pageSize);
                // The index is stored before loadGuides is called, so the presenter already holds
                // the requested page when the reload runs.
                getPresenter().setPage(pageIndex);
                getPresenter().loadGuides(HomeGuideActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void showProgress2() {
        ViewUtils.gone(loadingView, emptyView);
        ViewUtils.visible(pullRefreshRecyclerView);
        pullRefreshRecyclerView.onLoadSuccessed(getPresenter().getGuides());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideProgress() {
        pullRefreshRecyclerView.refreshComplete();
        // Hides both the loading view and the list and shows the empty text instead;
        // refreshComplete first ends any pull in progress.
        ViewUtils.gone(loadingView, pullRefreshRecyclerView);
        ViewUtils.visible(emptyView);
    }
}
