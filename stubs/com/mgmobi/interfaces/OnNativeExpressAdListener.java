// Stand-in for the MgMobi ad SDK (not served): the template ad listener.
package com.mgmobi.interfaces;

public interface OnNativeExpressAdListener {
    void OnShow();

    void OnError(int code, String message);

    void OnClicked();
}
