/*
 * Single-method interface that turns a source string into its formatted form.
 */
package com.torsano.visitor.callback;

public interface TextFormatter {

    String format(String srcStr);
}
