/*
 * Drives gateway and terminal operations through ITHKGateWayManager and ITHKGatewayBindManager,
 * turning each numeric status reported to an ITHKStatusListener into a result or a failure on a
 * Callback2. Most operations get a fresh ITHKGateWayManager from getGateWayManager, register a
 * one-off listener on it, then issue the request. Binding a gateway instead uses one lazily
 * created bind manager kept in a field, which stopBinding later reads to stop the link. Several
 * requests reject empty ids or a scan without an sn up front with failure code 4. Status 0 counts
 * as success in every listener, and several terminal operations also accept 7.
 */
package example.com.smarthome.gateway.impl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrinor.bean.DeviceInfoBean;
import com.solrinor.bean.TerminalInfoBean;
import com.solrinor.camera.control.ITHKGateWayManager;
import com.solrinor.camera.control.ITHKGatewayBindManager;
import com.solrinor.camera.control.ITHKStatusListener;

import example.com.smarthome.R;
import example.com.smarthome.model.ActionResult;
import example.com.smarthome.model.AlarmSetting;
import example.com.smarthome.callback.Callback2;
import example.com.smarthome.util.AppLogger;
import example.com.smarthome.base.presenter.BasePresenter2;
import example.com.smarthome.module.service.DeviceService2;
import example.com.smarthome.gateway.scan.ScanResult2;

import java.util.List;

import org.json.JSONObject;

public class GatewayPresenter extends BasePresenter2 implements DeviceService2 {

    private ITHKGateWayManager gateWayManager;
    /**
     * Created lazily by getBindManager and reused afterwards; stopBinding and the already-bound
     * message both read it, so it stays null until a gateway bind starts.
     */
    private ITHKGatewayBindManager bindManager;

    public GatewayPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindGateway(String gatewayId, String code, final Callback2<ActionResult> callback) {

        // getBindManager returns the same instance on later calls, so the listener set below lands
        // on the manager that started this bind.
        getBindManager().startGateWayBind(gatewayId, code);

        getBindManager().setCheckBindStatusListener(new ITHKStatusListener() {
            @Override
            public void ithkStatus(int i) {
                if (i == 0) {
                    stopBinding();
                    callback.onResult(new ActionResult());
                } else if (i == 4) {
                    stopBinding();
                    failWithCode(callback, 3, getContext().getString(R.string.error_device_had_binded, bindManager.adminUid));
                } else if (i == 2) {
                    stopBinding();
                } else if (i != 3) {
                    stopBinding();
                    failWithMessage(callback, getContext().getString(R.string.error_bind_failed));
                }
            }
        });
    }

    @Override
    public void addTerminalByScan(String gatewayId, String barCode, final Callback2<ActionResult> callback) {
        // Each field of scanResult stays null until its key appears, which the sn check below
        // relies on.
        final ScanResult2 scanResult = new ScanResult2();

        try {
            // The bar code holds "key:value" pairs separated by '&'
            String[] infos = barCode.split("\\&");
            for (String info : infos) {

                // Only the first two parts are used: "sn:A1:B" gives sn "A1", and "sn:" splits to
                // a one-element array, so sn is set to the empty string.
                String[] values = info.split(":");

                // A piece that is just ":" splits to an empty array and is skipped; unknown keys
                // match no branch and are ignored.
                if (values.length < 1) continue;

                if (values[0].equals("code")) {
                    String code = "";
                    if (values.length >= 2) code = values[1];
                    scanResult.setCode(code);
                } else if (values[0].equals("mcode")) {
                    String mcode = "";
                    if (values.length >= 2) mcode = values[1];
                    scanResult.setMcode(mcode);
                } else if (values[0].equals("sn")) {
                    String sn = "";
                    if (values.length >= 2) sn = values[1];
                    scanResult.setSn(sn);
                }
            }
        } catch (Exception e) {
            // Errors here, such as a null barCode, are only printed; the sn check below then
            // decides whether to go on.
            e.printStackTrace();
        }

        // Only a missing sn rejects the scan with code 4; an empty sn from "sn:" passes, and code
        // or mcode may still be null when sent.
        if (scanResult.getSn() == null) {
            failWithCode(callback, 4, getContext().getString(R.string.error_no_correct_scan));
            return;
        }


        final ITHKGateWayManager manager = getGateWayManager();

        manager.setAddTerminalGatewayListListener(new ITHKStatusListener() {
            @Override
            public void ithkStatus(int i) {
                // Status 7 is accepted the same as 0.
                if (i == 0 || 7 == i) {
                    callback.onResult(new ActionResult());
                } else {
                    fail(callback);
                }
            }
        });

        // The manager takes the values in the order gatewayId, sn, code, mcode.
        manager.addTerminal(gatewayId, scanResult.getSn(), scanResult.getCode(), scanResult.getMcode());
    }

