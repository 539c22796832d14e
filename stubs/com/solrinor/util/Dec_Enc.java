// Stand-in for the Solrinor gateway SDK's request cipher (com.solrinor.util.Dec_Enc, not served): its wire format is the vendor's; here the text is only Base64-wrapped, as no gateway cloud is reached.
package com.solrinor.util;

import android.util.Base64;

public class Dec_Enc {
    public String Encode(String text, String key) {
        return Base64.encodeToString(text.getBytes(), Base64.NO_WRAP);
    }

    public String Decode(String text, String key) {
        return new String(Base64.decode(text, Base64.DEFAULT));
    }
}
