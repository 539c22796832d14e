// Stand-in for the old WeChat SDK (com.tencent.mm.sdk, not served): a request sent to WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    public abstract int getType();

    public abstract boolean checkArgs();
}
