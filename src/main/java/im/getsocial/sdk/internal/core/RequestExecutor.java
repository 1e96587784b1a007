package im.getsocial.sdk.internal.core;

import im.getsocial.sdk.internal.core.network.transport.HttpTransport;

/**
 * Second name of {@link HttpTransport}: sends one request message and returns the reply.
 */
public interface RequestExecutor extends HttpTransport {
}
