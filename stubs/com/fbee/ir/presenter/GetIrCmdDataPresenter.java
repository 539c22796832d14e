// Stand-in for the Feibee infrared SDK (not served; its code library lives in the vendor's cloud): command data would come from the vendor's cloud, so every request fails.
package com.fbee.ir.presenter;

import android.content.Context;

import com.fbee.ir.bean.IrBrand;
import com.fbee.ir.presview.GetIrCmdDataPresView;

public class GetIrCmdDataPresenter extends BasePresenter<GetIrCmdDataPresView> {
    public GetIrCmdDataPresenter(Object tag, GetIrCmdDataPresView presView) {
        super(tag, presView);
    }

    public void getAllIrCmdData(Context context, int irDeviceType) {
        GetIrCmdDataPresView view = getPresView();
        if (view != null) view.onGetIrCmdDataFailure(-1, null);
    }

    public void getIrCmdData(Context context, IrBrand irBrand, int modelIndex, int irDeviceType) {
        GetIrCmdDataPresView view = getPresView();
        if (view != null) view.onGetIrCmdDataFailure(-1, null);
    }
}
