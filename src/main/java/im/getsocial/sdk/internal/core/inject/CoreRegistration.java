/*
 * Binds the SDK's core services in a ComponentContainer. Most are plain interface-to-class
 * bindings, factories build the executors, the client factory and the log writer from other
 * bindings, and a few bindings are named. Each binding is made only if its key is still unbound,
 * so anything bound earlier wins and calling registerCore again changes nothing. Several factories
 * resolve services this method does not bind, such as Scheduler and SdkSettings, which
 * ServiceRegistry supplies, so both registrations must be in place before those services are
 * resolved.
 */
package im.getsocial.sdk.internal.core.inject;

import im.getsocial.sdk.actions.ActionListener;
import im.getsocial.sdk.actions.impl.BuiltInActionListener;
import im.getsocial.sdk.iap.internal.config.PurchaseConfig;
import im.getsocial.sdk.iap.internal.sync.PurchaseSync;
import im.getsocial.sdk.internal.analytics.session.SessionTracker;
import im.getsocial.sdk.internal.analytics.time.Clock;
import im.getsocial.sdk.internal.core.remoteconfig.RemoteConfig;
import im.getsocial.sdk.invites.handlers.applinks.DeferredLinkClient;
import im.getsocial.sdk.invites.handlers.applinks.FacebookDeferredLinkClient;
import im.getsocial.sdk.invites.impl.acquisition.ReferralAcquisition;
import im.getsocial.sdk.notifications.internal.push.PushRegistrar;
import im.getsocial.sdk.notifications.internal.state.PushNotifications;
import im.getsocial.sdk.notifications.internal.store.LocalNotificationStore;
import im.getsocial.sdk.internal.analytics.queue.EventQueue;
import im.getsocial.sdk.internal.analytics.queue.EventQueueImpl;
import im.getsocial.sdk.internal.analytics.sender.EventSender;
import im.getsocial.sdk.internal.analytics.sender.EventSenderImpl;
import im.getsocial.sdk.internal.analytics.storage.EventStorage;
import im.getsocial.sdk.internal.analytics.storage.EventStorageImpl;
import im.getsocial.sdk.internal.analytics.tracking.Analytics;
import im.getsocial.sdk.internal.config.HadesApi;
import im.getsocial.sdk.internal.config.InitState;
import im.getsocial.sdk.internal.core.LogWriter;
import im.getsocial.sdk.internal.core.LogcatWriter;
import im.getsocial.sdk.internal.core.RequestExecutor;
import im.getsocial.sdk.internal.core.RequestExecutorImpl;
import im.getsocial.sdk.internal.config.SdkSettings;
import im.getsocial.sdk.internal.core.init.ConnectivityWatcher;
import im.getsocial.sdk.internal.core.network.UserAgentProvider;
import im.getsocial.sdk.internal.core.network.transport.HttpTransport;
import im.getsocial.sdk.internal.core.network.transport.HttpTransportImpl;
import im.getsocial.sdk.internal.init.InitRetryer;
import im.getsocial.sdk.internal.core.validation.ReleaseBuildCheck;
import im.getsocial.sdk.internal.remote.client.DefaultRemoteClientFactory;
import im.getsocial.sdk.internal.remote.client.RemoteClientFactory;
import im.getsocial.sdk.internal.util.ForwardingLogWriter;
import im.getsocial.sdk.internal.config.CallbackExecutor;
import im.getsocial.sdk.internal.config.MetaDataReader;
import im.getsocial.sdk.internal.config.hades.client.ClientFactory;
import im.getsocial.sdk.internal.core.Scheduler;
import im.getsocial.sdk.internal.core.TaskExecutor;
import im.getsocial.sdk.internal.core.storage.LocalStorage;
import im.getsocial.sdk.internal.core.thread.AfterInitQueue;
import im.getsocial.sdk.internal.threading.executor.MainThread;
import im.getsocial.sdk.internal.threading.executor.SchedulerProvider;
import im.getsocial.sdk.invites.internal.attribution.ReferralAttribution;
import im.getsocial.sdk.invites.referral.ReferralDataDispatcher;

public final class CoreRegistration {

