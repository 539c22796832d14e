/*
 * Lazy tab fragment whose subclasses register their scrollable view with bindView, which
 * BaseStickyPagersFragment reads through getTabController when deciding on pull-to-refresh.
 */
package com.torsano.oeshop.base;

import android.view.View;

import com.torsano.cwidget.headerfooter.ChainNode;

public abstract class BaseStickyFragment extends LazyFragment implements TabContent {

    private ChainNode stateHelper = new ChainNode();

    @Override
    public ChainNode getTabController() {
        return stateHelper;
    }

    protected void bindView(View view){
        stateHelper.setView(view);
    }
}
