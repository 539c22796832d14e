/*
 * Shared base for the lottery screens: it applies the default action-bar style on creation and
 * sends progress dialogs and toasts through the ProgressDlgHelper and CommonUtil helpers, so
 * subclasses call these methods instead of the helpers.
 */
package com.torsano.oeshop.component.lottery;

import android.os.Bundle;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;

/**
 * @description 抽奖基类
 */

public abstract class BaseLotterActivity extends CommunityActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
    }

    /**
     * isBlockScreen is passed unchanged to openDialog with a null second argument, while
     * showProgressDialog uses the helper's one-argument form.
     */
    public void showProgress(boolean isBlockScreen) {
        ProgressDlgHelper.openDialog(this, null, isBlockScreen);
    }

    public void showProgressDialog() {
        ProgressDlgHelper.openDialog(this);
    }

    /**
     * Closes the dialog opened by either showProgress or showProgressDialog; the helper call takes
     * no activity argument.
     */
    public void hideProgressDialog() {
        ProgressDlgHelper.closeDialog();
    }

    @Override
    public void showToastRes(int messageId) {
        CommonUtil.showToastResId(this, messageId);
    }

    @Override
    public void showToast(String message) {
        CommonUtil.showToast(this, message);
    }
}
