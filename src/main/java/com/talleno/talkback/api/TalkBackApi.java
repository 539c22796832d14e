/*
 * Wraps a Linphone SIP stack in a process-wide singleton that stores the phone number and hosts
 * through TalkbackRegister, starts or stops the Linphone service by intent, and registers SIP
 * accounts once that service is up. Starting runs handleLogout on a TaskExecutor thread, which may
 * first fetch server settings over HTTP in refreshIpSettings and then either re-registers accounts
 * on a ready service or starts the service. startService launches a ServiceWaiter thread that
 * polls LinphoneService.isReady and posts onServiceReady to the main looper, which sets codecs on
 * a first setup, adds a core listener and saves the account. Account writes are serialized on the
 * static lock and share the cached preferences field, and the call methods pick a default account
 * index before dialing.
 */
package com.talleno.talkback.api;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.talleno.talkback.LinphoneService;
import com.talleno.talkback.util.TalkbackRegister;
import com.torsano.config.AppConfig;
import com.torsano.lib.executor.TaskExecutor;
import com.torsano.lib.util.ByteUtils;
import com.torsano.lib.util.CommonUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;

import org.json.JSONObject;
import org.libsdl.app.R;
import org.linphone.LinphoneManager;
import org.linphone.LinphonePreferences;
import org.linphone.core.LinphoneAddress;
import org.linphone.core.LinphoneCore;
import org.linphone.core.LinphoneCoreException;
import org.linphone.core.LinphoneCoreListenerBase;
import org.linphone.core.PayloadType;
import org.linphone.mediastream.Version;

public class TalkBackApi {

    /**
     * Static monitor that saveCreatedAccount holds while it deletes and rebuilds accounts, so two
     * threads cannot interleave account changes.
     */
    static Object lock = new Object();
    /**
     * Single shared instance; only the Context passed to the first getInstance call is kept.
     */
    private static TalkBackApi instance = null;
    private ApiCallback callback;
    private LinphonePreferences preferences;
    private Context context;
    private ServiceWaiter waiter;
    private LinphoneCoreListenerBase coreListener;
    private boolean multiAccount = false;

    private TalkBackApi(Context ctx) {
        context = ctx;
    }

    /**
     * Double-checked creation: later calls return the existing instance and ignore their ctx
     * argument.
     */
    public static TalkBackApi getInstance(Context ctx) {
        if (instance == null) {
            synchronized (TalkBackApi.class) {
                if (instance == null) {
                    instance = new TalkBackApi(ctx);
                }
            }
        }
        return instance;
    }


    /**
     * Stores the number that startTalkBackService and stopTalkBack read; both refuse to act while
     * it is empty. Returns this so setters can be chained, e.g. setPhoneNum(n).setVoipHost(h).
     */
    public TalkBackApi setPhoneNum(String phoneNum) {
        Log.i("TalkBackApi", "setPhoneNum()...." + phoneNum);
        TalkbackRegister.setPhoneNum(context, phoneNum);

        return this;
    }


    /**
     * Stores the argument as the VoIP host through TalkbackRegister, whatever its parameter name,
     * and returns this for chaining.
     */
    public TalkBackApi setVoipHost(String phoneNum) {

        TalkbackRegister.setVoipHost(context, phoneNum);
        return this;
    }

    /**
     * Returns true only when a phone number is stored, and then only means the work was queued,
     * not that registration succeeded. logoutType 1 skips the settings refresh in handleLogout; 2
     * makes saveCreatedAccount rebuild the multi-account set.
     */
    public boolean startTalkBackService(final int logoutType) {
        final String phoneNum = TalkbackRegister.getPhoneNum(context);

        Log.e("TalkBackApi", "startTalkBackService()...." + phoneNum);

        if (!TextUtils.isEmpty(phoneNum)) {

            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {

                    // Requester 1 marks the start path; needLogout is always true here, so the
                    // refresh and account steps in handleLogout run.
                    handleLogout(1, true, logoutType);
                }
            });

