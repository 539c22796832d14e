/*
 * Shows a fragment with three order tabs, one each for the unpaid, in-progress and history
 * statuses. A ViewPager pages between them and a CustomTabIndicator draws the tabs, and each page
 * is an OrderListFragment for its status. Once the view exists, dependencies are injected, the
 * pager is wired, and the per-status counts are fetched on an IO thread and delivered on the main
 * thread. The fragment and the adapter share the tabs array, so counts written by updateCounts or
 * onOrderStatusChanged appear as badges when the indicator redraws through bindTabView. Activity
 * results are passed on to the page currently shown.
 */
package com.torsano.oeshop.component.me.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.BaseFragment;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CrowdApi;
import com.torsano.oeshop.base.ResponseSubscriber;
import com.torsano.oeshop.common.ErrorSubscriber;
import com.torsano.oeshop.common.widgets.DefaultBadgeView;
import com.torsano.oeshop.component.shop.fragment.OrderListFragment;
import com.torsano.oeshop.models.CrowdStasticsModel;
import com.torsano.oeshop.session.UserSession;
import com.viewpagerindicator.CustomTabIndicator;

import javax.inject.Inject;

public class RedOrderFragment  extends BaseFragment {

    @Inject
    CrowdApi orderApi;
    @Inject
    UserSession userInfo;
    @BindView(R.id.ct_order_type)
    CustomTabIndicator setOrderType;
    @BindView(R.id.vp_pagers)
    ViewPager mVpPagers;

    OrderPagerAdapter pagerAdapter;

    /**
     * Holds one OrderTab per pager page, in page order. The same array instance is handed to the
     * adapter, so its indices are both page positions and the positions onOrderStatusChanged
     * adjusts.
     */
    private OrderTab[] tabs = new OrderTab[]{
            new OrderTab(CrowdApi.OrderStatus.NOPAYMENT),
            new OrderTab(CrowdApi.OrderStatus.GOING),
            new OrderTab(CrowdApi.OrderStatus.HISTORY)
    };

