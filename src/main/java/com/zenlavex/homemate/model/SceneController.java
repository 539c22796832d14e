/*
 * Starts scenes, and reports their start and result to a SceneControlListener. When the server
 * heartbeat is down, it sends the scene to hubs the app can reach on the local network; otherwise
 * it goes through the server. startControl picks candidate hubs from the current family or from
 * the scene's bindings, creates one HubController per reachable hub and sends each a local-only
 * command; with no reachable hub it falls back to SceneRequest. Results are posted on the handler
 * after retryDelay: a hub success is reported at once, while hub failures are counted in
 * connectedHubUids and reported when their count reaches the number of controllers. resetControl
 * clears the shared hubControllers, connectedHubUids and currentSceneNo after each reported hub
 * result.
 */
package com.zenlavex.homemate.model;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.zenlavex.homemate.api.listener.EventDataListener;
import com.zenlavex.homemate.application.ViHomeApplication;
import com.zenlavex.homemate.bo.Scene;
import com.zenlavex.homemate.bo.SceneBind;
import com.zenlavex.homemate.core.product.ProductManage;
import com.zenlavex.homemate.core.reconnect.Reconnect;
import com.zenlavex.homemate.dao.SceneBindDao;
import com.zenlavex.homemate.dao.SceneDao;
import com.zenlavex.homemate.model.base.RequestConfig;
import com.zenlavex.homemate.model.control.HubController;
import com.zenlavex.homemate.model.family.FamilyManager;
import com.zenlavex.homemate.util.CollectionUtils;
import com.zenlavex.homemate.util.MyLogger;
import com.zenlavex.homemate.util.SceneLinkageOperateTool;
import com.zenlavex.homemate.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 统一控制场景的类。
 * 与服务器断开时，优先通过App直连的集控在局域网内控制场景，否则向服务器发送场景控制请求；
 * 控制结果延迟一段时间后回调。
 * <p>
 * 调用步骤如下：
 * 1、创建对象
 * {@link SceneController#SceneController(Context)}
 * 2、启动场景 可根据sceneNo下发命令
 * {@link SceneController#startControlBySceneNo(String, String)}
 * 或根据场景对象下发命令
 * {@link SceneController#startControl(String, Scene)} ，
 * 以上两个方法都会回调{@link SceneControlListener#onSceneStarted(String)}，
 * 连续控制同一个场景会停止之前的控制
 */
public class SceneController {

    /**
     * Created in the constructor, so delayed results run on the Looper of the thread that built
     * this object.
     */
    private Handler handler;
    private Context context;
    private SceneControlListener callback;
    /**
     * Keyed by hub uid; createHubControllers replaces its whole content, and resetControl empties
     * it.
     */
    private Map<String, HubController> hubControllers = new HashMap<>();

    private SceneRequest sceneRequest;
    private EventDataListener eventDataListener;

    /**
     * This list is cleared before each local start; during control, it collects the uid of each
     * failed hub reply and serves as a failure counter.
     */
    private List<String> connectedHubUids = new ArrayList<>();
    /**
     * 集控返回结果后，延迟一段时间，等待其他集控返回结果
     */
    private long retryDelay = 1500L;

    /**
     * 正在控制的场景编号
     */
    private String currentSceneNo;

    public interface SceneControlListener {
        /**
         * 场景控制开始时回调
         *
         * @param sceneNo 场景编号
         */
        void onSceneStarted(String sceneNo);

        /**
         * 场景控制结束后返回结果时调用
         *
         * @param sceneNo 场景编号
         * @param result  控制场景结果
         */
        void onSceneResult(boolean isSuccess, String sceneNo, int result);

    }

    /**
     * @param context 上下文
     */
    public SceneController(Context context) {
        this.context = context;
        handler = new Handler();
        // One SceneRequest is created here and reused for every server-path start.
        initSceneRequest();
    }

    /**
     * 重置控制对象
     */
    private void resetControl() {
        if (!CollectionUtils.isEmpty(hubControllers)) {
            for (Map.Entry<String, HubController> entry : hubControllers.entrySet()) {
                // Each controller is stopped before the map is cleared; a late result from a
                // removed controller is then dropped by the identity check in its callback.
                entry.getValue().stopControl();
            }
            hubControllers.clear();
        }
        if (connectedHubUids != null) {
            connectedHubUids.clear();
        }
        // An empty string means the next startControl with the same scene number is not treated as
        // a repeat.
        currentSceneNo = "";
    }

    /**
     * @param uid            Hub设备的uid。Vicenter300的uid
     * @param connectedUids: App直连的Vicenter300
     */
    private void addIfHubConnected(Context context, String uid, List<String> connectedUids) {
        // Reachability comes from the Reconnect heartbeat test, and a uid already in the list is
        // not added twice.
        boolean appConnectHub = Reconnect.getInstance().canTestHubHeartbeat(context, uid);
        // 可以判断技在线集控
        MyLogger logger = MyLogger.kLog();
        if (appConnectHub) {
            logger.i("App connected hub " + uid);
        } else {
            logger.w("App disconnect hub " + uid);
        }
        if (appConnectHub && !connectedUids.contains(uid)) {
            connectedUids.add(uid);
        }
    }

    /**
     * 通过直连的集控在局域网内控制场景。
     *
     * @param scene 场景对象
     */
    private void controlLocalScene(final Scene scene) {
        if (!CollectionUtils.isEmpty(hubControllers)) {
            for (Map.Entry<String, HubController> entry : hubControllers.entrySet()) {
                HubController hubController = entry.getValue();
                if (eventDataListener != null) {
                    hubController.setEventDataListener(eventDataListener);
                }
                // The map key, a hub uid, is the target of each local-only command, which carries
                // the scene id and number.
                hubController.controlScene(entry.getKey(),
                        scene.getSceneId(),
                        scene.getSceneNo(), RequestConfig.getOnlyLocalConfig());
            }
        }
    }


    private void createHubControllers(List<String> hubUids) {
        // An empty or null list leaves the existing controllers untouched.
        if (!CollectionUtils.isEmpty(hubUids)) {
            if (hubControllers == null) {
                hubControllers = new HashMap<>();
            }
            // Old controllers are stopped and removed, and the failure list is cleared, before the
            // new set is built.
            for (HubController oldController : hubControllers.values()) {
                oldController.stopControl();
            }
            hubControllers.clear();
            if (connectedHubUids == null) {
                connectedHubUids = new ArrayList<>();
            }
            connectedHubUids.clear();
            for (final String hubUid : hubUids) {
                // The anonymous subclass captures hubUid, so its delayed callback can check that
                // it is still the current controller for that hub.
                HubController hubController = new HubController(context) {

                    @Override
                    public void onControlDeviceResult(final String uid, final String deviceId, final int result) {
                        MyLogger.commLog().d("onControlDeviceResult()-thread:" + Thread.currentThread() + "deviceId =" + deviceId);
                        final HubController self = this;
                        handler.postDelayed(new Runnable() {

                            public void run() {
                                // A result from a controller that has since been replaced or
                                // removed, by resetControl or by a new start, is ignored.
                                if (hubControllers.get(hubUid) != self) {
                                    return;
                                }
                                boolean success;
                                if (result == 0) {
                                    success = true;
                                } else {
                                    success = false;
                                    // 执行返回失败判断收到几个集控执行失败
                                    connectedHubUids.add(uid);
                                    if (connectedHubUids.size() < hubControllers.size()) {
                                        return;
                                    }
                                }
                                notifyResult(success, deviceId, result);
                                // Resetting after the notification also clears currentSceneNo.
                                resetControl();
                            }
                        }, retryDelay);
                    }
                };
                hubControllers.put(hubUid, hubController);
            }

        }
    }

    private void notifyResult(boolean success, String sceneNo, int result) {
        if (callback != null) {
            callback.onSceneResult(success, sceneNo, result);
        }
    }

    private void initSceneRequest() {
        sceneRequest = new SceneRequest(context) {

            @Override
            public void onControlSceneResult(long serial, final int result, final String sceneNo) {
                MyLogger.commLog().d("onControlDeviceResult()-thread:" + Thread.currentThread() + "sceneNo =" + sceneNo);
                // On the server path, currentSceneNo is cleared as soon as the reply arrives,
                // while the listener is told only after retryDelay.
                currentSceneNo = "";
                handler.postDelayed(new Runnable() {
                    public void run() {
                        boolean success;
                        if (result == 0) {
                            success = true;
                        } else {
                            success = false;
                        }
                        notifyResult(success, sceneNo, result);
                    }
                }, retryDelay);
            }
        };
    }

    private void sendSceneRequest(String uid, Scene scene) {
        // The listener is attached only when one has been set; the request carries just the
        // caller's uid and the scene number.
        if (eventDataListener != null) {
            sceneRequest.setEventDataListener(eventDataListener);
        }
        sceneRequest.controlScene(uid, scene.getSceneNo());
    }

    public void setEventDataListener(EventDataListener eventDataListener) {
        this.eventDataListener = eventDataListener;
    }

    public void setSceneControlListener(SceneControlListener callback) {
        this.callback = callback;
    }

    /**
     * 启动场景；可根据{@link SceneDao#selScene(String)}得到场景对象
     *
     * @param scene 场景对象
     */
    public void startControl(final String uid, final Scene scene) {
        // A null scene is logged and ignored, and neither callback fires.
        if (scene == null) {
            MyLogger.hlog().e("the scene must not be null");
            return;
        }
        MyLogger.wlog().d(scene);
        String sceneNo = scene.getSceneNo();
        // Starting the scene already in progress stops the server request and resets the hub
        // controllers before the scene is sent again.
        if (sceneNo.equals(currentSceneNo)) {
            // 重复点击，发送停止场景控制命令
            sceneRequest.stopControl();
            // 重置控制对象
            resetControl();
        }
        currentSceneNo = sceneNo;
        // The server heartbeat alone chooses between the local attempt and the server request.
        boolean isServerConnect = Reconnect.getInstance().canTestSearverHeartbeat();
        MyLogger.llog().i("startControl:" + currentSceneNo + ", isServerConnect:" + isServerConnect);

        // 与服务器断开的情况下，优先使用直连的集控做局域网控制
        if (!isServerConnect) {
            List<String> connectedUids = new ArrayList<>();
            // An onOffFlag below 2 checks every hub of the current family; 2 or more checks only
            // the hubs bound to this scene.
            int onOffFlag = scene.getOnOffFlag();
            // 当前家庭不是二代关联情况，默认判断家庭所有集控
            if (onOffFlag < 2) {
                List<String> cureentFamilyHubUids = FamilyManager.getCurrentFamilyHubUids();
                if (!CollectionUtils.isEmpty(cureentFamilyHubUids)) {
                    for (String hubUid : cureentFamilyHubUids) {
                        addIfHubConnected(ViHomeApplication.getContext(), hubUid, connectedUids);
                    }
                }
            } else {
                // 二代关联，执行关联的集控
                List<SceneBind> sceneBinds = new SceneBindDao().selSceneBindsByScene(sceneNo);
                if (!CollectionUtils.isEmpty(sceneBinds)) {
                    String hubUid;
                    for (SceneBind sceneBind : sceneBinds) {
                        hubUid = sceneBind.getUid();
                        boolean isVicenter300 = ProductManage.getInstance().isVicenter300(hubUid);
                        // A bound hub counts only if its uid is non-empty, it passes the product
                        // check and it supports local scene control; it must then still be
                        // reachable.
                        if (!TextUtils.isEmpty(hubUid) && isVicenter300 &&
                                SceneLinkageOperateTool.isSupportLocalSceneOperate(ViHomeApplication.getContext(), hubUid)) {
                            addIfHubConnected(ViHomeApplication.getContext(), hubUid, connectedUids);
                        }
                    }
                }
            }
            // Any reachable hub means local control; with none, the request goes to the server
            // even though its heartbeat failed.
            if (!CollectionUtils.isEmpty(connectedUids)) {
                createHubControllers(connectedUids);
                controlLocalScene(scene);
            } else {
                sendSceneRequest(uid, scene);
            }
        } else {
            sendSceneRequest(uid, scene);
        }
        // 通知场景开始控制
        if (callback != null) {
            callback.onSceneStarted(scene.getSceneNo());
        }
    }

    /**
     * 根据场景编号获得场景对象并调用{@link #startControl(String, Scene)} 开始控制
     *
     * @param sceneNo  场景编号
     */
    public void startControlBySceneNo( String uid, String sceneNo) {
        // An empty scene number is logged and ignored; a null scene from the DAO is passed on and
        // ignored by startControl.
        if (StringUtil.isEmpty(sceneNo)) {
            MyLogger.hlog().e("sceneNo must not be null");
            return;
        }
        SceneDao sceneDao = new SceneDao();
        final Scene scene = sceneDao.selScene(sceneNo);
        startControl(uid, scene);
    }

}