    /**
     * Keys are checked one by one, so a container that already holds some bindings gets only the
     * missing ones, and no binding here replaces an existing one.
     */
    @SuppressWarnings("unchecked")
    public static void registerCore(ComponentContainer container) {

        // Simple classes
        register(container, HadesApi.class, HadesApi.class);
        register(container, HttpTransport.class, HttpTransportImpl.class);
        register(container, EventQueue.class, EventQueueImpl.class);
        register(container, RequestExecutor.class, RequestExecutorImpl.class);
        register(container, EventStorage.class, EventStorageImpl.class);
        register(container, EventSender.class, EventSenderImpl.class);
        register(container, Analytics.class, Analytics.class);
        register(container, ReferralAttribution.class, ReferralAttribution.class);
        register(container, ReferralDataDispatcher.class, ReferralDataDispatcher.class);
        register(container, InitState.class, InitState.class);
        register(container, ConnectivityWatcher.class, ConnectivityWatcher.class);
        register(container, InitRetryer.class, InitRetryer.class);
        register(container, PurchaseSync.class, PurchaseSync.class);
        register(container, PurchaseConfig.class, PurchaseConfig.class);
        register(container, Clock.class, Clock.class);
        register(container, SessionTracker.class, SessionTracker.class);
        register(container, RemoteConfig.class, RemoteConfig.class);
        register(container, PushRegistrar.class, PushRegistrar.class);
        register(container, PushNotifications.class, PushNotifications.class);
        register(container, LocalNotificationStore.class, LocalNotificationStore.class);
        register(container, ReferralAcquisition.class, ReferralAcquisition.class);
        // The deferred-link client is the Facebook implementation unless another
        // DeferredLinkClient was bound first.
        register(container, DeferredLinkClient.class, FacebookDeferredLinkClient.class);

        register(container, AfterInitQueue.class, AfterInitQueue.class);
        register(container, LocalStorage.class, LocalStorage.class);
        register(container, MetaDataReader.class, MetaDataReader.class);
        // One main-thread poster and one background scheduler stand behind every name for them.
        register(container, MainThread.class, MainThread.class);
        register(container, SchedulerProvider.class, SchedulerProvider.class);
        if (container.isUnbound(CallbackExecutor.class)) {
            // Resolves MainThread inside the factory and exposes its runOnMainThread as the
            // CallbackExecutor, so callbacks sent through it run on the main thread.
            container.bindFactory(CallbackExecutor.class, c -> c.get(MainThread.class)::runOnMainThread);
        }
        if (container.isUnbound(TaskExecutor.class)) {
            // Same pattern for background work: each task goes to Scheduler.execute, and Scheduler
            // is bound in ServiceRegistry, not here.
            container.bindFactory(TaskExecutor.class, c -> c.get(Scheduler.class)::execute);
        }
        // HadesApi asks for the ClientFactory, which the remote client factory below provides.
        if (container.isUnbound(ClientFactory.class)) {
            // Returns whatever RemoteClientFactory is bound. The lookup runs only when the lambda
            // is invoked, so it sees the binding made just below.
            container.bindFactory(ClientFactory.class, c -> c.get(RemoteClientFactory.class));
        }

        // bind remote client factory
        if (container.isUnbound(RemoteClientFactory.class)) {
            // The bound instance is a method reference, so every call on it goes to
            // DefaultRemoteClientFactory.newClient.
            container.bindInstance(RemoteClientFactory.class,
                    DefaultRemoteClientFactory::newClient);
        }
        // bind log writer, wrapped when the device settings pass validation
        if (container.isUnbound(LogWriter.class)) {
            container.bindFactory(LogWriter.class, serviceResolver -> {
                // ServiceRegistry binds SdkSettings to DeviceInfoProvider, so this factory needs
                // that registration to have run.
                SdkSettings deviceInfoProvider = serviceResolver.resolve(SdkSettings.class);

                LogcatWriter logcatLogger = new LogcatWriter();
                // The Logcat writer is built in both cases; the forwarding wrapper is added around
                // it only when the check passes.
                if (!ReleaseBuildCheck.isValid(deviceInfoProvider)) {
                    return logcatLogger;
                }

                return new ForwardingLogWriter(logcatLogger);
            });
        }
        // bind UserAgent string
        if (container.isNamedUnbound(String.class, "UserAgent")) {
            // The named String binding takes a provider object rather than a fixed string.
            container.bindNamed(String.class, "UserAgent", new UserAgentProvider());
        }
        // bind core action listener
        if (container.isNamedUnbound(ActionListener.class, "core_action_listener")) {
            // Bound by class under the name, so an ActionListener bound under a different name
            // does not count as already bound.
            container.bindNamedClass(ActionListener.class, "core_action_listener", BuiltInActionListener.class);
        }
    }

    /**
     * Class<? extends T> lets the compiler reject an implementation that is not a subtype of the
     * key.
     */
    private static <T> void register(ComponentContainer container, Class<T> type, Class<? extends T> implementationClass) {
        if (container.isUnbound(type)) {
            container.bind(type, implementationClass);
        }
    }

    /**
     * Private, so the class cannot be instantiated; it holds only static methods.
     */
    private CoreRegistration() {
    }
}
