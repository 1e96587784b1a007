package im.getsocial.sdk.internal.remote.client;

import im.getsocial.sdk.internal.config.hades.client.ClientFactory;

/**
 * Second name of {@link ClientFactory}.
 */
public interface RemoteClientFactory extends ClientFactory {
}
