/*
 * Returns the same converters for every type and annotation set, without inspecting them. A
 * request object goes through toJson and is posted as UTF-8 JSON. Every response body is read
 * whole into a String.
 */
package com.torsano.oeshop.reactnative.net;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;
import com.torsano.oeshop.reactnative.model.CarNativeCommonRequest;
import com.torsano.oeshop.reactnative.model.NativeCommonRequest;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Map;

import retrofit.Converter;

/**
 * Converter of the services that carry React Native requests. A request is sent as JSON: the
 * common request fields (version, device, xid ...) with the parameters from JS beside them. The
 * answer is handed back as its raw text, which goes to JS unchanged.
 */
public class NativeComponent extends Converter.Factory {
    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private final Gson gson;

    private NativeComponent(Gson gson) {
        this.gson = gson;
    }

    public static NativeComponent create() {
        return create(new Gson());
    }

    public static NativeComponent create(Gson gson) {
        return new NativeComponent(gson);
    }

    @Override
    public Converter<?, RequestBody> toRequestBody(Type type, Annotation[] annotations) {
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) throws IOException {
                return RequestBody.create(JSON_MEDIA_TYPE, gson.toJson(toJson(value)));
            }
        };
    }

    /**
     * Builds the request tree from the object's own fields, drops any property named tienMap, and
     * adds each getMap() entry at the top level. Example: {"xid":"u1","tienMap":{...}} with
     * getMap() {roomId=5} becomes {"xid":"u1","roomId":5}.
     */
    private JsonElement toJson(Object value) {
        Map<String, Object> params = null;
        if (value instanceof NativeCommonRequest) {
            params = ((NativeCommonRequest) value).getMap();
        } else if (value instanceof CarNativeCommonRequest) {
            params = ((CarNativeCommonRequest) value).getMap();
        }
        JsonElement json = gson.toJsonTree(value);
        // A value that serializes to null, a primitive or an array is sent as is, with no map
        // merged in.
        if (json.isJsonObject()) {
            JsonObject object = json.getAsJsonObject();
            object.remove("tienMap");
            if (params != null) {
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    // add replaces a property of the same name, so a map key equal to a common
                    // field overrides that field.
                    object.add(e.getKey(), gson.toJsonTree(e.getValue()));
                }
            }
        }
        return json;
    }

    @Override
    public Converter<ResponseBody, ?> fromResponseBody(Type type, Annotation[] annotations) {
        return new Converter<ResponseBody, String>() {
            @Override
            public String convert(ResponseBody body) throws IOException {
                try {
                    // The finally block closes the body even if reading it throws.
                    return body.string();
                } finally {
                    body.close();
                }
            }
        };
    }
}
