// Stand-in for the vivo push SDK (not served): the result code of a push request.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
