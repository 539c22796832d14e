// Stand-in for the park-lock BLE unlock step (the lock's command protocol is not in the code): reports no answer.
package com.torsano.accesscontrol.blescan.core;

import com.torsano.accesscontrol.cnew.action.params.ActionParams;
import com.torsano.accesscontrol.door.error.DoorException;

/**
 * 车位锁开锁步骤的替身：连接后的锁命令协议不在代码中，这里不发命令，结果为失败（0）
 */
public class BleParkLockEvent extends BaseScanTask {

    public BleParkLockEvent(AccessController controller, ActionParams params) {
        super(controller, params);
    }

    @Override
    protected int performUnlock() throws DoorException {
        log("park lock event: no lock protocol");
        return 0;
    }
}
