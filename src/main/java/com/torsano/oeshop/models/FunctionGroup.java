/*
 * Named, ordered group of Function entries. The list starts as an empty ArrayList, so a new group
 * never returns null from getFunctions unless setFunctions passes null.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FunctionGroup implements Serializable {
    private String name;
    private List<Function> functions = new ArrayList<>();

    public FunctionGroup() {
    }

    /**
     * The name has no setter, so it is fixed unless it comes from this constructor or from
     * deserialisation.
     */
    public FunctionGroup(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the group's own list, not a copy, so adding to or removing from the result changes
     * the group.
     */
    public List<Function> getFunctions() {
        return functions;
    }

    public void setFunctions(List<Function> functions) {
        this.functions = functions;
    }
}
