package com.torsano.oeshop.base;

import com.torsano.cbase.ui.BaseFragment;
import com.torsano.cwidget.core.ItemManager;

/**
 * Same forwarding as BaseRecyclerActivity, except that items are released in onDestroyView, so
 * they follow the view rather than the fragment. A null manager skips every call.
 */
public abstract class BaseRecyclerFragment extends BaseFragment {
    private ItemManager recyclerHelper;
    @Override
    public void onResume() {
        super.onResume();
        if (recyclerHelper != null)
            recyclerHelper.attachItems();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (recyclerHelper != null)
            recyclerHelper.detachItems();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (recyclerHelper != null)
            recyclerHelper.destroyItems();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (recyclerHelper != null)
            recyclerHelper.releaseItems();
    }
}
