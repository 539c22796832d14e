/*
 * Turns an outgoing request object into a signed JSON body. The non-null fields of the object and
 * its superclasses are copied by reflection into a map, apart from two skipped names. A signature
 * over that map is added under "sign", the map is logged, and Gson writes it as UTF-8 JSON into an
 * in-memory buffer that becomes the request body.
 */
package com.torsano.cnetwork.converter;

import android.util.Log;

import com.google.gson.Gson;
import com.torsano.lib.util.ByteUtils;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okio.Buffer;
import retrofit.Converter;

public class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final Gson gson;
    private final Type type;

    GsonRequestBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    public RequestBody writeBody(T value) throws IOException {
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF8);
        // Any failure while reading fields or serializing, including reflection errors, reaches
        // Retrofit as an AssertionError rather than an IOException.
        try {
            HashMap<String, Object> toEncode = buildSignedFieldMap(value, 1);
            logRequest(toEncode);
            gson.toJson(toEncode, HashMap.class, writer);
            writer.flush();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return RequestBody.create(JSON_MEDIA_TYPE, buffer.readByteString());
    }

    @Override
    public RequestBody convert(T value) throws IOException{
        return writeBody(value);
    }

    private void logRequest(HashMap<String,Object> params){
        StringBuilder sb = new StringBuilder();
        for (String key : params.keySet()){
            sb.append("\n").append(key).append(":").append(params.get(key));
        }
        Log.e("REQUEST_REQU",sb.toString());
    }

    public static HashMap<String, Object> buildSignedFieldMap(Object body, int type)
            throws IllegalArgumentException, IllegalAccessException {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // Collects the concrete class first, then each superclass up to but not including Object,
        // so fields are visited subclass-first; when two levels declare the same field name, the
        // superclass value is put last and wins.
        Class clazz = body.getClass();
        List<Class> classes = new ArrayList<Class>();
        do {
            classes.add(clazz);
            clazz = clazz.getSuperclass();
        } while (!clazz.equals(Object.class));
        for (Class theClass : classes) {
            Field[] fields = theClass.getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                if (field.getName().equals("SignKeyType")) {
                    // read as Integer but not put into the map
                    ((Integer) field.get(body)).intValue();
                    continue;
                }
                if (field.getName().equals("serialVersionUID"))
                    continue;
                // Null fields are left out of the map, so they take no part in the signature.
                Object value = field.get(body);
                if (value == null) {
                    continue;
                }
                map.put(field.getName(),value);
            }
        }
        // The signature is computed before "sign" is added, so it covers only the copied fields.
        map.put("sign", ByteUtils.getSign(map, 1));
        return map;
    }
}
