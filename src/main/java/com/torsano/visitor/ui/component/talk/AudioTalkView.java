/*
 * Inflates the audio talk panel from its ViewStub on the first show and afterwards only toggles
 * its visibility. hide does nothing until that first inflation, because the stub itself is never
 * shown or hidden here.
 */
package com.torsano.visitor.ui.component.talk;

import android.view.View;
import android.view.ViewStub;

public class AudioTalkView {
    private TalkbackActivity activity;
    private View inflatedView;
    private ViewStub viewStub;

    public AudioTalkView(TalkbackActivity activity, ViewStub viewStub) {
        this.activity = activity;
        this.viewStub = viewStub;
    }

    public void show() {
        if (inflatedView == null) {
            inflatedView = viewStub.inflate();
        } else {
            if (activity.getCallHandler() != null) {
                activity.getCallHandler().getState();
            }
            inflatedView.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (inflatedView == null) {
            return;
        }
        inflatedView.setVisibility(View.GONE);
    }
}
