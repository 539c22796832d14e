/*
 * Shows a user's shop orders as four tabs, built from OrderApi.OrderTab values, in a ViewPager
 * whose tab indicator shows a count badge on each tab, and carries out the actions that the child
 * order lists send up. Each child list posts Messages to OrderMessageHandler, which dispatches to
 * the pay, evaluate, call, confirm-receipt and cancel flows; those flows run the order APIs on an
 * IO thread and handle replies on the main thread. Badge numbers live in the fragment's counters,
 * which loadStatistics fills from the server and later actions adjust locally; refreshOrders then
 * copies them into the TabItems. selectedPosition and selectedOrder carry the row being acted on
 * from the action that starts a request to the callback that removes it. The history count last
 * seen on the history tab is kept in SharedPreferences, tied to the current user id.
 */
package com.torsano.oeshop.component.me.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import javax.inject.Inject;

import butterknife.BindView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ActivityApi;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.api.OrderApi;
import com.torsano.oeshop.api.OrderListApi;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.PayCheckOrderUtils;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.widgets.DefaultBadgeView;
import com.torsano.oeshop.component.me.activity.EvaluateListActivity;
import com.torsano.oeshop.component.shop.activity.SurroundPaySuccessActivity;
import com.torsano.oeshop.models.CacelHiplayOrderModel;
import com.torsano.oeshop.models.Order;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.UserStatisticsInfo;
import com.torsano.oeshop.models.request.OrderRequest;
import com.torsano.oeshop.models.request.UserStatisticsRequest;
import com.torsano.router.model.bean.Unit;
import com.viewpagerindicator.CustomTabIndicator;

public class ShopOrderFragment extends TabOrderFragment {

    @BindView(R.id.vp_pagers)
    ViewPager mVpPagers;

    @BindView(R.id.ct_order_type)
    CustomTabIndicator setOrderType;

    @Inject
   MainApi shopApi;

    @Inject
    OrderApi orderApi;
    /**
     * Supplies the order counts that loadStatistics turns into badge numbers.
     */
    @Inject
    OrderListApi statisticsApi;

    /**
     * Used only for cancelling orders whose type is "3".
     */
    @Inject
    ActivityApi hiplayOrderApi;

    /**
     * Set in onViewCreated and used as the Context for preferences, sessions, dialogs, intents and
     * request callbacks.
     */
    private FragmentActivity hostActivity;
    /**
     * Stays null until the first successful statistics load; markOrderDone and onReceiveDone
     * adjust the counters only once it is set.
     */
    private UserStatisticsInfo statistics;
    /**
     * Order type of the last order that was evaluated or paid through the handler; openEvaluate
     * passes it as the "type" extra.
     */
    String orderType;
    private Unit currentUnit;
    private User currentUser;
    /**
     * Row index and order of the item being acted on; the action handlers set them and
     * refreshCurrentTab, reloadCurrentTab, getOrderId and cancelHiplayOrder read them.
     */
    private int selectedPosition;
    private Order selectedOrder;
    /**
     * Keys in the activity's private preferences (getPreferences) that hold the owning user id and
     * that user's last seen history count.
     */
    final String orderReadKey = "order_read";
    final String userIdKey = "userId";
    private int unpaidCount = 0, historyCount = 0, shippedCount = 0, receiveCount = 0;
    private String currentOrderType = "0";
    /**
     * Gates loadStatistics: a fetch runs only while this is true, and it is cleared only after a
     * successful reply.
     */
    private boolean needsRefresh = true;
    /**
     * Set when the history list is stale; it is consumed the next time the history page is
     * selected.
     */
    private boolean reloadHistory = false;
    private boolean enabled = true;
    private int lastReadCount = 0;
    /**
     * Ids of the orders opened on the pay-success screen (request 1) and the evaluate screen
     * (request 2), read back in onActivityResult.
     */
    private String pendingPayOrderId = "";
    private String pendingEvaluateOrderId = "";
    private TabPagerAdapter tabAdapter;
    /**
     * Starting tab index, read from the "orderPos" argument.
     */
    int initialTab;
    /**
     * Created in the constructor so it exists before any TabItem creates its child fragment with
     * it.
     */
    OrderMessageHandler messageHandler;

    /**
     * Order matters: index 1 and index 3 (history) are addressed directly elsewhere in this class.
     */
    private TabItem tabs[] = new TabItem[]{new TabItem(OrderApi.OrderTab.NOPAYMENT),
            new TabItem(OrderApi.OrderTab.TOBESHIPPED),
            new TabItem(OrderApi.OrderTab.RECEIVEGOODS),
            new TabItem(OrderApi.OrderTab.HISTORY)};

