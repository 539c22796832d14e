/*
 * Lets the user rename one parking lock. onCreate injects the services, reads the lock from the
 * intent, pre-fills the edit box with its remark name and adds a save text to the bar that calls
 * saveName. saveName sends the trimmed name with the lock's flag and id to
 * ParkLockApi.renameParkLock on an IO thread and handles the reply on the main thread. The
 * progress dialog is closed on completion or on error.
 */
package com.torsano.oeshop.component.parklock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ParkLockApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.widgets.ClearEditText;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.greendao.ParkLock;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 修改车锁名称: extra "parklock" (ParkLock) 是要改名的车锁, 保存成功后以 extra "name" 返回新名称
 */
public class CarLockNameEditActivity extends CommunityActivity {

    @BindView(R.id.ce_car_lock_name_edit)
    ClearEditText mCeCarLockNameEdit;

    @Inject
    ParkLockApi parkLockApi;
    @Inject
    AppPreferences userSession;

    private ParkLock parkLock;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_carlock_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before saveName can use parkLockApi and userSession.
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        // Without this extra parkLock stays null, so the box stays empty and saveName returns
        // without a request.
        parkLock = (ParkLock) getIntent().getSerializableExtra("parklock");
        if (parkLock != null) {
            mCeCarLockNameEdit.setText(parkLock.getRemarkName());
        }
        addRightText(R.string.activitydetail_hint_save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveName();
            }
        });
    }

    private void saveName() {
        // Trimming makes a name of only spaces count as empty: for example "  " becomes "" and
        // nothing is sent.
        final String name = mCeCarLockNameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name) || parkLock == null) {
            return;
        }
        // The dialog opened here is closed either by onCompletedCall or by onError below.
        ProgressDlgHelper.openDialog(this);
        parkLockApi.renameParkLock(userSession.getXid(), parkLock.getFlag(), parkLock.getParkinglockId(), name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse response) {
                        // Only the local trimmed name is returned to the caller. The parkLock
                        // object itself is not changed here.
                        Intent data = new Intent();
                        data.putExtra("name", name);
                        setResult(RESULT_OK, data);
                        finish();
                    }

                    @Override
                    public void onCompletedCall(BaseResponse response) {
                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ProgressDlgHelper.closeDialog();
                    }
                });
    }
}
