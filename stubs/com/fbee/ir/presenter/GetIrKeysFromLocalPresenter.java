// Stand-in for the Feibee infrared SDK (not served; its code library lives in the vendor's cloud): the key tables ship with the SDK, so none are known here.
package com.fbee.ir.presenter;

import android.content.Context;

import com.fbee.ir.bean.IrKey;
import com.fbee.ir.presview.GetIrKeysFromLocalPresView;

import java.util.ArrayList;
import java.util.List;

public class GetIrKeysFromLocalPresenter extends BasePresenter<GetIrKeysFromLocalPresView> {
    public GetIrKeysFromLocalPresenter(Object tag, GetIrKeysFromLocalPresView presView) {
        super(tag, presView);
    }

    public List<IrKey> getKeys(Context context, String irDeviceId, int irDeviceType, int cmdDataIndex, String cmdData) {
        return new ArrayList<>();
    }
}
