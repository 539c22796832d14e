/*
 * Shows the unpaid property fees of one house, lets the user pick which to pay, and hands the
 * chosen bills to the payment screen. On start it reads the house and flags from the intent,
 * builds the list with a header, and, when payment is needed, fetches up to 100 unpaid fees. Row
 * ticks arrive through PaymentHandler and the all-check box edits selectedPayments directly, and
 * each change rewrites the total. Submitting checks the selection, asks the server for an order,
 * reads the wallet balance and opens OEPayActivity; the loading flag blocks a second submit until
 * that chain ends, and onActivityResult reacts to the outcome.
 */
package com.torsano.oeshop.component.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.config.AppConfig;
import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.greendao.House;
import com.torsano.lib.util.CommonUtil;
import com.torsano.lib.util.WeakHandler;
import com.torsano.oepay.OEPayActivity;
import com.torsano.oepay.core.PayOrderInfo;
import com.torsano.oepay.core.PayResult;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CommunityApi;
import com.torsano.oeshop.api.WalletApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.family.adapter.PropertyFeePayingAdapter;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.FunctionPermission;
import com.torsano.oeshop.models.PropertyFeeResponse;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.WalletInfo;
import com.torsano.oeshop.models.request.BaseParams;
import com.torsano.oeshop.models.request.GetOrderInfo;
import com.torsano.oeshop.models.request.GetOrderResponse;
import com.torsano.oeshop.models.request.PropertyFeeList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.linphone.mediastream.Log;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PropertyFeePayingActivity extends CommunityActivity {

  @BindView(R.id.rl_paying_needpay)
  RelativeLayout mNeedPay;
  @BindView(R.id.ll_paying_nobill)
  LinearLayout mNoToPay;
  @BindView(R.id.lv_paying)
  ListView mListView;
  @BindView(R.id.cb_paying_allcheck)
  CheckBox mAllCheckbox;
  @BindView(R.id.tv_paying_total)
  MoneyTextView mTotal;

  HeaderViewHolder headerHolder;

  PropertyFeePayingAdapter adapter;

  /**
   * Fees the user has ticked, in the order they were added; the adapter gets this same list
   * through setSelectedItems, and updateTotal sums it.
   */
  LinkedList<PropertyFeeResponse.PaymentInfo> selectedPayments = new LinkedList<>();
  /**
   * Fees in server order; the adapter is built on this same list, so loadPropertyFees fills it in
   * place and then notifies the adapter.
   */
  LinkedList<PropertyFeeResponse.PaymentInfo> payments = new LinkedList<>();
  /**
   * The same fees in reverse server order, read only by isAllSelected to test that the selection
   * runs unbroken to the end of that order.
   */
  LinkedList<PropertyFeeResponse.PaymentInfo> allPayments = new LinkedList<>();

  House house;
  String address;
  /**
   * True when the intent asked for payment; a failed fee fetch sets it to false, which switches
   * the screen to the no-bill panel.
   */
  boolean needPay;
  /**
   * Comma-joined ids of the selected fees, built by onClickSubmit and sent by submitOrder.
   */
  String orderIds;

  CommunityApi propertyFeeService;
  WalletApi accountService;

  GetOrderResponse.Data orderData;

  AppPreferences session;

  /**
   * Set when a submit starts and cleared on every exit from the submit chain: a rejected
   * selection, an invalid order, any failure or error callback, or once the payment screen has
   * been launched.
   */
  private boolean loading;
  /**
   * Built by startPayment, completed with balance and points in the wallet callback, then handed
   * to OEPayActivity.
   */
  private PayOrderInfo payRequest;

  /**
   * Request code that onActivityResult matches to recognise the payment screen's result.
   */
  static int requestCodePay = 0x378;
  /**
   * Read from the intent and passed on unchanged to the payment screen.
   */
  private String netIp;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    App.getAppComponent().inject(this);

    setBarStyle(ActionBarActivity.BarStyle.DEFAULT);

    Intent intent = getIntent();
    house = (House) intent.getSerializableExtra("house");
    address = formatAddress(house);

    needPay = intent.getBooleanExtra("isNeedPay", false);
    netIp = intent.getStringExtra("net_ip");

    setupViews();

    // Without the isNeedPay extra, which defaults to false, no fees are fetched and the no-bill
    // panel set by setupViews stays visible.
    if (needPay) loadPropertyFees();
  }

  /**
   * Joins the unit, building and room names with hyphens, so unit 1, building 2 and room 301 give
   * 1-2-301.
   */
  private String formatAddress(House h) {
    return h.getUnit_name() + "-" + h.getBuilding_name() + "-" + h.getRoom_name();
  }

  private PaymentHandler paymentHandler = new PaymentHandler(this);

  /**
   * Handles messages from the list adapter: what 0x01 adds msg.obj to the selection and 0x02
   * removes it, and the activity is reached through getObj rather than held directly.
   */
  private static class PaymentHandler extends WeakHandler<PropertyFeePayingActivity> {

    PaymentHandler(PropertyFeePayingActivity propertyFeePayingActivity) {
      super(propertyFeePayingActivity);
    }

    @Override
    public void handlerMessageAction(Message msg) {
      PropertyFeePayingActivity instance = getObj();
      switch (msg.what) {
        case 0x01: //add
          // The contains check ignores a repeated add, so a fee cannot be counted twice in the
          // total.
          if (!instance.selectedPayments.contains(msg.obj)) {
            instance.selectedPayments.add((PropertyFeeResponse.PaymentInfo) msg.obj);
            // Once as many fees are selected as are listed, the all-check box is ticked; with 3
            // listed fees, the third add ticks it.
            if (instance.selectedPayments.size() >= instance.payments.size())
              instance.mAllCheckbox.setChecked(true);
            instance.updateTotal();
          }
          break;
        case 0x02: //delete
          if (instance.selectedPayments.contains(msg.obj)) {
            // Removing any fee means not all are selected, so the all-check box is cleared as
            // well.
            instance.mAllCheckbox.setChecked(false);
            instance.selectedPayments.remove(msg.obj);
            getObj().updateTotal();
          }
          break;
        default:
          break;
      }
    }
  }

  void setupViews() {
    // The adapter shares the payments list and is given paymentHandler to report row ticks.
    adapter = new PropertyFeePayingAdapter(payments, this, paymentHandler);
    // Inflated without a parent; the header shows the address and the latest total amount.
    View header = LayoutInflater.from(this).inflate(R.layout.view_property_header, null);
    headerHolder = new HeaderViewHolder(header);
    headerHolder.Price.setTextSizes(16, 12);
    headerHolder.Price.setText(getString(R.string.family_zero_money));
    headerHolder.Price.applySpans();
    // The header is added before setAdapter, as older ListView versions require.
    mListView.addHeaderView(header);
    mListView.setAdapter(adapter);
    adapter.setSelectedItems(selectedPayments);

    headerHolder.Address.setText(address);
    updateTotal();

    mTotal.setTextSizes(16, 12);

    updatePayVisibility();

    // A click listener rather than a change listener, so the setChecked calls in PaymentHandler
    // and onActivityResult do not trigger a select-all or a clear.
    mAllCheckbox.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (mAllCheckbox.isChecked()) {
          // Ticking copies every listed fee into the selection and shows their sum; unticking
          // empties the selection and shows the zero-money text.
          selectedPayments.clear();
          selectedPayments.addAll(payments);
          Float total = sumAmount(payments);
          mTotal.setText("¥ " + CommonUtil.formatTwoDecimals(total));
          mTotal.applySpans();
        } else {
          selectedPayments.clear();
          mTotal.setText(getString(R.string.family_zero_money));
          mTotal.applySpans();
        }

        // The adapter is given the same list again and redrawn so that every row checkbox matches
        // the new selection.
        adapter.setSelectedItems(selectedPayments);
        adapter.notifyDataSetChanged();
      }
    });
  }

  /**
   * Adds each fee's getAmount as a float; an empty list gives 0, and amounts 12.5 and 7.25 give
   * 19.75.
   */
  private float sumAmount(List<PropertyFeeResponse.PaymentInfo> payments) {
    float total = 0;
    for (int i = 0; i < payments.size(); i++) total += payments.get(i).getAmount();
    return total;
  }

  void updatePayVisibility() {
    if (needPay) {
      mNeedPay.setVisibility(View.VISIBLE);
      mNoToPay.setVisibility(View.GONE);
    } else {
      mNeedPay.setVisibility(View.GONE);
      mNoToPay.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Recomputes the footer total from the current selection; PaymentHandler calls it after each
   * single add or remove.
   */
  void updateTotal() {
    float total = sumAmount(selectedPayments);
    mTotal.setText("¥ " + CommonUtil.formatTwoDecimals(total));
    mTotal.applySpans();
  }

  // Checks that every payment after the first selected one is selected too
  boolean isAllSelected() {
    // The first loop stops at the earliest selected fee in allPayments order; if nothing is
    // selected, i reaches the size and the method returns true, which leaves the empty case to
    // onClickSubmit.
    int i = 0;
    for (; i < allPayments.size(); i++) {
      if (selectedPayments.contains(allPayments.get(i)))
        break;
    }

    // Everything after that first hit must be selected: with order A, B, C, selecting B and C
    // passes, while selecting A and C fails because B is skipped.
    for (++i; i < allPayments.size(); i++)
      if (!selectedPayments.contains(allPayments.get(i)))
        return false;
    return true;
  }

  static int logCount = 0;

  /**
   * Validates the selection in two steps, then joins the ids and starts the order request; loading
   * is reset on each early return so the user can try again.
   */
  @OnClick(R.id.bt_properry_commit)
  void onClickSubmit() {
    Log.d("CommunitOOyActivity", "isLoading== " + loading + logCount++);
    if (loading) {
      showToastRes(R.string.wait_tips);
      return;
    }
    loading = true;
    Log.d("CommunitOOyActivity", "111111111111111111111111isLoading== " + loading + logCount++);

    // isAllSelected runs first and returns true for an empty selection, so the size check below is
    // what catches an empty selection.
    if (!isAllSelected()) {
      loading = false;
      CommonUtil.showToastResId(this, R.string.family_msg_bytime);
      return;
    }

    if (selectedPayments.size() <= 0) {
      loading = false;
      CommonUtil.showToastResId(this, R.string.family_msg_selecttime);
      return;
    }

    StringBuffer buffer = new StringBuffer();
    int i = 0;

    // Each id except the last gets a trailing comma and the last is appended alone, so ids 11, 12
    // and 13 give 11,12,13; the size check above keeps the final get from running on an empty
    // list.
    for (; i < selectedPayments.size() - 1; i++) {
      buffer.append(selectedPayments.get(i).getId() + ",");
    }
    buffer.append(selectedPayments.get(i).getId());
    orderIds = buffer.toString();
    submitOrder();
  }

  /**
   * Asks the server for the order total of the selected fees; the customer id and name are sent
   * only when the user has a pid.
   */
  void submitOrder() {
    GetOrderInfo info = new GetOrderInfo();
    info.setId(orderIds);
    if (!TextUtils.isEmpty(User.getIns(this).getPid())) {
      info.setCustId(User.getIns(this).getPid());
      info.setCustName(User.getIns(this).getTel());
    }

    info.setXid(session.getXid());

    propertyFeeService.getPaymentTotal(info)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new AuthHttpAction(this) {
          @Override
          public void onSuccessedCall(Object data) {
            onSuccessed((GetOrderResponse) data);
          }

          public void onSuccessed(GetOrderResponse or) {
            orderData = or.getData();
            // Only an order with a nonzero id, a serial number and a positive amount goes on to
            // payment; otherwise loading is cleared and nothing else happens.
            if (isOrderValid(orderData)) startPayment();
            else loading = false;
          }

          @Override
          public void onFailedCall(Object data) {
            GetOrderResponse rs = (GetOrderResponse) data;
            onFailed(rs);
          }

          public void onFailed(GetOrderResponse rs) {
            super.onFailedCall(rs);
            loading = false;
            Log.d("CommunitOOyActivity", "333333333333333333333== " + loading + logCount++);
          }
        }, new ThrowableAction(this) {
          @Override
          public void onError(Throwable throwable) {
            super.onError(throwable);
            loading = false;
            Log.d("CommunitOOyActivity", "222222222222222222222222== " + loading + logCount++);
          }
        });
  }

  /**
   * Fills the pay request from the order the server returned, so the amount charged is the
   * server's order amount rather than the local total, then fetches the wallet balance and points
   * before launching payment.
   */
  private void startPayment() {
    payRequest = new PayOrderInfo();
    payRequest.setRemark(AppConfig.getRootUrl());
    payRequest.setAccount(User.getIns(this).getTel());
    payRequest.setXid(User.getIns(this).getXid());
    payRequest.setAreaId(session.getUnitId());
    payRequest.setAreaName("");

    payRequest.setOrderNo(orderData.getSerialNo());
    payRequest.setOrderId(orderData.getId() + "");
    payRequest.setReceiveStatus("0");
    payRequest.setOrderPoints("0");
    payRequest.setRatio("0");
    payRequest.setBusinessId("40");
    payRequest.setTotalOrderMoney(String.valueOf(orderData.getAmount()));

    BaseParams params = new BaseParams(User.getIns(this).getUserId(), User.getIns(this).getXid());
    accountService.getAccountBalance((Map) CommonUtil.objectToMap(params)).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new AuthHttpAction(this) {
          @Override
          public void onSuccessedCall(Object data) {
            // The wallet's balance and points are stored as strings, and only then is the payment
            // screen opened.
            BaseResponse<WalletInfo> baseResponse = (BaseResponse<WalletInfo>) data;
            long rankpoint = baseResponse.getData().getRankPoints();
            double balance = baseResponse.getData().getUserMoney();
            payRequest.setUserBalance(balance + "");
            payRequest.setUserPoints(rankpoint + "");
            launchPayActivity();
          }

          @Override
          public void onFailedCall(Object data) {
            super.onFailedCall(data);
            loading = false;
          }
        }, new ThrowableAction(this) {
          @Override
          public void onError(Throwable throwable) {
            super.onError(throwable);
            loading = false;
            Log.d("CommunitOOyActivity", "4444444444444444== " + loading + logCount++);
          }
        });
    // This runs before the balance callback, which is delivered on the main thread after this
    // method returns, so the request already carries this value when it is launched.
    payRequest.setPayStatus(User.getIns(this).getUserId());
  }

  private void launchPayActivity() {
    // The is_show_life extra is true only when function id 1035 is both shown and allowed for
    // navigation.
    boolean isShowLife =
        FunctionPermission.isFunctionShown((short) 1035) && FunctionPermission.isNavigationAllowed(
            (short) 1035);

    Intent intent = new Intent(PropertyFeePayingActivity.this, OEPayActivity.class);
    intent.putExtra("pay_request", payRequest);
    intent.putExtra("net_ip", netIp);
    intent.putExtra("is_show_life", isShowLife);

    // loading is cleared as soon as the payment screen starts; its outcome comes back through
    // onActivityResult.
    startActivityForResult(intent, requestCodePay);
    loading = false;
    Log.d("CommunitOOyActivity", "44444444444444444444444444== " + loading + logCount++);
  }

  /**
   * Holds the list header's address and price views, bound by ButterKnife in the constructor.
   */
  static class HeaderViewHolder {
    @BindView(R.id.tv_property_address)
    TextView Address;
    @BindView(R.id.tv_property_price)
    MoneyTextView Price;

    HeaderViewHolder(View v) {
      ButterKnife.bind(this, v);
    }
  }

  /**
   * Shows the totalAmount of the first fee in server order with two decimals and a 元 suffix; an
   * empty list leaves the zero-money text set in setupViews.
   */
  void updateHeaderPrice() {
    if (payments.size() <= 0) return;
    double latest = payments.get(0).getTotalAmount();
    headerHolder.Price.setText(CommonUtil.formatTwoDecimals(latest) + " 元");
    headerHolder.Price.applySpans();
  }

  void loadPropertyFees() {
    // Requests only the first page, up to 100 fees with pay status 0 for this house, so fees
    // beyond the first 100 are never listed.
    PropertyFeeList params = new PropertyFeeList();
    params.setAreaId(house.getUid());
    params.setRoomCode(house.getRid());
    params.setPageNo(1);
    params.setPageSize(100);
    params.setPayStatus(0);
    params.setXid(session.getXid());

    // The progress dialog is closed again in onCompletedCall and in onError.
    ProgressDlgHelper.openDialog(this);
    propertyFeeService.listPropertyFees(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new AuthHttpAction(this) {
          @Override
          public void onSuccessedCall(Object data) {
            PropertyFeeResponse pr = (PropertyFeeResponse) data;
            onSuccessed(pr);
          }

          public void onSuccessed(PropertyFeeResponse pr) {
            ArrayList<PropertyFeeResponse.PaymentInfo> ps =
                (ArrayList<PropertyFeeResponse.PaymentInfo>) pr.getData();
            // payments keeps server order for display, while allPayments is reversed after it is
            // filled, for the ordering check in isAllSelected.
            payments.addAll(ps);

            allPayments.addAll(ps);
            Collections.reverse(allPayments);
            adapter.notifyDataSetChanged();

            updateHeaderPrice();
          }

          @Override
          public void onCompletedCall(Object data) {
            super.onCompletedCall(data);
            ProgressDlgHelper.closeDialog();
          }

          @Override
          public void onFailedCall(Object data) {
            PropertyFeeResponse pr = (PropertyFeeResponse) data;
            onFailed(pr);
          }

          public void onFailed(PropertyFeeResponse pr) {
            super.onFailedCall(pr);
            // A failed fetch turns off needPay and swaps the payment panel for the no-bill panel;
            // onError below does the same.
            needPay = false;

            updatePayVisibility();
          }
        }, new ThrowableAction(this) {
          @Override
          public void onError(Throwable throwable) {
            super.onError(throwable);
            needPay = false;
            updatePayVisibility();
            ProgressDlgHelper.closeDialog();
          }
        });
  }

  boolean isOrderValid(GetOrderResponse.Data d) {
    if (d.getId() == 0) return false;
    if (d.getSerialNo() == null) return false;
    if (d.getAmount() <= 0) return false;
    return true;
  }

  /**
   * Acts only on an OK result from the payment screen: the pay_respond result code string is first
   * mapped to a small case number, and any code not listed stays -1 and falls to the default
   * branch.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == requestCodePay) {
      Intent intent = data;
      if (resultCode == RESULT_OK) {
        PayResult dataResult = (PayResult) intent.getSerializableExtra("pay_respond");
        int result = -1;
        switch (dataResult.getResultCode()) {
          case "-1":
            result = 0;
            break;
          case "9000":
            result = 1;
            break;
          case "8000":
            result = 2;
            break;
          case "330":
            result = 3;
            break;
          case "4000":
            result = 4;
            break;
          case "4051":
            result = 5;
            break;
          case "6000":
            result = 6;
            break;
          case "5000":
            result = 7;
            break;
        }
        // Cases 1 and 2 report success and close; 0 reports lost login and opens LogonActivity; 3
        // and 4 empty the selection so the user can choose again; 5 closes silently; 6 only shows
        // a toast and stays; 7 and unmatched codes report failure and close.
        switch (result) {
          case 1:
          case 2:
            CommonUtil.showToast(this, getString(R.string.name_pay_success));
            finish();
            break;
          case 0:
            CommonUtil.showToast(this, getString(R.string.error_user_auth_unavailable));
            startActivity(LogonActivity.class);
            finish();
            break;
          case 3:
          case 4:
            mAllCheckbox.setChecked(false);
            selectedPayments.clear();
            mTotal.setText(getString(R.string.family_zero_money));
            mTotal.applySpans();
            adapter.setSelectedItems(selectedPayments);
            adapter.notifyDataSetChanged();
            CommonUtil.showToastResId(this, R.string.msg_payment_cancel_payment);
            break;
          case 5:
            finish();
            break;
          case 6:
            CommonUtil.showToast(this, getString(R.string.me_order_toast_wx_logon_invalid));
            break;
          default:
            CommonUtil.showToast(this, getString(R.string.msg_payment_faied));
            finish();
            break;
        }
      }
    }
  }

  @Override
  protected int resetFontScale() {
    return R.layout.activity_property_fee_paying;
  }
}
