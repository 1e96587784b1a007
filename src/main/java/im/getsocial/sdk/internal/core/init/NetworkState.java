package im.getsocial.sdk.internal.core.init;

/**
 * Network conditions init depends on.
 */
public interface NetworkState {

    /**
     * A network is set up on the device, so init can start now rather than wait for ConnectivityWatcher.
     */
    boolean isConfigured();

    /**
     * The active network is connected; remote calls fail with 702 otherwise.
     */
    boolean isConnected();
}
