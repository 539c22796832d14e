/*
 * Keeps a long-lived MINA text-line socket session to a push server, handling registration, login,
 * keepalive and automatic retry. startConnection checks the network and runs registerAndLogin, an
 * RxJava chain that fetches or reuses RegisterInfo, builds the connector once, connects to the
 * host and port that RegisterInfo names, and writes a signed login request. Failures go to
 * scheduleRetry, which posts a delayed startConnection until the retry budget runs out. A filter
 * at the head of the chain restarts the connection when a connected session closes. The state,
 * forceStop and the subscription fields are shared between Rx threads, MINA threads and the
 * handler, and the synchronized methods and blocks guard them with this object's lock.
 */
package com.talleno.pushlib.connection;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.gson.Gson;
import com.talleno.pushlib.OEPushService;
import com.talleno.pushlib.di.PushComponentHolder;
import com.talleno.pushlib.api.DoorApi;
import com.talleno.pushlib.model.LoginParams;
import com.talleno.pushlib.model.PushConfig2;
import com.talleno.pushlib.model.PushMessage;
import com.talleno.pushlib.model.RegisterInfo;
import com.talleno.pushlib.model.RequestData;
import com.torsano.cbase.http.ApiUtil;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.lib.util.CommonUtil;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import org.apache.mina.core.filterchain.IoFilter;
import org.apache.mina.core.filterchain.IoFilterAdapter;
import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.future.WriteFuture;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.textline.TextLineCodecFactory;
import org.apache.mina.filter.executor.ExecutorFilter;
import org.apache.mina.filter.keepalive.KeepAliveFilter;
import org.apache.mina.filter.keepalive.KeepAliveRequestTimeoutHandler;
import org.apache.mina.filter.logging.LoggingFilter;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

public class PersistentConnection  {
    /**
     * Injected DoorApi used to fetch register info; it must be set before startConnection is
     * called.
     */
    DoorApi manager;
    private Context context;
    private PushConfig2 config;
    private NioSocketConnector connector;
    private IoSession session;
    private Gson gson = new Gson();

    /**
     * Cached register response. Reconnects reuse it, so the register endpoint is called only when
     * this is null: on the first attempt and after scheduleRetry clears it at a retry count of 0.
     */
    private RegisterInfo registerInfo;
    /**
     * The running register/login chain. It is cleared on completion, on any error not containing
     * "403", and by cancelRegisterRequest.
     */
    private Subscription subscription = null;
    /**
     * Set only by endPersistentConnection and never cleared in this class. Once set,
     * startConnection, scheduleRetry and notifyStateChanged do nothing.
     */
    private boolean forceStop = false;

    /**
     * The delayed startConnection posted by scheduleRetry, kept so it can be removed from the
     * handler.
     */
    private Runnable reconnectTask = null;
    private int requestCounter = 1;
    /**
     * Remaining retries. It starts at config.getThreadCount() and is restored to that value after
     * a successful login or a call to resetRetryCount.
     */
    private int retryCount;

    /** 已连接状态 */
    private static final int STATE_CONNECTED = 1;
    /** 未连接状态 */
    private static final int STATE_DISCONNECTED = 2;
    /** 正在连接 */
    private static final int STATE_CONNECTING = 3;
    /** 等待重连中 */
    private static final int STATE_RECONNECTING = 4;

    /**
     * Only the four STATE_ constants are ever stored here.
     */
    private int state = STATE_DISCONNECTED;
    private StateListener stateListener = null;

    public PersistentConnection(Context context, PushConfig2 config){
        this.context = context;
        this.config = config;
        PushComponentHolder.get(context).inject(this);
        retryCount = this.config.getThreadCount();
    }

