package com.lib.sdk.bean;

/**
 * What the device can do (SystemFunction): each field is a group whose public boolean fields are
 * its abilities.
 */
public class SystemFunctionBean {
    public AlarmFunction AlarmFunction;
    public OtherFunction OtherFunction;

    public static class AlarmFunction {
        public boolean MotionDetect;
        public boolean VideoBlind;
        public boolean VideoLoss;
    }

    public static class OtherFunction {
        public boolean SupportPTZ;
        public boolean SupportTalk;
        public boolean SupportSnap;
    }
}
