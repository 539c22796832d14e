/*
 * Fragment that delays building its real content until lazyLoad has been requested and the
 * fragment is visible to the user. onCreateView returns a container that holds either a loading
 * view or the previously built content, if the soft-referenced cache still has it.
 * setUserVisibleHint records visibility and, once a load has been requested, retries it. lazyLoad
 * then builds or reattaches the content, binds it with ButterKnife and calls initViews and
 * initData. The cache outlives the view, so a returning fragment can skip rebuilding while memory
 * allows.
 */
package com.torsano.oeshop.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import butterknife.ButterKnife;

import com.torsano.cbase.ui.BaseFragment;
import com.torsano.oeshop.R;

import java.lang.ref.SoftReference;

public abstract class LazyFragment extends BaseFragment {
    /**
     * A soft reference lets the system reclaim the content under memory pressure; getCachedView
     * then reports null and the content is rebuilt.
     */
    private SoftReference<View> cachedView;
    /**
     * Set on the first lazyLoad call even when that call returns early, so a later visibility
     * change through tryLazyLoad completes the load.
     */
    private boolean lazyLoadRequested = false;//是否已经请求加载
    private boolean userVisible = false;//是否对用户可见状态
    private ViewGroup containerView;
    private LayoutInflater layoutInflater;
    private View loadingView;
    private Bundle savedState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutInflater = inflater;
        this.savedState = savedInstanceState;
        containerView = createContainerView(inflater, container, savedInstanceState);
        viewDestroyed = false;
        View view = getCachedView();
        if (view == null) {
            loadingView = createLoadingView(inflater, containerView, savedInstanceState);
            containerView.addView(loadingView);
        } else {
            // Reused content skips initViews but still refreshes its data through initData.
            attachView(containerView, view);
            initData();
        }
        return containerView;
    }

    public ViewGroup createContainerView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        // Reuses the container while it survives; onDestroyView nulls it, so a new view gets a
        // freshly inflated container.
        if (containerView == null) {
            return (ViewGroup) inflater
                    .inflate(R.layout.fragment_views_container, container, false);
        }
        return containerView;
    }

    private void attachView(ViewGroup containerView, View contentView) {
        // The content and the loading view are taken out of this container, and the content is
        // then detached from any other parent, since addView throws for a child that already has a
        // parent.
        containerView.removeView(contentView);
        if (loadingView != null) {
            containerView.removeView(loadingView);
            clearLoadingView();
        }

        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        cachedView = new SoftReference<View>(contentView);
        containerView.addView(contentView);
        // Rebinding after every attach points the fragment's bound fields at this content view.
        ButterKnife.bind(this, contentView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
       if (this.loadingView != null) {
           clearLoadingView();
       }
       // Dropping the container, saved state and inflater releases the old view hierarchy; the
       // cached content view is kept.
       containerView = null;
       savedState = null;
       layoutInflater = null;
    }

    protected View getCachedView() {
        if (cachedView == null || cachedView.get() == null) {
            return null;
        }
        return cachedView.get();
    }

    protected void lazyLoad() {//在这里实现Fragment数据的缓加载
        lazyLoadRequested = true;
        // Leaves the request pending when there is no activity, no view, or the fragment is not
        // visible.
        if (getActivity() == null || isViewDestroyed() || !isUserVisible()) {
            return;
        }
        View view = getCachedView();
        if (view != null) {
            if (view.getParent() != containerView) {
                attachView(containerView, view);
                initData();
            }
        } else {
            // Builds the content with the base class's createView and runs both setup hooks once.
            view = super.createView(layoutInflater, containerView, savedState);
            attachView(containerView, view);
            initViews();
            initData();
        }
        // After either branch the content normally sits in containerView, so the method returns
        // here; the code below runs only if attaching did not take.
        if (view != null && view.getParent() == containerView) {
            return;
        }
        view = createView(layoutInflater, containerView, savedState);
        attachView(containerView, view);
        initViews();
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible retries a pending load; becoming hidden only records the state.
        if (isVisibleToUser) {
            userVisible = true;
            tryLazyLoad();
        } else {
            userVisible = false;
        }
    }

    public void tryLazyLoad() {
        if (lazyLoadRequested) {
            lazyLoad();
        }
    }

    public boolean isUserVisible() {
        return userVisible;
    }
    public void setUserVisible(boolean visible) {
        userVisible = visible;
    }

    public View createLoadingView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_watting_default,
                parent, false);
    }

    public void clearLoadingView() {
        loadingView = null;
    }

    public abstract void initViews();

    public abstract void initData();

}
