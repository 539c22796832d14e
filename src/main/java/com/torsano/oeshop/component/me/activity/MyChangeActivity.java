/*
 * Shows the user's wallet transaction history as a paged pull-to-refresh list, with a balance
 * figure, a type filter popup of check boxes and a year/month picker. Every load goes through
 * loadPage, which builds request parameters from the current filter state (optionType, tradeYear,
 * tradeMonth) and then replaces or extends billItems, the list the adapter renders. The filter
 * popup and the date picker only update those fields and call autoRefresh on the list, so the
 * records shown always come from the server and are never filtered locally. The recharge, withdraw
 * and send buttons open other screens.
 */
package com.torsano.oeshop.component.me.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.config.AppConfig;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.WalletApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.widgets.EmptyViewBuilder;
import com.torsano.oeshop.common.widgets.wheelview.WheelPickerFloor;
import com.torsano.oeshop.component.car.adapter.WheelAdapter;
import com.torsano.oeshop.component.lottery.activity.DepositActivity;
import com.torsano.oeshop.component.me.adapter.MyChangeAdapter;
import com.torsano.oeshop.component.shop.activity.CommWebviewActivity;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.BillItem;
import com.torsano.oeshop.models.TradeRecordModel;
import com.torsano.oeshop.models.WebviewEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MyChangeActivity extends CommunityActivity
        implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.lv_myChange)
    PullRefreshListView mLvMyChange;
    @BindView(R.id.rl_optionMain_myChange)
    RelativeLayout mOptionMain;
    @BindView(R.id.iv_calendar)
    ImageView mIvCalendar;
    @BindView(R.id.tv_optionText)
    TextView mTvOptionText;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.container_balance)
    RelativeLayout containerBalance;
    @BindView(R.id.container_button)
    LinearLayout containerButton;
    /**
     * Backing list shared with MyChangeAdapter; loadPage clears it on page 1 and appends later
     * pages, always on the main thread and before notifyDataSetChanged.
     */
    private List<BillItem> billItems = new ArrayList<>();
    private MyChangeAdapter adapter;
    /**
     * Looked up again from popupView each time the popup is built, so they refer to the current
     * popup's views; each one's tag is its index in initOptionChecks' list, and that index becomes
     * optionType.
     */
    CheckBox allCheckBox;
    CheckBox storeRedCheckBox;
    CheckBox personRedCheckBox;
    CheckBox rechargeCheckBox;
    CheckBox withdrawCheckBox;
    CheckBox sendRedCheckBox;
    CheckBox parkCheckBox;
    CheckBox shoppingCheckBox;
    CheckBox serviceCheckBox;
    CheckBox propertyCheckBox;
    FrameLayout popOptionLayout;
    View popupView;
    private PopupWindow optionPopup;
    /**
     * Sent as the "type" parameter; 0 is the first box in initOptionChecks' list and means no type
     * parameter is sent at all.
     */
    private int optionType = 0;
    private WheelAdapter yearAdapter;
    private WheelAdapter monthAdapter;
    /**
     * Digit strings such as "2019" and "03"; the wheel listener sets or clears both together, and
     * when both are empty no date filter is sent.
     */
    private String tradeYear = "";
    private String tradeMonth = "";
    private String imgUrl;


    @Inject
    WalletApi tradeApi;

    @Inject
    AppPreferences session;

    /**
     * Supplies this screen's layout resource through the base class hook.
     */
    @Override
    protected int resetFontScale() {
        return R.layout.activity_my_change;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before onStart, which reads session, and before any loadPage, which
        // uses tradeApi.
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        initList();
    }

    private void initList() {
        // Page numbers start at 1, matching the pageNo == 1 check in loadPage that clears the old
        // items.
        mLvMyChange.setStartPageIndex(1);
        mLvMyChange.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int pager, int defaultPageSize) {
                loadPage(pager);
            }
        });
        adapter = new MyChangeAdapter(this, billItems);
        mLvMyChange.setAdapter(adapter);
        // The state given an empty-view builder here is the same one loadPage selects when
        // billItems ends up empty.
        mLvMyChange.attachState(2,
                new EmptyViewBuilder(R.string.empty_hint, R.mipmap.ic_empty_change));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Shows the cached balance from session before any reply; a successful page overwrites it.
        // The pattern groups thousands and keeps two decimals, e.g. 12345.6 becomes 12,345.60.
        if (null != mTvBalance && null != session.getCountInfo()) {
            DecimalFormat df = new DecimalFormat("##,##0.00");
            String balance = df.format(session.getCountInfo().getBalance());
            mTvBalance.setText(balance);
        }
        if (null != mLvMyChange) {
            // onStart runs on every return to the screen, so the list reloads each time, e.g.
            // after coming back from recharge or withdraw.
            mLvMyChange.autoRefresh();
        }
    }

    /**
     * Fetches one page of trade records; the request runs on the io scheduler and the callbacks on
     * the main thread, so they can touch views and billItems directly.
     */
    private void loadPage(final int pageNo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("xid", session.getXid());
        if (optionType != 0) {
            params.put("type", optionType);
        }
        // The date is sent only when both parts are set; tradeYear "2020" with tradeMonth "05"
        // gives "2020-05".
        if (!TextUtils.isEmpty(tradeYear) && !TextUtils.isEmpty(tradeMonth)) {
            // 参数格式 yyyy-mm
            params.put("tradeDate", tradeYear + "-" + tradeMonth);
        }
        params.put("pageNo", pageNo);
        tradeApi.searchTradeRecord(params).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<TradeRecordModel>>(this) {
                    @Override
                    public void onFailedCall(BaseResponse<TradeRecordModel> result) {
                        super.onFailedCall(result);

                        // unbind sets mLvMyChange to null, so a reply arriving after the views are
                        // cleared must stop here; every callback checks it first.
                        if (null == mLvMyChange) {
                            return;
                        }
                        mLvMyChange.onLoadFailed(result.getDesc());
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<TradeRecordModel> response) {
                        if (null == mLvMyChange) {
                            return;
                        }
                        // A first page replaces the list, later pages append to it.
                        if (pageNo == 1) {
                            billItems.clear();

                        }
                        List<BillItem> items = response.getData().getList();
                        // The list view's answer decides whether the page is kept: only then are
                        // the items added and the image URL and balance updated.
                        if (mLvMyChange.onLoadSuccessed(items)) {
                            imgUrl = response.getData().getImgUrl();
                            adapter.setImgUrl(imgUrl);

                            billItems.addAll(items);
                            DecimalFormat df = new DecimalFormat("##,##0.00");
                            String balance = df.format(response.getData().getBalance());
                            mTvBalance.setText(balance);
                        }

                        // If nothing is loaded, e.g. a first page with no items, the empty state
                        // is shown.
                        if (billItems.size() == 0) {
                            mLvMyChange.setViewState(2);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (null == mLvMyChange) {
                            return;
                        }
                        // An error thrown by the request stream, as opposed to a failed response,
                        // is shown as no connection.
                        mLvMyChange.onLoadNoInternet();
                    }
                });
    }

    @OnClick({R.id.ll_optionLayout_myChange, R.id.tv_reCharge, R.id.tv_sendRed,
            R.id.tv_withdraw, R.id.iv_calendar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_calendar:
                // Closes the filter popup first so it and the picker are never open together.
                if (null != optionPopup && optionPopup.isShowing()) {
                    optionPopup.dismiss();
                }
                showDatePicker();
                break;
            case R.id.ll_optionLayout_myChange:
                toggleOptionPopup();
                break;
            case R.id.tv_reCharge:
                startActivity(RechargeActivity.class);
                break;
            case R.id.tv_sendRed:
                // openWebview puts the base URL in front of this path and appends the user's xid
                // after "xid=".
                openWebview(getString(R.string.give_cash), "sendPacket.html?xid=");
                break;
            case R.id.tv_withdraw:
                startActivity(DepositActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * optionPopup is non-null only while shown, because the dismiss listener sets it back to null;
     * a null field therefore means open, and non-null means close.
     */
    private void toggleOptionPopup() {
        if (null == optionPopup) {
            popupView = View.inflate(this, R.layout.popup_option_change, null);
            initOptionChecks();
            // The popup gets the screen height minus the status bar, action bar, filter bar and
            // the balance and button containers, e.g. 1920 - 300 - 150 - 120 - 168 - 72 = 1110 px.
            int height = CommonUtil.getScreenHeight(App.getAppContext())
                    - containerBalance.getHeight()
                    - containerButton.getHeight()
                    - mOptionMain.getHeight()
                    - getBaseActionBar().getHeight()
                    - CommonUtil.getStatusBarHeight(getResources());
            optionPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                    height, false);
            optionPopup.setAnimationStyle(0);
            // On older platform versions a PopupWindow without a background drawable does not
            // close on outside touches or the back key.
            ColorDrawable dw = new ColorDrawable();
            optionPopup.setBackgroundDrawable(dw);
            optionPopup.showAsDropDown(mOptionMain);
            optionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    optionPopup = null;
                }
            });
        } else {
            optionPopup.dismiss();
        }
    }

    /**
     * Finds the ten check boxes in popupView, makes this activity their listener and tags each
     * with its position in boxList; that list order, not the layout order, defines the type codes
     * sent to the server.
     */
    private void initOptionChecks() {
        List<CheckBox> boxList = new ArrayList<>();
        if (popupView != null) {
            allCheckBox = (CheckBox) popupView.findViewById(R.id.option_all);
            allCheckBox.setOnCheckedChangeListener(this);
            parkCheckBox = (CheckBox) popupView.findViewById(R.id.option_park);
            parkCheckBox.setOnCheckedChangeListener(this);
            personRedCheckBox = (CheckBox) popupView.findViewById(R.id.option_person_red);
            personRedCheckBox.setOnCheckedChangeListener(this);
            propertyCheckBox = (CheckBox) popupView.findViewById(R.id.option_property);
            propertyCheckBox.setOnCheckedChangeListener(this);
            rechargeCheckBox = (CheckBox) popupView.findViewById(R.id.option_recharge);
            rechargeCheckBox.setOnCheckedChangeListener(this);

            sendRedCheckBox = (CheckBox) popupView.findViewById(R.id.option_send_red);
            sendRedCheckBox.setOnCheckedChangeListener(this);
            serviceCheckBox = (CheckBox) popupView.findViewById(R.id.option_service);
            serviceCheckBox.setOnCheckedChangeListener(this);
            shoppingCheckBox = (CheckBox) popupView.findViewById(R.id.option_shopping);
            shoppingCheckBox.setOnCheckedChangeListener(this);

            storeRedCheckBox = (CheckBox) popupView.findViewById(R.id.option_store_red);
            storeRedCheckBox.setOnCheckedChangeListener(this);
            withdrawCheckBox = (CheckBox) popupView.findViewById(R.id.option_withdraw);
            withdrawCheckBox.setOnCheckedChangeListener(this);

            boxList.add(allCheckBox);
            boxList.add(storeRedCheckBox);
            boxList.add(personRedCheckBox);
            boxList.add(rechargeCheckBox);
            boxList.add(withdrawCheckBox);
            boxList.add(sendRedCheckBox);
            boxList.add(parkCheckBox);
            boxList.add(shoppingCheckBox);
            boxList.add(serviceCheckBox);
            boxList.add(propertyCheckBox);

            // Checks the box whose label matches the filter text. The listener is already set, so
            // onCheckedChanged fires, but that box's tag matches the optionType set together with
            // the text, so nothing reloads, and optionPopup is still null here, so nothing is
            // dismissed.
            for (int i = 0; i < boxList.size(); i++) {
                CheckBox checkBox = boxList.get(i);
                checkBox.setTag(i);
                if (checkBox.getText().toString().equals(mTvOptionText.getText().toString())) {
                    checkBox.setChecked(true);
                }
            }
            popOptionLayout = (FrameLayout) popupView.findViewById(R.id.layout_popOption);
            // Clicks on this frame close the popup.
            popOptionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    optionPopup.dismiss();
                }
            });
        }
    }

    /**
     * Only a box becoming checked acts. The label goes to the filter bar, and a reload happens
     * only when the tag differs from optionType, so picking the current filter again just closes
     * the popup. Other boxes are not unchecked, but the popup is rebuilt on each opening with only
     * the matching box checked.
     */
    @Override
    public void onCheckedChanged(CompoundButton view, boolean b) {
        if (b) {
            String checkText = view.getText().toString();
            mTvOptionText.setText(checkText);
            if (null != view.getTag() && optionType != (Integer) view.getTag()) {
                optionType = (Integer) view.getTag();
                mLvMyChange.autoRefresh();
            }
            if (null != optionPopup) {
                optionPopup.dismiss();
            }
        }
    }

    /**
     * Builds year labels from 2013 to the current year and month labels 01 to 12, each with a
     * one-character suffix, and preselects the stored tradeYear and tradeMonth; both positions
     * stay -1 when no date is stored.
     */
    private void showDatePicker() {
        List<String> years = new ArrayList<>();
        int currentYear = Integer.parseInt(CommonUtil.formatDate(new Date(System.currentTimeMillis()),
                "yyyy"));
        int startYear = 2013;
        int selectYearPosition = -1;
        int selectMonthPosition = -1;
        for (int i = startYear; i <= currentYear; i++) {
            years.add(i + "年");
            if (!TextUtils.isEmpty(tradeYear)) {
                if (tradeYear.equals(i + "")) {
                    // The position is the offset from the first year, e.g. tradeYear "2016" gives
                    // 3.
                    selectYearPosition = i - startYear;
                }
            }
        }
        List<String> months = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            // Zero-padding keeps the stripped month at two digits, e.g. 3 becomes "03月" and then
            // "03".
            if (i < 10) {
                months.add("0" + i + "月");

            } else {
                months.add(i + "月");
            }
        }
        yearAdapter = new WheelAdapter(this, years,
                getResources().getDimensionPixelOffset(R.dimen.space30));
        monthAdapter = new WheelAdapter(this, months,
                getResources().getDimensionPixelOffset(R.dimen.space30));
        if (!TextUtils.isEmpty(tradeMonth)) {
            // tradeMonth "05" parses to 5, which is position 4 in months.
            selectMonthPosition = Integer.parseInt(tradeMonth) - 1;
        }

        final WheelPickerFloor timePickerDialog = WheelPickerFloor.createDialog(yearAdapter,
                monthAdapter, null, selectYearPosition, selectMonthPosition, -1, null,
                5, "选择月份", true, "重置", true);

        timePickerDialog.setOnWheelChangeListener(new WheelPickerFloor.OnWheelChangeListener() {
            @Override
            public void OnChangeFirst(int index) {

            }

            @Override
            public void OnChangeSecond(int index) {


            }

            @Override
            public void OnChangeThird(int index) {

            }

            @Override
            public void OnWheelChange(int firstIndex, int secondIndex, int thirdIndex, boolean isClick) {
                // An index of -1 clears both date fields, so the next loadPage sends no tradeDate.
                if (firstIndex == -1 || secondIndex == -1 || thirdIndex == -1) {
                    tradeYear = "";
                    tradeMonth = "";
                    mLvMyChange.autoRefresh();
                } else {
                    String year = years.get(firstIndex);
                    String month = months.get(secondIndex);
                    // 去掉最后一位标识符(年 月)
                    tradeYear = year.substring(0, year.length() - 1);
                    tradeMonth = month.substring(0, month.length() - 1);
                    mLvMyChange.autoRefresh();
                }
            }
        });

        timePickerDialog.show(getSupportFragmentManager(), MyChangeActivity.class.getName());
    }

    /**
     * Builds the URL as the AppConfig base, then url, then the xid, so url must end where the xid
     * value belongs, as "sendPacket.html?xid=" does.
     */
    private void openWebview(String title, String url) {
        WebviewEntity entity = new WebviewEntity();
        entity.setTitle(title);
        entity.setUrl(AppConfig.getAdActivityUrl() + url + session.getXid());

        final Intent i = new Intent(this, CommWebviewActivity.class);
        i.putExtra("comm_key", entity);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }
}
