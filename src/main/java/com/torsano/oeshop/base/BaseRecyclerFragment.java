/*
 * Base fragment that forwards resume, pause, stop and view destruction to an ItemManager
 * registered through initRecyclerView. Each hook does nothing until that call is made.
 */
package com.torsano.oeshop.base;

import androidx.recyclerview.widget.RecyclerView;

import com.torsano.cbase.ui.BaseFragment;
import com.torsano.cwidget.core.ItemManager;

public abstract class BaseRecyclerFragment extends BaseFragment {
    /**
     * Null until initRecyclerView runs; each lifecycle hook checks for null.
     */
    private ItemManager recyclerHelper;

    /**
     * Hands the item manager to the lifecycle forwarding and attaches it to the list, which must
     * already have its adapter.
     */
    protected void initRecyclerView(RecyclerView recyclerView, ItemManager itemManager) {
        recyclerHelper = itemManager;
        recyclerHelper.attach(recyclerView);
    }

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
        // Items are released with the view, not the fragment, since the RecyclerView belongs to a
        // view that can be destroyed and recreated while the fragment lives.
        super.onDestroyView();
        if (recyclerHelper != null)
            recyclerHelper.releaseItems();
    }
}
