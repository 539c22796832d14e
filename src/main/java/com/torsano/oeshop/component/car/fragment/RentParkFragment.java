/*
 * Shows the user's rented plates as one bill row each, lets the user choose how far to extend a
 * rent, and drives the payment for that extension. A row's pay button sends a recharge request,
 * and the returned card feeds requestPayment. requestPayment fetches the wallet balance and opens
 * the pay screen with request code 7788, and onActivityResult reports the outcome and asks the
 * activity to reload plates. The paying flag spans these asynchronous steps so a second tap is
 * ignored while a payment is in flight. Function permission checks decide which property and pay
 * views are visible, and a listener re-applies them while the view exists.
 */
package com.torsano.oeshop.component.car.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.BaseFragment;
import com.torsano.config.AppConfig;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oepay.OEPayActivity;
import com.torsano.oepay.core.PayOrderInfo;
import com.torsano.oepay.core.PayResult;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.BankcardApi;
import com.torsano.oeshop.api.CarService;
import com.torsano.oeshop.api.WalletApi;
import com.torsano.oeshop.base.ApiResponse;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.widgets.wheelview.WheelPicker;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.car.adapter.WheelAdapter;
import com.torsano.oeshop.component.car.activity.RentParkActivity;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.FunctionPermission;
import com.torsano.oeshop.models.PlateVailiDateP;
import com.torsano.oeshop.models.PlateValidDate;
import com.torsano.oeshop.models.RCard;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.WYBankInfoResponse;
import com.torsano.oeshop.models.WalletInfo;
import com.torsano.oeshop.models.request.BaseParams;
import com.torsano.oeshop.models.request.RechargeCard;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import static android.app.Activity.RESULT_OK;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class RentParkFragment extends BaseFragment {
    @BindView(R.id.lv_rentpark_fragment)
    ListView mLvRentParkFragment;
    /**
     * Taken by reference from the hosting activity in onCreateView. The adapter reads it on every
     * draw and reports 0 rows when it is null or empty.
     */
    private List<PlateVailiDateP> plateDates;
    private String communityName;
    /**
     * The end-date text the date picker writes into. A row's end-date click points it at that row
     * before showDatePicker runs, and showDatePicker needs it set.
     */
    TextView dateText;
    /**
     * Recreated with the pattern yyyy-MM-dd inside getView, but only for rows that have a date.
     * The row click handlers parse the row texts with it.
     */
    private SimpleDateFormat dateFormat;

    @Inject
    CarService rentService;

    @Inject
    WalletApi walletApi;

    @Inject
    AppPreferences userInfo;

    private String xid;
    /**
     * The stored "pref_park" string. It is parsed to an int for the recharge request only when it
     * is not empty, so it must hold digits if it is present.
     */
    private String parkId;
    /**
     * The card returned by recharge. requestPayment reads its order number and money, so it must
     * be set before startRecharge runs.
     */
    private RCard rentCard;
    private Button payButton;
    /**
     * Created by startRecharge and filled by requestPayment. The wallet callback adds the balance
     * and points before the order is handed to the pay screen.
     */
    private PayOrderInfo payRequest;

    /**
     * Set to null in onDestroyView, which keeps the feature listener from redrawing rows after the
     * view is gone.
     */
    private RentBillAdapter adapter;

    /**
     * Blocks a second pay request while one is in progress. It is set before recharge is sent and
     * cleared in onActivityResult or when a request fails.
     */
    private boolean paying = false;

    @Inject
    BankcardApi bankService;

    @BindView(R.id.rl_cash_property)
    RelativeLayout mRlCash;
    @BindView(R.id.tv_wy_name)
    TextView mTvWyNmae;
    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R.id.tv_banknumber)
    TextView mTvBankNumber;
    @BindView(R.id.rl_transfer_property)
    RelativeLayout mRlTransfer;
    @BindView(R.id.iv_arrow_rent)
    ImageView mArrowRent;
    @BindView(R.id.ll_wy_info)
    LinearLayout mLlWyInfo;
    @BindView(R.id.line_cash_property)
    TextView mLineCash;
    @BindView(R.id.line_transfer_property)
    TextView mLineTransfer;
    /**
     * True while the payee bank panel is open. The transfer row's click uses it to choose between
     * loading bank info to open the panel and hiding the panel.
     */
    private boolean walletInfoShown = false;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rent_park;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Must come before userInfo is read below, because the injected fields stay null until
        // this call.
        App.getAppComponent().inject(this);
        ((RentParkActivity)getActivity()).setTitleRes2(R.string.car_title_rent_park);
        ((RentParkActivity)getActivity()).setRightImage(R.mipmap.iv_rentpark_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RentParkActivity)getActivity()).showParkInfo();
            }
        });

        xid = userInfo.getXid();
        parkId = userInfo.getStringPref("pref_park");
        communityName = userInfo.getUnitName();
        plateDates = ((RentParkActivity)getActivity()).getPlateValidDates();
        adapter = new RentBillAdapter();
        mLvRentParkFragment.setAdapter(adapter);
        // Registered here and removed in onDestroyView, so permission changes refresh the views
        // only while they exist.
        FunctionPermission.addFunctionListener(featureListener);
        refreshPropertyViews();
        return rootView;
    }

    /**
     * Shows the cash row and its divider only when function 1027 is both navigation-allowed and
     * shown, and the transfer row likewise for 1028. The transfer click listener is attached only
     * when that row is visible. This runs on creation and again on every permission change.
     */
    private void refreshPropertyViews() {
        if (FunctionPermission.isNavigationAllowed((short) 1027)
                && FunctionPermission.isFunctionShown((short) 1027)) {
            mRlCash.setVisibility(View.VISIBLE);
            mLineCash.setVisibility(View.VISIBLE);
        } else {
            mRlCash.setVisibility(View.GONE);
            mLineCash.setVisibility(View.GONE);
        }
        if (FunctionPermission.isNavigationAllowed((short) 1028)
                && FunctionPermission.isFunctionShown((short) 1028)) {
            mRlTransfer.setVisibility(View.VISIBLE);
            mLineTransfer.setVisibility(View.VISIBLE);
            mRlTransfer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first click starts loadBankInfo, and the panel opens only once that call
                    // returns. A click while the panel is open hides it and turns the arrow back
                    // down.
                    if (!walletInfoShown) {
                        loadBankInfo();
                    } else {
                        mLlWyInfo.setVisibility(View.GONE);
                        mArrowRent.setBackgroundResource(R.mipmap.iv_photo_expand_down);
                        walletInfoShown = false;
                    }
                }
            });
        } else {
            mRlTransfer.setVisibility(View.GONE);
            mLineTransfer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FunctionPermission.removeFunctionListener(featureListener);
        adapter = null;
    }

    /**
     * Permission changes can affect the property rows and the per-row pay area (function 1016), so
     * both are refreshed: the rows by redrawing through the adapter.
     */
    private FunctionPermission.ChangeListener featureListener = new FunctionPermission.ChangeListener() {
        @Override
        public void onChanged() {
            refreshPropertyViews();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Draws one row per plate entry and reuses recycled rows through the ViewHolder kept in the
     * view tag. getItem and getItemId return fixed values, so rows reach their data only through
     * position into plateDates.
     */
    class RentBillAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (plateDates != null && plateDates.size() > 0) {
                return plateDates.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            Date rowEnd = null;
            View view;
            if (convertView != null) {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            } else {
                view = View.inflate(activity, R.layout.item_rentpark_fragment, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            }
            // Rows whose date is null skip all of the text and visibility setup below, but still
            // get the click listeners at the end.
            final PlateValidDate validDate = plateDates.get(position).getDate();
            if (validDate != null) {
                payButton = holder.mBtRentBillPay;
                String extra = plateDates.get(position).getDate().getExtra();
                // extra is split at its first and last '|'. The text between them is the location,
                // and the text after the last is the space. For example "x|B2|17" gives location
                // "B2" and space "17". extra needs at least two '|' for these substring bounds to
                // hold.
                String location = extra.substring(extra.indexOf("|") + 1, extra.lastIndexOf("|"));
                String space = extra.substring(extra.lastIndexOf("|") + 1);
                holder.mTvRentBillLocation.setText(communityName + location + space);
                holder.mTvRentbillPlate.setText(plateDates.get(position).getPlate());
                holder.mTvRentBillLocationType.setText(validDate.getTd());
                holder.mTvRentBillCost.setText("(" + validDate.getRate() + "元/月)");
                dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                Calendar calendar = Calendar.getInstance();
                // A non-zero begin means the rent has an existing end, given in seconds (hence the
                // multiply by 1000). The new period starts the day after that end and by default
                // runs one month less a day. For example, an end on day 31 of month 3 gives a
                // start on day 1 of month 4 and a default end on day 30 of month 4.
                if (validDate.getBegin() != 0) {
                    Date end = new Date(Long.parseLong(validDate.getEnd() + "") * 1000);
                    calendar.setTime(end);
                    calendar.add(Calendar.DATE, +1);
                    holder.mTvRentBillStart.setText(dateFormat.format(calendar.getTime()));
                    calendar.add(Calendar.MONTH, + 1);
                    calendar.add(Calendar.DATE, - 1);
                    Date endDate = calendar.getTime();
                    // Kept as this row's default end, which becomes the first entry of the date
                    // picker.
                    rowEnd = endDate;
                    holder.mTvRentBillEnd.setText(dateFormat.format(endDate));
                    // The pay area needs function 1016 to be both shown and navigation-allowed.
                    if (FunctionPermission.isFunctionShown((short) 1016)
                            && FunctionPermission.isNavigationAllowed((short) 1016)) {
                        holder.mRlRentPay.setVisibility(View.VISIBLE);
                        holder.mTvLine.setVisibility(View.VISIBLE);
                    } else {
                        holder.mRlRentPay.setVisibility(View.GONE);
                        holder.mTvLine.setVisibility(View.GONE);
                    }
                    // Counts whole days between now and the old end, in either direction. Any end
                    // less than six whole days ahead or behind shows the iv_rent_examine flag.
                    long days = Math.abs((new Date().getTime() - end.getTime())/(24*60*60*1000));
                    if (days < 6) {
                        holder.mFlagRent.setVisibility(View.VISIBLE);
                        holder.mFlagRent.setBackgroundResource(R.mipmap.iv_rent_examine);
                    } else {
                        holder.mFlagRent.setVisibility(View.GONE);
                    }
                    holder.mLineRentBillE.setVisibility(View.VISIBLE);
                    holder.mLlRentTime.setVisibility(View.VISIBLE);
                } else if (validDate.getStatus().equals("2")) {
                    holder.mLlRentTime.setVisibility(View.GONE);
                    holder.mFlagRent.setVisibility(View.VISIBLE);
                    holder.mFlagRent.setBackgroundResource(R.mipmap.iv_rent_overdue);
                    holder.mRlRentPay.setVisibility(View.GONE);
                    holder.mTvLine.setVisibility(View.GONE);
                } else {
                    calendar.setTime(new Date());
                    holder.mTvRentBillStart.setText(dateFormat.format(calendar.getTime()));
                    calendar.add(Calendar.MONTH, + 1);
                    calendar.add(Calendar.DATE, - 1);
                    holder.mTvRentBillEnd.setText(dateFormat.format(calendar.getTime()));
                    rowEnd = calendar.getTime();
                    holder.mLlRentTime.setVisibility(View.VISIBLE);
                    holder.mLineRentBillE.setVisibility(View.VISIBLE);
                    holder.mFlagRent.setVisibility(View.GONE);
                    if (FunctionPermission.isFunctionShown((short) 1016)
                            && FunctionPermission.isNavigationAllowed((short) 1016)) {
                        holder.mRlRentPay.setVisibility(View.VISIBLE);
                        holder.mTvLine.setVisibility(View.VISIBLE);
                    } else {
                        holder.mRlRentPay.setVisibility(View.GONE);
                        holder.mTvLine.setVisibility(View.GONE);
                    }
                }

            }
            // Final copies let the click listeners below reach this row's holder and default end.
            final ViewHolder holderX = holder;
            final Date rowEndX = rowEnd;
            // Points the shared dateText at this row, then opens the picker with the row's current
            // end text preselected. The row's default end is the first entry, and ok is true so
            // the list starts exactly there.
            holder.mRlRentBillE.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dateText = holderX.mTvRentBillEnd;
                        showDatePicker(rootView, dateFormat.parse(holderX.mTvRentBillEnd.getText().toString()), rowEndX, true);
                    } catch (Exception e) {
                    }
                }
            });

            // The checks run in order: a status "2" row, a payment already in flight, and a
            // missing 1016 navigation permission each end the click without a request. After that,
            // the row's start and end texts are parsed. Only an end after the start sends the
            // request; otherwise a time-error toast is shown.
            holder.mBtRentBillPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (validDate.getStatus().equals("2")) {
                        return;
                    }
                    if (paying) return;
                    if (!FunctionPermission.isNavigationAllowed((short) 1016)) {
                        return;
                    }
                    try {
                        Date dateStart = dateFormat.parse(holderX.mTvRentBillStart.getText().toString());
                        Date dateEnd = dateFormat.parse(holderX.mTvRentBillEnd.getText().toString());
                        if (dateEnd.after(dateStart)) {
                            // Set before the request goes out so that repeated taps are ignored.
                            // It is cleared by either failure callback here or in requestPayment,
                            // or by onActivityResult once the pay screen returns.
                            paying = true;
                            RechargeCard rechargeCard = new RechargeCard();
                            rechargeCard.setXid(userInfo.getXid());
                            rechargeCard.setPlate(plateDates.get(position).getPlate());
                            if (!TextUtils.isEmpty(parkId)) {
                                rechargeCard.setPark(Integer.parseInt(parkId));
                            }
                            // Counts months from the displayed texts. For example, a start on day
                            // 1 of month index 3 and an end on day 30 of the same month give 0 + 1
                            // = 1.
                            int nums = monthsBetween(holderX.mTvRentBillStart.getText().toString(), holderX.mTvRentBillEnd.getText().toString());
                            // The start is sent in seconds, matching the seconds unit that getEnd
                            // uses above.
                            rechargeCard.setBegin(dateStart.getTime() / 1000);
                            rechargeCard.setMonths(nums);
                            rentService.recharge(rechargeCard).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new AuthHttpAction(getActivity()) {
                                        @Override
                                        public void onSuccessedCall(Object o) {
                                            handleRent((ApiResponse<RCard>) o);
                                        }

                                        public void handleRent(ApiResponse<RCard> response) {
                                            // Stores the card for requestPayment, which reads its
                                            // order number and money from this field.
                                            if (response.getData() != null) {
                                                rentCard = response.getData();
                                                startRecharge();
                                            }
                                        }

                                        @Override
                                        public void onFailedCall(Object o) {
                                            // Clears the flag so that a failed recharge does not
                                            // leave the pay button blocked.
                                            paying = false;
                                            super.onFailedCall(o);
                                        }
                                    }, new Action1<Throwable>() {
                                        @Override
                                        public void call(Throwable e) {
                                            paying = false;
                                        }
                                    });
                        } else {
                            CommonUtil.showToastResId(activity, R.string.car_msg_time_error);
                        }
                    } catch (Exception e) {
                    }
                }
            });
            return view;
        }
    }

    /**
     * Holds one row's view references. ButterKnife.bind fills them from the row view when the
     * holder is created, and the holder lives in the row's tag.
     */
    static class ViewHolder {
        @BindView(R.id.tv_rentbill_location)
        TextView mTvRentBillLocation;
        @BindView(R.id.tv_rentbill_plate)
        TextView mTvRentbillPlate;
        @BindView(R.id.tv_rentbill_start)
        TextView mTvRentBillStart;
        @BindView(R.id.tv_rent_end)
        TextView mTvRentBillEnd;
        @BindView(R.id.tv_rentbill_type)
        TextView mTvRentBillLocationType;
        @BindView(R.id.tv_rent_cost)
        TextView mTvRentBillCost;
        @BindView(R.id.bt_rentbill_pay)
        Button mBtRentBillPay;
        @BindView(R.id.line_rent_end)
        TextView mLineRentBillE;
        @BindView(R.id.rl_rent_end)
        RelativeLayout mRlRentBillE;
        @BindView(R.id.ll_rent_time)
        LinearLayout mLlRentTime;
        @BindView(R.id.rl_rent_pay)
        RelativeLayout mRlRentPay;
        @BindView(R.id.iv_rent_flag)
        ImageView mFlagRent;
        @BindView(R.id.line_rent_pay)
        TextView mTvLine;
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Starts from a new order, so no field from an earlier payment carries over. rentCard must
     * already hold the card returned by recharge.
     */
    public void startRecharge() {
        payRequest = new PayOrderInfo();
        requestPayment();
    }

    /**
     * Fills the order from the current user, the stored unit id and rentCard's order number and
     * money, and sends fixed values such as business id "30" as given. It then asks the wallet for
     * the balance and points, and the pay screen opens only if that call succeeds.
     */
    private void requestPayment() {
        payRequest.setRemark(AppConfig.getRootUrl());
        payRequest.setAccount(User.getIns(activity).getTel());
        payRequest.setXid(User.getIns(activity).getXid());
        payRequest.setAreaId(userInfo.getUnitId());
        payRequest.setAreaName("");
        payRequest.setOrderNo(rentCard.getOrder());
        payRequest.setOrderId(rentCard.getOrder());
        payRequest.setReceiveStatus("0");
        payRequest.setOrderName("");
        payRequest.setOrderPoints("0");
        payRequest.setRatio("0");
        payRequest.setBusinessId("30");
        payRequest.setTotalOrderMoney(String.valueOf(rentCard.getMoney()));

        BaseParams baseParams = new BaseParams(getUserId2(), User.getIns(getActivity()).getXid());

        walletApi.getAccountBalance((Map) CommonUtil.objectToMap(baseParams))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(activity) {
                    @Override
                    public void onSuccessedCall(Object o) {
                        handleWalletInfo(( BaseResponse<WalletInfo> ) o);
                    }

                    // getData is read without a null check, so a successful response is expected
                    // to carry wallet info.
                    public void handleWalletInfo(BaseResponse<WalletInfo> response) {
                        long mRankPoints;
                        double mUserMoney;
                        mRankPoints = response.getData().getRankPoints();
                        mUserMoney = response.getData().getUserMoney();
                        payRequest.setUserBalance("" + mUserMoney);
                        payRequest.setUserPoints("" + mRankPoints);

                        Intent intent = new Intent(activity, OEPayActivity.class);
                        intent.putExtra("pay_request", payRequest);
                        // The request code 7788 is the one onActivityResult checks for.
                        startActivityForResult(intent, 7788);
                    }

                    @Override
                    public void onFailedCall(Object o) {
                        paying = false;
                        super.onFailedCall(o);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // Clears the flag and shows the pay-fail toast, because the pay screen
                        // will not open on this path.
                        paying = false;
                        CommonUtil.showToastResId(activity, R.string.name_pay_fail);
                    }
                });
        // Runs after subscribing but before the wallet callback can fire. That callback is posted
        // to the main thread, which this method is already on, so the user id is in the order
        // before it is handed to the pay screen.
        payRequest.setUserId(User.getIns(activity).getUserId());
    }

    public String getUserId2() {
        return User.getIns(activity).getUserId();
    }

    /**
     * Clears paying first for any result, so the pay button works again whatever the pay screen
     * returned. Only request 7788 with RESULT_OK is handled further; a cancel shows no message.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        paying = false;
        if (requestCode == 7788) {
            if (resultCode == RESULT_OK) {
                PayResult payResult = ( PayResult ) data.getSerializableExtra("pay_respond");
                int code = 0;
                // Maps the result string to a local code. 9000 and 8000 lead to the success toast
                // and a plate reload. 6000 shows the me_order_toast_wx_logon_invalid text. 4000,
                // 5000 and unknown strings show the pay-fail toast. "-1" leaves the code at 0,
                // which takes the else branch below.
                switch (payResult.getResultCode()) {
                    case "9000":    //支付成功
                        code = 1;
                        break;
                    case "8000":
                        code = 2;
                        break;
                    case "6000":
                        code = 3;
                        break;
                    case "4000":
                        code = 4;
                        break;
                    case "5000":
                        code = 5;
                        break;
                    case "-1":
                        break;
                    default:
                        code = -1;
                        break;
                }
                if (code != 0) {
                    switch (code) {
                        case 1:
                        case 2: {
                            CommonUtil.showToast(activity, getActivity().getString(R.string.name_pay_success));
                            ((RentParkActivity)getActivity()).loadParkPlates();
                        }
                        break;
                        case 3: {
                            CommonUtil.showToast(activity, getString(R.string.me_order_toast_wx_logon_invalid));
                        }
                        break;
                        default: {
                            CommonUtil.showToast(activity, getActivity().getString(R.string.name_pay_fail));
                        }

                    }
                } else {
                    //错误认证，需要重新登录
                    CommonUtil.showToast(activity, getActivity().getString(R.string.error_user_auth_unavailable));
                    // Opens the logon screen and then finishes the host, so the user lands on
                    // logon instead of returning here.
                    startActivity(LogonActivity.class);
                    getActivity().finish();
                }
            }
        }

        // Passed up for every request code, including those handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    //计算两个日期相隔月数
    private int monthsBetween(String start, String end) throws ParseException {
        // Counts months from the two month fields. Across years, for example month index 10 to
        // month index 1 of the next year, the result is 12 - 10 + 0 + 1 = 3, when the start is not on the 1st.
        // In both cases, start on the 1st adds one month, so the 1st to the 31st of the same
        // month gives 1.
        List<String> listX = new ArrayList<>();
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM");
        int nums;
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        SimpleDateFormat dfD = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date date1 = dfD.parse(start);
        Date date2 = dfD.parse(end);
        cal1.setTime(date1);
        cal2.setTime(date2);
        // Only the year difference and the month fields count, and the day matters only when it is
        // day 1 of the start. For example, day 15 of month index 3 to day 14 of month index 5 in
        // the same year gives 2.
        int year = cal2.get(Calendar.YEAR) - cal1.get(Calendar.YEAR);
        if (year > 0) {
            // The whole years between the two dates add 12 months each. For example, month index 5
            // to month index 5 two years later gives 12 - 5 + 12 + 5 = 24 when the start day is
            // not the 1st.
            int months = 12 - cal1.get(Calendar.MONTH) + (year - 1) * 12 + cal2.get(Calendar.MONTH);
            if (cal1.get(Calendar.DAY_OF_MONTH) < 2) {
                months++;
            }
            nums = months;
        } else {
            int months = cal2.get(Calendar.MONTH) - cal1.get(Calendar.MONTH);
            if (cal1.get(Calendar.DAY_OF_MONTH) < 2) {
                months++;
            }
            nums = months;
        }
        return nums;
    }

    /**
     * Builds 36 dates one month apart, starting at startDateY (or today when it is null), and
     * shows them in a wheel. Each wheel change is written into dateText, so dateText must be set
     * before the call. When ok is false and a start is given, the first entry moves to one month
     * less a day after the start. The entry equal to endDateY is preselected.
     */
    public void showDatePicker(View rootView, Date endDateY, Date startDateY, boolean ok) {
        final List<String> list = new ArrayList<>();
        int selectedIndex = -1;
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        if (startDateY != null) {
            calendar.setTime(startDateY);
        } else {
            calendar.setTime(new Date());
        }

        if (startDateY != null) {
            if (ok) {
            } else {
                calendar.add(Calendar.MONTH, +1);
                calendar.add(Calendar.DATE, -1);
            }
        }
        list.add(dft.format(calendar.getTime()));
        // Each step adds a month to the running calendar, so a start late in a month can drift.
        // For example, day 31 of month 1 steps to day 28 or 29 of month 2, and the steps after
        // that stay on that day.
        for (int i = 0; i < 35; i++){
            //显示日期的范围,加几就是显示几个月.
            calendar.add(Calendar.MONTH, +1);
            list.add(dft.format(calendar.getTime()));
            if (endDateY != null && dft.format(endDateY).equals(dft.format(calendar.getTime()))) {
                selectedIndex = i + 1;
            }
        }
        // With no match (including a null endDateY), dateText is reset to the first entry and the
        // wheel opens at index 0.
        if (selectedIndex == -1) {
            dateText.setText(list.get(0));
            selectedIndex = 0;
        }

        WheelPicker picker = WheelPicker.createDialog(new WheelAdapter(getActivity(), list, getResources().getDimensionPixelOffset(R.dimen.space33))
                , selectedIndex, getString(R.string.car_select_date), 5);
        picker.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void OnWheelChange(int position) {
                dateText.setText(list.get(position));
            }
        });
        picker.show(getFragmentManager(), RentParkFragment.class.getName());
    }
    /**
     * Opens a progress dialog and fetches the payee bank card for the stored unit id with type
     * "2". The completion action closes the dialog, and errors go to ThrowableAction.
     */
    private void loadBankInfo() {
        ProgressDlgHelper.openDialog(activity);
        bankService.findBankcardInfo(userInfo.getUnitId(), "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<WYBankInfoResponse>>() {
                    @Override
                    public void call(BaseResponse<WYBankInfoResponse> baseResponse) {
                        // The panel opens and walletInfoShown becomes true only when desc is "ok"
                        // and data is non-null. Any other reply leaves the panel closed.
                        if ("ok".equals(baseResponse.getDesc())) {//成功返回ok
                            final WYBankInfoResponse data = baseResponse.getData();
                            if (null != data) {
                                mTvBankName.setText(data.getBankName());
                                mTvBankNumber.setText(data.getBankAccount());//银行卡号
                                mTvWyNmae.setText(data.getPayee());//姓名
                                mArrowRent.setBackgroundResource(R.mipmap.iv_photo_expand_up);
                                mLlWyInfo.setVisibility(View.VISIBLE);
                                walletInfoShown = true;
                            }
                        }
                    }
                }, new ThrowableAction(this), new Action0(){
                    @Override
                    public void call() {
                        ProgressDlgHelper.closeDialog();
                    }
                });
    }
}
