/*
 * Chooses, for a Gson TypeToken, the ObjectConstructor that creates the instance Gson then fills
 * in. getConstructor checks in a fixed order: a registered InstanceCreator for the exact type,
 * then for the raw type; EnumSet and EnumMap; default implementations for abstract or interface
 * collections and maps; an error constructor for other interfaces and abstract classes; the
 * no-argument constructor; and finally allocation without any constructor.
 */
package com.renbezo.core;

import com.google.gson.Gson;
import com.google.gson.InstanceCreator;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;

/**
 * 按类型选出创建对象的方式: 注册的 InstanceCreator, 集合与 Map 的默认实现, 无参构造方法, 最后不经构造方法分配.
 */
public final class GsonConstructors {
    /**
     * Registered creators keyed by Type; the no-argument constructor starts with an empty map, so
     * every lookup falls through to the later steps.
     */
    private final Map<Type, InstanceCreator<?>> instanceCreators;

    public GsonConstructors(Map<Type, InstanceCreator<?>> instanceCreators) {
        this.instanceCreators = instanceCreators;
    }

    public GsonConstructors() {
        this(new HashMap<Type, InstanceCreator<?>>());
    }

    /** 该类型(或其原始类型)注册的 InstanceCreator, 没有时为 null. */
    @SuppressWarnings("unchecked")
    public <T> InstanceCreator<T> getInstanceCreator(Type type, Class<? super T> rawType) {
        InstanceCreator<T> creator = (InstanceCreator<T>) instanceCreators.get(type);
        if (creator == null) {
            // Falls back to the raw type, so a creator registered for List also serves
            // List<String>.
            creator = (InstanceCreator<T>) instanceCreators.get(rawType);
        }
        return creator;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> ObjectConstructor<T> getConstructor(Gson gson, TypeToken<T> typeToken) {
        Type type = typeToken.getType();
        Class<? super T> rawType = typeToken.getRawType();

        InstanceCreator<T> creator = getInstanceCreator(type, rawType);
        if (creator != null) {
            return new InstanceCreatorConstructor<T>(creator, type);
        }

        if (Collection.class.isAssignableFrom(rawType)) {
            // EnumSet is checked before the abstract test below, because EnumSet itself is
            // abstract.
            if (EnumSet.class.isAssignableFrom(rawType)) {
                return new EnumSetConstructor(type);
            }
            // A concrete collection class such as ArrayList skips this block and reaches the
            // no-argument constructor step.
            if (rawType.isInterface() || Modifier.isAbstract(rawType.getModifiers())) {
                if (SortedSet.class.isAssignableFrom(rawType)) {
                    return (ObjectConstructor<T>) TreeSetConstructor.INSTANCE;
                } else if (Set.class.isAssignableFrom(rawType)) {
                    return (ObjectConstructor<T>) LinkedHashSetConstructor.instance;
                } else if (Queue.class.isAssignableFrom(rawType)) {
                    // Any abstract Queue type, Deque included, gets DequeConstructor.
                    return (ObjectConstructor<T>) DequeConstructor.INSTANCE;
                } else {
                    // Remaining abstract collections, such as List or Collection itself, get
                    // ArrayListConstructor.
                    return (ObjectConstructor<T>) ArrayListConstructor.instance;
                }
            }
        }

        if (Map.class.isAssignableFrom(rawType)) {
            if (EnumMap.class.isAssignableFrom(rawType)) {
                return new EnumMapConstructor(type);
            }
            if (rawType.isInterface() || Modifier.isAbstract(rawType.getModifiers())) {
                // ConcurrentNavigableMap is tested before ConcurrentMap and SortedMap, because it
                // extends both.
                if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                    return (ObjectConstructor<T>) ConcurrentSkipListMapConstructor.INSTANCE;
                } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                    return (ObjectConstructor<T>) ConcurrentMapConstructor.INSTANCE;
                } else if (SortedMap.class.isAssignableFrom(rawType)) {
                    return (ObjectConstructor<T>) TreeMapConstructor.INSTANCE;
                } else if (type instanceof ParameterizedType && !String.class.isAssignableFrom(
                        TypeToken.get(((ParameterizedType) type).getActualTypeArguments()[0]).getRawType())) {
                    return (ObjectConstructor<T>) LinkedHashMapConstructor.INSTANCE;
                } else {
                    return (ObjectConstructor<T>) LinkedTreeMapConstructor.INSTANCE;
                }
            }
        }

        // Only interfaces that are neither collections nor maps get this far.
        if (rawType.isInterface()) {
            return new ErrorConstructor<T>("Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " + rawType.getName());
        }
        if (Modifier.isAbstract(rawType.getModifiers())) {
            return new ErrorConstructor<T>("Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Class name: " + rawType.getName());
        }

        // getDeclaredConstructor also finds a private no-argument constructor; a class whose
        // constructors all take arguments falls to UnsafeConstructor.
        try {
            Constructor<? super T> constructor = rawType.getDeclaredConstructor();
            return new DefaultConstructor<T>(this, gson, rawType, constructor);
        } catch (NoSuchMethodException e) {
            return new UnsafeConstructor<T>(this, gson, rawType);
        }
    }
}
