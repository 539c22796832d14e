/*
 * Shows one device's details, fetched by a code passed in the intent. onCreate injects the API,
 * then loadDeviceInfo sends the code as the request's qr value, runs the call on the io scheduler
 * and handles the result on the main thread. A non-null payload is kept in deviceInfo and written
 * into the nine text views. The two clickable rows read that same field to open the detail screen
 * or the fix-record list, and they do nothing until it is set.
 */
package com.torsano.oeshop.component.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.DeviceDetailApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.component.fixrecord.activity.FixRecordActivity;
import com.torsano.oeshop.models.DeviceInfo;
import com.torsano.oeshop.models.request.DeviceRequest;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeviceInfoActivity extends CommunityActivity {

    /**
     * Null until App.getAppComponent().inject(this) runs in onCreate, so that call has to come
     * before loadDeviceInfo.
     */
    @Inject
    DeviceDetailApi deviceApi;

    /**
     * These nine text views are assigned by the DeviceInfoActivity_ViewBinding constructor and set
     * back to null by its unbind.
     */
    @BindView(R.id.tv_device_name)
    TextView mTvDeviceName;
    @BindView(R.id.tv_device_type)
    TextView mTvDeviceType;
    @BindView(R.id.tv_device_code)
    TextView mTvDeviceCode;
    @BindView(R.id.tv_device_level)
    TextView mTvDeviceLevel;
    @BindView(R.id.tv_device_location)
    TextView mTvDeviceLocation;
    @BindView(R.id.tv_device_brand)
    TextView mTvDeviceBrand;
    @BindView(R.id.tv_device_model)
    TextView mTvDeviceModel;
    @BindView(R.id.tv_device_user)
    TextView mTvDeviceUser;
    @BindView(R.id.tv_device_describe)
    TextView mTvDeviceDescribe;
    /**
     * Null until a successful response carries data; both click cases check it, so it also serves
     * as the loaded flag.
     */
    private DeviceInfo deviceInfo;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_device_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        Intent intent = getIntent();
        // A missing extra gives null, which is passed to setQr as it is.
        String code = intent.getStringExtra("deviceCode");
        loadDeviceInfo(code);
    }

    private void loadDeviceInfo(String code) {
        DeviceRequest deviceRequest = new DeviceRequest();
        deviceRequest.setQr(code);
        // The dialog opened here is closed in each of the three callbacks below: failed response,
        // success, and thrown error.
        ProgressDlgHelper.openDialog(this);
        deviceApi.getDeviceDetail(deviceRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<DeviceInfo>>(this) {
                    @Override
                    public void onFailedCall(BaseResponse<DeviceInfo> baseResponse) {
                        super.onFailedCall(baseResponse);
                        ProgressDlgHelper.closeDialog();
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<DeviceInfo> baseResponse) {
                        ProgressDlgHelper.closeDialog();
                        deviceInfo = baseResponse.getData();
                        // A success with no data leaves the text views unchanged and deviceInfo
                        // null, so both rows stay inert.
                        if (deviceInfo != null) {
                            showDeviceInfo();
                        }
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        ProgressDlgHelper.closeDialog();
                    }
                });
    }

    private void showDeviceInfo() {
        mTvDeviceName.setText(deviceInfo.getName());
        mTvDeviceType.setText(deviceInfo.getCategoryName());
        mTvDeviceCode.setText(deviceInfo.getCode());
        mTvDeviceLevel.setText(deviceInfo.getLevelName());
        // Building and room names are joined with no separator; for example, "B2" and "301" show
        // as "B2301".
        mTvDeviceLocation.setText(deviceInfo.getBuildingName() + deviceInfo.getRoomName());
        mTvDeviceBrand.setText(deviceInfo.getBrandName());
        mTvDeviceModel.setText(deviceInfo.getModelName());
        mTvDeviceUser.setText(deviceInfo.getDutyName());
        mTvDeviceDescribe.setText(deviceInfo.getRemark());
    }


    /**
     * Both rows share this handler, and each case returns early while deviceInfo is null. The
     * detail screen receives the whole DeviceInfo under "deviceData", which putExtra accepts only
     * for a Parcelable or Serializable type. The fix-record screen receives only the device id,
     * under "deviceId".
     */
    @OnClick({R.id.rl_show_more, R.id.rl_fix_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_show_more:
                if (deviceInfo == null) {
                    return;
                }
                Intent in = new Intent(this, DeviceDetailActivity.class);
                in.putExtra("deviceData", deviceInfo);
                startActivity(in);
                break;
            case R.id.rl_fix_record:
                if (deviceInfo == null) {
                    return;
                }
                startActivity(new Intent(this, FixRecordActivity.class)
                        .putExtra("deviceId", deviceInfo.getId()));
                break;
        }
    }
}
