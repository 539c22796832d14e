// Stand-in for the Feibee infrared SDK (not served; its code library lives in the vendor's cloud).
package com.fbee.ir.presview;

import com.fbee.ir.bean.IrBrandModels;
import com.fbee.ir.bean.IrModel;

import java.util.List;

public interface IrBrandModelPresView extends IPresView {
    void onGetIrAllBrandModels(IrBrandModels models);

    void onGetIrBrandModelSuccess(List<IrModel> models);

    void onGetIrBrandModelFailure(int code, String error);
}
