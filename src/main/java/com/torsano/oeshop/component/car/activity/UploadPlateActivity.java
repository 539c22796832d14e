/*
 * Decides whether the plate-upload screen may open, then describes it as a bundle. onCreate runs a
 * chain of checks, and each failing check redirects or shows a toast, then finishes. When every
 * check passes, the activity stays open. resetFontScale then names the ApplyCarLineUp page and
 * passes a params JSON string built from appState.
 */
package com.torsano.oeshop.component.car.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CarService;
import com.torsano.oeshop.base.BaseRNActivity;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.common.tools.LoginHelper;
import com.torsano.oeshop.common.tools.OEHelper;
import com.torsano.oeshop.component.location.activity.AreaChooseActivity;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.FunctionPermission;
import com.torsano.oeshop.models.Parks;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.session.UserSession;
import com.torsano.router.prefs.RouterConfig;

import java.util.HashMap;
import java.util.Map;

public class UploadPlateActivity extends BaseRNActivity {
    @BindView(R.id.car_upload)
    RelativeLayout mFlContent;

    /**
     * Request code passed to requestPermissions for the car permission set.
     */
    private final int requestCode = 10;

    AppPreferences appState;
    CarService dataRepo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs first so that appState and dataRepo are set before anything below reads
        // them. requestWindowFeature must come before a content view is set, so it sits ahead of
        // super.onCreate.
        App.getAppComponent().inject(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // On failure, each check finishes and returns, so later checks can assume the earlier ones
        // passed. The order is unit, login, navigation code 1025, parks, plate, then runtime
        // permissions.
        if (TextUtils.isEmpty(UserSession.getPreferences(this).getUnitId())) {
            startActivity(new Intent(this, AreaChooseActivity.class));
            finish();
            return;
        }
        if (!RouterConfig.isLoggedIn()) {
            Intent intent = new Intent(UploadPlateActivity.this, LogonActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        if (!FunctionPermission.isNavigationAllowed((short) 1025)) {
            CommonUtil.showToast(UploadPlateActivity.this, getText(R.string.home_hint_no_open));
            finish();
            return;
        }

        AppPreferences appPreferences = UserSession.getPreferences(UploadPlateActivity.this);
        Parks parks = appPreferences.getParks();
        // Parks count as missing for a null object, a null list or an empty list. In that case a
        // LoginHelper.getPark call with dataRepo is started, and then the activity finishes.
        if (parks == null ||
                parks.getParks() == null ||
                parks.getParks().isEmpty()) {
            CommonUtil.showToastResId(UploadPlateActivity.this, R.string.car_msg_no_park);
            LoginHelper.getPark(dataRepo, UploadPlateActivity.this, false);
            finish();
            return;
        } else {
            if (TextUtils.isEmpty(appPreferences.getCarPlate())) {
                CommonUtil.showToastResId(UploadPlateActivity.this, R.string.car_msg_no_plate);
                startActivity(new Intent(UploadPlateActivity.this, MyPlateActivity.class));
                finish();
            } else {
                // A permission request is made, and the activity finished, only when permissions
                // are absent. If they are granted, onCreate ends without finishing.
                if (!CommonUtil.hasPermissions(UploadPlateActivity.this, OEHelper.getCarAppPermission())) {
                    CommonUtil.requestPermissions(UploadPlateActivity.this, requestCode, OEHelper.getCarAppPermission());
                    finish();
                }
            }
        }
    }


    @Override
    public Bundle resetFontScale() {
        Bundle bundle = new Bundle();
        Map<String, Object> map = new HashMap<>();
        // All values go into one map, which Gson turns into the params string. appState must
        // already be injected here.
        map.put("xid",appState.getXid() );
        map.put("unitId", appState.getUnitId());
        map.put("unitName",appState.getUnitName());
        map.put("park", startReactView());

        // homeRentCar is sent as 1 or 0, taken from navigation code 1030.
        map.put("homeRentCar", FunctionPermission.isNavigationAllowed((short) 1030) ? 1 : 0);
        // The key extra is passed through from the launching intent and is null when absent.
        map.put("key",getIntent().getStringExtra("key"));
        map.put("telephone", User.getIns(this).getTel());
        map.put("functionName",getString(R.string.main_name_upload_plate));
        bundle.putString("keyPage", "ApplyCarLineUp");
        bundle.putString("params",new Gson().toJson(map));
        return bundle;
    }

    @Override
    public ViewGroup getContainer() {
        return mFlContent;
    }

    private String startReactView() {
        // Returns the stored pref_park string, which resetFontScale sends under park.
        return appState.getStringPref("pref_park");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_plate;
    }
}
