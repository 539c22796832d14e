/*
 * Base for list pages that have a comment bar. It binds a refresh list and a bottom layout and
 * forwards each page request from the list to the subclass's loadPage. It also offers helpers for
 * the reply bar and the reply pop-up, plus ones that open the login or house registration screens.
 * onCreateView sets the page listener before calling initViews, so a subclass may start a load
 * from initViews.
 */
package com.torsano.oeshop.component.family.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.torsano.cbase.ui.BaseFragment;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.ReplyPopWindow;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.auth.activity.AuthHousesActivity;
import com.torsano.oeshop.models.User;

/**
 * 评论类页面的基类：一页可下拉刷新、分页加载的列表，底部是评论栏（输入框、评论数、点赞数）。
 * Subclasses build their views in initViews, load a page in loadPage and show the comment count
 * in setCommentCount.
 */
public abstract class TabListFragment extends BaseFragment {

    @BindView(R.id.pr_tablist)
    PullRefreshListView mPrTablist;
    @BindView(R.id.rl_bottomLayout_tabList)
    RelativeLayout mBottomLayout;

    /**
     * Cached from getActivity when the view is created, for use by subclasses.
     */
    protected android.app.Activity mActivity;
    /**
     * Set and read only through setType and getType; nothing else in this class uses it.
     */
    private int type;
    private View replyBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tablist;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mActivity = getActivity();
        mPrTablist.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int pageIndex, int pageSize) {
                // The list hands over its page index, which reaches the subclass as loadPage's
                // startIndex.
                loadPage(pageIndex, pageSize);
            }
        });
        // Runs last, after the listener is in place, so a refresh started in initViews already
        // reaches loadPage.
        initViews();
        return view;
    }

    public abstract void initViews();

    public abstract void loadPage(int startIndex, int pageSize);

    public abstract void setCommentCount(int count);

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public PullRefreshListView getRefreshList() {
        return mPrTablist;
    }

    public ListView getTabListView() {
        return mPrTablist.getListView();
    }

    /** 底部评论栏，第一次取时放入页面底部 */
    public RelativeLayout getReplyBar() {
        // The inflated bar is remembered so later calls do not add a second copy to mBottomLayout.
        if (replyBar == null) {
            // Inflating with the parent but attachToRoot false takes layout params from
            // mBottomLayout and leaves the add to the next line.
            replyBar = LayoutInflater.from(getActivity()).inflate(R.layout.view_reply_popwindow, mBottomLayout, false);
            mBottomLayout.addView(replyBar);
        }
        return mBottomLayout;
    }

    /** 弹出输入框，确定后交给 listener */
    public void showReplyWindow(ReplyPopWindow.IReplyListener listener, String hint) {
        ReplyPopWindow popWindow = new ReplyPopWindow(getActivity());
        popWindow.setOnReplyListener(listener);
        popWindow.setHintText(hint);
        // rootView is inherited from BaseFragment; the pop-up sits at the bottom of the window
        // with no offset.
        popWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    public User getUserInfo() {
        return User.getIns(getActivity());
    }

    /** 未登录：去登录 */
    public void onNotLoggedIn() {
        startActivity(new Intent(getActivity(), LogonActivity.class));
    }

    /** 当前小区没有房屋：去登记房屋 */
    public void onNoHouse() {
        startActivity(new Intent(getActivity(), AuthHousesActivity.class));
    }
}
