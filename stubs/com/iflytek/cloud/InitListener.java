// Stand-in for the iFlytek speech SDK (not served): told how engine start-up went (0 = ready).
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
