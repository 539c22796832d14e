/*
 * Hosts a three-tab pager of service orders (unpaid, in progress, history) and carries out order
 * actions that the child list fragments post through a shared handler. On each start it requests
 * order counts from the server, keeps them in the count fields and pushes them into the tab badges
 * through refreshOrders. Cancelling, confirming receipt, deleting or evaluating removes the order
 * from the current tab. refreshAfterStatusChange then shifts the counts locally, marks the history
 * tab for reload and flags the totals for a new request. The history count the user last saw is
 * stored, together with the user id, in the host activity's preferences when the history tab is
 * opened.
 */
package com.torsano.oeshop.component.me.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import javax.inject.Inject;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.MerchantApi;
import com.torsano.oeshop.api.OrderApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.common.PayCheckOrderUtils;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.widgets.DefaultBadgeView;
import com.torsano.oeshop.component.me.activity.EvaluateListActivity;
import com.torsano.oeshop.component.shop.activity.SurroundPaySuccessActivity;
import com.torsano.oeshop.models.Order;
import com.torsano.oeshop.models.OrderTotal;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.request.OrderRequest;
import com.torsano.oeshop.models.request.OrderTotalRequest;
import com.torsano.router.model.bean.Unit;
import com.viewpagerindicator.CustomTabIndicator;

public class AroudOrderFragment extends TabOrderFragment {
    /**
     * Counts from the statistics response; refreshAfterStatusChange adjusts them locally between
     * fetches.
     */
    private int notPayCount = 0;
    private int processingCount = 0;
    private int historyCount = 0;

    /**
     * Order and list index of the last order acted on, set before an asynchronous cancel, receipt
     * or payment so that the success callbacks and getOrderId can find it.
     */
    private Order selectedOrder;
    private int selectedPosition;
    private OrderTotal orderTotal;
    private User user;
    private Unit unit;
    /**
     * totalDirty makes fetchOrderTotal request again even when orderTotal already exists;
     * historyDirty makes the next opening of the history tab reload its list.
     */
    private boolean totalDirty = true;
    private boolean historyDirty = false;

    @BindView(R.id.ct_order_type)
    CustomTabIndicator setOrderType;
    @BindView(R.id.vp_pagers)
    ViewPager mVpPagers;

    @Inject
    MerchantApi orderListModel;

    @Inject
    OrderApi orderService;

    private OrderTabPagerAdapter pagerAdapter;
    private FragmentActivity hostActivity;

    /**
     * History count the user last saw, restored by initUserState; the two keys name its preference
     * entries.
     */
    private int readHistoryCount = 0;
    final String readCountKey = "service_order_read";
    final String userIdKey = "service_userId";

    /**
     * Receives the messages that child fragments post; the bundle carries "position" and a
     * serializable "orderInfo" Order, and msg.what selects the action taken on the outer fragment.
     */
    private static class OrderActionHandler extends TabOrderFragment.OrderMessageHandler<Order, AroudOrderFragment>{

        public OrderActionHandler(AroudOrderFragment obj) {
            super(obj);
        }

        @Override
        public void handlerMessageAction(Message msg) {
            Bundle bundle = msg.getData();
            // Without a bundle, position stays 0 and orderInfo stays null.
            int position = 0;
            Order orderInfo = null;
            if (bundle != null) {
                position = bundle.getInt("position");
                orderInfo = (Order) bundle.getSerializable("orderInfo");
            }
            switch (msg.what) {
                case 1: {
                    getObj().confirmCancelOrder(position, orderInfo);
                    break;
                }
                case 2: {
                    // Without a service phone, only a toast is shown and no dialog opens.
                    if (TextUtils.isEmpty(orderInfo.getServicePhone())) {
                        CommonUtil.showToastResId(getObj().getActivity(), R.string.me_order_no_business_phone);
                    } else {
                        getObj().callService(orderInfo.getServicePhone());
                    }

                    break;
                }
                case 4: {
                    getObj().payOrder(orderInfo, position);
                    break;
                }
                case 9: {
                    // shipping status "2" asks for receipt confirmation, any other status cancels
                    if (orderInfo != null && "2".equals(orderInfo.getShippingStatus())) {
                        getObj().showReceiveDialog(orderInfo, position);
                    } else if (orderInfo != null && !"2".equals(orderInfo.getShippingStatus())) {
                        getObj().confirmCancelOrder(position, orderInfo);
                    }
                    break;
                }
                // Uses request code 1 so that onActivityResult refreshes the history tab when the
                // evaluation screen returns.
                case 7: {
                    Intent intent = new Intent();
                    intent.setClass(getObj().getActivity(), EvaluateListActivity.class);
                    intent.putExtra("orderId", orderInfo.getOrderId());
                    intent.putExtra("type", "2");
                    getObj().startActivityForResult(intent, 1);
                    break;
                }
            }
        }
    }

