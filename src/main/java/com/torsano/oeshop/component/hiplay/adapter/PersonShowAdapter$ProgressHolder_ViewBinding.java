/*
 * Binds the load-more footer's text and progress bar to ProgressHolder's fields by resource id,
 * and nulls them on unbind, which may run only once.
 */
package com.torsano.oeshop.component.hiplay.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class PersonShowAdapter$ProgressHolder_ViewBinding implements Unbinder {
    private PersonShowAdapter.ProgressHolder target;

    public PersonShowAdapter$ProgressHolder_ViewBinding(PersonShowAdapter.ProgressHolder target, View source) {
        this.target = target;

        target.mTvPersonshowContentLoadmore = Utils.findRequiredViewAsType(source, R.id.tv_personshow_content_loadmore, "field 'mTvPersonshowContentLoadmore'", TextView.class);
        // The layout must hold a ProgressBar under this id. A missing id, or a view of another
        // class, throws here with the field named.
        target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        PersonShowAdapter.ProgressHolder target = this.target;
        // Null target means already unbound, so this throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPersonshowContentLoadmore = null;
        target.mPbLoading = null;
    }
}
