/*
 * Forwards a TextView's empty check, with its hint, to CommonUtil.validateNotEmpty and returns
 * that result.
 */
package com.torsano.lib.util;

import android.widget.TextView;

/**
 * 输入项检查: 为空时提示并返回false.
 */
public class Marks {
    public static boolean notEmpty(TextView view, String hint) {
        return CommonUtil.validateNotEmpty(view, hint);
    }
}
