/*
 * Runs the sign-up form for one activity whose details arrive in the "activitydetail" extra. It
 * fills the form from those details and the stored user, and enables the submit button only while
 * the protocol box is checked. Submitting first checks the server's current time against the
 * sign-up deadline. A free activity then sends a single join request. A paid one creates an order,
 * registers the join with that order number, fetches the payable amounts and opens the payment
 * screen, whose result (request code 1001) ends the flow. Both successful paths set the static
 * signUpDone and joinAuditStatus, broadcast a close-page action and open the success screen.
 */
package com.torsano.oeshop.component.hiplay.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.config.AppConfig;
import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oepay.OEPayActivity;
import com.torsano.oepay.core.PayOrderInfo;
import com.torsano.oepay.core.PayResult;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ActivityApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.TimeUtils;
import com.torsano.oeshop.common.tools.CheckEmoticonUtils;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.widgets.SelectionDialog;
import com.torsano.oeshop.common.tools.statistic.ActivityActionHandle;
import com.torsano.oeshop.common.tools.statistic.Flag;
import com.torsano.oeshop.common.widgets.LinearLayoutView;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.me.activity.TabOrderActivity;
import com.torsano.oeshop.models.ActivityBasicInoModel;
import com.torsano.oeshop.models.ActivityOrderResult;
import com.torsano.oeshop.models.PayCheckOrderModel;
import com.torsano.oeshop.models.SignedActivityResultModel;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.request.AddHiplayOrderRequest;
import com.torsano.statistics.reporting.StatisticReporter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for keyboard state on the root layout, but stateChange below ignores it.
 */
public class ApplyHiplayActivity extends CommunityActivity implements LinearLayoutView.KeyBordStateListener {

    @BindView(R.id.et_applyactivity_name)
    EditText mEditText_apply_name;
    @BindView(R.id.et_applyactivity_phone)
    EditText mEditText_apply_phone;
    @BindView(R.id.et_applyactivity_remark)
    EditText mEditText_remark;
    @BindView(R.id.tv_applyactivity_activityname)
    TextView mTextView_activity_name;
    @BindView(R.id.tv_applyactivity_activityaddress)
    TextView mTextView_activity_address;
    @BindView(R.id.tv_applyactivity_activity_starttime)
    TextView mTextView_activity_starttime;
    @BindView(R.id.tv_applyactivity_activity_endtime)
    TextView mTextView_activity_endtime;
    @BindView(R.id.cb_applyactivity_protocol)
    CheckBox mCb_protocol;
    @BindView(R.id.tv_applyactivity_protocol)
    TextView mTextView_protocol;
    @BindView(R.id.btn_applyactivity_next)
    Button mButton;
    @BindView(R.id.layout_applyactivity_prepayments)
    LinearLayout mLayout_prepayments;
    @BindView(R.id.tv_applyactivity_prepayments)
    TextView mTextView_activity_prepayments;
    @BindView(R.id.tv_applyactivity_sex)
    TextView mTextView_apply_sex;
    @BindView(R.id.divider_applyactivity_prepayments)
    View mViewPrepayments;
    @BindView(R.id.ll_applyactivity_pay_warn)
    LinearLayout ll_pay_warn;
    @BindView(R.id.tv_money_prepayments)
    MoneyTextView mMoneyPrePayments;

    @BindView(R.id.sv_container)
    ScrollView mSvContainer;

    /**
     * The root layout reports keyboard state changes to this screen once onCreate registers the
     * listener.
     */
    @BindView(R.id.login_root_layout)
    LinearLayoutView mLoginRootLayout;
    @BindView(R.id.ll_activity_title)
    LinearLayout mLlActivityTitle;


    /**
     * Mirrors the protocol checkbox and is changed only by protocolCheckListener. submitSignUp
     * refuses to continue while it is false.
     */
    private boolean protocolAgreed = false;
    private String applyName;
    private String applyPhone;
    private String applyRemark;
    /**
     * Encodes sex as 1 or 0: a stored sex of "1" or the first dialog item gives 1, anything else
     * gives 0. The value is sent as "sex" in both join requests.
     */
    private int applySex = 0;
    /**
     * Read from the intent in bindActivityInfo. Its cost decides the free or paid path, and its
     * joinEndTime and joinIsAudit drive the deadline check and the audit status.
     */
    ActivityBasicInoModel activityInfo;

