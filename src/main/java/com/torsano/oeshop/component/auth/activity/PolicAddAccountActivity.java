/*
 * Collects a person's name, phone, role and relationship for the house passed in, then sends a
 * single card application through ApprovalApi. The role choice shapes the form: picking index 1
 * shows the validity row and makes a date mandatory, and that date is sent as an end-of-day
 * timestamp in seconds. Relationship options are fetched from the server each time their row is
 * tapped. submitAccount runs its checks in a fixed order and stops at the first one that fails.
 * Only then does it build the request, open a progress dialog and post it, and a success finishes
 * the activity with RESULT_OK.
 */
package com.torsano.oeshop.component.auth.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.greendao.House;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ApprovalApi;
import com.torsano.oeshop.api.DoorService;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.ApplyCardResponse;
import com.torsano.oeshop.models.request.ApplyCardRequest;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 公安认证小区里为房屋添加家属或租客：姓名、手机号、身份、与户主的关系，租客还要选有效期。
 * 房屋由 "house" 传入，提交成功后返回 RESULT_OK。
 */
public class PolicAddAccountActivity extends CommunityActivity {

    /**
     * Filled by App.getAppComponent().inject(this) in onCreate, so these fields are null before
     * that call.
     */
    @Inject
    DoorService doorService;
    @Inject
    ApprovalApi approvalApi;
    @Inject
    AppPreferences appPreferences;

    @BindView(R.id.et_person_name)
    EditText mEtPersonName;
    @BindView(R.id.et_mobile_phone)
    EditText mEtMobilePhone;
    @BindView(R.id.tv_auth_role)
    TextView mTvAuthRole;
    @BindView(R.id.tv_releation)
    TextView mTvReleation;
    @BindView(R.id.rl_validity)
    RelativeLayout mRlValidity;
    @BindView(R.id.tv_time_validity)
    TextView mTvTimeValidity;
    @BindView(R.id.save_confirm)
    Button mSave;

    /**
     * Read from the intent in onCreate. submitAccount calls getUid, getBid and getRid on it, so it
     * must be set before Save is tapped.
     */
    private House house;
    /**
     * 0 家属, 1 租客; -1 until a role is picked.
     */
    private int roleIndex = -1;
    /**
     * Set only from the server list in loadRelations. While it is null or empty, submitAccount
     * refuses to send.
     */
    private String relation;
    /**
     * Null until a date is picked. It keeps its value if the role later changes back to index 0,
     * but it is only read when roleIndex is 1.
     */
    private Calendar validDate;

