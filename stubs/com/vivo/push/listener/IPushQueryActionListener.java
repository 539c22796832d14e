// Stand-in for the vivo push SDK (not served): the answer to a push query.
package com.vivo.push.listener;

public interface IPushQueryActionListener {
    void onSuccess(String result);

    void onFail(Integer errorCode);
}
