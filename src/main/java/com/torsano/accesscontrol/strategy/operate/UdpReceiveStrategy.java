/*
 * Sends a UDP packet to the session's device IP and port, then waits for a 7-byte reply.
 * buildPacket and receiveReply are the hooks the parent class calls. An exact reply match notifies
 * a vibrate event, reports status 1 and notifies result 6. onFailure instead notifies an
 * upload-plate failure, reports status 3 and notifies result 7.
 */
package com.torsano.accesscontrol.strategy.operate;

import android.util.Log;

import com.torsano.accesscontrol.AccessControlHelper;
import com.torsano.accesscontrol.entity.AccessSession2;
import com.torsano.lib.util.ByteUtils;

import java.io.UnsupportedEncodingException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * udp拍车
 */
public class UdpReceiveStrategy extends UdpOperateStrategy {

    private AccessSession2 session;
    /**
     * The reply buffer is compared with this using Arrays.equals, so length and every byte must
     * agree.
     */
    private final byte[] expectedReply = ByteUtils.fromHex("");

    public UdpReceiveStrategy(AccessSession2 session) {
        super(session.getDeviceIp(), session.getDevicePort());
        this.session = session;
    }

    @Override
    public byte[] buildPacket() throws Exception {
        return sendWithRetry();
    }


    @Override
    public boolean receiveReply(DatagramSocket socket) throws Exception {
        // A fixed 7-byte buffer: a longer datagram is cut to 7 bytes, and a shorter one leaves the
        // trailing bytes zero before the comparison.
        byte[] reply = new byte[7];
        DatagramPacket received = new DatagramPacket(reply, reply.length);
        // receive blocks for at most 2000 ms and then throws SocketTimeoutException, which leaves
        // this method as an exception rather than a false result.
        socket.setSoTimeout(2000);
        socket.receive(received);
        Log.d("AccessControl", "receive->" + ByteUtils.toHex(reply));
        if (Arrays.equals(reply, expectedReply)) {
            getController().notifyEvent(AccessControlHelper.NotificationType.VIBRATE);
            reportStatus(1);
            getController().notifyResult(6);
            return true;
        }
        // A mismatch returns false without notifying the controller or reporting any status.
        return false;
    }

    @Override
    public void onFailure() {
        getController().notifyEvent(AccessControlHelper.NotificationType.UPLOAD_PLATE_FAILED);
        reportStatus(3);
        getController().notifyResult(7);
    }

    /**
     * Builds the packet bytes by concatenation. The check byte sums the bytes and wraps within the
     * byte range, so 100 plus 100 gives -56.
     */
    private byte[] sendWithRetry() throws IllegalBlockSizeException, InvalidKeyException, BadPaddingException, NoSuchAlgorithmException, NoSuchPaddingException, UnsupportedEncodingException {
        byte[] carNumByte = ByteUtils.concat(new byte[]{}, new byte[][]{});
        byte check = 0;
        for (int i = 0; i < carNumByte.length; i++) {
            check += carNumByte[i];
        }
        return ByteUtils.concat(carNumByte, new byte[][]{});
    }
}
