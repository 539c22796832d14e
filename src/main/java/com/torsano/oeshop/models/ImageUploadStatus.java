/*
 * Two booleans, one for room pictures and one for fire pictures. Both start false and are
 * reachable both as public fields and through accessors.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class ImageUploadStatus implements Serializable {
    public boolean roomPicturesOK;
    public boolean firePicturesOK;

    public boolean isRoomPicturesOK() {
        return roomPicturesOK;
    }

    public void setRoomPicturesOK(boolean roomPicturesOK) {
        this.roomPicturesOK = roomPicturesOK;
    }

    public boolean isFirePicturesOK() {
        return firePicturesOK;
    }

    public void setFirePicturesOK(boolean firePicturesOK) {
        this.firePicturesOK = firePicturesOK;
    }
}
