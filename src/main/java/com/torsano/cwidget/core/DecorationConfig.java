/*
 * Decoration for one position, as ItemManager reads it: a background color, skipped when 0, and
 * decorators drawn over the child's bounds.
 */
package com.torsano.cwidget.core;

import java.util.List;

public class DecorationConfig {
    private int color;
    private List<Decorator> decorators;

    public int getColor() {
        return color;
    }

    public List<Decorator> getDecorators() {
        return decorators;
    }
}
