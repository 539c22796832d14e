/*
 * Shows one notice and its comments by putting a CommentFragment, built from the notice id and
 * type in the intent extras, into this page's container.
 */
package com.torsano.oeshop.component.family.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.tools.statistic.Flag;
import com.torsano.oeshop.component.family.fragment.CommentFragment;
import com.torsano.oeshop.component.family.item.NewsHeader;
import com.torsano.statistics.reporting.StatisticReporter;

/**
 * 公告详情：公告内容和下面的评论。
 * Extras: "data" the notice id as a string, "noticeType" its type name, "sta_flag" the statistic
 * flag of the page that opened it. Answers RESULT_OK, so the notice list it came from reloads.
 */
public class NewsInfoActivity extends CommunityActivity {

    @Override
    protected int resetFontScale() {
        // Returns the layout resource for this page; it has to hold fl_news_container, the view
        // that the fragment below replaces.
        return R.layout.activity_news_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        setTitle2(getString(R.string.family_news_list));
        Bundle extras = getIntent().getExtras();
        String data = extras == null ? null : extras.getString("data");
        // A missing, empty or non-numeric "data" extra gives id 0, so parseInt never sees letters.
        // For example, "42" gives 42 and "4a" gives 0. A digit string too long for an int would
        // still make parseInt throw.
        int noticeId = TextUtils.isEmpty(data) || !TextUtils.isDigitsOnly(data) ? 0 : Integer.parseInt(data);
        String noticeType = extras == null ? null : extras.getString("noticeType");
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace rather than add, so the container holds only this notice fragment.
        ft.replace(R.id.fl_news_container, CommentFragment.newInstanceWithNotice(NewsHeader.TYPE_NOTICE, noticeId, noticeType));
        ft.commit();
        // Set on every open, before anything happens on the page, so the caller gets RESULT_OK
        // however this page is left.
        setResult(RESULT_OK);
    }

    @Override
    public StatisticReporter.FlagRankable getPageFlag() {
        return Flag.LABEL_UNIT_NEWS;
    }
}
