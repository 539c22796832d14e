/*
 * Holds the six TextViews of the view_news_header layout under a LinearLayout root. inflate
 * creates the tree and passes it to bind, which looks up each TextView by id in field order. The
 * first null lookup ends the block and the method throws naming that id, so a returned instance
 * has every field set.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ViewNewsHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Despite the iv prefix this is a TextView, so the view under iv_reading_count must be a
     * TextView or the cast in bind fails.
     */
    @NonNull
    public final TextView ivReadingCount;

    @NonNull
    public final TextView tvNewestCommentCount;

    @NonNull
    public final TextView tvNoticeTypeNewsHeader;

    @NonNull
    public final TextView tvSourceName;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    private ViewNewsHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView ivReadingCount,
                                  @NonNull TextView tvNewestCommentCount,
                                  @NonNull TextView tvNoticeTypeNewsHeader, @NonNull TextView tvSourceName,
                                  @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivReadingCount = ivReadingCount;
        this.tvNewestCommentCount = tvNewestCommentCount;
        this.tvNoticeTypeNewsHeader = tvNoticeTypeNewsHeader;
        this.tvSourceName = tvSourceName;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNewsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root unattached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToRoot false lets the parent shape the root's layout
        // params; addView below attaches it only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_news_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNewsHeaderBinding bind(@NonNull View rootView) {
        // Leaving the block early reports the id of the first missing view.
        int id;
        missingId:
        {
            // Lookup order fixes which id is reported when several are absent: reading count
            // first, then comment count, notice type, source name, time and title.
            id = R.id.iv_reading_count;
            TextView ivReadingCount = (TextView) rootView.findViewById(id);
            if (ivReadingCount == null) {
                break missingId;
            }

            // These id names mix camel case and underscores, and each must match the layout's id
            // exactly for the lookup to succeed.
            id = R.id.tv_newestCommentCount;
            TextView tvNewestCommentCount = (TextView) rootView.findViewById(id);
            if (tvNewestCommentCount == null) {
                break missingId;
            }

            id = R.id.tv_noticeType_newsHeader;
            TextView tvNoticeTypeNewsHeader = (TextView) rootView.findViewById(id);
            if (tvNoticeTypeNewsHeader == null) {
                break missingId;
            }

            id = R.id.tv_sourceName;
            TextView tvSourceName = (TextView) rootView.findViewById(id);
            if (tvSourceName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a LinearLayout.
            return new ViewNewsHeaderBinding((LinearLayout) rootView, ivReadingCount,
                    tvNewestCommentCount, tvNoticeTypeNewsHeader, tvSourceName, tvTime, tvTitle);
        }
        // Produces a message such as "com.torsano.oeshop:id/tv_title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
