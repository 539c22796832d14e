/*
 * Fetches the gateway list through ITHKGateWayManager and hands either the whole list or one
 * gateway's terminals to a Callback2. Each load creates a new manager with createGateWayManager,
 * registers a status listener on it, then calls getGatewayList(1, 100). When the listener receives
 * status 0 it reads the JSON text the manager leaves in gateWayListJsonChar, and Gson turns that
 * object's "gateWayList" member into DeviceInfoBean objects. Any other status goes to fail. The
 * context given to the constructor must be an Activity, because each manager is built from it by a
 * cast.
 */
package example.com.smarthome.gateway.impl;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrinor.bean.DeviceInfoBean;
import com.solrinor.bean.TerminalInfoBean;
import com.solrinor.camera.control.ITHKGateWayManager;
import com.solrinor.camera.control.ITHKStatusListener;

import example.com.smarthome.callback.Callback2;
import example.com.smarthome.module.service.GatewayListApi;
import example.com.smarthome.base.presenter.BasePresenter2;
import example.com.smarthome.util.AppLogger;

import java.util.List;

import org.json.JSONObject;

public class GatewayListPresenter extends BasePresenter2 implements GatewayListApi {

    private ITHKGateWayManager gateWayManager;

    public GatewayListPresenter(Context context) {
        super(context);
    }

    @Override
    public void loadGateways(final Callback2<Object> callback) {
        // A fresh manager per call means this load's listener is not overwritten when another load
        // registers its own on a different manager.
        final ITHKGateWayManager manager = createGateWayManager();

        manager.setGetGateWayListListener(new ITHKStatusListener() {
            @Override
            public void ithkStatus(int status) {
                if (status == 0) {
                    // The result is not passed to the listener; it is read from the manager's
                    // field once status 0 arrives.
                    String gatewayListJsonChar = manager.gateWayListJsonChar;
                    List<DeviceInfoBean> gatewayList = null;
                    try {
                        JSONObject gatewayListJsonObject = new JSONObject(gatewayListJsonChar);
                        // org.json pulls the "gateWayList" member out as text and Gson decodes
                        // that text into the list, so a missing member throws JSONException and
                        // ends up in the catch.
                        gatewayList = new Gson().fromJson(gatewayListJsonObject.getString("gateWayList"), new TypeToken<List<DeviceInfoBean>>() {
                        }.getType());
                        deliverGateways(gatewayList, callback);
                    } catch (Exception e) {
                        AppLogger.logException(e);
                        // A failed parse is logged and still answered through onResult, with a
                        // null list, rather than through fail.
                        deliverGateways(gatewayList, callback);
                    }
                } else {
                    fail(callback);
                }
            }
        });
        // The result arrives only through the listener registered above.
        manager.getGatewayList(1, 100);
    }

    @Override
    public void refreshGateway(String gatewayId, Callback2<Object> callback) {

    }

    @Override
    public void removeGateway(String gatewayId, Callback2<Object> callback) {

    }

    @Override
    public void loadTerminals(final String gatewayId, final Callback2<Object> callback) {
        // Runs the same fetch and parse as loadGateways, then keeps only the terminals of the
        // gateway whose sid equals gatewayId.
        final ITHKGateWayManager manager = createGateWayManager();
        manager.setGetGateWayListListener(new ITHKStatusListener() {
            @Override
            public void ithkStatus(int status) {
                if (status == 0) {
                    String gatewayListJsonChar = manager.gateWayListJsonChar;
                    List<DeviceInfoBean> gateWayList = null;
                    List<TerminalInfoBean> terminal = null;
                    try {
                        JSONObject gatewayListJsonObject = new JSONObject(gatewayListJsonChar);
                        gateWayList = new Gson().fromJson(gatewayListJsonObject.getString("gateWayList"), new TypeToken<List<DeviceInfoBean>>() {
                        }.getType());

                        if (gateWayList != null && gateWayList.size() > 0) {
                            // The walk stops at the first match and skips null entries, e.g. sids
                            // [null, "A", "B"] with gatewayId "B" yields B's terminals.
                            for (DeviceInfoBean gatewayBean : gateWayList) {

                                if (gatewayBean == null) {
                                    continue;
                                }

                                String sid = gatewayBean.getSid();

                                // A gateway with a null sid never matches.
                                if (sid != null && sid.equals(gatewayId)) {
                                    terminal = gatewayBean.getTerminal();
                                    break;
                                }

                            }
                        }
                        // terminal stays null when the list is empty or no sid matches, so the
                        // caller gets null rather than a failure.
                        callback.onResult(terminal);
                    } catch (Exception e) {
                        AppLogger.logException(e);
                        deliverGateways(gateWayList, callback);
                    }
                } else {
                    fail(callback);
                }
            }
        });
        manager.getGatewayList(1, 100);
    }

    @Override
    public void removeTerminal(String gatewayId, String sn, Callback2<Object> callback) {

    }

    @Override
    public void updateTerminal(String gatewayId, String sn, Callback2<Object> callback) {

    }

    @Override
    public void loadAlarms(String gatewayId, Callback2<Object> callback) {

    }

    @Override
    public void loadDevices(String gatewayId, Callback2<Object> callback) {

    }

    @Override
    public void loadStatus(String gatewayId, Callback2<Object> callback) {

    }

    @Override
    public void release() {

    }

    private void deliverGateways(final List<DeviceInfoBean> gatewayList,
                                 final Callback2<Object> callback) {

        // The list is passed on as it is, null included.
        callback.onResult(gatewayList);

    }


    public ITHKGateWayManager createGateWayManager() {
        // Returns a new manager on every call and keeps the latest in gateWayManager; a
        // non-Activity context makes the cast throw ClassCastException.
        return gateWayManager = new ITHKGateWayManager((Activity) getContext());
    }
}
