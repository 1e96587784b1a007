package im.getsocial.sdk.internal.util;

import im.getsocial.sdk.internal.core.LogWriter;

/**
 * Forwards every line to the wrapped writer with passwords and access tokens masked.
 */
public class ForwardingLogWriter implements LogWriter {

    private final LogWriter delegate;

    public ForwardingLogWriter(final LogWriter delegate) {
        this.delegate = delegate;
    }

    @Override
    public void write(final int level, final String tag, final String message) {
        delegate.write(level, tag, LogSanitizer.sanitize(message));
    }
}
