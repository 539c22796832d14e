// Stand-in for the OPPO/HeyTap push SDK (not served): a data message (none arrives here).
package com.heytap.msp.push.mode;

public class DataMessage {
}
