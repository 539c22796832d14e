/*
 * Carries the reply to deleting an IR key for a uid. It holds a deviceIr id, a kkIr id and an int
 * type, all stored as given with no check here.
 */
package com.zenlavex.homemate.event;

public class DeleteIrKeyEvent extends BaseEvent {
    private String deviceIrId;
    private String kkIrId;
    private int type;

    public DeleteIrKeyEvent(int cmd, long serial, int result, String deviceIrId, String uid, String kkIrId, int type) {
        super(cmd, serial, uid, result);
        this.deviceIrId = deviceIrId;
        this.kkIrId = kkIrId;
        this.type = type;
    }

    public String getDeviceIrId() {
        return deviceIrId;
    }

    public String getKkIrId() {
        return kkIrId;
    }

    public int getType() {
        return type;
    }
}
