package com.torsano.oeshop.models;

import android.content.Context;
import java.io.Serializable;
import java.util.HashMap;

public class ConfigInfo implements Serializable {

    public static void updateConfig(Context arg0) {
    }

    public static String encodeContent(HashMap<String,Boolean> arg0) {
        return null;
    }
}
