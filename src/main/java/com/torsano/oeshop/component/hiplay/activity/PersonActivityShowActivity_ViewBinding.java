/*
 * Connects a PersonActivityShowActivity to its layout. The constructor looks up three text views
 * and one pull-refresh list in the source view, stores them in the target's fields, and routes
 * taps on the three text views to target.onClick. The clickable views are also kept here so that
 * unbind can detach their listeners. After unbind, the target's view fields are null and a repeat
 * call throws.
 */
package com.torsano.oeshop.component.hiplay.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.oeshop.R;

public class PersonActivityShowActivity_ViewBinding implements Unbinder {
    private PersonActivityShowActivity target;

    private View praiseCountView;
    private View publishCommentView;
    private View msgCountView;

    public PersonActivityShowActivity_ViewBinding(final PersonActivityShowActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the layout has no view with this
        // id, so a renamed id breaks binding when the screen starts rather than later.
        view = Utils.findRequiredView(source, R.id.tv_activityshow_priasecount, "field 'mTvPraiseCount' and method 'onClick'");
        target.mTvPraiseCount = Utils.castView(view, R.id.tv_activityshow_priasecount, "field 'mTvPraiseCount'", TextView.class);
        praiseCountView = view;
        // Each of the three listeners passes the tapped view on, which lets one onClick on the
        // target tell the three views apart; the debouncing base drops quick repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_activityshow_messagecount, "field 'mTvMsgCount' and method 'onClick'");
        target.mTvMsgCount = Utils.castView(view, R.id.tv_activityshow_messagecount, "field 'mTvMsgCount'", TextView.class);
        msgCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_activityshow_publish_comment, "field 'mEtMessageCount' and method 'onClick'");
        target.mEtMessageCount = Utils.castView(view, R.id.tv_activityshow_publish_comment, "field 'mEtMessageCount'", TextView.class);
        publishCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mPrrvShows = Utils.findRequiredViewAsType(source, R.id.prrv_shows, "field 'mPrrvShows'", PullRefreshRecyclerView.class);
    }

    @Override
    public void unbind() {
        PersonActivityShowActivity target = this.target;
        // The first unbind cleared target, so a second call ends here with IllegalStateException
        // before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPraiseCount = null;
        target.mTvMsgCount = null;
        target.mEtMessageCount = null;
        target.mPrrvShows = null;

        praiseCountView.setOnClickListener(null);
        praiseCountView = null;
        msgCountView.setOnClickListener(null);
        msgCountView = null;
        publishCommentView.setOnClickListener(null);
        publishCommentView = null;
    }
}
