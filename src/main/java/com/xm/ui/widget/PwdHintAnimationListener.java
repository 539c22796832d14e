package com.xm.ui.widget;

import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import com.lib.FunSDK;

/**
 * On end of the password field's hint animation: stops the set and, when one is given, shows the
 * after-animation hint in the box.
 */
class PwdHintAnimationListener implements Animation.AnimationListener {
    final XMPwdEditText pwdEditText;
    final AnimationSet animationSet;

    PwdHintAnimationListener(XMPwdEditText pwdEditText, AnimationSet animationSet) {
        this.pwdEditText = pwdEditText;
        this.animationSet = animationSet;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        animationSet.cancel();
        pwdEditText.hintView.clearAnimation();
        if (!TextUtils.isEmpty(pwdEditText.afterAnimationHint)) {
            pwdEditText.editText.setHint(FunSDK.TS(pwdEditText.afterAnimationHint));
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
