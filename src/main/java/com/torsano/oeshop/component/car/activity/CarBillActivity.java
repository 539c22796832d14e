/*
 * Shows the signed-in user's parking bills for the stored park in a paged pull-to-refresh list.
 * onCreate injects dependencies and reads the user id and park id from preferences. It then
 * finishes early when the user is not logged in or no park is set; otherwise it wires the adapter
 * and page listener and starts a refresh. Each page request goes through loadBills, which asks for
 * an offset of page times size. The results come back on the main thread and are added to the
 * shared bills list that BillAdapter draws, after clearing it when the list signals a full reload.
 */
package com.torsano.oeshop.component.car.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CarService;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.ApiResponse;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.tools.statistic.Flag;
import com.torsano.oeshop.common.widgets.EmptyViewBuilder;
import com.torsano.oeshop.models.CarBillResponse;
import com.torsano.oeshop.models.RentBillInfo;
import com.torsano.oeshop.models.request.OpenCard;
import com.torsano.oeshop.models.request.RentBillRequest;
import com.torsano.statistics.reporting.StatisticReporter.FlagRankable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CarBillActivity extends CommunityActivity {

    private PullRefreshListView pullRefreshList;
    private ListView listView;
    private BillAdapter billAdapter;
    /**
     * Shared by the request callbacks, which fill it, and BillAdapter, which reads it; both run on
     * the main thread because results are observed there.
     */
    private List<RentBillInfo> bills = new ArrayList<RentBillInfo>();
    private String userId;
    /**
     * Stored as a string but parsed as an int in loadBills for every page request.
     */
    private String parkId;

    @Inject
    CarService billApi;
    @Inject
    com.torsano.oeshop.data.AppPreferences session;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_car_bill;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);//设置BarStyle
        // Both ids are read before the login check, so they may be empty for a logged-out user;
        // the early return keeps them from being used.
        userId = this.session.getXid();
        parkId = session.getStringPref("pref_park");
        // Not logged in: open the login screen and close this one; the return skips all list
        // setup.
        if (!session.isLogined()){
            startLogonActivity();
            finish();
            return;
        }
        pullRefreshList = ((PullRefreshListView)findViewById(R.id.pr_car_bill));
        OpenCard carPlateRequest = new OpenCard();
        carPlateRequest.setXid(userId);
        carPlateRequest.setPlate(parkId);
        // An empty park id or "0" ends the screen here, so loadBills only ever parses an id that
        // passed this check.
        if (TextUtils.isEmpty(parkId)|| parkId.equals("0")){
            showToastRes2(R.string.car_msg_no_park);
            finish();
            return;
        }
        listView = pullRefreshList.getListView();
        this.billAdapter = new BillAdapter();
        listView.setAdapter(this.billAdapter);
        // With 15 per page, loadBills receives 15 as pageSize for every request.
        pullRefreshList.setPageSize(15);//设置每页十五条
        // The list calls back with the page number and size whenever it needs data, for the first
        // load, a pull to refresh or loading more.
        pullRefreshList.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int currentPage, int pageSize) {//加载数据
                loadBills(currentPage, pageSize);
            }
        });
        // Registers the view for list state 2, built from the no-bill message and image.
        pullRefreshList.attachState(2, new EmptyViewBuilder(R.string.car_no_bill, R.mipmap.iv_car_nobill));
        // Starts the first load, which reaches loadBills through the listener above.
        pullRefreshList.autoRefreshData();//刷新数据
    }

    /**
     * Requests one page of bills; pos is the row offset, so page 2 with size 15 gives pos 30.
     */
    private void loadBills(int currentPage, int pageSize){
        RentBillRequest rentBillRequest = new RentBillRequest();
        rentBillRequest.setXid(userId);
        rentBillRequest.setPageSize(pageSize);
        rentBillRequest.setPos(currentPage * pageSize);
        //翻页计算
        rentBillRequest.setPark(Integer.parseInt(parkId));
        // The request runs on the io scheduler and its callbacks are delivered on the main thread,
        // so they may update the list views and the bills field directly.
        this.billApi.a(rentBillRequest)
                //网络请求在子线程中完成
                .subscribeOn(Schedulers.io())
                //在主线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                //回调在主线程中完成
                .subscribe(new AuthHttpAction<ApiResponse<CarBillResponse>>(this) {
                    @Override
                    public void onFailedCall(ApiResponse<CarBillResponse> response) {
                        handleFailure(response);
                    }

                    @Override
                    public void onSuccessedCall(ApiResponse<CarBillResponse> response) {
                        handleSuccess(response);
                    }

                    // The local bills shadows the field, so the field is reached through
                    // CarBillActivity.this.
                    public void handleSuccess(ApiResponse<CarBillResponse> response){
                        CarBillResponse carBillResponse = response.getData();
                        List<RentBillInfo> bills = carBillResponse.getCharges();
                        // On a refresh the list reports that old data must go, so existing rows
                        // are dropped before the new page is added.
                        if (pullRefreshList.isClearAllData()){
                            CarBillActivity.this.bills.clear();
                        }
                        // The new page is appended and the adapter told only when onLoadSuccessed
                        // returns true.
                        if (pullRefreshList.onLoadSuccessed(bills)){
                            CarBillActivity.this.bills.addAll(bills);
                            billAdapter.notifyDataSetChanged();
                        }
                    }

                    // Runs the base failure handling first, then shows the server's error message
                    // in the list.
                    public void handleFailure(ApiResponse<CarBillResponse> response) {
                        super.onFailedCall(response);
                        pullRefreshList.onLoadFailed(response.getErrmsg());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any thrown error, not only a network one, puts the list in its
                        // no-internet state.
                        pullRefreshList.onLoadNoInternet();
                    }
                }, new Action0() {
                    // Nothing runs on completion; all list updates happen in the handlers above.
                    @Override
                    public void call() {

                    }
                });
    }

    /**
     * Draws rows straight from the activity's bills field, so it reflects whatever the callbacks
     * last put there.
     */
    class BillAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            // A null or empty list gives zero rows.
            if (bills!=null&& bills.size()>0){
                return bills.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return bills.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row brings its holder in the tag; a new row is inflated and gets a fresh
            // holder stored as its tag.
            ViewHolder viewHolder = null ;
            if(convertView != null){
                viewHolder = (ViewHolder) convertView.getTag();
            }else{
                convertView = View.inflate(CarBillActivity.this, R.layout.item_car_bill, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }
            RentBillInfo billInfo = bills.get(position);
            // A null entry is skipped, so none of the row's views are written for it.
            if (billInfo!=null){
                // The two types lay the dates out differently: type 2 shows the start date with a
                // separate, visible end-date row, while type 1 hides that row and puts "start至end"
                // in one field. Any other type skips both branches, so only cost, payment time and
                // plate are written.
                if (billInfo.getCartype() ==2){//临时车
                    viewHolder.mIvBillType.setText(R.string.car_bill_temp);
                    viewHolder.mIvBillType.setBackgroundResource(R.drawable.shape_floor_blue_ele);
                    viewHolder.mIvBillType.setTextColor(getResources().getColor(R.color.font_blue_car));
                    viewHolder.mTvTimeHint.setText(R.string.car_bill_start_timeHint);
                    viewHolder.mLlEndTimeLayout.setVisibility(View.VISIBLE);
                    viewHolder.mTvEndDate.setText(billInfo.getEnddate());
                    viewHolder.mTvBillDate.setText(billInfo.getStartdate());
                }else if (billInfo.getCartype()==1){//月卡车
                    viewHolder.mIvBillType.setText(R.string.car_bill_month);
                    viewHolder.mIvBillType.setBackgroundResource(R.drawable.shape_floor_green_ele);
                    viewHolder.mIvBillType.setTextColor(getResources().getColor(R.color.font_special));
                    viewHolder.mTvTimeHint.setText(R.string.car_bill_time);
                    viewHolder.mLlEndTimeLayout.setVisibility(View.GONE);
                    viewHolder.mTvBillDate.setText(billInfo.getStartdate() + "至" + billInfo.getEnddate());
                }
                // The amount gets "元" added; the text sizes are set and spans applied after the
                // text is in place.
                viewHolder.mTvBillCost.setText(billInfo.getChange() + "元");
                viewHolder.mTvBillCost.setTextSizes(16,12);
                viewHolder.mTvBillCost.applySpans();
                viewHolder.mTvBillTime.setText(billInfo.getDepositdate());
                viewHolder.mTvCarNumber.setText(billInfo.getPlate());
            }
            return convertView;
        }
    }

    /**
     * The binding class fills these fields from the row layout when ButterKnife.bind runs in the
     * constructor.
     */
    static class ViewHolder {
        @BindView(R.id.tv_plate_itemBill)
        TextView mTvCarNumber;//车牌号
        @BindView(R.id.tv_bill_type)
        TextView mIvBillType;//账单类型
        @BindView(R.id.tv_bill_cost)
        MoneyTextView mTvBillCost;//缴费金额
        @BindView(R.id.tv_bill_time)
        TextView mTvBillTime;//交费时间
        @BindView(R.id.tv_date_itemBill)
        TextView mTvBillDate;//车辆租用日期
        @BindView(R.id.tv_timeHint_itemBill)
        TextView mTvTimeHint;//时间提示
        @BindView(R.id.ll_endTimeLayout_itemBill)
        LinearLayout mLlEndTimeLayout;//结束时间布局
        @BindView(R.id.tv_endDate_itemBill)
        TextView mTvEndDate;//结束时间
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Reports the bill page flag as this screen's identity for statistics.
     */
    @Override
    public FlagRankable getPageFlag() {
        return Flag.LABEL_BILL;
    }
}
