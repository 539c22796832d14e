/*
 * Runs the checkout screen for one or more merchant groups: it shows each group's goods, lets the
 * user pick a delivery address, pay and delivery options and coupons, keeps the payable totals
 * current, submits the order, and hands off to payment when needed. Groups come either from a
 * single model passed in the intent or from a settlement request, and they live in the adapter's
 * data list. That list is the shared state: panel radio choices, coupon results and total
 * calculations all read or write it. On submit, buildOrderRequest turns the list into a request;
 * the server reply then opens payment or the success page, and onActivityResult routes the
 * address, coupon and payment results back into the screen.
 */
package com.torsano.oeshop.component.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.commerce.models.CouponInfoReponse;
import com.torsano.commerce.models.ShopCarSettlementModel;
import com.torsano.config.AppConfig;
import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oepay.OEPayActivity;
import com.torsano.oepay.core.PayOrderInfo;
import com.torsano.oepay.core.PayResult;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.api.OrderApi;
import com.torsano.oeshop.api.ProductApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.tools.statistic.ActivityActionHandle;
import com.torsano.oeshop.common.tools.statistic.Flag;
import com.torsano.oeshop.common.widgets.DividerItemDecoration;
import com.torsano.oeshop.common.widgets.RecycleLinearMgr;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.me.activity.DeliveryAddressActivity;
import com.torsano.oeshop.component.me.activity.TabOrderActivity;
import com.torsano.oeshop.component.shop.adapter.BaseRecyclerAdapter;
import com.torsano.oeshop.component.shop.adapter.SettlementAdapter;
import com.torsano.oeshop.models.GoodsOrderAddModel;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.UserAddress;
import com.torsano.oeshop.models.request.GoodsOrderAddReq;
import com.torsano.statistics.reporting.StatisticReporter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Three request codes tie the flows together: 999 for the address picker, 1000 for the coupon list
 * and 778 for the payment screen.
 */
public class GoodsSettlementActivity extends CommunityActivity {
    @Inject
    ProductApi settlementApi;
    @Inject
    OrderApi orderApi;
    @Inject
    MainApi addressApi;
    @Inject
    AppPreferences userSession;

