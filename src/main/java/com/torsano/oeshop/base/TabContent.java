/*
 * Contract for a tab page that can be nested: it exposes the ChainNode linking it into a parent's
 * tab chain and loads whichever tab is currently shown.
 */
package com.torsano.oeshop.base;

import com.torsano.cwidget.headerfooter.ChainNode;

public interface TabContent {

    public ChainNode getTabController();
    public void loadCurrentTab();

}