    /**
     * Pairs an order status with its lazily created list fragment and the badge count that
     * bindTabView draws.
     */
    public class OrderTab {
        public MyServiceOrderFragment fragment;
        public MerchantApi.OrderStatus type;
        public int badgeCount = 0;

        public OrderTab(MerchantApi.OrderStatus type) {
            this.type = type;
        }

        public MyServiceOrderFragment getFragment() {
            // Created on the first request from the pager and given tabHandler, so its actions
            // come back to this fragment; until then fragment is null, which is why callers check
            // it.
            if (fragment == null) {
                fragment = MyServiceOrderFragment.newInstance(tabHandler, type.code);
            }
            return fragment;
        }
    }

    /**
     * Order matters: index 2 is the history tab, which onPageSelected, refreshAfterStatusChange
     * and onActivityResult address directly.
     */
    private OrderTab[] tabs = {
            new OrderTab(MerchantApi.OrderStatus.NOPAYMENT),
            new OrderTab(MerchantApi.OrderStatus.GOING),
            new OrderTab(MerchantApi.OrderStatus.HISTORY)
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_order;
    }

    /**
     * Read lazily by OrderTab.getFragment, so it is set before any tab fragment is made, even
     * though it is declared after tabs.
     */
    public OrderActionHandler tabHandler = new OrderActionHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come before onStart, because fetchOrderTotal uses orderService.
        App.getAppComponent().inject(this);
        hostActivity = getActivity();

        // Reads the user state before the pager is built; both steps need hostActivity, which is
        // set on the line above.
        initUserState();
        setupPager();

