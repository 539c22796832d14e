/*
 * Retrofit converter factory that handles JSON in both directions. Every request parameter type
 * gets a FormBodyConverter, and every response type gets a GsonResponseBodyConverter; both
 * converters work with GsonHolder's shared Gson. Instances come from the Companion, whose
 * default-argument bridge supplies a new Gson when none is given.
 */
package com.renbezo.core;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class FormGsonConverterFactory extends Converter.Factory {
    public static final Companion Companion = new Companion(null);
    public final Gson gson;

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Each check throws at once if Retrofit passes a null argument.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parameterAnnotations, "parameterAnnotations");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(methodAnnotations, "methodAnnotations");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // The type is not consulted, so every request body is encoded the same way.
        return new FormBodyConverter<>();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(annotations, "annotations");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Unlike the request side, the target type is kept so the body decodes into the declared
        // return type.
        return new GsonResponseBodyConverter<>(type);
    }

    public FormGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public FormGsonConverterFactory(Gson gson, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(gson);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public static FormGsonConverterFactory create$default(Companion companion, Gson gson, int mask, Object unused) {
            // Bit 0 of mask marks the gson argument as omitted: mask 1 substitutes new Gson(),
            // while mask 0 keeps the passed one.
            if ((mask & 1) != 0) {
                gson = new Gson();
            }
            return companion.create(gson);
        }

        public final FormGsonConverterFactory create(Gson gson) {
            // A null gson throws NullPointerException with this message before anything is built.
            Objects.requireNonNull(gson, "gson == null");
            Gson singletonGson = GsonHolder.getSingletonGson();
            // Creation fails if GsonHolder gives no shared Gson, since both converters use it.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(singletonGson, "GsonFactory.getSingletonGson()");
            return new FormGsonConverterFactory(gson, null);
        }
    }
}
