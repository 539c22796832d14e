// Stand-in for the Kookong infrared code SDK (not served): the key codes of one remote control.
package com.kookong.app.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IrData implements Serializable {
    public List<IrKey> keys = new ArrayList<>();

    public static class IrKey implements Serializable {
        /** Function id of the key, e.g. power or a number key. */
        public int fid;
    }
}
