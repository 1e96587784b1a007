package im.getsocial.sdk.internal.core.inject;

/**
 * Marker for classes that need no binding: the container's SingletonStore creates one instance
 * through the no-arg constructor and hands it to every unqualified injection.
 */
public interface Singleton {
}
