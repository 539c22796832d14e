package com.alipay.sdk.k;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

public class a_2 {

    ProgressDialog b;
    Activity a;

    public a_2(Activity activity) {
        this.a = activity;
    }

    /**
     * 当且仅当dialog已经被弹出且没有被销毁时才return true。
     */
    public final boolean a() {
        return b != null && b.isShowing();
    }

    /**
     * 弹出一个非阻塞的对话框，在UI线程执行。
     */
    public final void b() {
        a("", false, null);
    }

    /**
     * 显示一个自定义的对话框。
     */
    public final void a(final CharSequence msg, final boolean cancelable,
                        final DialogInterface.OnCancelListener cancelListener) {
        b_2 task = new b_2(this, cancelable, cancelListener, msg);
        a.runOnUiThread(task);
    }

    /**
     * 关闭非阻塞对话框，在UI线程执行。
     */
    public final void c() {
        c_2 task = new c_2(this);
        a.runOnUiThread(task);
    }

}
