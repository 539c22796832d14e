// Stand-in for linphone's video size (native liblinphone, not served): no video is sent or received, so 0x0.
package org.linphone.core;

public class VideoSize {
    public int width;
    public int height;

    public String toDisplayableString() {
        return width + "x" + height;
    }
}
