/*
 * Sends and receives app-local broadcasts whose action strings come from string resources, and
 * keeps per-type count callbacks. Receivers register for one or more resource ids, and
 * notifyMessageChanged delivers each action synchronously. MsgCountReceiver maps message types to
 * MsgCountCallback objects, which hold their target only through a weak reference.
 */
package com.torsano.oeshop.common.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class MessageObserver {

    /**
     * Each resource id becomes one action, so a receiver registered for several ids gets each of
     * them.
     */
    public static void registerMsgObserver(Context context, BroadcastReceiver broadcastReceiver, int... action) {
        IntentFilter filter = new IntentFilter();
        for (int id : action) {
            String str = context.getString(id);
            filter.addAction(str);
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, filter);
    }

    public static void unRegisterMsgObserver(Context context, BroadcastReceiver broadcastReceiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
    }

    public static void notifyMessageChanged(Context context, int... action) {
        for (int id : action) {
            Intent intent = new Intent();
            String str = context.getString(id);
            intent.setAction(str);
            // sendBroadcastSync delivers to all matching receivers before returning, one action at
            // a time in the order given.
            LocalBroadcastManager.getInstance(context).sendBroadcastSync(intent);
        }
    }

    public static abstract class MsgCountReceiver extends BroadcastReceiver {
        /**
         * Created on the first setCallback call; until then notifyMsgCountChanged does nothing.
         */
        Map<Integer, MsgCountCallback> mMsgCountCallback;

        public int getInitValue(Context context, int msgType) {
            return 0;
        }

        /**
         * 设置消息回调
         */
        public void setCallback(int msgType, MsgCountCallback countCallback) {
            if (mMsgCountCallback == null) {
                mMsgCountCallback = new HashMap<Integer, MsgCountCallback>();
            }
            // A second callback for the same msgType replaces the first.
            mMsgCountCallback.put(msgType, countCallback);
        }

        /**
         * 更新消息数量
         */
        public void notifyMsgCountChanged(Context context, int msgType, int msgNewCount) {
            if (mMsgCountCallback != null) {
                MsgCountCallback call = mMsgCountCallback.get(msgType);
                if (call != null)
                    call.executeOperate(context, msgNewCount);
            }
        }
    }

    public static abstract class MsgCountCallback<T> {
        private WeakReference<T> mBindContent;

        public MsgCountCallback() {
        }

        public MsgCountCallback(T content) {
            mBindContent = new WeakReference<T>(content);
        }

        private T getTarget() {
            if (mBindContent != null && mBindContent.get() != null)
                return mBindContent.get();
            return null;
        }

        /**
         * Without a bound target the callback runs with null; with one that has been
         * garbage-collected it is skipped.
         */
        private void executeOperate(Context context, int msgNewCount) {
            if (mBindContent == null)
                onMsgCountChanged(context, msgNewCount, null);
            else {
                T compent = mBindContent.get();
                if (compent != null)
                    onMsgCountChanged(context, msgNewCount, compent);
            }
        }

        protected abstract void onMsgCountChanged(Context context, int msgNewCount, T Compent);
    }
}
