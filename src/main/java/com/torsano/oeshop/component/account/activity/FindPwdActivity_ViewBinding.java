/*
 * Connects FindPwdActivity's annotated view fields to the views in its layout, and clears those
 * references again on unbind.
 */
package com.torsano.oeshop.component.account.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.ClearEditText;

public class FindPwdActivity_ViewBinding implements Unbinder {
    private FindPwdActivity target;

    /**
     * Each field is looked up by id under source and cast to the declared type. The description
     * string names the field in the error raised when the view is missing or has the wrong type.
     */
    public FindPwdActivity_ViewBinding(FindPwdActivity target, View source) {
        this.target = target;

        target.mEtNameFindPwd = Utils.findRequiredViewAsType(source, R.id.et_name_findPwd, "field 'mEtNameFindPwd'", ClearEditText.class);
        target.mImgCloseFindPwd = Utils.findRequiredViewAsType(source, R.id.img_close_findPwd, "field 'mImgCloseFindPwd'", ImageView.class);
        target.mRlNameFindPwd = Utils.findRequiredViewAsType(source, R.id.rl_name_findPwd, "field 'mRlNameFindPwd'", RelativeLayout.class);
        target.mEtCodeFindPwd = Utils.findRequiredViewAsType(source, R.id.et_code_findPwd, "field 'mEtCodeFindPwd'", ClearEditText.class);
        target.mBtnGetCodeFindPwd = Utils.findRequiredViewAsType(source, R.id.btn_getCode_findPwd, "field 'mBtnGetCodeFindPwd'", Button.class);
        target.mRlCodeFindPwd = Utils.findRequiredViewAsType(source, R.id.rl_code_findPwd, "field 'mRlCodeFindPwd'", RelativeLayout.class);
        target.mBtNextFindPwd = Utils.findRequiredViewAsType(source, R.id.bt_next_findPwd, "field 'mBtNextFindPwd'", Button.class);
    }

    @Override
    public void unbind() {
        // target is cleared first, so a second unbind throws instead of passing silently. Every
        // view reference is then nulled, so the activity no longer holds its views.
        FindPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtNameFindPwd = null;
        target.mImgCloseFindPwd = null;
        target.mRlNameFindPwd = null;
        target.mEtCodeFindPwd = null;
        target.mBtnGetCodeFindPwd = null;
        target.mRlCodeFindPwd = null;
        target.mBtNextFindPwd = null;
    }
}
