/*
 * Base activity that forwards resume, pause, stop and destroy to an ItemManager registered through
 * initRecyclerView. Until that call, every hook skips the manager, so a subclass that never
 * registers one behaves like a plain CommunityActivity.
 */
package com.torsano.oeshop.base;

import androidx.recyclerview.widget.RecyclerView;

import com.torsano.cwidget.core.ItemManager;

public abstract class BaseRecyclerActivity extends CommunityActivity {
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
        // Runs on every resume, including the first one, provided initRecyclerView was called
        // earlier.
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
    protected void onDestroy() {
        super.onDestroy();
        if (recyclerHelper != null)
            recyclerHelper.releaseItems();
    }
}
