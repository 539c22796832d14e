/*
 * Implements the UDP open-door exchange on top of the parent's Wi-Fi, socket and retry loop. It
 * supplies the request packet, reads a 7-byte reply and reports failure. A reply equal to any of
 * four known codes returns true and ends the parent's loop; an unknown reply returns false, so the
 * parent sends again. sessionId, taken from the scan manager's record code in attach, is the
 * argument for every delayed action 7.
 */
package com.torsano.accesscontrol.strategy.operate;

import android.util.Log;

import com.torsano.accesscontrol.AccessControlHelper;
import com.torsano.accesscontrol.entity.BleReaderConfig;
import com.torsano.accesscontrol.task.TaskHost;
import com.torsano.lib.util.ByteUtils;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * UDP开门
 */
public class UdpDoorStrategy extends UdpOperateStrategy {

    /**
     * Record code captured in attach; onFailure and the refusal replies pass it with
     * postDelayed(7, …).
     */
    private int sessionId;
    private final byte[] errRoomNoCode = ByteUtils.hexToBytes("");
    private final byte[] unauthorizedCode = ByteUtils.hexToBytes("");
    private final byte[] vibrateCode = ByteUtils.hexToBytes("");
    private final byte[] loseAreaCode = ByteUtils.hexToBytes("");
    private BleReaderConfig device;

    public UdpDoorStrategy(BleReaderConfig config) {
        super(config.getSsid(), config.getPort());
        device = config;
    }

    @Override
    public void attach(TaskHost opHost) {
        super.attach(opHost);
        sessionId = getConfig().getCallback().getCode();
    }

    @Override
    public byte[] buildPacket() throws Exception {
        return buildDoorPacket();
    }

    @Override
    public void onFailure() {
        getController().notifyEvent(AccessControlHelper.NotificationType.PLEASE_RETRY_AFTER_NEAR_THE_DOOR);
        getController().postDelayed(7, sessionId);
        // Failure reports status 3, while the vibrate reply in receiveReply reports 1.
        reportStatus(3);
    }

    @Override
    public boolean receiveReply(DatagramSocket socket) throws Exception {
        boolean ret = false;
        //接收返回的数据
        byte[] backData = new byte[7];
        DatagramPacket backDP = new DatagramPacket(backData, backData.length);
        // After one second without data, receive throws SocketTimeoutException; the parent catches
        // it and counts that attempt as failed.
        socket.setSoTimeout(1000);//超时时间
        socket.receive(backDP);
        Log.d("AccessControl", "receive->" + ByteUtils.toHexString(backData));
        // Only the vibrate code reports success (1) and posts action 6. The other three codes
        // raise their own notification and post delayed action 7 with sessionId.
        if (Arrays.equals(backData, vibrateCode)) {
            getController().notifyEvent(AccessControlHelper.NotificationType.VIBRATE);
            reportStatus(1);

            getController().postAction(6);
            ret = true;
        } else if (Arrays.equals(backData, loseAreaCode)) {
            getController().notifyEvent(AccessControlHelper.NotificationType.LOSE_AREA_UNMATCHED);
            getController().postDelayed(7, sessionId);
            ret = true;
        } else if (Arrays.equals(backData, unauthorizedCode)) {
            getController().notifyEvent(AccessControlHelper.NotificationType.UNAUTHORIZED);
            getController().postDelayed(7, sessionId);
            ret = true;
        } else if (Arrays.equals(backData, errRoomNoCode)) {
            ret = true;
            getController().notifyEvent(AccessControlHelper.NotificationType.ERR_ROOM_NO);
            getController().postDelayed(7, sessionId);
        }
        return ret;
    }

    /**
     * 组装开门数据包
     */
    private byte[] buildDoorPacket() throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        // The packet is a header, then the device number, then dataPayload (device number, 4-byte
        // user id, device code), then cipherPayload. cipherPayload is the user id, parendId,
        // 2-byte MCU number, 8 zero salt bytes and 32 bytes of 0xff. The parts are joined as they
        // are, with no encryption call here.
        byte[] salt = new byte[8];
        //设备编码
        byte[] deviceCode = "".getBytes();
        byte[] data = {};
        byte[] deviceNo = device.getDeviceNo().getBytes();
        // A non-numeric user id or an MCU number outside the short range throws here; the
        // exception passes through buildPacket into the parent's catch and uses up one attempt.
        byte[] userIdArr = ByteUtils.intToBytes(Integer.parseInt(device.getUserId()));
        String deviceNo2 = device.getDeviceName();
        String mcuNo = device.getMcuNo();
        byte[] parendId = {};
        byte[] mcuArr = ByteUtils.shortToBytes(Short.parseShort(mcuNo));

        byte[] dataPayload = ByteUtils.concat(deviceNo, userIdArr, deviceCode);
        byte[] keyPayload = new byte[32];
        Arrays.fill(keyPayload, (byte) 0xff);
        byte[] cipherPayload = ByteUtils.concat(userIdArr, parendId, mcuArr, salt, keyPayload);
        Log.d("AccessControl", "DATA->" + ByteUtils.toHexString(cipherPayload));
        byte[] wholePacket = ByteUtils.concat(data, deviceNo, ByteUtils.concat(dataPayload, cipherPayload));
        byte sum = 0;
        for (int i = 0; i < wholePacket.length; i++) {
            sum += wholePacket[i];
        }
        byte[] rs = ByteUtils.concat(wholePacket, new byte[][]{});
        return rs;
    }

}
