/*
 * Exposes the inherited function lookup under a method that takes a short code.
 */
package com.torsano.oeshop.common.tools;

import com.torsano.oeshop.models.Function;

/**
 * 按功能编号取首页功能入口，没有配置的编号为 null
 */
public class FunctionFactory extends FunctionConfigHelper {

    public Function getFunction(short code) {
        return getFunctionById(code);
    }
}
