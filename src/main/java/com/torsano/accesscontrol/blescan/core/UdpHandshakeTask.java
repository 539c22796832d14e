/*
 * Builds the command that WifiUnlockStep sends over UDP and maps one reply to a result code.
 * buildCommand looks up the device profile for the target and concatenates the session key, the
 * key again with the unit id as bytes, then the unit id, twelve zero bytes and the hex-decoded
 * profile label. readResponse reads one fixed-size reply and compares it with three packets
 * prepared at construction.
 */
package com.torsano.accesscontrol.blescan.core;

import com.torsano.accesscontrol.cnew.action.params.ActionParams;
import com.torsano.accesscontrol.cnew.model.DeviceProfile;
import com.torsano.accesscontrol.entity.AccessSession;
import com.torsano.lib.util.ByteUtils;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.util.Arrays;

/**
 * 发送开闸命令和读取开闸结果
 *
 */
public class UdpHandshakeTask extends WifiUnlockStep {

    private final byte[] errorPacket = ByteUtils.hexToBytes("");
    private final byte[] successPacket = ByteUtils.hexToBytes("");
    private final byte[] failPacket = ByteUtils.hexToBytes("");

    private int sendCount = 0;
    /**
     * The session is cast once from getConfig at construction and supplies both the profile lookup
     * and the key.
     */
    AccessSession config;

    public UdpHandshakeTask(AccessController controller, ActionParams params) {
        super(controller, params);
        this.config = (AccessSession) this.getConfig();
    }

    @Override
    public byte[] buildCommand() throws Exception {

        // The profile is looked up by the target's device id; its unit id must parse as an int, or
        // parseInt throws and buildCommand fails.
        DeviceProfile profile = (DeviceProfile) config.getConfig(getTarget().getDeviceId());
        int scanGap = 12;
        byte[] someBytes = new byte[scanGap];
        byte[] user = "".getBytes();
        byte[] data = {};
        byte[] key = config.getSessionKey().getBytes();
        byte[] defId = ByteUtils.intToBytes(Integer.parseInt(profile.getUnitId()));
        byte[] md5Data = ByteUtils.concat(key, defId, user);

        byte[] decrypteData = ByteUtils.concat(defId, someBytes,
                ByteUtils.hexToBytes(profile.getLabel()));
        log("" + ByteUtils.toHex(decrypteData));
        byte[] clearCmd = ByteUtils.concat(data, key, ByteUtils.concat(md5Data, decrypteData));
        byte xor = 0;
        int i;
        for (i = 0; i < clearCmd.length; ++i) {
            xor = (byte) (xor + clearCmd[i]);
        }
        return ByteUtils.concat(clearCmd, new byte[][]{});
    }

    @Override
    public int readResponse(DatagramSocket socket) throws Exception {
        // The receive timeout grows by 100 ms on each call: 300 ms the first time, 400 ms the
        // second. A timeout surfaces as an exception to the caller.
        ++sendCount;
        // A shorter reply leaves the remaining bytes zero before the comparisons.
        byte[] unlockResponse = new byte[7];
        DatagramPacket datagramPacket = new DatagramPacket(unlockResponse, 7);
        socket.setSoTimeout(sendCount * 100 + 200);
        socket.receive(datagramPacket);

        log("" + ByteUtils.toHex(unlockResponse));
        // The success packet maps to 1, the fail packet to 12, the error packet to 8, and anything
        // else to 11.
        if (Arrays.equals(unlockResponse, successPacket)) {
            return 1;
        } else if (Arrays.equals(unlockResponse, failPacket)) {
            return 12;
        } else {
            return Arrays.equals(unlockResponse, errorPacket) ? 8
                    : 11;
        }
    }
}
