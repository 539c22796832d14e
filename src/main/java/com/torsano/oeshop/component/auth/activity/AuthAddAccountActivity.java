/*
 * Collects a person's details for a house and submits them as an application through the approval
 * API, then closes with RESULT_OK on success. Intent extras set the mode: the apply type picks
 * which rows are shown and which fields are checked, and together with the owner type it picks the
 * role list. onCreate fills the role list before setupViews, because setupViews calls updateRole,
 * which reads that list. Taps on the role row, validity row and certificate-type selector reach
 * onClick through the bound listeners. The save button runs hideKeyboard, then submitAccount,
 * which validates, builds an ApplyCardRequest and shows a progress dialog until the request
 * completes.
 */
package com.torsano.oeshop.component.auth.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.greendao.House;
import com.torsano.lib.util.CommonUtil;
import com.torsano.lib.util.IdCardValidator;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ApprovalApi;
import com.torsano.oeshop.api.DoorService;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.CheckEmoticonUtils;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.widgets.SelectionDialog;
import com.torsano.oeshop.common.widgets.wheelview.WheelPicker;
import com.torsano.oeshop.component.car.adapter.WheelAdapter;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.request.ApplyCardRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AuthAddAccountActivity extends CommunityActivity {

    @BindView(R.id.tv_name_realname)
    TextView mTvNameRealname;
    @BindView(R.id.et_person_name)
    EditText mEtPersonName;
    @BindView(R.id.v_name_divider)
    View mVNameDivider;
    @BindView(R.id.tv_certype_title)
    TextView mTvCertypeTitle;
    @BindView(R.id.tv_certtype_selector)
    TextView mTvCerttypeSelector;
    @BindView(R.id.rl_card_type)
    RelativeLayout mRlCardType;
    @BindView(R.id.v_cardtype_divider)
    View mVCardtypeDivider;
    @BindView(R.id.tv_cardno)
    TextView mTvCardno;
    @BindView(R.id.et_cardno)
    EditText mEtCardno;
    @BindView(R.id.rl_card_no)
    RelativeLayout mRlCardNo;
    @BindView(R.id.RootLayout)
    LinearLayout mRootLayout;
    @BindView(R.id.v_cardno_divider)
    View mVCardnoDivider;
    @BindView(R.id.tv_phone_title)
    TextView mTvPhoneTitle;
    @BindView(R.id.et_mobile_phone)
    EditText mEtMobilePhone;
    @BindView(R.id.rl_phonenum)
    RelativeLayout mRlPhonenum;
    @BindView(R.id.v_phonenumber_divider)
    View mVPhonenumberDivider;
    @BindView(R.id.tv_auth_role)
    TextView mTvAuthRole;
    @BindView(R.id.v_role_divider)
    View mVRoleDivider;
    @BindView(R.id.tv_time_validity)
    TextView mTvTimeValidity;
    @BindView(R.id.rl_validity)
    RelativeLayout mRlValidity;
    @BindView(R.id.v_validity_divider)
    View mVValidityDivider;
    @BindView(R.id.save_confirm)
    Button mSave;
    @BindView(R.id.ll_role)
    LinearLayout mLlRole;


    /**
     * Returns the layout resource id for this screen.
     */
    @Override
    protected int resetFontScale() {
        return R.layout.activity_add_account;
    }

    /**
     * Client whose getApplyCard call sends the request built in submitAccount.
     */
    ApprovalApi authApi;
    DoorService authHelper;

    /**
     * Mode read from the app_apply extra, default 0. Type 1 shows certificate type and number but
     * no phone, type 7 shows an identity-card number and a phone, and any other value shows only
     * name and phone. It also chooses the checks and request fields in submitAccount.
     */
    private int applyType;

    /**
     * Supplies the xid copied into the submitted request.
     */
    AppPreferences session;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);

        // Owner type defaults to 1, and staff mode needs apply type 3 with an owner type above 1.
        // For example, extras 3 and 2 give the staff title and a single staff role, while 3 and 1
        // give the family and renter roles.
        int ownerType = getIntent().getIntExtra("owner_type", 1);
        applyType = getIntent().getIntExtra("app_apply", 0);
        if (3 == applyType && ownerType > 1) {
            isStaff = true;
            setTitleRes(R.string.auth_title_add_staff);
        }
        // The role list must be filled before setupViews, because its updateRole(roleIndex) call
        // reads entry 0. In staff mode that single entry is index 0, so the validity row stays
        // hidden.
        if (isStaff) {
            roleNames.add(getString(R.string.auth_name_role_staff));
        } else {
            roleNames.add(getString(R.string.auth_name_role_family));
            roleNames.add(getString(R.string.auth_name_role_renter));
        }

        // Source of the unit, building and room ids; submitAccount dereferences it, so the house
        // extra must be present.
        house = (House) getIntent().getSerializableExtra("house");

        // Optional count of days from today used to prefill the validity date; setupViews parses
        // it with Integer.parseInt.
        validDays = getIntent().getStringExtra("valid_day");
        setupViews();
    }

    /**
     * Certificate type labels from auth_credentials; a chosen position p is later sent as id_type
     * p + 1.
     */
    String[] credentialNames;

    void setupViews() {
        CheckEmoticonUtils.check(mEtPersonName, this);
        credentialNames = getResources().getStringArray(R.array.auth_credentials);

        // Row visibility mirrors the checks in submitAccount. Type 1 drops the phone row, type 7
        // keeps card number and phone but hides the certificate-type choice, and other types keep
        // only name and phone.
        if (applyType == 1) {
            mRlPhonenum.setVisibility(View.GONE);
            mVPhonenumberDivider.setVisibility(View.GONE);
        } else if (applyType == 7) {
            mTvCardno.setText(R.string.identity_card);
            mEtCardno.setHint(R.string.please_input_your_auth_id);
            mRlCardType.setVisibility(View.GONE);
            mVCardtypeDivider.setVisibility(View.GONE);
        } else {
            //其他
            mRlCardNo.setVisibility(View.GONE);
            mRlCardType.setVisibility(View.GONE);
            mVCardnoDivider.setVisibility(View.GONE);
            mVCardtypeDivider.setVisibility(View.GONE);
        }

        // Prefills the validity text with today plus validDays in yyyy-MM-dd, so "30" shows the
        // date thirty days ahead. With no extra the text stays empty until a date is picked.
        if (!TextUtils.isEmpty(validDays)) {
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DATE, Integer.parseInt(validDays));
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            mTvTimeValidity.setText(df.format(cal.getTime()));
        }
        // Applies role 0 so the role label and the validity row match the initial selection.
        updateRole(roleIndex);

        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                submitAccount();
            }
        });
    }

    /**
     * Position chosen in the certificate-type dialog; if nothing is picked it stays 0, and type-1
     * requests then send id_type "1".
     */
    int certTypeIndex = 0;

    /**
     * Handles the three rows wired by the view binding; the save button has its own listener set
     * in setupViews.
     */
    @OnClick({R.id.ll_role, R.id.rl_validity, R.id.tv_certtype_selector})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_certtype_selector:
                showCertTypeDialog();
                break;
            case R.id.ll_role:

                // Opens a wheel of roleNames; every wheel change calls updateRole at once, so the
                // label and the validity row follow the wheel.
                WheelPicker.createDialog(new WheelAdapter(this, roleNames,
                        getResources().getDimensionPixelOffset(R.dimen.space44)), 0,
                        getString(R.string.auth_hint_choose_role), 3)
                        .setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
                            @Override
                            public void OnWheelChange(int index) {

                                updateRole(index);
                            }
                        }).show(getSupportFragmentManager(), AuthAddAccountActivity.class.getName());
                break;
            case R.id.rl_validity:
                // Starts the date picker at the date in the validity text, and falls back to today
                // when the text is empty or does not parse.
                Calendar cal = Calendar.getInstance();
                String validStr = mTvTimeValidity.getText().toString();
                if (!TextUtils.isEmpty(validStr)) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                    Date tmpDate = null;
                    try {
                        tmpDate = sdf.parse(validStr);
                    } catch (Exception e) {
                    }
                    if (tmpDate != null) {
                        cal.setTime(tmpDate);
                    }
                }
                validDay = cal.get(Calendar.DAY_OF_MONTH);
                validYear = cal.get(Calendar.YEAR);
                validMonth = cal.get(Calendar.MONTH);

                DatePickerDialog dpDialog = new DatePickerDialog(this, dateSetListener, validYear, validMonth, validDay);
                DatePicker picker = dpDialog.getDatePicker();
                // Picker bounds follow the range submitAccount enforces. The minimum is tomorrow
                // at the current time less ten seconds. The maximum is tomorrow plus five years
                // minus two days, which is today plus five years minus one day.
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, 1);
                Date minDate = calendar.getTime();
                picker.setMinDate(minDate.getTime() - 10 * 1000);
                calendar.add(Calendar.YEAR, 5);
                calendar.add(Calendar.DATE, -2);
                Date maxDate = calendar.getTime();
                picker.setMaxDate(maxDate.getTime());
                dpDialog.show();
                break;
        }
    }

    /**
     * Role labels for the wheel; index 0 is the family or staff label and needs no validity date,
     * and index 1 is the renter label.
     */
    final List<String> roleNames = new ArrayList<>();
    private int roleIndex = 0;

    /**
     * Stores the selection and shows the validity row only for indexes above 0, matching
     * submitAccount, which asks for a date only when roleIndex is not 0.
     */
    private void updateRole(int index) {
        roleIndex = index;
        String roleName = roleNames.get(index).toString();
        mTvAuthRole.setText(roleName);
        if (index == 0) {
            mRlValidity.setVisibility(View.GONE);
            mVValidityDivider.setVisibility(View.GONE);
        } else {
            mRlValidity.setVisibility(View.VISIBLE);
            mVValidityDivider.setVisibility(View.VISIBLE);
        }
    }

    private int validYear;
    private int validMonth;
    private int validDay;

    /**
     * Writes the date without zero padding: DatePicker months are 0-based, so month 2, day 5 shows
     * as year-3-5. SimpleDateFormat ignores pattern letter counts when parsing separated numbers,
     * so the yyyy-MM-dd parsers still read it.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            mTvTimeValidity.setText(year + "-" + (month + 1) + "-" + day);
            validYear = year;
            validMonth = month;
            validDay = day;
        }
    };
    /**
     * Set in onCreate; decides the screen title and the role list.
     */
    private boolean isStaff = false;


    House house;

    private String validDays;

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(mRootLayout.getWindowToken(), 0);
        }
    }

    /**
     * Builds a selection dialog over credentialNames; a pick closes it, shows the chosen label and
     * stores its position for id_type.
     */
    void showCertTypeDialog() {
        final SelectionDialog dialog = SelectionDialog.createDialog(this, -1, credentialNames);
        dialog.setListener(new SelectionDialog.OnItemSelectListener() {
            @Override
            public void OnItemSelected(int resId, int potion, String name) {
                dialog.dismiss();
                mTvCerttypeSelector.setText(credentialNames[potion]);
                certTypeIndex = potion;
            }
        });
    }

    /**
     * 提交门禁申请
     */
    void submitAccount() {
        //确认申请
        ApplyCardRequest applyCardRequest = new ApplyCardRequest();
        // Set only when every field the current apply type needs is filled; otherwise a generic
        // complete-info toast stops submission.
        boolean result = false;
        if (applyType == 1) {
            if (CommonUtil.validateNotEmpty((TextView) mEtPersonName, getString(R.string.auth_hint_renter_name)) &&
                    CommonUtil.validateNotEmpty((TextView) mEtCardno, getString(R.string.auth_hint_renter_cardno))) {
                result = true;
            }
        } else if (applyType == 7) {

            // For type 7, an empty or malformed ID number stops with its own toast before the
            // generic check. The name result is kept and combined below with the phone check.
            boolean checkIDCardNameStatus = CommonUtil.validateNotEmpty((TextView) mEtPersonName, getString(R.string.auth_hint_renter_name));//验证姓名不为空
            String IDCardNumber = mEtCardno.getText().toString();
            boolean checkIDCardNumberStatusNotNull = TextUtils.isEmpty(IDCardNumber);
            boolean checkIDCardNUmberStatus = IdCardValidator.isValid(IDCardNumber);//验证生份证号是否合法
            //检查身份证是否合法
            boolean checkIDCard = (checkIDCardNameStatus && !checkIDCardNumberStatusNotNull && checkIDCardNUmberStatus);
            if (checkIDCardNumberStatusNotNull) {
                CommonUtil.showToastResId(this, R.string.hint_identity_no);
                return;
            }
            if (!checkIDCardNUmberStatus) {
                CommonUtil.showToastResId(this, R.string.msg_idcard_error);
                return;
            }


            if (checkIDCard &&
                    CommonUtil.validateNotEmpty((TextView) mEtMobilePhone, getString(R.string.auth_hint_renter_mobile))) {
                result = true;
            }

        } else {
            if (CommonUtil.validateNotEmpty((TextView) mEtPersonName, getString(R.string.auth_hint_renter_name)) &&
                    CommonUtil.validateNotEmpty((TextView) mEtMobilePhone, getString(R.string.auth_hint_renter_mobile))) {
                result = true;
            }
        }
        if (!result) {
            CommonUtil.showToastResId(this, R.string.auth_msg_complete_info);
            return;
        }

        // Phone format is checked for every type except 1, which has no phone row.
        if (applyType != 1 && !CommonUtil.isPhoneNumber(mEtMobilePhone.getText().toString())) {
            mEtMobilePhone.setError(getString(R.string.account_hint_input_phone));
            CommonUtil.showToast(this, getString(R.string.account_hint_input_phone));
            return;
        }
        // A validity date is required only for roles other than index 0, and must lie from tomorrow
        // to five years minus one day after today.
        String validityTime = mTvTimeValidity.getText() + "";
        if (roleIndex != 0) {
            if (TextUtils.isEmpty(validityTime)) {
                CommonUtil.showToastResId(this, R.string.auth_msg_validity_null);
                return;
            } else {
                // The parsed date is local midnight and the lower bound is midnight tomorrow, so
                // picking tomorrow passes even though the picker's own minimum carries a time of
                // day.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date validDate = sdf.parse(validityTime);
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.DATE, 1);
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    Date minDate = calendar.getTime();
                    calendar.add(Calendar.YEAR, 5);
                    calendar.add(Calendar.DATE, -2);
                    Date maxDate = calendar.getTime();
                    // Example: allowed times run from midnight tomorrow to midnight on the day
                    // five years from today minus one day.
                    if (validDate.getTime() < minDate.getTime() || validDate.getTime() > maxDate.getTime()) {
                        CommonUtil.showToastResId(this, R.string.auth_msg_validity_error);
                        return;
                    }
                    // Sent as whole seconds since the epoch for local midnight of the chosen date;
                    // for role 0 no valid_ts is set.
                    applyCardRequest.setValid_ts((int) (validDate.getTime() / 1000));
                } catch (Exception e) {
                    CommonUtil.showToastResId(this, R.string.auth_msg_validity);
                    return;
                }
            }
        }
        // Location ids come from the house extra; town is always sent empty.
        applyCardRequest.setXid(session.getXid());
        applyCardRequest.setUnit(house.getUid());
        applyCardRequest.setBuilding(house.getBid());
        applyCardRequest.setRoom(house.getRid());
        applyCardRequest.setTown("");

        // Type 1 sends the chosen certificate type (index + 1) and number with an empty phone.
        // Type 7 fixes id_type to "1" for an identity card. Other types send an empty id code with
        // id_type "0".
        if (this.applyType == 1) {
            applyCardRequest.setId_type((certTypeIndex + 1) + "");
            applyCardRequest.setId_code(mEtCardno.getText().toString());
            applyCardRequest.setTelephone("");
        } else if (this.applyType == 7) {
            applyCardRequest.setId_type("1");//设为身份证
            applyCardRequest.setId_code(mEtCardno.getText().toString());
            applyCardRequest.setTelephone(mEtMobilePhone.getText().toString());
        } else {
            applyCardRequest.setId_code("");
            applyCardRequest.setId_type("0");
            applyCardRequest.setTelephone(mEtMobilePhone.getText().toString());
        }
        applyCardRequest.setName(mEtPersonName.getText().toString());
        // Role index 1 maps to request type 4; index 0, including the staff role, maps to 5.
        if (roleIndex == 1)
            applyCardRequest.setType(4);
        else
            applyCardRequest.setType(5);
        // This progress dialog is closed in onCompletedCall.
        ProgressDlgHelper.openDialog(this);
        // The request is turned into a map, sent on the io scheduler and handled on the main
        // thread; errors go to ThrowableAction.
        authApi.getApplyCard(CommonUtil.objectToMap(applyCardRequest))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse t) {
                        CommonUtil.showToast(AuthAddAccountActivity.this, getString(R.string.msg_add_success));
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onCompletedCall(BaseResponse t) {
                        super.onCompletedCall(t);
                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(AuthAddAccountActivity.this));
    }


}
