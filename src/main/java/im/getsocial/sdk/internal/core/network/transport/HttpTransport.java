package im.getsocial.sdk.internal.core.network.transport;

import java.io.IOException;

/**
 * Carries one encoded request message to the backend and brings back the encoded reply.
 */
public interface HttpTransport {

    byte[] send(byte[] request) throws IOException;
}