    /**
     * Returns the layout resource id for this screen, not a numeric scale.
     */
    @Override
    protected int resetFontScale() {
        return R.layout.activity_polic_add_account;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before anything touches doorService, approvalApi or
        // appPreferences. Views are used right after super.onCreate, so they must already be bound
        // at that point.
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        house = (House) getIntent().getSerializableExtra("house");
        // Hidden at start because roleIndex is -1, and only index 1 needs a date.
        mRlValidity.setVisibility(View.GONE);
        // Save is wired by hand here instead of through the @OnClick list below.
        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAccount();
            }
        });
    }

    /**
     * Three rows share this handler, and the switch sends each view id to its own picker.
     */
    @OnClick({R.id.ll_role, R.id.rl_releation, R.id.rl_validity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_role:
                chooseRole();
                break;
            case R.id.rl_releation:
                loadRelations();
                break;
            case R.id.rl_validity:
                chooseValidity();
                break;
        }
    }

    private void chooseRole() {
        // The array order sets roleIndex: which 0 is the family label and 1 is the renter label,
        // matching the checks in submitAccount.
        final String[] roles = new String[]{getString(R.string.auth_name_role_family), getString(R.string.auth_name_role_renter)};
        new AlertDialog.Builder(this)
                .setTitle(R.string.auth_hint_choose_role)
                .setItems(roles, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        roleIndex = which;
                        mTvAuthRole.setText(roles[which]);
                        // Picking index 0 hides the row again but does not clear an earlier
                        // validDate, which submitAccount ignores for that role.
                        mRlValidity.setVisibility(which == 0 ? View.GONE : View.VISIBLE);
                    }
                })
                .show();
    }

    private void loadRelations() {
        // Fetches the list keyed by the stored xid on every tap. The work runs on the io scheduler
        // and results arrive on the main thread so the dialog can be shown there.
        approvalApi.listRelationships(appPreferences.getXid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<List<String>>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<List<String>> response) {
                        List<String> relations = response.getData();
                        // A null or empty list opens no dialog, so relation stays unset and
                        // submission stays blocked.
                        if (relations == null || relations.isEmpty()) return;
                        final String[] items = relations.toArray(new String[0]);
                        new AlertDialog.Builder(PolicAddAccountActivity.this)
                                .setTitle(R.string.auth_hint_choose_relation)
                                .setItems(items, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        relation = items[which];
                                        mTvReleation.setText(relation);
                                    }
                                })
                                .show();
                    }
                }, new ThrowableAction(this));
    }

    private void chooseValidity() {
        // The picker opens on today's date.
        Calendar cal = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                validDate = Calendar.getInstance();
                // Fixes the chosen day at 23:59:59 local time. The milliseconds left over from
                // getInstance are later dropped by the division by 1000.
                validDate.set(year, month, day, 23, 59, 59);
                // DatePicker months are zero-based, so month 0 shows as 1. For example, year Y,
                // month 0 and day 5 display as Y-1-5 with no zero padding.
                mTvTimeValidity.setText(year + "-" + (month + 1) + "-" + day);
            }
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        // The lowest selectable moment is now plus one day, less 10 seconds. For example, at
        // 14:00:00 the minimum is tomorrow at 13:59:50, so tomorrow can be picked and today
        // cannot.
        Calendar min = Calendar.getInstance();
        min.add(Calendar.DATE, 1);
        dialog.getDatePicker().setMinDate(min.getTimeInMillis() - 10 * 1000);
        dialog.show();
    }

    void submitAccount() {
        // Checks stop at the first failure in this order: name and phone present, phone format,
        // role picked, relation picked, and then, for role 1 only, a validity date.
        if (!CommonUtil.validateNotEmpty(mEtPersonName, getString(R.string.auth_hint_renter_name))
                || !CommonUtil.validateNotEmpty(mEtMobilePhone, getString(R.string.auth_hint_renter_mobile))) {
            return;
        }
        if (!CommonUtil.isPhoneNumber(mEtMobilePhone.getText().toString())) {
            CommonUtil.showToastResId(this, R.string.auth_msg_phone_error);
            return;
        }
        if (roleIndex == -1) {
            CommonUtil.showToastResId(this, R.string.auth_msg_no_role);
            return;
        }
        if (TextUtils.isEmpty(relation)) {
            CommonUtil.showToastResId(this, R.string.auth_hint_choose_relation);
            return;
        }
        ApplyCardRequest request = new ApplyCardRequest();
        // Role index 1 sends type 4 with valid_ts. The only other reachable index here is 0, which
        // sends type 5 with no valid_ts.
        if (roleIndex == 1) {
            if (validDate == null) {
                CommonUtil.showToastResId(this, R.string.auth_msg_validity_null);
                return;
            }
            // Epoch milliseconds divided by 1000 and cast to int give whole seconds.
            request.setValid_ts((int) (validDate.getTimeInMillis() / 1000));
            request.setType(4);
        } else {
            request.setType(5);
        }
        request.setXid(appPreferences.getXid());
        request.setUnit(house.getUid());
        request.setBuilding(house.getBid());
        request.setRoom(house.getRid());
        request.setTown("");
        request.setId_type("0");
        request.setId_code("");
        request.setName(mEtPersonName.getText().toString());
        request.setTelephone(mEtMobilePhone.getText().toString());
        request.setRelationship(relation);
        // The dialog opened here is closed in onCompletedCall below, after the super call.
        ProgressDlgHelper.openDialog(this);
        // CommonUtil.objectToMap flattens the request into a map before the call. Errors go to
        // ThrowableAction instead of the success path.
        approvalApi.getApplyCard(CommonUtil.objectToMap(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<ApplyCardResponse>(this) {
                    @Override
                    public void onSuccessedCall(ApplyCardResponse t) {
                        CommonUtil.showToast(PolicAddAccountActivity.this, getString(R.string.msg_add_success));
                        // RESULT_OK tells the calling screen that a person was added, and then
                        // this screen closes.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onCompletedCall(ApplyCardResponse t) {
                        super.onCompletedCall(t);
                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(this));
    }
}
