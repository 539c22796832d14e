/*
 * Turns the raw Alipay result string into a PayResult by splitting it on ';' and copying the
 * braced value of each known key.
 */
package com.torsano.oepay.channel.alipay;

import com.torsano.oepay.core.PayResult;
import com.torsano.oepay.core.pay.BasePayResultParser;

public abstract class AlipayResultParser extends BasePayResultParser {

    @Override
    public PayResult parseResult(Object result) {
        String[] tmpSplit = result.toString().split(";");
        PayResult pResult = new PayResult();
        for (String str : tmpSplit) {
            if (str.startsWith("resultStatus")) {
                pResult.setResultCode(extractField(str, "resultStatus"));
            }
            // The equals sign is kept here because "resultStatus" also starts with "result".
            if (str.startsWith("result=")) {
                pResult.setMsg(extractField(str, "result"));
            }
            if (str.startsWith("memo")) {
                pResult.setMemo(extractField(str, "memo"));
            }
        }
        return pResult;
    }

    /**
     * Returns the text between key={ and the last }. For "memo={ok}", start is "memo={" (6 chars),
     * so s is 6 and e is 8, which gives "ok".
     */
    private String extractField(String str, String pText) {
        String start = pText + "={";
        int s = str.indexOf(start) + start.length();
        int e = str.lastIndexOf("}");
        return str.substring(s, e);
    }

}
