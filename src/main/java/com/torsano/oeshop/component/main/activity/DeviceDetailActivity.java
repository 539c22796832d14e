/*
 * Shows the DeviceInfo passed as the deviceData extra in a two-column grid built by DeviceAdapter,
 * spaced by the space15 dimension. It relies on mRvDeviceDetail being bound by the time
 * super.onCreate returns.
 */
package com.torsano.oeshop.component.main.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.component.main.adapter.DeviceAdapter;
import com.torsano.oeshop.models.DeviceInfo;

/**
 * Full detail of the device passed in the "deviceData" extra: the header with its dates, maker
 * and keeper, then its images two per row.
 */
public class DeviceDetailActivity extends CommunityActivity {

    @BindView(R.id.rv_device_detail)
    RecyclerView mRvDeviceDetail;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_device_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        // If the extra is missing or null, the activity closes before the list is touched; the
        // cast throws if the extra holds another Serializable type.
        DeviceInfo deviceInfo = (DeviceInfo) getIntent().getSerializableExtra("deviceData");
        if (deviceInfo == null) {
            finish();
            return;
        }
        mRvDeviceDetail.setLayoutManager(new GridLayoutManager(this, 2));
        // getDimensionPixelSize turns the dimension into whole pixels for the decoration.
        mRvDeviceDetail.addItemDecoration(new DeviceAdapter.SpaceItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.space15)));
        mRvDeviceDetail.setAdapter(new DeviceAdapter(this, deviceInfo));
    }
}
