/*
 * Sends a UDP door-open request for an AccessSession and maps the 7-byte reply to a notification,
 * a status report and a posted action. attach() must run before replies or failures are handled,
 * because it caches the card code that the rejection and failure paths pass to postDelayed.
 * buildPacket delegates to sendWithRetry, which assembles the packet from the unit id, twelve zero
 * bytes and the hex-decoded right, framed by the device id and the command bytes.
 */
package com.torsano.accesscontrol.strategy.operate;

import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import com.torsano.accesscontrol.AccessControlHelper;
import com.torsano.accesscontrol.entity.AccessSession;
import com.torsano.accesscontrol.task.TaskHost;
import com.torsano.lib.util.ByteUtils;

public class UdpSimpleStrategy extends UdpOperateStrategy {

    private final byte[] unauthorizedResponse = ByteUtils.hexToBytes("");
    private final byte[] openResponse = ByteUtils.hexToBytes("");
    private final byte[] areaMismatchResponse = ByteUtils.hexToBytes("");

    /**
     * Read from the scan callback in attach(); it stays 0 until attach has run.
     */
    private int cardNo;

    private AccessSession config;

    public UdpSimpleStrategy(AccessSession settings) {
        super(settings.getHost(), settings.getPort());
        config = settings;
    }

    @Override
    public void attach(TaskHost task) {
        super.attach(task);
        cardNo = getConfig().getCallback().getCode();
    }

    @Override
    public byte[] buildPacket() throws Exception {
        return sendWithRetry();
    }

    @Override
    public boolean receiveReply(DatagramSocket udpSocket) throws Exception{
        DatagramPacket dp = new DatagramPacket(new byte[7], 7);
        // A 1000 ms receive timeout, shorter than UdpOperateStrategy2's 3000 ms; a timeout throws
        // SocketTimeoutException out of this method.
        udpSocket.setSoTimeout(1000);
        udpSocket.receive(dp);
        byte[] data = dp.getData();
        Log.d("AccessControl", "receive->" + ByteUtils.bytesToHex(data));
        // Success reports status 1 and posts action 6; both rejections post action 7 delayed with
        // cardNo, without a status report.
        if (Arrays.equals(data, openResponse)) {
            getController().notifyEvent(AccessControlHelper.NotificationType.VIBRATE); //请求成功
            reportStatus(1);
            getController().postAction(6);
        }else if(Arrays.equals(data, areaMismatchResponse)){
            getController().notifyEvent(AccessControlHelper.NotificationType.LOSE_AREA_UNMATCHED);
            getController().postDelayed(7,cardNo);
        }else if (Arrays.equals(data, unauthorizedResponse)) { //身份验证错误
            getController().notifyEvent(AccessControlHelper.NotificationType.UNAUTHORIZED);
            getController().postDelayed(7,cardNo);
        } else {
            // An unrecognised reply returns false with no notification or action.
            return  false;
        }
        return true;
    }

    @Override
    public void onFailure() {
        // Failure shows the retry-near-the-door notification, posts action 7 with cardNo and
        // reports status 3.
        getController().notifyEvent(AccessControlHelper.NotificationType.PLEASE_RETRY_AFTER_NEAR_THE_DOOR);
        getController().postDelayed(7,cardNo);
        reportStatus(3);
    }

    private byte[] sendWithRetry() throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException,
            BadPaddingException, IllegalBlockSizeException {
        byte[] timeValue = new byte[12];

        byte[] command = "".getBytes();
        byte[] randomKey = new byte[]{};
        byte[] DID = config.getDeviceId().getBytes();
        // Integer.parseInt throws NumberFormatException if the unit id is not numeric.
        byte[] eid = ByteUtils.intToBytes(Integer.parseInt(config.getUnitId()));
        byte[] eidBytes = ByteUtils.concat(DID, eid, command);

        byte[] userCard = ByteUtils.hexToBytes(config.getRight());

        // Data order: unit id bytes, twelve zero bytes, then the card bytes decoded from the
        // right's hex string.
        byte[] data = ByteUtils.concat(eid, timeValue, userCard);

        Log.d("AccessControl", "DATA->" + ByteUtils.bytesToHex(data));
        // Final layout: the empty randomKey, the device id, the device id again inside eidBytes
        // with the unit id and command, then the data.
        byte[] packet = ByteUtils.concat(randomKey, DID, ByteUtils.concat(eidBytes, data));
        // 计算数据包校验和
        byte checksum = 0;
        for (int i = 0; i < packet.length; i++) {
            checksum += packet[i];
        }
        packet = ByteUtils.concat(packet, new byte[][]{});
        return packet;
    }
}
