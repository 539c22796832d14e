/*
 * Bridges the app's hub contract to a smart-home SDK. Most methods read the current user name from
 * UserCache, pass the caller's arguments to a static SDK call, and turn the asynchronous result
 * into callback.onSuccess. A failed result instead goes to handleError from the base presenter
 * with the SDK's result code. A few lookups (IR data, QR code type) answer at once, without a
 * listener. Two flows keep state on the presenter: searchGateway builds hubStatusList through
 * GatewayStatusTask jobs run one at a time on a single-thread executor, and newDeviceReport
 * gathers reported devices for five seconds before handing them over and refreshing the device
 * list through searchDevice.
 */
package example.com.smarthome.gateway;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.torsano.lib.util.CommonUtil;
import com.zenlavex.homemate.api.DeviceApi;
import com.zenlavex.homemate.api.DeviceControlApi;
import com.zenlavex.homemate.api.HouseApi;
import com.zenlavex.homemate.api.IrApi;
import com.zenlavex.homemate.api.LocalDataApi;
import com.zenlavex.homemate.api.ScanAddDeviceApi;
import com.zenlavex.homemate.api.SmartSceneApi;
import com.zenlavex.homemate.api.listener.AddLinkageListener;
import com.zenlavex.homemate.api.listener.BaseResultListener;
import com.zenlavex.homemate.api.listener.OnDeleteRemoteBindReportListener;
import com.zenlavex.homemate.api.listener.OnNewDeviceListener;
import com.zenlavex.homemate.api.listener.OnRemoteBindFinishListener;
import com.zenlavex.homemate.bo.BindFail;
import com.zenlavex.homemate.bo.CameraInfo;
import com.zenlavex.homemate.bo.Device;
import com.zenlavex.homemate.bo.Gateway;
import com.zenlavex.homemate.bo.GatewayBindInfo;
import com.zenlavex.homemate.bo.Linkage;
import com.zenlavex.homemate.bo.LinkageCondition;
import com.zenlavex.homemate.bo.LinkageOutput;
import com.zenlavex.homemate.bo.RemoteBind;
import com.zenlavex.homemate.bo.Room;
import com.zenlavex.homemate.bo.SceneBind;
import com.zenlavex.homemate.bo.Security;
import com.zenlavex.homemate.bo.Timing;
import com.zenlavex.homemate.event.AddSceneEvent;
import com.zenlavex.homemate.event.BaseEvent;
import com.zenlavex.homemate.model.family.FamilyManager;
import com.zenlavex.homemate.sharedPreferences.UserCache;
import com.zenlavex.homemate.util.MyLogger;

import example.com.smarthome.callback.Callback2;
import example.com.smarthome.base.presenter.BasePresenter2;
import example.com.smarthome.module.service.HubContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Implements HubContract on top of BasePresenter2, which supplies getContext() for the UserCache
 * lookups and handleError for every failure path below.
 */
public class HomeApiPresenter extends BasePresenter2 implements HubContract {
    /**
     * Starts true and is cleared by the first device that newDeviceReport accepts. Only that
     * device schedules the delayed delivery, and nothing in this class sets the flag back to true,
     * so the schedule happens once per presenter instance.
     */
    boolean firstReport = true;
    /**
     * Replaced by a new single-thread executor on each successful searchGateway. The single thread
     * makes the GatewayStatusTask jobs of one search run strictly in submission order.
     */
    ExecutorService executor = null;
    /**
     * Holds one map per gateway, appended by GatewayStatusTask once that gateway's status is
     * settled. The callback receives the whole list when the last gateway is done, and each
     * searchGateway clears it before its request.
     */
    List<Map<String, Object>> hubStatusList = new ArrayList<>();
    /**
     * The gateway list from the latest successful search. Each GatewayStatusTask compares its
     * index with this list's size to tell whether it is the last one.
     */
    List<GatewayBindInfo> gatewayBindInfos = null;
    /**
     * Uids of hubs that already belong to the selected family. GatewayStatusTask gives a gateway
     * whose uid appears here status 2 without asking the SDK.
     */
    List<String> familyHubUids = new ArrayList<>();

    public HomeApiPresenter(Context context) {
        super(context);
    }

    /**
     * Loads the family's hub uids and clears the previous status list before searching, so every
     * task compares against the current family. On success, each GatewayBindInfo becomes a field
     * map with an added homeName and is queued with its index; on failure, handleError gets the
     * SDK result code. If the search returns an empty list, no task is queued and the callback is
     * never invoked.
     */
    @Override
    public void searchGateway(boolean id, String familyId, Callback2 callback) {
        this.familyHubUids = FamilyManager.getFamilyHubUids(familyId);
        this.hubStatusList.clear();
        DeviceApi.searchGateway(id, new BaseResultListener.DataListener() {
            @Override
            public void onResultReturn(BaseEvent baseEvent, Object data) {
                if (baseEvent.getResult() == 0) {
                    // A fresh executor per search, so this search's tasks queue only behind one
                    // another.
                    executor = Executors.newSingleThreadExecutor();
                    // The listener's data is taken as the gateway list and kept on the field,
                    // because each task reads its size to find the last index.
                    gatewayBindInfos = (List<GatewayBindInfo>) data;
                    for (int i = 0; i < gatewayBindInfos.size(); i++) {
                        GatewayBindInfo info = gatewayBindInfos.get(i);
                        Gateway gateway = LocalDataApi.getGatewayByUid(info.uid);
                        Map<String, Object> map = CommonUtil.objectToMap(info);
                        // homeName comes from the locally stored Gateway with the same uid. It
                        // falls back to an empty string when there is none, so the map always
                        // carries the key.
                        map.put("homeName", gateway != null ? gateway.getHomeName() : "");
                        // The loop index travels with the task. With three gateways, the task
                        // given index 2 is the one that delivers hubStatusList.
                        executor.execute(new GatewayStatusTask(map, info.uid, i, callback));
                    }
                } else {
                    handleError(callback, baseEvent.getResult(), "");
                }
            }
        });
    }

