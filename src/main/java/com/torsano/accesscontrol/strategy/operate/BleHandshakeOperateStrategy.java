/*
 * Runs a three-stage encrypted BLE handshake with a reader and turns its replies into an
 * authorized or refused result. After service discovery the write characteristic is found and
 * notifications are enabled, and the descriptor-write callback then sends the first packet. Each
 * notification is checked against the expected reply for the current step, and step moves forward
 * only from start to challenge to finish. Only the final success reply sets authorized, which
 * vibrateAndFail then reads to report success or failure. The key and code come from the
 * AccessRecord fetched in attach, so attach has to run before any packet is written.
 */
package com.torsano.accesscontrol.strategy.operate;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.torsano.accesscontrol.AccessControlHelper;
import com.torsano.accesscontrol.entity.DoorRequest;
import com.torsano.accesscontrol.reader.base.AccessRecord;
import com.torsano.accesscontrol.task.ScanManager;
import com.torsano.accesscontrol.task.TaskHost;
import com.torsano.accesscontrol.util.CipherUtil;
import com.torsano.lib.util.ByteUtils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class BleHandshakeOperateStrategy extends OpenDoorBleOperate {

    /**
     * Handshake stages, in order. step begins at stepStart and only moves forward when the
     * matching acknowledgement arrives.
     */
    private final int stepStart = 0x02;
    private final int stepChallenge = 0x03;
    private final int stepFinish = 0x04;

    /**
     * Expected reply bodies for each stage. Replies are compared as whole arrays, so a reply must
     * match byte for byte; any other reply leaves step unchanged and is only logged.
     */
    private final byte[] ackStep2 = {};
    private final byte[] ackStep3 = {};
    private final byte[] successStep4 = {};

    private final byte[] errorStep2 = {};
    private final byte[] errorStep3 = {};
    private final byte[] errorStep4 = {};

    /**
     * Record from the scan manager, set in attach: its status is the key argument for
     * ByteUtils.encrypt and its code goes into the second packet.
     */
    private AccessRecord cipherKey;
    /**
     * 标识是有权限
     */
    private boolean authorized = false;
    /**
     * Characteristic that both packets are written to and whose notifications carry the replies;
     * it stays null until onServicesDiscovered finds it.
     */
    private BluetoothGattCharacteristic writeChar;

    private int step = stepStart;
    private DoorRequest device3;

    public BleHandshakeOperateStrategy(DoorRequest device) {
        super(device);
        device3 = device;
    }

    @Override
    public void attach(TaskHost opHost) {
        super.attach(opHost);
        // The record fetched here is the key source for every later encryption, so writes made
        // before attach would have no key.
        cipherKey = opHost.getScanManager().getCallback();
    }

    @Override
    protected boolean onServicesDiscovered(BluetoothGatt gatt, int status) {
        // Every characteristic of every matching service is checked, so if more than one matches,
        // the last one found is kept.
        for (BluetoothGattService service: getGatt().getServices()) {
            if (service.getUuid().toString().equals("")) {
                for (BluetoothGattCharacteristic readItem : service.getCharacteristics()) {
                    if (readItem.getUuid().toString().equals("")) {
                        writeChar = readItem;
                    }
                }
            }

        }
        // Returns false when no matching characteristic exists. Otherwise it enables notification,
        // and the resulting descriptor write in turn triggers writeFirstPacket.
        if (null != writeChar) {
            getBleManager().enableNotification(writeChar, true);
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void vibrateAndFail() {
        // Reports the outcome using the authorized flag. On success it records the connected
        // device, posts action 6 and finishes with 1. On refusal it posts action 6 but does not
        // call finishOperation here.
        final TaskHost callback = getCallback();
        if (authorized) {
            AccessControlHelper.sendOpenElevatorResult(getCallback(), device3, true);
            ScanManager mgr = getDeviceManager();
            // The record's id is cast to BluetoothDevice, so this path requires the id to hold a
            // device object.
            mgr.setConnectedDevice((BluetoothDevice) mgr.getCallback().getId());
            callback.postAction(6);
            finishOperation(1);
        } else {
            AccessControlHelper.sendOpenElevatorResult(getCallback(), device3, false);
            callback.postAction(6);
        }
    }

    @Override
    protected void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {

    }

    @Override
    protected void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {

    }

    @Override
    protected void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {

    }

    @Override
    protected void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        super.onDescriptorWrite(gatt, descriptor, status);
        // The first packet is sent only after the notification descriptor is written, so the
        // reader's first reply can be received.
        writeFirstPacket();
    }

    @Override
    protected void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicChanged(gatt, characteristic);

        getCallback().log("onCharacteristicChanged "  + characteristic.getUuid().toString());
        String uuid = characteristic.getUuid().toString();
        final TaskHost callback = getCallback();
        byte[] data = characteristic.getValue();

        // A missing value counts as a failed read: it is logged, a retry is requested and the
        // operation is finished with code 7.
        if (null == data || data.length < 0) {
            callback.log("read FAILED " + uuid);
            retry();
            finishOperation(7);
            return;
        }

        // Builds a per-byte log string of the reply for the step trace below; the protocol does
        // not use it.
        final StringBuilder stringBuilder = new StringBuilder(data.length);
        for (byte byteChar : data) {
            stringBuilder.append(String.format("", byteChar));
        }
        callback.log("getData " + stringBuilder.toString() + "  step: " + step);

        // Stage machine. For example, at step 2 a reply equal to ackStep2 sets step to 3 and
        // writes the second packet. A later ackStep3 sets step to 4 without writing anything. A
        // final successStep4 sets authorized and finishes. Any error reply finishes with
        // authorized still false.
        switch (step) {
            case stepStart:
                if (Arrays.equals(characteristic.getValue(), ackStep2)) {
                    step = stepChallenge;
                    writeSecondPacket();
                } else if (Arrays.equals(characteristic.getValue(), errorStep2)) {
                    //收到错误码 => 失败
                    uploadRecordAndFinish();
                }
                return;
            case stepChallenge:
                if (Arrays.equals(characteristic.getValue(), ackStep3)) {
                    // Nothing is written at this point; the next notification is judged against
                    // the step 4 replies.
                    step = stepFinish;
                } else if (Arrays.equals(characteristic.getValue(), errorStep3)) {
                    //收到错误码 => 失败
                    uploadRecordAndFinish();
                }
                return;
            case stepFinish:
                if (Arrays.equals(characteristic.getValue(), successStep4)) {
                    // authorized is set before uploadRecordAndFinish because it is the flag
                    // vibrateAndFail checks.
                    authorized = true;
                    uploadRecordAndFinish();
                } else if (Arrays.equals(characteristic.getValue(), errorStep4)) {
                    //收到错误码 => 失败
                    uploadRecordAndFinish();
                }
                return;
        }
    }

    /**
     * Writes the first packet: the device number bytes followed by the user id as a byte-reversed
     * int. It is encrypted with the record's status, encoded against the record, and written
     * without response. Nothing is sent once the strategy is destroyed.
     */
    private void writeFirstPacket() {
        if (isDestroyed()) {
            return;
        }
        getCallback().log("write first pkg");
        // Integer.parseInt throws NumberFormatException if the user id is not numeric, and nothing
        // catches that here.
        byte[] data = wrapPayload(ByteUtils.concat(new byte[0], device3.getDeviceNo().getBytes(), ByteUtils.intToBytesReversed(Integer.parseInt(device3.getUserId()))));
        byte[] encrypted = null;
        try {
            encrypted = ByteUtils.encrypt(cipherKey.getStatus(), data);
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        writeChar.setValue(CipherUtil.encode(getDeviceManager().getCallback(), encrypted));
        writeChar.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        getGatt().writeCharacteristic(writeChar);
    }

    /**
     * Writes the second packet: the record code as two bytes followed by eight floor bytes. It is
     * encrypted and encoded the same way as the first packet.
     */
    private void writeSecondPacket() {
        if (isDestroyed()) {
            return;
        }
        getCallback().log("write second pkg " + cipherKey.getStatus());
        byte data[];

        byte[] arr1 = {};
        byte[] arr2 = new byte[3];
        // The code is truncated to a short, so for example 70000 becomes 4464 (70000 − 65536).
        byte[] arr3 = ByteUtils.shortToBytes((short) cipherKey.getCode());
        byte[] arr4 = new byte[8];
        // When no floors are selected, every floor is used; a non-null selection is stored back on
        // the request.
        List<Integer> buttonsList = device3.getSelectedFloors();
        // get selected floors
        if (buttonsList == null) {
            // if null, use all floors
            buttonsList = device3.getAllFloors();
        } else {
            device3.setSelectedFloors(buttonsList);
        }
        // At most eight floors are copied and any extra are dropped; unused slots stay 0. Each
        // floor is narrowed to a byte, so 300 becomes 44.
        for (int i = 0; i < buttonsList.size() && i < arr4.length; i++) {
            arr4[i] = (byte)(int)buttonsList.get(i);
        }
        byte[] temp = wrapPayload(ByteUtils.concat(arr1, arr3, arr4));
        data = ByteUtils.concat(temp, new byte[0][]);
        writeChar.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        byte[] encrypted = null;
        try {
            encrypted = ByteUtils.encrypt(cipherKey.getStatus(), data);
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        writeChar.setValue(CipherUtil.encode(getDeviceManager().getCallback(), encrypted));
        boolean result = getGatt().writeCharacteristic(writeChar);
        getCallback().log("hahaha writeSecondPkg result " + result);
    }

    /**
     * Both packets pass through here before encryption; it returns ByteUtils.concat of data with
     * no further arrays.
     */
    private byte[] wrapPayload(byte[] data) {
        int sum = 0;
        for (int i = 0; i < data.length; i++) {
            sum += data[i];
        }
        return ByteUtils.concat(data, new byte[0][]);
    }

    @Override
    public void cancel() {
        super.cancel();
        // Cancelling also disconnects the GATT link, so no later notification reaches the stage
        // machine.
        getBleManager().disconnect();
    }
}
