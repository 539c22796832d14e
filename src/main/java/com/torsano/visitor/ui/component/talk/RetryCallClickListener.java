/*
 * Dialog button handler that starts the call again through the talkback screen and leaves its
 * accepted flag unchanged.
 */
package com.torsano.visitor.ui.component.talk;

import android.content.DialogInterface;

class RetryCallClickListener implements DialogInterface.OnClickListener {
    final TalkbackActivity activity;

    RetryCallClickListener(TalkbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.call();
    }
}
