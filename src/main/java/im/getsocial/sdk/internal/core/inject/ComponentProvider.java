package im.getsocial.sdk.internal.core.inject;

/**
 * Builds the component of one binding; the container calls it once and caches the result.
 */
public interface ComponentProvider<T> {
    T provideComponent(ComponentContainer container);
}