    /**
     * Builds the connector once. Later calls return early until releaseResources sets it to null,
     * so the keepalive interval is fixed by the first successful register response.
     */
    private void initConnector(){
        if(connector != null){
            return;
        }
        connector = new NioSocketConnector();
        connector.setConnectTimeoutMillis(config.getConnectTimeout());
        connector.setHandler(new PushMessageHandler(this, config, context));
        TextLineCodecFactory codecFactory = new TextLineCodecFactory(Charset.forName("UTF-8"));
        // Caps both decoded and encoded lines at 1024*1024 = 1,048,576.
        codecFactory.setDecoderMaxLineLength(1024*1024);
        codecFactory.setEncoderMaxLineLength(1024*1024);
        connector.getFilterChain().addLast("codec", new ProtocolCodecFilter(codecFactory));
        connector.getFilterChain().addLast("logger", new LoggingFilter());
        // keepalive filter
        connector.getFilterChain().addLast("keepalive", new KeepAliveFilter(new KeepAliveFactory(this), IdleStatus.READER_IDLE,
                KeepAliveRequestTimeoutHandler.DEAF_SPEAKER, getKeepAliveInterval(), config.getMaxRetries()));
        // thread pool filter
        connector.getFilterChain().addLast("executor", new ExecutorFilter());
        // reconnection filter
        connector.getFilterChain().addFirst("reconnection", new IoFilterAdapter() {
            // The filter is added with addFirst, so it sees sessionClosed before the other
            // filters. It reconnects only when state is STATE_CONNECTED, the one value the check
            // lets through. scheduleRetry and endPersistentConnection set a different state before
            // closing the session, so their own closes never start a second connection here.
            @Override
            public void sessionClosed(IoFilter.NextFilter nextFilter, IoSession session) throws Exception {
                synchronized (PersistentConnection.this) {
                    log("on Reconnection");
                    closeSession();
                    if (!forceStop && state!=STATE_RECONNECTING && state!=STATE_CONNECTING && state!=STATE_DISCONNECTED) {
                        state = STATE_DISCONNECTED;
                        startConnection();
                    }else{
                        log("current state is " + state + "  is force " + forceStop);
                    }
                }
                // The event is passed on even when no reconnect happens, so later filters and the
                // handler still see the close.
                nextFilter.sessionClosed(session);
            }
        });
    }

    /**
     * Picks the keepalive interval in seconds, used for READER_IDLE keepalive requests. It starts
     * at 60, is replaced by the config heartbeat interval whenever config is set, then by the
     * register value if that is above 0. Example: heartbeat 30 and a register value of 45 give 45;
     * a register value of 0 gives 30.
     */
    private int getKeepAliveInterval(){
        int seconds = 60;
        if(config != null){
            seconds = this.config.getHeartbeatInterval();
        }
        if(registerInfo != null && registerInfo.getKeepAliveTimeInterval()>0){
            seconds = registerInfo.getKeepAliveTimeInterval();
        }
        log("getKeepAliveTimeInterval: " + seconds);
        return seconds;
    }

    private void log(String msg){
        // Appends this object's hash code so log lines from separate instances can be told apart.
        PushUtil.logInfo(msg + "          Object:>>" + this.hashCode());
    }

    /**
     * 重置retryCount
     */
    public void resetRetryCount(){
        retryCount = config.getThreadCount();
    }

    /**
     * 开始连接
     */
    public synchronized void startConnection(){
        if(forceStop){
            return;
        }
        // Drops any pending delayed retry so that a direct start and a scheduled one do not both
        // run.
        CommonUtil.getHandler().removeCallbacks(reconnectTask);
        boolean isNetAvailable = CommonUtil.isNetworkAvailable(context);
        if(isNetAvailable){
            log("network avaliable");
            log("startPersistentConnection mCurState:" + state);
            // Only STATE_DISCONNECTED or STATE_RECONNECTING start a new register and login; an
            // attempt in progress or a live connection is left alone.
            if(state != STATE_CONNECTING && state != STATE_CONNECTED){
                registerAndLogin();
            }else{
                log("is in login");
            }
        }else{
            // No retry is scheduled here; the connection stays down until startConnection is
            // called again.
            state = STATE_DISCONNECTED;
            notifyStateChanged("network unavaliable");
        }
    }

