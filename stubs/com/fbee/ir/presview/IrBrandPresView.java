// Stand-in for the Feibee infrared SDK (not served; its code library lives in the vendor's cloud).
package com.fbee.ir.presview;

import com.fbee.ir.bean.IrBrand;

import java.util.List;

public interface IrBrandPresView extends IPresView {
    void onGetIrBrandsSuccess(List<IrBrand> brands);

    void onGetIrBrandsFailure(int code, String error);
}
