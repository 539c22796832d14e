/*
 * Pairs each stream kind with a numeric id: main is 0, secondary is 1.
 */
package com.lib.funsdk.support.models;

public enum FunStreamType {
    STREAM_MAIN(0), STREAM_SECONDARY(1);

    private final int typeId;

    FunStreamType(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeId() {
        return typeId;
    }
}
