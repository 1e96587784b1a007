package im.getsocial.sdk.internal.remote.client;

import im.getsocial.sdk.internal.core.network.transport.HttpTransport;

/**
 * Second name of {@link HttpTransport}: the channel to the backend.
 */
public interface RemoteClient extends HttpTransport {
}
