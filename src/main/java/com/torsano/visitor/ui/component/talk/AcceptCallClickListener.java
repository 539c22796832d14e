/*
 * Dialog button handler that marks the call as accepted on the talkback screen and then starts the
 * call through it.
 */
package com.torsano.visitor.ui.component.talk;

import android.content.DialogInterface;

class AcceptCallClickListener implements DialogInterface.OnClickListener {
    final TalkbackActivity activity;

    AcceptCallClickListener(TalkbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.setCallAccepted(true);
        activity.call();
    }
}
