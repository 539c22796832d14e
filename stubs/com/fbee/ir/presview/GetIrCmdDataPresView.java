// Stand-in for the Feibee infrared SDK (not served; its code library lives in the vendor's cloud).
package com.fbee.ir.presview;

import com.fbee.ir.bean.IrCmdData;

import java.util.List;

public interface GetIrCmdDataPresView extends IPresView {
    void onGetIrCmdDataSuccess(IrCmdData irCmdData);

    void onGetAllIrCmdDataSuccess(List<String> cmdList);

    void onGetIrCmdDataFailure(int errorCode, String errorMsg);
}