    @Override
    public void deleteGateway(String gatewayId, final Callback2 callback) {
        final ITHKGateWayManager manager = getGateWayManager();

        manager.deleteGateWay(gatewayId);

        manager.setDelGatewayListListener(new ITHKStatusListener() {
            @Override
            public void ithkStatus(int i) {
                if (i == 0) {
                    callback.onResult(null);
                } else {
                    fail(callback);
                }
            }
        });
    }

    @Override
    public void deleteTerminal(String gatewayId, String terminalSn, final Callback2<Object> callback) {
        final ITHKGateWayManager manager = getGateWayManager();

        manager.setDelTerminalGatewayListListener(new ITHKStatusListener() {
            @Override
            public void ithkStatus(int i) {
                // Status 7 is treated as success as well as 0, and the answer carries no value.
                if (i == 0 || 7 == i) {
                    callback.onResult(null);
                } else {
                    fail(callback);
                }
            }
        });

        manager.deleteTerminal(gatewayId, terminalSn);
    }

    @Override
    public void stopBinding() {
        if (bindManager != null) bindManager.stopSmarkLink();
    }

    @Override
    public void setAlarmTime(String gatewayId, List<AlarmSetting> alarmList, final Callback2 callback) {

        // With no alarm settings the window defaults to start 0 and stop 23.
        int start = 0;
        int stop = 23;
        if (alarmList != null && !alarmList.isEmpty()) {
            // Only the first setting is used, e.g. [{start 8, end 20}, {start 1, end 2}] sends "8"
            // and "20".
            AlarmSetting onlyOne = alarmList.get(0);
            start = onlyOne.getStartTime();
            stop = onlyOne.getEndTime();
        }

        final ITHKGateWayManager manager = getGateWayManager();
        manager.setSetAlarmTimeGatewayListListener(new ITHKStatusListener() {
            @Override
            public void ithkStatus(int i) {
                if (i == 0) {
                    callback.onResult(null);
                } else {
                    fail(callback);
                }
            }
        });

        manager.setGateWayAlarmTime(gatewayId, String.valueOf(start), String.valueOf(stop));
    }

    @Override
    public void setGatewayAlarm(String gatewayId, boolean status, final Callback2 callback) {
        // The boolean is sent as the string "on" or "off".
        String alarmStatus = status ? "on" : "off";
        final ITHKGateWayManager manager = getGateWayManager();
        manager.setSetAlarmGatewayListListener(new ITHKStatusListener() {
            @Override
            public void ithkStatus(int i) {
                if (i == 0) {
                    callback.onResult(null);
                } else if (i == 7) {
                    // Status 7 fails with code 5 and an empty message instead of the generic
                    // failure; here it is not treated as success.
                    failWithCode(callback, 5, "");
                } else {
                    fail(callback);
                }
            }
        });

        manager.setGatewayAlarm(gatewayId, alarmStatus);
    }

    @Override
    public void renameGateway(String name, String gatewayId, final Callback2 callback) {
        final ITHKGateWayManager manager = getGateWayManager();
        manager.setRenameGatewayListListener(new ITHKStatusListener() {
            @Override
            public void ithkStatus(int i) {
                if (i == 0) {
                    callback.onResult(null);
                } else {
                    fail(callback);
                }
            }
        });

        // The manager takes gatewayId first and the name second, the reverse of this method's
        // parameter order.
        manager.renameGateway(gatewayId, name);
    }

    @Override
    public void renameTerminal(String newName, String gatewayId, String terminalSn, final Callback2 callback) {
        final ITHKGateWayManager manager = getGateWayManager();
        manager.setRenameTerminalListListener(new ITHKStatusListener() {
            @Override
            public void ithkStatus(int i) {
                if (i == 0 || i == 7) {
                    callback.onResult(null);
                } else {
                    fail(callback);
                }
            }
        });

        // The manager's order is newName, terminalSn, gatewayId, which differs from this method's
        // newName, gatewayId, terminalSn.
        manager.renameTerminal(newName, terminalSn, gatewayId);
    }

    private ITHKGatewayBindManager getBindManager() {

        if (bindManager == null) {
            // The context must be an Activity; otherwise the cast throws ClassCastException.
            bindManager = new ITHKGatewayBindManager((Activity) getContext());
        }

        return bindManager;
    }

    private ITHKGateWayManager getGateWayManager() {
        // Unlike getBindManager, this builds a new manager on every call, so each request has its
        // own listener; the field only keeps the latest one.
        return gateWayManager = new ITHKGateWayManager((Activity) getContext());
    }

