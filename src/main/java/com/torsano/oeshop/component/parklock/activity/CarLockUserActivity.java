/*
 * Shows the users of the signed-in unit's parking locks in a sliding list and lets a lock's users
 * be added or removed. onCreate injects the session and API, fills the two add-user options, hands
 * carLockUsers to the adapter and loads the server's lock lists into it. Adding goes through the
 * wheel picker, optionally the system contact picker (request 3000), then the add screen (request
 * 3001), whose success reloads the list. Deleting calls the server, then edits carLockUsers
 * locally. Changes to carLockUsers show on screen only after refreshList.
 */
package com.torsano.oeshop.component.parklock.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;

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
import com.torsano.oeshop.component.car.adapter.WheelAdapter;
import com.torsano.oeshop.component.parklock.adapter.CarLockUserManagerAdapter;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.CarLockUserBean;
import com.torsano.oeshop.models.ChildParkLockUser;
import com.torsano.oeshop.models.MainParkLockUserList;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 车锁 管理用户列表
 */
public class CarLockUserActivity extends CommunityActivity {

    @BindView(R.id.lv_carlock_user)
    SlideUserListView mLvCarlockUser;

    @Inject
    AppPreferences userSessionManager;
    @Inject
    ParkLockApi parkLockApi;

    /**
     * Flattened rows, one per slave phone number, or one row without a number for a lock whose
     * slave list is empty; rows of the same lock share deviceId, and adapter positions index
     * straight into this list.
     */
    private List<CarLockUserBean> carLockUsers = new ArrayList<CarLockUserBean>();

    // 添加授权用户的 options
    final List<String> chooseOptions = new ArrayList<String>();

