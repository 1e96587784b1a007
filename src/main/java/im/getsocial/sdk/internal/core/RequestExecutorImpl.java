package im.getsocial.sdk.internal.core;

import im.getsocial.sdk.internal.core.network.transport.HttpTransportImpl;

/**
 * Second name of {@link HttpTransportImpl}.
 */
public class RequestExecutorImpl extends HttpTransportImpl {
}
