/*
 * Shared base for the auth form views. It keeps the construction Context for strings and toasts.
 * On attach it inflates the subclass layout into the caller's container and then calls the
 * subclass's onViewInflated hook, and detach removes that same root view.
 */
package com.torsano.oeshop.component.auth.authtype;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.torsano.oeshop.common.ToastUtil;

/**
 * 认证身份类型试图
 */

public abstract class BaseAuthTypeView implements AuthType {

    private View rootView;
    private Context context;

    public BaseAuthTypeView(Context context) {
        this.context = context;
    }

    public void detach(ViewGroup formContainer) {
        formContainer.removeView(rootView);
    }

    @Override
    public void attach(ViewGroup formContainer) {
        // Inflating with attachToRoot false and adding the view by hand keeps rootView as the
        // inflated layout itself, which is what detach removes.
        rootView = LayoutInflater.from(formContainer.getContext()).inflate(getLayoutRes(), formContainer, false);
        formContainer.addView(rootView);
        onViewInflated(rootView);
    }

    protected void showMessage(@StringRes int message) {
        // Nothing is shown for a zero resource id or when the context is not an Activity.
        if (message != 0 && context instanceof Activity) {
            ToastUtil.showToast((Activity) context, context.getResources().getString(message));
        }
    }

    protected InputFilter spaceFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Returning empty drops an insertion whose source is the one-space String; null keeps
            // any other input unchanged.
            if(" ".equals(source)){
                return "";
            } else {
                return null;
            }
        }
    };

    @LayoutRes
    public abstract int getLayoutRes();

    protected abstract void onViewInflated(View inflatedView);

    public Context getContext() {
        return context;
    }
}
