// Stand-in for linphone's camera list (native liblinphone, not served): lists the cameras Android reports.
package org.linphone.mediastream.video.capture.hwconf;

public final class AndroidCameraConfiguration {
    private AndroidCameraConfiguration() {
    }

    public static class AndroidCamera {
        public final int id;

        AndroidCamera(int id) {
            this.id = id;
        }
    }

    public static AndroidCamera[] retrieveCameras() {
        int n = android.hardware.Camera.getNumberOfCameras();
        AndroidCamera[] cameras = new AndroidCamera[n];
        for (int i = 0; i < n; i++) {
            cameras[i] = new AndroidCamera(i);
        }
        return cameras;
    }
}
