/*
 * Hosts a React Native page keyed "MyCarView" inside the fl_content frame. Before that, onCreate
 * runs three checks in a fixed order: the user must be logged in, function 1031 must allow
 * navigation, and a park must be stored. The first check that fails shows the logon screen or a
 * toast, then finishes the activity. resetFontScale packs the unit, park, permission flags, intent
 * extras, phone number and a house flag into one JSON string. getContainer and getLayoutId supply
 * the frame and layout the page is drawn into.
 */
package com.torsano.oeshop.component.car.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.BaseRNActivity;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.FunctionPermission;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.session.UserSession;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class MyPlateActivity extends BaseRNActivity {

    private final int requestCode = 112;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    private final int modeFirst = 1;
    private final int modeSecond = 2;
    private boolean loaded = false;

    @Inject
    HouseDao houseRepository;
    @Inject
    AppPreferences userSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so userSession and houseRepository are already set
        // while the base onCreate runs.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        // When not logged in, the logon screen is opened and this activity finishes. The return
        // stops the later checks from running on a finishing activity.
        if (!userSession.isLogined()) {
            Intent intent = new Intent(this, LogonActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        if (!FunctionPermission.isNavigationAllowed((short) 1031)) {
            CommonUtil.showToast(this, getText(R.string.home_hint_no_open));
            finish();
            return;
        }

        String park = UserSession.getPreferences(this)
                .getStringPref("pref_park");
        // An empty value and the string "0" are both treated as no park. For example, with
        // pref_park "0" the user sees the me_unit_nocars toast and the activity closes.
        if ((TextUtils.isEmpty(park) || park.equals("0"))) {
            CommonUtil.showToast(this, getText(R.string.me_unit_nocars));
            finish();
            return;
        }
    }

    // Start parameters handed to the React Native page
    @Override
    public Bundle resetFontScale() {
        // The map takes mixed value types (strings, booleans and an integer), and Gson writes them
        // all into a single JSON object.
        Bundle bundle = new Bundle();
        Map<Object, Object> map = new HashMap<>();
        map.put("xid", userSession.getXid());
        map.put("unitId", userSession.getUnitId());
        map.put("unitName", userSession.getUnitName());
        map.put("park", startReactView());
        // homeRentCar is sent as the integer 1 or 0, while the other permission entries are sent
        // as booleans.
        map.put("homeRentCar", FunctionPermission.isNavigationAllowed((short) 1030) ? 1 : 0);
        map.put("otherRent", getIntent().getStringExtra("OtherRent"));
        map.put("otherName", getIntent().getStringExtra("otherName"));
        map.put("otherContent", getIntent().getStringExtra("content"));
        // For codes 1022 and 1016, both the navigation-allowed flag and the shown flag are passed,
        // so the page gets two separate values per code.
        map.put("homeAutoTransferMoney", FunctionPermission.isNavigationAllowed((short) 1022));
        map.put("homeAutoShowTransferMoney", FunctionPermission.isFunctionShown((short) 1022));
        map.put("homeShowRentCarCash", FunctionPermission.isFunctionShown((short) 1016));
        map.put("homeRentCarCash", FunctionPermission.isNavigationAllowed((short) 1016));
        map.put("key", getIntent().getStringExtra("key"));
        map.put("telephone", User.getIns(this).getTel());
        // hasHouse is true only when the house query for the current unit id, with false as its
        // second argument, returns a non-empty list.
        map.put("hasHouse", !houseRepository.queryHouses(userSession.getUnitId(), false).isEmpty());
        bundle.putString("keyPage", "MyCarView");
        bundle.putString("params", new Gson().toJson(map));
        return bundle;
    }

    @Override
    public ViewGroup getContainer() {
        return mFlContent;
    }

    /**
     * Reads the same "pref_park" key that onCreate checked, but through the injected preferences.
     */
    private String startReactView() {
        return userSession.getStringPref("pref_park");
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // Goes straight to the superclass back handling.
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plate;
    }

}
