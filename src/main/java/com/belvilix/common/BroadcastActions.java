package com.belvilix.common;

public class BroadcastActions {
    /** A door-bell event for the smart-home page; "type" says which. */
    public static final String ACTION_DOORBELL = "com.belvilix.ACTION_DOORBELL";
    /** The device's video volume, a door-bell event of type 2; "value" holds it. */
    public static final String VOLUME_ACTION = ACTION_DOORBELL;
}
