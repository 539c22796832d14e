// Stand-in for the Feibee infrared SDK (not served; its code library lives in the vendor's cloud): the brand list would come from the vendor's cloud, so every request fails.
package com.fbee.ir.presenter;

import android.content.Context;

import com.fbee.ir.presview.IrBrandPresView;

public class IrBrandPresenter extends BasePresenter<IrBrandPresView> {
    public IrBrandPresenter(Object tag, IrBrandPresView presView) {
        super(tag, presView);
    }

    public void getIrBrands(Context context, int irDeviceType) {
        IrBrandPresView view = getPresView();
        if (view != null) view.onGetIrBrandsFailure(-1, null);
    }
}
