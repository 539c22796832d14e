/*
 * Popup whose view is shown or hidden by switching its visibility.
 */
package com.renbezo.core;

import android.content.Context;
import android.view.View;

public class VisibilityView extends BasePopup {

    public VisibilityView(View view, Context context, BasePopup.PopupClickListener popupClickListener) {
        super(view, context, popupClickListener);
    }

    public void setVisible(boolean visible) {
        // Hiding uses INVISIBLE, so the view keeps its space in the layout.
        ensureView().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void show() {
        ensureView().setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}
