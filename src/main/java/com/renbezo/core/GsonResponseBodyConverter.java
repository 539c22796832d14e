/*
 * Decodes a Retrofit response body into the declared type with GsonHolder's shared Gson.
 */
package com.renbezo.core;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final Type type;

    public GsonResponseBodyConverter(Type type) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        // The whole body is read into memory as one string before parsing.
        String json = value.string();
        Gson gson = GsonHolder.getSingletonGson();
        try {
            return gson.fromJson(json, this.type);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IOException("Failed to parse response body", e);
        } finally {
            // Runs on success and failure alike, releasing the body.
            value.close();
        }
    }
}
