/*
 * Holds the sn, code and mcode values parsed from a scanned bar code; each stays null until its
 * setter runs, which is how a scan without an sn is detected.
 */
package example.com.smarthome.gateway.scan;

public class ScanResult2 {

    private String sn;

    private String code;

    private String mcode;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMcode() {
        return mcode;
    }

    public void setMcode(String mcode) {
        this.mcode = mcode;
    }
}
