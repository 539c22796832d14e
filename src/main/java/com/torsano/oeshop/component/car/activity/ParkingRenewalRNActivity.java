/*
 * Hosts the React Native page keyed "ParkingRenewalPage" in fl_content. resetFontScale reads the
 * unit and park from the session preferences and adds navigation and shown flags for function
 * codes 1022 and 1016, all serialised into one JSON params string. No login, permission or park
 * check is made, so an empty park value is passed through as is.
 */
package com.torsano.oeshop.component.car.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.BaseRNActivity;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.FunctionPermission;
import com.torsano.oeshop.session.UserSession;

import java.util.HashMap;
import java.util.Map;

public class ParkingRenewalRNActivity extends BaseRNActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  // Start parameters handed to the React Native page
  @Override
  public Bundle resetFontScale() {
    AppPreferences userSession = UserSession.getPreferences(this);
    Bundle bundle = new Bundle();
    Map<Object, Object> map = new HashMap<>();
    map.put("xid", userSession.getXid());
    map.put("unitName", userSession.getUnitName());
    map.put("unitId", userSession.getUnitId());
    map.put("park", userSession.getStringPref("pref_park"));
    map.put("homeAutoTransferMoney", FunctionPermission.isNavigationAllowed((short) 1022));
    map.put("homeAutoShowTransferMoney", FunctionPermission.isFunctionShown((short) 1022));
    map.put("homeShowRentCarCash", FunctionPermission.isFunctionShown((short) 1016));
    map.put("homeRentCarCash", FunctionPermission.isNavigationAllowed((short) 1016));
    bundle.putString("keyPage", "ParkingRenewalPage");
    bundle.putString("params", new Gson().toJson(map));
    return bundle;
  }

  @Override
  public ViewGroup getContainer() {
    // The frame is looked up on every call rather than bound to a field.
    return (ViewGroup) findViewById(R.id.fl_content);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_parking_renewal_rn;
  }
}
