/*
 * A string-keyed dependency container: each registration stores a provider under a key built from
 * the class name, optionally with a qualifier, and get calls that provider once and caches the
 * result so later lookups return the same object. Class registrations wrap the concrete class in a
 * provider that hands it to a shared static factory along with this container. resolve sends
 * unqualified Singleton subtypes to a separate SingletonStore instead of the provider map. The
 * provider and instance maps share one lock object.
 */
package im.getsocial.sdk.internal.core.inject;

import im.getsocial.sdk.internal.core.inject.factory.ComponentFactory;
import im.getsocial.sdk.internal.core.inject.factory.DefaultComponentFactory;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

public class ComponentContainer {

  private final static Logger logger = LoggerFactory.getLogger(ComponentContainer.class);
  private final static ComponentFactory factory = new DefaultComponentFactory();

  private final Object lock = new Object();
  private final Map<String, ComponentProvider> providers;
  private final Map<String, Object> instances;

  private final SingletonStore singletons;

  public ComponentContainer() {
    providers = new HashMap<>();
    instances = new HashMap<>();
    singletons = new SingletonStore();
  }

  /**
   * Example: key(Foo.class, "main") on a class named com.x.Foo gives "com.x.Foo#main", while
   * unqualified registrations use just "com.x.Foo", so the two forms never share a key.
   */
  private static String key(Class type, String qualifier) {
    return type.getName() + "#" + qualifier;
  }

  public final <T> void register(final Class<T> type, final Class<? extends T> concrete) {
    // Because get caches what the provider returns, the factory runs only on the first get for
    // this key.
    register(type, (ComponentProvider<T>) componentContainer -> componentContainer.create(concrete));
  }

  public final <T> void register(final Class<T> type, final String qualifier, final Class<? extends T> concrete) {
    register(type, qualifier, (ComponentProvider<T>) componentContainer -> componentContainer.create(concrete));
  }

  public final <T> void register(Class<T> type, ComponentProvider<T> provider) {
    register(type.getName(), provider);
  }

  public final <T> void register(Class<T> type, String qualifier, ComponentProvider<? super T> provider) {
    register(key(type, qualifier), provider);
  }

  /**
   * A later put replaces an earlier provider for the key, but an instance already cached in
   * instances is still returned by get.
   */
  private <T> void register(final String key, final ComponentProvider<T> provider) {
    synchronized (this.lock) {
      providers.put(key, provider);
    }
  }

  public final <T> void register(final Class<T> type, final T instance) {
    register(type, (ComponentProvider<T>) componentContainer -> instance);
  }

  public final <T> void register(final Class<T> type, final String qualifier, final T instance) {
    providers.put(key(type, qualifier), componentContainer -> instance);
  }

  /**
   * A Singleton subtype that has a Named annotation skips the SingletonStore and goes through the
   * qualified provider key.
   */
  public final Object resolve(final Class type, Named named) {
    if (named == null) {
      if (Singleton.class.isAssignableFrom(type)) {
        return singletons.get(type);
      } else {
        return get(type);
      }
    }

    return get(key(type, named.value()));
  }

  public final <T> T get(Class<T> type) {
    return get(type.getName());
  }

  /**
   * Lookup, creation and caching all run under the lock, so two threads cannot both create an
   * instance for one key. The monitor is reentrant, so a provider may call back into get on the
   * same thread to resolve its own dependencies.
   */
  private <T> T get(String key) {
    synchronized (this.lock) {
      if (isCreated(key)) {
        return (T) instances.get(key);
      }

      // FieldInjector catches this RuntimeException for fields marked Optional and leaves them
      // unset.
      if (!isRegistered(key)) {
        logger.error("Component is not registered for '" + key + "'");
        throw new RuntimeException("Component is not registered for '" + key + "'");
      } else {
        ComponentProvider<T> provider = providers.get(key);

        T component = provider.provideComponent(this);
        // A null result is cached as well, and containsKey then reports it as created, so that
        // provider is not called again.
        instances.put(key, component);

        return component;
      }
    }
  }

  private <T> T create(final Class<? extends T> type) {
    return factory.create(type, this);
  }

  public final boolean isAvailable(Class type) {
    return isAvailable(type.getName());
  }

  public final boolean isAvailable(Class type, String qualifier) {
    return isAvailable(key(type, qualifier));
  }

  /**
   * Names the registries use: each bind is one of the register forms above, and a type is unbound
   * while it has neither a provider nor an instance.
   */
  public final <T> void bind(final Class<T> type, final Class<? extends T> concrete) {
    register(type, concrete);
  }

  public final <T> void bindNamedClass(final Class<T> type, final String qualifier, final Class<? extends T> concrete) {
    register(type, qualifier, concrete);
  }

  public final <T> void bindInstance(final Class<T> type, final T instance) {
    register(type, instance);
  }

  public final <T> void bindFactory(final Class<T> type, final ComponentProvider<T> provider) {
    register(type, provider);
  }

  public final <T> void bindNamed(final Class<T> type, final String qualifier, final ComponentProvider<? extends T> provider) {
    register(key(type, qualifier), provider);
  }

  /**
   * Class.cast lets null through and throws ClassCastException when the resolved object is not a
   * T.
   */
  public final <T> T resolve(final Class<T> type) {
    return type.cast(resolve(type, null));
  }

  public final boolean isUnbound(Class type) {
    return !isAvailable(type);
  }

  public final boolean isNamedUnbound(Class type, String qualifier) {
    return !isAvailable(type, qualifier);
  }

  /**
   * A key counts as available once it has a provider or an instance already in the cache.
   */
  private boolean isAvailable(String key) {
    return isRegistered(key) || isCreated(key);
  }

  private boolean isRegistered(final String key) {
    return providers.containsKey(key);
  }

  private boolean isCreated(final String key) {
    return instances.containsKey(key);
  }

}
