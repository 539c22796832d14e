/*
 * Shows a monthly parking rent renewal screen and starts payment for it. On view creation it reads
 * the user's park, unit and xid from injected preferences, shows or hides the bank info block and
 * the pay button by function permission, and loads the property's bank account. Each onStart
 * reloads the user's plates; picking an active plate fills the fee and a default one-month period.
 * Tapping pay sends a recharge request built from the plate, start date and month count, then
 * opens a payment list screen. Payment results arriving through onActivityResult show a message
 * and may reload plates.
 */
package com.torsano.oeshop.component.car.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.BaseFragment;
import com.torsano.lib.util.CommonUtil;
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
import com.torsano.oeshop.component.car.activity.RentParkActivity;
import com.torsano.oeshop.component.car.adapter.WheelAdapter;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.FunctionPermission;
import com.torsano.oeshop.models.MyCarPlateInfo;
import com.torsano.oeshop.models.MyCarPlateInfoList;
import com.torsano.oeshop.models.RCard;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.WYBankInfoResponse;
import com.torsano.oeshop.models.request.OpenCard;
import com.torsano.oeshop.models.request.RechargeCard;
import com.torsano.oeshop.reactnative.reactactivity.LifePayListActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RentRenewalFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tv_area_rentParkDetail)
    TextView mTvAreaRentParkDetail;
    @BindView(R.id.rl_area_rentParkDetail)
    RelativeLayout mRlAreaRentParkDetail;
    @BindView(R.id.tv_plate_rentParkDetail)
    TextView mTvPlateRentParkDetail;
    @BindView(R.id.rl_plate_rentParkDetail)
    RelativeLayout mRlPlateRentParkDetail;
    @BindView(R.id.tv_cost_rentParkDetail)
    TextView mTvCostRentParkDetail;
    @BindView(R.id.rl_cost_rentParkDetail)
    RelativeLayout mRlCostRentParkDetail;
    @BindView(R.id.tv_costUnit_rentParkDetail)
    TextView mTvCostUnitRentParkDetail;
    @BindView(R.id.tv_start_rentParkDetail)
    TextView mTvStartRentParkDetail;
    @BindView(R.id.rl_start_rentParkDetail)
    RelativeLayout mRlStartRentParkDetail;
    @BindView(R.id.tv_end_rentParkDetail)
    TextView mTvEndRentParkDetail;
    @BindView(R.id.rl_end_rentParkDetail)
    RelativeLayout mRlEndRentParkDetail;
    @BindView(R.id.img_arrowArea_rentParkDetail)
    ImageView mImgArrowAreaRentParkDetail;
    @BindView(R.id.img_arrowPlate_rentParkDetail)
    ImageView mImgArrowPlateRentParkDetail;
    @BindView(R.id.img_arrowCost_rentParkDetail)
    ImageView mImgArrowCostRentParkDetail;
    @BindView(R.id.img_arrowStart_rentParkDetail)
    ImageView mImgArrowStartRentParkDetail;
    @BindView(R.id.img_arrowEnd_rentParkDetail)
    ImageView mImgArrowEndRentParkDetail;
    @BindView(R.id.btn_pay_rentParkDetail)
    Button mBtnPayRentParkDetail;
    @BindView(R.id.ll_wy_info)
    LinearLayout mLlWyInfo;
    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R.id.tv_banknumber)
    TextView mTvBanknumber;
    @BindView(R.id.tv_wy_name)
    TextView mTvWyName;
    @BindView(R.id.iv_arrow_rent)
    ImageView mIvArrowRent;
    @BindView(R.id.ll_bankInfoLayout_rentParkDetail)
    LinearLayout mLLBankInfoLayout;
    @BindView(R.id.rl_transfer_property)
    RelativeLayout mRlTransferProperty;
    @BindView(R.id.line_transfer_property)
    TextView mLineTransferProperty;
    @BindView(R.id.tv_transfer_property)
    TextView mTvTransferProperty;

    /**
     * Serves both the plate query and the recharge request.
     */
    @Inject
    CarService cardApi;
    @Inject
    AppPreferences userPrefs;

    private String areaName;
    private String parkId;
    private RCard rentCard;
    /**
     * All plates returned by the last query, whatever their status.
     */
    private List<MyCarPlateInfo> plates = new ArrayList<>();
    /**
     * Kept index-aligned with activePlates: entry i is the plate text of activePlates entry i, so
     * a wheel index chosen from this list can be used directly on activePlates.
     */
    private List<String> plateNumbers = new ArrayList<>();
    private List<MyCarPlateInfo> activePlates = new ArrayList<>();
    /**
     * Gates launching the payment screen so one recharge response starts at most one payment; it
     * is set back to true in onStart, in onActivityResult and when the recharge request fails.
     */
    private boolean canPay = true;
    /**
     * Assigned only in setRentDates, so it is non-null once a plate has been shown; the pay and
     * end-date handlers are guarded by non-empty text that only that method fills.
     */
    private SimpleDateFormat dateFormat;
    private String xid;


    @Inject
    WalletApi parkApi;

    @Inject
    BankcardApi wyApi;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rent_park_detail;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound and the Dagger injection done before userPrefs is read below, or
        // these fields would still be null.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, root);
        App.getAppComponent().inject(this);
        xid = userPrefs.getXid();
        parkId = userPrefs.getStringPref("pref_park");
        areaName = userPrefs.getUnitName();
        mTvAreaRentParkDetail.setText(areaName);
        //银行信息只在对应功能可用且显示时展示
        if ((FunctionPermission.isNavigationAllowed((short) 1022)) && (FunctionPermission.isFunctionShown((short) 1022))) {
            mLLBankInfoLayout.setVisibility(View.VISIBLE);
        } else {
            mLLBankInfoLayout.setVisibility(View.GONE);
        }
        // A shown-but-not-navigable function keeps the pay button visible but disabled.
        if (FunctionPermission.isFunctionShown((short) 1016)) {
            mBtnPayRentParkDetail.setVisibility(View.VISIBLE);
            if (!FunctionPermission.isNavigationAllowed((short) 1016)) {
                mBtnPayRentParkDetail.setEnabled(false);
            } else {
                mBtnPayRentParkDetail.setEnabled(true);
            }
        } else {
            mBtnPayRentParkDetail.setVisibility(View.GONE);
        }
        // Opens a progress dialog that is closed only by the request's completion callback.
        loadBankInfo();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Reads the order number and amount from the RCard returned by the last recharge request, so
     * it must run only after rentCard has been set; the amount is passed as text, for example
     * 150.0 becomes "150.0".
     */
    private void startRenewPay() {
        String order = rentCard.getOrder();//订单号
        String amount = Double.toString(rentCard.getMoney());
        Intent intent = new Intent(activity, LifePayListActivity.class);
        intent.putExtra("keyPage", "carRenew");
        intent.putExtra("orderNo", order);
        intent.putExtra("amount", amount);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Dispatches on view id: pay, choose plate, choose end date, and collapse or expand the bank
     * transfer info.
     */
    @OnClick({R.id.btn_pay_rentParkDetail, R.id.rl_plate_rentParkDetail, R.id.rl_end_rentParkDetail, R.id.rl_transfer_property})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pay_rentParkDetail:
                // The plate text is empty until a plate has been shown, so this also ensures
                // dateFormat and both date fields are filled.
                if (!TextUtils.isEmpty(mTvPlateRentParkDetail.getText().toString())) {
                    RechargeCard card = new RechargeCard();
                    card.setXid(userPrefs.getXid());
                    card.setPlate(mTvPlateRentParkDetail.getText().toString());
                    // An empty park id leaves the park unset rather than failing parseInt.
                    if (!TextUtils.isEmpty(parkId)) {
                        card.setPark(Integer.parseInt(parkId));
                    }
                    // If either date fails to parse, the exception is only printed and the card is
                    // still sent without begin and months.
                    try {
                        int month = countMonths(mTvStartRentParkDetail.getText().toString(), mTvEndRentParkDetail.getText().toString());
                        // Begin is sent as Unix seconds, hence the division of the millisecond
                        // time by 1000.
                        card.setBegin(dateFormat.parse(mTvStartRentParkDetail.getText().toString()).getTime() / 1000);
                        card.setMonths(month);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    cardApi.rechargeCard(card).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new AuthHttpAction(getActivity()) {
                                @Override
                                public void onSuccessedCall(Object o) {
                                    handleCardResult((ApiResponse<RCard>) o);
                                }

                                public void handleCardResult(ApiResponse<RCard> bean) {
                                    if (bean.getData() != null) {
                                        rentCard = bean.getData();
                                        // Only the first successful response after canPay was
                                        // reset launches payment; later taps still send requests
                                        // but just update rentCard.
                                        if (canPay) {
                                            // An amount of exactly zero stops here without
                                            // clearing canPay, so the next tap can try again.
                                            if (rentCard.getMoney() == 0.0) {
                                                CommonUtil.showToast(getContext(), "金额为0，不能支付");
                                                return;
                                            }
                                            startRenewPay();
                                            canPay = false;
                                        }
                                    }
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    throwable.printStackTrace();
                                    // A failed request re-arms canPay so the user can retry.
                                    canPay = true;
                                }
                            });

                } else {
                    showToast(R.string.car_no_data_rent);
                }
                break;
            case R.id.rl_plate_rentParkDetail:
                // plateNumbers holds only plates with status 1, so an empty list means no active
                // plate to choose.
                if (plateNumbers == null || plateNumbers.size() == 0) {
                    showToast(R.string.car_no_data_rent);
                    return;
                }
                //选择车牌
                WheelPicker wheelPicker = WheelPicker.createDialog(new WheelAdapter(getActivity(), plateNumbers, getResources().getDimensionPixelOffset(R.dimen.space40)), 0, getString(R.string.car_title_select_plate), 3);
                // The wheel shows plateNumbers, and the index is applied to activePlates because
                // both lists share the same order.
                wheelPicker.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {

                    @Override
                    public void OnWheelChange(int index) {
                        showPlate(activePlates, index);
                    }
                });
                wheelPicker.show(getFragmentManager(), RentParkInfoFragment.class.getName());
                break;
            case R.id.rl_end_rentParkDetail:
                if (!TextUtils.isEmpty(mTvStartRentParkDetail.getText().toString())) {
                    try {
                        // The current end date becomes the preselected entry and the start date is
                        // the base from which every option is counted.
                        showEndDatePicker(rootView, dateFormat.parse(mTvEndRentParkDetail.getText().toString()), dateFormat.parse(mTvStartRentParkDetail.getText().toString()), false);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.rl_transfer_property:
                // Toggles the bank info block; the arrow is switched to match the new state.
                if (mLlWyInfo.getVisibility() == View.VISIBLE) {
                    mLlWyInfo.setVisibility(View.GONE);
                    mIvArrowRent.setBackgroundResource(R.mipmap.ic_arrow_up);
                } else if (mLlWyInfo.getVisibility() == View.GONE) {
                    mLlWyInfo.setVisibility(View.VISIBLE);
                    mIvArrowRent.setBackgroundResource(R.mipmap.ic_arrow_down);
                }
                break;
            default:
                break;
        }
    }

    //从开始日期和结束日期算出月数
    private int countMonths(String startDay, String endDay) throws ParseException {
        List<String> list_year_month = new ArrayList<String>();
        SimpleDateFormat sdf_year_month = new SimpleDateFormat("yyyy-MM");
        Calendar begin = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Parsing uses yyyy-MM-dd, the same pattern setRentDates uses to fill the date fields.
        Date begin_date = sdf.parse(startDay);
        Date end_date = sdf.parse(endDay);
        begin.setTime(begin_date);
        end.setTime(end_date);
        int year_begin = begin.get(Calendar.YEAR);
        int year_end = end.get(Calendar.YEAR);
        int year_sub = year_end - year_begin;//相差的年份
        int mon_begin = 0;
        int mon_end = 0;
        int month_sub = 0;
        //月差算上写法1
        if(year_sub > 0){
            mon_begin = begin.get(Calendar.MONTH);
            mon_end = end.get(Calendar.MONTH);
            // Calendar.MONTH is zero-based. For example, begin month index 10 and end month index
            // 1 of the following year gives (12 - 10) + 0 * 12 + 1 = 3.
            month_sub = (12 - mon_begin) + (year_sub-1)*12 + mon_end;
            // A start on day 2 or later keeps the difference as is; a start on the 1st counts the
            // start month too, adding one.
            if(begin.get(Calendar.DATE) >= 2){
                return month_sub;
            }else{//从1号开始，整月算上，即加1
                month_sub = month_sub + 1;
                return month_sub;
            }
        }
        //月差算上写法2
        mon_begin = begin.get(Calendar.MONTH);
        mon_end = end.get(Calendar.MONTH);
        // Same year: begin month index 2 and end month index 5 gives 3 when the start day is the
        // 15th, or 4 when the start day is the 1st.
        month_sub = mon_end - mon_begin;
        if(begin.get(Calendar.DATE) >= 2){
            return month_sub;
        }else{
            month_sub = month_sub + 1;
        }
        return month_sub;
    }

    //设置开始时间和结束时间。type=1时timestamp以秒为单位，开始时间是时间戳加一天，结束时间是开始时间加一个月再减一天。
    // type=2时timestamp以毫秒为单位，开始时间是时间戳，结束时间是时间戳加一个月再减一天。
    private void setRentDates(Long timestamp, int type) {
        // Creates the shared formatter later used by the pay and end-date handlers to parse the
        // displayed dates.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        if (type == 1) {
            // With type 1 the plate's current rent end is in seconds; the renewal starts the day
            // after it, so an end on the 9th gives a start on the 10th and an end on the 9th of
            // the next month.
            Date startDate = new Date((Long.parseLong(timestamp + "")) * 1000);//long转化为Date
            calendar.setTime(startDate);
            calendar.add(Calendar.DATE, 1);
            mTvStartRentParkDetail.setText(dateFormat.format(calendar.getTime()));
            calendar.add(Calendar.MONTH, 1);
            calendar.add(Calendar.DATE, -1);
            mTvEndRentParkDetail.setText(dateFormat.format(calendar.getTime()));
        } else if (type == 2) {
            // With type 2 the value is already milliseconds, so the start is that day itself and
            // the end is one month minus one day later.
            Date startDate = new Date(((Long.parseLong(timestamp + ""))));//long转化为Date(传来的时间戳，不用*1000)
            calendar.setTime(startDate);
            mTvStartRentParkDetail.setText(dateFormat.format(calendar.getTime()));
            calendar.add(Calendar.MONTH, 1);
            calendar.add(Calendar.DATE, -1);
            mTvEndRentParkDetail.setText(dateFormat.format(calendar.getTime()));
        }
    }

    /**
     * Queries the user's plates for the current park and fills plates, activePlates and
     * plateNumbers, then shows the first active plate.
     */
    private void loadPlates() {
        OpenCard openCard = new OpenCard();
        openCard.setXid(userPrefs.getXid());
        String unitId = userPrefs.getStringPref("pref_park");
        String tel = User.getIns(getActivity()).getTel();
        if (!TextUtils.isEmpty(tel)) {
            openCard.setTelephone(tel);
        }
        // A park id of "0" is treated like no park and is not sent.
        if (!TextUtils.isEmpty(unitId) && !unitId.equals("0")) {
            openCard.setPark(Integer.parseInt(unitId));
        }
        cardApi.queryPlates(openCard).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(getActivity()) {

                               @Override
                               public void onCompletedCall(Object o) {
                                   handleCompletion((ApiResponse<MyCarPlateInfoList>) o);
                               }

                               @Override
                               public void onFailedCall(Object o) {
                                   handleFailure((ApiResponse<MyCarPlateInfoList>) o);
                               }

                               @Override
                               public void onSuccessedCall(Object o) {
                                   handlePlates((ApiResponse<MyCarPlateInfoList>) o);
                               }

                               public void handleFailure(ApiResponse<MyCarPlateInfoList> bean) {
                                   super.onFailedCall(bean);
                               }

                               public void handleCompletion(ApiResponse<MyCarPlateInfoList> bean) {
                                   super.onCompletedCall(bean);
                               }

                               public void handlePlates(ApiResponse<MyCarPlateInfoList> bean) {
                                   // A response without data or plates leaves the current lists
                                   // and displayed values untouched.
                                   if (bean.getData() != null && bean.getData().getPlates() != null) {
                                       plates.clear();
                                       activePlates.clear();
                                       plates.addAll(bean.getData().getPlates());
                                       // A new list is built here instead of cleared, so a picker
                                       // already created keeps the list it was given.
                                       plateNumbers = new ArrayList<>();
                                       for (int i = 0; i < plates.size(); i++) {
                                           // Only status 1 plates can be chosen or renewed; other
                                           // plates stay only in plates.
                                           if (plates.get(i).getStatus() == 1) {
                                               plateNumbers.add(plates.get(i).getPlate().toString());
                                               activePlates.add(plates.get(i));
                                           }
                                       }
                                       // When no plate is active, the fields keep whatever was
                                       // shown before.
                                       if (activePlates == null || activePlates.size() == 0) {
                                           return;
                                       } else {
                                           showPlate(activePlates, 0);
                                       }
                                   }
                               }

                           }

                        , new Action1<Throwable>() {
                            // Network errors of the plate query are swallowed with no message.
                            @Override
                            public void call(Throwable throwable) {

                            }
                        });
    }

    //展示选择车牌后的数据
    private void showPlate(List<MyCarPlateInfo> plates, int index) {
        // index must lie within the given list; it comes either as 0 after a non-empty check or
        // from the wheel over the aligned plateNumbers.
        mTvPlateRentParkDetail.setText(plates.get(index).getPlate());
        mTvCostRentParkDetail.setText(plates.get(index).getChargename() + "(" + plates.get(index).getRate() + "元)");
        // A non-zero end is the current paid-through time in seconds; zero means no rent yet, so
        // the period starts now.
        if (plates.get(index).getEnd() != 0) {
            setRentDates(plates.get(index).getEnd(), 1);
        } else {//end为0，从当前时间开始
            setRentDates(System.currentTimeMillis(), 2);
        }
    }

    private void loadBankInfo() {
        ProgressDlgHelper.openDialog(activity);
        String unitId = userPrefs.getUnitId();
        // The second argument is passed as the fixed string "2" alongside the unit id.
        wyApi.findBankcardInfo(unitId,"2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<WYBankInfoResponse>>() {
                    @Override
                    public void call(BaseResponse<WYBankInfoResponse> baseResponse) {
                        // Fields are filled only when the response description equals "ok" and
                        // data is present; otherwise they keep their layout values.
                        if ("ok".equals(baseResponse.getDesc())) {
                            WYBankInfoResponse wyBankInfoResponse = baseResponse.getData();
                            if (wyBankInfoResponse != null) {
                                mTvBankName.setText(wyBankInfoResponse.getBankName());
                                mTvBanknumber.setText(wyBankInfoResponse.getBankAccount());
                                mTvWyName.setText(wyBankInfoResponse.getPayee());
                                mIvArrowRent.setBackgroundResource(R.mipmap.iv_photo_expand_up);
                            }
                        }
                    }
                }, new ThrowableAction(this), new Action0() {
                    @Override
                    public void call() {
                        // Runs on completion only; the ThrowableAction passed as the error handler
                        // handles failures.
                        ProgressDlgHelper.closeDialog();
                    }
                });
    }

    /**
     * Builds 36 end-date choices, from one month to 36 months after the start, each ending the day
     * before that month's anniversary, and preselects the one matching d.
     */
    public void showEndDatePicker(View root, Date d, final Date startCalender, boolean toCurrent) {
        final List<String> dateList = new ArrayList<>();
        SimpleDateFormat sdf_year_month = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        Date currentDate;
        if(startCalender == null){
            currentDate = new Date();
        } else {
            currentDate = startCalender;
        }
        calendar.setTime(currentDate);
        // With a start date and toCurrent false the first entry is start plus one month minus one
        // day; with toCurrent true or no start it is the base date itself.
        if (startCalender != null && !toCurrent) {
            calendar.add(Calendar.MONTH, 1);
            calendar.add(Calendar.DATE, -1);
        }
        dateList.add(sdf_year_month.format(calendar.getTime()));
        //设置打开后显示的默认值
        int selectedIndex = 0;
        // Entry i + 1 is the base plus i + 2 months minus one day, so the list index equals the
        // number of months minus one for the rent case.
        for (int i = 0; i < 35; i++) {
            Calendar calendarf = Calendar.getInstance();
            calendarf.setTime(currentDate);
            calendarf.add(Calendar.MONTH, (i+2));
            calendarf.add(Calendar.DATE, -1);
            dateList.add(sdf_year_month.format(calendarf.getTime()));
            // Comparing formatted yyyy-MM-dd strings matches by calendar day only, and a later
            // match would overwrite an earlier one; d equal to the first entry is never matched,
            // so it keeps the default index 0.
            if (d != null) {
                String castDate = sdf_year_month.format(d);
                String calendarDate = sdf_year_month.format(calendarf.getTime());
                if (castDate.equals(calendarDate)) {
                    selectedIndex = i + 1;
                }
            }
        }
        WheelPicker wheelPicker = WheelPicker.createDialog(new WheelAdapter(getActivity(), dateList, getResources().getDimensionPixelOffset(R.dimen.space33)), selectedIndex, getString(R.string.car_select_date), 5);
        wheelPicker.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {

            @Override
            public void OnWheelChange(int index) {
                // The picked string is in yyyy-MM-dd form, so countMonths and dateFormat can parse
                // it later.
                mTvEndRentParkDetail.setText(dateList.get(index));
            }
        });
        wheelPicker.show(getFragmentManager(), RentParkFragment.class.getName());

    }

    /**
     * Plates reload on every start, so returning from another screen refreshes the rent dates and
     * fee.
     */
    @Override
    public void onStart() {
        super.onStart();
        loadPlates();
        canPay = true;

    }

    /**
     * Any result re-arms canPay, including results for other request codes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        canPay = true;
        // Only request code 7788 with data is handled; payResult is read from the pay_respond
        // extra.
        if (requestCode == 7788 && data != null) {
            final PayResult payResult = (PayResult) data.getSerializableExtra("pay_respond");

            if (resultCode == Activity.RESULT_OK) {
                // The result code string selects the message; this check runs only when the
                // payment screen returned RESULT_OK.
                switch (payResult.getResultCode()) {
                    //支付成功
                    case "9000":
                        showToast(R.string.name_pay_success);
                        loadPlates();
                        break;
                    // Shows the validation message and asks the hosting RentParkActivity to reload
                    // its plates, which requires that activity to be the host.
                    case "8000":
                        CommonUtil.showToastResId(activity, R.string.me_order_toast_payment_validate);
                        ((RentParkActivity)getActivity()).loadParkPlates();
                        break;
                    case "6000":
                        CommonUtil.showToast(activity, getString(R.string.me_order_toast_wx_logon_invalid));
                        break;
                    case "4000":
                        CommonUtil.showToastResId(activity, R.string.me_order_toast_payment_cancel_payment);
                        break;
                    //登录失效，重新登录
                    case "-1":
                        // Shows the auth-unavailable message, opens the logon screen and closes
                        // the current activity.
                        CommonUtil.showToast(activity, getActivity().getString(R.string.error_user_auth_unavailable));
                        startActivity(LogonActivity.class);
                        getActivity().finish();
                        break;
                    // Any other result code is shown as a failed payment.
                    default:
                        CommonUtil.showToast(activity, getActivity().getString(R.string.msg_payment_faied));
                        break;
                }
            }
        }
        // Called last so the base fragment also receives the result after this fragment's
        // handling.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
