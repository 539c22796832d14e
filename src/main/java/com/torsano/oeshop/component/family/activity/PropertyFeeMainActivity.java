/*
 * Loads the current house's paid and unpaid property bills together into one pull-refresh list,
 * shows the property's receiving bank account, and lets the user switch to another house of the
 * unit or go on to payment. onCreate reads the unit's houses from HouseDao, picks the starting
 * house, then starts the first bill load and the bank lookup. The house field is the shared state
 * that every request reads, so switching it reruns both loads. goPay first asks IpApi for an IP,
 * then hands the house and whether any bill is unpaid to PropertyFeePayingActivity.
 */
package com.torsano.oeshop.component.family.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.greendao.House;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.BankcardApi;
import com.torsano.oeshop.api.CommunityApi;
import com.torsano.oeshop.api.IpApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.component.family.adapter.PropertyFeeAdapter;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.PropertyFeeResponse;
import com.torsano.oeshop.models.WYBankInfoResponse;
import com.torsano.oeshop.models.request.PropertyFeeList;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * 物业缴费首页：当前房屋已缴和待缴的账单、物业收款银行账户，可切换到本小区的其他房屋，提交后去缴费。
 * Opened from the home functions (1006) and from the fee push, which passes the room code as
 * "houseId".
 */
public class PropertyFeeMainActivity extends CommunityActivity {

    /** payStatus of the bills still to pay, and of the paid ones. */
    static final int PAY_STATUS_UNPAID = 0;
    static final int PAY_STATUS_PAID = 2;

    PullRefreshListView mPrlvList;
    FrameLayout mOtherContainer;
    TextView mFamilyWyOther;
    FrameLayout mBankContainer;
    TextView mFamilyWyBankTv;
    FrameLayout mSubmit;
    TextView mSubmitTv;
    RelativeLayout mRlError;
    RelativeLayout mMainLayout;

    /**
     * Read only after the inject call in onCreate has run.
     */
    CommunityApi paymentService;
    AppPreferences userSession;
    HouseDao deviceService;
    BankcardApi propertyFeeQueryService;
    IpApi propertyFeeOrderService;

    /**
     * Houses of the user's unit as read in onCreate; chooseHouse builds its dialog names from this
     * list and maps the tapped index back into it.
     */
    private List<House> houses = new ArrayList<>();
    /**
     * The house every bill and bank request is built for; it is null only when onCreate found no
     * houses.
     */
    private House house;
    /**
     * Both lists go to the adapter once and are then cleared and refilled in place by loadBills,
     * never replaced.
     */
    private final ArrayList<PropertyFeeResponse.PaymentInfo> paidItems = new ArrayList<>();
    private final ArrayList<PropertyFeeResponse.PaymentInfo> unpaidItems = new ArrayList<>();
    private PropertyFeeAdapter adapter;
    /**
     * Null until the lookup for the current house succeeds with data; showBankInfo reads it.
     */
    private WYBankInfoResponse bankInfo;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_property_fee_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        setTitle2("物业缴费");
        mFamilyWyOther.setText("其他房屋");

        houses = deviceService.getHouses(userSession.getUnitId(), false);
        // With no house nothing can be requested, so the page shows the error layout and returns
        // before the list setup; adapter and house stay null.
        if (houses == null || houses.isEmpty()) {
            mMainLayout.setVisibility(View.GONE);
            mRlError.setVisibility(View.VISIBLE);
            showToast(getString(R.string.family_tip_no_house));
            return;
        }
        String roomCode = getIntent().getStringExtra("houseId");
        // Starts with the first house, then takes any house whose room code equals the "houseId"
        // extra. The loop keeps the last match, so with duplicates the later one wins, and with no
        // match the first house stays. A null extra matches a house whose rid is also null,
        // because TextUtils.equals treats two nulls as equal.
        house = houses.get(0);
        for (House h : houses) {
            if (TextUtils.equals(h.getRid(), roomCode)) {
                house = h;
            }
        }

