// Stand-in for linphone's codec description (native liblinphone, not served).
package org.linphone.core;

public class PayloadType {
    private final String mime;
    private final int rate;

    public PayloadType(String mime, int rate) {
        this.mime = mime;
        this.rate = rate;
    }

    public String getMime() {
        return mime;
    }

    public int getRate() {
        return rate;
    }
}