        mVpPagers.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Opening the history tab records the current historyCount as read for this user,
                // both in preferences and in memory.
                if (position == 2) {
                    SharedPreferences sp = hostActivity.getPreferences(Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString(userIdKey, User.getIns(hostActivity).getUserId());
                    editor.putInt(readCountKey, historyCount).commit();
                    readHistoryCount = historyCount;

                    // Reloads the history list only once after a status change, then redraws the
                    // badges.
                    if (historyDirty) {
                        historyDirty = false;
                        tabs[2].fragment.reload();
                    }

                    refreshOrders();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setupPager() {
        pagerAdapter = new OrderTabPagerAdapter(hostActivity, getChildFragmentManager(), tabs);
        mVpPagers.setAdapter(pagerAdapter);
        setOrderType.setViewPager(mVpPagers);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start forces a new count request, so changes made on other screens show up.
        totalDirty = true;
        fetchOrderTotal();
    }

    private void initUserState() {
        unit = UserSession.getInstance(hostActivity).getUnit();
        user = User.getIns(hostActivity);

        SharedPreferences sp = hostActivity.getPreferences(Context.MODE_PRIVATE);
        String userId = sp.getString(userIdKey, null);
        // If no user id is stored, or a different one is, the read count resets to 0 under the
        // current user, so one account's read count never carries over to another.
        if (userId != null && userId.equals(User.getIns(hostActivity).getUserId())) {
            readHistoryCount = sp.getInt(readCountKey, 0);
        } else {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(userIdKey, User.getIns(hostActivity).getUserId());
            editor.putInt(readCountKey, 0).commit();
            readHistoryCount = 0;
        }
    }

    @Override
    protected void refreshOrders() {
        // Unpaid (code 1) and in-progress (code 2) tabs show their counts; history (code 3) gets
        // 0, so bindTabView hides its badge. A tab with any other code keeps its previous badge.
        for(OrderTab tab : tabs){
            switch (tab.type.code){
                case 1:
                    tab.badgeCount = notPayCount;
                    break;
                case 2:
                    tab.badgeCount = processingCount;
                    break;
                case 3:
                    tab.badgeCount = 0;
                    break;
            }
        }

        // Has the indicator update its tab views with the new counts.
        setOrderType.updateTabs();
    }

    private void showReceiveDialog(final Order order, final int position) {
        View view = LayoutInflater.from(hostActivity).inflate(
                R.layout.my_order_returngoods_pop_item, null);

        // Not cancelable, so only the two buttons close it.
        final Dialog dialog = new Dialog(hostActivity, R.style.CommonDialog);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        TextView popTitle = (TextView) view.findViewById(R.id.pop_title);
        TextView popContent = (TextView) view.findViewById(R.id.pop_content);
        popTitle.setText(getResources().getString(R.string.me_recive_recive));
        popContent.setText(getResources().getString(R.string.me_msg_service_order_receive));
        Button dialogCancle = (Button) view.findViewById(R.id.dialog_cancle);
        Button dialogConfirm = (Button) view.findViewById(R.id.dialog_entry);

        dialogCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the order and position before the request, so refreshAfterReceive removes
                // the right row.
                selectedPosition = position;
                selectedOrder = order;
                dialog.dismiss();
                // The order id is parsed as an int; a non-numeric id throws here, before any
                // request is sent.
                final OrderRequest request = new OrderRequest(UserSession.getInstance(hostActivity).getXid(), Integer.parseInt(order.getOrderId()));
                // The request runs on the io scheduler and the callbacks run on the main thread,
                // so they can update views.
                orderService.confirmReceipt(CommonUtil.objectToMap(request))
                        .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new AuthHttpAction(hostActivity) {
                    @Override
                    public void onFailedCall(Object onfailed) {
                        handleFailure((BaseResponse) onfailed);
                    }

                    @Override
                    public void onSuccessedCall(Object response) {
                        handleSuccess((BaseResponse) response);
                    }

                    public void handleSuccess(BaseResponse response) {
                        refreshAfterReceive();
                        showTip(R.string.me_order_confirm_receive_success);
                    }

                    public void handleFailure(BaseResponse response) {
                        // Runs AuthHttpAction's default failure handling before showing the
                        // server's message.
                        super.onFailedCall(response);
                        showTip(response.getDesc());
                    }
                }, new ThrowableAction(hostActivity));
            }
        });
    }

    /**
     * Removes the received order by its stored position from the visible tab, then updates the
     * counts by that tab's order type.
     */
    public void refreshAfterReceive() {
        BaseOrderFragment currentFragment = tabs[mVpPagers.getCurrentItem()].fragment;
        if (currentFragment != null) {
            if (currentFragment != null) {
                currentFragment.removeItemAt(selectedPosition, selectedOrder);
            }

            refreshAfterStatusChange(currentFragment.getOrderType());
        }
    }

    /**
     * Removes the order by id rather than by position, then updates the counts as the other
     * actions do.
     */
    @Override
    protected void deleteOrder(String orderId) {
        BaseOrderFragment currentFragment = tabs[mVpPagers.getCurrentItem()].fragment;
        if (currentFragment != null) {
            if (currentFragment != null) {
                currentFragment.removeItemByKey(orderId);
            }

            refreshAfterStatusChange(currentFragment.getOrderType());
        }
    }

    /**
     * Keeps the order for getOrderId, then hands the payment check for its id to
     * PayCheckOrderUtils with code 101.
     */
    public void payOrder(Order order, int position) {
        selectedPosition = position;
        selectedOrder = order;

        PayCheckOrderUtils checkOrderUtils = new PayCheckOrderUtils(hostActivity, 101);
        checkOrderUtils.getPayCheckOrder(order.getOrderId());

    }

    @Override
    protected void callService(final String phone) {
        new AlertDialog.Builder(hostActivity)
                .setTitle(R.string.shop_product_contact)
                .setMessage(getString(R.string.me_order_dialog_sur_call_business, phone))
                .setPositiveButton(R.string.shop_name_call, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // ACTION_DIAL only fills in the number in the dialer; the user still
                        // places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel://" + phone));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        AroudOrderFragment.this.startActivity(intent);
                    }
                }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).show();
    }

    /**
     * Opens the payment-success screen with request code 1, so returning from it refreshes the
     * history tab.
     */
    @Override
    public void confirmOrder(String orderId) {
        Intent intent = new Intent(hostActivity, SurroundPaySuccessActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("isFound", false);
        startActivityForResult(intent, 1);
    }

    private void fetchOrderTotal() {
        // Requests only when no totals are loaded yet or the flag is set; onStart and
        // refreshAfterStatusChange set it.
        if (orderTotal == null || totalDirty) {
            OrderTotalRequest totalRequest = new OrderTotalRequest();
            totalRequest.setXid(UserSession.getInstance(hostActivity).getXid());
            // The unit id is kept as a string in the session and parsed here; a non-numeric value
            // throws.
            totalRequest.setUnitId(Integer.parseInt(UserSession.getInstance(hostActivity).getUnitId()));
            totalRequest.setUserId(User.getIns(hostActivity).getUserId());
            orderService.getZbOrderStatisticsInfo(CommonUtil.objectToMap(totalRequest)).subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new AuthHttpAction(hostActivity) {
                @Override
                public void onFailedCall(Object onfailed) {
                    handleFailure((BaseResponse) onfailed);
                }

                @Override
                public void onSuccessedCall(Object response) {
                    handleSuccess((BaseResponse) response);
                }

                public void handleSuccess(BaseResponse<OrderTotal> response) {
                    // The server sends the counts as strings; for example "3" unpaid becomes
                    // notPayCount 3 and an unpaid badge of 3. A non-numeric value makes parseInt
                    // throw.
                    orderTotal = response.getData();
                    notPayCount = Integer.parseInt(orderTotal.getNotPayOrderNum());
                    processingCount = Integer.parseInt(orderTotal.getProcessOrderNum());
                    historyCount = Integer.parseInt(orderTotal.getHistoryOrderNum());

                    // The flag is cleared before the redraw, so another start or status change is
                    // needed to request again.
                    totalDirty = false;
                    refreshOrders();
                }

                public void handleFailure(BaseResponse<OrderTotal> response) {
                    super.onFailedCall(response);
                }
            }, new rx.functions.Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    throwable.printStackTrace();
                }
            });
        }
    }

    /**
     * Expects selectedOrder to have been set by payOrder, doCancelOrder or the receipt dialog.
     */
    @Override
    protected String getOrderId() {
        return selectedOrder.getOrderId();
    }

    /**
     * The object is cast to Order; its position and value are kept for refreshAfterCancel.
     */
    @Override
    protected void doCancelOrder(int position, Object object) {
        selectedPosition = position;
        selectedOrder = (Order) object;

        final OrderRequest request = new OrderRequest(UserSession.getInstance(hostActivity).getXid(), Integer.parseInt(selectedOrder.getOrderId()));
        orderService.cancelOrder(CommonUtil.objectToMap(request)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(hostActivity) {
                    @Override
                    public void onFailedCall(Object onfailed) {
                        handleFailure((BaseResponse) onfailed);
                    }

                    @Override
                    public void onSuccessedCall(Object response) {
                        handleSuccess((BaseResponse) response);
                    }

                    public void handleSuccess(BaseResponse response) {
                        refreshAfterCancel();
                        showTip(R.string.me_order_cancel_order_success);
                    }

                    public void handleFailure(BaseResponse response) {
                        super.onFailedCall(response);
                        showTip(response.getDesc());
                    }
                }, new ThrowableAction(hostActivity));
    }

    /**
     * Removes the evaluated order from the visible tab by id and updates the counts.
     */
    @Override
    protected void evaluateOrder(String orderId) {
        BaseOrderFragment currentFragment = tabs[mVpPagers.getCurrentItem()].fragment;
        if (currentFragment != null) {
            currentFragment.removeItemByKey(orderId);
            refreshAfterStatusChange(currentFragment.getOrderType());
        }
    }

    /**
     * Mirrors refreshAfterReceive: removes the cancelled row by the stored position, then updates
     * the counts.
     */
    public void refreshAfterCancel() {
        BaseOrderFragment currentFragment = tabs[mVpPagers.getCurrentItem()].fragment;
        if (currentFragment != null) {
            if (currentFragment != null) {
                currentFragment.removeItemAt(selectedPosition, selectedOrder);
            }

            refreshAfterStatusChange(currentFragment.getOrderType());
        }
    }

    /**
     * Example: an order leaves the unpaid tab (type 1): notPayCount goes from 3 to 2 and
     * historyCount from 5 to 6, then the badges redraw. This is a local estimate until the next
     * fetch, since totalDirty is set. The counts move only once totals have loaded, but
     * historyDirty is set even if the history fragment doesn't exist yet.
     */
    private void refreshAfterStatusChange(int orderType) {
        BaseOrderFragment historyFragment = tabs[2].fragment;
        historyDirty = true;
        if (historyFragment != null) {
            historyFragment.markNeedRefresh();
        }

        if (orderTotal != null) {
            if (orderType == 1) {
                notPayCount--;
            } else if (orderType == 2) {
                processingCount--;
            }
            historyCount++;

            refreshOrders();
        }
        totalDirty = true;
    }

    /**
     * Request code 1 comes from the evaluation and payment-success screens; on return the history
     * fragment is marked and told it is shown, so it can refresh.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            BaseOrderFragment historyFragment = tabs[2].fragment;
            if (historyFragment != null) {
                historyFragment.markNeedRefresh();
                historyFragment.onHiddenChanged(false);
            }
        }
    }

    /**
     * Serves the tab fragments and titles to the pager from the shared tabs array, and builds and
     * binds the badge-bearing tab views for CustomTabIndicator.
     */
    class OrderTabPagerAdapter extends FragmentPagerAdapter implements com.viewpagerindicator.TabAdapter {
        private Context context;
        OrderTab[] tabs;

        public OrderTabPagerAdapter(Context context, FragmentManager fm, OrderTab[] tabs) {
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
            return context.getString(tabs[position].type.labelResId);
        }

        @Override
        public int getCount() {
            return tabs.length;
        }

        @Override
        public View createTabView(ViewGroup container) {
            // The badge is attached to the title view and stored as the tab view's tag, so
            // bindTabView can reuse it.
            View vg = LayoutInflater.from(hostActivity).inflate(R.layout.item_tab_order_type, container, false);
            TextView textView = (TextView) vg.findViewById(R.id.tvTitle);
            DefaultBadgeView badgeView = new DefaultBadgeView(context, textView);
            vg.setTag(badgeView);
            return vg;
        }

        @Override
        public void bindTabView(View v, int position, boolean isSelected) {
            TextView textView = (TextView) v.findViewById(R.id.tvTitle);
            DefaultBadgeView tag = (DefaultBadgeView) v.getTag();

            OrderTab orderTab = tabs[position];
            textView.setText(orderTab.type.labelResId);
            // Zero or negative hides the badge; for example, processingCount decremented from 1 to
            // 0 hides the in-progress badge.
            if (orderTab.badgeCount <= 0) {
                tag.hide();
            } else {
                tag.show();
                tag.setText(String.valueOf(orderTab.badgeCount));
            }

            v.setSelected(isSelected);
            textView.setSelected(isSelected);
        }
    }
}