    /**
     * Captured in onViewCreated and used as the context for the adapter and for both request
     * subscribers.
     */
    private FragmentActivity activity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_order;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        // Injection has to come before loadOrderCounts, which reads orderApi and userInfo.
        App.getAppComponent().inject(this);
        initViewPager();
        loadOrderCounts();
    }

    private void initViewPager() {

        pagerAdapter = new OrderPagerAdapter(activity, getChildFragmentManager(), tabs);
        // The adapter is set before the indicator is attached, because the indicator builds its
        // tabs from the pager's adapter.
        mVpPagers.setAdapter(pagerAdapter);
        setOrderType.setViewPager(mVpPagers);
        mVpPagers.setCurrentItem(0);

    }
    public void loadOrderCounts() {
        orderApi.getCrowdStatistics(userInfo.getUserId(), userInfo.getCommunityId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber(activity) {
                    @Override
                    public void onSuccessedCall(Object o) {
                        onStatisticsLoaded((BaseResponse) o);
                    }

                    @Override
                    public void onFailedCall(Object o) {
                        onStatisticsFailed((BaseResponse) o);
                    }

                    // Null data leaves the previous counts and badges as they are, and no redraw
                    // happens.
                    public void onStatisticsLoaded(BaseResponse<CrowdStasticsModel> response) {
                        CrowdStasticsModel data = response.getData();
                        if (data != null) {
                            updateCounts(data);
                        }
                    }

                    public void onStatisticsFailed(BaseResponse<CrowdStasticsModel> response) {
                        // The base subscriber handles the failed response first; then the counts
                        // are rewritten from a freshly built model instead of keeping the old
                        // ones.
                        super.onFailedCall(response);

                        updateCounts(new CrowdStasticsModel());
                    }
                }, new ErrorSubscriber(activity) {
                    @Override
                    public void onError(Throwable error) {
                        // A thrown error takes the same reset path as a failed response, but
                        // without the base handling.
                        updateCounts(new CrowdStasticsModel());
                    }
                });
    }

    /**
     * Maps the statistics onto the tabs by status code. Code 1 takes the not-paid count and code 2
     * takes the in-process count. Code 4 is forced to 0, and any other code keeps its previous
     * count.
     */
    public void updateCounts(CrowdStasticsModel data) {
        for(OrderTab tab : tabs) {
            switch (tab.status.code) {
                case 1:
                    tab.count = data.getNotPayCount();
                    break;
                case 2:
                    tab.count = data.getProcessCount();
                    break;
                case 4:
                    tab.count = 0;
                    break;
                default:
                    break;
            }
        }
        // redraw the tabs so the badges show the new counts
        setOrderType.updateTabs();
    }

    /**
     * Adjusts the badges locally without a new request. With from 2, one order moves from the tab
     * at index 0 to the tab at index 1, so counts 3 and 5 become 2 and 6. With from 1, only index
     * 0 drops by one. Any other value changes nothing but still redraws.
     */
    public void onOrderStatusChanged(int from) {
        if (from == 2) {
            tabs[0].count -= 1;
            tabs[1].count += 1;
        } else if (from == 1) {
            tabs[0].count -= 1;
        }

        setOrderType.updateTabs();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are forwarded, and only to the page showing now. getItem returns
        // the fragment cached in that page's OrderTab, and creates one only if the tab has none
        // yet.
        if (resultCode == Activity.RESULT_OK) {
            int current = mVpPagers.getCurrentItem();
            pagerAdapter.getItem(current).onActivityResult(requestCode, resultCode, data);
        }
    }

    public class OrderTab {
        public CrowdApi.OrderStatus status;
        public int count = 0;
        public OrderListFragment fragment;

        public OrderTab(CrowdApi.OrderStatus status) {
            this.status = status;
        }

        /**
         * Creates the list fragment on the first call and reuses it afterwards, so each tab holds
         * at most one instance.
         */
        public OrderListFragment getFragment() {
            if (fragment == null) {
                fragment = OrderListFragment.newInstance(null, status.code);
            }
            return fragment;
        }
    }

    /**
     * Serves both the pager (pages and titles) and the tab indicator (tab views and their binding)
     * from the one shared OrderTab array.
     */
    static class OrderPagerAdapter extends FragmentPagerAdapter implements com.viewpagerindicator.TabAdapter {

        private Context context;

        OrderTab[] tabs;

        public OrderPagerAdapter(Context context, FragmentManager fm, OrderTab[] tabs) {
            super(fm);
            this.tabs = tabs;
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            return tabs[position].getFragment();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return context.getString(tabs[position].status.titleRes);
        }

        @Override
        public int getCount() {
            return tabs.length;
        }

        @Override
        public View createTabView(ViewGroup container) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_tab_order_type, container, false);
            TextView textView = (TextView) view.findViewById(R.id.tvTitle);
            DefaultBadgeView badgeView = new DefaultBadgeView(context, textView);
            // The badge is kept in the view's tag so bindTabView can reuse it on every redraw
            // instead of attaching a new one.
            view.setTag(badgeView);
            return view;
        }

        @Override
        public void bindTabView(View view, int position, boolean selected) {
            TextView textView = (TextView) view.findViewById(R.id.tvTitle);
            DefaultBadgeView badgeView = (DefaultBadgeView) view.getTag();

            OrderTab tab = tabs[position];

            textView.setText(tab.status.titleRes);

            // A zero or negative count hides the badge. Counts above 99 are capped, so 150 shows
            // "99+" while 7 shows "7".
            if (tab.count <= 0) {
                badgeView.hide();
            } else {
                String num = String.valueOf(tab.count);
                badgeView.setText(tab.count > 99 ? "99+" : num);
                badgeView.show();
            }
            view.setSelected(selected);
            textView.setSelected(selected);
        }
    }
}
