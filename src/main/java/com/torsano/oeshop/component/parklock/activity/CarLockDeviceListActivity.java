/*
 * Manages the user's car lock list passed in through the "devicelist" extra. Tapping a row makes
 * that lock current by saving its id in preferences and closing. The edit and add screens are
 * opened for results with codes 10003 and 10002. Deleting unbinds the lock on the server, then
 * updates the in-memory list, the preference and the local cache together. Every change sets
 * RESULT_OK so the caller knows to reload, and the adapter reads the shared locks list and current
 * id on each redraw.
 */
package com.torsano.oeshop.component.parklock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.greendao.ParkLock;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ParkLockApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.db.CarLockManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 车锁设备列表: 显示 extra "devicelist" 里的车锁, 点选一个作为当前车锁, 可改名, 侧滑删除(解绑), 底部添加设备;
 * 有改动时以 RESULT_OK 返回, 让控制页重新加载
 */
public class CarLockDeviceListActivity extends CommunityActivity {

    /**
     * The slide list holds the device rows plus the add-device footer.
     */
    @BindView(R.id.lv_add_divice)
    SlideListView mLvAddDevice;

    @Inject
    ParkLockApi parkLockApi;
    @Inject
    AppPreferences userSession;
    @Inject
    CarLockManager carLockManager;

    /**
     * The single source for the adapter. Deletes and renames change it here and then rewrite the
     * whole cache from it.
     */
    private final List<ParkLock> locks = new ArrayList<>();
    private DeviceAdapter adapter;
    /**
     * Remembers which row was sent to the rename screen, because the result carries only the new
     * name. -1 means no edit is pending.
     */
    private int editPosition = -1;

    @Override
    protected int resetFontScale() {
        // Returns the layout id this screen uses.
        return R.layout.activity_carlock_device_list;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before the adapter binds, because rows read userSession.
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        Serializable devices = getIntent().getSerializableExtra("devicelist");
        if (devices != null) {
            // The extra is cast without checking, so callers must pass a serializable List of
            // ParkLock.
            locks.addAll((List<ParkLock>) devices);
        }
        View foot = LayoutInflater.from(this).inflate(R.layout.carlock_add_deivce_foot, null);
        foot.findViewById(R.id.rl_adddevice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 10002 marks the add-device flow in onActivityResult.
                startActivityForResult(CarDeviceZcodeActivity.class, 10002);
            }
        });
        // The footer is added before setAdapter, so it sits below the rows and does not count as a
        // device.
        mLvAddDevice.addFooterView(foot);
        adapter = new DeviceAdapter();
        mLvAddDevice.setAdapter(adapter);
    }

    private void selectLock(ParkLock lock) {
        // The chosen lock's id becomes the current lock that the rows compare against.
        userSession.setParkLockId(lock.getParkinglockId());
        setResult(RESULT_OK);
        finish();
    }

    private void editLock(int position) {
        editPosition = position;
        Bundle bundle = new Bundle();
        bundle.putSerializable("parklock", locks.get(position));
        // Code 10003 marks a rename, and the lock goes along in the bundle under "parklock".
        startActivityForResult(CarLockNameEditActivity.class, 10003, bundle);
    }

    private void deleteLock(final ParkLock lock) {
        // The dialog stays up until the request completes or errors.
        ProgressDlgHelper.openDialog(this);
        // Unbinding needs the user xid, unit id, lock id and the lock's flag.
        parkLockApi.unbindByUser(userSession.getXid(), userSession.getUnitId(), lock.getParkinglockId(), lock.getFlag())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse response) {
                        // Removes by object, since lock is a ParkLock and not an index.
                        locks.remove(lock);
                        // If the removed lock was the current one, the stored id is cleared to an
                        // empty string so no row shows as selected.
                        if (lock.getParkinglockId() != null && lock.getParkinglockId().equals(userSession.getParkLockId())) {
                            userSession.setParkLockId("");
                        }
                        // The cache is cleared and rewritten from the remaining list rather than
                        // edited one entry at a time.
                        carLockManager.clearLocks();
                        carLockManager.saveLocks(locks);
                        adapter.notifyDataSetChanged();
                        // The screen stays open after a delete, but the caller will still reload.
                        setResult(RESULT_OK);
                    }

                    @Override
                    public void onCompletedCall(BaseResponse response) {
                        // Closes the dialog when the request finishes.
                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The dialog is also closed on errors, after the base error handling runs.
                        ProgressDlgHelper.closeDialog();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen changes nothing for either request code.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        // A rename is applied only with RESULT_OK, result data and an editPosition inside the
        // list; for example, a leftover -1 or a position past the end skips it.
        if (requestCode == 10003 && resultCode == RESULT_OK && data != null && editPosition >= 0 && editPosition < locks.size()) {
            // Only the remark name changes, and the full list is then written back to the cache.
            locks.get(editPosition).setRemarkName(data.getStringExtra("name"));
            carLockManager.clearLocks();
            carLockManager.saveLocks(locks);
            adapter.notifyDataSetChanged();
            setResult(RESULT_OK);
        } else if (requestCode == 10002) {
            // 新加了设备, 回到控制页重新加载车锁列表
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * An inner class so rows can read locks and userSession and call selectLock, editLock and
     * deleteLock.
     */
    private class DeviceAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return locks.size();
        }

        @Override
        public ParkLock getItem(int position) {
            return locks.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflates only when there is no recycled row.
                convertView = LayoutInflater.from(CarLockDeviceListActivity.this).inflate(R.layout.item_carlock_device, parent, false);
            }
            final ParkLock lock = getItem(position);
            ((TextView) convertView.findViewById(R.id.tv_carlock_device_name)).setText(lock.getRemarkName());
            ((TextView) convertView.findViewById(R.id.tv_carlock_device_state)).setText("1".equals(lock.getFlag())
                    ? R.string.carlock_user_type_share : R.string.carlock_user_type_personal);
            BatteryView batteryView = convertView.findViewById(R.id.tv_car_charge);
            // The battery view counts out of 100, so a percentage maps straight to its count.
            batteryView.setMaxCount(100);
            if (lock.getBatteryPercent() != null) {
                batteryView.setCurrentCount(lock.getBatteryPercent());
                ((TextView) convertView.findViewById(R.id.tv_car_chage_num)).setText(lock.getBatteryPercent() + "%");
            } else {
                // An unknown battery level shows an empty bar and no text.
                batteryView.setCurrentCount(0);
                ((TextView) convertView.findViewById(R.id.tv_car_chage_num)).setText("");
            }
            // A row is marked when its lock id equals the stored current id, and a null id never
            // matches.
            boolean selected = lock.getParkinglockId() != null && lock.getParkinglockId().equals(userSession.getParkLockId());
            // INVISIBLE keeps the mark's space, so rows stay aligned whether or not they are
            // current.
            convertView.findViewById(R.id.carlock_selected).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            // Listeners are set again on every bind, so a recycled row acts on its new lock and
            // position.
            convertView.findViewById(R.id.ll_carlock_device).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectLock(lock);
                }
            });
            convertView.findViewById(R.id.tvcar_lock_device_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured at bind time, which editLock stores in
                    // editPosition.
                    editLock(position);
                }
            });
            convertView.findViewById(R.id.car_lock_device_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the lock itself so the later removal finds the right object even if
                    // positions change.
                    deleteLock(lock);
                }
            });
            return convertView;
        }
    }
}
