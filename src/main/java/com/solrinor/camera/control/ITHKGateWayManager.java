/*
 * Wraps the HTTP requests that manage gateways and their terminals, and turns each reply into an
 * integer status that reaches a per-operation listener on the handler's thread. Each public
 * operation starts a new thread that reads session values from the UserInfoBean singleton, builds
 * a parameter map and calls ServiceApI.doGetRequest with a fixed endpoint. The success and failure
 * callbacks map the reply flag to a number in msg.arg1 and post it with msg.what naming the
 * operation. The handler looks up the matching listener when the message is delivered. The two
 * list operations also store a rebuilt JSON string in a public field before they post status 0.
 */
package com.solrinor.camera.control;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.solrinor.bean.DeviceInfoBean;
import com.solrinor.bean.SolrinorJsonBean;
import com.solrinor.bean.TerminalInfoBean;
import com.solrinor.bean.UserInfoBean;
import com.solrinor.net.ServiceApI;
import com.solrinor.net.okhttp.response.RequestListener;
import com.solrinor.util.MResource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance holds one listener per operation. Results from overlapping calls of the same
 * operation therefore reach the same listener, and only their order of arrival tells them apart,
 * because the message carries nothing but the status number.
 */
public class ITHKGateWayManager {

    /**
     * Holds the gateway list JSON built by changeArrayDateToJson after the last OK reply to
     * getGatewayList. It is null until the first OK reply. It is assigned on the callback thread
     * before status 0 is posted, so a listener that reads it on status 0 sees the new value. A
     * non-OK reply or a transport failure leaves the previous value in place.
     */
    public String gateWayListJsonChar;
    /**
     * Holds the terminal list JSON from getTerminalList and is set only when the reply is OK and
     * parsing succeeds. It becomes an empty string when the parsed terminal list is null. Every
     * other outcome keeps the previous value.
     */
    public String terminalListJsonChar;
    /**
     * Passed to ServiceApI with every request and used as the log tag for the missing-listener
     * messages in the handler.
     */
    private final String TAG = ITHKGateWayManager.class.getSimpleName();
    /**
     * Values for msg.what, one per operation. The handler's switch needs them to be distinct. A
     * what value outside these thirteen matches no case, and since the switch has no default
     * branch, that message is ignored without a log line.
     */
    private final int STATUS_GATEWAYLIST = 0;
    private final int STATUS_GATEWAY_RENAME = 1;
    private final int STATUS_GATEWAY_DELETE = 2;
    private final int STATUS_GATEWAY_SET_ALARM = 3;
    private final int STATUS_GATEWAY_SET_ALARM_TIME = 4;
    private final int STATUS_GATEWAY_ADD_TERMINAL = 5;
    private final int STATUS_GATEWAY_DEL_TERMINAL = 6;
    private final int STATUS_GATEWAY_ADD_TERMINAL_REL = 7;
    private final int STATUS_GATEWAY_DEL_TERMINAL_REL = 8;
    private final int STATUS_GATEWAY_BIND_TERMINAL = 9;
    private final int STATUS_GATEWAY_TERMINAL_LIST = 10;
    private final int STATUS_GATEWAY_TERMINAL_RENAME = 11;
    private final int STATUS_GATEWAY_TERMINAL_CONTROL = 12;
    /**
     * Used in two ways: for string resources in addTerminal, and, cast to Activity, as the first
     * argument of every request. A Context that is not an Activity makes each request thread throw
     * ClassCastException before any request is sent.
     */
    private Context context;
    /**
     * Each listener field is written only by its setter and read by the handler when a message for
     * its operation arrives. A null field means that operation's results are logged and dropped.
     */
    private ITHKStatusListener getGateWayListListener;
    private ITHKStatusListener getTerminalListListener;
    private ITHKStatusListener renameGatewayListListener;
    private ITHKStatusListener delGatewayListListener;
    private ITHKStatusListener setAlarmGatewayListListener;
    private ITHKStatusListener setAlarmTimeGatewayListListener;
    private ITHKStatusListener addTerminalGatewayListListener;
    private ITHKStatusListener delTerminalGatewayListListener;
    private ITHKStatusListener addTerminalRelGatewayListListener;
    private ITHKStatusListener delTerminalRelGatewayListListener;
    private ITHKStatusListener bindTerminalGatewayListListener;
    private ITHKStatusListener renameTerminalListListener;
    private ITHKStatusListener controlTerminalListListener;
    /**
     * 该方法主要传递外部接口传递过来的数据
     * 主要处理异步操作的数据处理方法
     */
    private Handler handler = new Handler() {
        // Runs on the thread whose Looper the no-argument Handler constructor captured, which is
        // the thread that constructed this manager. The manager must therefore be created on a
        // thread with a Looper, normally the main thread, and every listener call happens there.
        // msg.arg1 is passed through unchanged: 0 for an OK flag, -1 for a transport failure, and
        // other numbers from the operation's own flag mapping.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The listener is read when the message is delivered, not when the request starts. A
            // listener set after a call but before its reply arrives still gets the result, and
            // one cleared in between misses it.
            switch (msg.what) {
                case STATUS_GATEWAYLIST:
                    if (getGateWayListListener != null) {
                        getGateWayListListener.ithkStatus(msg.arg1);
                    } else {
                        // Without a listener the status is only written to the error log. The
                        // message is not kept, so setting the listener later does not replay the
                        // missed result.
                        Log.e(TAG, "没有设置获取网关列表监听事件");
                    }
                    break;
                case STATUS_GATEWAY_RENAME:
                    if (renameGatewayListListener != null) {
                        renameGatewayListListener.ithkStatus(msg.arg1);
                    } else {
                        Log.e(TAG, "没有设置修改网关名字监听事件");
                    }
                    break;
                case STATUS_GATEWAY_DELETE:
                    if (delGatewayListListener != null) {
                        delGatewayListListener.ithkStatus(msg.arg1);
                    } else {
                        Log.e(TAG, "没有设置删除网关监听事件");
                    }
                    break;
                case STATUS_GATEWAY_SET_ALARM:
                    if (setAlarmGatewayListListener != null) {
                        setAlarmGatewayListListener.ithkStatus(msg.arg1);
                    } else {
                        Log.e(TAG, "没有设置网关报警监听事件");
                    }
                    break;
                case STATUS_GATEWAY_SET_ALARM_TIME:
                    if (setAlarmTimeGatewayListListener != null) {
                        setAlarmTimeGatewayListListener.ithkStatus(msg.arg1);
                    } else {
                        Log.e(TAG, "没有设置网关报警时间监听事件");
                    }
                    break;
                case STATUS_GATEWAY_ADD_TERMINAL:
                    if (addTerminalGatewayListListener != null) {
                        addTerminalGatewayListListener.ithkStatus(msg.arg1);
                    } else {
                        Log.e(TAG, "没有设置添加终端监听事件");
                    }
                    break;
                case STATUS_GATEWAY_DEL_TERMINAL:
                    if (delTerminalGatewayListListener != null) {
                        delTerminalGatewayListListener.ithkStatus(msg.arg1);
                    } else {
                        Log.e(TAG, "没有设置删除终端监听事件");
                    }
                    break;
                case STATUS_GATEWAY_ADD_TERMINAL_REL:
                    if (addTerminalRelGatewayListListener != null) {
                        addTerminalRelGatewayListListener.ithkStatus(msg.arg1);
                    } else {
                        Log.e(TAG, "没有设置添加终端关联监听事件");
                    }
                    break;
                case STATUS_GATEWAY_DEL_TERMINAL_REL:
                    if (delTerminalRelGatewayListListener != null) {
                        delTerminalRelGatewayListListener.ithkStatus(msg.arg1);
                    } else {
                        Log.e(TAG, "没有设置删除终端关联监听事件");
                    }
                    break;
                case STATUS_GATEWAY_BIND_TERMINAL:
                    if (bindTerminalGatewayListListener != null) {
                        bindTerminalGatewayListListener.ithkStatus(msg.arg1);
                    } else {
                        Log.e(TAG, "没有设置绑定终端监听事件");
                    }
                    break;
                // The pairing is made by the constant, not by field order:
                // STATUS_GATEWAY_TERMINAL_LIST is 10 and goes to getTerminalListListener, even
                // though that field is declared second.
                case STATUS_GATEWAY_TERMINAL_LIST:
                    if (getTerminalListListener != null) {
                        getTerminalListListener.ithkStatus(msg.arg1);
                    } else {
                        Log.e(TAG, "没有设置获取终端列表监听事件");
                    }
                    break;
                case STATUS_GATEWAY_TERMINAL_RENAME:
                    if (renameTerminalListListener != null) {
                        renameTerminalListListener.ithkStatus(msg.arg1);
                    } else {
                        Log.e(TAG, "没有设置修改终端名字监听事件");
                    }
                    break;
                case STATUS_GATEWAY_TERMINAL_CONTROL:
                    if (controlTerminalListListener != null) {
                        controlTerminalListListener.ithkStatus(msg.arg1);
                    } else {
                        Log.e(TAG, "没有设置控制终端监听事件");
                    }
                    break;
            }
        }
    };

    /**
     * Field initializers run before this body, so the handler is already bound to the Looper of
     * the thread that calls this constructor.
     */
    public ITHKGateWayManager(Context context) {
        // The context is kept for the life of the manager and used on the request threads, so it
        // must still be usable when a request thread runs.
        this.context = context;
    }

    /**
     * Each setter replaces the single listener for its operation. There is no list of listeners,
     * so a second call discards the first one.
     */
    public void setGetGateWayListListener(ITHKStatusListener getGateWayListListener) {
        this.getGateWayListListener = getGateWayListListener;
    }

    public void setGetTerminalListListener(ITHKStatusListener getTerminalListListener) {
        this.getTerminalListListener = getTerminalListListener;
    }

    public void setRenameGatewayListListener(ITHKStatusListener renameGatewayListListener) {
        this.renameGatewayListListener = renameGatewayListListener;
    }

    public void setDelGatewayListListener(ITHKStatusListener delGatewayListListener) {
        this.delGatewayListListener = delGatewayListListener;
    }

    public void setSetAlarmGatewayListListener(ITHKStatusListener setAlarmGatewayListListener) {
        this.setAlarmGatewayListListener = setAlarmGatewayListListener;
    }

    public void setSetAlarmTimeGatewayListListener(ITHKStatusListener setAlarmTimeGatewayListListener) {
        this.setAlarmTimeGatewayListListener = setAlarmTimeGatewayListListener;
    }

    public void setAddTerminalGatewayListListener(ITHKStatusListener addTerminalGatewayListListener) {
        this.addTerminalGatewayListListener = addTerminalGatewayListListener;
    }

    public void setDelTerminalGatewayListListener(ITHKStatusListener delTerminalGatewayListListener) {
        this.delTerminalGatewayListListener = delTerminalGatewayListListener;
    }

    public void setAddTerminalRelGatewayListListener(ITHKStatusListener addTerminalRelGatewayListListener) {
        this.addTerminalRelGatewayListListener = addTerminalRelGatewayListListener;
    }

    public void setDelTerminalRelGatewayListListener(ITHKStatusListener delTerminalRelGatewayListListener) {
        this.delTerminalRelGatewayListListener = delTerminalRelGatewayListListener;
    }

    public void setBindTerminalGatewayListListener(ITHKStatusListener bindTerminalGatewayListListener) {
        this.bindTerminalGatewayListListener = bindTerminalGatewayListListener;
    }

    public void setRenameTerminalListListener(ITHKStatusListener renameTerminalListListener) {
        this.renameTerminalListListener = renameTerminalListListener;
    }

    public void setControlTerminalListListener(ITHKStatusListener controlTerminalListListener) {
        this.controlTerminalListListener = controlTerminalListListener;
    }

    //获取网关列表
    public void getGatewayList(final int nowPage, final int pageSize) {
        // Every call starts its own thread. nowPage and pageSize are sent as decimal strings with
        // no range check, so zero or negative values reach the server unchanged.
        new Thread(new Runnable() {
            public void run() {
                // Session values are read from the UserInfoBean singleton when this thread runs,
                // not when the method was called. A change to the session in between therefore
                // affects the request.
                String pcode = UserInfoBean.getInstance().getPcode();
                // The uid sent to the server joins the user id and pcode with an underscore; for
                // example, id 42 and pcode p1 give 42_p1. Every operation in this class builds the
                // uid this way.
                String userUid = UserInfoBean.getInstance().getUid() + "_" + pcode;
                String token = UserInfoBean.getInstance().getToken();
                // Each call gets a fresh HashMap, so concurrent calls never share parameters. The
                // keys are sent as written here.
                Map<String, String> httpParams = new HashMap<String, String>();
                httpParams.put("uid", userUid);//用户的UID
                // The request asks for the page and page size the caller gives, so one call
                // returns at most one page of up to pageSize gateways.
                httpParams.put("page", String.valueOf(nowPage));//第几页
                httpParams.put("size", String.valueOf(pageSize));//每页多少条数据
                // The client type is fixed. Only this method and deleteGateWay send it.
                httpParams.put("client", "android");//用户客户端类型
                httpParams.put("pcode", pcode);
                httpParams.put("token", token);


                // The cast requires context to be an Activity. The callbacks below do not call a
                // listener directly. They post a message, which moves delivery to the handler's
                // thread whatever thread the callback itself runs on.
                ServiceApI.getInstance().doGetRequest(((Activity) context), TAG, httpParams, "partnerGetGatewayList.do", new RequestListener() {
                    @Override
                    public void requestSuccess(String url, final String jsonObjectString, String reqFlag, Object tag) {
                        // Only an OK flag counts as success, compared after trimming and ignoring
                        // case. Every other flag becomes status 1 here, including NODEV and
                        // ERRORCODE, which other operations report separately.
                        if (reqFlag.trim().equalsIgnoreCase("OK")) {

                            // The result is parsed with fastjson into SolrinorJsonBean, and the
                            // gateways come from its result list. That list is then passed to
                            // changeArrayDateToJson, which needs it to be non-null.
                            SolrinorJsonBean solrinorJsonBean = JSON.parseObject(jsonObjectString, SolrinorJsonBean.class);
                            List<DeviceInfoBean> gateWayList = solrinorJsonBean.getResult();
                            // The string is stored before the message is sent, so
                            // gateWayListJsonChar already holds the new list when the listener
                            // sees status 0.
                            gateWayListJsonChar = changeArrayDateToJson(gateWayList, "OK");

                            // obtainMessage takes a pooled Message that is already addressed to
                            // this handler, and sendMessage queues it for handleMessage.
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAYLIST;
                            msg.arg1 = 0;
                            handler.sendMessage(msg);
                        } else {
                            // Non-OK flag: gateWayListJsonChar keeps the value from the last
                            // successful call, so on status 1 a listener should not treat it as
                            // the current list.
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAYLIST;
                            msg.arg1 = 1;
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void requestFail(String url, String reqFlag, int errorCode, String msg) {
                        // A transport failure is reported as -1 whatever errorCode or reqFlag
                        // says, so the listener cannot tell failure causes apart. The stored list
                        // is left as it was.
                        Message msages = handler.obtainMessage();
                        msages.what = STATUS_GATEWAYLIST;
                        msages.arg1 = -1;
                        handler.sendMessage(msages);
                    }
                });

            }
        }).start();

    }

    //修改网关名字
    public void renameGateway(final String name, final String sid) {
        // Renaming sends the new name exactly as given, so an empty name is sent as an empty
        // value. Unlike the alarm and terminal operations, no umac is sent.
        new Thread(new Runnable() {
            public void run() {
                String token = UserInfoBean.getInstance().getToken();
                String pcode = UserInfoBean.getInstance().getPcode();
                String userUid = UserInfoBean.getInstance().getUid() + "_" + pcode;
                String macAddress = UserInfoBean.getInstance().getMacAddress();

                Map<String, String> httpParams = new HashMap<String, String>();
                httpParams.put("uid", userUid);//用户的UID
                // mac comes from getMacAddress on the session. The operations that also send umac
                // take it from a separate getter, getUMac.
                httpParams.put("mac", macAddress);//用户的mac地址
                httpParams.put("sid", sid);//网关的sid
                httpParams.put("name", name);//网关名字
                httpParams.put("pcode", pcode);
                httpParams.put("token", token);//UID生成的token
                // Each operation uses its own endpoint name with the same doGetRequest call. Only
                // the endpoint and the parameter map differ between them.
                ServiceApI.getInstance().doGetRequest(((Activity) context), TAG, httpParams, "partnerChangeGatewayName.do", new RequestListener() {
                    @Override
                    public void requestSuccess(String url, final String jsonObjectString, String reqFlag, Object tag) {
                        // Rename maps the flags as follows: OK to 0, NODEV to 5, ERRORCODE to 2,
                        // anything else to 1; -1 comes only from requestFail. Every operation uses
                        // the same numbers for the same flags, so one switch in a listener can
                        // serve them all.
                        if (reqFlag.trim().equalsIgnoreCase("OK")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_RENAME;
                            msg.arg1 = 0;
                            handler.sendMessage(msg);
                        } else if (reqFlag.trim().equalsIgnoreCase("NODEV")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_RENAME;
                            msg.arg1 = 5;//设备不存在
                            handler.sendMessage(msg);
                        } else if (reqFlag.trim().equalsIgnoreCase("ERRORCODE")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_RENAME;
                            msg.arg1 = 2;
                            handler.sendMessage(msg);
                        } else {
                            // There is no OFFLINE case here, so an OFFLINE flag for a rename ends
                            // up as 1 and is not reported as 7.
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_RENAME;
                            msg.arg1 = 1;//验证失败
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void requestFail(String url, String reqFlag, int errorCode, String msg) {
                        // As in every operation, the failure callback sends -1 with this
                        // operation's what value, so the rename listener receives it.
                        Message msages = handler.obtainMessage();
                        msages.what = STATUS_GATEWAY_RENAME;
                        msages.arg1 = -1;
                        handler.sendMessage(msages);
                    }
                });

            }
        }).start();
    }


    //删除网关
    public void deleteGateWay(final String sid) {
        // Deleting a gateway sends its sid and client=android. Its reply mapping has one flag that
        // no other operation checks: ERRORPSD, which becomes 18.
        new Thread(new Runnable() {
            public void run() {
                String pcode = UserInfoBean.getInstance().getPcode();
                String userUid = UserInfoBean.getInstance().getUid() + "_" + pcode;
                String token = UserInfoBean.getInstance().getToken();
                String macddrss = UserInfoBean.getInstance().getMacAddress();
                Map<String, String> httpParams = new HashMap<String, String>();
                // The variable macddrss holds the same getMacAddress value that the other
                // operations send as mac.
                httpParams.put("mac", macddrss);//用户的mac地址
                httpParams.put("sid", sid);//网关的sid
                httpParams.put("uid", userUid);//用户的UID
                httpParams.put("client", "android");//用户客户端类型
                httpParams.put("pcode", pcode);
                httpParams.put("token", token);//UID生成的token
                ServiceApI.getInstance().doGetRequest(((Activity) context), TAG, httpParams, "partnerDelGateway.do", new RequestListener() {
                    @Override
                    public void requestSuccess(String url, final String jsonObjectString, String reqFlag, Object tag) {
                        if (reqFlag.trim().equalsIgnoreCase("OK")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_DELETE;
                            msg.arg1 = 0;
                            handler.sendMessage(msg);
                        } else if (reqFlag.trim().equalsIgnoreCase("NODEV")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_DELETE;
                            msg.arg1 = 5;//设备不存在
                            handler.sendMessage(msg);
                        } else if (reqFlag.trim().equalsIgnoreCase("ERRORPSD")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_DELETE;
                            msg.arg1 = 18;//网关清除拥有者错误
                            handler.sendMessage(msg);
                        } else if (reqFlag.trim().equalsIgnoreCase("ERRORCODE")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_DELETE;
                            msg.arg1 = 2;
                            handler.sendMessage(msg);
                        } else {
                            // Anything that matches none of OK, NODEV, ERRORPSD or ERRORCODE
                            // becomes 1.
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_DELETE;
                            msg.arg1 = 1;//验证失败
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void requestFail(String url, String reqFlag, int errorCode, String msg) {
                        // A transport failure gives -1, so the listener can tell that no reply was
                        // read, as distinct from a reply that was refused.
                        Message msages = handler.obtainMessage();
                        msages.what = STATUS_GATEWAY_DELETE;
                        msages.arg1 = -1;
                        handler.sendMessage(msages);
                    }
                });

            }
        }).start();
    }


    /**
     * 设置网关报警
     *
     * @param status
     */
    public void setGatewayAlarm(final String sid, final String status) {
        // status is forwarded as the caller passes it. This class gives no meaning to its values
        // and does not check them.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This operation sends umac and mac side by side, from getUMac and getMacAddress
                // respectively.
                String umac = UserInfoBean.getInstance().getUMac();
                String token = UserInfoBean.getInstance().getToken();
                String pcode = UserInfoBean.getInstance().getPcode();
                String userUid = UserInfoBean.getInstance().getUid() + "_" + pcode;
                String macAddress = UserInfoBean.getInstance().getMacAddress();
                Map<String, String> httpParams = new HashMap<String, String>();
                httpParams.put("uid", userUid);//用户的UID
                httpParams.put("mac", macAddress);//用户的mac地址
                httpParams.put("umac", umac);//执行该条命令的用户MAC地址
                httpParams.put("sid", sid);
                // status goes under the key status, separate from the reply flag that comes back
                // as reqFlag.
                httpParams.put("status", status);
                httpParams.put("pcode", pcode);
                httpParams.put("token", token);//UID生成的token

                ServiceApI.getInstance().doGetRequest(((Activity) context), TAG, httpParams, "partnerSetGatewayAlarm.do", new RequestListener() {
                    @Override
                    public void requestSuccess(String url, final String jsonObjectString, String reqFlag, Object tag) {
                        // The alarm replies also distinguish ERROR and OFFLINE. ERROR and the
                        // final else both give 1, so the listener cannot tell an ERROR flag from
                        // an unexpected one.
                        if (reqFlag.trim().equalsIgnoreCase("OK")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_SET_ALARM;
                            msg.arg1 = 0;
                            handler.sendMessage(msg);
                        } else if (reqFlag.trim().equalsIgnoreCase("ERROR")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_SET_ALARM;
                            msg.arg1 = 1;//操作失败
                            handler.sendMessage(msg);
                        } else if (reqFlag.trim().equalsIgnoreCase("OFFLINE")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_SET_ALARM;
                            msg.arg1 = 7;//设备下线
                            handler.sendMessage(msg);
                        } else if (reqFlag.trim().equalsIgnoreCase("NODEV")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_SET_ALARM;
                            msg.arg1 = 5;//设备不存在
                            handler.sendMessage(msg);
                        } else if (reqFlag.trim().equalsIgnoreCase("ERRORCODE")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_SET_ALARM;
                            msg.arg1 = 2;
                            handler.sendMessage(msg);
                        } else {
                            // An unrecognised flag becomes 1, the same number as ERROR above.
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_SET_ALARM;
                            msg.arg1 = 1;//验证失败
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void requestFail(String url, String reqFlag, int errorCode, String msg) {
                        // Gives -1 with what set to STATUS_GATEWAY_SET_ALARM, so only the
                        // set-alarm listener sees this failure.
                        Message msages = handler.obtainMessage();
                        msages.what = STATUS_GATEWAY_SET_ALARM;
                        msages.arg1 = -1;
                        handler.sendMessage(msages);
                    }
                });
            }
        }).start();

    }

    /**
     * 设置网关报警时间
     *
     * @param sid   网关sid
     * @param start 报警开始时间
     * @param end   报警结束时间
     */
    public void setGateWayAlarmTime(final String sid, final String start, final String end) {
        // The alarm window is sent as two strings, start and end. Their format is not checked
        // here, and no check is made that start comes before end.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String umac = UserInfoBean.getInstance().getUMac();
                String token = UserInfoBean.getInstance().getToken();
                String pcode = UserInfoBean.getInstance().getPcode();
                String userUid = UserInfoBean.getInstance().getUid() + "_" + pcode;
                String macAddress = UserInfoBean.getInstance().getMacAddress();
                Map<String, String> httpParams = new HashMap<String, String>();
                httpParams.put("uid", userUid);//用户的UID
                httpParams.put("mac", macAddress);//用户的mac地址
                httpParams.put("umac", umac);//执行该条命令的用户MAC地址
                httpParams.put("sid", sid);
                // Concatenation with an empty string turns a null argument into the four-letter
                // text null, so the parameter is sent with that text rather than left out.
                httpParams.put("start", "" + start);
                httpParams.put("end", "" + end);
                httpParams.put("pcode", pcode);
                httpParams.put("token", token);//UID生成的token

                ServiceApI.getInstance().doGetRequest(((Activity) context), TAG, httpParams, "partnerSetGatewayAlarmTime.do", new RequestListener() {
                    @Override
                    public void requestSuccess(String url, final String jsonObjectString, String reqFlag, Object tag) {
                        if (reqFlag.trim().equalsIgnoreCase("OK")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_SET_ALARM_TIME;
                            msg.arg1 = 0;
                            handler.sendMessage(msg);
                        } else if (reqFlag.equalsIgnoreCase("ERROR")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_SET_ALARM_TIME;
                            msg.arg1 = 1;//操作失败
                            handler.sendMessage(msg);
                        } else if (reqFlag.trim().equalsIgnoreCase("OFFLINE")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_SET_ALARM_TIME;
                            msg.arg1 = 7;//设备下线
                            handler.sendMessage(msg);
                        } else if (reqFlag.trim().equalsIgnoreCase("NODEV")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_SET_ALARM_TIME;
                            msg.arg1 = 5;//设备不存在
                            handler.sendMessage(msg);
                        } else if (reqFlag.trim().equalsIgnoreCase("ERRORCODE")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_SET_ALARM_TIME;
                            msg.arg1 = 2;
                            handler.sendMessage(msg);
                        } else {
                            // An unrecognised flag gives 1, the same number as ERROR.
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_SET_ALARM_TIME;
                            msg.arg1 = 1;//验证失败
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void requestFail(String url, String reqFlag, int errorCode, String msg) {
                        // A transport failure gives -1 for the alarm-time operation.
                        Message msages = handler.obtainMessage();
                        msages.what = STATUS_GATEWAY_SET_ALARM_TIME;
                        msages.arg1 = -1;
                        handler.sendMessage(msages);
                    }
                });
            }
        }).start();

    }

    /**
     * 添加终端的接口
     *
     * @param sid   网关sid
     * @param sn    终端sn
     * @param code  终端code
     * @param mcode mcode
     */
    public void addTerminal(final String sid, final String sn, final String code, final String mcode) {
        // The default terminal name is chosen from code before any session values are read. Each
        // recognised code picks a string resource by name through MResource, the text is read from
        // context's resources, and that text is sent as name.
        new Thread(new Runnable() {
            public void run() {
                String name;
                // code must be non-null, because equals is called on it. Matching is exact: 004
                // picks itk_terminal_yg, while 4 or 106 match nothing and fall through to
                // itk_terminal_unknow.
                if (code.equals("001")) {
                    // getString needs the id returned by MResource to name an existing string
                    // resource. The lookup runs on the request thread, not on the handler's
                    // thread.
                    name = context.getString(MResource.getIdByName(context, "string", "itk_terminal_mc"));
                } else
                if (code.equals("002")) {
                    name = context.getString(MResource.getIdByName(context, "string", "itk_terminal_cc"));
                } else if (code.equals("003")) {
                    name = context.getString(MResource.getIdByName(context, "string", "itk_terminal_hwrt"));
                } else if (code.equals("004")) {
                    name = context.getString(MResource.getIdByName(context, "string", "itk_terminal_yg"));
                } else if (code.equals("005")) {
                    name = context.getString(MResource.getIdByName(context, "string", "itk_terminal_mq"));
                } else if (code.equals("006")) {
                    name = context.getString(MResource.getIdByName(context, "string", "itk_terminal_sos"));
                } else if (code.equals("007")) {
                    name = context.getString(MResource.getIdByName(context, "string", "itk_terminal_ml"));
                } else if (code.equals("008")) {
                    name = context.getString(MResource.getIdByName(context, "string", "itk_terminal_mul"));
                } else if (code.equals("100")) {
                    name = context.getString(MResource.getIdByName(context, "string", "itk_terminal_ddcl"));
                } else if (code.equals("101")) {
                    name = context.getString(MResource.getIdByName(context, "string", "itk_terminal_ddm"));
                } else if (code.equals("102")) {
                    name = context.getString(MResource.getIdByName(context, "string", "itk_terminal_led"));
                } else if (code.equals("103")) {
                    name = context.getString(MResource.getIdByName(context, "string", "itk_terminal_dzs"));
                } else if (code.equals("104")) {
                    name = context.getString(MResource.getIdByName(context, "string", "itk_terminal_sgbj"));
                } else if (code.equals("105")) {
                    name = context.getString(MResource.getIdByName(context, "string", "itk_terminal_cz"));
                } else {
                    name = context.getString(MResource.getIdByName(context, "string", "itk_terminal_unknow"));
                }
                // Session values are read only after the name is chosen, so a failed resource
                // lookup stops the thread before any request is built.
                String umac = UserInfoBean.getInstance().getUMac();
                String token = UserInfoBean.getInstance().getToken();
                String pcode = UserInfoBean.getInstance().getPcode();
                String userUid = UserInfoBean.getInstance().getUid() + "_" + pcode;
                String macAddress = UserInfoBean.getInstance().getMacAddress();
                Map<String, String> httpParams = new HashMap<String, String>();
                httpParams.put("uid", userUid);//用户的UID
                httpParams.put("mac", macAddress);//用户的mac地址
                httpParams.put("sn", sn);
                httpParams.put("sid", sid);
                httpParams.put("code", code);
                httpParams.put("umac", umac);//执行该条命令的用户MAC地址
                // The name sent is always the one generated above. This method takes no name
                // argument, so sending any other name needs a separate renameTerminal call.
                httpParams.put("name", name);
                httpParams.put("mcode", mcode);
                httpParams.put("pcode", pcode);
                httpParams.put("token", token);//UID生成的token

                // mcode is forwarded as given alongside code. This class never reads it.
                ServiceApI.getInstance().doGetRequest(((Activity) context), TAG, httpParams, "partnerAddTerminal.do", new RequestListener() {
                    @Override
                    public void requestSuccess(String url, final String jsonObjectString, String reqFlag, Object tag) {
                        // Add-terminal maps the flags as follows: OK to 0, NODEV to 5, OFFLINE to
                        // 7, ERRORCODE to 2, anything else to 1.
                        if (reqFlag.trim().equalsIgnoreCase("OK")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_ADD_TERMINAL;
                            msg.arg1 = 0;
                            handler.sendMessage(msg);
                        } else if (reqFlag.trim().equalsIgnoreCase("NODEV")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_ADD_TERMINAL;
                            msg.arg1 = 5;//设备不存在
                            handler.sendMessage(msg);
                        } else if (reqFlag.trim().equalsIgnoreCase("OFFLINE")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_ADD_TERMINAL;
                            msg.arg1 = 7;//设备下线
                            handler.sendMessage(msg);
                        } else if (reqFlag.trim().equalsIgnoreCase("ERRORCODE")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_ADD_TERMINAL;
                            msg.arg1 = 2;
                            handler.sendMessage(msg);
                        } else {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_ADD_TERMINAL;
                            msg.arg1 = 1;//验证失败
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void requestFail(String url, String reqFlag, int errorCode, String msg) {
                        // A transport failure gives -1 to the add-terminal listener.
                        Message msages = handler.obtainMessage();
                        msages.what = STATUS_GATEWAY_ADD_TERMINAL;
                        msages.arg1 = -1;
                        handler.sendMessage(msages);
                    }
                });


            }
        }).start();
    }

    /**
     * 删除终端的接口
     *
     * @param sid 网关sid
     * @param sn  终端sn
     */
    public void deleteTerminal(final String sid, final String sn) {
        // Removing a terminal identifies it by its sn together with the sid of its gateway. The
        // reply adds NOTER, which only this method maps, to 19.
        new Thread(new Runnable() {
            public void run() {
                String umac = UserInfoBean.getInstance().getUMac();
                String token = UserInfoBean.getInstance().getToken();
                String pcode = UserInfoBean.getInstance().getPcode();
                String userUid = UserInfoBean.getInstance().getUid() + "_" + pcode;
                String macAddress = UserInfoBean.getInstance().getMacAddress();
                Map<String, String> httpParams = new HashMap<String, String>();
                httpParams.put("uid", userUid);//用户的UID
                httpParams.put("mac", macAddress);//用户的mac地址
                // sn and sid are both sent as given. Neither is checked for null or empty before
                // the request.
                httpParams.put("sn", sn);
                httpParams.put("sid", sid);
                httpParams.put("umac", umac);//执行该条命令的用户MAC地址
                httpParams.put("token", token);//UID生成的token
                httpParams.put("pcode", pcode);
                ServiceApI.getInstance().doGetRequest(((Activity) context), TAG, httpParams, "partnerDeleteTerminal.do", new RequestListener() {
                    @Override
                    public void requestSuccess(String url, final String jsonObjectString, String reqFlag, Object tag) {
                        if (reqFlag.trim().equalsIgnoreCase("OK")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_DEL_TERMINAL;
                            msg.arg1 = 0;
                            handler.sendMessage(msg);
                        } else if (reqFlag.trim().equalsIgnoreCase("NODEV")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_DEL_TERMINAL;
                            msg.arg1 = 5;//设备不存在
                            handler.sendMessage(msg);
                        } else if (reqFlag.trim().equalsIgnoreCase("NOTER")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_DEL_TERMINAL;
                            msg.arg1 = 19;
                            handler.sendMessage(msg);
                        } else if (reqFlag.trim().equalsIgnoreCase("OFFLINE")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_DEL_TERMINAL;
                            msg.arg1 = 7;//设备下线
                            handler.sendMessage(msg);
                        } else if (reqFlag.trim().equalsIgnoreCase("ERRORCODE")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_DEL_TERMINAL;
                            msg.arg1 = 2;
                            handler.sendMessage(msg);
                        } else {
                            // A flag other than OK, NODEV, NOTER, OFFLINE or ERRORCODE becomes 1.
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_DEL_TERMINAL;
                            msg.arg1 = 1;//验证失败
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void requestFail(String url, String reqFlag, int errorCode, String msg) {
                        // A transport failure gives -1 to the delete-terminal listener.
                        Message msages = handler.obtainMessage();
                        msages.what = STATUS_GATEWAY_DEL_TERMINAL;
                        msages.arg1 = -1;
                        handler.sendMessage(msages);
                    }
                });


            }
        }).start();

    }

    /**
     * 终端关联
     * 目前只支持报警同步模式下的单方向关联
     *
     * @param main，主设备
     * @param sub，从设备
     */
    public void relTerminalRel(final String sid, final String main, final String sub) {
        // main and sub are sent exactly as given, and mode is always 1. Which terminal is main and
        // which is sub depends only on the order of the arguments.
        new Thread(new Runnable() {
            public void run() {
                String token = UserInfoBean.getInstance().getToken();

                String umac = UserInfoBean.getInstance().getUMac();
                String pcode = UserInfoBean.getInstance().getPcode();
                String userUid = UserInfoBean.getInstance().getUid() + "_" + pcode;
                String macAddress = UserInfoBean.getInstance().getMacAddress();
                Map<String, String> httpParams = new HashMap<String, String>();
                httpParams.put("uid", userUid);//用户的UID
                httpParams.put("mac", macAddress);//用户的mac地址
                httpParams.put("main", main);//主设备
                httpParams.put("sub", sub);//从设备
                httpParams.put("sid", sid);
                // mode is a constant here, so callers cannot ask for any other link type through
                // this method.
                httpParams.put("mode", "1");//关联方式: 1:报警同步，当主设备报警时，从设备也跟着报警！
                httpParams.put("umac", umac);
                httpParams.put("pcode", pcode);
                httpParams.put("token", token);//UID生成的token

                // This request goes to partnerAddTerminalRel.do; deleteTerminalRel sends the same
                // fields to partnerDelTerminalRel.do.
                ServiceApI.getInstance().doGetRequest(((Activity) context), TAG, httpParams, "partnerAddTerminalRel.do", new RequestListener() {
                    @Override
                    public void requestSuccess(String url, final String jsonObjectString, String reqFlag, Object tag) {

                        // This operation maps ERROR to 1 explicitly, which is the same number the
                        // final else gives.
                        if (reqFlag.trim().equalsIgnoreCase("OK")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_ADD_TERMINAL_REL;
                            msg.arg1 = 0;
                            handler.sendMessage(msg);
                        } else if (reqFlag.trim().equalsIgnoreCase("NODEV")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_ADD_TERMINAL_REL;
                            msg.arg1 = 5;//设备不存在
                            handler.sendMessage(msg);
                        } else if (reqFlag.trim().equalsIgnoreCase("OFFLINE")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_ADD_TERMINAL_REL;
                            msg.arg1 = 7;//设备下线
                            handler.sendMessage(msg);
                        } else if (reqFlag.trim().equalsIgnoreCase("ERROR")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_ADD_TERMINAL_REL;
                            msg.arg1 = 1;//操作失败
                            handler.sendMessage(msg);
                        } else if (reqFlag.trim().equalsIgnoreCase("ERRORCODE")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_ADD_TERMINAL_REL;
                            msg.arg1 = 2;
                            handler.sendMessage(msg);
                        } else {
                            // Any other flag becomes 1, matching the ERROR case.
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_ADD_TERMINAL_REL;
                            msg.arg1 = 1;//验证失败
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void requestFail(String url, String reqFlag, int errorCode, String msg) {
                        // A transport failure gives -1 to the add-relation listener.
                        Message msages = handler.obtainMessage();
                        msages.what = STATUS_GATEWAY_ADD_TERMINAL_REL;
                        msages.arg1 = -1;
                        handler.sendMessage(msages);
                    }
                });


            }
        }).start();


    }


    /**
     * 删除终端关联
     * 目前只支持报警同步模式下的单方向关联
     *
     * @param main 主设备
     * @param sub  从设备
     */
    public void deleteTerminalRel(final String sid, final String main, final String sub) {
        // The request carries the same fields as relTerminalRel, including mode fixed at 1. Only
        // the endpoint and the reply mapping differ.
        new Thread(new Runnable() {
            public void run() {
                String token = UserInfoBean.getInstance().getToken();
                String umac = UserInfoBean.getInstance().getUMac();
                String pcode = UserInfoBean.getInstance().getPcode();


                String userUid = UserInfoBean.getInstance().getUid() + "_" + pcode;
                String macAddress = UserInfoBean.getInstance().getMacAddress();
                Map<String, String> httpParams = new HashMap<String, String>();
                httpParams.put("uid", userUid);//用户的UID
                httpParams.put("mac", macAddress);//用户的mac地址
                httpParams.put("umac", umac);
                httpParams.put("sid", sid);
                // Sending mode here as well keeps the parameters the same as the add request, in
                // the same link mode.
                httpParams.put("mode", "1");//关联方式: 1:报警同步，当主设备报警时，从设备也跟着报警！
                httpParams.put("token", token);//UID生成的token
                httpParams.put("main", main);//主设备
                httpParams.put("sub", sub);//从设备
                httpParams.put("pcode", pcode);

                // The reply mapping has no ERROR case. An ERROR flag reaches the final else and
                // still becomes 1.
                ServiceApI.getInstance().doGetRequest(((Activity) context), TAG, httpParams, "partnerDelTerminalRel.do", new RequestListener() {
                    @Override
                    public void requestSuccess(String url, final String jsonObjectString, String reqFlag, Object tag) {
                        if (reqFlag.trim().equalsIgnoreCase("OK")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_DEL_TERMINAL_REL;
                            msg.arg1 = 0;
                            handler.sendMessage(msg);
                        } else if (reqFlag.trim().equalsIgnoreCase("NODEV")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_DEL_TERMINAL_REL;
                            msg.arg1 = 5;//设备不存在
                            handler.sendMessage(msg);
                        } else if (reqFlag.trim().equalsIgnoreCase("OFFLINE")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_DEL_TERMINAL_REL;
                            msg.arg1 = 7;//设备下线
                            handler.sendMessage(msg);
                        } else if (reqFlag.trim().equalsIgnoreCase("ERRORCODE")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_DEL_TERMINAL_REL;
                            msg.arg1 = 2;
                            handler.sendMessage(msg);
                        } else {
                            // Any flag other than OK, NODEV, OFFLINE or ERRORCODE becomes 1.
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_DEL_TERMINAL_REL;
                            msg.arg1 = 1;//验证失败
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void requestFail(String url, String reqFlag, int errorCode, String msg) {
                        // A transport failure gives -1 to the delete-relation listener.
                        Message msages = handler.obtainMessage();
                        msages.what = STATUS_GATEWAY_DEL_TERMINAL_REL;
                        msages.arg1 = -1;
                        handler.sendMessage(msages);
                    }
                });

            }
        }).start();


    }

    /**
     * 终端绑定
     *
     * @param code，设备类型代码
     * @param sn，设备SN码
     * @param sid，网关SID
     */
    public void bindTerminal(final String sid, final String code, final String sn) {
        // Binding sends the type code as given. Unlike addTerminal, it derives no name from the
        // code and sends no name.
        new Thread(new Runnable() {
            public void run() {
                String token = UserInfoBean.getInstance().getToken();
                String umac = UserInfoBean.getInstance().getUMac();

                String macAddress = UserInfoBean.getInstance().getMacAddress();
                String pcode = UserInfoBean.getInstance().getPcode();
                String userUid = UserInfoBean.getInstance().getUid() + "_" + pcode;
                Map<String, String> httpParams = new HashMap<String, String>();
                httpParams.put("uid", userUid);//用户的UID
                httpParams.put("mac", macAddress);//用户的mac地址
                httpParams.put("sn", sn);
                httpParams.put("sid", sid);
                // code is forwarded without the lookup that addTerminal performs, so any value,
                // even one addTerminal would treat as unknown, reaches the server.
                httpParams.put("code", code);
                httpParams.put("umac", umac);//执行该条命令的用户MAC地址
                httpParams.put("pcode", pcode);
                httpParams.put("token", token);//UID生成的token

                // The bind reply maps OK to 0, OFFLINE to 7, NODEV to 5, ERRORCODE to 2 and
                // anything else to 1.
                ServiceApI.getInstance().doGetRequest(((Activity) context), TAG, httpParams, "partnerBindTerminal.do", new RequestListener() {
                    @Override
                    public void requestSuccess(String url, final String jsonObjectString, String reqFlag, Object tag) {
                        if (reqFlag.trim().equalsIgnoreCase("OK")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_BIND_TERMINAL;
                            msg.arg1 = 0;
                            handler.sendMessage(msg);
                        } else if (reqFlag.trim().equalsIgnoreCase("OFFLINE")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_BIND_TERMINAL;
                            msg.arg1 = 7;//设备下线
                            handler.sendMessage(msg);
                        } else if (reqFlag.trim().equalsIgnoreCase("NODEV")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_BIND_TERMINAL;
                            msg.arg1 = 5;//设备不存在
                            handler.sendMessage(msg);
                        } else if (reqFlag.trim().equalsIgnoreCase("ERRORCODE")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_BIND_TERMINAL;
                            msg.arg1 = 2;
                            handler.sendMessage(msg);
                        } else {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_BIND_TERMINAL;
                            msg.arg1 = 1;//验证失败
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void requestFail(String url, String reqFlag, int errorCode, String msg) {
                        // A transport failure gives -1 to the bind listener.
                        Message msages = handler.obtainMessage();
                        msages.what = STATUS_GATEWAY_BIND_TERMINAL;
                        msages.arg1 = -1;
                        handler.sendMessage(msages);
                    }
                });

            }
        }).start();


    }

    /**
     * 获取终端列表
     *
     * @param sid，网关SID
     */
    public void getTerminalList(final String sid) {
        // Fetches the terminals of one gateway, identified by sid. Unlike getGatewayList it has no
        // paging parameters.
        new Thread(new Runnable() {
            public void run() {
                String umac = UserInfoBean.getInstance().getUMac();
                String pcode = UserInfoBean.getInstance().getPcode();
                String userUid = UserInfoBean.getInstance().getUid() + "_" + pcode;
                String macAddress = UserInfoBean.getInstance().getMacAddress();
                String token = UserInfoBean.getInstance().getToken();
                Map<String, String> httpParams = new HashMap<String, String>();
                httpParams.put("uid", userUid);//用户的UID
                httpParams.put("mac", macAddress);//用户的mac地址
                httpParams.put("sid", sid);
                httpParams.put("umac", umac);//执行该条命令的用户MAC地址
                httpParams.put("token", token);//UID生成的token
                httpParams.put("pcode", pcode);

                ServiceApI.getInstance().doGetRequest(((Activity) context), TAG, httpParams, "partnerGetTerminalList.do", new RequestListener() {
                    @Override
                    public void requestSuccess(String url, final String jsonObjectString, String reqFlag, Object tag) {
                        // On OK, the reply is parsed in two stages: org.json reads the whole text
                        // and extracts the gateway field, then fastjson maps that field onto
                        // SolrinorJsonBean to get the terminal list.
                        if (reqFlag.trim().equalsIgnoreCase("OK")) {
                            try {
                                JSONObject jsonObject = new JSONObject(jsonObjectString);
                                // getString throws JSONException when the gateway key is missing.
                                // When the value is an object, getString turns it back into JSON
                                // text, which is what fastjson parses next.
                                String jsonArrays = jsonObject.getString("gateway");
                                // A fastjson failure, or a null bean when the text is empty, ends
                                // in the catch below, which reports status 1.
                                SolrinorJsonBean solrinorJsonBean = JSON.parseObject(jsonArrays, SolrinorJsonBean.class);
                                List<TerminalInfoBean> terminalList = solrinorJsonBean.getTerminal();
                                // Assigned before the message is sent, so the listener sees it
                                // with status 0. A null terminal list gives an empty string here,
                                // not JSON.
                                terminalListJsonChar = changeArrayDateToJsonToTerminal(terminalList, "OK");

                                Message msg = handler.obtainMessage();
                                msg.what = STATUS_GATEWAY_TERMINAL_LIST;
                                msg.arg1 = 0;//获取终端列表成功
                                handler.sendMessage(msg);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Message msg = handler.obtainMessage();
                                msg.what = STATUS_GATEWAY_TERMINAL_LIST;
                                msg.arg1 = 1;
                                handler.sendMessage(msg);
                            }
                        } else if (reqFlag.trim().equalsIgnoreCase("NODEV")) {
                            // NODEV becomes 5, and no terminal list is stored.
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_TERMINAL_LIST;
                            msg.arg1 = 5;//设备不存在
                            handler.sendMessage(msg);
                        } else if (reqFlag.trim().equalsIgnoreCase("ERRORCODE")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_TERMINAL_LIST;
                            msg.arg1 = 2;
                            handler.sendMessage(msg);
                        } else {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_TERMINAL_LIST;
                            msg.arg1 = 1;//验证失败
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void requestFail(String url, String reqFlag, int errorCode, String msg) {
                        // A transport failure gives -1 to the terminal-list listener.
                        Message msages = handler.obtainMessage();
                        msages.what = STATUS_GATEWAY_TERMINAL_LIST;
                        msages.arg1 = -1;
                        handler.sendMessage(msages);
                    }
                });

            }
        }).start();

    }

    /**
     * 设置终端名称
     *
     * @param name
     * @param sn
     * @param sid
     */
    public void renameTerminal(final String sid, final String name, final String sn) {
        // The new name is sent with the terminal's sn and its gateway's sid. As in renameGateway,
        // no umac is sent and the reply mapping has no OFFLINE case, so an OFFLINE flag gives 1.
        new Thread(new Runnable() {
            public void run() {
                String token = UserInfoBean.getInstance().getToken();
                String pcode = UserInfoBean.getInstance().getPcode();
                String userUid = UserInfoBean.getInstance().getUid() + "_" + pcode;
                String macAddress = UserInfoBean.getInstance().getMacAddress();

                Map<String, String> httpParams = new HashMap<String, String>();
                httpParams.put("uid", userUid);//用户的UID
                httpParams.put("mac", macAddress);//用户的mac地址
                httpParams.put("sn", sn);//终端sn
                httpParams.put("sid", sid);//网关的sid
                // The name is sent exactly as given. This class neither trims nor checks it.
                httpParams.put("name", name);//终端名字
                httpParams.put("token", token);//UID生成的token
                httpParams.put("pcode", pcode);

                // This operation's reply maps OK to 0, NODEV to 5, ERRORCODE to 2 and anything
                // else to 1.
                ServiceApI.getInstance().doGetRequest(((Activity) context), TAG, httpParams, "partnerSetTerminalName.do", new RequestListener() {
                    @Override
                    public void requestSuccess(String url, final String jsonObjectString, String reqFlag, Object tag) {
                        if (reqFlag.trim().equalsIgnoreCase("OK")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_TERMINAL_RENAME;
                            msg.arg1 = 0;
                            handler.sendMessage(msg);
                        } else if (reqFlag.trim().equalsIgnoreCase("NODEV")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_TERMINAL_RENAME;
                            msg.arg1 = 5;//设备不存在
                            handler.sendMessage(msg);
                        } else if (reqFlag.trim().equalsIgnoreCase("ERRORCODE")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_TERMINAL_RENAME;
                            msg.arg1 = 2;
                            handler.sendMessage(msg);
                        } else {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_TERMINAL_RENAME;
                            msg.arg1 = 1;//验证失败
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void requestFail(String url, String reqFlag, int errorCode, String msg) {
                        // A transport failure gives -1 to the terminal-rename listener.
                        Message msages = handler.obtainMessage();
                        msages.what = STATUS_GATEWAY_TERMINAL_RENAME;
                        msages.arg1 = -1;
                        handler.sendMessage(msages);
                    }
                });

            }
        }).start();

    }

    /**
     * 控制终端
     *
     * @param sid
     * @param sn
     * @param code
     */
    public void controlTerminal(final String sid, final String sn, final String code) {
        // Sends a control code to a single terminal, identified by its gateway sid and its own sn.
        new Thread(new Runnable() {
            public void run() {
                String token = UserInfoBean.getInstance().getToken();
                String umac = UserInfoBean.getInstance().getUMac();
                String pcode = UserInfoBean.getInstance().getPcode();
                String userUid = UserInfoBean.getInstance().getUid() + "_" + pcode;
                String macAddress = UserInfoBean.getInstance().getMacAddress();
                Map<String, String> httpParams = new HashMap<String, String>();
                httpParams.put("uid", userUid);//用户的UID
                httpParams.put("mac", macAddress);//用户的mac地址
                httpParams.put("sn", sn);
                httpParams.put("sid", sid);
                // The code argument is sent under the key ocode, not code. This class neither
                // checks nor interprets it.
                httpParams.put("ocode", code);
                httpParams.put("pcode", pcode);
                httpParams.put("umac", umac);//执行该条命令的用户MAC地址
                httpParams.put("token", token);//UID生成的token

                // The control reply maps OK to 0, OFFLINE to 7, NODEV to 5, ERRORCODE to 2 and
                // anything else to 1.
                ServiceApI.getInstance().doGetRequest(((Activity) context), TAG, httpParams, "partnerControlTerminal.do", new RequestListener() {
                    @Override
                    public void requestSuccess(String url, final String jsonObjectString, String reqFlag, Object tag) {
                        if (reqFlag.trim().equalsIgnoreCase("OK")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_TERMINAL_CONTROL;
                            msg.arg1 = 0;
                            handler.sendMessage(msg);
                        } else if (reqFlag.trim().equalsIgnoreCase("OFFLINE")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_TERMINAL_CONTROL;
                            msg.arg1 = 7;//设备下线
                            handler.sendMessage(msg);
                        } else if (reqFlag.trim().equalsIgnoreCase("NODEV")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_TERMINAL_CONTROL;
                            msg.arg1 = 5;//设备不存在
                            handler.sendMessage(msg);
                        } else if (reqFlag.trim().equalsIgnoreCase("ERRORCODE")) {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_TERMINAL_CONTROL;
                            msg.arg1 = 2;
                            handler.sendMessage(msg);
                        } else {
                            Message msg = handler.obtainMessage();
                            msg.what = STATUS_GATEWAY_TERMINAL_CONTROL;
                            msg.arg1 = 1;//验证失败
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void requestFail(String url, String reqFlag, int errorCode, String msg) {
                        // A transport failure gives -1 to the control listener.
                        Message msages = handler.obtainMessage();
                        msages.what = STATUS_GATEWAY_TERMINAL_CONTROL;
                        msages.arg1 = -1;
                        handler.sendMessage(msages);
                    }
                });

            }
        }).start();

    }

    //将终端列表转换成Json字符串
    private String changeArrayDateToJsonToTerminal(List<TerminalInfoBean> jsonObjectString, String reqFlag) {
        // Turns the terminal list into a JSONObject with a terminalList array and a status string;
        // one terminal gives terminalList holding one object with code, name, sn and isaomrel. The
        // parameter named jsonObjectString is the parsed List, not text.
        try {

            // A null list returns an empty string, not JSON, so whoever reads terminalListJsonChar
            // must check for that before parsing. An empty but non-null list gives an empty
            // terminalList array.
            if (jsonObjectString == null) {
                return "";
            }
            // The array and the wrapping object are new on every call, so nothing from a previous
            // list carries over.
            JSONArray jsonArrays = new JSONArray();
            JSONObject myObj = new JSONObject();

            int jSize = jsonObjectString.size();
            // The array keeps the order of the input list, one object per terminal.
            for (int i = 0; i < jSize; i++) {
                TerminalInfoBean terminalInfoBean = jsonObjectString.get(i);

                String code = terminalInfoBean.getCode();//code码
                String name = terminalInfoBean.getName();//名字
                String sn = terminalInfoBean.getSn();//sn
                String isaomrel = terminalInfoBean.getIsaomrel();//是否是从设备

                // Android's JSONObject.put removes the key when the value is null. A terminal with
                // no name therefore yields an object with no name key rather than a name set to
                // null.
                JSONObject json = new JSONObject();
                json.put("code", code);
                json.put("name", name);
                json.put("sn", sn);
                json.put("isaomrel", isaomrel);

                jsonArrays.put(json);
            }
            // The status written is the reqFlag argument. The only caller passes OK.
            myObj.put("terminalList", jsonArrays);
            myObj.put("status", reqFlag);
            return myObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException, so the caller then stores null.
        return null;
    }

    //将网关列表转换成Json字符串
    private String changeArrayDateToJson(List<DeviceInfoBean> jsonObjectString, String reqFlag) {
        // Builds an object whose gateWayList array holds one object per gateway, each with its
        // fields and a nested terminal array, plus a status string. An empty list gives an empty
        // gateWayList array.
        try {

            JSONArray jsonArrays = new JSONArray();
            JSONObject myObj = new JSONObject();

            // jsonObjectString here is the List of gateways, not text. Its size is read once,
            // before the loop.
            int jSize = jsonObjectString.size();
            for (int i = 0; i < jSize; i++) {
                DeviceInfoBean deviceInfoBean = jsonObjectString.get(i);
                String name = deviceInfoBean.getName();//名字
                String sid = deviceInfoBean.getSid();//Sid
                // status and init are ints and so are always written. The String fields are left
                // out when null, because put removes null mappings.
                int status = deviceInfoBean.getStatus();//设备状态
                int init = deviceInfoBean.getInit();//设备当前的归属人
                String version = deviceInfoBean.getVersion();//设备的版本
                String remark = deviceInfoBean.getRemark();//设备的描述
                String innerIP = deviceInfoBean.getInnerIP();//设备的内网IP地址
                String macAddress = deviceInfoBean.getMacAddress();//设备的MAC地址
                String ledStatus = deviceInfoBean.getLedStatus();
                String soundLeadStatus = deviceInfoBean.getSoundLeadStatus();//设备的声音语言引导状态
                String type = deviceInfoBean.getType();//设备的类型
                String alarmStatus = deviceInfoBean.getAlarmStatus();//设备是否正在报警
                String alarmStartTime = deviceInfoBean.getAlarmStartTime();//报警开始时间
                String alarmEndTime = deviceInfoBean.getAlarmEndTime();//报警结束时间

                JSONObject json = new JSONObject();

                json.put("name", name);
                json.put("sid", sid);
                json.put("status", status);
                // The init value is written under the key ownerStatus, so readers of this JSON
                // must look for ownerStatus, not init.
                json.put("ownerStatus", init);
                json.put("version", version);
                json.put("remark", remark);
                json.put("innerIP", innerIP);
                json.put("macAddress", macAddress);
                json.put("ledStatus", ledStatus);
                json.put("soundLeadStatus", soundLeadStatus);
                json.put("type", type);
                json.put("alarmStatus", alarmStatus);
                json.put("alarmStartTime", alarmStartTime);
                json.put("alarmEndTime", alarmEndTime);


                // Each gateway's terminals go into a nested array under the key terminal.
                // getTerminal must return a non-null list for every gateway, and it is called
                // again on each pass rather than stored.
                JSONArray alarmArray = new JSONArray();
                int isize = deviceInfoBean.getTerminal().size();//终端数量
                for (int p = 0; p < isize; p++) {
                    // The nested terminal objects keep the order of the gateway's own terminal
                    // list.
                    TerminalInfoBean terminalInfoBean = deviceInfoBean.getTerminal().get(p);

                    String Tname = terminalInfoBean.getName();//名字
                    String code = terminalInfoBean.getCode();//code码
                    String sn = terminalInfoBean.getSn();//sn
                    String isaomrel = terminalInfoBean.getIsaomrel();//是否是从设备

                    JSONObject itemterminalObj = new JSONObject();
                    itemterminalObj.put("name", Tname);
                    itemterminalObj.put("code", code);
                    itemterminalObj.put("sn", sn);
                    itemterminalObj.put("isaomrel", isaomrel);
                    // alarmCount appears only in this nested form. The separate list from
                    // changeArrayDateToJsonToTerminal does not include it.
                    itemterminalObj.put("alarmCount", terminalInfoBean.getAlarmCount());//报警的次数

                    alarmArray.put(itemterminalObj);
                }
                json.put("terminal", alarmArray);

                jsonArrays.put(json);
            }
            // The status written is the reqFlag argument, and getGatewayList passes OK.
            myObj.put("gateWayList", jsonArrays);
            myObj.put("status", reqFlag);
            return myObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException, so gateWayListJsonChar becomes null even though the
        // reply was OK and status 0 is still posted.
        return null;
    }
}
