/*
 * Fetches one notice or headline by id, keeps its fields in this object and draws them into the
 * header view. The loaded counts and comment state are passed on through the handler and, for
 * notices, a local broadcast. The owner creates the view with createView and then calls loadData.
 * Each successful response stores the values, calls refreshView and then sends the messages, all
 * on the main thread. refreshView does nothing until createView has run, so data that arrives
 * earlier is drawn only on a later refreshView call.
 */
package com.torsano.oeshop.component.family.item;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CommunityApi;
import com.torsano.oeshop.api.HeadlineApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.component.family.fragment.CommentFragment;
import com.torsano.oeshop.component.family.fragment.CommunityNoticeFragment;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.HeadLineDetialBean;
import com.torsano.oeshop.models.NewNoticeBean;
import com.torsano.oeshop.models.request.NoticeDetailRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Header above the comments of a notice (type 5, 小区公告) or a headline (type 6, 小区头条): title,
 * type, source, time, reading count and the text. After loading it sends the handler message 4
 * (arg1 comment count, arg2 praise count) and, for a notice, message 3 (arg1 1 when comments are
 * open, 0 when closed), and tells the notice list the notice's new counts (CommunityNoticeFragment.READ_UPDATE_ACTION).
 */
public class NewsHeader extends CommentFragment.CommentHeader {

    /**
     * loadData compares its type argument with TYPE_HEADLINE only; any other value, not just
     * TYPE_NOTICE, loads a notice.
     */
    public static final int TYPE_NOTICE = 5;
    public static final int TYPE_HEADLINE = 6;

    @Inject
    CommunityApi communityApi;
    @Inject
    HeadlineApi headlineApi;
    @Inject
    AppPreferences appPreferences;

    /**
     * Receives the count and comment-state messages; it must not be null, since each successful
     * load sends to it.
     */
    private final Handler handler;
    private final int type;

    private TextView titleView;
    private TextView typeView;
    private TextView sourceView;
    private TextView timeView;
    private TextView readCountView;
    private TextView commentCountView;
    private WebView contentView;

    /**
     * The last loaded values, kept so refreshView can redraw them at any time; they start as null
     * or 0.
     */
    private String title;
    private String typeName;
    private String source;
    private String time;
    private String content;
    private int readCount;
    private int commentCount;

    public NewsHeader(Activity activity, Handler handler, int type) {
        super(activity);
        // Injection must happen before loadData, which reads the APIs and appPreferences.
        App.getAppComponent().inject(this);
        this.handler = handler;
        this.type = type;
    }

    @Override
    public View createView() {
        // Inflated with no parent, so the root's own layout params are not applied until the
        // caller adds the view to a container.
        View view = LayoutInflater.from(activity).inflate(R.layout.view_news_header, null);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        typeView = (TextView) view.findViewById(R.id.tv_noticeType_newsHeader);
        sourceView = (TextView) view.findViewById(R.id.tv_sourceName);
        timeView = (TextView) view.findViewById(R.id.tv_time);
        readCountView = (TextView) view.findViewById(R.id.iv_reading_count);
        commentCountView = (TextView) view.findViewById(R.id.tv_newestCommentCount);
        // The WebView is built in code and appended as the last child; the cast needs the layout's
        // root to be a LinearLayout.
        contentView = new WebView(activity);
        ((LinearLayout) view).addView(contentView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void refreshView() {
        // contentView doubles as the sign that createView has run; before that there are no views
        // to fill.
        if (contentView == null) {
            return;
        }
        titleView.setText(title);
        typeView.setText(typeName);
        // A headline sets typeName to null, so its type label is hidden.
        typeView.setVisibility(TextUtils.isEmpty(typeName) ? View.GONE : View.VISIBLE);
        sourceView.setText(source);
        timeView.setText(time);
        readCountView.setText("阅读 " + readCount);
        commentCountView.setText("最新评论(" + commentCount + ")");
        // Null content leaves the WebView showing whatever it loaded last; the HTML is loaded with
        // no base URL.
        if (content != null) {
            contentView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }

    @Override
    public void loadData(int type, int fragmentId) {
        if (type == TYPE_HEADLINE) {
            loadHeadline(fragmentId);
        } else {
            loadNotice(fragmentId);
        }
    }

    private void loadNotice(int id) {
        NoticeDetailRequest request = new NoticeDetailRequest();
        request.setXid(appPreferences.getXid());
        request.setId(id);
        request.setUnitId(appPreferences.getUnitId());
        // The request carries the stored xid and unit id along with the notice id.
        communityApi.getNoticeDetail(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<NewNoticeBean>>(activity) {
                    @Override
                    public void onSuccessedCall(BaseResponse<NewNoticeBean> response) {
                        NewNoticeBean notice = response.getData();
                        // With no data, the header stays as it was and no message or broadcast is
                        // sent.
                        if (notice == null) {
                            return;
                        }
                        title = notice.getTitle();
                        typeName = notice.getNTypeStr();
                        source = notice.getSourceName();
                        // The value is treated as epoch milliseconds; 0 or below shows as an empty
                        // string rather than the epoch start.
                        time = notice.getNoticeBeginTime() > 0 ? new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                                .format(new Date(notice.getNoticeBeginTime())) : "";
                        content = notice.getContent();
                        readCount = notice.getReadCount();
                        commentCount = notice.getReviewcount();
                        refreshView();
                        // The comment-state message goes out before the counts message, and both
                        // follow the redraw.
                        handler.obtainMessage(3, notice.getReviewOpen(), 0).sendToTarget();
                        handler.obtainMessage(4, notice.getReviewcount(), notice.getPraisecount()).sendToTarget();
                        // Receivers get the notice id under "comnumId" and the new counts under
                        // "readCount" and "commentCount".
                        Intent update = new Intent(CommunityNoticeFragment.READ_UPDATE_ACTION);
                        update.putExtra("comnumId", id);
                        update.putExtra("readCount", readCount);
                        update.putExtra("commentCount", commentCount);
                        LocalBroadcastManager.getInstance(activity).sendBroadcast(update);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures are only printed; the header keeps its previous content and no
                        // message is sent.
                        throwable.printStackTrace();
                    }
                });
    }

    private void loadHeadline(int id) {
        headlineApi.getHeadlineDetail(appPreferences.getXid(), id, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<HeadLineDetialBean>>(activity) {
                    @Override
                    public void onSuccessedCall(BaseResponse<HeadLineDetialBean> response) {
                        HeadLineDetialBean headline = response.getData();
                        if (headline == null) {
                            return;
                        }
                        title = headline.getMainTitle();
                        // Headlines have no type label; clearing it also hides a label left over
                        // from an earlier notice load.
                        typeName = null;
                        source = headline.getSourceName();
                        time = headline.getAuditTime() > 0 ? new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                                .format(new Date(headline.getAuditTime())) : "";
                        content = headline.getContent();
                        readCount = headline.getReadCount();
                        commentCount = headline.getReviewCount();
                        refreshView();
                        // Only the counts message is sent for a headline; there is no
                        // comment-state message and no broadcast.
                        handler.obtainMessage(4, headline.getReviewCount(), headline.getPraiseCount()).sendToTarget();
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }
}
