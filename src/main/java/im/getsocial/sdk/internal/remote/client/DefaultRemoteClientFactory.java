package im.getsocial.sdk.internal.remote.client;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.core.network.transport.HttpTransport;
import im.getsocial.sdk.internal.model.ActivityApiImpl;
import im.getsocial.sdk.internal.model.InviteApi;

import java.io.IOException;

/**
 * Gives each remote call its own client: an ActivityApiImpl whose protocol buffers the request and
 * hands it to the HTTP transport.
 */
public class DefaultRemoteClientFactory implements RemoteClientFactory {

    @Inject
    HttpTransport transport;

    public DefaultRemoteClientFactory() {
        Injector.inject(this);
    }

    public static InviteApi newClient(String functionName) throws IOException {
        return new DefaultRemoteClientFactory().createClient(functionName);
    }

    @Override
    public InviteApi createClient(String functionName) throws IOException {
        return new ActivityApiImpl(new BinaryProtocol(transport));
    }
}
