/*
 * Renders each CommentBean as a single TextView built in code rather than inflated. The text reads
 * name + reply word + target name + ':' + content, or name + ':' + content when the comment has no
 * reply target. The name segments get foreground colour spans so they stand apart from the
 * content. Padding is computed once in the constructor and reused for every row.
 */
package com.torsano.oeshop.component.family.adapter;

import android.app.Activity;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.models.CommentBean;

import java.util.List;

public class CommentReplyAdapter extends BaseAdapter {
    List<CommentBean> comments;
    Activity activity;
    Handler handler;
    int horizontalPadding=0;
    int verticalPadding=0;
    public CommentReplyAdapter(List<CommentBean> comments,Activity activity,Handler handler){
        this.comments = comments;
        this.activity = activity;
        this.handler=handler;
        horizontalPadding = activity.getResources().getDimensionPixelOffset(R.dimen.space15);
        // Vertical padding is a third of the horizontal padding, with integer division; for
        // example, 45 px horizontal gives 15 px vertical.
        verticalPadding = horizontalPadding/3;
    }
    @Override
    public int getCount() {
        return this.comments.size();
    }

    @Override
    public Object getItem(int i) {
        return this.comments.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TextView textView = (TextView) view;
        // Only a newly created TextView gets its colour, size, background, padding and layout
        // params. A recycled one already has them, so only its text is replaced below.
        if (textView == null) {
            textView = new TextView(activity);
            textView.setTextColor(getColor(R.color.font_secondary));
            textView.setTextSize(14);
            textView.setBackgroundResource(R.drawable.selector_white_bg);
            // A list's children use AbsListView.LayoutParams; here the row fills the width and
            // wraps its height.
            AbsListView.LayoutParams param = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
            textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            textView.setLayoutParams(param);
        }

        CommentBean commentBean = comments.get(i);
        String userName = commentBean.getUserName();
        // An empty name falls back to a placeholder string, so each coloured segment is at least
        // as long as that placeholder.
        if (TextUtils.isEmpty(userName)) {
            userName = activity.getString(R.string.family_no_nickname);
        }

        String atName = null;
        if (!TextUtils.isEmpty(commentBean.getSendtouserid())) {
            atName = commentBean.getSendtoUserName();
            if (TextUtils.isEmpty(atName)) {
                atName = activity.getString(R.string.family_no_nickname);
            }
        }

        // without a reply target the trailing ":" is coloured together with the user name
        int atLength = 0;

        String replyWord = activity.getString(R.string.me_msg_type_reply);
        String content = null;
        if (atName != null) {
            content = userName + replyWord + atName + ":" + commentBean.getContent();
        } else {
            content = userName + ":" + commentBean.getContent();
            atLength = 1;
        }

        SpannableString sp = new SpannableString(content);
        sp.setSpan(new ForegroundColorSpan(getColor(R.color.font_blue_light)), 0, userName.length() + atLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (atName != null) {
            // The second span starts right after the user name and the reply word and covers the
            // target name plus its colon. For example, name "Ann" (3), a 2-character reply word
            // and target "Bo" (2) colour 0..3 with the first colour and 5..8 ("Bo:") with the
            // second.
            int twoBegin = userName.length() + replyWord.length();
            int twoEnd = twoBegin + atName.length() + 1;
            sp.setSpan(new ForegroundColorSpan(getColor(R.color.font_special)), twoBegin, twoEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(sp);

        return textView;
    }

    /**
     * Resolves a colour resource id through the activity's resources.
     */
    private int getColor(int reources) {
        return activity.getResources().getColor(reources);
    }

}
