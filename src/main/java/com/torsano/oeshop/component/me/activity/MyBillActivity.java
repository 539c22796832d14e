/*
 * Shows a user's transaction records in a paged pull-to-refresh list that can be filtered by type
 * and by year-month. initViews wires the list to loadBills. loadBills builds the request map from
 * the current xid, filterType, selectedYear and selectedMonth, calls the wallet API off the main
 * thread, and merges each page into the shared bills list that backs the adapter. The month picker
 * and onCheckedChanged change those filter fields and then call autoRefresh, which reloads from
 * page 1; onStart does the same each time the screen becomes visible. Tapping a row opens a
 * ChinaComActivity page for that record.
 */
package com.torsano.oeshop.component.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.WalletApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.widgets.EmptyViewBuilder;
import com.torsano.oeshop.common.widgets.wheelview.WheelPickerFloor;
import com.torsano.oeshop.component.car.adapter.WheelAdapter;
import com.torsano.oeshop.component.me.adapter.MyBillFinalAdapter;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.BillItem;
import com.torsano.oeshop.reactnative.reactactivity.ChinaComActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 我的流水
 */
public class MyBillActivity extends CommunityActivity implements CompoundButton.OnCheckedChangeListener {

  @Inject
  AppPreferences userInfo;
  @Inject
  WalletApi billService;

  @BindView(R.id.lv_myChange)
  PullRefreshListView mLvMyChange;
  @BindView(R.id.rl_optionMain_myChange)
  RelativeLayout mOptionMain;
  @BindView(R.id.tv_optionText)
  TextView mTvOptionText;
  @BindView(R.id.iv_calendar)
  ImageView mIvCalendar;

  private MyBillFinalAdapter billAdapter;
  private PopupWindow popupWindow;
  // 筛选类型
  private int filterType = 0;
  // 筛选选择年, 格式 yyyy
  private String selectedYear = "";
  // 筛选选择月份 ,格式 MM, 01,
  private String selectedMonth = "";
  private WheelAdapter yearAdapter;
  private WheelAdapter monthAdapter;