    @Override
    public void bindHub(String uid, String id, Callback2 callback) {
        // Binds the hub identified by uid. Result 0 passes the raw BaseEvent on; any other result
        // goes to handleError with that code.
        DeviceApi.bindHub(uid, id, new BaseResultListener() {
            @Override
            public void onResultReturn(BaseEvent baseEvent) {
                if (baseEvent.getResult() == 0) {
                    callback.onSuccess(baseEvent);
                } else {
                    handleError(callback, baseEvent.getResult(), "");
                }
            }
        });
    }

    @Override
    public void createScene(String familyId, String sceneName, int type, Callback2<Object> callback) {
        // Creates a scene for the current user in the family. On success the caller receives the
        // scene taken from the event, not the event itself.
        com.zenlavex.homemate.api.SmartSceneApi.createScene(UserCache.getCurrentUserName(getContext()), familyId, sceneName, type, new BaseResultListener.DataListener() {
            @Override
            public void onResultReturn(BaseEvent baseEvent, Object o) {
                if (baseEvent.getResult() == 0) {
                    // Reached only on result 0, where the event is expected to be an
                    // AddSceneEvent; any other event type would throw ClassCastException inside
                    // the listener.
                    AddSceneEvent event = (AddSceneEvent) baseEvent;
                    callback.onSuccess(event.getScene());
                } else {
                    handleError(callback, baseEvent.getResult(), "");
                }
            }
        });
    }

    @Override
    public void modifyScene(String familyId, String sceneId, int type, int order, Callback2 callback) {
        // Sends the new type and order of a scene. Success carries an empty string, so the caller
        // learns only that the change was accepted.
        SmartSceneApi.modifyScene(UserCache.getCurrentUserName(getContext()), familyId, sceneId, type, order, new BaseResultListener() {
            @Override
            public void onResultReturn(BaseEvent baseEvent) {
                if (baseEvent.getResult() == 0) {
                    callback.onSuccess("");
                } else {
                    handleError(callback, baseEvent.getResult(), "");
                }
            }
        });
    }

    @Override
    public void deleteScene(String familyId, String sceneId, int type, Callback2 callback) {
        // Deletes the scene for the current user. Success again carries only an empty string.
        SmartSceneApi.deleteScene(UserCache.getCurrentUserName(getContext()), familyId, sceneId, type, new BaseResultListener() {
            @Override
            public void onResultReturn(BaseEvent baseEvent) {
                if (baseEvent.getResult() == 0) {
                    callback.onSuccess((""));
                } else {
                    handleError(callback, baseEvent.getResult(), "");
                }
            }
        });
    }

    @Override
    public void addSceneBind(String familyId, List<SceneBind> binds, Callback2 callback) {
        // Adds a batch of scene bindings in one request. Success passes a fixed message string
        // rather than SDK data; the modify and delete binding calls below follow the same pattern
        // with their own messages.
        SmartSceneApi.addSceneBind(UserCache.getCurrentUserName(getContext()), familyId, binds, new BaseResultListener() {
            @Override
            public void onResultReturn(BaseEvent baseEvent) {
                if (baseEvent.getResult() == 0) {
                    callback.onSuccess("添加绑定成功");
                } else {
                    handleError(callback, baseEvent.getResult(), "");
                }
            }
        });
    }


    @Override
    public void modifySceneBind(String familyId, List<SceneBind> binds, Callback2 callback) {
        // Sends the whole list of changed bindings in one request; a failure code covers the batch
        // as a whole.
        SmartSceneApi.modifySceneBind(UserCache.getCurrentUserName(getContext()), familyId, binds, new BaseResultListener() {
            @Override
            public void onResultReturn(BaseEvent baseEvent) {
                if (baseEvent.getResult() == 0) {
                    callback.onSuccess("修改绑定成功");
                } else {
                    handleError(callback, baseEvent.getResult(), "");
                }
            }
        });
    }

    @Override
    public void deleteSceneBind(String familyId, List<SceneBind> bindDevices, Callback2 callback) {
        // Removes the listed bindings in one request for the current user and family.
        SmartSceneApi.deleteSceneBind(UserCache.getCurrentUserName(getContext()), familyId, bindDevices, new BaseResultListener() {
            @Override
            public void onResultReturn(BaseEvent baseEvent) {
                if (baseEvent.getResult() == 0) {
                    callback.onSuccess("删除绑定成功");
                } else {
                    handleError(callback, baseEvent.getResult(), "");
                }
            }
        });
    }

