/*
 * Wraps developer-supplied listeners in a dynamic proxy for the listener interface. Each call is
 * forwarded to the real listener, and any exception it throws is logged rather than reaching SDK
 * code.
 */
package im.getsocial.sdk.internal.proxy;

import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;

import java.lang.reflect.Proxy;

public class DeveloperListenerProxy {
    private static final Logger logger = LoggerFactory.getLogger(DeveloperListenerProxy.class);

    public final <T> T wrap(final Class<T> listenerType, final T listener) {
        return createProxy(listenerType, listener, null);
    }

    // Wraps a listener so that exceptions thrown by it are logged instead of propagated.
    @SuppressWarnings("unchecked")
    public static <T> T createProxy(Class<T> listenerType, final T listener, final Object tag) {
        ClassLoader classLoader = listenerType.getClassLoader();
        Class[] interfaces = {listenerType};
        return (T) Proxy.newProxyInstance(classLoader, interfaces, (proxy, method, args) -> {
            // A null listener turns every call into a no-op that returns null.
            if (listener == null) {
                return null;
            }
            try {
                // Reflection wraps a listener's exception in InvocationTargetException, which this
                // catch logs before the call returns null.
                return method.invoke(listener, args);
            } catch (Exception e) {
                logger.warn("Exception in developers listener:");
                logger.error(e);
            }
            return null;
        });
    }
}
