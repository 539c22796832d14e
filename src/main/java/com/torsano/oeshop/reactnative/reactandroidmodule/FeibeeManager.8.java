package com.torsano.oeshop.reactnative.reactandroidmodule;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.fbee.zllctl.DeviceInfo;
import com.fbee.zllctl.GatewayInfo;
import com.fbee.zllctl.SenceInfo;
import com.fbee.zllctl.TaskDeviceAction;
import com.fbee.zllctl.TaskTimerAction;
import com.torsano.oeshop.R;
import com.torsano.oeshop.reactnative.model.CallBackInfo;
import example.com.smarthome.zll.SerialManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeibeeManager extends ReactContextBaseJavaModule {

    /**
     * TaskSum on this object is kept in step with successful task adds and deletes in this class.
     */
    private GatewayInfo gatewayInfo;
    /**
     * Scaled colour disk, built on first use by getClickLocationColor and kept for later lookups.
     */
    private Bitmap newbm;

    //保存callback的
    HashMap<Integer, CallBackInfo> callbackHashMap = new HashMap<>();
    //设备信息列表
    public ArrayList<DeviceInfo> deviceInfos = new ArrayList<>();
    /**
     * Set by switchTask; currentSwitchName starts empty until the first switch.
     */
    private boolean isSwitchTask = false;
    private String currentSwitchName = "";

    /**
     * Adds a device-triggered task, or replaces one when oldTaskName is given. The outcome goes to
     * the callback stored under callbackId.
     */
    private void addDeviceLinkTask(final ReadableMap readableMap, final int callbackId) {
        h.a_2.a(new h.a_2.b_2<Integer>() {
            @Override
            public void call(h.g_2<? super Integer> subscriber) {
                String taskname = readableMap.getString("taskName");
                short sceneId = (short) readableMap.getInt("sceneId");
                int enable = readableMap.getInt("taskenable");
                // Casts to byte keep only the low eight bits, so an input of 200 arrives as -56.
                // The short casts keep sixteen bits, so 40000 becomes -25536.
                byte isTrigger = (byte) readableMap.getInt("isAlarm");
                TaskDeviceAction taskDeviceAction = new TaskDeviceAction();
                taskDeviceAction.setuId(readableMap.getInt("uId"));
                taskDeviceAction.setDeviceId((short) readableMap.getInt("deviceId"));

                if (readableMap.hasKey("condition1")) {
                    taskDeviceAction.setCondition1((byte) readableMap.getInt("condition1"));
                }
                if (readableMap.hasKey("condition2")) {
                    taskDeviceAction.setCondition2((byte) readableMap.getInt("condition2"));
                }
                if (readableMap.hasKey("data1")) {
                    taskDeviceAction.setData1(readableMap.getInt("data1"));
                }
                if (readableMap.hasKey("data2")) {
                    taskDeviceAction.setData2(readableMap.getInt("data2"));
                }
                boolean isEdit = false;
                String oldTaskName = "";
                if (readableMap.hasKey("oldTaskName")) {
                    isEdit = true;
                    oldTaskName = readableMap.getString("oldTaskName");
                }
                int id = -1;
                // When oldTaskName equals taskName, id stays -1 and the caller gets the failure
                // callback; nothing is deleted or added. A negative result from deleteTask also
                // skips the add.
                if (isEdit) {
                    // an edited task is only re-added under a new name, after the old one was deleted
                    if (!oldTaskName.equals(taskname) && getDeviceSupport().getController().deleteTask(oldTaskName) >= 0) {
                        id = getDeviceSupport().getController().addDeviceTask(taskname, taskDeviceAction, sceneId, isTrigger, enable);
                    }
                } else {
                    id = getDeviceSupport().getController().addDeviceTask(taskname, taskDeviceAction, sceneId, isTrigger, enable);
                }
                subscriber.a(id);
                subscriber.a();
            }
        }).b(h.g.d_2.c())
                .a(h.a.a.a_2.a())
                .a(new h.b_2<Integer>() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void a(Throwable e) {

                    }

                    @Override
                    public void a(Integer integer) {
                        // The callback stored under callbackId is invoked and removed only if an
                        // entry exists. With no entry, the result is dropped and getGateWayInfo is
                        // not called.
                        CallBackInfo callBackInfo = callbackHashMap.get(callbackId);
                        Callback callback = null;
                        if (callBackInfo != null) {
                            callback = callBackInfo.callback;
                        }
                        if (callback != null) {
                            if (integer >= 0) {
                                invokeDefaultSuccess(integer, callback);
                                // TaskSum is raised locally on any non-negative id, before
                                // getGateWayInfo runs.
                                gatewayInfo.TaskSum = gatewayInfo.TaskSum + 1;
                            } else {
                                invokeDefaultFailed("", callback);
                            }
                            getGateWayInfo();
                            callbackHashMap.remove(callbackId);
                        }
                    }
                });
    }

    /**
     * Adds a timed task from hour, minute, second and workMode, or replaces one under a new name
     * when oldTaskName is given.
     */
    private void addTimerLinkTask(final ReadableMap readableMap, final int callbackId) {
        h.a_2.a(new h.a_2.b_2<Integer>() {
            @Override
            public void call(h.g_2<? super Integer> subscriber) {
                String taskname = readableMap.getString("taskName");
                short sceneId = (short) readableMap.getInt("sceneId");
                int enable = readableMap.getInt("taskenable");
                TaskTimerAction timerAction = new TaskTimerAction();
                timerAction.setH((byte) readableMap.getInt("hour"));
                timerAction.setM((byte) readableMap.getInt("minute"));
                timerAction.setS((byte) readableMap.getInt("second"));
                timerAction.setWorkMode((byte) readableMap.getInt("workMode"));
                // Unlike addDeviceLinkTask, an oldTaskName equal to taskName leaves isEdit false.
                // The task is then added again under the same name without deleting first.
                boolean isEdit = false;
                String oldTaskName = "";
                if (readableMap.hasKey("oldTaskName")) {
                    oldTaskName = readableMap.getString("oldTaskName");
                    // a renamed task replaces the old one
                    if (!oldTaskName.equals(taskname)) {
                        isEdit = true;
                    }
                }
                int id = -1;
                if (isEdit) {
                    if (!oldTaskName.equals(taskname) && getDeviceSupport().getController().deleteTask(oldTaskName) >= 0) {
                        id = getDeviceSupport().getController().addTimerTask(taskname, timerAction, sceneId, enable);
                    }
                } else {
                    id = (getDeviceSupport().getController().addTimerTask(taskname, timerAction, sceneId, enable));
                }
                subscriber.a(id);
                subscriber.a();
            }
        }).b(h.g.d_2.c())
                .a(h.a.a.a_2.a()).
                a(new h.b_2<Integer>() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void a(Throwable e) {

                    }

                    @Override
                    public void a(Integer integer) {
                        CallBackInfo callBackInfo = callbackHashMap.get(callbackId);
                        Callback callback = null;
                        if (callBackInfo != null) {
                            callback = callBackInfo.callback;
                        }
                        if (callback != null) {
                            if (integer >= 0) {
                                invokeDefaultSuccess(integer, callback);
                                // Same bookkeeping as addDeviceLinkTask: a non-negative id counts
                                // one more task.
                                gatewayInfo.TaskSum = gatewayInfo.TaskSum + 1;
                            } else {
                                invokeDefaultFailed("", callback);
                            }
                            getGateWayInfo();
                            callbackHashMap.remove(callbackId);
                        }
                    }
                });
    }

    /**
     * Only sends the detail request. The emitted 0 carries no result, and the callback under
     * callbackId is not touched.
     */
    private void getTaskDetail(final ReadableMap readableMap, final int callbackId) {
        h.a_2.a(new h.a_2.b_2<Integer>() {
            @Override
            public void call(h.g_2<? super Integer> subscriber) {
                String taskname = readableMap.getString("taskName");
                getDeviceSupport().getController().requestTaskDetail(taskname);
                subscriber.a(0);
                subscriber.a();
            }
        }).b(h.g.d_2.c())
                .a(h.a.a.a_2.a())
                .a(new h.b_2<Integer>() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void a(Throwable e) {

                    }

                    @Override
                    public void a(Integer integer) {

                    }
                });
    }

    /**
     * deleteTask's return value is passed through unchanged; a non-negative value counts as
     * success below.
     */
    private void deleteLinkTask(final ReadableMap readableMap, final int callbackId) {
        h.a_2.a(new h.a_2.b_2<Integer>() {
            @Override
            public void call(h.g_2<? super Integer> subscriber) {
                String taskname = readableMap.getString("taskName");
                subscriber.a(getDeviceSupport().getController().deleteTask(taskname));
                subscriber.a();
            }
        }).b(h.g.d_2.c())
                .a(h.a.a.a_2.a())
                .a(new h.b_2<Integer>() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void a(Throwable e) {

                    }

                    @Override
                    public void a(Integer integer) {
                        CallBackInfo callBackInfo = callbackHashMap.get(callbackId);
                        Callback callback = null;
                        if (callBackInfo != null) {
                            callback = callBackInfo.callback;
                        }
                        if (callback != null) {
                            if (integer >= 0) {
                                invokeDefaultSuccess(integer, callback);
                                // A non-negative result from deleteTask counts one task fewer.
                                gatewayInfo.TaskSum = gatewayInfo.TaskSum - 1;
                            } else {
                                invokeDefaultFailed("", callback);
                            }
                            getGateWayInfo();
                            callbackHashMap.remove(callbackId);
                        }
                    }
                });
    }

    /**
     * Records which task is being switched, then requests its detail.
     */
    private void switchTask(final ReadableMap readableMap, final int callbackId) {
        h.a_2.a(new h.a_2.b_2<Integer>() {
            @Override
            public void call(h.g_2<? super Integer> subscriber) {
                // Both fields are set before requestTaskDetail is issued, so they already name
                // this task when the request goes out.
                isSwitchTask = true;
                String taskname = readableMap.getString("taskName");
                currentSwitchName = taskname;
                getDeviceSupport().getController().requestTaskDetail(taskname);
                subscriber.a(0);
                subscriber.a();
            }
        }).b(h.g.d_2.c())
                .a(h.a.a.a_2.a())
                .a(new h.b_2<Integer>() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void a(Throwable e) {

                    }

                    @Override
                    public void a(Integer integer) {

                    }
                });
    }

    @ReactMethod
    public void clearDelegate(String uniqueID) {
    }

    @Override
    public String getName() {
        // React Native exposes this module to JavaScript under this name, so renaming it breaks
        // every JS caller.
        return "FeibeeManager";
    }

    @ReactMethod
    public void getClickLocationColor(ReadableMap readableMap, final Callback callback) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Without a "width" key, the disk is scaled to a single pixel.
        int width = 1;
        if (readableMap.hasKey("width")) {
            width = readableMap.getInt("width");
        }
        int x = 0;
        int y = 0;
        if (readableMap.hasKey("x")) {
            // Coordinates arrive as doubles and are truncated toward zero. So 12.9 picks column
            // 12, and -0.5 becomes 0, which passes the bounds check.
            x = (int) readableMap.getDouble("x");
        }
        if (readableMap.hasKey("y")) {
            y = (int) readableMap.getDouble("y");
        }
        // newbm is built only on the first call and then reused. A "width" sent on any later call
        // has no effect on the lookup grid.
        if (newbm == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(getCurrentActivity().getResources(), R.mipmap.color_disk);
            int width2 = bitmap.getWidth();
            int height = bitmap.getHeight();
            // 设置想要的大小
            int newWidth = width;
            // Both sides use width, so the disk becomes a width-by-width square whatever its own
            // shape. For example, a 600 by 600 resource with width 300 is scaled by 0.5 on each
            // axis.
            int newHeight = width;
            // 计算缩放比例
            float scaleWidth = ((float) newWidth) / width2;
            float scaleHeight = ((float) newHeight) / height;
            // 取得想要缩放的matrix参数
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            // 得到新的图片
            newbm = Bitmap.createBitmap(bitmap, 0, 0, width2, height, matrix, true);
            bitmap.recycle();
        }
        int height = newbm.getHeight();
        int width2 = newbm.getWidth();
        // Points outside the scaled bitmap return without calling the callback, so the JS side
        // gets no reply for them. getPixel would throw on such coordinates.
        if (x < 0 || x >= width2 || y < 0 || y >= height) {
            return;
        }
        int pixel = newbm.getPixel(x, y);
        int redValue = Color.red(pixel);
        // blueValue holds the green channel and greenValue holds the blue one. RGBToHSV and the
        // "r", "g", "b" keys still receive red, green and blue in that order.
        int blueValue = Color.green(pixel);
        int greenValue = Color.blue(pixel);
        float[] hsv = new float[3];
        Color.RGBToHSV(redValue, blueValue, greenValue, hsv);
        HashMap map = new HashMap();
        map.put("r", redValue);
        map.put("g", blueValue);
        map.put("b", greenValue);
        // RGBToHSV gives hue in degrees in [0, 360), so dividing by 360 maps it to [0, 1). For
        // example, 180 degrees becomes 0.5. Saturation is already in [0, 1] and is sent unchanged.
        map.put("hue", hsv[0] / 360);
        map.put("sat", hsv[1]);
        invokeDefaultSuccess(map, callback);
    }

    public void setDeviceHueSat(final ReadableMap readableMap, final int callbackId) {
        h.a_2.a(new h.a_2.b_2<Integer>() {
            @Override
            public void call(h.g_2<? super Integer> subscriber) {
                int uid = readableMap.getInt("uid");
                DeviceInfo deviceInfo = new DeviceInfo();
                // The first DeviceInfo with a matching uid is used. If none matches, a new
                // DeviceInfo is passed to the controller instead.
                for (DeviceInfo deviceInfo1 : deviceInfos) {
                    if (deviceInfo1.getUId() == uid) {
                        deviceInfo = deviceInfo1;
                        break;
                    }
                }
                // hue and sat are narrowed to bytes, so values from 128 to 255 arrive as negative
                // numbers; for example, 254 becomes -2.
                byte hue = (byte) readableMap.getInt("hue");
                byte sat = (byte) readableMap.getInt("sat");
                getDeviceSupport().getController().setDeviceHueSat(deviceInfo, hue, sat);
                subscriber.a(0);
                subscriber.a();
            }
        }).b(h.g.d_2.c())
                .a(h.a.a.a_2.a())
                .a(new h.b_2<Integer>() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void a(Throwable e) {

                    }

                    @Override
                    public void a(Integer integer) {

                    }
                });
    }

    public void sendautocolorZCL(final ReadableMap readableMap, final int callbackId) {
        h.a_2.a(new h.a_2.b_2<Integer>() {
            @Override
            public void call(h.g_2<? super Integer> subscriber) {
                int uid = readableMap.getInt("uid");
                DeviceInfo deviceInfo = new DeviceInfo();
                for (DeviceInfo deviceInfo1 : deviceInfos) {
                    if (deviceInfo1.getUId() == uid) {
                        deviceInfo = deviceInfo1;
                        break;
                    }
                }
                // The local names do not match the keys. The controller receives cmd, colorloop,
                // direction, times and startHue, in that order. times and startHue are narrowed to
                // 16 bits.
                byte onoff = (byte) readableMap.getInt("cmd");
                byte hou = (byte) readableMap.getInt("colorloop");
                byte min = (byte) readableMap.getInt("direction");
                short sec = (short) readableMap.getInt("times");
                short ms = (short) readableMap.getInt("startHue");
                getDeviceSupport().getController().sendAutoColorZcl(deviceInfo, onoff, hou, min, sec, ms);
                subscriber.a(0);
                subscriber.a();
            }
        }).b(h.g.d_2.c())
                .a(h.a.a.a_2.a())
                .a(new h.b_2<Integer>() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void a(Throwable e) {

                    }

                    @Override
                    public void a(Integer integer) {

                    }
                });
    }

    public void getDeviceLevel(final ReadableMap readableMap) {
        int uid = readableMap.getInt("uid");
        DeviceInfo deviceInfo = new DeviceInfo();
        for (DeviceInfo deviceInfo1 : deviceInfos) {
            if (deviceInfo1.getUId() == uid) {
                deviceInfo = deviceInfo1;
                break;
            }
        }
        // Here the lookup and level request run when the method is called, before the chain is
        // built. The chain itself only emits 0.
        getDeviceSupport().getController().getDeviceLevel(deviceInfo);
        h.a_2.a(new h.a_2.b_2<Integer>() {
            @Override
            public void call(h.g_2<? super Integer> subscriber) {
                subscriber.a(0);
                subscriber.a();
            }
        }).b(h.g.d_2.c())
                .a(h.a.a.a_2.a())
                .a(new h.b_2<Integer>() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void a(Throwable e) {

                    }

                    @Override
                    public void a(Integer integer) {

                    }
                });
    }

    public void getDeviceHue(final ReadableMap readableMap) {
        h.a_2.a(new h.a_2.b_2<Integer>() {
            @Override
            public void call(h.g_2<? super Integer> subscriber) {
                int uid = readableMap.getInt("uid");
                DeviceInfo deviceInfo = new DeviceInfo();
                for (DeviceInfo deviceInfo1 : deviceInfos) {
                    if (deviceInfo1.getUId() == uid) {
                        deviceInfo = deviceInfo1;
                        break;
                    }
                }
                getDeviceSupport().getController().getDeviceHue(deviceInfo);
                subscriber.a(0);
                subscriber.a();
            }
        }).b(h.g.d_2.c())
                .a(h.a.a.a_2.a())
                .a(new h.b_2<Integer>() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void a(Throwable e) {

                    }

                    @Override
                    public void a(Integer integer) {

                    }
                });
    }

    public void getDeviceSat(final ReadableMap readableMap) {
        h.a_2.a(new h.a_2.b_2<Integer>() {
            @Override
            public void call(h.g_2<? super Integer> subscriber) {
                int uid = readableMap.getInt("uid");
                DeviceInfo deviceInfo = new DeviceInfo();
                for (DeviceInfo deviceInfo1 : deviceInfos) {
                    if (deviceInfo1.getUId() == uid) {
                        deviceInfo = deviceInfo1;
                        break;
                    }
                }
                getDeviceSupport().getController().getDeviceSat(deviceInfo);
                subscriber.a(0);
                subscriber.a();
            }
        }).b(h.g.d_2.c())
                .a(h.a.a.a_2.a())
                .a(new h.b_2<Integer>() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void a(Throwable e) {

                    }

                    @Override
                    public void a(Integer integer) {

                    }
                });
    }

    public void getColorTemperature(final ReadableMap readableMap) {
        h.a_2.a(new h.a_2.b_2<Integer>() {
            @Override
            public void call(h.g_2<? super Integer> subscriber) {
                int uid = readableMap.getInt("uid");
                DeviceInfo deviceInfo = new DeviceInfo();
                for (DeviceInfo deviceInfo1 : deviceInfos) {
                    if (deviceInfo1.getUId() == uid) {
                        deviceInfo = deviceInfo1;
                        break;
                    }
                }
                getDeviceSupport().getController().getColorTemperature(deviceInfo);
                subscriber.a(0);
                subscriber.a();
            }
        }).b(h.g.d_2.c())
                .a(h.a.a.a_2.a())
                .a(new h.b_2<Integer>() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void a(Throwable e) {

                    }

                    @Override
                    public void a(Integer integer) {

                    }
                });
    }

    public void setColorTemperature(final ReadableMap readableMap) {
        h.a_2.a(new h.a_2.b_2<Integer>() {
            @Override
            public void call(h.g_2<? super Integer> subscriber) {
                int uid = readableMap.getInt("uid");
                DeviceInfo deviceInfo = new DeviceInfo();
                for (DeviceInfo deviceInfo1 : deviceInfos) {
                    if (deviceInfo1.getUId() == uid) {
                        deviceInfo = deviceInfo1;
                        break;
                    }
                }
                // value is passed on as a full int, unlike the byte-narrowed level, hue and sat.
                int value = readableMap.getInt("value");
                getDeviceSupport().getController().setColorTemperature(deviceInfo, value);
                subscriber.a(0);
                subscriber.a();
            }
        }).b(h.g.d_2.c())
                .a(h.a.a.a_2.a())
                .a(new h.b_2<Integer>() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void a(Throwable e) {

                    }

                    @Override
                    public void a(Integer integer) {

                    }
                });

    }

    public void setDeviceLevel(final ReadableMap readableMap) {
        h.a_2.a(new h.a_2.b_2<Integer>() {
            @Override
            public void call(h.g_2<? super Integer> subscriber) {
                int uid = readableMap.getInt("uid");
                DeviceInfo deviceInfo = new DeviceInfo();
                for (DeviceInfo deviceInfo1 : deviceInfos) {
                    if (deviceInfo1.getUId() == uid) {
                        deviceInfo = deviceInfo1;
                        break;
                    }
                }
                // luminance is narrowed to a byte, so 255 arrives as -1.
                byte lev = (byte) readableMap.getInt("luminance");
                getDeviceSupport().getController().setDeviceLevel(deviceInfo, lev);
                subscriber.a(0);
                subscriber.a();
            }
        }).b(h.g.d_2.c())
                .a(h.a.a.a_2.a())
                .a(new h.b_2<Integer>() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void a(Throwable e) {

                    }

                    @Override
                    public void a(Integer integer) {

                    }
                });
    }

    public void getSnids(final Callback callback) {
        h.a_2.a(new h.a_2.b_2<Integer>() {
            @Override
            public void call(h.g_2<? super Integer> subscriber) {
                int id = SerialManager.getInstance(getCurrentActivity()).getSerial().connectLANZll();
                // A positive id from connectLANZll counts as connected. Zero or a negative id
                // reports failure with an empty message.
                if (id > 0) {
                    String[] snids = SerialManager.getInstance(getCurrentActivity()).getSerial().getBoxSnids(id);
                    List<GatewayInfo> gatewayInfos = new ArrayList<>();
                    for (String snid : snids) {
                        GatewayInfo gatewayInfo = new GatewayInfo();
                        gatewayInfo.snid = snid;
                        gatewayInfos.add(gatewayInfo);
                    }
                    // The callback is answered from inside the chain body, not from the result
                    // handler, and it is never stored in callbackHashMap.
                    invokeDefaultSuccess(gatewayInfos, callback);
                } else {
                    invokeDefaultFailed("", callback);
                }
                subscriber.a(0);
                subscriber.a();
            }
        }).b(h.g.d_2.c())
                .a(h.a.a.a_2.a())
                .a(new h.b_2<Integer>() {
                    @Override
                    public void a() {
                        callbackHashMap.remove(430);
                    }

                    @Override
                    public void a(Throwable e) {

                    }

                    @Override
                    public void a(Integer integer) {

                    }
                });
    }

    /**
     * Scene-related callbacks.
     */
    public interface SceneCallback {
        void onResult(String sceneName, String method);

        void onScenesLoaded(List<SenceInfo> scenes);

        void onNotify(String deviceImsi, String sceneImsi);

        void onCodeReceived(int result);
    }
}
