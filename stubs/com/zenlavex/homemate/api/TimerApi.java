// Stand-in for the HomeMate SDK calls that go to gateways and the vendor cloud (not reachable here): data-only requests are applied to the local tables (LocalState), the rest are answered with Unreachable.RESULT.
package com.zenlavex.homemate.api;

import android.text.TextUtils;

import com.zenlavex.homemate.api.listener.BaseResultListener;
import com.zenlavex.homemate.bo.Timing;
import com.zenlavex.homemate.dao.TimingDao;
import com.zenlavex.homemate.event.ActivateTimerEvent;
import com.zenlavex.homemate.event.AddTimerEvent;
import com.zenlavex.homemate.event.DeleteTimerEvent;
import com.zenlavex.homemate.event.ModifyTimerEvent;

public class TimerApi {

    public static void createTimingTask(String userName, String uid, Timing timing,
                                        BaseResultListener.DataListener listener) {
        if (TextUtils.isEmpty(timing.getTimingId())) {
            timing.setTimingId(LocalState.newId());
        }
        timing.setUid(uid);
        timing.setUserName(userName);
        timing.setUpdateTime(System.currentTimeMillis());
        new TimingDao().insertData(timing);
        if (listener != null) {
            listener.onResultReturn(new AddTimerEvent(0, LocalState.serial(), 0, timing), timing);
        }
    }

    /**
     * @param isPause 0启用，1暂停
     */
    public static void activateTimingTask(String userName, String uid, int isPause, String timingId, int type,
                                          BaseResultListener listener) {
        Timing timing = new TimingDao().selTiming(timingId);
        if (timing != null) {
            timing.setIsPause(isPause);
            timing.setUpdateTime(System.currentTimeMillis());
        }
        if (listener != null) {
            listener.onResultReturn(new ActivateTimerEvent(0, LocalState.serial(),
                    timing != null ? 0 : LocalState.NOT_EXIST));
        }
    }

    public static void deleteTimingTask(String userName, String uid, Timing timing, BaseResultListener listener) {
        boolean exist = new TimingDao().selTiming(timing.getTimingId()) != null;
        new TimingDao().deleteById(timing.getTimingId());
        if (listener != null) {
            listener.onResultReturn(new DeleteTimerEvent(0, LocalState.serial(), exist ? 0 : LocalState.NOT_EXIST));
        }
    }

    public static void modifyTimingTask(String userName, String uid, Timing timing, BaseResultListener listener) {
        boolean exist = new TimingDao().selTiming(timing.getTimingId()) != null;
        if (exist) {
            timing.setUpdateTime(System.currentTimeMillis());
            new TimingDao().updTiming(timing);
        }
        if (listener != null) {
            listener.onResultReturn(new ModifyTimerEvent(0, LocalState.serial(), exist ? 0 : LocalState.NOT_EXIST));
        }
    }
}
