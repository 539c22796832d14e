/*
 * Listener for a hint animation on an XMEditText: on start, if hintKey is non-empty, it sets the
 * input hint and writes "title(hint)", built from FunSDK.TS of titleKey and hintKey, into
 * animatedText and hintView; on end it cancels the stored set and clears animatedText's animation.
 */
package com.xm.ui.widget;

import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import com.lib.FunSDK;

class HintAnimationListener implements Animation.AnimationListener {
    final AnimationSet animationSet;
    final XMEditText   editText;

    HintAnimationListener(XMEditText editText, AnimationSet animationSet) {
        this.editText = editText;
        this.animationSet = animationSet;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        animationSet.cancel();
        editText.animatedText.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
        // A null or empty hintKey leaves all three views as they were.
        if (!TextUtils.isEmpty(editText.hintKey)) {
            editText.inputView.setHint(FunSDK.TS(editText.hintKey));
            String hintStr = String.format("%s(%s)", FunSDK.TS(editText.titleKey), FunSDK.TS(editText.hintKey));
            editText.animatedText.setText(hintStr);
            editText.hintView.setText(hintStr);
        }
    }
}