    @BindView(R.id.comm_recycler_view)
    RecyclerView commRecyclerView;
    @BindView(R.id.settlement_header_lyt)
    RelativeLayout addrHeaderLyt;
    @BindView(R.id.llAddressBtnContainer)
    LinearLayout llAddressBtnContainer;
    @BindView(R.id.llAddressContainer)
    LinearLayout llAddressContainer;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvPhonenumber)
    TextView tvPhonenumber;
    @BindView(R.id.tvUsername)
    TextView tvUsername;

    /**
     * Holds the settlement groups; getData() is the list every total and the order request are
     * built from.
     */
    private SettlementAdapter adapter;
    /**
     * User id seen at the previous onStart; onStart compares it with the current id to detect a
     * first start, a changed account or a logout.
     */
    private String lastUserId = null;
    /**
     * Address the order is placed with. It is seeded from the "address" extra and later replaced
     * by the picker result or the loaded list; buildOrderRequest dereferences it.
     */
    private UserAddress selectedAddress;
    /**
     * Created only in addBottomBar, so refreshAmounts skips the display step while this is still
     * null.
     */
    private MoneyTextView realPayView;
    private MoneyTextView onlinePayView;
    /**
     * Set when checkout starts for one group via the "model" extra; in that case no settlement
     * request is made.
     */
    private ShopCarSettlementModel singleModel = null;
    /**
     * Created once on first use and reused for every group, rebound each time it is shown.
     */
    private PopupWindow detailPopup;
    /**
     * Cleared on the first accepted submit tap so repeated taps don't send the order again;
     * onRestart sets it back.
     */
    private boolean submitEnabled = true;
    /**
     * Order id from the add-order reply, kept until the payment result arrives so the success page
     * can be opened for it.
     */
    private int pendingOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The recycler view must be set up before loadData, because loadData hands the list
        // straight to the adapter.
        super.onCreate(savedInstanceState);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        App.getAppComponent().inject(this);
        initRecyclerView();
        String str = getIntent().getStringExtra("comm_key");
        // Read here, before onStart runs, so onStart can bind this passed-in address instead of
        // loading the address list.
        selectedAddress = (UserAddress) getIntent().getSerializableExtra("address");
        loadData(str);
    }

    /**
     * 加载结算数据，单个或多个商家都能用
     *
     * @param str 社区产品关键字
     */
    private void loadData(String str) {
        singleModel = (ShopCarSettlementModel) getIntent().getSerializableExtra("model");
        if (singleModel != null) {
            List<ShopCarSettlementModel> list = new ArrayList<>();
            list.add(singleModel);
            showSettlementList(list);
        } else {
            fetchSettlement(str);
        }
    }

    /**
     * Clicking the header always opens the picker with type 2, request code 999, passing the
     * current address when there is one. A non-null address fills the name, phone and address
     * views and becomes the selected address; null clears them and shows the add-address button
     * instead. Because checkSubmitable tests these text views, clearing them here is what blocks
     * submission until an address is chosen.
     */
    private void bindAddress(UserAddress addr) {
        addrHeaderLyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GoodsSettlementActivity.this, DeliveryAddressActivity.class);
                intent.putExtra("type", 2);
                if (selectedAddress != null) {
                    intent.putExtra("id", selectedAddress.getAddressId());
                    intent.putExtra("address", selectedAddress);
                }
                startActivityForResult(intent, 999);
            }
        });
        if (addr != null) {
            selectedAddress = addr;
            String receiveName = addr.getReceiveName();
            String mobile = addr.getMobile();
            // Unit and room are joined with no separator, and that string is what shows as the
            // address.
            String address = addr.getAddressUnit() + addr.getAddressRoom();
            // The name line falls back to the mobile number and then to an empty string; an empty
            // name later stops checkSubmitable.
            if (!TextUtils.isEmpty(receiveName)) {
                tvUsername.setText(addr.getReceiveName());
            } else if (!TextUtils.isEmpty(mobile)) {
                tvUsername.setText(mobile);
            } else {
                tvUsername.setText("");
            }
            tvPhonenumber.setText(mobile);
            tvAddress.setText(address);
            llAddressContainer.setVisibility(View.VISIBLE);
            llAddressBtnContainer.setVisibility(View.GONE);
        } else {
            // INVISIBLE rather than GONE keeps the container's space while the add-address button
            // is shown.
            llAddressContainer.setVisibility(View.INVISIBLE);
            llAddressBtnContainer.setVisibility(View.VISIBLE);
            tvUsername.setText("");
            tvPhonenumber.setText("");
            tvAddress.setText("");
        }
    }

    private void initRecyclerView() {
        adapter = new SettlementAdapter(this);
        commRecyclerView.setLayoutManager(new RecycleLinearMgr(this, RecyclerView.VERTICAL, false));
        commRecyclerView.setAdapter(adapter);
        commRecyclerView.setItemAnimator(new DefaultItemAnimator());
        commRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1, (int) getResources().getDimension(R.dimen.space8), getResources().getColor(R.color.background_secondary)));

        // One listener serves the whole row, telling actions apart by the id of the clicked child
        // view.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ShopCarSettlementModel>() {

            @Override
            public void onItemClick(View view, int position, final ShopCarSettlementModel item) {
                int id = view.getId();
                if (id == R.id.settlement_pay_deliver_lyt) {
                    showDetailPanel(item);
                } else if (id == R.id.settlement_discount_lyt) {
                    Intent intent = new Intent(GoodsSettlementActivity.this, MyUseCouponsListActivity.class);
                    // The row position is stored in the model itself so the coupon screen's
                    // returned copy can be put back at the same index (request 1000).
                    item.setPosClick(position);
                    intent.putExtra("comm_key", item);
                    startActivityForResult(intent, 1000);
                } else if (id == R.id.tvRealPrice) {
                    refreshAmounts();
                }
            }
        });
    }

    /**
     * The panel edits the group's pay and delivery flags in place. Dismissing it restores the
     * window alpha, redraws the list and recomputes totals so the new choices appear. The window
     * is dimmed to 0.4 while the panel is open.
     */
    private void showDetailPanel(final ShopCarSettlementModel item) {
        if (detailPopup == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.settlement_detail_slide_panel, null);
            initPanelButton(view);
            detailPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            detailPopup.setAnimationStyle(R.style.AnimBottom);
            detailPopup.setOutsideTouchable(true);
            detailPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);
                    adapter.notifyDataSetChanged();
                    refreshAmounts();
                }
            });
        }
        bindDetailPanel(item, detailPopup.getContentView());
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        detailPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Both radio groups are emptied first because the single popup is reused across groups.
     * Options are then added in list order, so a button's child index matches its list index,
     * which updateDefaultOption relies on.
     */
    private void bindDetailPanel(final ShopCarSettlementModel item, View view) {
        RadioGroup payingGroup = (RadioGroup) view.findViewById(R.id.rg_settlement_detail_pay_lyt);
        RadioGroup deliveryGroup = (RadioGroup) view.findViewById(R.id.rg_settlement_detail_delivery_lyt);
        ImageView closeIv = (ImageView) view.findViewById(R.id.iv_dialog_close);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailPopup.dismiss();
            }
        });
        List<ShopCarSettlementModel.PayInfo> payList = item.getPayList();
        payingGroup.removeAllViews();
        deliveryGroup.removeAllViews();
        for (ShopCarSettlementModel.PayInfo payInfo : payList) {
            addOptionButton(item, "1", payingGroup, payInfo.getIsDefault(), payInfo.getPayName(), payInfo.getPayType());
        }
        for (ShopCarSettlementModel.DeliverInfo deliverInfo : item.getDeliveryList()) {
            addOptionButton(item, "2", deliveryGroup, deliverInfo.getIsDefault(), deliverInfo.getDeliveryName(), deliverInfo.getDeliveryType());
        }
    }

    /**
     * The tag records which list a button belongs to: "1" for pay options and "2" for delivery
     * options. A button starts checked only when its option's isDefault is "1"; once checked by
     * the user, it becomes the new default in the model.
     */
    private void addOptionButton(final ShopCarSettlementModel item, final String type, final RadioGroup group, String defaultValue,
                                 String name, String code) {
        final RadioButton button = (RadioButton) LayoutInflater.from(this).inflate(R.layout.view_text_item, null);
        if ("1".equals(defaultValue)) {
            button.setChecked(true);
        } else {
            button.setChecked(false);
        }
        button.setText(name);
        button.setTag(type);
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = (int) getResources().getDimension(R.dimen.space12);
        params.topMargin = (int) getResources().getDimension(R.dimen.space8);
        group.addView(button, params);
        button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    uncheckOthers(group, button);
                    updateDefaultOption(item, group, button);
                }

            }
        });
    }

    /**
     * Clears every child in the group and then checks the given button.
     */
    private void uncheckOthers(RadioGroup group, RadioButton button) {
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            RadioButton val = (RadioButton) group.getChildAt(i);
            val.setChecked(false);
        }
        button.setChecked(true);
    }

    /**
     * Marks the option at the button's index as "1" and every other option in the same list as
     * "0". For example, tapping the second delivery button sets index 1 to "1" and all others to
     * "0". chosenDeliveryCost, chosenPayType and buildOrderRequest read these flags.
     */
    private void updateDefaultOption(ShopCarSettlementModel item, RadioGroup group, RadioButton button) {
        int index = group.indexOfChild(button);
        if (button.getTag().equals("1")) {
            List<ShopCarSettlementModel.PayInfo> payList = item.getPayList();
            for (ShopCarSettlementModel.PayInfo payInfo : payList) {
                payInfo.setIsDefault("0");
            }
            payList.get(index).setIsDefault("1");
        } else {
            List<ShopCarSettlementModel.DeliverInfo> deliveryList = item.getDeliveryList();
            for (ShopCarSettlementModel.DeliverInfo info : deliveryList) {
                info.setIsDefault("0");
            }
            deliveryList.get(index).setIsDefault("1");
        }
    }

    private void initPanelButton(View view) {
        Button panelBtn = (Button) view.findViewById(R.id.user_join_btn);
        panelBtn.setBackgroundResource(R.drawable.crowd_bottom_bg);
        panelBtn.setText(R.string.settle_delivery_pay_close);
        panelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailPopup.dismiss();
            }
        });

    }

    /**
     * A null response or null data leaves the list empty and adds no bottom bar. Errors go to
     * ThrowableAction.
     */
    private void fetchSettlement(String xcId) {
        settlementApi.getSettlementDetail(userSession.getXid(), xcId, userSession.getUnitId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(this) {
                    @Override
                    public void onSuccessedCall(Object data) {
                        onSettlementLoaded((BaseResponse<List<ShopCarSettlementModel>>) data);
                    }

                    public void onSettlementLoaded(BaseResponse<List<ShopCarSettlementModel>> data) {
                        if (data != null && data.getData() != null) {
                            showSettlementList(data.getData());
                        }
                    }
                }, new ThrowableAction(this));
    }

    /**
     * An empty list shows nothing further and adds no bottom bar, so there is no submit button in
     * that case. The crowd flag is taken from the first group only.
     */
    private void showSettlementList(List<ShopCarSettlementModel> list) {
        adapter.setData(list);
        adapter.refresh();
        if (list.size() > 0) {
            addBottomBar(adapter.getTotalCount(), list.get(0).isCrowd());
        }
    }

    /**
     * With isCrowd true every group is counted; with false only groups whose chosen pay type is
     * "2" count. Each counted group adds its goods amount plus the chosen delivery cost, minus its
     * discount when isDisCheck is set. For example, 5000 + 500 − 300 gives 5200 for that group.
     */
    private int computeTotal(List<ShopCarSettlementModel> list, boolean isCrowd) {
        int total = 0;
        for (int i = 0; i < list.size(); i++) {
            ShopCarSettlementModel item = list.get(i);
            if (isCrowd || "2".equals(chosenPayType(item))) {
                int preferential = item.isDisCheck() ? item.getDisCount() : 0;
                total += item.getAmountTotal() + chosenDeliveryCost(item) - preferential;
            }
        }
        return total;
    }

    /** The cost of the delivery option marked "1" in the panel, else the group's own. */
    private static int chosenDeliveryCost(ShopCarSettlementModel item) {
        // Starts from the group's own cost; a later option marked "1" overrides it, and if several
        // are marked the last one wins.
        int cost = item.getDeliveryCost();
        if (item.getDeliveryList() == null) {
            return cost;
        }
        for (ShopCarSettlementModel.DeliverInfo info : item.getDeliveryList()) {
            if ("1".equals(info.getIsDefault())) {
                cost = info.getDeliveryCost();
            }
        }
        return cost;
    }

    /** The pay type of the option marked "1" in the pay panel, else the group's own. */
    private static String chosenPayType(ShopCarSettlementModel item) {
        // Same rule as chosenDeliveryCost: the last pay option marked "1" wins, else the group's
        // own pay type is kept.
        String payType = item.getPayType();
        if (item.getPayList() == null) {
            return payType;
        }
        for (ShopCarSettlementModel.PayInfo info : item.getPayList()) {
            if ("1".equals(info.getIsDefault())) {
                payType = info.getPayType();
            }
        }
        return payType;
    }


    /**
     * The second parameter receives the first group's crowd flag. Crowd checkout always shows a
     * count of 1 and a fixed button label; otherwise the adapter's total count appears in both the
     * count text and the button label. The bar is pinned to the bottom of the content with a fixed
     * space46 height.
     */
    private void addBottomBar(int count, final boolean isDefault) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.space46));
        params.gravity = Gravity.BOTTOM;
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.view_settlement_detail_bottom, null);
        Button submit = (Button) layout.findViewById(R.id.settlement_detail_btn);
        TextView numView = (TextView) layout.findViewById(R.id.settlement_shop_num);
        realPayView = (MoneyTextView) layout.findViewById(R.id.settlement_shop_amount);
        onlinePayView = (MoneyTextView) layout.findViewById(R.id.settlement_shop_online_amount);

        if (isDefault) {
            numView.setText(String.format(getString(R.string.settle_total_count_format), 1));
            submit.setText(getResources().getString(R.string.shop_apply_order));
        } else {
            numView.setText(String.format(getString(R.string.settle_total_count_format), count));
            submit.setText("提交订单" + " (" + count + ")");
        }
        // realPayView is assigned just above, so this first call fills in the amounts immediately.
        refreshAmounts();

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the field checks and the submitEnabled flag must pass; the flag is cleared
                // before the request so further taps are ignored until onRestart.
                if (checkSubmitable() && submitEnabled) {
                    submitEnabled = false;
                    ProgressDlgHelper.openDialog(GoodsSettlementActivity.this);
                    // 提交购物车或众筹的参数
                    submitOrder();
                }
            }
        });
        addContentView(layout, params);
    }

    /**
     * The real-pay figure counts every group, while the online figure counts only groups whose
     * chosen pay type is "2". Both integers go through CommonUtil.fenToYuan before formatting. The
     * real-pay total is returned even when the views don't exist yet.
     */
    private int refreshAmounts() {
        int totalPay;
        totalPay = computeTotal(adapter.getData(), true);
        if (realPayView != null) {
            String amountStr = CommonUtil.fenToYuan(totalPay);
            realPayView.setText(Html.fromHtml(String.format(getString(R.string.settle_label_realpay), amountStr)));
            realPayView.applySpans();
            int onlinePay = computeTotal(adapter.getData(), false);
            // The online amount is wrapped in parentheses around the formatted resource string.
            onlinePayView.setText("("
                    + String.format(getString(R.string.settle_pay_online_amount), CommonUtil
                    .fenToYuan(onlinePay)) + ")");
            onlinePayView.applySpans();
        }
        return totalPay;
    }

    /**
     * 检查提交数据
     */
    private boolean checkSubmitable() {
        if (TextUtils.isEmpty(tvUsername.getText().toString())) {
            CommonUtil.showToastResId(this, R.string.toast_settle_no_username);
            return false;
        }
        if (TextUtils.isEmpty(tvPhonenumber.getText().toString())) {
            CommonUtil.showToastResId(this, R.string.toast_settle_no_contact);
            return false;
        }
        if (TextUtils.isEmpty(tvAddress.getText().toString())) {
            CommonUtil.showToastResId(this, R.string.non_address);
            return false;
        }

        if (!userSession.isLogined()) {
            return false;
        }
        return true;
    }


    /**
     * Closes the progress dialog, shows the unconnected hint and leaves the screen, so a failed
     * submit never returns to the form.
     */
    private void onSubmitFailed() {
        ProgressDlgHelper.closeDialog();
        showToastRes(R.string.hint_unconnected);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Closes any progress dialog still open so it doesn't outlive the activity.
        ProgressDlgHelper.closeDialog();
        super.onDestroy();
    }

    /**
     * req is final so the reply handler can read isGoPay(), which buildOrderRequest set when any
     * group pays with type "2". A success reply with data opens payment in that case, or the
     * success page otherwise; a success reply with null data does nothing further.
     */
    private void submitOrder() {
        final GoodsOrderAddReq req = buildOrderRequest();
        ProgressDlgHelper.openDialog(this);
        orderApi.addOrder(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(this) {
                    @Override
                    public void onFailedCall(Object data) {
                        onOrderRejected((BaseResponse<GoodsOrderAddModel>) data);
                    }

                    @Override
                    public void onSuccessedCall(Object data) {
                        onOrderSubmitted((BaseResponse<GoodsOrderAddModel>) data);
                    }

                    public void onOrderSubmitted(BaseResponse<GoodsOrderAddModel> data) {
                        if (data.getData() != null) {
                            if (req.isGoPay()) {
                                startPayment(data.getData());
                            } else {
                                openSuccessPage(data.getData().getOrderId());
                            }
                        }
                    }

                    public void onOrderRejected(BaseResponse<GoodsOrderAddModel> data) {
                        String errCode = data.getCode();
                        // Codes "460", "461" and "462" show the server's description, return
                        // result 500 to the caller and close; any other failure goes through
                        // onSubmitFailed.
                        if ("460".equals(errCode) || "461".equals(errCode) || "462".equals(errCode)) {
                            ProgressDlgHelper.closeDialog();
                            showToast(data.getDesc());
                            setResult(500);
                            finish();
                        } else {
                            onSubmitFailed();
                        }
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        onSubmitFailed();
                    }
                });
    }

    /**
     * Requires selectedAddress to be non-null and each group to have a delivery list and a cart
     * list. One OrderReq is built per group, in adapter order, always with order type "1".
     */
    private GoodsOrderAddReq buildOrderRequest() {
        GoodsOrderAddReq req = new GoodsOrderAddReq();
        List<GoodsOrderAddReq.OrderReq> orderList = new ArrayList<>();
        req.setXid(userSession.getXid());
        // The user name sent with the order is the address's mobile number.
        req.setUserName(selectedAddress.getMobile());
        req.setUnitId(userSession.getUnitId());
        req.setAddressId(selectedAddress.getAddressId());
        List<ShopCarSettlementModel> list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            ShopCarSettlementModel item = list.get(i);
            GoodsOrderAddReq.OrderReq orderReq = new GoodsOrderAddReq.OrderReq();
            List<CouponInfoReponse> couponsList = item.getCouponsList();
            if (couponsList != null && couponsList.size() > 0) {
                // A coupon id is set only when the group's discount is checked; if several coupons
                // are checked, the last one wins.
                for (CouponInfoReponse model : couponsList) {
                    if (model.isChecked() && item.isDisCheck()) {
                        orderReq.setCouponsId(Long.toString(model.getCouponsId()));
                    }
                }
            }
            orderReq.setGroupName(item.getGroupName());
            orderReq.setGroupType(item.getGroupType());
            orderReq.setMerchantId(item.getMerchantId());
            orderReq.setStationId(item.getStationId());
            orderReq.setRemark(item.getRemark());
            orderReq.setOrderType("1");

            String payType = chosenPayType(item);
            // A single group paying with type "2" makes the whole request go to payment.
            if ("2".equals(payType)) {
                req.setGoPay(true);
            }
            orderReq.setPayType(payType);
            for (ShopCarSettlementModel.DeliverInfo info : item.getDeliveryList()) {
                // Uses the delivery option marked "1"; if none is marked, the request's delivery
                // type and cost stay unset.
                if (info.getIsDefault().equals("1")) {
                    orderReq.setDeliveryType(info.getDeliveryType());
                    orderReq.setDeliveryCost(info.getDeliveryCost());
                }
            }
            for (ShopCarSettlementModel.GoodsInfo goodsInfo : item.getCartList()) {
                GoodsOrderAddReq.GoodsSKU goodsSKU = new GoodsOrderAddReq.GoodsSKU();
                goodsSKU.setPrice(goodsInfo.getPrice());
                goodsSKU.setProductId(goodsInfo.getProductId());
                goodsSKU.setQuantity(goodsInfo.getQuantity());
                goodsSKU.setSkuId(goodsInfo.getSkuId());
                orderReq.getSkuList().add(goodsSKU);
            }
            orderList.add(orderReq);

        }
        req.setOrderList(orderList);
        return req;
    }


    /**
     * Copies the reply's order number, business id, amounts and points into a PayOrderInfo and
     * opens the payment activity under request 778. The order id is saved first because the
     * payment result carries no order id for the success page.
     */
    private void startPayment(GoodsOrderAddModel params) {
        pendingOrderId = params.getOrderId();
        PayOrderInfo payRequest = new PayOrderInfo();
        payRequest.setXid(userSession.getXid());
        payRequest.setBusinessId(params.getBusinessId());
        payRequest.setOrderNo(params.getOrderNo());
        payRequest.setRemark(AppConfig.getRootUrl());
        payRequest.setAreaId(userSession.getUnitId());
        payRequest.setUserPoints("" + params.getMyIntegral());
        // Balance and total amount go through CommonUtil.fenToYuan, like the amounts shown on this
        // screen.
        payRequest.setUserBalance(CommonUtil.fenToYuan(params.getMyBalance()));
        payRequest.setAccount(User.getIns(GoodsSettlementActivity.this).getTel());
        payRequest.setTotalOrderMoney(CommonUtil.fenToYuan(params.getRealPayAmount()));
        payRequest.setOrderId(String.valueOf(params.getOrderId()));
        payRequest.setOrderPoints("0");
        payRequest.setUserPoints("0");
        payRequest.setOrderName(params.getOrderName());
        payRequest.setAreaName("");
        payRequest.setPayChannel(User.getIns(GoodsSettlementActivity.this).getUserId());
        payRequest.setReceiveStatus("0");
        payRequest.setPayStatus(User.getIns(GoodsSettlementActivity.this).getUserId());
        Bundle bundle = new Bundle();
        bundle.putSerializable("pay_request", payRequest);
        startActivityForResult(OEPayActivity.class, 778, bundle);
    }


    /**
     * Dispatches on the request code: 778 for payment, 999 for the address picker and 1000 for a
     * coupon choice.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 778) {
            // Any result other than RESULT_OK is ignored, and the screen stays as it is.
            if (resultCode == RESULT_OK) {
                PayResult result = (PayResult) data.getSerializableExtra("pay_respond");
                String resultCodeNumb = result.getResultCode();
                switch (resultCodeNumb) {
                    // "9000" shows a toast and opens the success page for pendingOrderId. "4000",
                    // "6000" and "330" open the order tabs at position 0 and close, "8000" only
                    // toasts, "-1" opens the logon screen and closes, and any other code toasts
                    // and stays.
                    case "9000":
                        CommonUtil.showToast(this, getString(R.string.name_pay_success));
                        openSuccessPage(pendingOrderId);
                        break;
                    case "4000":
                        startActivity(new Intent(this, TabOrderActivity.class).putExtra("orderPos", 0));
                        finish();
                        break;
                    case "8000":
                        CommonUtil.showToast(this, getString(R.string.toast_payment_validate));
                        break;
                    case "6000":
                        CommonUtil.showToast(this, getString(R.string.me_order_toast_wx_logon_invalid));
                        startActivity(new Intent(this, TabOrderActivity.class).putExtra("orderPos", 0));
                        finish();
                        break;
                    case "330":
                        CommonUtil.showToast(this, getString(R.string.msg_payment_cancel_payment));
                        startActivity(new Intent(this, TabOrderActivity.class).putExtra("orderPos", 0));
                        finish();
                        break;
                    case "-1":
                        CommonUtil.showToast(this, getString(R.string.error_user_auth_unavailable));
                        startActivity(LogonActivity.class);
                        finish();
                        break;
                    default:
                        CommonUtil.showToast(this, getString(R.string.msg_payment_faied));
                        break;
                }
            }
        } else if (requestCode == 999) {
            // The picker's extras fill the header directly, without going through bindAddress.
            // Null data reloads the list so the header follows the server copy.
            if (data != null) {
                selectedAddress = (UserAddress) data.getSerializableExtra("addressInfo");
                String liveplace = data.getStringExtra("liveplace");
                String appendAddress = data.getStringExtra("appendAddress");
                String receiver = data.getStringExtra("receiver");
                String mobile = data.getStringExtra("mobile");
                tvUsername.setText(receiver);
                tvPhonenumber.setText(mobile);
                tvAddress.setText(liveplace + appendAddress);
                llAddressBtnContainer.setVisibility(View.GONE);
                llAddressContainer.setVisibility(View.VISIBLE);
            } else {
                loadAddresses();
            }

        } else if (requestCode == 1000 && data != null) {
            ShopCarSettlementModel item = (ShopCarSettlementModel) data.getSerializableExtra("comm_key");
            adapter.getData().set(item.getPosClick(), item);
            adapter.notifyDataSetChanged();
            refreshAmounts();
        }
    }

    /**
     * The order id is sent as a string, and isFound is always false from this screen. This
     * activity closes once the page is started.
     */
    private void openSuccessPage(int orderId) {
        Intent intent = new Intent(this, SurroundPaySuccessActivity.class);
        intent.putExtra("orderId", Integer.toString(orderId));
        intent.putExtra("isFound", false);
        startActivity(intent);
        finish();
    }


    /**
     * First start with a logged-in user binds the passed address or loads the list. A different
     * user clears the header and reloads. A missing current or previous id closes the screen, so a
     * logout while away ends checkout. The same user returning changes nothing.
     */
    @Override
    protected void onStart() {
        super.onStart();
        String currentId = User.getIns(this).getUserId();
        if (lastUserId == null && currentId != null) {
            if (selectedAddress != null) {
                bindAddress(selectedAddress);
            } else {
                loadAddresses();
            }
        } else if (currentId != null && lastUserId != null && !currentId.equals(lastUserId)) {
            bindAddress((UserAddress) null);
            loadAddresses();
        } else if (lastUserId == null || currentId == null) {
            finish();
        }
        lastUserId = currentId;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-enables submitting when the user comes back, for example after leaving for payment.
        submitEnabled = true;
    }

    /**
     * Asks for the user's addresses with the arguments 0 and 20. The unit id is parsed with
     * Integer.parseInt, so a non-numeric unit id throws NumberFormatException before the request
     * starts.
     */
    private void loadAddresses() {
        addressApi.getUserAddressList(userSession.getXid(),
                Integer.parseInt(UserSession.getInstance(this).getUnitId()), 0,
                20).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AuthHttpAction(this) {
            @Override
            public void onFailedCall(Object data) {
                onAddressesFailed((BaseResponse<List<UserAddress>>) data);
            }

            @Override
            public void onSuccessedCall(Object data) {
                onAddressesLoaded((BaseResponse<List<UserAddress>>) data);
            }

            public void onAddressesLoaded(BaseResponse<List<UserAddress>> data) {
                List<UserAddress> list = data.getData();
                // The selected address is replaced by the list's copy with the same id so its
                // fields follow the server. If it is missing from the list, the first address is
                // used. An empty or null list clears the header.
                if (list != null && list.size() > 0) {
                    boolean needPick = true;
                    if (selectedAddress != null) {
                        for (UserAddress item : list) {
                            if (selectedAddress.getAddressId().equals(item.getAddressId())) {
                                selectedAddress = item;
                                needPick = false;
                            }
                        }
                        if (needPick) {
                            selectedAddress = list.get(0);
                        }
                    } else {
                        selectedAddress = data.getData().get(0);
                    }
                    bindAddress(selectedAddress);
                } else {
                    bindAddress((UserAddress) null);
                }
            }

            public void onAddressesFailed(BaseResponse<List<UserAddress>> data) {
                super.onFailedCall(data);
            }
        }, new ThrowableAction(this) {

            // Lets the base handler deal with the error, then prints the stack trace.
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                throwable.printStackTrace();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open option panel first and consumes the key; only when no panel is
        // showing does it fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (detailPopup != null && detailPopup.isShowing()) {
                detailPopup.dismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public StatisticReporter.FlagRankable getPageFlag() {
        return Flag.TYPE_STATEMENT;
    }

    /**
     * Only a crowd model passed in the "model" extra gives the surround label; cart checkouts,
     * which have no such extra, get the shop label.
     */
    @Override
    public String getPageTitle() {
        ShopCarSettlementModel model = (ShopCarSettlementModel) getIntent().getSerializableExtra("model");
        if (model != null && model.isCrowd()) {
            return ActivityActionHandle.createStatementFlagTitle(getPageFlag(), Flag.LABEL_SURROUND);
        } else {
            return ActivityActionHandle.createStatementFlagTitle(getPageFlag(), Flag.LABEL_SHOP);
        }

    }

    /**
     * Returns the activity_settlement layout resource from this override of the base class hook.
     */
    @Override
    protected int resetFontScale() {
        return R.layout.activity_settlement;
    }
}
