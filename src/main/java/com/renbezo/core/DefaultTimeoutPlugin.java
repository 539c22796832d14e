package com.renbezo.core;

import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.core.LoadLayout;

/**
 * Wraps a View target: the LoadLayout takes the view's place (same index and layout params) in its
 * parent, and the view becomes its success page.
 */
public class DefaultTimeoutPlugin implements LoadLayoutFactory {

    @Override
    public boolean equals(Object obj) {
        // Matches any View target, like ActivityLoadHelper matches any Activity.
        return obj instanceof View;
    }

    @Override
    public int hashCode() {
        return DefaultTimeoutPlugin.class.hashCode();
    }

    @Override
    public LoadLayout wrap(Object obj, BasePopup.PopupClickListener retryTask) {
        View oldContent = (View) obj;
        ViewGroup contentParent = (ViewGroup) oldContent.getParent();
        int childIndex = 0;
        if (contentParent != null) {
            childIndex = contentParent.indexOfChild(oldContent);
            contentParent.removeView(oldContent);
        }
        ViewGroup.LayoutParams lp = oldContent.getLayoutParams();
        LoadLayout loadLayout = new LoadLayout(oldContent.getContext(), retryTask);
        loadLayout.setupSuccessLayout(new VisibilityView(oldContent, oldContent.getContext(), retryTask));
        if (contentParent != null) {
            contentParent.addView(loadLayout, childIndex, lp);
        }
        return loadLayout;
    }
}
