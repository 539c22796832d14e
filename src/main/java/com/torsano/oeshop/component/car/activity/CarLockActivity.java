/*
 * Opens the car lock screen through its base activity, but only after a chain of entry checks.
 * onCreate checks in order for a logged-in user, navigation permission 1011, a non-empty park list
 * and a saved car plate. Each failed check shows a message or opens another screen, then finishes.
 * resetFontScale builds the launch bundle: a JSON string of user, unit, park and permission values
 * under "params", plus the page key "ApplyCarLineUp". getContainer hands the base class the bound
 * layout to host the content.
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
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CarService;
import com.torsano.oeshop.base.BaseRNActivity;
import com.torsano.oeshop.common.tools.LoginHelper;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.FunctionPermission;
import com.torsano.oeshop.models.Parks;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.session.UserSession;
import com.torsano.lib.util.CommonUtil;
import com.torsano.router.prefs.RouterConfig;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class CarLockActivity extends BaseRNActivity {
    @Inject
    com.torsano.oeshop.data.AppPreferences session;
    @Inject
    CarService parkApi;

    @BindView(R.id.car_upload)
    RelativeLayout mFlContent;

    private final int requestCode = 10;

    /**
     * Returns the layout bound from car_upload; it stays null until the binding runs.
     */
    @Override
    public ViewGroup getContainer() {
        return this.mFlContent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dependencies are injected and the no-title feature is requested before super.onCreate,
        // since a window feature must be requested before any content is added.
        App.getAppComponent().inject(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//设置无标题
        super.onCreate(savedInstanceState);
        if (!RouterConfig.isLogined()){
            Intent mIntent = new Intent(this, LogonActivity.class);
            startActivity(mIntent);
            finish();
            return;
        }
        // Without navigation permission 1011 the screen shows a not-open message and closes.
        if (!FunctionPermission.isNavigationAllowed((short) 1011)) {
            CommonUtil.showToast(this, getText(R.string.home_hint_no_open));
            finish();
            return;
        }
        AppPreferences sharedPreference = UserSession.from(this);
        Parks parks = sharedPreference.getParks();
        // A missing or empty park list leads to a message, a park lookup through LoginHelper, then
        // closing.
        if (parks == null || parks.getParks() == null || parks.getParks().isEmpty()){
            CommonUtil.showToastResId(this,R.string.car_msg_no_park);
            LoginHelper.getPark(parkApi,this,false);
            finish();
            return;
        }else {
            // With parks present but no saved plate, the user is sent to MyPlateActivity to add
            // one.
            if (TextUtils.isEmpty(sharedPreference.getCarPlate())){
                CommonUtil.showToastResId(this, R.string.car_msg_no_plate);
                Intent intent = new Intent(this,MyPlateActivity.class);
                startActivity(intent);
                finish();
                return;
            }
        }
    }

    @Override
    public Bundle resetFontScale() {
        Bundle bundle = new Bundle();
        Map<String, Object> params = new HashMap<>();
        params.put("xid", session.getXid());
        params.put("unitId", session.getUnitId());
        params.put("unitName", session.getUnitName());
        params.put("park", startReactView());
        int carRents = FunctionPermission.isNavigationAllowed((short) 1030) ? 1 : 0;
        params.put("homeRentCar", carRents);
        params.put("key", this.getIntent().getStringExtra("key"));
        params.put("telephone", User.getIns(this).getTel());
        params.put("functionName", getString(R.string.car_open_lock));
        String json = new Gson().toJson(params);
        bundle.putString("params", json);
        bundle.putString("keyPage", "ApplyCarLineUp");
        return bundle;
    }


    /**
     * Returns the stored park id string, which resetFontScale sends as "park".
     */
    private String startReactView(){
        AppPreferences pref = this.session;
        return pref.getStringPref("pref_park");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_plate;
    }
}
