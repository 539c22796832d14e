/*
 * Screen that loads the approval records of one house page by page into a pull-refresh list and
 * acts on single rows. The adapter sends row actions through handler. Each action opens a dialog
 * (review, remove confirmation or date picker) whose choice is sent by submitApprove or
 * updateValidTime, and a success reloads the list from the first page. ownerType from the intent
 * decides admin mode, which changes the add button's label and the extras passed to the add
 * screen. Removals, reviews and additions set RESULT_OK for the calling screen.
 */
package com.torsano.oeshop.component.auth.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.DatePicker;

import butterknife.BindView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.greendao.House;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ApprovalApi;
import com.torsano.oeshop.api.CommunityApi;
import com.torsano.oeshop.api.DoorService;
import com.torsano.oeshop.api.RoomApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.component.auth.adapter.AuthAccountsListAdapter;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.ApprovalBean;
import com.torsano.oeshop.models.GetApprovalResponse;
import com.torsano.oeshop.models.request.GetApproval;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 房屋下的账户管理：列出房屋的住户（业主行在最前），业主或管理员可审核、移除住户、修改租客有效期，
 * 并可添加家属/租客（管理员添加员工）。"house"、"ownerType"、"userid" 由 AuthHousesActivity 传入。
 */
public class AuthAccountsActivity extends CommunityActivity {

    /**
     * Filled by the inject call in onCreate; these fields are null until it runs, so no request
     * may start earlier.
     */
    @Inject
    DoorService houseApi;
    @Inject
    ApprovalApi approvalApi;
    @Inject
    AppPreferences session;
    @Inject
    RoomApi accountApi;
    @Inject
    CommunityApi approvalDataApi;

    @BindView(R.id.prlv_select_list)
    PullRefreshListView mPrlvAccounts;

    /**
     * Used both as the list control's page size and as the request size.
     */
    private final int pageSize = 20;
    private House house;
    private int ownerType;
    private List<ApprovalBean> approvals = new ArrayList<>();
    private AuthAccountsListAdapter adapter;

