/*
 * get is synchronized across both lookup and creation, so two threads asking for the same class
 * get one instance; the lock is reentrant, so a constructor may ask the store for another class.
 */
package im.getsocial.sdk.internal.core.inject;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds one instance per Singleton class, created on first request through its no-arg
 * constructor.
 */
public class SingletonStore {

    private final Map<Class, Object> instances = new HashMap<>();

    public synchronized <T> T get(final Class<T> type) {
        Object instance = instances.get(type);
        if (instance == null) {
            instance = create(type);
            instances.put(type, instance);
        }
        return type.cast(instance);
    }

    private static <T> T create(final Class<T> type) {
        try {
            final Constructor<T> constructor = type.getDeclaredConstructor();
            // Lets private constructors be used.
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            // Nothing is cached on failure, so the next call tries again.
            throw new RuntimeException("Can not create singleton " + type.getName(), e);
        }
    }
}