  /**
   * Single list shared by the adapter, the scroll header and the item click handler; list view
   * positions are used directly as indexes into it.
   */
  private ArrayList<BillItem> bills = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must run before any load, because loadBills reads userInfo and billService;
    // onStart's autoRefresh comes after onCreate, so this order holds.
    App.getAppComponent().inject(this);
    setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
    initViews();
  }

  private void initViews() {
    // Pages count from 1, matching the pageNo == 1 check in handleSuccess that clears old rows on
    // a refresh.
    mLvMyChange.setStartPageIndex(1);
    mLvMyChange.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
      @Override
      public void onLoadPage(int pageIndex, int pageSize) {
        loadBills(pageIndex, pageSize);
      }

      @Override
      public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        // 跟新头部日期
        if (!bills.isEmpty()) {
          // The header shows the date of the record at the first visible position; for example,
          // with row 7 on top it shows bills.get(7)'s date.
          int firstVisiblePosition = mLvMyChange.getListView().getFirstVisiblePosition();
          mTvOptionText.setText(bills.get(firstVisiblePosition).getCurretnDate());
        }
      }
    });

    billAdapter = new MyBillFinalAdapter(this, bills);
    mLvMyChange.setAdapter(billAdapter);

    // Registers the empty-hint view under state 2, the state that handleSuccess selects when no
    // records remain after a load.
    mLvMyChange.attachState(2, new EmptyViewBuilder(R.string.empty_hint, R.mipmap.ic_empty_change));
    mLvMyChange.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // Passes the row's trade number and type as extras to the page named by key_page.
        Intent intent = new Intent(MyBillActivity.this, ChinaComActivity.class);
        intent.putExtra("key_page", "chinaComPayDetail");
        intent.putExtra("key_orderNo", bills.get(position).getTrade_no());
        bills.get(position).getType();
        intent.putExtra("key_type", bills.get(position).getType());
        startActivity(intent);
      }
    });
  }

  @Override
  protected void onStart() {
    super.onStart();
    // autoRefresh restarts from the first page, so returning to this screen reloads the list with
    // the current filters.
    if (mLvMyChange != null) {
      mLvMyChange.autoRefresh();
    }
  }

  /**
   * 获取流水记录数据
   */
  private void loadBills(final int pageNo, int pageSize) {
    // Optional keys are sent only when set: type when filterType is non-zero, and tradeDate only
    // when both year and month are chosen; for example, selectedYear 2015 and selectedMonth 03
    // send tradeDate 2015-03.
    Map<String, Object> data = new HashMap<>();
    data.put("xid", userInfo.getXid());
    if (filterType != 0) {
      data.put("type", filterType);
    }
    if (!TextUtils.isEmpty(selectedYear) && !TextUtils.isEmpty(selectedMonth)) {
      data.put("tradeDate", selectedYear + "-" + selectedMonth);
    }
    data.put("pageNo", pageNo);
    data.put("pageSize", pageSize);

    // The request runs on the io scheduler and results are delivered on the main thread, so the
    // handlers may touch views and the adapter directly.
    billService.getBillList(data)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new AuthHttpAction<BaseResponse<List<BillItem>>>(this) {
        @Override
        public void onFailedCall(BaseResponse<List<BillItem>> response) {
          handleFailure(response);
        }

        @Override
        public void onSuccessedCall(BaseResponse<List<BillItem>> response) {
          handleSuccess(response);
        }

        public void handleSuccess(BaseResponse<List<BillItem>> response) {
          // A null list field means the view bindings have been cleared, for example by unbind, so
          // a late response is dropped.
          if (mLvMyChange == null)
            return;
          if (pageNo == 1) {
            bills.clear();
          }
          List<BillItem> data = response.getData();
          // onLoadSuccessed decides whether this page's data is kept; rows are appended only when
          // it returns true.
          boolean showLoder = mLvMyChange.onLoadSuccessed(data);
          if (showLoder) {
            bills.addAll(data);
            billAdapter.notifyDataSetChanged();
          }
          if (bills.size() == 0) {
            mLvMyChange.setViewState(2);
          }
          billAdapter.notifyDataSetChanged();

        }

        public void handleFailure(BaseResponse<List<BillItem>> response) {
          // Runs the base failure handling first, then reports the response description to the
          // list.
          super.onFailedCall(response);
          if (mLvMyChange == null)
            return;
          mLvMyChange.onLoadFailed(response.getDesc());
        }
      }, new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
          // Any thrown error, not only a failed response, puts the list into its no-internet
          // state.
          if (mLvMyChange == null)
            return;
          mLvMyChange.onLoadNoInternet();
        }
      });
  }

  private void showMonthPicker() {
    // Year choices run from 2013 to the current year. lastYearIndex is the previous selection's
    // offset from 2013, or the last entry when there is none; for example, in 2016 with
    // selectedYear 2014 the list has 4 entries and index 1 is preselected.
    final List<String> years = new ArrayList<>();
    String year = CommonUtil.formatDate(new Date(System.currentTimeMillis()), "yyyy");
    String month = CommonUtil.formatDate(new Date(System.currentTimeMillis()), "MM");
    int endYear = Integer.parseInt(year);
    int endMonth = Integer.parseInt(month);
    int lastYearIndex = -1;
    for (int i = 2013; i <= endYear; i++) {
      years.add(i + "年");
      if (!TextUtils.isEmpty(selectedYear) && selectedYear.equals(i + "")) {
        lastYearIndex = i - 2013;
      }
    }
    // 未选择年份时默认选中最后一年
    if (lastYearIndex == -1) {
      lastYearIndex = years.size() - 1;
    }
    final List<String> months = new ArrayList<>();
    // Months are zero-padded to two digits, so the label stripped of its suffix (for example 03)
    // is already in the MM form that tradeDate uses.
    for (int i = 1; i < 13; i++) {
      if (i < 10) {
        months.add("0" + i + "月");
      } else {
        months.add(i + "月");
      }
    }
    yearAdapter = new WheelAdapter(this, years, getResources().getDimensionPixelOffset(R.dimen.space30));
    monthAdapter = new WheelAdapter(this, months, getResources().getDimensionPixelOffset(R.dimen.space30));
    // With no month chosen, the current month is preselected; the wheel index is the month minus
    // 1.
    int lastMonth = (!TextUtils.isEmpty(selectedMonth)) ? Integer.parseInt(selectedMonth) : endMonth;
    int lastMonthIndex = lastMonth - 1;
    WheelPickerFloor dialog = WheelPickerFloor.createDialog(
        yearAdapter, monthAdapter, null,
        lastYearIndex, lastMonthIndex, -1,
        null, 5, "选择月份",
        true, "重置",
        true);

    dialog.setOnWheelChangeListener(new WheelPickerFloor.OnWheelChangeListener() {
      @Override
      public void OnChangeFirst(int p) {

      }

      @Override
      public void OnChangeSecond(int p) {

      }

      @Override
      public void OnChangeThird(int p) {
      }

      @Override
      public void OnWheelChange(int y, int m, int d, boolean isChange) {
        // A -1 in any of the three indexes clears both date fields and reloads without tradeDate.
        if (y == -1 || m == -1 || d == -1) {
          selectedYear = "";
          selectedMonth = "";
          mLvMyChange.autoRefresh();
          return;
        }
        String yearText = years.get(y);
        String monthText = months.get(m);
        // Each label drops its final character, the 年 or 月 suffix, leaving for example 2015 and
        // 03.
        selectedYear = yearText.substring(0, yearText.length() - 1);
        selectedMonth = monthText.substring(0, monthText.length() - 1);
        mTvOptionText.setText(String.format("%s-%s", selectedYear, selectedMonth));
        mLvMyChange.autoRefresh();
      }
    });
    dialog.show(getSupportFragmentManager(), MyBillActivity.class.getName());
  }

  @OnClick({R.id.iv_calendar, R.id.ll_optionLayout_myChange})
  public void onClick(View view) {
    // Only the calendar icon acts here; an open popup is dismissed before the picker is shown.
    if (view.getId() == R.id.iv_calendar) {
      if (popupWindow != null && popupWindow.isShowing()) {
        popupWindow.dismiss();
      }
      showMonthPicker();
    }
  }

  @Override
  protected int resetFontScale() {
    return R.layout.activity_my_bill;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // Only a checked button acts. Its tag, which must be an Integer or the cast throws, becomes
    // the new filterType. The list reloads only when that value differs, so re-checking the
    // current type just updates the header text.
    if (isChecked) {
      String text = buttonView.getText().toString();
      mTvOptionText.setText(text);
      if (buttonView.getTag() != null && filterType != (Integer) buttonView.getTag()) {
        filterType = (Integer) buttonView.getTag();
        mLvMyChange.autoRefresh();
      }
      if(null != popupWindow ){
        popupWindow.dismiss();
      }
    }
  }
}
