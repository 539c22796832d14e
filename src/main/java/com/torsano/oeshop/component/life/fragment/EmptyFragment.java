/*
 * Placeholder tab content that shows the empty layout, does nothing when its tab is loaded, and
 * returns a new ChainNode as its tab controller.
 */
package com.torsano.oeshop.component.life.fragment;

import com.torsano.cbase.ui.BaseFragment;
import com.torsano.cwidget.headerfooter.ChainNode;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.TabContent;

/**
 * Comment:空项, 占位用
 */

public class EmptyFragment extends BaseFragment implements TabContent{

    @Override
    public void loadCurrentTab() {

    }

    @Override
    public ChainNode getTabController() {
        return new ChainNode();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_empty;
    }
}
