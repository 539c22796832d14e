/*
 * Fills ShopComentFragment's four view fields from the given root and sends clicks on the star row
 * to target.onClick through a DebouncingOnClickListener. unbind clears those fields and the
 * listener, and calling it a second time throws IllegalStateException.
 */
package com.torsano.commerce.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.commerce.R;

public class ShopComentFragment_ViewBinding implements Unbinder {
    private ShopComentFragment target;
    /**
     * Keeps the star row so unbind can remove its click listener.
     */
    private View view7994;

    public ShopComentFragment_ViewBinding(final ShopComentFragment target, View source) {
        this.target = target;

        View view;
        // If the id is missing from the root, the lookup fails; the text names the field and
        // method for that error.
        view = Utils.findRequiredView(source, R.id.rl_product_evaluate_star, "field 'mRlProductEvaluateStar' and method 'onClick'");
        target.mRlProductEvaluateStar = Utils.castView(view, R.id.rl_product_evaluate_star, "field 'mRlProductEvaluateStar'", RelativeLayout.class);
        view7994 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvProductEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_product_evaluate, "field 'mTvProductEvaluate'", TextView.class);
        target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
        target.mLvProductComment = Utils.findRequiredViewAsType(source, R.id.lv_product_comment, "field 'mLvProductComment'",
            PullRefreshListView.class);;
    }

    @Override
    public void unbind() {
        ShopComentFragment target = this.target;
        // Setting target to null first lets a repeated unbind be caught.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlProductEvaluateStar = null;
        target.mTvProductEvaluate = null;
        target.mTvCommentNum = null;
        target.mLvProductComment = null;

        view7994.setOnClickListener(null);
        view7994 = null;
    }
}
