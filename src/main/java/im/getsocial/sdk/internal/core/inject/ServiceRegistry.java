/*
 * Binds the Android-facing services, each only if its key is still unbound. These cover the
 * Application, bound as both Context and Application, along with storage, device settings,
 * scheduling, channels, referrer fetching and the purchase tracker. CoreRegistration's factories
 * resolve some of these bindings, such as Scheduler and SdkSettings. In turn, CoreRegistration
 * binds LocalStorage and Analytics, which DeviceInfoProvider and PurchaseTracker need.
 */
package im.getsocial.sdk.internal.core.inject;

import android.app.Application;
import android.content.Context;

import im.getsocial.sdk.internal.core.AppStateMonitor;
import im.getsocial.sdk.internal.core.AppStateMonitorImpl;
import im.getsocial.sdk.internal.config.UrlOpener;
import im.getsocial.sdk.internal.core.UrlOpenerImpl;
import im.getsocial.sdk.internal.config.ConfigReader;
import im.getsocial.sdk.internal.core.CoreNotificationHandler;
import im.getsocial.sdk.internal.core.DeviceInfoMapProvider;
import im.getsocial.sdk.internal.config.DeviceInfoProvider;
import im.getsocial.sdk.internal.config.JsonConfigReader;
import im.getsocial.sdk.internal.core.InstallReferrerFetcher;
import im.getsocial.sdk.internal.config.PurchaseTrackable;
import im.getsocial.sdk.internal.config.PurchaseTracker;
import im.getsocial.sdk.internal.core.Scheduler;
import im.getsocial.sdk.internal.core.SchedulerImpl;
import im.getsocial.sdk.internal.config.SdkSettings;
import im.getsocial.sdk.internal.core.SessionStore;
import im.getsocial.sdk.internal.core.SessionStoreImpl;
import im.getsocial.sdk.internal.core.init.NetworkState;
import im.getsocial.sdk.internal.core.init.NetworkStateImpl;
import im.getsocial.sdk.internal.core.storage.KeyValueStorage;
import im.getsocial.sdk.internal.core.storage.KeyValueStorageImpl;
import im.getsocial.sdk.internal.lifecycle.ActivityTracker;
import im.getsocial.sdk.internal.lifecycle.ActivityTrackerImpl;
import im.getsocial.sdk.internal.proxy.DeveloperListenerProxy;
import im.getsocial.sdk.internal.remote.client.RemoteClient;
import im.getsocial.sdk.internal.util.DeviceInspector;
import im.getsocial.sdk.internal.util.RemoteClients;
import im.getsocial.sdk.invites.internal.PlayInstallReferrerFetcher;
import im.getsocial.sdk.invites.internal.channels.ChannelRegistry;
import im.getsocial.sdk.invites.internal.channels.ChannelRegistryImpl;
import im.getsocial.sdk.invites.internal.channels.LifecycleChannelsProvider;
import im.getsocial.sdk.notifications.internal.handling.NotificationHandler;

import java.util.List;
import java.util.Map;

public final class ServiceRegistry {

    @SuppressWarnings("unchecked")
    public static void registerAll(Application application, ComponentContainer container) {
        // Simple classes
        register(container, NetworkState.class, NetworkStateImpl.class);
        register(container, KeyValueStorage.class, KeyValueStorageImpl.class);
        register(container, AppStateMonitor.class, AppStateMonitorImpl.class);
        // DeviceInfoProvider's constructor takes DeviceInspector, Context and ConfigReader, all
        // bound in this method, plus LocalStorage from CoreRegistration.
        register(container, SdkSettings.class, DeviceInfoProvider.class);
        register(container, ConfigReader.class, JsonConfigReader.class);
        register(container, ChannelRegistry.class, ChannelRegistryImpl.class);
        // The Scheduler that CoreRegistration's TaskExecutor factory sends tasks to.
        register(container, Scheduler.class, SchedulerImpl.class);
        register(container, NotificationHandler.class, CoreNotificationHandler.class);
        register(container, DeveloperListenerProxy.class, DeveloperListenerProxy.class);
        register(container, InstallReferrerFetcher.class, PlayInstallReferrerFetcher.class);
        register(container, UrlOpener.class, UrlOpenerImpl.class);
        register(container, SessionStore.class, SessionStoreImpl.class);
        register(container, DeviceInspector.class, DeviceInspector.class);
        register(container, ActivityTracker.class, ActivityTrackerImpl.class);
        // bind current application & context
        registerInstance(container, Context.class, application);
        registerInstance(container, Application.class, application);
        // bind remote client through a factory
        if (container.isUnbound(RemoteClient.class)) {
            // The lambda calls RemoteClients.create() each time the container invokes it.
            container.bindFactory(RemoteClient.class, r -> RemoteClients.create());
        }
        // bind device info provider
        if (container.isNamedUnbound(Map.class, "device_info")) {
            // Named binding: only a Map already bound under "device_info" blocks it, not any other
            // Map.
            container.bindNamed(Map.class, "device_info", new DeviceInfoMapProvider());
        }
        // bind list of channels handling lifecycle
        if (container.isNamedUnbound(List.class, "channels_handling_lifecycle")) {
            // A provider object, not a list, is bound under the "channels_handling_lifecycle"
            // name.
            container.bindNamed(List.class, "channels_handling_lifecycle", new LifecycleChannelsProvider());
        }
        // Bind purchase tracker
        register(container, PurchaseTrackable.class, PurchaseTracker.class);
    }

    /**
     * The same guard as the helper in CoreRegistration: binds only when the key has no binding.
     */
    private static <T> void register(ComponentContainer container, Class<T> type, Class<? extends T> implementationClass) {
        if (container.isUnbound(type)) {
            container.bind(type, implementationClass);
        }
    }

    /**
     * Binds a ready-made object instead of a class; T ties the instance's type to the key.
     */
    private static <T> void registerInstance(ComponentContainer container, Class<T> type, T instance) {
        if (container.isUnbound(type)) {
            container.bindInstance(type, instance);
        }
    }

    /**
     * Private constructor; the class is used only through its static methods.
     */
    private ServiceRegistry() {
    }
}
