/*
 * Runs the guide-dialog request that has no delay. It validates the activity through
 * b_2.access$5600 and reports any nonzero code straight to the listener. Otherwise it builds an
 * a_2 around a g_2 made from v.a() and w.a(activity), pairs it with a d_2 callback and 3000L, and
 * submits the result to the request package's d_2.a().
 */
package com.vivo.push.d;

import android.app.Activity;

import com.vivo.push.IPushActionListener;
import com.vivo.push.util.v;
import com.vivo.push.util.w;

final class c_2 implements Runnable {
    final b_2 c;
    final Activity a;
    final IPushActionListener b;

    c_2(b_2 manager, Activity activity, IPushActionListener iPushActionListener) {
        this.c = manager;
        this.a = activity;
        this.b = iPushActionListener;
    }

    @Override
    public final void run() {
        int validateInformation = b_2.access$5600(this.a);
        // Validation happens when this task runs, not when it was queued, so the activity's state
        // at run time decides the outcome.
        if (validateInformation != 0) {
            this.b.onStateChanged(validateInformation);
            return;
        }

        boolean headsUpEnable = w.a(this.a);

        a_2 commandRequest = new a_2(new g_2(v.a(), headsUpEnable));
        // The callback receives this task, which holds the listener b.
        d_2 commandCallback = new d_2(this);
        com.vivo.push.restructure.request.b_2 requestBuilder =
                new com.vivo.push.restructure.request.b_2<>(commandRequest, commandCallback, 3000L);
        com.vivo.push.restructure.request.d_2.a().a(requestBuilder);
    }
}
