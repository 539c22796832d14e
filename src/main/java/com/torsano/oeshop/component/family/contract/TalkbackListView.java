/*
 * View callbacks a presenter uses to deliver talkback configurations, report an error code and
 * message, and toggle progress.
 */
package com.torsano.oeshop.component.family.contract;

import com.fbee.ir.presview.IPresView;
import com.torsano.oeshop.models.TalkbackConfig;

import java.util.List;

public interface TalkbackListView extends IPresView {

    void showTalkbackList(final List<TalkbackConfig> configs);

    void showListResult(final String errCode, final String msg);

    void showProgress();

    void hideProgress();
}
