/*
 * Lists items in a vertical RecyclerView with dividers, sized to 36% of the screen height. An
 * adapter can be set before or after the content is built, because both paths attach it. loadData
 * is an empty hook that runs once on creation and again on every refresh, and refresh redraws at
 * most once per second. The loading animation starts on show only if setLoadingVisible(true) was
 * called first, and dismissal stops it.
 */
package com.torsano.visitor.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsano.lib.util.CommonUtil;
import com.torsano.visitor.R;
import com.torsano.visitor.base.BaseDialog;
import com.torsano.visitor.ui.view.decoration.DividerDecoration;

import java.util.concurrent.atomic.AtomicBoolean;

public class RecyclerDialog extends BaseDialog {
    RecyclerView recyclerView;
    RecyclerView.Adapter adapter;
    AtomicBoolean refreshing = new AtomicBoolean(false);
    /**
     * Starts at 0, so the first refresh always notifies the adapter.
     */
    long lastNotifyTime;
    boolean loadingVisible;
    ImageView loadingView;
    Animation loadingAnimation;

    public RecyclerDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_content_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog.show calls onCreate only on the first show, so this loadData runs once per dialog
        // rather than once per show.
        loadData();
    }

    @Override
    public void show() {
        super.show();
        startLoading();
    }

    @Override
    protected void onContentCreated(View contentView) {
        recyclerView = contentView.findViewById(R.id.dialog_ryc_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new DividerDecoration(getContext(), RecyclerView.VERTICAL,
                getContext().getResources().getDimensionPixelSize(R.dimen.space1),
                getContext().getResources().getColor(R.color.divider_linght)));
        ViewGroup.LayoutParams lp = recyclerView.getLayoutParams();
        // Takes 36% of the screen height, truncated: a 1920 px screen gives 691 px.
        lp.height = (int) (CommonUtil.getScreenHeight(getContext()) * 0.36);
        recyclerView.setLayoutParams(lp);
        loadingView = (ImageView) findViewById(R.id.dialog_iv_loading);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        if (this.recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    public void loadData() {

    }

    public void refresh() {
        if (adapter != null) {
            loadData();
            // loadData runs even inside the one-second window, but the adapter is not notified
            // there. Refreshes at 0, 400 and 1200 ms redraw the list only at 0 and 1200 ms.
            if (System.currentTimeMillis() - lastNotifyTime < 1000) {
                return;
            }
            lastNotifyTime = System.currentTimeMillis();
            adapter.notifyDataSetChanged();
        }
    }

    private void startLoading() {
        if (!loadingVisible) {
            return;
        }
        stopLoading();
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        loadingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.loading);
        loadingView.startAnimation(loadingAnimation);
    }

    private void stopLoading() {
        if (loadingAnimation != null) {
            // Only the animation is cleared, and the loading view keeps its visibility.
            loadingView.clearAnimation();
        }
    }

    @Override
    protected void notifyDismiss() {
        super.notifyDismiss();
        stopLoading();
        refreshing.set(false);
    }

    public void setLoadingVisible(boolean v) {
        this.loadingVisible = v;
    }
}
