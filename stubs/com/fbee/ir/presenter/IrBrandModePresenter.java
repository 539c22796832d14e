// Stand-in for the Feibee infrared SDK (not served; its code library lives in the vendor's cloud): models would come from the vendor's cloud, so every request fails.
package com.fbee.ir.presenter;

import android.content.Context;

import com.fbee.ir.bean.IrBrand;
import com.fbee.ir.presview.IrBrandModelPresView;

public class IrBrandModePresenter extends BasePresenter<IrBrandModelPresView> {
    public IrBrandModePresenter(Object tag, IrBrandModelPresView presView) {
        super(tag, presView);
    }

    public void getIrAllBrandModels(Context context, int irDeviceType) {
        IrBrandModelPresView view = getPresView();
        if (view != null) view.onGetIrBrandModelFailure(-1, null);
    }

    public void getIrModelOfBrand(Context context, IrBrand irBrand, int irDeviceType) {
        IrBrandModelPresView view = getPresView();
        if (view != null) view.onGetIrBrandModelFailure(-1, null);
    }
}
