/*
 * Serializable holder for a remote's key data. Keys from IrData are held as a list plus an
 * Integer-keyed map, and learned KKIr keys likewise as a list plus a map. Each setter replaces one
 * field on its own, so the lists and maps are not kept in step here, and every getter returns null
 * until its field is set.
 */
package com.zenlavex.homemate.data;

import com.kookong.app.data.IrData;
import com.zenlavex.homemate.bo.KKIr;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 小方遥控器数据
 */
public class AlloneData implements Serializable {

    /**
     * A fixed serialVersionUID keeps saved instances readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 1L;

    private boolean hasNumber;
    private List<IrData.IrKey> irKeys;
    private HashMap<Integer,IrData.IrKey> keyHashMap;
    private List<KKIr> irLearnKeys;
    private HashMap<Integer,KKIr> keyLearnHashMap;

    public boolean isHasNumber() {
        return hasNumber;
    }

    public void setHasNumber(boolean hasNumber) {
        this.hasNumber = hasNumber;
    }

    public List<IrData.IrKey> getIrKeys() {
        return irKeys;
    }

    public void setIrKeys(List<IrData.IrKey> irKeys) {
        this.irKeys = irKeys;
    }

    public HashMap<Integer,IrData.IrKey> getKeyHashMap() {
        return keyHashMap;
    }

    public void setKeyHashMap(HashMap<Integer,IrData.IrKey> keyHashMap) {
        this.keyHashMap = keyHashMap;
    }

    public List<KKIr> getIrLearnKeys() {
        return irLearnKeys;
    }

    public void setIrLearnKeys(List<KKIr> irLearnKeys) {
        this.irLearnKeys = irLearnKeys;
    }

    public HashMap<Integer,KKIr> getKeyLearnHashMap() {
        return keyLearnHashMap;
    }

    public void setKeyLearnHashMap(HashMap<Integer,KKIr> keyLearnHashMap) {
        this.keyLearnHashMap = keyLearnHashMap;
    }
}