    CarLockUserManagerAdapter adapter;
    /**
     * Initial wheel position passed to the picker; nothing in this class changes it from 0.
     */
    int pickerIndex = 0;
    /**
     * Carries the tapped row's lock id across the picker and the contacts activity, because
     * onActivityResult only gets the picked contact.
     */
    String selectedDeviceId;
    /**
     * Allows one delete request at a time; cleared in onCompletedCall or onError, so a failed
     * request doesn't block later deletes.
     */
    public boolean deleteInProgress = false;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_carlock_user;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first because the load below uses userSessionManager and
        // parkLockApi, and initAdapter must run before bindAdapterListeners, which calls a method
        // on adapter.
        App.getAppComponent().inject(this);
        // 设置bar
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        // 初始化添加用户模式
        initChooseOptions();
        // 初始化适配器
        initAdapter();
        // 绑定适配器事件
        bindAdapterListeners();
        // 载入用户数据
        loadCarLockUsers();
    }

    public void bindAdapterListeners() {

        adapter.setUserItemListener(new CarLockUserManagerAdapter.UserItemListener() {
            @Override
            public void onAddUserClick(int position) {
                // Only the lock id is kept; the picker and later screens decide which number to
                // add.
                selectedDeviceId = carLockUsers.get(position).deviceId;
                showAddUserPicker();
            }

            @Override
            public void onDeleteClick(int position) {
                CarLockUserBean user = carLockUsers.get(position);
                if (user != null) {
                    deleteUser(user);
                }
            }
        });
    }

    public void initChooseOptions() {
        chooseOptions.add(getString(R.string.carlock_choose_cantack));
        chooseOptions.add(getString(R.string.carlock_choose_phonenum));
    }

    public void showAddUserPicker() {
        WheelAddUserPicker wheelPicker = WheelAddUserPicker.newInstance(
                new WheelAdapter(this, chooseOptions, getResources().getDimensionPixelOffset(R.dimen.space44)), pickerIndex, getString(R.string.carlock_choose_user_title),
                3);
        wheelPicker.setListener(new WheelAddUserPicker.OnUserPickListener() {
            @Override
            public void onValueChanged(int position) {

            }

            @Override
            public void onSubmit(int index) {
                // Indexes follow the order of chooseOptions: 0 picks a phone contact, 1 opens the
                // add screen to type a number.
                switch (index) {
                    case 0:
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("vnd.android.cursor.dir/person");
                        startActivityForResult(intent, 3000);
                        break;
                    case 1:
                        // The empty string makes openAddUser leave out the phoneNum extra.
                        openAddUser("", selectedDeviceId);
                        break;
                }
            }
        });
        wheelPicker.show(getSupportFragmentManager(), CarLockUserActivity.class.getName());
    }


    /**
     * 载入用户数据
     */
    public void loadCarLockUsers() {
        final String xid = userSessionManager.getXid();
        String unitId = userSessionManager.getUnit().getUnitId();
        ProgressDlgHelper.openDialog(this);
        parkLockApi.getMainUserList(xid, unitId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<List<MainParkLockUserList>>>(this) {

                    @Override
                    public void onSuccessedCall(BaseResponse<List<MainParkLockUserList>> response) {

                        List<MainParkLockUserList> mainParkLockUserLists = response.getData();

                        if (mainParkLockUserLists != null) {

                            // A null list changes nothing and an empty one leaves the current rows
                            // on screen, because the list is cleared only when the server returns
                            // at least one lock.
                            if (mainParkLockUserLists.size() > 0) {
                                carLockUsers.clear();
                            }
                            buildUserList(mainParkLockUserLists);
                        }
                    }

                    @Override
                    public void onFailedCall(BaseResponse<List<MainParkLockUserList>> response) {
                        super.onFailedCall(response);
                    }

                    @Override
                    public void onCompletedCall(BaseResponse<List<MainParkLockUserList>> response) {
                        // The dialog is closed here on normal completion and in onError on
                        // failure, so each path closes what openDialog opened.
                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(CarLockUserActivity.this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
			            ProgressDlgHelper.closeDialog();
                    }
                });

    }

    /**
     *  删除用户
     * @param userBean
     */
    public void deleteUser(final CarLockUserBean userBean) {

        // A delete tapped while one is pending is dropped silently, without a dialog or request.
        if (this.deleteInProgress) return;
        String xid = userSessionManager.getXid();
        ProgressDlgHelper.openDialog(this);
        this.deleteInProgress = true;

        parkLockApi.removeSlave(xid, userBean.deviceId, userBean.phoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse>(CarLockUserActivity.this) {
                    @Override
                    public void onSuccessedCall(BaseResponse response) {
                        // The local list is edited instead of reloaded, so refreshList only has to
                        // redraw.
                        removeUserFromList(userBean);
                        showToastRes2(R.string.carlock_user_delete_tip);
                        refreshList();

                    }

                    @Override
                    public void onFailedCall(BaseResponse response) {
                        super.onFailedCall(response);
                    }

                    @Override
                    public void onCompletedCall(BaseResponse response) {
                        ProgressDlgHelper.closeDialog();
                        deleteInProgress = false;
                    }
                }, new ThrowableAction(CarLockUserActivity.this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        deleteInProgress = false;
                        ProgressDlgHelper.closeDialog();
                    }
                });
    }

    /**
     *  更新本地删除用户的记录
     * @param removeItem
     */
    public void removeUserFromList(CarLockUserBean removeItem) {
        // Counts the rows that share the removed row's lock. Example: a lock listed with two
        // numbers gives 2, so the row is removed and one stays; with one number it gives 1, so the
        // row stays with an empty number, matching what buildUserList makes for a lock without
        // slaves. Rows are assumed to have a non-null deviceId.
        int duplicate = 0;

        for(int i = 0;i < carLockUsers.size();i++) {
            CarLockUserBean item = carLockUsers.get(i);

            if(item != null && item.deviceId.equals(removeItem.deviceId)) {
                duplicate ++;
            }
        }

        // duplicate为1，表示只有1条记录，这条记录应作为主用户保留，所以设置其无phoneNumber
        if(duplicate == 1) {
            removeItem.phoneNumber = "";
        } else if(duplicate > 1) {
            carLockUsers.remove(removeItem);
        }
    }

    /**
     *  构建用户列表
     * @param mainUserList 从服务器获得的主用户列表
     */
    public void buildUserList(List<MainParkLockUserList> mainUserList) {

        // An empty server list adds nothing and skips the refresh.
        if(mainUserList.size() > 0) {
            for (MainParkLockUserList parkLockUser: mainUserList) {
                String mainRemarkName = parkLockUser.remarkName;
                String mainDeviceId = parkLockUser.parkinglockId;
                List<ChildParkLockUser> childUserList = parkLockUser.slaveList;

                // A lock whose slave list is null gets no row at all.
                if(childUserList != null) {
                    if(childUserList.size() <= 0) {
                        // The placeholder row keeps the lock visible so a user can still be added
                        // to it; it sets lockName but not lockUserName, flag or icon.
                        CarLockUserBean user = new CarLockUserBean();
                        user.lockName = mainRemarkName;
                        user.deviceId = mainDeviceId;
                        user.phoneNumber = "";
                        carLockUsers.add(user);
                    } else {
                        for(ChildParkLockUser childUser: childUserList) {
                            CarLockUserBean user = new CarLockUserBean();
                            user.lockUserName = mainRemarkName;
                            user.deviceId = mainDeviceId;
                            user.phoneNumber = childUser.phoneNumber;
                            user.lockName = mainRemarkName;
                            user.flag = childUser.flag;
                            user.userIcon = childUser.image;
                            carLockUsers.add(user);
                        }
                    }
                }

            }

            // Refreshes once after all locks are added instead of per row.
            refreshList();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3000 is the contact picker from showAddUserPicker; 3001 is the add-user screen opened by
        // openAddUser.
        if(requestCode == 3000) {
            if (resultCode == Activity.RESULT_OK) {
                Uri contactUri = data.getData();
                ContentResolver contentResolver = getContentResolver();
                // Reads the contact's _ID from the first row of the picked URI, which is then used
                // to find that contact's phone rows.
                Cursor contactCursor = managedQuery(contactUri, null, null, null, null);
                contactCursor.moveToFirst();
                String id = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts._ID));
                // Selects rows of the phone data table whose CONTACT_ID equals the picked id.
                Cursor phone = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                String phoneNumber = null;
                // Keeps the last number of the contact. With no numbers phoneNumber stays null and
                // the add screen opens without one.
                while (phone.moveToNext()) {
                    phoneNumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                phone.close();

                // Uses the lock chosen before the picker opened.
                openAddUser(phoneNumber, selectedDeviceId);
            }
        } else if(requestCode == 3001) {
            if(resultCode == Activity.RESULT_OK) {
                // Reloads the whole list from the server, since the add screen's changes are not
                // known here.
                loadCarLockUsers();
            }
        }
    }

    public void initAdapter() {
        adapter = new CarLockUserManagerAdapter(this);
        adapter.setData(this.carLockUsers);
        mLvCarlockUser.setAdapter(adapter);
    }

    public void refreshList() {
        // Guards calls made before initAdapter has run; closeMenu runs too, so no row stays slid
        // open after the data changes.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            mLvCarlockUser.closeMenu();
        }
    }

    public void openAddUser(String phoneNum, String deviceId) {
        Bundle bundle = new Bundle();
        // Null and empty numbers both leave the key out of the bundle.
        if(phoneNum != null && !phoneNum.equals("")) {
            bundle.putString("phoneNum", phoneNum);
        }

        // The lock id is always passed under mParkinglockId, and the add screen's result comes
        // back as request 3001.
        bundle.putString("mParkinglockId", deviceId);
        startActivityForResult(CarLockAddUserActivity.class, 3001, bundle);
    }
}
