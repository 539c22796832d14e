/*
 * A tree node that holds a view, an optional visibility condition and a list of children, one of
 * which, chosen by index, is the selected child. isVisible is true when there is no condition and
 * otherwise asks the condition on each call. getSelectedChild returns null when there are no
 * children.
 */
package com.torsano.cwidget.headerfooter;

import android.view.View;

import java.util.List;

public class ChainNode {
    private View view;
    private List<ChainNode> children;
    private int index = 0;
    private VisibilityCondition condition = null;

    public void setView(View view) {
        this.view = view;
    }

    public boolean isVisible() {
        if (condition == null) {
            return true;
        } else {
            return condition.evaluate();
        }
    }

    public void setCondition(VisibilityCondition condition) {
        this.condition = condition;
    }

    public View getView() {
        return view;
    }

    /**
     * Not checked against children; an index outside the list makes getSelectedChild throw from
     * List.get.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public void setChildren(List<ChainNode> children) {
        this.children = children;
    }

    public ChainNode getSelectedChild() {
        if (children != null && children.size() > 0) {
            return children.get(index);
        } else {
            return null;
        }
    }

    public interface VisibilityCondition {
        boolean evaluate();
    }
}
