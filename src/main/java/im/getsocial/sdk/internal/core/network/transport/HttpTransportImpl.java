/*
 * Sends one encoded request per call as a single HTTP POST and returns the reply bytes. The
 * endpoint is read from the config reader on every send, so a changed setting applies from the
 * next request on. Both fields are filled by the injector in the constructor; the user agent is
 * optional and may stay null. Each call opens its own connection and disconnects it in the finally
 * block, whether the exchange succeeds or throws.
 */
package im.getsocial.sdk.internal.core.network.transport;

import im.getsocial.sdk.internal.config.ConfigReader;
import im.getsocial.sdk.internal.config.MetaDataKey;
import im.getsocial.sdk.internal.core.RequestExecutor;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.core.inject.Named;
import im.getsocial.sdk.internal.core.inject.Optional;
import im.getsocial.sdk.internal.remote.client.RemoteClient;
import im.getsocial.sdk.internal.util.Converters;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * POSTs each request message to the backend endpoint set in the SDK's config (getsocial.json,
 * key {@code endpoint}) and returns the response body. There is no built-in address: without the
 * setting every request fails with an IOException.
 */
public class HttpTransportImpl implements HttpTransport, RequestExecutor, RemoteClient {

    /**
     * Connecting may take up to 10 s and each read may wait up to 30 s. Past either limit the
     * connection throws an IOException (a SocketTimeoutException) out of send.
     */
    private static final int CONNECT_TIMEOUT_MS = 10000;
    private static final int READ_TIMEOUT_MS = 30000;

    @Inject
    ConfigReader configReader;

    /**
     * With no provider bound under this name the field stays null, and no User-Agent header is set
     * below.
     */
    @Inject
    @Optional
    @Named("UserAgent")
    String userAgent;

    public HttpTransportImpl() {
        Injector.inject(this);
    }

    @Override
    public byte[] send(byte[] request) throws IOException {
        // Because the endpoint is not cached, a null or empty value fails here, before any
        // connection is opened.
        final String endpoint = configReader.getString(MetaDataKey.ENDPOINT);
        if (endpoint == null || endpoint.isEmpty()) {
            throw new IOException("No backend endpoint configured (\"endpoint\" in getsocial.json)");
        }
        final HttpURLConnection connection = (HttpURLConnection) new URL(endpoint).openConnection();
        try {
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-thrift");
            connection.setRequestProperty("Accept", "application/x-thrift");
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            // Sends a Content-Length equal to the body size and streams without buffering the
            // whole body. Writing more or fewer than request.length bytes makes the stream throw.
            connection.setFixedLengthStreamingMode(request.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request);
            }
            // Reading the status completes the request. Any status but 200, including other 2xx
            // codes such as 204, becomes an IOException carrying the code and message.
            final int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("Backend answered HTTP " + status + " " + connection.getResponseMessage());
            }
            try (InputStream in = connection.getInputStream()) {
                return Converters.readAll(in);
            }
        } finally {
            // Runs on success and on every exception path, so each call releases its connection.
            connection.disconnect();
        }
    }
}
