/*
 * Helpers for reflective Gson binding. The class keeps a registry of types treated as simple
 * values. createBoundField builds a BoundField per class field. That field's adapter comes from
 * createFieldAdapter, which prefers a @JsonAdapter annotation (through
 * createAdapterFromAnnotation) and otherwise asks the Gson instance. getFieldNameAliases lists the
 * JSON names a field answers to.
 */
package com.renbezo.core;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Collections;
import java.util.Currency;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public class GsonTypeUtils {

    /**
     * Thirty-three types listed here count as simple: boxed primitives, atomics, big numbers, net,
     * date and time classes, and Class.
     */
    public static final ArrayList<Class<?>> simpleTypes = new ArrayList<>(); // 简单类型

    static {
        simpleTypes.add(String.class);
        simpleTypes.add(Integer.class);
        simpleTypes.add(Boolean.class);
        simpleTypes.add(Byte.class);
        simpleTypes.add(Short.class);
        simpleTypes.add(Long.class);
        simpleTypes.add(Double.class);
        simpleTypes.add(Float.class);
        simpleTypes.add(Number.class);
        simpleTypes.add(AtomicInteger.class);
        simpleTypes.add(AtomicBoolean.class);
        simpleTypes.add(AtomicLong.class);
        simpleTypes.add(AtomicLongArray.class);
        simpleTypes.add(AtomicIntegerArray.class);
        simpleTypes.add(Character.class);
        simpleTypes.add(StringBuilder.class);
        simpleTypes.add(StringBuffer.class);
        simpleTypes.add(BigDecimal.class);
        simpleTypes.add(BigInteger.class);
        simpleTypes.add(URL.class);
        simpleTypes.add(URI.class);
        simpleTypes.add(UUID.class);
        simpleTypes.add(Currency.class);
        simpleTypes.add(Locale.class);
        simpleTypes.add(InetAddress.class);
        simpleTypes.add(BitSet.class);
        simpleTypes.add(Date.class);
        simpleTypes.add(GregorianCalendar.class);
        simpleTypes.add(Calendar.class);
        simpleTypes.add(Time.class);
        simpleTypes.add(java.sql.Date.class);
        simpleTypes.add(Timestamp.class);
        simpleTypes.add(Class.class);
    }

    /**
     * 判断是否是简单类型
     *
     * @param type 类型
     * @return 是否为简单类型
     */
    public static boolean isSimpleType(Class<?> type) {
        // List.contains compares with equals, so only exact classes match. A subclass of Date that
        // is not listed returns false, while java.sql.Date passes because it is listed separately.
        // Lookup is a linear scan.
        return simpleTypes.contains(type);
    }

    /**
     * Binds one reflective field to a JSON name and decides whether it takes part in writing and
     * reading. The adapter is resolved once, when the BoundField is created, and is then reused
     * for every read and write.
     */
    public static BoundField createBoundField(Gson context, GsonConstructors constructor, final Field field, final String name,
                                              final TypeToken<?> fieldType, boolean serialize, boolean deserialize) {
        return new BoundField(name, serialize, deserialize) {
            final TypeAdapter<?> typeAdapter = createFieldAdapter(context, constructor, field, fieldType, name);


            @SuppressWarnings({"unchecked", "rawtypes"})
            @Override public void write(JsonWriter writer, Object value)
                    throws IOException, IllegalAccessException {
                // A RuntimeTypeAdapter is wrapped around the field adapter on each write, so the
                // value's actual class can pick a more specific adapter than the declared field
                // type.
                Object fieldValue = field.get(value);
                TypeAdapter t = new RuntimeTypeAdapter<>(
                        context, typeAdapter, fieldType.getType());
                t.write(writer, fieldValue);
            }

            @Override public void read(JsonReader reader, Object value)
                    throws IOException, IllegalAccessException {
                // A JSON value that reads as null leaves the field untouched, keeping whatever the
                // constructed object already held.
                Object fieldValue = typeAdapter.read(reader);
                if (fieldValue != null) {
                    field.set(value, fieldValue);
                }
            }

            @Override public boolean writeField(Object value) throws IOException, IllegalAccessException {
                // Fields marked not to serialise are skipped. Otherwise the field is written
                // unless it holds a reference to the owning object itself, which stops a direct
                // self-reference from recursing.
                if (!serialized) return false;
                Object fieldValue = field.get(value);
                return fieldValue != value;
            }
        };
    }

    public static TypeAdapter<?> createFieldAdapter(Gson context, GsonConstructors constructor,
                                                    Field field, TypeToken<?> fieldType, String name) {
        // 获取 字段的 JsonAdapter
        JsonAdapter annotation = field.getAnnotation(JsonAdapter.class);
        // A @JsonAdapter annotation wins. If it is absent, or its factory returns null for this
        // type, the adapter comes from the Gson registry instead.
        TypeAdapter<?> mapped = null;
        if (annotation != null) {
            mapped = createAdapterFromAnnotation(constructor, context, fieldType, annotation);
        }
        if (mapped == null) {
            mapped = context.getAdapter(fieldType);
        }

        // The next three checks hand the declaring class and field name to the adapter kinds that
        // take such context. The checks are independent, so an adapter of more than one kind gets
        // each call.
        if (mapped instanceof CollectionTypeAdapter) {
            ((CollectionTypeAdapter<?>) mapped).setTypeInfo(TypeToken.get(field.getDeclaringClass()), name);
        }

        if (mapped instanceof ReflectiveTypeAdapter) {
            ((ReflectiveTypeAdapter<?>) mapped).setContext(TypeToken.get(field.getDeclaringClass()), name);
        }

        if (mapped instanceof MapTypeAdapter) {
            ((MapTypeAdapter<?, ?>) mapped).setContext(TypeToken.get(field.getDeclaringClass()), name);
        }

        return mapped;
    }


    public static TypeAdapter<?> createAdapterFromAnnotation(GsonConstructors constructor,
                                                             Gson context, TypeToken<?> fieldType,
                                                             JsonAdapter annotation) {
        Class<?> value = annotation.value();
        TypeAdapter<?> mapped;
        // The annotation value must be a TypeAdapter class, which is instantiated directly, or a
        // factory class, which is instantiated and then asked for an adapter for this field's
        // type. Anything else throws IllegalArgumentException.
        if (TypeAdapter.class.isAssignableFrom(value)) {
            Class<TypeAdapter<?>> typeAdapter = (Class<TypeAdapter<?>>) value;
            mapped = constructor.getConstructor(context, TypeToken.get(typeAdapter)).construct();
        } else if (TypeAdapterFactory.class.isAssignableFrom(value)) {
            Class<TypeAdapterFactory> typeAdapterFactory = (Class<TypeAdapterFactory>) value;
            mapped = constructor.getConstructor(context, TypeToken.get(typeAdapterFactory)).construct()
                    .create(context, fieldType);
        } else {
            throw new IllegalArgumentException("@JsonAdapter value must be TypeAdapter or TypeAdapterFactory reference.");
        }
        // nullSafe wraps the adapter so JSON nulls are read and written as null without reaching
        // it. A null from the factory passes through unwrapped so the caller can fall back.
        return mapped != null ? mapped.nullSafe() : null;
    }

    public static List<String> getFieldNameAliases(FieldNamingStrategy fieldNamingStrategy, Field f) {
        SerializedName serializedName = f.getAnnotation(SerializedName.class);
        // Without @SerializedName the single name comes from the naming strategy, for example a
        // strategy that turns userId into user_id.
        if (serializedName == null) {
            return Collections.singletonList(fieldNamingStrategy.translateName(f));
        }

        String serializedValue = serializedName.value();
        String[] alternates = serializedName.alternate();
        // With @SerializedName(value = "id", alternate = {"uid", "user_id"}) the result is [id,
        // uid, user_id]. The primary name always comes first, and without alternates it is the
        // only entry.
        if (alternates.length == 0) {
            return Collections.singletonList(serializedValue);
        }

        List<String> fieldNames = new ArrayList<>(alternates.length + 1);
        fieldNames.add(serializedValue);
        Collections.addAll(fieldNames, alternates);
        return fieldNames;
    }
}
