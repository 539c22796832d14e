/*
 * Builds Retrofit converters that turn request objects into JSON bodies and response bodies into
 * typed values, both using the one Gson held by the factory.
 */
package com.torsano.cnetwork.converter;

import com.google.gson.Gson;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit.Converter;

public class GsonConverterFactory2 extends Converter.Factory {

    /**
     * Create an instance using a default {@link Gson} instance for conversion.
     */
    public static GsonConverterFactory2 createDefault(){
        // The Gson built here has Gson's standard settings, unlike the one NetworkModule builds
        // with HTML escaping turned off.
        return create(new Gson());
    }
    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static GsonConverterFactory2 create(Gson gson) {
        return new GsonConverterFactory2(gson);
    }

    private final Gson gson;

    /**
     * Rejects null up front, so neither converter is built without a Gson; annotations passed to
     * the factory methods are ignored.
     */
    private GsonConverterFactory2(Gson gson) {
        if (gson == null)
            throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> toRequestBody(Type type, Annotation[] annotations) {
        return new GsonRequestBodyConverter<>(gson, type);
    }

    @Override
    public Converter<ResponseBody, ?> fromResponseBody(Type type, Annotation[] annotations) {
        return new GsonResponseBodyConverter<>(gson, type);
    }
}
