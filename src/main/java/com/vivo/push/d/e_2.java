/*
 * Follows the same flow as c_2 but with a delay: after access$5600 passes, the g_2 value also
 * carries c, the delay passed to b_2.a. Results go through an f_2 callback instead of d_2.
 */
package com.vivo.push.d;

import android.app.Activity;

import com.vivo.push.IPushActionListener;
import com.vivo.push.util.v;
import com.vivo.push.util.w;

final class e_2 implements Runnable {
    final b_2 d;
    final Activity a;
    final IPushActionListener b;
    /**
     * The delay given to b_2.a, passed unchanged as the first g_2 argument.
     */
    final long c;

    e_2(b_2 notifyGuideDialogManager,
                           Activity activity, IPushActionListener iPushActionListener, long j) {
        d = notifyGuideDialogManager;
        this.a = activity;
        this.b = iPushActionListener;
        this.c = j;
    }

    @Override
    public final void run() {
        int validateInformation = b_2.access$5600(this.a);
        // A failed check reports 8105, 8106 or 8107 and sends nothing, even though this call has
        // already been recorded in b_2's field a.
        if (validateInformation != 0) {
            this.b.onStateChanged(validateInformation);
            return;
        }

        boolean mHeadsUpEnable = w.a(this.a);

        a_2 commandRequest = new a_2(new g_2(this.c, v.a(), mHeadsUpEnable));
        // f_2 is given this task, so it can reach the listener b and the stored delay.
        f_2 commandCallback = new f_2(this);
        com.vivo.push.restructure.request.b_2 requestBuilder =
                new com.vivo.push.restructure.request.b_2<>(commandRequest, commandCallback, 3000L);
        com.vivo.push.restructure.request.d_2.a().a(requestBuilder);
    }
}
