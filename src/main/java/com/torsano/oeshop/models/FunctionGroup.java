package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class FunctionGroup implements Serializable {
    private List<Function> functions;

    public FunctionGroup() {
    }

    public FunctionGroup(String arg0) {
    }

    public List<Function> getFunctions() {
        return functions;
    }

    public void setFunctions(List<Function> functions) {
        this.functions = functions;
    }
}
