/*
 * Shows a fixed page with the add-device title and a fixed error message set in onCreate. It reads
 * no intent extras, so every launch shows the same text.
 */
package com.torsano.oeshop.component.parklock.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;

/**
 * 扫码添加车锁失败的结果页: 扫到的设备码无效
 */
public class CarLockDeviceScanerResultActivity extends CommunityActivity {

    @BindView(R.id.tv_car_scaner_result)
    TextView mTvCarScanerResult;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_car_lock_scaner_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        setTitleRes(R.string.carlock_add_device);
        mTvCarScanerResult.setText(R.string.carlock_bind_input_error);
    }
}