    @Override
    public void modifyDevice(String familyId, String uid, String id, int id1, String icon, String name, String order, Callback2 callback) {
        // Forwards all device edits unchanged, with the current user name placed first. Success
        // yields an empty string.
        DeviceApi.modifyDevice(UserCache.getCurrentUserName(getContext()), familyId, uid, id, id1, icon, name, order, new BaseResultListener() {
            @Override
            public void onResultReturn(BaseEvent baseEvent) {
                if (baseEvent.getResult() == 0) {
                    callback.onSuccess("");
                } else {
                    handleError(callback, baseEvent.getResult(), "");
                }
            }
        });
    }

    /**
     * model selects the SDK overload. Model 0 deletes one device identified by eid, uid and type;
     * model 1 uses the form that takes only the family. Any other model sends no request and never
     * calls back. Both paths pass the current user name first.
     */
    @Override
    public void deleteDevice(int model, String familyId, String eid, String uid, int type, Callback2 callback) {
        String token = UserCache.getCurrentUserName(getContext());
        if (model == 0) {
            DeviceApi.deleteDevice(token, familyId, eid, uid, type, new BaseResultListener() {
                @Override
                public void onResultReturn(BaseEvent baseEvent) {
                    if (baseEvent.getResult() == 0) {
                        callback.onSuccess("");
                    } else {
                        handleError(callback, baseEvent.getResult(), "");
                    }
                }
            });
        } else if (model == 1) {
            DeviceApi.deleteDevice(token, familyId, new BaseResultListener() {
                @Override
                public void onResultReturn(BaseEvent baseEvent) {
                    if (baseEvent.getResult() == 0) {
                        // Unlike the model 0 path, which reports an empty string, this path hands
                        // the whole BaseEvent to the caller.
                        callback.onSuccess(baseEvent);
                    } else {
                        handleError(callback, baseEvent.getResult(), "");
                    }
                }
            });
        }


    }

    @Override
    public void createRoom(String familyId, String roomName, int type, Callback2<Object> callback) {
        // Creates a room for the current user. The success payload is the BaseEvent, not the
        // listener's data object.
        HouseApi.createRoom(UserCache.getCurrentUserName(getContext()), familyId, roomName, type, new BaseResultListener.DataListener() {
            @Override
            public void onResultReturn(BaseEvent baseEvent, Object o) {
                if (baseEvent.getResult() == 0) {
                    callback.onSuccess(baseEvent);
                } else {
                    handleError(callback, baseEvent.getResult(), "");
                }
            }
        });
    }

    @Override
    public void modifyRoom(Room room, Callback2 callback2) {
        // Sends the Room object as is, with no user name, and passes the listener's data object on
        // success.
        HouseApi.modifyRoom(room, new BaseResultListener.DataListener() {
            @Override
            public void onResultReturn(BaseEvent baseEvent, Object o) {
                if (baseEvent.getResult() == 0) {
                    callback2.onSuccess(o);
                } else {
                    handleError(callback2, baseEvent.getResult(), "");
                }
            }
        });
    }

    @Override
    public void deleteRoom(String roomid, Callback2 callback) {
        // Deletes the room by id for the current user and reports the BaseEvent on success.
        HouseApi.deleteRoom(UserCache.getCurrentUserName(getContext()), roomid, new BaseResultListener() {
            @Override
            public void onResultReturn(BaseEvent baseEvent) {
                if (baseEvent.getResult() == 0) {
                    callback.onSuccess(baseEvent);
                } else {
                    handleError(callback, baseEvent.getResult(), "");
                }
            }
        });
    }


    /**
     * Refreshes the device list for the given id and the current user. callback may be null, and
     * newDeviceReport relies on that after its collection window; the result is then dropped,
     * failures included.
     */
    @Override
    public void searchDevice(String id, boolean dele, Callback2 callback) {
        DeviceApi.searchDevice(UserCache.getCurrentUserName(getContext()), id, dele, new BaseResultListener() {
            @Override
            public void onResultReturn(BaseEvent baseEvent) {
                if (baseEvent.getResult() == 0) {
                    if (callback != null)
                        callback.onSuccess(baseEvent);
                } else {
                    if (callback != null)
                        handleError(callback, baseEvent.getResult(), "");
                }
            }
        });
    }


