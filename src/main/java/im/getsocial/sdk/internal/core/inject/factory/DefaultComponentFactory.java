/*
 * create picks a constructor, resolves each parameter type from the container and invokes it
 * reflectively. Failures come out unchecked: a RuntimeException thrown by the constructor passes
 * through unchanged, while checked causes and reflection errors are wrapped with the class name.
 */
package im.getsocial.sdk.internal.core.inject.factory;

import im.getsocial.sdk.internal.core.inject.ComponentContainer;
import im.getsocial.sdk.internal.core.inject.Inject;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Calls the constructor marked @Inject, else the no-arg one, whatever its visibility; each
 * parameter is resolved from the container by its type.
 */
public class DefaultComponentFactory implements ComponentFactory {

    @Override
    public <T> T create(final Class<? extends T> type, final ComponentContainer container) {
        final Constructor<? extends T> constructor = findConstructor(type);
        final Class<?>[] parameterTypes = constructor.getParameterTypes();
        final Object[] arguments = new Object[parameterTypes.length];
        for (int i = 0; i < parameterTypes.length; i++) {
            // Parameters cannot be qualified; each is resolved by its type alone, with a null
            // name.
            arguments[i] = container.resolve(parameterTypes[i], null);
        }
        constructor.setAccessible(true);
        try {
            return constructor.newInstance(arguments);
        } catch (InvocationTargetException e) {
            final Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                // Unwrapping keeps the constructor's own exception type, so a caller sees, for
                // example, the IllegalStateException from Injector.inject rather than
                // InvocationTargetException.
                throw (RuntimeException) cause;
            }
            throw new RuntimeException("Can not create " + type.getName(), cause);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Can not create " + type.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> Constructor<T> findConstructor(final Class<T> type) {
        // If several constructors carry @Inject, the first that getDeclaredConstructors returns
        // wins, and that order is not specified.
        for (Constructor<?> constructor : type.getDeclaredConstructors()) {
            if (constructor.getAnnotation(Inject.class) != null) {
                return (Constructor<T>) constructor;
            }
        }
        try {
            return type.getDeclaredConstructor();
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(type.getName() + " has neither an @Inject nor a no-arg constructor", e);
        }
    }
}