            return true;
        }
        Log.i("TalkBackApi", "no phonenum....");
        return false;
    }

    private void startServer() {

        startService();
    }


    public boolean stopTalkBackServiceNoNeedLogout() {

        Log.i("TalkBackApi", "stopTalkBackServiceNoNeedLogout" );
        return stopTalkBack(false);
    }

    public boolean stopTalkBackService() {
        Log.i("TalkBackApi", "stopTalkBackService" );
        return stopTalkBack(true);
    }

    /**
     * Stops the service synchronously on the calling thread, then queues handleLogout with
     * requester 2. For requester 2 handleLogout only clears the stored number, whichever
     * needLogout value was passed.
     */
    private boolean stopTalkBack(final boolean needLogout) {

        String phoneNum = TalkbackRegister.getPhoneNum(context);

        if (!TextUtils.isEmpty(phoneNum)) {

            // Accounts are deleted while the core may still be alive, then the service is stopped.
            stopLinServer();


            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {

                    handleLogout(2, needLogout, 0);

                }
            });
            return true;
        }
        Log.i("TalkBackApi", "no phonenum....");
        return false;
    }

    /**
     * Runs on a TaskExecutor thread. Example: requester 1, logoutType 0, service running and ready
     * gives refreshIpSettings, then saveCreatedAccount(phone, phone, linphoneHost, 0). If the
     * service runs but is not ready, or saving throws, the service is stopped and started again.
     */
    private void handleLogout(int requester, boolean needLogout, int logoutType) {


        if (needLogout) {
            String businessHost = TalkbackRegister.getBusinessHost(context);


            if (requester == 1) {
                Log.i("TalkBackApi", "logout type:" + logoutType);

                // Any type other than 1 triggers a blocking network fetch, which is why this runs
                // off the main thread.
                if (1 != logoutType) {
                    Log.i("TalkBackApi", "logout 111" + " businessHost:" + businessHost);
                    refreshIpSettings(businessHost);
                }


                // A running but not yet ready service, or a missing LinphoneManager, cannot take
                // accounts, so it is restarted instead; startServer will register through
                // ServiceWaiter and onServiceReady.
                if (CommonUtil.isServiceRunning(context, LinphoneService.class)) {
                    Log.i("TalkBackApi", "logout 222 saveCreatedAccount in");

                    String phoneNum = TalkbackRegister.getPhoneNum(context);
                    String mobileHost = TalkbackRegister.getLinphoneHost(context);

                    if (LinphoneService.isReady() && LinphoneManager.getInstance() != null) {
                        try {

                            // The phone number is used as both username and password.
                            saveCreatedAccount(phoneNum, phoneNum, mobileHost, logoutType);
                        } catch (Exception e) {
                            e.printStackTrace();
                            stopLinServer();
                            startServer();
                        }


                    } else  {
                        Log.i("TalkBackApi", "logout saveCreatedAccount LinphoneManager instance is null stopLinServer");
                        stopLinServer();

                        Log.i("TalkBackApi", "logout saveCreatedAccount startTalkBackServer");
                        startServer();
                        Log.i("TalkBackApi", "logout saveCreatedAccount startTalkBackServer out");

                    }
                    Log.i("TalkBackApi", "logout saveCreatedAccount out" );
                } else {
                    Log.i("TalkBackApi", "logout 333 startTalkBackServer in");
                    startServer();
                }

            }
        }
        // Clearing the number makes later start and stop calls return false until setPhoneNum is
        // called again.
        if (requester == 2) {
            TalkbackRegister.setPhoneNum(context, "");
        }
    }

    /**
     * Blocking HTTP GET whose first response line is parsed as JSON. A missing data object or key
     * throws, is caught and logged, and leaves the values stored before that point in place, since
     * each key is saved as soon as it is read.
     */
    public void refreshIpSettings(String businessHost) {

        //先要获取最新的对讲ip、tcp、port等数据
        String unitId = TalkbackRegister.getUnitId(context);


        // unitId is appended to the query as stored, without URL encoding.
        String reqIpInfoUrl = businessHost + "/" + AppConfig.getSwitchApiPath() + "/outapi/switchapi/visibletalk/app/unit/config/newversion?unitId=" + unitId + "&deviceType=tallenoApp";

        // The query is extended with app fields and a sign parameter before the request.
        String urlStr = buildSignedUrl(reqIpInfoUrl);

        Log.i("TalkBackApi", "refreshIPSettings urlStr:" + urlStr);


        HttpURLConnection con = null;
        InputStreamReader in = null;
        try {
            URL url = new URL(urlStr);

            con = (HttpURLConnection) url.openConnection();

            in = new InputStreamReader(con.getInputStream());
            BufferedReader bufferedReader = new BufferedReader(in);
            String line = "";
            if ((line = bufferedReader.readLine()) != null) {
                Log.i("TalkBackApi", "refreshIPSettings rs:" + line.toString());
                JSONObject obj = new JSONObject(line);


                JSONObject data = obj.getJSONObject("data");
                String tcpStr = data.getString("protocol");

                // Only exact "TCP" or "tcp" maps to "0"; every other value, e.g. "Tcp" or "udp",
                // maps to "1".
                if (tcpStr.equals("TCP") || tcpStr.equals("tcp")) {
                    TalkbackRegister.setProtocol(context, "0");
                } else if (tcpStr.equals("UDP") || tcpStr.equals("udp")) {
                    TalkbackRegister.setProtocol(context, "1");
                } else {
                    TalkbackRegister.setProtocol(context, "1");
                }

                String ip = data.getString("voipServerIp");
                TalkbackRegister.setVoipServerIp(context, ip);

                String port = data.getString("voipServerPort");
                TalkbackRegister.setVoipServerPort(context, port);

                AppConfig.setVoipAddress(ip + ":" + port);

                String registTime = data.getString("registTime");
                TalkbackRegister.setRegistTime(context, registTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TalkBackApi", "error :" + e.getMessage());
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (con != null) {
                con.disconnect();
            }
        }
    }

    /**
     * Bound to the main looper, so onServiceReady posted here by ServiceWaiter runs on the UI
     * thread. Message what 0 stops the service without logout, and only when it is running.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                Log.i("TalkBackApi", "MSG_STOP_TALKBACK_SERVICE in");
                if (CommonUtil.isServiceRunning(context, LinphoneService.class)) {
                    Log.i("TalkBackApi", "MSG_STOP_TALKBACK_SERVICE stopTalkBackServiceNoNeedLogout");
                    TalkBackApi.getInstance(context).stopTalkBackServiceNoNeedLogout();
                }
            }
        }
    };

    /**
     * Synchronized on the instance so concurrent starts do not race while replacing the waiter; an
     * earlier waiter is interrupted before a new one is created.
     */
    private synchronized void startService() {

        Intent serviceIntent = new Intent("com.talleno.talkback.action.TALKBACKSERVICE");
        serviceIntent.setPackage(context.getPackageName());
        Log.i("TalkBackApi", "startLinServer startService 111" );
        // From Android O on, a service started from the background must use
        // startForegroundService, and the service then has to call startForeground promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(serviceIntent);
        } else {
            context.startService(serviceIntent);
        }

        if (waiter != null) {
            waiter.interrupt();
            waiter = null;
        }

        waiter = new ServiceWaiter();
        waiter.start();
    }

    /**
     * Accounts are deleted only when the core is alive and preferences was cached by
     * onServiceReady or saveCreatedAccount. The count is read once and index 0 is deleted each
     * time because the list shifts down.
     */
    public void stopLinServer() {

        if (null != LinphoneManager.getLcIfManagerNotDestroyedOrNull()) {
            if (preferences != null) {
                int accountCount = preferences.getAccountCount();
                for (int i = 0; i < accountCount; i++) {
                    preferences.deleteAccount(0);
                }
            }
        }

        Intent intent = new Intent("com.talleno.talkback.action.TALKBACKSERVICE");
        intent.setPackage(context.getPackageName());
        context.stopService(intent);
    }


    /**
     * Runs on the main thread after the service reports ready; does nothing if the core is gone. A
     * new listener is created and added on every call.
     */
    private void onServiceReady() {
        Log.i("TalkBackApi", "onServiceReady in");
        final LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if (lc == null) {
            return;
        }


        preferences = LinphonePreferences.instance();


        String phoneNum = TalkbackRegister.getPhoneNum(context);
        String mobileHost = TalkbackRegister.getLinphoneHost(context);


        Log.i("TalkBackApi", "onServiceReady 111" + " mobileNum:" + phoneNum + " linphoneHost:" + mobileHost);


        // Applies the echo calibration result: DoneNoEcho turns echo cancellation off, Done and
        // Failed turn it on, and any other status leaves it unchanged.
        coreListener = new LinphoneCoreListenerBase() {


            @Override
            public void ecCalibrationStatus(LinphoneCore lcc,
                                            LinphoneCore.EcCalibratorStatus status, int delayMs, Object data) {
                LinphoneManager.getInstance().routeAudioToReceiver();
                if (status == LinphoneCore.EcCalibratorStatus.DoneNoEcho) {
                    LinphonePreferences.instance().setEchoCancellation(false);
                } else if (status == LinphoneCore.EcCalibratorStatus.Done) {
                    LinphonePreferences.instance().setEchoCancellation(true);
                } else if (status == LinphoneCore.EcCalibratorStatus.Failed) {
                    LinphonePreferences.instance().setEchoCancellation(true);
                }
            }
        };

        // Codec and video defaults are applied only when no account exists, e.g. after
        // stopLinServer has deleted them all, so settings are not reset on every ready event.
        if (preferences.getAccountCount() == 0) {
            enableAudioCodecs();
            LinphonePreferences.instance().setEchoCancellation(true);

            initVideoSettings();
        }

        lc.addListener(coreListener);


        Log.i("TalkBackApi", "onServiceReady 222 saveCreatedAccount in");
        // Registers with requestType 0, so an existing matching account 0 is left unchanged.
        saveAccountInfo(phoneNum, phoneNum, mobileHost);

        Log.i("TalkBackApi", "onServiceReady out");
    }

    /**
     * Enables the selected audio codecs and disables every other one, e.g. speex at 8000 Hz and
     * PCMA; a failing payload change is logged and the loop continues.
     */
    private void enableAudioCodecs() {
        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if (lc == null) {
            return;
        }

        for (final PayloadType pt : lc.getAudioCodecs()) {

            Log.i("TalkBackApi", pt.getMime() + ":" + pt.getRate() + ":");

            boolean select = false;
            if ((pt.getMime().equals("speex") && pt.getRate() == 8000)
                    || (pt.getMime().equals("")) || pt.getMime().equals("PCMA")
                    || (pt.getMime().equals("") && pt.getRate() == 8000)) {
                Log.i("TalkBackApi", "select audiio:" + pt.getMime().toString());
                select = true;
            }

            // Opus at 48000 Hz is selected only on devices that are not arm64.
            if (!Version.isArm64()) {
                if (pt.getMime().endsWith("opus") && pt.getRate() == 48000) {
                    select = true;
                    Log.i("TalkBackApi", "select audiio opus");
                }
            }

            try {
                lc.enablePayloadType(pt, select);
            } catch (LinphoneCoreException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Turns on starting video calls and accepting video requests automatically, then enables the
     * selected video codecs and disables the rest. The preference writes happen before the core
     * check, so they stick even when the core is null; preferences must already be set, as
     * onServiceReady does.
     */
    private void initVideoSettings() {

        preferences.setInitiateVideoCall(true);

        preferences.setAutomaticallyAcceptVideoRequests(true);
        Log.i("TalkBackApi", "setPreferredVideoSize qvga");
        preferences.setPreferredVideoSize("");

        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if (lc == null)
        {
            Log.e("TalkBackApi", "initVideoSettings lc is null");
            return;
        }

        for (final PayloadType pt : lc.getVideoCodecs()) {
            Log.i("TalkBackApi", "video = " + pt.getMime() + ":" + pt.getRate() + ":");

            boolean select = false;
            if (pt.getMime().equals("")) {
                Log.i("TalkBackApi", "select video H264");
                select = true;
            }
            if (pt.getMime().equals("")) {
                Log.i("TalkBackApi", "select video VP8");
                select = true;
            }
            try {
                lc.enablePayloadType(pt, select);
            } catch (LinphoneCoreException e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Single-account registration with requestType 0, the only form onServiceReady uses.
     */
    private void saveAccountInfo(String username, String password, String domain) {

        saveCreatedAccount(username, password, domain, 0);
    }

    // Waits for the Linphone service to come up, then configures it on the main thread; gives up after about 200 tries.
    private class ServiceWaiter extends Thread {
        @Override
        public void run() {
            // Post-decrement means the loop sleeps up to 201 times at 30 ms, roughly 6 seconds,
            // before it gives up; in that case onServiceReady never runs.
            int remaining = 200;
            while (!LinphoneService.isReady()) {
                if (remaining-- < 0) {
                    return;
                }
                try {
                    sleep(30);
                } catch (InterruptedException e) {
                }
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onServiceReady();
                }
            });
            // Clears the shared field from this thread once the ready work is posted.
            waiter = null;
        }
    }

    /**
     * One callback is held at a time; registerCallback and setCallback replace any previous one.
     */
    public interface ApiCallback {
        public void onCallback();
    }


    /**
     * requestType 2 rebuilds the multi-account set; 1 forces the single account to be recreated;
     * any other value keeps the current account when it already matches. Transport "0" maps to TCP
     * and any other stored value to UDP.
     */
    public void saveCreatedAccount(String username, String password, String domain, final int requestType) {


        synchronized (lock) {
            LinphoneAddress.TransportType type;
            String transport = TalkbackRegister.getTransport(context);
            if (transport.equals("0")) {
                type = LinphoneAddress.TransportType.LinphoneTransportTcp;
            } else {
                type = LinphoneAddress.TransportType.LinphoneTransportUdp;
            }


            if (preferences == null) {
                preferences = LinphonePreferences.instance();
            }


            // Order: delete all accounts, add the TCP call-phone account for the phone IP domain,
            // then an account on the given domain, then one for the stored number and Linphone
            // host, and a TCP account on the secondary domain unless it equals domain.
            // visualIntercomCallPhone later selects index 0 and visualIntercomCall index 1.
            if (requestType == 2) {

                multiAccount = true;


                while (preferences.getAccountCount() > 0) {
                    Log.i("TalkBackApi", "saveCreatedAccount deleteAccount " + preferences.getAccountDomain(0));
                    preferences.deleteAccount(0);
                }

                String phoneIpDomain = TalkbackRegister.getPhoneIpDomain(context);
                Log.i("TalkBackApi", "saveCreatedAccount phoneIpDomain:" + phoneIpDomain);
                saveCallPhoneAccount(username, "", phoneIpDomain);


                Log.i("TalkBackApi", "saveCreatedAccount domain:" + domain);
                buildAccount(username, domain, password, type);


                String phoneNum = TalkbackRegister.getPhoneNum(context);

                String host = TalkbackRegister.getLinphoneHost(context);

                buildAccount(phoneNum, host, phoneNum, type);

                String otherDomain = TalkbackRegister.getSecondaryDomain(context);
                if (!otherDomain.equals(domain)) {
                    buildAccount(username, otherDomain, password, LinphoneAddress.TransportType.LinphoneTransportTcp);
                }
            } else {
                // Early exit example: account 0 has username 1001, the same domain and UDP, and
                // the call passes those values with requestType 0, so nothing changes. requestType
                // 1 always skips this check.
                if (requestType != 1 && preferences.getAccountCount() > 0
                        && preferences.getAccountUsername(0).equals(username)
                        && preferences.getAccountDomain(0).equals(domain)
                        && preferences.getAccountTransport(0).equals(type)) {
                    return;
                }


                // Clears every account so the single new one becomes the only account.
                while (preferences.getAccountCount() > 0) {
                    preferences.deleteAccount(0);
                }


                LinphonePreferences.AccountBuilder builder = new LinphonePreferences.AccountBuilder(
                        LinphoneManager.getLc()).setUsername(username)
                        .setDomain(domain).setPassword(password);

                // Push contact parameters are added only when the resource flag is on, a
                // registration id exists and push is enabled.
                if (context.getResources().getBoolean(R.bool.enable_push_id)) {
                    String regId = preferences.getPushNotificationRegistrationID();
                    String appId = context.getString(R.string.push_sender_id);
                    if (regId != null && preferences.isPushNotificationEnabled()) {
                        String contactInfos = "app-id=" + appId + ""
                                + regId;
                        builder.setContactParameters(contactInfos);
                    }
                }

                try {
                    builder.setTransport(type);

                    Log.i("TalkBackApi", "saveCreatedAccount registTime:" + TalkbackRegister.getRegistTime(context));
                    // Expiry comes from registTime stored by refreshIpSettings; buildAccount uses
                    // a fixed value instead.
                    builder.setExpires(TalkbackRegister.getRegistTime(context));


                    Log.i("TalkBackApi", "saveCreatedAccount saveNewAccount");
                    builder.saveNewAccount();
                } catch (LinphoneCoreException e) {
                    e.printStackTrace();
                }
            }


        }


    }


    /**
     * Builds a TCP account without setting an expiry; it is added to the existing accounts without
     * deleting any, so callers order it themselves, as saveCreatedAccount does.
     */
    public void saveCallPhoneAccount(String username, String password, String domain) {

        if (username.startsWith("")) {
            username = username.substring(4);
        }

        if (domain.startsWith("")) {
            domain = domain.substring(4);
        }

        if (preferences == null) {
            preferences = LinphonePreferences.instance();
        }


        Log.i("TalkBackApi", "saveCreatedAccount4CallPhone username:" + username + "; domain:" + domain);
        LinphonePreferences.AccountBuilder builder = new LinphonePreferences.AccountBuilder(
                LinphoneManager.getLc()).setUsername(username)
                .setDomain(domain).setPassword(password);

        builder.setTransport(LinphoneAddress.TransportType.LinphoneTransportTcp);

        if (context.getResources().getBoolean(R.bool.enable_push_id)) {
            String regId = preferences.getPushNotificationRegistrationID();
            String appId = context.getString(R.string.push_sender_id);
            if (regId != null && preferences.isPushNotificationEnabled()) {
                String contactInfos = "app-id=" + appId + ""
                        + regId;
                builder.setContactParameters(contactInfos);
            }
        }

        try {
            builder.saveNewAccount();
        } catch (LinphoneCoreException e) {
            e.printStackTrace();
        }


    }

    /**
     * Every account built here has the fixed expiry "120" and the given transport; a
     * LinphoneCoreException is logged and the account is skipped.
     */
    private void buildAccount(String username, String password, String domain, LinphoneAddress.TransportType type) {
        LinphonePreferences.AccountBuilder builder = new LinphonePreferences.AccountBuilder(
                LinphoneManager.getLc()).setUsername(username)
                .setDomain(password).setPassword(domain);

        if (context.getResources().getBoolean(R.bool.enable_push_id)) {
            String regId = preferences.getPushNotificationRegistrationID();
            String appId = context.getString(R.string.push_sender_id);
            if (regId != null && preferences.isPushNotificationEnabled()) {
                String contactInfos = "app-id=" + appId + ""
                        + regId;
                builder.setContactParameters(contactInfos);
            }
        }

        try {
            builder.setTransport(type);
            builder.setExpires("120");
            builder.saveNewAccount();
        } catch (LinphoneCoreException e) {
            e.printStackTrace();
        }
    }

    /**
     * ****************** VisialIntercom Feature Start *************************
     */
    /*
     * 功能：单元对讲监视模块拨号
     */
    public boolean visualIntercomCallPhone(String phoneNum) {
        String eifNum = "";

        if (phoneNum.startsWith("")) {

            eifNum = "1";
            phoneNum = phoneNum.replace("", eifNum);
        }

        phoneNum = "" + phoneNum;
        // eifNum ends up equal to phoneNum, so the same string is passed twice to
        // newOutgoingCallPhone.
        eifNum = phoneNum;
        boolean regRes = false;

        // Makes account 0 the default before dialing when any account exists, so the call goes out
        // through it.
        if (LinphonePreferences.instance() != null) {
            if (LinphonePreferences.instance().getAccountCount() > 0)
                LinphonePreferences.instance().setDefaultAccount(0);
        }

        Log.i("TalkBackApi", "TalkBackApi VisialIntecomCallPhone phoneNum:" + phoneNum);
        regRes = LinphoneManager.getInstance().newOutgoingCallPhone(phoneNum, eifNum);
        Log.i("TalkBackApi", "TalkBackApi VisialIntecomCallPhone callRes:" + regRes);

        return regRes;
    }

    /**
     * Selects account 1 as the default and sets its display name before dialing, so it relies on
     * an account at index 1, such as the set saveCreatedAccount builds for requestType 2.
     */
    public boolean visualIntercomCall(String outeIp, String displayNameStr) {

        LinphonePreferences tmpEifPreferences = LinphonePreferences.instance();

        tmpEifPreferences.setDefaultAccount(1);
        Log.i("TalkBackApi", "TalkBackApi VisialIntecomCall displayName:" + displayNameStr);
        tmpEifPreferences.setAccountDisplayName(1, displayNameStr);

        boolean regRes = false;

        Log.i("TalkBackApi", "TalkBackApi VisialIntecomCall callNum:" + outeIp);
        regRes = LinphoneManager.getInstance().newOutgoingCall(outeIp, displayNameStr);
        Log.i("TalkBackApi", "TalkBackApi VisialIntecomCall callRes:" + regRes);

        return regRes;
    }

    /*
     * 功能：为即时通许界面设置监听器
        *@param listener: 即时通许界面的监听器
        *@return 设置监听是否成功
        *
     */
    public boolean addVisualIntercomListener(LinphoneCoreListenerBase listener) {
        // Returns true only when the core is alive and the listener is non-null; pair with
        // removeVisualIntercomListener so the core does not keep the listener.
        boolean setFlag = false;
        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if (lc != null && listener != null) {
            lc.addListener(listener);

            setFlag = true;
        }

        Log.i("TalkBackApi", "SetVisialIntecomListerner setFlag:" + setFlag);

        return setFlag;
    }

    /*
         * 功能：移除即时通许监视界面监听器
            *@param listener: 即时通许界面的监听器
            *@return 移除监听是否成功
            *
         */
    public boolean removeVisualIntercomListener(LinphoneCoreListenerBase listener) {
        // Returns true only when the core is alive and the listener is non-null; false means
        // nothing was removed.
        boolean removeFlag = false;
        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if (lc != null && listener != null) {
            lc.removeListener(listener);
            removeFlag = true;
        }

        Log.i("TalkBackApi", "SetVisialIntecomListerner removeFlag:" + removeFlag);

        return removeFlag;
    }


    /**
     * Appends the app version, device and ttid fields, parses the query into a map with decoded
     * values, signs that map with ByteUtils.sign in mode 1, and appends it as sign. Example:
     * unitId=7 gives the entry unitId to "7", while a piece without exactly one "=" maps to null.
     */
    public String buildSignedUrl(String url) {
        String signedUrl = "";
        if (url.contains("?")) {
            signedUrl = url + "" + CommonUtil.getVersionName(context) + "&device=android&ttid=" + "1";
        } else {
            signedUrl = url + "" + CommonUtil.getVersionName(context) + "&device=android&ttid=" + "1";
        }
        HashMap<String, String> params = new HashMap<String, String>();
        // Takes the text after the first "?" and before any second one as the query to sign.
        String paramsStr = signedUrl.split("[?]")[1];
        String[] s = paramsStr.split("&");
        for (String p : s) {
            String[] v = p.split("=");
            if (2 == v.length) {
                params.put(v[0], URLDecoder.decode(v[1]));
            } else {
                params.put(v[0], null);
            }
        }


        String sign = ByteUtils.sign(params, 1);
        signedUrl += "&sign=" + sign;

        Log.i("REQU", "request url = " + signedUrl);

        return signedUrl;
    }


    /**
     * Same effect as setCallback.
     */
    public void registerCallback(ApiCallback callback) {
        setCallback(callback);
    }

    public ApiCallback getCallback() {
        return callback;
    }

    public void setCallback(ApiCallback callback) {
        this.callback = callback;
    }


    /**
     * ****************** VisialIntercom Feature End *************************
     */
}
