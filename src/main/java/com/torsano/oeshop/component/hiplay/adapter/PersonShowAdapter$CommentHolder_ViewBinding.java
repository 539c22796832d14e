/*
 * Looks up a comment row's portrait, name, time and content views by resource id and stores them
 * in CommentHolder's fields. unbind nulls the four fields and drops the holder. The constructor
 * must finish before the holder's fields are used, and unbind may run only once.
 */
package com.torsano.oeshop.component.hiplay.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cwidget.widget.MaskedImage;
import com.torsano.oeshop.R;

public class PersonShowAdapter$CommentHolder_ViewBinding implements Unbinder {
    private PersonShowAdapter.CommentHolder target;

    public PersonShowAdapter$CommentHolder_ViewBinding(PersonShowAdapter.CommentHolder target, View source) {
        this.target = target;

        // The portrait is looked up as MaskedImage. A missing id, or a view of another class,
        // throws an exception whose message names the field.
        target.mIvActivityshowCommentportrait = Utils.findRequiredViewAsType(source, R.id.iv_activityshow_commentportrait, "field 'mIvActivityshowCommentportrait'", MaskedImage.class);
        target.mTvActivityshowCommentname = Utils.findRequiredViewAsType(source, R.id.tv_activityshow_commentname, "field 'mTvActivityshowCommentname'", TextView.class);
        target.mTvActivityshowCommenttime = Utils.findRequiredViewAsType(source, R.id.tv_activityshow_commenttime, "field 'mTvActivityshowCommenttime'", TextView.class);
        target.mTvActivityshowCommentcontent = Utils.findRequiredViewAsType(source, R.id.tv_activityshow_commentcontent, "field 'mTvActivityshowCommentcontent'", TextView.class);
    }

    @Override
    public void unbind() {
        PersonShowAdapter.CommentHolder target = this.target;
        // A null target means the binding was already cleared, so calling unbind again throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvActivityshowCommentportrait = null;
        target.mTvActivityshowCommentname = null;
        target.mTvActivityshowCommenttime = null;
        target.mTvActivityshowCommentcontent = null;
    }
}
