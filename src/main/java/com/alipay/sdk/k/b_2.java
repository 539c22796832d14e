package com.alipay.sdk.k;

import android.app.ProgressDialog;
import android.content.DialogInterface;

class b_2 implements Runnable {
    final boolean a;
    final DialogInterface.OnCancelListener b;
    final CharSequence c;
    final a_2 d;

    b_2(a_2 owner, boolean cancelable,
        DialogInterface.OnCancelListener cancelListener, CharSequence message) {
        d = owner;
        a = cancelable;
        b = cancelListener;
        c = message;
    }

    @Override
    public void run() {
        if (d.b == null) {
            d.b = new ProgressDialog(d.a);
        }
        d.b.setCancelable(a);
        d.b.setOnCancelListener(b);
        d.b.setMessage(c);
        try {
            d.b.show();
        } catch (Exception e) {
            d.b = null;
        }
    }
}
