/*
 * Exposes the face detection functions of the native "mtcnn" library, which is loaded once when
 * the class is first used.
 */
package com.torsano.oeshop.common.tools;

public class MTCNN {


    static {
        // Runs once, when the class is first loaded, before any native method can be called.
        System.loadLibrary("mtcnn");
    }

    public MTCNN(){

    }

    public native boolean SetThreadsNumber(int threadsNumber);

    public native boolean SetTimeCount(int timeCount);


    public native boolean FaceDetectionModelInit(String faceDetectionModelPath);

    public native boolean SetMinFaceSize(int minSize);

    public native int[] FaceDetect(byte[] imageDate, int width , int height, int channels);

    public native int[] MaxFaceDetect(byte[] imageDate, int width , int height, int channels);

    public native boolean FaceDetectionModelUnInit();

}
