/*
 * Generic envelope pairing an int command and rId with a param of type T, with chainable setters.
 */
package com.talleno.pushlib.model;

public class RequestData<T> {
    private int command;
    private int rId;
    private T param;

    public int getCommand() {
        return command;
    }

    /**
     * Setters return the raw RequestData type, so getParam on a chained result yields Object
     * rather than T.
     */
    public RequestData setCommand(int command) {
        this.command = command;
        return this;
    }

    public int getrId() {
        return rId;
    }

    public RequestData setrId(int rId) {
        this.rId = rId;
        return this;
    }

    public T getParam() {
        return param;
    }

    public RequestData setParam(T param) {
        this.param = param;
        return this;
    }
}
