/*
 * Hands out a new HTTP transport as the remote client; each create call makes a fresh instance.
 */
package im.getsocial.sdk.internal.util;

import im.getsocial.sdk.internal.core.network.transport.HttpTransportImpl;
import im.getsocial.sdk.internal.remote.client.RemoteClient;

/**
 * Makes the channel to the backend.
 */
public final class RemoteClients {

    private RemoteClients() {
    }

    public static RemoteClient create() {
        return new HttpTransportImpl();
    }
}