    /**
     * Row actions from the adapter: 1 review, 105 change validity, 0/2/40 remove.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Every action carries its row's ApprovalBean in msg.obj.
            final ApprovalBean approval = (ApprovalBean) msg.obj;
            switch (msg.what) {
                case 1:
                    reviewAccount(approval);
                    break;
                case 105:
                    changeValidity(approval);
                    break;
                case 0:
                case 2:
                case 40:
                    confirmRemove(approval);
                    break;
            }
        }
    };

    @Override
    protected int resetFontScale() {
        return R.layout.activity_refresh_list_without_padding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before autoRefreshData below, which starts the first request.
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        setTitle2("账户管理");
        // Every request reads this house's uid and rid, so the intent must carry it.
        house = (House) getIntent().getSerializableExtra("house");
        ownerType = getIntent().getIntExtra("ownerType", 0);
        // 12 is the admin type; 2 and 11 manage the house as its owner.
        boolean isAdmin = ownerType > 11;
        adapter = new AuthAccountsListAdapter(approvals, this, handler, house, isAdmin);
        mPrlvAccounts.getListView().setAdapter(adapter);
        // Pages count from 1, so loadAccounts turns page 1 into start 0.
        mPrlvAccounts.setStartPageIndex(1);
        mPrlvAccounts.setPageSize(pageSize);
        mPrlvAccounts.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int page, int size) {
                loadAccounts(page, size);
            }
        });
        addRightText(R.string.auth_title_add_staff, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addAccount();
            }
        });
        // Non-admin users get a different label; the click action is the same.
        if (!isAdmin) {
            getRightText().setText("添加成员");
        }
        // Starts the first page load through onLoadPage.
        mPrlvAccounts.autoRefreshData();
    }

    private void addAccount() {
        Intent intent = new Intent(this, AuthAddAccountActivity.class);
        intent.putExtra("house", house);
        intent.putExtra("owner_type", ownerType);
        // Admin mode also passes app_apply 3 to the add screen.
        if (ownerType > 11) {
            intent.putExtra("app_apply", 3);
        }
        // onActivityResult matches request code 101 to reload after an addition.
        startActivityForResult(intent, 101);
    }

    void loadAccounts(int page, int size) {
        GetApproval request = new GetApproval();
        // Paging is offset based: start = (page - 1) * size, e.g. page 3 with size 20 starts at
        // 40.
        request.setTown("");
        request.setUnit(house.getUid());
        request.setRoom(house.getRid());
        request.setXid(session.getXid());
        request.setStart((page - 1) * size);
        request.setSize(size);
        approvalApi.listApprovals(CommonUtil.objectToMap(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<GetApprovalResponse>(this) {
                    @Override
                    public void onSuccessedCall(GetApprovalResponse response) {
                        // Skips all list updates when the bound list view is null.
                        if (mPrlvAccounts == null) return;
                        // A refresh clears the old rows before adding; a later page is appended to
                        // them.
                        if (mPrlvAccounts.isClearAllData()) approvals.clear();
                        // A missing data body becomes a null list, which is passed to
                        // onLoadSuccessed like any other result; rows are added only when it
                        // returns true.
                        List<ApprovalBean> records = response.getData() == null ? null : response.getData().getApprovals();
                        if (mPrlvAccounts.onLoadSuccessed(records)) {
                            approvals.addAll(records);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailedCall(GetApprovalResponse response) {
                        if (mPrlvAccounts != null) mPrlvAccounts.onLoadFailed((String) null);
                        // The list is marked as failed before the base class handles the failed
                        // response.
                        super.onFailedCall(response);
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // The base handler runs first, then the list shows the exception message
                        // as its failure.
                        if (mPrlvAccounts != null) mPrlvAccounts.onLoadFailed(throwable.getMessage());
                    }
                });
    }

    private void reviewAccount(final ApprovalBean approval) {
        // Either button sends a request; dismissing the dialog any other way sends nothing.
        new AlertDialog.Builder(this)
                .setMessage("是否通过 " + CommonUtil.maskName(approval.getName()) + " 的认证申请？")
                .setPositiveButton("通过", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitApprove(approval, 5);
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitApprove(approval, 4);
                    }
                })
                .show();
    }

    private void confirmRemove(final ApprovalBean approval) {
        // Only the positive button sends the removal; cancel has no listener and only closes.
        new AlertDialog.Builder(this)
                .setMessage("确定要移除 " + CommonUtil.maskName(approval.getName()) + " 吗？")
                .setPositiveButton(R.string.auth_btn_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitApprove(approval, 6);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Sends the new state of one account of this house: 5 passes, 4 rejects, 6 removes.
     */
    private void submitApprove(ApprovalBean approval, int status) {
        // The row is identified by its telephone and type within this house's unit and room.
        HashMap<String, Object> params = new HashMap<>();
        params.put("xid", session.getXid());
        params.put("unit", house.getUid());
        params.put("room", house.getRid());
        params.put("telephone", approval.getTelephone());
        params.put("type", approval.getType());
        params.put("status", status);
        // The progress dialog is closed on success, on a failed response and on a thrown error.
        ProgressDlgHelper.openDialog(this);
        approvalApi.submitApprove(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse response) {
                        ProgressDlgHelper.closeDialog();
                        // RESULT_OK tells the caller that the house's accounts changed; the list
                        // then reloads from page 1.
                        setResult(Activity.RESULT_OK);
                        mPrlvAccounts.autoRefreshData();
                    }

                    @Override
                    public void onFailedCall(BaseResponse response) {
                        ProgressDlgHelper.closeDialog();
                        super.onFailedCall(response);
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        ProgressDlgHelper.closeDialog();
                    }
                });
    }

    private void changeValidity(final ApprovalBean approval) {
        // The picker opens on the current date.
        Calendar cal = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                Calendar picked = Calendar.getInstance();
                // The chosen day counts until 23:59:59 local time, so today is accepted and any
                // earlier day shows an error. DatePicker months are zero-based like Calendar's, so
                // month passes through unchanged.
                picked.set(year, month, day, 23, 59, 59);
                if (picked.getTimeInMillis() < System.currentTimeMillis()) {
                    showToastRes(R.string.auth_msg_validity_error);
                    return;
                }
                // Sent as whole seconds since the epoch.
                updateValidTime(approval, picked.getTimeInMillis() / 1000);
            }
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    private void updateValidTime(ApprovalBean approval, long renterDate) {
        ProgressDlgHelper.openDialog(this);
        accountApi.updateUserValidTime(session.getXid(), house.getUid(), house.getRid(), approval.getTelephone(), renterDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse response) {
                        // Success here reloads the list but sets no RESULT_OK, unlike
                        // submitApprove.
                        ProgressDlgHelper.closeDialog();
                        mPrlvAccounts.autoRefreshData();
                    }

                    @Override
                    public void onFailedCall(BaseResponse response) {
                        ProgressDlgHelper.closeDialog();
                        super.onFailedCall(response);
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        ProgressDlgHelper.closeDialog();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the add screen, request 101, reloads the list and passes
        // RESULT_OK up.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            setResult(Activity.RESULT_OK);
            mPrlvAccounts.autoRefreshData();
        }
    }
}
