/*
 * Shows a message count on a view: a DefaultBadgeView receives the number itself, and any other
 * view is only shown or hidden.
 */
package com.torsano.oeshop.common.tools;

import android.content.Context;
import android.view.View;

import com.torsano.oeshop.common.widgets.DefaultBadgeView;

public class BadgeCountCallback extends MessageObserver.MsgCountCallback<View> {

    public BadgeCountCallback(View showView) {
        super(showView);
    }

    @Override
    protected void onMsgCountChanged(Context context, int count, View showView) {
        if (showView instanceof DefaultBadgeView) {
            ((DefaultBadgeView)showView).setCount(count);
        } else {
            // Zero and negative counts both use GONE, so the view also gives up its layout space.
            if (count > 0) {
                showView.setVisibility(View.VISIBLE);
            } else {
                showView.setVisibility(View.GONE);
            }
        }
    }
}
