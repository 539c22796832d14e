package com.torsano.oeshop.component.auth.authtype;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 认证身份类型试图
 */

public interface AuthType {

    /**
     * 表单验证
     */
    boolean validate(Context context);

    /**
     * 挂载视图
     */
    void attach(ViewGroup formContainer);

}