    public ShopOrderFragment() {
        initialTab = 0;
        messageHandler = new OrderMessageHandler(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        App.getAppComponent().inject(this);
        // getArguments() is null when no arguments were set, so the fragment must be given a
        // bundle; a missing "orderPos" starts on tab 0.
        initialTab = getArguments().getInt("orderPos", 0);
        // Cached first because loadUserPrefs, initTabs and every request use hostActivity.
        hostActivity = getActivity();
        loadUserPrefs();
        initTabs();
        // Only selection of page 3, the history tab, does anything here.
        mVpPagers.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int pos) {
                if (pos == 3) {
                    // Records the current user and history count as read, so loadUserPrefs
                    // restores this count for the same user.
                    SharedPreferences sp = hostActivity.getPreferences(Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString(userIdKey, User.getIns(hostActivity).getUserId());
                    editor.putInt(orderReadKey, historyCount).commit();
                    lastReadCount = historyCount;
                    // The flag is cleared before the reload so a later markOrderDone can set it
                    // again.
                    if (reloadHistory) {
                        reloadHistory = false;
                        tabs[3].fragment.reload();
                    }
                    refreshOrders();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Forces a fresh statistics fetch every time the view is created.
        needsRefresh = true;
        loadStatistics();
    }

    /**
     * 初始化标签
     */
    private void initTabs() {
        // Uses the child fragment manager because the tab pages are nested inside this fragment.
        tabAdapter = new TabPagerAdapter(hostActivity, getChildFragmentManager(), tabs);
        mVpPagers.setAdapter(tabAdapter);
        // Pager and indicator are both set to initialTab so the highlighted tab matches the page
        // shown.
        mVpPagers.setCurrentItem(initialTab);
        setOrderType.setViewPager(mVpPagers);
        setOrderType.setCurrentItem(initialTab);
    }

    /**
     * If the stored user id matches the current user, it restores that user's read count;
     * otherwise it overwrites the record with this user and 0. Example: stored user A with 5 and
     * current user B gives B with 0 and lastReadCount 0.
     */
    private void loadUserPrefs() {
        currentUnit = UserSession.from(hostActivity).getCurrentUnit();
        currentUser = User.getIns(hostActivity);
        SharedPreferences sp = hostActivity.getPreferences(Context.MODE_PRIVATE);
        String prefUserId = sp.getString(userIdKey, null);
        if (prefUserId != null && prefUserId.equals(User.getIns(hostActivity).getUserId())) {
            lastReadCount = sp.getInt(orderReadKey, 0);
        } else {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(userIdKey, User.getIns(hostActivity).getUserId());
            editor.putInt(orderReadKey, 0).commit();
            lastReadCount = 0;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void refreshOrders() {
        for (TabItem tab : tabs) {
            switch (tab.type.code) {
                case 1:
                    tab.badgeCount = unpaidCount;
                    break;
                case 2:
                    tab.badgeCount = shippedCount;
                    break;
                case 3:
                    tab.badgeCount = receiveCount;
                    break;
                case 4:
                    tab.badgeCount = 0;
                    break;
            }
        }
        if (setOrderType != null) setOrderType.updateTabs();
    }

    /**
     * Requests the counts for the session's user and unit and does nothing while needsRefresh is
     * false. Failures go to AuthHttpAction's default handling and errors go to ThrowableAction.
     */
    private void loadStatistics() {
        if (needsRefresh) {
            UserStatisticsRequest request = new UserStatisticsRequest(UserSession.from(hostActivity).getUserId(), UserSession.from(hostActivity).getUnitId());
            statisticsApi.getOrderStatisticsInfo(CommonUtil.objectToMap(request))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new AuthHttpAction(hostActivity) {
                        @Override
                        public void onFailedCall(Object obj) {
                            handleFailure((BaseResponse<UserStatisticsInfo>) obj);
                        }

                        @Override
                        public void onSuccessedCall(Object obj) {
                            handleSuccess((BaseResponse<UserStatisticsInfo>) obj);
                        }

                        public void handleSuccess(BaseResponse<UserStatisticsInfo> response) {
                            statistics = response.getData();
                            unpaidCount = statistics.getPayNotBalance();
                            shippedCount = statistics.getPayShipped();
                            historyCount = statistics.getPayHistory();
                            receiveCount = statistics.getPayReceiveGoods();
                            // Cleared only on success, so a failed load is tried again on the next
                            // call.
                            needsRefresh = false;
                            refreshOrders();
                        }

                        public void handleFailure(BaseResponse<UserStatisticsInfo> response) {
                            super.onFailedCall(response);
                        }

                    }, new ThrowableAction(hostActivity));
        }
    }

    /**
     * 确认收货
     */
    private void showConfirmReceiveDialog(final Order order, final int position) {

        final View dialogView = LayoutInflater.from(hostActivity).inflate(R.layout.my_order_returngoods_pop_item, null);
        final Dialog dialog = new Dialog(hostActivity, R.style.CommonDialog);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        dialog.show();
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.pop_title);
        TextView tvMsg = (TextView) dialogView.findViewById(R.id.pop_content);
        tvTitle.setText(getResources().getString(R.string.me_recive_recive));
        tvMsg.setText(getResources().getString(R.string.me_msg_order_receive));

        Button tvCancel = (Button) dialogView.findViewById(R.id.dialog_cancle);
        Button tvConfirm = (Button) dialogView.findViewById(R.id.dialog_entry);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before the request so that reloadCurrentTab removes this row when the
                // reply arrives.
                selectedPosition = position;
                selectedOrder = order;
                dialog.dismiss();
                OrderRequest orderRequest = new OrderRequest(UserSession.from(hostActivity).getUserId(), Integer.parseInt(order.getOrderId()));
                orderApi.confirmReceipt(CommonUtil.objectToMap(orderRequest))
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new AuthHttpAction(hostActivity) {
                            @Override
                            public void onFailedCall(Object obj) {
                                handleFailure((BaseResponse) obj);
                            }

                            @Override
                            public void onSuccessedCall(Object obj) {
                                handleSuccess((BaseResponse) obj);
                            }

                            public void handleSuccess(BaseResponse response) {
                                // On success the row is removed and counted as moved from awaiting
                                // receipt to history.
                                reloadCurrentTab();
                                showTip(R.string.me_order_confirm_receive_success);
                            }

                            public void handleFailure(BaseResponse response) {
                                super.onFailedCall(response);
                                showTip(response.getDesc());
                            }

                        }, new ThrowableAction(hostActivity));
            }
        });
    }

    /**
     * Removes the selected row from the visible tab and counts it as done for that tab's order
     * type.
     */
    public void refreshCurrentTab() {
        BaseOrderFragment fragment = tabs[mVpPagers.getCurrentItem()].fragment;
        if (fragment != null) {
            if (fragment != null) fragment.removeItemAt(selectedPosition, selectedOrder);
            markOrderDone(fragment.getOrderType());
        }
    }

    /**
     * Flags the history list for reload and, once counts are loaded, moves one order into history.
     * Example: type 1 with unpaid 3 and history 10 gives 2 and 11; type 2 lowers shippedCount
     * instead, and any other type only adds to history. needsRefresh is set so the next load
     * replaces these local guesses with server counts.
     */
    private void markOrderDone(int orderType) {
        BaseOrderFragment historyFragment = tabs[3].fragment;
        reloadHistory = true;
        if (historyFragment != null) {
            historyFragment.markNeedRefresh();
        }
        if (statistics != null) {
            if (orderType == 1) {
                unpaidCount--;
            } else if (orderType == 2) {
                shippedCount--;
            }
            historyCount++;
            refreshOrders();
        }
        needsRefresh = true;
    }


    /**
     * Same as markOrderDone, but always takes one from receiveCount and adds one to history.
     */
    public void onReceiveDone() {
        BaseOrderFragment historyFragment =  tabs[3].fragment;
        reloadHistory = true;
        if (historyFragment != null) {
            historyFragment.markNeedRefresh();
        }
        if (statistics != null) {
            receiveCount--;
            historyCount++;
            refreshOrders();
        }
        needsRefresh = true;
    }

    /**
     * 对订单发起支付检查
     */
    public void payOrder(Order item) {
        selectedOrder = item;
        PayCheckOrderUtils payUtils = new PayCheckOrderUtils(hostActivity, 101);
        payUtils.getPayCheckOrder(item.getOrderId());
    }

    /**
     * 打开支付成功页面
     */
    @Override
    public void confirmOrder(String orderId) {
        pendingPayOrderId = orderId;
        Intent intent = new Intent(hostActivity, SurroundPaySuccessActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("isFound", false);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (!TextUtils.isEmpty(pendingPayOrderId)) {
                BaseOrderFragment orderFragment = getOrderFragment(1);
                if (orderFragment != null) {
                    orderFragment.removeItemByKey(pendingPayOrderId);
                }
                orderFragment = getOrderFragment(2);
                if (orderFragment != null) {
                    orderFragment.markNeedRefresh();
                }
            }
        } else if (requestCode == 2) {
            if (!TextUtils.isEmpty(pendingEvaluateOrderId)) {
                BaseOrderFragment fragment = tabs[3].fragment;
                if (fragment != null) {
                    fragment.removeItemByKey(pendingEvaluateOrderId);
                    fragment.markNeedRefresh();
                }
            }
        }
    }

    @Override
    protected String getOrderId() {
        return selectedOrder.getOrderId();
    }

    @Override
    protected void doCancelOrder(int pos, Object item) {
        // 取消订单
        selectedPosition = pos;
        selectedOrder = (Order) item;
        if (selectedOrder.getOrderType().equals("3")) {
            cancelHiplayOrder(selectedPosition, selectedOrder);
        } else {
            cancelOrder(selectedPosition, selectedOrder);
        }
    }


    /**
     * 取消自己商城订单
     */
    private void cancelOrder(final int selectedPosition, Object selectedOrder) {
        final Order item = (Order) selectedOrder;
        OrderRequest orderRequest = new OrderRequest(UserSession.from(hostActivity).getUserId(), Integer.parseInt(item.getOrderId()));
        orderApi.cancelOrder(CommonUtil.objectToMap(orderRequest))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(hostActivity) {
                    @Override
                    public void onFailedCall(Object obj) {
                        handleFailure((BaseResponse) obj);
                    }

                    @Override
                    public void onSuccessedCall(Object obj) {
                        handleSuccess((BaseResponse) obj);
                    }

                    public void handleSuccess(BaseResponse response) {
                        refreshCurrentTab();
                        showTip(R.string.me_order_cancel_order_success);
                    }

                    public void handleFailure(BaseResponse response) {
                        super.onFailedCall(response);
                        showTip(response.getDesc());
                    }

                }, new ThrowableAction(hostActivity));
    }


    /**
     * 取消高点订单
     */
    protected void cancelHiplayOrder(final int selectedPosition, final Object selectedOrder) {


        hiplayOrderApi.cancelOrder(Integer.parseInt(this.selectedOrder.getOrderId()), 3, UserSession.from(hostActivity).getUserId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(getActivity()) {

                    @Override
                    public void onFailedCall(Object obj) {
                        handleFailure((BaseResponse<CacelHiplayOrderModel>) obj);
                    }

                    @Override
                    public void onSuccessedCall(Object obj) {
                        handleSuccess((BaseResponse<CacelHiplayOrderModel>) obj);
                    }

                    public void handleSuccess(BaseResponse<CacelHiplayOrderModel> obj) {
                        refreshCurrentTab();
                        showTip(R.string.me_order_cancel_order_success);
                    }

                    public void handleFailure(BaseResponse<CacelHiplayOrderModel> obj) {
                        super.onFailedCall(obj);
                        CommonUtil.showToast(getActivity(), obj.getDesc());
                        ProgressDlgHelper.closeDialog();
                    }
                },
                        new ThrowableAction(getActivity()));

    }


    /**
     * 移除订单并刷新统计
     */
    @Override
    protected void evaluateOrder(String orderId) {
        BaseOrderFragment fragment = tabs[mVpPagers.getCurrentItem()].fragment;
        if (fragment != null) {
            fragment.removeItemByKey(orderId);
            markOrderDone(fragment.getOrderType());
        }
    }

    @Override
    protected void deleteOrder(String orderId) {
        BaseOrderFragment fragment = tabs[mVpPagers.getCurrentItem()].fragment;
        if (fragment != null) {
            fragment.removeItemByKey(orderId);
        }
        onReceiveDone();
    }

    /**
     * Success path of confirm receipt; it relies on selectedPosition and selectedOrder set when
     * the dialog was confirmed.
     */
    public void reloadCurrentTab() {
        BaseOrderFragment fragment = tabs[mVpPagers.getCurrentItem()].fragment;
        if (fragment != null) {
            fragment.removeItemAt(selectedPosition, selectedOrder);
        }
        onReceiveDone();
    }

    /**
     * Opens the evaluate screen with request code 2, passing the type the handler stored in
     * orderType.
     */
    public void openEvaluate(String order) {
        pendingEvaluateOrderId = order;
        Intent intent = new Intent();
        intent.setClass(hostActivity, EvaluateListActivity.class);
        intent.putExtra("orderId", order);
        intent.putExtra("type", orderType);
        startActivityForResult(intent, 2);
    }

    /**
     * Feeds the pager its pages and also builds and binds the indicator's tab views, drawing each
     * badge from TabItem.badgeCount.
     */
    class TabPagerAdapter extends FragmentPagerAdapter implements com.viewpagerindicator.TabAdapter {
        private Context context;
        TabItem[] tabItems;

        public TabPagerAdapter(Context ctx, FragmentManager fr, TabItem[] items) {
            super(fr);
            this.tabItems = items;
            this.context = ctx;
        }

        @Override
        public Fragment getItem(int position) {
            // Goes through TabItem.getFragment so the fragment the pager shows is the one cached
            // in tabs[position].fragment.
            return tabItems[position].getFragment();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return context.getString(tabItems[position].type.labelRes);
        }

        @Override
        public int getCount() {
            return tabItems.length;
        }

        @Override
        public View createTabView(ViewGroup container) {
            final View view = LayoutInflater.from(hostActivity).inflate(R.layout.item_tab_order_type, container, false);
            TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            final DefaultBadgeView badgeView = new DefaultBadgeView(context, tvTitle);
            // The badge is kept in the view's tag so bindTabView can reuse it on each redraw.
            view.setTag(badgeView);
            return view;
        }

        @Override
        public void bindTabView(View view, int pos, boolean selected) {
            final TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            DefaultBadgeView badgeView = (DefaultBadgeView) view.getTag();
            TabItem item = tabItems[pos];
            tvTitle.setText(item.type.labelRes);
            // A count of zero or below hides the badge; any positive count is shown as its number.
            if (item.badgeCount <= 0) {
                badgeView.hide();
            } else {
                badgeView.show();
                badgeView.setText(String.valueOf(item.badgeCount));
            }
            view.setSelected(selected);
            tvTitle.setSelected(selected);
        }

    }

    /**
     * Pairs a tab type with its lazily created list fragment and the count shown on its badge.
     */
    public class TabItem {
        public MyOrderFragment fragment;
        public OrderApi.OrderTab type;
        public int badgeCount = 0;

        public TabItem(OrderApi.OrderTab type) {
            this.type = type;
        }

        public MyOrderFragment getFragment() {
            if (fragment == null) {
                // Each child gets the shared messageHandler and its tab code, so its list actions
                // come back to this fragment.
                fragment = MyOrderFragment.newInstance(messageHandler, type.code);
            }
            return fragment;
        }
    }

    /**
     * Reads "position" and "orderInfo" from the message data, then dispatches on msg.what. Names
     * used without a qualifier, such as needsRefresh, tabs and orderType, refer to the enclosing
     * fragment instance, the same one passed to the constructor.
     */
    public class OrderMessageHandler extends TabOrderFragment.OrderMessageHandler<Order, ShopOrderFragment> {

        public OrderMessageHandler(ShopOrderFragment obj) {
            super(obj);
        }

        @Override
        public void handlerMessageAction(Message msg) {
            Order item = null;
            int position = 0;
            Bundle data = msg.getData();
            if (data != null) {
                position = data.getInt("position");
                item = (Order) data.getSerializable("orderInfo");
            }
            ShopOrderFragment fragment = getObj();
            switch (msg.what) {
                // Fetches fresh counts and auto-refreshes the list on tab index 1.
                case 11:
                    needsRefresh = true;
                    loadStatistics();
                    tabs[1].getFragment().getPullRefreshListView().autoRefreshData();
                    break;
                case 10:
                    needsRefresh = true;
                    loadStatistics();
                    break;
                case 7://评价
                    orderType = item.getOrderType();
                    fragment.openEvaluate(item.getOrderId());
                    break;
                // payOrder runs for every order except those of type "2" whose pay status is not
                // "0".
                case 4://去结算
                    orderType = item.getOrderType();
                    if (orderType.equals("2")) {
                        String status = item.getPayStatus();
                        if (status.equals("0")) {
                            fragment.payOrder(item);
                        } else if (status.equals("2")) {
                        }
                    } else if (orderType.equals("1")) {
                        fragment.payOrder(item);
                    }else {
                        fragment.payOrder(item);
                    }
                    break;
                case 2://联系服务员
                    String phone = item.getServicePhone();
                    if (!TextUtils.isEmpty(phone)) {
                        fragment.callService(phone);
                    } else {
                        fragment.showToast(R.string.me_order_no_service_num);
                    }
                    break;
                // Records "3" as the current order type, then asks the user to confirm receipt.
                case 6://确认收货
                    fragment.currentOrderType = "3";
                    fragment.showConfirmReceiveDialog(item, position);
                    break;
                // Records "1" as the current order type, then passes the row and order to
                // confirmCancelOrder.
                case 1: // 取消订单
                    fragment.currentOrderType = "1";
                    fragment.confirmCancelOrder(position, item);
                    break;
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

}
