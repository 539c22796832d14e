package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class FunctionGroup implements Serializable {
    private List<String> functions;

    public FunctionGroup() {
    }

    public FunctionGroup(String arg0) {
    }

    public List<String> getFunctions() {
        return functions;
    }

    public void setFunctions(List<String> functions) {
        this.functions = functions;
    }
}
