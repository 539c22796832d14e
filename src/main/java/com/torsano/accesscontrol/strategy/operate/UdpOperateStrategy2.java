/*
 * Builds and reads a UDP door or elevator request for a DoorRequest. buildPacket assembles a
 * payload from the device id, the unit id, a number taken from the current Wi-Fi SSID and up to
 * eight card bytes. receiveReply matches a 7-byte reply against three fixed responses, and
 * setResult turns a match into a result sent through AccessControlHelper plus a posted action.
 * onFailure posts action 0 while the elapsed time is under the request's operate timeout, and
 * reports overtime with action 5 after that.
 */
package com.torsano.accesscontrol.strategy.operate;

import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.util.Arrays;
import java.util.List;

import com.torsano.accesscontrol.AccessControlHelper;
import com.torsano.accesscontrol.entity.DoorRequest;
import com.torsano.accesscontrol.task.ScanManager;
import com.torsano.lib.util.ByteUtils;

public class UdpOperateStrategy2 extends UdpOperateStrategy {

    private final byte[] unauthorizedResponse = ByteUtils.hexToBytes("");
    private final byte[] openResponse = ByteUtils.hexToBytes("");
    private final byte[] areaMismatchResponse = ByteUtils.hexToBytes("");

    private DoorRequest request;

    public UdpOperateStrategy2(DoorRequest settings) {
        super(settings.getHost(), settings.getPort());
        request = settings;
    }

    @Override
    public byte[] buildPacket() throws Exception {
        // Nine zero bytes placed at the end of the body.
        byte[] timeValue = new byte[9];

        byte[] command = "".getBytes();
        byte[] DID_DDID = new byte[4];
        byte[] DID = request.getDeviceId().getBytes();
        Log.d("AccessControl", "DID->" + ByteUtils.bytesToHex(DID));
        byte[] eid = ByteUtils.intToEidBytes(Integer.parseInt(request.getUnitId()));
        byte[] eidBytes = ByteUtils.concat(DID, DID_DDID, command);

        byte[] randomKey = new byte[]{};
        byte[] ssidNumber = new byte[0];

        String ssid = getWifiHelper().getSsid();
        // Drops the last two characters, then parses the last three remaining ones: for
        // "AB12345xy", "AB12345" leaves "345", which gives 345. A non-numeric tail throws
        // NumberFormatException, and an SSID shorter than 5 characters throws
        // StringIndexOutOfBoundsException.
        ssid = ssid.substring(0, ssid.length() - 2);
        byte[] ssidFragment = ByteUtils.intToSsidBytes(Integer.parseInt(ssid.substring(ssid.length() - 3, ssid.length())));

        // Fixed eight-byte card field: unused slots stay zero, a ninth card throws
        // ArrayIndexOutOfBoundsException, and each card keeps only its low byte, so 300 is stored
        // as 44.
        byte[] userCards = new byte[8];
        List<Integer> cards = request.getFixedCards();

        //固定卡号列表为空时使用用户携带卡
        if (cards == null) {
            cards = request.getCards();
        } else {
            request.setCards(cards);
        }
        //遍历用户携带卡
        for (int i = 0; i < cards.size(); i++) {
            userCards[i] = cards.get(i).byteValue();
        }

        // Body order: the empty ssidNumber, the device id, the unit id bytes, the SSID number, the
        // cards and the zero time bytes.
        byte[] body = ByteUtils.concat(ssidNumber, DID, eid, ssidFragment, userCards, timeValue);
        Log.d("AccessControl", "DATA->" + ByteUtils.bytesToHex(body));
        byte[] data = ByteUtils.concat(randomKey, DID, ByteUtils.concat(eidBytes, body));
        // 计算数据包校验和
        byte checksum = 0;
        for (int i = 0; i < data.length; i++) {
            checksum += data[i];
        }

        byte[] packet = ByteUtils.concat(data, new byte[][]{});
        return packet;
    }

    @Override
    public boolean receiveReply(DatagramSocket udpSocket) throws Exception {
        // The buffer is fixed at 7 bytes: a longer datagram is cut to 7, and a shorter one leaves
        // zero bytes at the end, so comparisons always cover all 7 bytes.
        DatagramPacket dp = new DatagramPacket(new byte[7], 7);
        // receive() throws SocketTimeoutException when no reply arrives within 3000 ms.
        udpSocket.setSoTimeout(3000);
        udpSocket.receive(dp);
        byte[] data = dp.getData();
        Log.d("AccessControl", "receive->" + ByteUtils.bytesToHex(data));
        if (Arrays.equals(data, openResponse)) {
            setResult(AccessControlHelper.NotificationType.VIBRATE); //请求成功
        } else if (Arrays.equals(data, areaMismatchResponse)) {
            setResult(AccessControlHelper.NotificationType.LOSE_AREA_UNMATCHED); //区域不匹配
        } else if (Arrays.equals(data, unauthorizedResponse)) { //身份验证错误
            setResult(AccessControlHelper.NotificationType.LOSE_UNAUTHORIZED); //授权失败
        } else {
            // A reply matching none of the three responses returns false without any notification.
            return false;
        }
        return true;
    }

    @Override
    public void onFailure() {
        // Keeps retrying with action 0 until the request's operate timeout has elapsed, then
        // reports OPERATE_OVERTIME and posts action 5.
        if (getController().elapsedTime() < request.getOperateTimeout()) {
            getController().postAction(0);
        } else {
            getController().notifyEvent(AccessControlHelper.NotificationType.OPERATE_OVERTIME);
            getController().postAction(5); //超时
        }
    }

    private void setResult(AccessControlHelper.NotificationType value) {
        Log.d("AccessControl", "setResult:" + value.toString());
        // Only VIBRATE counts as success: it records the scan callback's id as the connected
        // address and posts action 6. Every other result posts action 9.
        if (value.equals(AccessControlHelper.NotificationType.VIBRATE)) {
            AccessControlHelper.sendOpenElevatorResult(getController(), request, true);
            ScanManager config = getConfig();
            config.setConnectedAddress((String) config.getCallback().getId());
            getController().postAction(6);
        } else {
            AccessControlHelper.sendOpenElevatorResult(getController(), request, false);
            getController().postAction(9);
        }
    }
}
