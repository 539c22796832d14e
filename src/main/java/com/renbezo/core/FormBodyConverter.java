/*
 * Turns a Retrofit request argument into a JSON request body, serialized with GsonHolder's shared
 * Gson.
 */
package com.renbezo.core;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * Serializes any T to JSON with the shared Gson and sends it as "application/json;charset=UTF-8".
 */
public final class FormBodyConverter<T> implements Converter<T, RequestBody> {
    public RequestBody toRequestBody(T value) throws IOException {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonHolder.getSingletonGson().toJson(value));
        // Throws if create returned null; the message text only labels that check.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(body, "RequestBody.create(\n    \u2026).toJson(value)\n        )");
        return body;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        return toRequestBody(value);
    }
}