        adapter = new PropertyFeeAdapter(paidItems, unpaidItems, this);
        mPrlvList.getListView().setAdapter(adapter);
        mPrlvList.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int page, int pageSize) {
                loadBills();
            }
        });
        // Starts the first bill refresh through the listener above; the bank lookup runs at the
        // same time and apart from it.
        mPrlvList.autoRefreshData();
        loadBankInfo();
    }

    /**
     * Click handler for the three tappable areas, matched by view id; any other id is ignored.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.family_wy_other_container) {
            chooseHouse();
        } else if (id == R.id.family_wy_bank_container) {
            showBankInfo();
        } else if (id == R.id.bt_properry_commit) {
            goPay();
        }
    }

    private String formatAddress(House h) {
        // For example, unit "A", building "3" and room "101" give "A-3-101".
        return h.getUnit_name() + "-" + h.getBuilding_name() + "-" + h.getRoom_name();
    }

    /**
     * Every bill query asks for page 1 with size 100, so it requests up to 100 bills of one status
     * for the current house.
     */
    private PropertyFeeList billRequest(int payStatus) {
        PropertyFeeList params = new PropertyFeeList();
        params.setAreaId(house.getUid());
        params.setRoomCode(house.getRid());
        params.setPageNo(1);
        params.setPageSize(100);
        params.setPayStatus(payStatus);
        params.setXid(userSession.getXid());
        return params;
    }

    void loadBills() {
        // zip waits for both the paid and the unpaid response. If either request fails, only the
        // error callback runs and neither list is touched.
        Observable.zip(paymentService.listPropertyFees(billRequest(PAY_STATUS_PAID)),
                paymentService.listPropertyFees(billRequest(PAY_STATUS_UNPAID)),
                new Func2<PropertyFeeResponse, PropertyFeeResponse, PropertyFeeResponse[]>() {
                    @Override
                    public PropertyFeeResponse[] call(PropertyFeeResponse paid, PropertyFeeResponse unpaid) {
                        return new PropertyFeeResponse[]{paid, unpaid};
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PropertyFeeResponse[]>() {
                    @Override
                    public void call(PropertyFeeResponse[] responses) {
                        // Clearing before adding stops a refresh from duplicating bills; a null
                        // response or null data leaves that list empty.
                        paidItems.clear();
                        unpaidItems.clear();
                        if (responses[0] != null && responses[0].getData() != null) {
                            paidItems.addAll(responses[0].getData());
                        }
                        if (responses[1] != null && responses[1].getData() != null) {
                            unpaidItems.addAll(responses[1].getData());
                        }
                        // The pull-refresh list gets the paid bills first, then the unpaid ones;
                        // for example, 3 paid and 2 unpaid give 5 entries.
                        List<PropertyFeeResponse.PaymentInfo> all = new ArrayList<>(paidItems);
                        all.addAll(unpaidItems);
                        mPrlvList.onLoadSuccessed(all);
                        adapter.notifyDataSetChanged();
                        updateSubmit();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failure of either request is shown as no network.
                        mPrlvList.onLoadNoInternet();
                    }
                });
    }

    private void updateSubmit() {
        // Sums the unpaid amounts into an int. For example, bills of 120 and 80 give 200, which
        // formatTwoDecimals formats into the family_countmoney string. With no unpaid bill the
        // label says there is none.
        int total = 0;
        for (PropertyFeeResponse.PaymentInfo info : unpaidItems) {
            total += info.getAmount();
        }
        mSubmitTv.setText(unpaidItems.isEmpty() ? "暂无待缴账单" : "去缴费 " + getString(R.string.family_countmoney, CommonUtil.formatTwoDecimals(total)));
    }

    private void loadBankInfo() {
        // Clearing first keeps the previous house's account from being shown or used by
        // showBankInfo while the new lookup runs or after it fails.
        bankInfo = null;
        mFamilyWyBankTv.setText("");
        propertyFeeQueryService.findBankcardInfo(house.getUid(), "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<WYBankInfoResponse>>(this, false) {
                    @Override
                    public void onSuccessedCall(BaseResponse<WYBankInfoResponse> response) {
                        // Null data leaves the label empty and bankInfo null, so showBankInfo
                        // answers with the no-account toast.
                        bankInfo = response.getData();
                        if (bankInfo != null) {
                            mFamilyWyBankTv.setText(bankInfo.getBankName() + " " + bankInfo.getBankAccount());
                        }
                    }
                }, new ThrowableAction(this));
    }

    private void showBankInfo() {
        if (bankInfo == null) {
            showToast("物业暂未设置收款账户");
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("物业收款账户")
                .setMessage("收款人：" + bankInfo.getPayee() + "\n开户行：" + bankInfo.getBankName() + "\n账号：" + bankInfo.getBankAccount())
                .setPositiveButton("确定", null)
                .show();
    }

    private void chooseHouse() {
        // names[i] is built from houses.get(i), so the tapped index selects the same house.
        String[] names = new String[houses.size()];
        for (int i = 0; i < houses.size(); i++) {
            names[i] = formatAddress(houses.get(i));
        }
        new AlertDialog.Builder(this)
                .setTitle("选择房屋")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Switching house reloads both the bills and the bank account, because
                        // every request reads this field.
                        house = houses.get(which);
                        mPrlvList.autoRefreshData();
                        loadBankInfo();
                    }
                })
                .show();
    }

    /** 取本机外网地址后打开缴费页 */
    private void goPay() {
        // house is null only when onCreate found no houses.
        if (house == null) {
            return;
        }
        ProgressDlgHelper.openDialog(this);
        propertyFeeOrderService.getMyIp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<String>>() {
                    @Override
                    public void call(BaseResponse<String> response) {
                        ProgressDlgHelper.closeDialog();
                        // A null response or missing data still opens the paying page, with a null
                        // IP.
                        openPaying(response == null ? null : response.getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ProgressDlgHelper.closeDialog();
                        // A failed IP lookup does not block payment; the paying page opens with a
                        // null IP.
                        openPaying(null);
                    }
                });
    }

    private void openPaying(String netIp) {
        Intent intent = new Intent(this, PropertyFeePayingActivity.class);
        intent.putExtra("house", house);
        // Whether the last loaded bills include an unpaid one; before the first successful load
        // this is false.
        intent.putExtra("isNeedPay", !unpaidItems.isEmpty());
        intent.putExtra("net_ip", netIp);
        startActivity(intent);
    }
}
