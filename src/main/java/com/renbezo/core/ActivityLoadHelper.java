/*
 * Replaces an Activity's content view with a LoadLayout that wraps it, so loading states can cover
 * the page while the original content becomes the success layout inside a VisibilityView.
 */
package com.renbezo.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.core.LoadLayout;

public class ActivityLoadHelper implements LoadLayoutFactory {

    @Override
    public boolean equals(Object obj) {
        // Matches any Activity, which lets this factory act as a type test for wrap.
        return obj instanceof Activity;
    }

    @Override
    public LoadLayout wrap(Object obj, BasePopup.PopupClickListener retryTask) {
        // Needs the content to be set already: the first child of the content frame is taken as
        // the page, and its layout params are read below.
        ViewGroup contentParent = (ViewGroup) ((Activity) obj).findViewById(android.R.id.content);

        View oldContent = contentParent.getChildAt(0);
        contentParent.removeView(oldContent);

        // Create the new decorContent with loadSir
        LoadLayout loadLayout = new LoadLayout((Activity) obj, retryTask);
        ViewGroup.LayoutParams lp = oldContent.getLayoutParams();
        loadLayout.setupSuccessLayout(new VisibilityView(oldContent, (Activity) obj, retryTask));
        // Index 0 and the old params put the wrapper where the page was, with the same size rules.
        contentParent.addView(loadLayout, 0, lp);
        return loadLayout;
    }
}
