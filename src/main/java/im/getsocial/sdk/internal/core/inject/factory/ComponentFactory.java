package im.getsocial.sdk.internal.core.inject.factory;

import im.getsocial.sdk.internal.core.inject.ComponentContainer;

/**
 * Builds an instance of a bound class, taking its dependencies from the container.
 */
public interface ComponentFactory {
    <T> T create(Class<? extends T> type, ComponentContainer container);
}
