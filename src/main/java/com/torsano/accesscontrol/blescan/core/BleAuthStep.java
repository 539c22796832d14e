/*
 * Authenticates the phone to a connected lock over BLE GATT. performUnlock first resolves two
 * characteristics of one service through findCharacteristics and enables notifications on the
 * write characteristic. It then writes an encrypted packet built from the scanned device's unit
 * id, its device number and the session key, making at most three write attempts. It succeeds only
 * when the notification that follows equals ackBytes exactly. onOverTimeIntercept sets cancelled,
 * which onDestroy later reads to decide whether to drop the GATT connection.
 */
package com.torsano.accesscontrol.blescan.core;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.torsano.accesscontrol.cnew.action.params.ActionParams;
import com.torsano.accesscontrol.cnew.action.params.ScanDevice;
import com.torsano.accesscontrol.door.error.DoorException;
import com.torsano.accesscontrol.cnew.helper.BleHelper;
import com.torsano.accesscontrol.entity.AccessSession;
import com.torsano.lib.util.ByteUtils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class BleAuthStep extends BleOperationStep {

    /**
     * Both written to and subscribed for notifications; set by findCharacteristics and required
     * non-null before performUnlock goes on.
     */
    private BluetoothGattCharacteristic writeCharacteristic;
    /**
     * Must be found along with writeCharacteristic for findCharacteristics to return true.
     */
    private BluetoothGattCharacteristic readCharacteristic;
    private Integer deviceNo;
    private int unitId;
    private boolean cancelled;
    private AccessSession session;


    // expected notify reply "AOPEN OK"
    private final byte[] ackBytes = {'A', 'O', 'P', 'E', 'N', ' ', 'O', 'K'};
    /**
     * Set once from the BleHelper device check; picks a 2500 ms step timeout instead of 4000 ms.
     */
    private boolean fastDevice;

    public BleAuthStep(AccessController accessController, ActionParams params) {
        super(accessController, params);
        this.deviceNo = null;
        this.unitId = -1;
        this.cancelled = false;
        this.fastDevice = BleHelper.isOppoOrMeizu();
        session = (AccessSession) accessController.getConfig();
    }

    @Override
    protected int onOverTimeIntercept() {
        // Recorded so onDestroy disconnects a GATT that is still connected after a timeout.
        this.cancelled = true;
        return super.onOverTimeIntercept();
    }

    @Override
    protected int performUnlock() throws DoorException {
        log("executeBleOperate");

        if (fastDevice) {
            setTimeout(2500);
        } else {
            setTimeout(4000);
        }

        getReporter().report("startDiscovery", 500);

        boolean found = this.findCharacteristics();

        log("executeBleOperate22222");
        if (!found) {
            // Returned when the matching service or either characteristic is absent; nothing is
            // written.
            return 11;
        }

        getReporter().report("start notify", 600);
        log("start notify Characteristic");
        // Subscribed before writing so that the reply to the write can reach waitForNotify.
        NotifyResult result = this.enableNotify(writeCharacteristic);
        if (result.status != BluetoothGatt.GATT_SUCCESS) {
            log("notifyCharacteristic failed: " + result.status);
            getReporter().report("failed notfiy");
            return 0;
        }

        // Bounds the write attempts: maxCount drops before each write, so attempts run with it at
        // 2, 1 and 0, and the loop stops after the third failure or at the first success.
        int maxCount = 3;

        CharacteristicResult writeResult;

        do {
            log("trying to write info");
            --maxCount;

            // Rebuilt on every attempt; null means a crypto exception inside buildAuthCommand, and
            // it ends the step with 0 instead of retrying.
            byte[] infoBytes = this.buildAuthCommand();
            if (infoBytes == null) {
                log("buildAuthCommand failed");
                getReporter().report("build_failed");
                return 0;
            }

            writeCharacteristic.setValue(infoBytes);
            // With no-response writes the peripheral sends no write acknowledgement, so
            // confirmation comes only from the notification awaited below.
            writeCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            writeResult = this.writeCharacteristic(writeCharacteristic);
            if (writeResult.status != BluetoothGatt.GATT_SUCCESS) {
                log("writeCharacteristic failed: " + writeResult.status);
                getReporter().report("write_failed");
            }
        } while (writeResult.status != BluetoothGatt.GATT_SUCCESS && maxCount > 0);

        if (writeResult.status == BluetoothGatt.GATT_SUCCESS) {
            CharacteristicResult waitNotify = waitForNotify();
            if (waitNotify.status != BluetoothGatt.GATT_SUCCESS) {
                log("waitNotify failed: " + waitNotify.status);
                return 0;
            }

            byte[] bytes = waitNotify.characteristic.getValue();
            // Byte-for-byte comparison: an extra, missing or different byte returns 0.
            if (Arrays.equals(bytes, ackBytes)) {
                log("waitNotify success");
                return 1;
            }
            log("waitNotify error result");
            return 0;
        }
        log("write failed");
        return 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disconnects when the BleHelper device check holds, or after a timeout while still
        // connected; otherwise it disconnects only when getState() returns 0 and leaves the
        // connection open in other states.
        if (BleHelper.isOppoOrMeizu() || (cancelled && isConnected())) {
            log("hostDisconnect ble");
            disconnectGatt();
        } else if (getState() == 0) {
            log("disconnect ble in result_failed");
            disconnectGatt();
        }
    }

    private byte[] buildAuthCommand() {

        ScanDevice scanDevice = this.getParams().getScanDevice();

        byte[] pseudoRandomBytes = new byte[4];

        // The key is the four bytes of the parsed unit id, then the session key's bytes, then a
        // four-byte array; a non-numeric unit id throws NumberFormatException, which none of the
        // catches below handle.
        byte[] key = ByteUtils.concat(ByteUtils.intToBytes(Integer.parseInt(scanDevice.getUnitId())), session.getSessionKey().getBytes(), pseudoRandomBytes);

        try {
            // byteValue keeps only the low eight bits of deviceNo, so 300 is encrypted as 44;
            // BleHelper.buildPacket then wraps the ciphertext for the scanned device.
            return BleHelper.buildPacket(getParams().getScanDevice(), ByteUtils.encrypt(scanDevice.deviceNo.byteValue(), key));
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

        // Reached only after a crypto exception has been printed.
        return null;
    }

    private boolean findCharacteristics() throws DoorException {
        ServicesResult servicesResult;
        // Repeats discovery until it reports GATT_SUCCESS; only then are the services read from
        // getGatt().
        do {
            servicesResult = this.discoverServices();
            log("discoverServices Result " + servicesResult.status);
        } while (servicesResult.status != BluetoothGatt.GATT_SUCCESS);

        List<BluetoothGattService> services = getGatt().getServices();

        for (BluetoothGattService service : services) {

            if (!service.getUuid().toString().equals("0000fb80-0000-1000-8000-00805f9b34fb"))
                continue;

            List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
            for (BluetoothGattCharacteristic characteristic : characteristics) {

                if (characteristic.getUuid().toString().equals("0000fb81-0000-1000-8000-00805f9b34fb")) {
                    this.readCharacteristic = characteristic;
                } else if (characteristic.getUuid().toString().equals("0000fb83-0000-1000-8000-00805f9b34fb")) {
                    this.writeCharacteristic = characteristic;
                }
            }

            // Only the first service with the matching UUID is searched; later services are
            // ignored.
            break;
        }

        return this.readCharacteristic != null && this.writeCharacteristic != null ? true : false;
    }

}