    @Override
    public void bindTerminal(final String gatewayId, final String code, final String sn, final Callback2<String> callback) {
        // All three values must be non-empty; TextUtils.isEmpty treats null and "" alike, and this
        // check fails with code 4 without sending any request.
        if (TextUtils.isEmpty(gatewayId) || TextUtils.isEmpty(code) || TextUtils.isEmpty(sn)) {
            failWithCode(callback, 4, getContext().getString(R.string.error_sdk_init_error));
            return;
        }

        final ITHKGateWayManager manager = getGateWayManager();

        manager.setBindTerminalGatewayListListener(new ITHKStatusListener() {
            @Override
            public void ithkStatus(int i) {
                if (i == 0 || 7 == i) {
                    // The result is JSON text built by joining the request's own arguments, e.g.
                    // gatewayId "G1", code "C9", sn "S5" gives {"gatewayId":"G1", "code":"C9",
                    // "sn":"S5"}.
                    String result = "{\"gatewayId\":\"" + gatewayId + "\", \"code\":\"" + code + "\", \"sn\":\"" + sn + "\"}";
                    callback.onResult(result);
                } else {
                    fail(callback);
                }
            }
        });

        manager.bindTerminal(gatewayId, code, sn);
    }

    @Override
    public void controlTerminal(final String gatewayId, final String sn, final String ocode, final Callback2<String> callback) {
        if (TextUtils.isEmpty(gatewayId) || TextUtils.isEmpty(sn) || TextUtils.isEmpty(ocode)) {
            failWithCode(callback, 4, getContext().getString(R.string.error_sdk_init_error));
            return;
        }

        final ITHKGateWayManager manager = getGateWayManager();

        manager.setControlTerminalListListener(new ITHKStatusListener() {
            @Override
            public void ithkStatus(int i) {
                // Only status 0 succeeds here; 7 fails, unlike in bindTerminal.
                if (i == 0) {
                    // Echoes the request the same way bindTerminal does, with ocode in place of
                    // code.
                    String result = "{\"gatewayId\":\"" + gatewayId + "\", \"sn\":\"" + sn + "\", \"ocode\":\"" + ocode + "\"}";
                    callback.onResult(result);
                } else {
                    fail(callback);
                }
            }
        });

        manager.controlTerminal(gatewayId, sn, ocode);
    }

    @Override
    public void getTerminalsOfGateway(final String gatewayId, final Callback2<Object> callback) {
        // The empty check also makes gatewayId non-null, which the equals call below depends on.
        if (TextUtils.isEmpty(gatewayId)) {
            failWithCode(callback, 4, getContext().getString(R.string.error_sdk_init_error));
            return;
        }

        final ITHKGateWayManager manager = getGateWayManager();
        // Fetches the full list with getGatewayList(1, 100) and parses it the way
        // GatewayListPresenter.loadGateways does, then searches it for gatewayId.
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
                            for (DeviceInfoBean gatewayBean : gateWayList) {

                                if (gatewayBean == null) {
                                    continue;
                                }

                                String sid = gatewayBean.getSid();

                                // gatewayId is non-empty here, so a gateway with a null sid does
                                // not match.
                                if (gatewayId.equals(sid)) {
                                    terminal = gatewayBean.getTerminal();
                                    break;
                                }

                            }
                        }
                        // A null result means the list was empty or no sid matched; it is not a
                        // failure.
                        callback.onResult(terminal);
                    } catch (Exception e) {
                        AppLogger.logException(e);
                        // A parse error is reported through fail here, whereas
                        // GatewayListPresenter answers one through onResult.
                        fail(callback);
                    }
                } else {
                    fail(callback);
                }
            }
        });
        manager.getGatewayList(1, 100);
    }

    @Override
    public void bindTerminalRel(String gatewayId, String sn, String rsn, final Callback2 callback) {
        // Same non-empty precondition and failure code 4 as bindTerminal.
        if (TextUtils.isEmpty(gatewayId) || TextUtils.isEmpty(sn) || TextUtils.isEmpty(rsn)) {
            failWithCode(callback, 4, getContext().getString(R.string.error_sdk_init_error));
            return;
        }
        final ITHKGateWayManager manager = getGateWayManager();
        manager.setAddTerminalRelGatewayListListener(new ITHKStatusListener() {
            @Override
            public void ithkStatus(int status) {
                if (status == 0 || status == 7) {
                    callback.onResult(null);
                } else {
                    fail(callback);
                }
            }
        });

        // The manager call is relTerminalRel; status 0 or 7 answers null.
        manager.relTerminalRel(gatewayId, sn, rsn);
    }

    @Override
    public void deleteTerminalRel(String gatewayId, String sn, String rsn, final Callback2 callback) {
        if (TextUtils.isEmpty(gatewayId) || TextUtils.isEmpty(sn) || TextUtils.isEmpty(rsn)) {
            failWithCode(callback, 4, getContext().getString(R.string.error_sdk_init_error));
            return;
        }
        final ITHKGateWayManager manager = getGateWayManager();
        manager.setDelTerminalRelGatewayListListener(new ITHKStatusListener() {
            @Override
            public void ithkStatus(int status) {
                if (status == 0 || status == 7) {
                    callback.onResult(null);
                } else {
                    fail(callback);
                }
            }
        });

        manager.deleteTerminalRel(gatewayId, sn, rsn);
    }
}