    private void notifyStateChanged(final String msg){
        if(forceStop){
            return;
        }
        log("notifyStateChanged:" + msg + " state:" + state);
        // The listener runs on CommonUtil's handler and reads state when the runnable executes, so
        // it can see a newer state than the one logged. forceStop is checked again because the
        // connection may end between post and run.
        CommonUtil.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (forceStop) {
                    return;
                }
                if (stateListener != null) {
                    stateListener.onStateChanged(new StateEvent(state, msg));
                }
            }
        });
    }

    /**
     * 注册并登录
     */
    private void registerAndLogin(){
        // CONNECTING is set first so reentrant startConnection calls and the reconnection filter
        // ignore this attempt while it is running.
        state = STATE_CONNECTING;
        this.cancelReconnect();
        // Any earlier chain is unsubscribed so two logins never run side by side.
        cancelRegisterRequest();
        log("startRequest");
        Observable<BaseResponse<RegisterInfo>> observable;
        if(registerInfo != null){
            // ApiUtil.formatResponse wraps the cached info into the same response type, so both
            // paths share the map step below.
            observable = Observable.just(ApiUtil.formatResponse(registerInfo));
        } else {
            observable = manager.getRegisterInfo(config.getAppId());
        }
        subscription = observable
            .subscribeOn(Schedulers.io())
            .map(new Func1<BaseResponse<RegisterInfo>, RegisterInfo>() {
                @Override
                public RegisterInfo call(BaseResponse<RegisterInfo> registerInfoBaseResponse) {
                    log("registerInfoBaseResponse");
                    // A failed response becomes an exception carrying its code and description,
                    // which routes it to the error handler. If that text contains "403", the
                    // attempt ends without a retry.
                    if(!registerInfoBaseResponse.isSuccess()){
                        throw new NullPointerException("push request data is Failed " + registerInfoBaseResponse.getCode() +"  "+ registerInfoBaseResponse.getDesc());
                    }
                    registerInfo = registerInfoBaseResponse.getData();
                    // The connector is built here, after registerInfo is assigned, so
                    // getKeepAliveInterval can use the server's value.
                    initConnector();
                    return registerInfoBaseResponse.getData();
                }
            }).flatMap(new Func1<RegisterInfo, Observable<IoSession>>() {
                @Override
                public Observable<IoSession> call(RegisterInfo registerInfo) {
                    log("Func1 111");
                    config.setExtra(registerInfo.getId());
                    return connect(registerInfo);
                }
            }).flatMap(new Func1<IoSession, Observable<Boolean>>() {
                @Override
                public Observable<Boolean> call(IoSession ioSession){
                    log("Func1 IoSession");
                    // The login token is the register token signed with the private key; it is
                    // sent under command code 1.
                    String token = PushUtil.hmacSign(registerInfo.getToken(), registerInfo.getPrivateKey());
                    LoginParams params = new LoginParams(registerInfo.getId(), token);
                    return sendRequest(1, params);
                }
            }).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    // true only means the login line was written within sendRequest's wait, not
                    // that the server accepted it. false is treated like a failure.
                    if(!aBoolean){
                        log("login request not written");
                        scheduleRetry();
                        return;
                    }
                    state = STATE_CONNECTED;
                    log("Action1 mCurState:" + state);
                    retryCount = config.getThreadCount();
                    notifyStateChanged("loginRequest sending:" + aBoolean);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    throwable.printStackTrace();
                    // An error whose message contains "403" is not retried, and state stays as it
                    // was set at the start of the attempt. Every other error clears the
                    // subscription and schedules a retry.
                    if(throwable.getMessage() == null || !throwable.getMessage().contains("403")){
                        synchronized (PersistentConnection.this) {
                            subscription = null;
                        }
                        log("Action1 executeReconnect");
                        scheduleRetry();
                    }
                }
            }, new Action0() {
                @Override
                public void call() {
                    log("Action0");
                    synchronized (PersistentConnection.this) {
                        subscription = null;
                    }
                }
            });
    }

    /**
     * Post-increment under the lock: the first call returns 1, the next returns 2, with no
     * duplicate ids across threads.
     */
    public synchronized int nextRequestId(){
        return requestCounter ++;
    }

    /**
     * 发送请求
     */
    public <T> Observable<Boolean> sendRequest(final int requestCode, T pushModel){
        RequestData<T> requestData = new RequestData<>();
        requestData.setrId(nextRequestId());
        requestData.setCommand(requestCode);
        requestData.setParam(pushModel);
        return Observable.just(requestData).map(new Func1<RequestData<T>, Boolean>() {
            @Override
            public Boolean call(RequestData<T> tRequestData) {
                // This check runs when the returned Observable is subscribed, not when sendRequest
                // is called. With no network, no session or a closed session it emits false
                // without writing.
                if(!CommonUtil.isNetworkAvailable(context) || session == null || !session.isConnected()){
                    log("skip due to network");
                    return false;
                }
                // Gson serializes the whole request, and the codec writes it as one text line.
                String data = gson.toJson(tRequestData);
                // the payload may carry the login signature, so only the command is logged
                log("send request, command:" + requestCode);
                WriteFuture future = session.write(data);
                try {
                    // Waits at most 10 seconds. If the write has not finished by then, or the wait
                    // is interrupted, isWritten reports false unless the write had already
                    // completed.
                    future.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return future.isWritten();
            }
        });
    }

    private synchronized void cancelRegisterRequest(){
        if(subscription != null){
            try{
                subscription.unsubscribe();
            }catch (Exception e){
                e.printStackTrace();
            }finally {
                // Cleared even when unsubscribe throws, so later calls do not try it again.
                subscription = null;
            }
        }
    }

    /**
     * 释放连接
     */
    public synchronized void endPersistentConnection(){
        log("***endPersistentConnection");
        // State and forceStop are set before the session closes, so the reconnection filter sees
        // them and does not start a new connection.
        state = STATE_DISCONNECTED;
        forceStop = true;
        //停止注册任务
        cancelRegisterRequest();
        //关闭session
        closeSession();
        //释放资源
        releaseResources();
        log("***endPersistentConnection 2");
    }

    /**
     * 处理服务端关闭长连接的指令
     */
    public boolean handleCloseCommand(PushMessage message){
        // Command 10004 sends OEPushService an intent with request 2 and config false, and the
        // method returns true to mark the message as consumed. On API 26 and above the service is
        // started with startForegroundService.
        if(message != null && message.getCommand() == 10004){
            log("服务端发来退出长连接的指令");
            Intent requestIntent = new Intent(this.context, OEPushService.class);
            requestIntent.putExtra("request", 2);
            requestIntent.putExtra("config", false);
            requestIntent.setPackage(this.context.getPackageName());
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                this.context.startForegroundService(requestIntent);
            }else {
                this.context.startService(requestIntent);
            }
            return true;
        }
        return false;
    }

    public PushConfig2 getConfig(){
        return this.config;
    }

    private void closeSession(){
        try{
            if (session != null) {
                log("closeSession");
                // closeNow drops pending writes, and await blocks until the close finishes.
                // session becomes null only afterwards, so an exception leaves it set.
                session.closeNow().await();
                log("closeSession End");
                session = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private synchronized void releaseResources(){
        try {
            if (connector != null) {
                log("releaseResources");
                // dispose(false) returns without waiting for the connector's threads; setting the
                // field to null lets initConnector build a new connector.
                connector.dispose(false);
                log("releaseResources end");
                connector = null;
            }
        }catch (Throwable ex){
            ex.printStackTrace();
        }
    }

    /**
     * Blocks the subscribing io thread until the connect attempt ends, bounded by the configured
     * connect timeout. If the attempt failed, getSession throws, which sends the error to
     * registerAndLogin's error handler and from there to scheduleRetry.
     */
    private Observable<IoSession> connect(final RegisterInfo registerInfo){
        return Observable.just(registerInfo).map(new Func1<RegisterInfo, IoSession>() {
            @Override
            public IoSession call(RegisterInfo lr) {
                String host = lr.getHost();
                int port = lr.getPort();
                log("host:"+host + "   port:" + port);
                // The address comes from the register response, so refreshed register data can
                // point to another host.
                connector.setDefaultRemoteAddress(new InetSocketAddress(host, port));
                ConnectFuture future = connector.connect();
                try {
                    future.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                session = future.getSession();
                return session;
            }
        });
    }

    private synchronized void cancelReconnect(){
        if (reconnectTask != null) {
            CommonUtil.getHandler().removeCallbacks(reconnectTask);
            reconnectTask = null;
        }
    }

    /**
     * Counts down the retry budget and posts a delayed startConnection. Example with a budget of
     * 3: three failures leave 2, 1 and then 0. At 0, registerInfo is dropped, so the last retry
     * fetches fresh register data. The next failure makes the count -1, sets STATE_DISCONNECTED
     * and reports "retry count used out", with no further retry.
     */
    public synchronized void scheduleRetry(){
        if(forceStop){
            return;
        }
        retryCount --;
        if(retryCount < 0){
            state = STATE_DISCONNECTED;
            this.cancelReconnect();
            closeSession();
            notifyStateChanged("retry count used out");
            return;
        }
        if(retryCount == 0){
            registerInfo = null;
        }
        log("excute retry " + retryCount);
        // RECONNECTING is set before closeSession so the reconnection filter does not start its
        // own connection for this close.
        state = STATE_RECONNECTING;
        this.cancelReconnect();
        closeSession();
        reconnectTask = new Runnable() {
            @Override
            public void run() {
                startConnection();
            }
        };
        // config.getRetryDelay() is passed to Handler.postDelayed, which reads it as milliseconds.
        CommonUtil.getHandler().postDelayed(reconnectTask, config.getRetryDelay());
    }

    public void setStateListener(StateListener stateListener){
        this.stateListener = stateListener;
    }

    public interface StateListener{
        void onStateChanged(StateEvent stateEvent);
    }

    /**
     * state holds one of the private STATE_ values (1 connected, 2 disconnected, 3 connecting, 4
     * reconnecting), and message holds the reason passed to notifyStateChanged.
     */
    public static class StateEvent{
        public int state;
        public String message;

        public StateEvent(int state, String message){
            this.state = state;
            this.message = message;
        }
    }


}
