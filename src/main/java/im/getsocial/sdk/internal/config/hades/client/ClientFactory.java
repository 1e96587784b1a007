package im.getsocial.sdk.internal.config.hades.client;

import im.getsocial.sdk.internal.model.InviteApi;

import java.io.IOException;

/**
 * Makes the remote client HadesApi sends one call through. The client may be
 * {@link java.io.Closeable}; HadesApi closes it after the call.
 */
public interface ClientFactory {
    InviteApi createClient(String functionName) throws IOException;
}
