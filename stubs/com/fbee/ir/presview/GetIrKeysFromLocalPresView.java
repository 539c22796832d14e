// Stand-in for the Feibee infrared SDK (not served; its code library lives in the vendor's cloud).
package com.fbee.ir.presview;

import com.fbee.ir.bean.IrKey;

import java.util.List;

public interface GetIrKeysFromLocalPresView extends IPresView {
    void onGetIrKeysFromLocalSuccess(List<IrKey> irKeys);

    void onGetIrKeysFromLocalFailure(int errorCode, String errorMsg);
}