    /**
     * Every request in this flow goes through this API object: server time, order creation, join
     * and pay check.
     */
    ActivityApi signUpApi;
    /**
     * Set when order creation succeeds. startPayment reads it to fill the pay request's order id.
     */
    private int orderId;

    /**
     * Static, so it is shared across instances and outlives this screen. It stays -1 until a
     * sign-up succeeds; a free sign-up then sets 1 or 0, and a paid one 2 or 3, when joinIsAudit
     * is 1 or 0.
     */
    public static int joinAuditStatus = -1;

    /**
     * Static and never reset here: once any sign-up in this class succeeds it stays true for the
     * life of the process.
     */
    public static boolean signUpDone = false;  //是否已经提交过报名信息

    /**
     * The order matters: bindActivityInfo disables the button before bindInputWatchers attaches
     * the checkbox listener, so the button becomes enabled only through the checkbox.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the app component's injection on this activity before any view or request setup.
        App.getAppComponent().inject(this);
        setupActionBar();
        bindActivityInfo();
        bindInputWatchers();
        CheckEmoticonUtils.check(mEditText_apply_name, this);
        CheckEmoticonUtils.check(mEditText_remark, this);

        // The layout needs both the listener and a context to report keyboard changes back through
        // stateChange.
        mLoginRootLayout.setKeyBordStateListener(this);
        mLoginRootLayout.setContext(this);
    }

    /**
     * Fills the read-only activity details and prefills the applicant fields. It also puts the
     * button into its disabled state, with a label for the free or paid case.
     */
    private void bindActivityInfo() {
        // The extra must be present: every line below dereferences activityInfo directly.
        activityInfo = (ActivityBasicInoModel) getIntent().getSerializableExtra("activitydetail");
        mTextView_activity_name.setText(activityInfo.activityName);
        mTextView_activity_address.setText(activityInfo.address);
        mTextView_activity_starttime.setText(TimeUtils.getFinalDate(activityInfo.beginTime));
        mTextView_activity_endtime.setText(TimeUtils.getFinalDate(activityInfo.endTime));
        // The string form of joinCost is compared with "0.0". Only a cost that prints exactly as
        // 0.0 counts as free; any other value shows the prepayment row, the pay warning and the
        // "next, pay" label.
        if (!String.valueOf(activityInfo.joinCost).equals("0.0")) {
            mLayout_prepayments.setVisibility(View.VISIBLE);
            mViewPrepayments.setVisibility(View.VISIBLE);
            mTextView_activity_prepayments.setText(activityInfo.units + "，共");
            mMoneyPrePayments.setTextSizes(16, 12);
            mMoneyPrePayments.setText(activityInfo.joinCost + "元");
            mMoneyPrePayments.applySpans();

            // In both branches the button starts disabled and is enabled only by checking the
            // protocol box.
            mButton.setBackgroundResource(R.drawable.shape_applyactivity_next_inactivation);
            mButton.setEnabled(false);
            mButton.setText(getString(R.string.label_sign_up_next_pay));
            ll_pay_warn.setVisibility(View.VISIBLE);
        } else {
            mLayout_prepayments.setVisibility(View.GONE);
            mViewPrepayments.setVisibility(View.GONE);
            mButton.setBackgroundResource(R.drawable.shape_applyactivity_next_inactivation);
            mButton.setEnabled(false);
            mButton.setText(getString(R.string.label_sign_up_cofirm_sign_up));
            ll_pay_warn.setVisibility(View.GONE);
        }

        // The stored user's name is put into the phone field as a prefill; a null value leaves the
        // field empty.
        String phoneNum = User.getIns(this).getName();
        if (phoneNum != null){
            mEditText_apply_phone.setText(phoneNum);
        }

        // A missing sex or any value other than "1" falls back to the woman label with applySex 0.
        String  sex = User.getIns(this).getSex();
        if (sex != null){
            if (sex.equals("1")){
                mTextView_apply_sex.setText(R.string.account_name_man);
                applySex = 1;
            }else {
                mTextView_apply_sex.setText(R.string.account_name_woman);
                applySex = 0;
            }
        }else {
            mTextView_apply_sex.setText(R.string.account_name_woman);
            applySex = 0;
        }


    }

