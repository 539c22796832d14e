/*
 * Adds a record length that every setType call resets to RECORD_LEN_NORMAL, ordinal 0.
 */
package com.player.params;

public class RecordStreamParams extends StreamParams {
    private int recordLength;

    @Override
    public void setType(int type) {
        super.setType(type);
        this.recordLength = RecordLength.RECORD_LEN_NORMAL.ordinal();
    }

    public enum RecordLength {
        RECORD_LEN_NORMAL,
        RECORD_LEN_SHORT,
    }
}
