package com.alipay.sdk.k;

class c_2 implements Runnable {
    final a_2 a;

    c_2(a_2 owner) {
        a = owner;
    }

    @Override
    public void run() {
        if (a.b != null) {
            try {
                a.b.dismiss();
            } catch (Exception e) {
                // 对话框所在的界面可能已销毁
            }
        }
        a.b = null;
    }
}