    /**
     * Attaches the protocol checkbox listener and the length-notice watchers. The watchers only
     * show a toast and never change the text.
     */
    private void bindInputWatchers() {
        mCb_protocol.setOnCheckedChangeListener(protocolCheckListener);
        // previousText holds the sequence passed to beforeTextChanged, and afterTextChanged checks
        // its length.
        mEditText_apply_name.addTextChangedListener(new TextWatcher() {

            private CharSequence previousText;

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s;
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                // The notice appears when the checked text has length 10. Edits at other lengths
                // show nothing.
                if (previousText.length() == 10) {
                    showToast2("姓名限10个字");
                }
            }
        });
        mEditText_remark.addTextChangedListener(new TextWatcher() {

            private CharSequence previousText;

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s;
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same scheme as the name watcher, with the remark notice tied to a length of 50.
                if (previousText.length() == 50) {
                    showToast2("备注限50个字");
                }
            }
        });
    }

    private void setupActionBar() {
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        setTitle(getString(R.string.title_sign_up_create));
    }

    /**
     * The checkbox id is bound here but has no case in the switch; its state changes reach
     * protocolCheckListener instead.
     */
    @OnClick({R.id.tv_applyactivity_sex, R.id.cb_applyactivity_protocol, R.id.btn_applyactivity_next, R.id.tv_applyactivity_protocol})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_applyactivity_next:
                submitSignUp();
                break;
            case R.id.tv_applyactivity_protocol:
                startActivity(ProtocolActivity.class);
                break;
            case R.id.tv_applyactivity_sex:
                showSexDialog();
                break;

        }
    }

    /**
     * Validates the form in a fixed order and stops at the first failure with a toast. Only when
     * every check passes does it start the network flow.
     */
    private void submitSignUp() {
        // A logged-out user is sent to the logon screen and nothing is read or validated.
        if (!UserSession.getInstance(this).isLogin()) {
            startActivity(LogonActivity.class);
            return;
        }
        applyName = mEditText_apply_name.getText().toString().trim();
        applyPhone = mEditText_apply_phone.getText().toString().trim();
        applyRemark = mEditText_remark.getText().toString().trim();

        if (applyName == null || TextUtils.isEmpty(applyName)) {
            showToastRes2(R.string.signactivity_name);
            return;
        }
        if (this.applySex == -1) {
            showToastRes2(R.string.signactivity_sex);
            return;
        }
        if (applyPhone == null || TextUtils.isEmpty(applyPhone)) {
            showToastRes2(R.string.account_hint_input_phone);
            return;
        }
        // Reaches this point only with a non-empty, trimmed phone. A value that fails the
        // mobile-number check shows the same hint as an empty one.
        if (!CommonUtil.isMobileNumber(applyPhone)) {
            showToastRes2(R.string.account_hint_input_phone);
            return;
        }

        // This repeats the checkbox state already reflected in the button, so a tap can't sign up
        // without agreement.
        if (!protocolAgreed) {
            showToastRes2(R.string.signactivity_protocl);
            return;
        }

        checkJoinTimeAndSignUp();
    }

    /**
     * The first network step of every sign-up. The button stays disabled while the request runs;
     * only the failure callback re-enables it.
     */
    private void checkJoinTimeAndSignUp() {
        // Disabling before the request blocks a second tap from starting a parallel sign-up.
        mButton.setEnabled(false);
        mButton.setBackgroundResource(R.drawable.shape_applyactivity_next_inactivation);
        ProgressDlgHelper.openDialog(this);
        signUpApi.getTimeNow()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse response) {
                        // The response is turned back into JSON so that "code" and the long "data"
                        // timestamp can be read directly.
                        String result = response.toJson();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.getString("code").equals("200")) {
                                long currenTime = jsonObject.getLong("data");
                                // The sign-up stays open only while the server time is strictly
                                // below joinEndTime; equal or later shows the closed notice. For
                                // example, with joinEndTime 1000 a server time of 999 continues
                                // and 1000 stops.
                                if (currenTime < activityInfo.joinEndTime) {
                                    final String areaId = UserSession.getInstance(ApplyHiplayActivity.this).getAreaId();
                                    final String xid = UserSession.getInstance(ApplyHiplayActivity.this).getXid();
                                    if (!String.valueOf(activityInfo.joinCost).equals("0.0")) {
                                        // The area id is kept as a string in the session and
                                        // parsed to an int for the unit id of both requests.
                                        createSignUpOrder(Integer.parseInt(areaId), xid);
                                    } else {
                                        submitFreeSignUp(Integer.parseInt(areaId), xid);
                                    }
                                } else {
                                    // Closes the progress dialog but leaves the button disabled.
                                    showToast2("亲，活动报名已结束，请关注其他活动");
                                    ProgressDlgHelper.closeDialog();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Restores the active button and closes the dialog so the user can try again.
                    @Override
                    public void onFailedCall(BaseResponse response) {
                        super.onFailedCall(response);
                        mButton.setEnabled(true);
                        mButton.setBackgroundResource(R.drawable.shape_applyactivity_next_activation);
                        showToast2(response.getDesc());

                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(this));
    }

    /**
     * Builds a one-item order priced at joinCost, for a quantity of one, with the same value as
     * unit price and total. A success with status "100" goes on to submitPaidSignUp.
     */
    private void createSignUpOrder(final int areaId, final String xid) {
        AddHiplayOrderRequest request = new AddHiplayOrderRequest();
        request.unitId = areaId;
        request.hiplayActivityId=activityInfo.activityId;
        request.orderName = activityInfo.activityName;
        // Both amount fields are the string form of joinCost, so a cost of 30.5 gives "30.5" for
        // unit price and total.
        request.unitPrice = "" + activityInfo.joinCost;
        request.orderType = "1";
        request.buyCount = 1;
        request.orderStatus = "1";
        request.payType = "1";
        request.totalAmount = "" + activityInfo.joinCost;
        request.isTest = "0";
        // The remark is sent only when the user typed one, here and in both join requests.
        if (applyRemark != null && !TextUtils.isEmpty(applyRemark)) {
            request.remark = applyRemark;
        }
        request.xid = xid;

        signUpApi.addActivityOrder(request)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<ActivityOrderResult>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<ActivityOrderResult> response) {
                        // A null data object ends the callback with no toast and no dialog close.
                        ActivityOrderResult orderData = response.getData();
                        if (orderData != null) {
                            if (!orderData.status.equals("100")) {    //status==100表示请求支付成功，进行下一步
                                showToast2(response.getData().detail);
                                ProgressDlgHelper.closeDialog();
                            } else {
                                // The order number and id returned here link the join request to
                                // this order.
                                submitPaidSignUp(orderData.orderNo, orderData.orderId, areaId, xid);
                                // Stored so that startPayment can pass the id to the payment
                                // screen later.
                                orderId = orderData.orderId;
                            }
                        }
                    }

                    @Override
                    public void onFailedCall(BaseResponse<ActivityOrderResult> response) {
                        super.onFailedCall(response);
                        mButton.setEnabled(true);
                        mButton.setBackgroundResource(R.drawable.shape_applyactivity_next_activation);
                        showToast2(response.getDesc());
                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(this));
    }

    /**
     * Fetches the payable amounts and balances for the order. A "200" code with data opens the
     * payment screen; any other code shows the server description.
     */
    private void queryPayResult(final int orderId) {
        final String xid = UserSession.getInstance(this).getXid();
        signUpApi.payCheckOrder(orderId, xid)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<PayCheckOrderModel>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<PayCheckOrderModel> response) {
                        // The dialog is closed on every success path, including a "200" response
                        // with null data.
                        if (response.getCode().equals("200")) {
                            PayCheckOrderModel payResult = response.getData();
                            if (payResult != null) {
                                startPayment(payResult);
                            }
                        } else {
                            showToast2(response.getDesc());
                        }
                        // Closing here means the progress dialog is gone before the payment screen
                        // takes over.
                        ProgressDlgHelper.closeDialog();
                    }

                    @Override
                    public void onFailedCall(BaseResponse<PayCheckOrderModel> response) {
                        super.onFailedCall(response);
                        mButton.setEnabled(true);
                        mButton.setBackgroundResource(R.drawable.shape_applyactivity_next_activation);
                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(this));
    }

    /**
     * Fills the pay request from the check-order data, the session and the stored user. It then
     * opens OEPayActivity with request code 1001, which onActivityResult matches.
     */
    private void startPayment(PayCheckOrderModel model) {
        PayOrderInfo order = new PayOrderInfo();
        order.setXid(UserSession.getInstance(this).getXid());
        order.setBusinessId(model.businessId);
        order.setOrderNo(model.orderNo);
        order.setRemark(AppConfig.getRootUrl());
        order.setAreaId(UserSession.getInstance(this).getAreaId());
        order.setUserPoints(String.valueOf(model.myIntegral));
        // The balance is converted with fenToYuan before it is passed on; realPayAmount is passed
        // unchanged.
        order.setUserBalance(CommonUtil.fenToYuan(model.myBalance));
        order.setAccount(User.getIns(this).getTel());
        order.setTotalOrderMoney(model.realPayAmount);
        // Uses the orderId field set in createSignUpOrder, not a value from the check-order model.
        order.setOrderId(String.valueOf(orderId));
        order.setOrderPoints("0");
        order.setUserPoints("0");
        order.setOrderName(model.orderName);
        order.setAreaName("");
        order.setPayChannel(User.getIns(this).getUserId());
        order.setReceiveStatus("0");
        order.setPayStatus(User.getIns(this).getUserId());
        Bundle extras = new Bundle();
        // The payment screen receives the request under the "pay_request" key.
        extras.putSerializable("pay_request", order);
        startActivityForResult(OEPayActivity.class, 1001, extras);
    }

    /**
     * Handles only the payment screen's result. It maps the returned string code to a local status
     * and acts on that status.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other request code, or a result other than RESULT_OK, is ignored, so backing out of
        // payment leaves this screen as it is.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            PayResult payResult = (PayResult) data.getSerializableExtra("pay_respond");
            int status = -1;
            // Codes not listed keep status at -1 and reach the default branch. For example, a code
            // of "1234" shows the payment-failed toast and keeps this screen open.
            switch (payResult.getResultCode()) {
                case "-1":
                    status = 0;
                    break;
                case "330":
                    status = 3;
                    break;
                case "4000":
                    status = 4;
                    break;
                case "5000":
                    status = 6;
                    break;
                case "6000":
                    status = 5;
                    break;
                case "8000":
                    status = 2;
                    break;
                case "9000":
                    status = 1;
                    break;
            }

            // Status 1, from "9000", is the only branch that completes the sign-up.
            switch (status) {
                case 1:
                    CommonUtil.showToast(this, getString(R.string.name_pay_success));
                    finishAfterPayment(orderId);
                    break;
                // Status 0, from "-1", shows the auth-unavailable toast, opens the logon screen
                // and closes this one.
                case 0:
                    CommonUtil.showToast(this, getString(R.string.error_user_auth_unavailable));
                    startActivity(LogonActivity.class);
                    finish();
                    break;
                // Status 2, from "8000", only shows a toast and leaves the form open.
                case 2:
                    CommonUtil.showToast(this, getString(R.string.toast_payment_validate));
                    break;
                case 3:
                    CommonUtil.showToast(this, getString(R.string.me_order_toast_payment_cancel_payment));
                    startActivity(new Intent(this, TabOrderActivity.class).putExtra("orderPos", 0));
                    finish();
                    break;
                // Status 4, from "4000", goes straight to the first order tab with no toast.
                // Statuses 3 and 5 do the same after their toasts.
                case 4:
                    startActivity(new Intent(this, TabOrderActivity.class).putExtra("orderPos", 0));
                    finish();
                    break;
                case 5:
                    CommonUtil.showToast(this, getString(R.string.me_order_toast_wx_logon_invalid));
                    startActivity(new Intent(this, TabOrderActivity.class).putExtra("orderPos", 0));
                    finish();
                    break;
                // Reached by status 6, from "5000", and by any unmapped code.
                default:
                    CommonUtil.showToast(this, getString(R.string.msg_payment_faied));
                    break;
            }
        }
    }

    /**
     * Finishes the paid path: it records the outcome in the static fields, notifies this app's
     * receivers and opens the success screen marked as paid.
     */
    private void finishAfterPayment(int orderId) {
        signUpDone = true;
        // Paid sign-ups use 2 and 3, so other screens can tell them apart from the free sign-up
        // values 1 and 0. Any other joinIsAudit leaves the status as it was.
        if(activityInfo.joinIsAudit==1){
            joinAuditStatus = 2;
        }else if(activityInfo.joinIsAudit==0){
            joinAuditStatus = 3;
        }

        // setPackage limits the close-page broadcast to receivers in this app.
        Intent i = new Intent("action_close_page");
        i.setPackage(getPackageName());
        sendBroadcast(i);

        // EXTRA_PAID set to true is the one difference from the success screen opened by the free
        // path.
        Intent intent = new Intent(this, CreateActivitySucceedActviity.class);
        intent.putExtra(CreateActivitySucceedActviity.EXTRA_PAID, true);
        startActivity(intent);
        finish();
    }

    /**
     * Registers the applicant against a created order. A status of "100" or "104" goes on to
     * queryPayResult for the same order id; any other status shows the server's detail and stops.
     */
    private void submitPaidSignUp(final String orderNo, final int orderId, final int areaId, final String xid) {
        Map<String, Object> param = new HashMap();
        param.put("activityId", activityInfo.activityId);
        param.put("unitId", areaId);
        param.put("name", applyName);
        param.put("sex", applySex);
        param.put("telephone", applyPhone);
        if (applyRemark != null && !TextUtils.isEmpty(applyRemark)) {
            param.put("remark", applyRemark);
        }
        // These three keys are sent only on the paid path, with payStatus always 0 at this point.
        param.put("payNo", orderNo);
        param.put("orderId", orderId);
        param.put("payStatus", 0);
        param.put("xid", xid);
        signUpApi.joinActivity(param)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<SignedActivityResultModel>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<SignedActivityResultModel> response) {
                        SignedActivityResultModel result = response.getData();
                        if (result != null) {
                            // The paid flow continues on "100" or "104". A null result ends the
                            // callback without closing the dialog.
                            if (!result.status.equals("100") && !result.status.equals("104")) {
                                showToast2(response.getData().detail);
                                ProgressDlgHelper.closeDialog();
                            } else {
                                queryPayResult(orderId);
                            }
                        }
                    }

                    @Override
                    public void onFailedCall(BaseResponse<SignedActivityResultModel> response) {
                        super.onFailedCall(response);
                        mButton.setEnabled(true);
                        mButton.setBackgroundResource(R.drawable.shape_applyactivity_next_activation);
                        showToast2(response.getDesc());
                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(this));
    }

    /**
     * Registers the applicant for a free activity with one join request. On "100" or "104" it
     * completes the sign-up without any order or payment.
     */
    private void submitFreeSignUp(final int areaId, final String xid) {
        Map<String, Object> param = new HashMap();
        param.put("activityId", activityInfo.activityId);
        param.put("unitId", areaId);
        param.put("name", applyName);
        param.put("sex", applySex);
        param.put("telephone", applyPhone);
        if (applyRemark != null && !TextUtils.isEmpty(applyRemark)) {
            param.put("remark", applyRemark);
        }
        param.put("xid", xid);
        signUpApi.joinActivity(param)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<SignedActivityResultModel>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<SignedActivityResultModel> response) {
                        SignedActivityResultModel signData = response.getData();
                        // Any other status shows the server's detail and leaves the form open with
                        // the button still disabled.
                        if (signData.status.equals("100") || signData.status.equals("104")) {
                            showToastRes2(R.string.activitysigned_success_label);
                            // Free sign-ups set 1 when joinIsAudit is 1 and 0 when it is 0,
                            // separate from the paid values.
                            if (activityInfo.joinIsAudit == 1) {
                                joinAuditStatus = 1;
                            } else if (activityInfo.joinIsAudit == 0) {
                                joinAuditStatus = 0;
                            }
                            signUpDone = true;
                            Intent i = new Intent("action_close_page");
                            i.setPackage(getPackageName());
                            sendBroadcast(i);

                            Intent CreateActivitySucceed = new Intent(ApplyHiplayActivity.this, CreateActivitySucceedActviity.class);
                            startActivity(CreateActivitySucceed);
                            finish();

                        } else {
                            showToast2(response.getData().detail);
                        }
                        ProgressDlgHelper.closeDialog();
                    }

                    @Override
                    public void onFailedCall(BaseResponse<SignedActivityResultModel> response) {
                        super.onFailedCall(response);
                        mButton.setEnabled(true);
                        mButton.setBackgroundResource(R.drawable.shape_applyactivity_next_activation);
                        showToast2(response.getDesc());
                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mButton.setEnabled(true);
                        mButton.setBackgroundResource(R.drawable.shape_applyactivity_next_activation);
                    }
                });
    }

    /**
     * Created as a field initializer, so it already exists when bindInputWatchers registers it in
     * onCreate.
     */
    CompoundButton.OnCheckedChangeListener protocolCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // Checking turns the protocol label to its checked color and enables the button.
            // Unchecking restores the other color and disables it again.
            if (b) {
                mTextView_protocol.setTextColor(Color.parseColor("#20bf7a"));
                protocolAgreed = true;
                mButton.setEnabled(true);
                mButton.setBackgroundResource(R.drawable.shape_applyactivity_next_activation);
            } else {
                mTextView_protocol.setTextColor(Color.parseColor("#999999"));
                protocolAgreed = false;
                mButton.setEnabled(false);
                mButton.setBackgroundResource(R.drawable.shape_applyactivity_next_inactivation);

            }
        }
    };

    /**
     * Shows a two-item picker and copies the chosen label into the sex field.
     */
    private void showSexDialog() {
        final SelectionDialog dialog = SelectionDialog.createDialog(this, 1, new String[]{"男", "女"});
        dialog.setListener(new SelectionDialog.OnItemSelectListener() {
            @Override
            public void OnItemSelected(int viewId, int index, String selectedItem) {
                mTextView_apply_sex.setText(selectedItem);
                // The first item sets 1 and the second sets 0, the same encoding bindActivityInfo
                // uses for the stored sex.
                if (index == 0) {
                    applySex = 1;
                }else if(index == 1){
                    applySex = 0;
                }

                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Identifies this page to the statistics reporter as a statement page.
     */
    @Override
    public StatisticReporter.FlagRankable getPageFlag() {
        return Flag.TYPE_STATEMENT;
    }

    /**
     * Builds the reported title from this page's flag together with the hiplay label.
     */
    @Override
    public String getPageTitle() {
        return ActivityActionHandle.createStatementFlagTitle(getPageFlag(),
                Flag.LABEL_HIPLAY);
    }

    /**
     * Returns this screen's layout resource to the base class.
     */
    @Override
    protected int resetFontScale() {
        return R.layout.activity_apply;
    }

    /**
     * Keyboard state changes need no handling on this screen.
     */
    @Override
    //键盘状态监听
    public void stateChange(int keyBordState) {

    }


}