    /**
     * Listens for devices reported by the SDK and delivers them as one list. devices is local to
     * this call, so separate calls collect separately, while firstReport is shared by the whole
     * presenter. A null report goes to handleError with code 1, and camera reports are ignored.
     */
    @Override
    public void newDeviceReport(boolean add, String uid, Callback2 callback) {
        List<Device> devices = new ArrayList<>();
        DeviceApi.newDeviceReport(add, new OnNewDeviceListener() {
            @Override
            public void onNewDevice(Device device) {
                Log.i("Jordan", "device----------------------" + (device != null ? device.getDeviceName() : null));
                if (device == null) {
                    handleError(callback, 1, "");
                } else {
                    // Ignore devices that were already reported
                    boolean exist = false;
                    // A device whose id already appears in devices is dropped. For example, a
                    // second report for the same device id within the window returns early and
                    // leaves the list unchanged.
                    if (devices.size() > 0) {
                        for (Device device1 : devices) {
                            if (device.getDeviceId().equals(device1.getDeviceId())) {
                                exist = true;
                                break;
                            }
                        }
                    }
                    if (exist) {
                        return;
                    }
                    devices.add(device);
                    // Collect reports for 5 seconds after the first one, then deliver them
                    if (firstReport) {
                        firstReport = false;
                        // Handler() posts to the Looper of the thread running onNewDevice, and the
                        // task runs there after 5000 ms. With reports at 0 s and 2 s, both devices
                        // arrive in a single onSuccess at 5 s.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (devices.size() <= 0) {
                                    handleError(callback, 1, "");
                                    searchDevice(uid, false,null);
                                } else {
                                    Log.i("Jordan", "" + devices.size() + "");
                                    // Delivers the list in arrival order, then refreshes the
                                    // device list for uid. The null callback makes that refresh
                                    // silent, because searchDevice checks for null on both its
                                    // paths.
                                    callback.onSuccess(devices);
                                    searchDevice(uid, false,null);
                                }
                            }
                        }, 5000);

                    }
                }
            }

            // Camera reports are not handled, so they never reach devices or the callback.
            @Override
            public void onNewCamera(CameraInfo cameraInfo) {

            }
        });


    }

    @Override
    public void securityRequest(String uid, String eid, int id, int id1, Callback2 callback) {
        // Forwards the caller's four values followed by a fixed 1 as the fifth SDK argument; no
        // user name is involved.
        DeviceApi.securityRequest(uid, eid, id, id1, 1, new BaseResultListener() {
            @Override
            public void onResultReturn(BaseEvent baseEvent) {
                if (baseEvent.getResult() == 0) {
                    callback.onSuccess(baseEvent);
                } else {
                    handleError(callback, baseEvent.getResult(), "");
                }
            }
        });
    }

    @Override
    public void controlScene(String sceneId, Callback2 callback) {
        // Triggers the scene by id for the current user and reports the BaseEvent on success.
        SmartSceneApi.controlScene(UserCache.getCurrentUserName(getContext()), sceneId, new BaseResultListener() {
            @Override
            public void onResultReturn(BaseEvent baseEvent) {
                if (baseEvent.getResult() == 0) {
                    callback.onSuccess(baseEvent);
                } else {
                    handleError(callback, baseEvent.getResult(), "");
                }
            }
        });
    }

    @Override
    public void setDevicePower(String uid, String eid, int type, boolean open, Callback2 callback) {
        // open chooses between the SDK's open and close calls. Both paths judge the outcome with
        // isSuccess() rather than comparing the result with 0, and both report the BaseEvent.
        if (open) {
            DeviceControlApi.deviceOpen(uid, eid, type, new BaseResultListener() {
                @Override
                public void onResultReturn(BaseEvent baseEvent) {
                    if (baseEvent.isSuccess()) {
                        callback.onSuccess(baseEvent);
                    } else {
                        handleError(callback, baseEvent.getResult(), "");
                    }
                }
            });
        } else {
            DeviceControlApi.deviceClose(uid, eid, type, new BaseResultListener() {
                @Override
                public void onResultReturn(BaseEvent baseEvent) {
                    if (baseEvent.isSuccess()) {
                        callback.onSuccess(baseEvent);
                    } else {
                        handleError(callback, baseEvent.getResult(), "");
                    }
                }
            });
        }
    }

    @Override
    public void irControl(String uid, String sceneId, String id, Callback2 callback) {
        // Sends the IR command for the given uid and ids; the arguments keep the caller's order.
        DeviceControlApi.irControl(uid, sceneId, id, new BaseResultListener() {
            @Override
            public void onResultReturn(BaseEvent baseEvent) {
                if (baseEvent.isSuccess()) {
                    callback.onSuccess(baseEvent);
                } else {
                    handleError(callback, baseEvent.getResult(), "");
                }
            }
        });
    }

    @Override
    public void createDevice(String uid, int type, String model, String code, String regex, String name, String user,
            boolean add, Callback2 callback) {
        // Passes every device detail through after the current user name. On success the caller
        // gets the listener's data object, not the event.
        DeviceApi.createDevice(UserCache.getCurrentUserName(getContext()), uid, type, model, code, regex, name, user, add, new BaseResultListener.DataListener() {
            @Override
            public void onResultReturn(BaseEvent baseEvent, Object o) {
                if (baseEvent.getResult() == 0) {
                    callback.onSuccess(o);
                } else {
                    handleError(callback, baseEvent.getResult(), "");
                }
            }
        });
    }

    @Override
    public void irDeviceToLearn(String uid, String eid, String id, Callback2 callback) {
        // The SDK receives id before uid and eid, so the parameters are reordered here. Success is
        // reported with an empty string only.
        IrApi.irDeviceToLearn(UserCache.getCurrentUserName(getContext()), id, uid, eid, new BaseResultListener() {
            @Override
            public void onResultReturn(BaseEvent baseEvent) {
                if (baseEvent.isSuccess()) {
                    callback.onSuccess("");
                } else {
                    handleError(callback, baseEvent.getResult(), "");
                }
            }
        });
    }

    @Override
    public void queryIrLearnedResult(Callback2 callback) {
        // Takes no arguments and carries no SDK data on success: the caller learns only success or
        // the failure code.
        IrApi.irLearnedResult(new BaseResultListener() {
            @Override
            public void onResultReturn(BaseEvent baseEvent) {
                if (baseEvent.isSuccess()) {
                    callback.onSuccess("");
                } else {
                    handleError(callback, baseEvent.getResult(), "");
                }
            }
        });
    }

    @Override
    public void irDeviceToOut(String uid, String eid, Callback2 callback) {
        // The SDK takes eid before uid, the reverse of this method's parameters.
        IrApi.irDeviceToOut(UserCache.getCurrentUserName(getContext()), eid, uid, new BaseResultListener() {
            @Override
            public void onResultReturn(BaseEvent baseEvent) {
                if (baseEvent.isSuccess()) {
                    callback.onSuccess(baseEvent);
                } else {
                    handleError(callback, baseEvent.getResult(), "");
                }
            }
        });
    }

    @Override
    public void createIrKey(String uid, String id, String eid, Callback2 callback) {
        // The SDK takes id, then uid, then eid. On success the listener's data object is passed
        // on.
        IrApi.createIrKey(UserCache.getCurrentUserName(getContext()), id, uid, eid, new BaseResultListener.DataListener() {
            @Override
            public void onResultReturn(BaseEvent baseEvent, Object o) {
                if (baseEvent.isSuccess()) {
                    callback.onSuccess(o);
                } else {
                    handleError(callback, baseEvent.getResult(), "");
                }
            }
        });
    }

    @Override
    public void modifyIrKey(String uid, String id, String eid, Callback2 callback) {
        // Uses the same id, uid, eid order as createIrKey, but reports the BaseEvent instead of
        // data.
        IrApi.modifyIrKey(UserCache.getCurrentUserName(getContext()), id, uid, eid, new BaseResultListener() {
            @Override
            public void onResultReturn(BaseEvent baseEvent) {
                if (baseEvent.isSuccess()) {
                    callback.onSuccess(baseEvent);
                } else {
                    handleError(callback, baseEvent.getResult(), "");
                }
            }
        });
    }

    @Override
    public void deleteIrKey(String uid, String id, Callback2 callback) {
        // Here uid and id keep the caller's order, and success yields an empty string.
        IrApi.deleteIrKey(UserCache.getCurrentUserName(getContext()), uid, id, new BaseResultListener() {
            @Override
            public void onResultReturn(BaseEvent baseEvent) {
                if (baseEvent.isSuccess()) {
                    callback.onSuccess("");
                } else {
                    handleError(callback, baseEvent.getResult(), "");
                }
            }
        });
    }

    /**
     * Reads local storage and calls back at once on the calling thread. There is no failure path:
     * whatever LocalDataApi returns goes to onSuccess, even null.
     */
    @Override
    public void getDeviceIrs(String uid, String id, Callback2 callback) {
        callback.onSuccess(LocalDataApi.getDeviceIrs(uid, id));
    }

    /**
     * Same synchronous pattern as getDeviceIrs, looking up a single IR device by uid and device
     * id.
     */
    @Override
    public void getIrDeviceByDeviceId(String uid, String id, Callback2 callback) {
        callback.onSuccess(LocalDataApi.getIRDeviceByDeviceId(uid, id));
    }

    @Override
    public void addLinkageTask(String uid, String name, List<LinkageCondition> conditions, List<LinkageOutput> outputs, Callback2 callback) {
        // Uses the list listener, so on success the caller receives the SDK's Object[] rather than
        // the event.
        SmartSceneApi.addLinkageTask(UserCache.getCurrentUserName(getContext()), uid, name, conditions, outputs, new BaseResultListener.DataListListener() {
            @Override
            public void onResultReturn(BaseEvent baseEvent, Object[] objects) {
                if (baseEvent.isSuccess()) {
                    callback.onSuccess(objects);
                } else {
                    handleError(callback, baseEvent.getResult(), "");
                }
            }
        });
    }

    @Override
    public void deleteLinkageTask(String id, Callback2 callback) {
        // Deletes the linkage task by id for the current user and reports the BaseEvent.
        SmartSceneApi.deleteLinkageTask(UserCache.getCurrentUserName(getContext()), id, new BaseResultListener() {
            @Override
            public void onResultReturn(BaseEvent baseEvent) {
                if (baseEvent.isSuccess()) {
                    callback.onSuccess(baseEvent);
                } else {
                    handleError(callback, baseEvent.getResult(), "");
                }
            }
        });
    }

    /**
     * Offers two request forms. A non-empty remoteBinds list is sent as one batch with the current
     * user name and reports the BaseEvent; otherwise a single remoteBind is sent without a user
     * name and reports the listener's data. A non-empty list wins even when remoteBind is also
     * given. With an empty or null list and a null remoteBind, nothing is sent and the callback
     * never fires.
     */
    @Override
    public void addRemoteBind(String uid, List<RemoteBind> remoteBinds, RemoteBind remoteBind, Callback2 callback) {
        String user = UserCache.getCurrentUserName(getContext());
        if (remoteBinds != null && remoteBinds.size() != 0) {
            DeviceApi.addRemoteBind(user, uid, remoteBinds, new BaseResultListener() {
                @Override
                public void onResultReturn(BaseEvent baseEvent) {
                    if (baseEvent.isSuccess()) {
                        callback.onSuccess(baseEvent);
                    } else {
                        handleError(callback, baseEvent.getResult(), "");
                    }
                }
            });
        } else if (remoteBind != null) {
            DeviceApi.addRemoteBind(uid, remoteBind, new BaseResultListener.DataListener() {
                @Override
                public void onResultReturn(BaseEvent baseEvent, Object o) {
                    if (baseEvent.isSuccess()) {
                        callback.onSuccess(o);
                    } else {
                        handleError(callback, baseEvent.getResult(), "");
                    }
                }
            });
        }
    }

    @Override
    public void addRemoteBindReport(Callback2 callback) {
        // Registers for the SDK's bind-finished report. Only result 0 counts as success and yields
        // successList. Any other result reaches handleError as code 1, so the real result and
        // failList are not passed to the caller.
        DeviceApi.addRemoteBindReport(new OnRemoteBindFinishListener() {
            @Override
            public void onRemoteBindFinish(String uid, boolean success, int result,
                                           List<RemoteBind> successList, List<BindFail> failList) {
                if (result == 0) {
                    callback.onSuccess(successList);
                } else {
                    handleError(callback, 1, "");
                }
            }
        });
    }

    @Override
    public void setLinkageTask(Linkage linkage, Security security, List<LinkageCondition> addContions, List<LinkageOutput> addOutputs, List<LinkageCondition> removeContions, List<LinkageOutput> removeOutputs, List<LinkageCondition> modifyContions, List<LinkageOutput> modifyOutputs, Callback2 callback) {
        // Passes the linkage, its security setting and the added, removed and modified conditions
        // and outputs straight through. The listener's extra ids and lists are ignored; only the
        // event is logged and, on success, passed on.
        com.zenlavex.homemate.api.SmartSceneApi.setLinkageTask(linkage, security, addContions, addOutputs, removeContions, removeOutputs, modifyContions, modifyOutputs, new AddLinkageListener() {
            @Override
            public void onResultReturn(BaseEvent baseEvent, String s, String s1, List<LinkageCondition> list, List<LinkageOutput> list1, List<LinkageCondition> list2, List<LinkageOutput> list3, List<String> list4, List<String> list5) {
                MyLogger.hlog().d("baseEvent:" + baseEvent);
                if (baseEvent.isSuccess()) {
                    callback.onSuccess(baseEvent);
                } else {
                    handleError(callback, baseEvent.getResult(), "");
                }
            }
        });
    }

    @Override
    public void unlockDevice(String uid, String eid, Callback2 callback) {
        // Sends the unlock with a fixed 0 as the third SDK argument; success yields an empty
        // string.
        DeviceControlApi.unlock(uid, eid, 0, new BaseResultListener() {
            @Override
            public void onResultReturn(BaseEvent baseEvent) {
                if (baseEvent.isSuccess()) {
                    callback.onSuccess("");
                } else {
                    handleError(callback, baseEvent.getResult(), "");
                }
            }
        });
    }

    @Override
    public void modifyHubName(String uid, String eid, Callback2 callback) {
        // Forwards uid and eid after the current user name; success yields an empty string.
        DeviceApi.modifyHubName(UserCache.getCurrentUserName(getContext()), uid, eid, new BaseResultListener() {
            @Override
            public void onResultReturn(BaseEvent baseEvent) {
                if (baseEvent.isSuccess()) {
                    callback.onSuccess("");
                } else {
                    handleError(callback, baseEvent.getResult(), "");
                }
            }
        });
    }

    @Override
    public void queryDeviceTypeByQrcode(String id, Callback2 callback) {
        // Synchronous: the QR text is mapped to a device type locally. TextUtils.isEmpty treats
        // both null and an empty string as no match, which reaches handleError with code 1; any
        // other string is returned as the type.
        String type = ScanAddDeviceApi.getTypeByQrcode(id);
        if (TextUtils.isEmpty(type)) {
            handleError(callback, 1, "");
        } else {
            callback.onSuccess(type);
        }
    }

    @Override
    public void activateLinkageTask(String id, String id1, int i, Callback2 callback) {
        // Forwards both ids and i unchanged, with no user name, and reports the BaseEvent.
        com.zenlavex.homemate.api.SmartSceneApi.activateLinkageTask(id, id1, i, new BaseResultListener() {
            @Override
            public void onResultReturn(BaseEvent baseEvent) {
                if (baseEvent.isSuccess()) {
                    callback.onSuccess(baseEvent);
                } else {
                    handleError(callback, baseEvent.getResult(), "");
                }
            }
        });
    }

    @Override
    public void createTimingTask(String id, Timing timing, Callback2 callback) {
        // Creates the timing for the current user; on success the listener's data object is passed
        // on.
        com.zenlavex.homemate.api.TimerApi.createTimingTask(UserCache.getCurrentUserName(getContext()), id, timing, new BaseResultListener.DataListener() {
            @Override
            public void onResultReturn(BaseEvent baseEvent, Object o) {
                if (baseEvent.isSuccess()) {
                    callback.onSuccess(o);
                } else {
                    handleError(callback, baseEvent.getResult(), "");
                }
            }
        });
    }

    @Override
    public void activateTimingTask(String id, String uid, int i, int type, Callback2 callback) {
        // The SDK takes i before uid, so the arguments are reordered; success yields an empty
        // string.
        com.zenlavex.homemate.api.TimerApi.activateTimingTask(UserCache.getCurrentUserName(getContext()), id, i, uid, type, new BaseResultListener() {
            @Override
            public void onResultReturn(BaseEvent baseEvent) {
                if (baseEvent.isSuccess()) {
                    callback.onSuccess("");
                } else {
                    handleError(callback, baseEvent.getResult(), "");
                }
            }
        });
    }

    @Override
    public void deleteTimingTask(String id, Timing timing, Callback2 callback) {
        // Deletes the given timing for the current user and reports an empty string on success.
        com.zenlavex.homemate.api.TimerApi.deleteTimingTask(UserCache.getCurrentUserName(getContext()), id, timing, new BaseResultListener() {
            @Override
            public void onResultReturn(BaseEvent baseEvent) {
                if (baseEvent.isSuccess()) {
                    callback.onSuccess("");
                } else {
                    handleError(callback, baseEvent.getResult(), "");
                }
            }
        });
    }

    @Override
    public void modifyTimingTask(String id, Timing timing, Callback2 callback) {
        // Sends the edited timing for the current user; success carries no SDK data.
        com.zenlavex.homemate.api.TimerApi.modifyTimingTask(UserCache.getCurrentUserName(getContext()), id, timing, new BaseResultListener() {
            @Override
            public void onResultReturn(BaseEvent baseEvent) {
                if (baseEvent.isSuccess()) {
                    callback.onSuccess("");
                } else {
                    handleError(callback, baseEvent.getResult(), "");
                }
            }
        });
    }

    /**
     * Makes the same choice as addRemoteBind. With items in remoteBinds it sends one batch with
     * the user name and reports an empty string; otherwise it sends the single remoteBind through
     * the list listener and reports Object[]. It does nothing when both are absent.
     */
    @Override
    public void modifyRemoteBind(String uid, List<RemoteBind> remoteBinds, RemoteBind remoteBind, Callback2 callback) {
        String user = UserCache.getCurrentUserName(getContext());
        if (remoteBinds != null && remoteBinds.size() != 0) {
            DeviceApi.modifyRemoteBind(user, uid, remoteBinds, new BaseResultListener() {
                @Override
                public void onResultReturn(BaseEvent baseEvent) {
                    if (baseEvent.isSuccess()) {
                        callback.onSuccess("");
                    } else {
                        handleError(callback, baseEvent.getResult(), "");
                    }
                }
            });
        } else if (remoteBind != null) {
            DeviceApi.modifyRemoteBind(uid, remoteBind, new BaseResultListener.DataListListener() {
                @Override
                public void onResultReturn(BaseEvent baseEvent, Object[] objects) {
                    if (baseEvent.isSuccess()) {
                        callback.onSuccess(objects);
                    } else {
                        handleError(callback, baseEvent.getResult(), "");
                    }
                }

            });
        }
    }

    /**
     * eid is a list of ids for the batch form, and remoteBinds is a single String used only when
     * that list is null or empty. Batch success gives an empty string, single success the
     * listener's data. With no ids and a null string nothing is sent.
     */
    @Override
    public void deleteRemoteBind(String uid, List<String> eid, String remoteBinds, Callback2 callback) {
        String user = UserCache.getCurrentUserName(getContext());
        if (eid != null && eid.size() != 0) {
            DeviceApi.deleteRemoteBind(user, uid, eid, new BaseResultListener() {
                @Override
                public void onResultReturn(BaseEvent baseEvent) {
                    if (baseEvent.isSuccess()) {
                        callback.onSuccess("");
                    } else {
                        handleError(callback, baseEvent.getResult(), "");
                    }
                }
            });
        } else if (remoteBinds != null) {
            DeviceApi.deleteRemoteBind(uid, remoteBinds, new BaseResultListener.DataListener() {
                @Override
                public void onResultReturn(BaseEvent baseEvent, Object o) {
                    if (baseEvent.isSuccess()) {
                        callback.onSuccess(o);
                    } else {
                        handleError(callback, baseEvent.getResult(), "");
                    }
                }
            });
        }
    }

    @Override
    public void deleteRemoteBindReport(Callback2 callback) {
        // Success depends on operator being 0, and then only successIds are passed on. Any other
        // operator reaches handleError as code 1, and failIds are never delivered.
        DeviceApi.deleteRemoteBindReport(new OnDeleteRemoteBindReportListener() {
            @Override
            public void onRemoteBindFinish(String uid, int operator, List<String> successIds, List<BindFail> failIds) {
                if (operator == 0) {
                    callback.onSuccess(successIds);
                }else {
                    handleError(callback, 1, "");
                }
            }
        });
    }

    /**
     * progress selects the command rather than a percentage. 0 opens to position, 1 stops and
     * ignores position, and any other value closes with position; for example, progress 2 closes.
     */
    @Override
    public void controlCurtain(String uid, String eid, int operator, int position, int progress, Callback2 callback) {
        if (progress == 0) {
            DeviceControlApi.curtainOpen(uid, eid, operator, position, new BaseResultListener() {
                @Override
                public void onResultReturn(BaseEvent baseEvent) {
                    if (baseEvent.isSuccess()) {
                        callback.onSuccess(baseEvent);
                    } else {
                        handleError(callback, baseEvent.getResult(), "");
                    }
                }
            });

        } else if (progress == 1) {
            DeviceControlApi.curtainStop(uid, eid, operator, new BaseResultListener() {
                @Override
                public void onResultReturn(BaseEvent baseEvent) {
                    if (baseEvent.isSuccess()) {
                        callback.onSuccess(baseEvent);
                    } else {
                        handleError(callback, baseEvent.getResult(), "");
                    }
                }
            });

        } else {
            DeviceControlApi.curtainClose(uid, eid, operator, position, new BaseResultListener() {
                @Override
                public void onResultReturn(BaseEvent baseEvent) {
                    if (baseEvent.isSuccess()) {
                        callback.onSuccess(baseEvent);
                    } else {
                        handleError(callback, baseEvent.getResult(), "");
                    }
                }
            });
        }
    }

    /**
     * Settles one gateway's status and appends its map to hubStatusList. The loop holds the
     * executor thread until running is cleared, so even when the status comes from an asynchronous
     * SDK call, the next queued gateway cannot start first. That ordering lets the task with the
     * last index deliver the complete list.
     */
    class GatewayStatusTask implements Runnable {
        /**
         * Volatile because the SDK listener may clear it from another thread while the loop on the
         * executor thread keeps reading it.
         */
        volatile boolean running = true;
        /**
         * Makes the status check run once, even though the loop keeps turning until running
         * becomes false.
         */
        boolean started = false;
        Map<String, Object> statusMap;
        String uid;
        /**
         * Position in gatewayBindInfos. The task whose index equals size - 1 hands hubStatusList
         * to the callback.
         */
        int index;
        Callback2 callback;

        public GatewayStatusTask(Map<String, Object> statusMap, String uid, int index, Callback2 callback) {
            this.statusMap = statusMap;
            this.uid = uid;
            this.index = index;
            this.callback = callback;
        }

        @Override
        public void run() {
            // Keeps the executor thread busy until the bind status of this hub is known
            while (running) {
                if (!started) {
                    Log.i("", "" + index);
                    started = true;
                    boolean bind = false;
                    // A uid found among the family's hubs is settled locally with status 2, and no
                    // SDK query is made.
                    for (int j = 0; j < familyHubUids.size(); j++) {
                        if (uid.equals(familyHubUids.get(j))) {
                            statusMap.put("gatewayStatus", 2);
                            bind = true;
                            break;
                        }
                    }
                    if (!bind) {
                        // Otherwise the SDK is asked, and the loop keeps the thread until this
                        // listener clears running.
                        DeviceApi.checkHubBindStatus(uid, new BaseResultListener() {
                            @Override
                            public void onResultReturn(BaseEvent event) {
                                // Maps SDK result codes to gatewayStatus values: 5 gives 1, 6
                                // gives 0, 7 gives 4, 109 gives 3, and any other code also gives
                                // 1.
                                if (event.getResult() == 5) {
                                    statusMap.put("gatewayStatus", 1);
                                } else if (event.getResult() == 6) {
                                    statusMap.put("gatewayStatus", 0);
                                } else if (event.getResult() == 7) {
                                    statusMap.put("gatewayStatus", 4);
                                } else if (event.getResult() == 109) {
                                    statusMap.put("gatewayStatus", 3);
                                } else {
                                    statusMap.put("gatewayStatus", 1);
                                }
                                // The map is added before the last-index check so the final task's
                                // own entry is in the list it delivers. Clearing running
                                // afterwards frees the executor for the next gateway.
                                hubStatusList.add(statusMap);
                                if (index == gatewayBindInfos.size() - 1) {
                                    callback.onSuccess(hubStatusList);
                                }
                                running = false;
                                Log.i("", "执行任务完成" + index);

                            }
                        });
                    } else {
                        // The local path follows the same add, check, release order as the
                        // listener path.
                        hubStatusList.add(statusMap);
                        if (index == gatewayBindInfos.size() - 1) {
                            callback.onSuccess(hubStatusList);
                        }
                        running = false;
                        Log.i("", "执行任务完成" + index);
                    }

                }
            }

        }
    }


}
