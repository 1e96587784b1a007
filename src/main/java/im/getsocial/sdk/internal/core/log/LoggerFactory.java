/*
 * getWriter caches the resolved writer together with the container it came from, so installing a
 * new container causes a fresh lookup. Resolution runs outside the lock, and a thread-local flag
 * sends any logging done while the writer itself is being built to logcat instead of back into
 * getWriter.
 */
package im.getsocial.sdk.internal.core.log;

import im.getsocial.sdk.internal.core.LogWriter;
import im.getsocial.sdk.internal.core.LogcatWriter;
import im.getsocial.sdk.internal.core.inject.ComponentContainer;
import im.getsocial.sdk.internal.core.inject.Injector;

/**
 * Hands out loggers. They write through the LogWriter of the installed container, looked up on
 * first use; until one is bound, and while it is being built, lines go to logcat directly.
 */
public final class LoggerFactory {

    private static final LogWriter DEFAULT_WRITER = new LogcatWriter();
    private static final ThreadLocal<Boolean> RESOLVING = new ThreadLocal<>();

    private static ComponentContainer writerSource;
    private static LogWriter writer;

    public static Logger getLogger(final Class<?> type) {
        return new Logger(type.getSimpleName());
    }

    static LogWriter getWriter() {
        final ComponentContainer container = Injector.getContainer();
        if (container == null || Boolean.TRUE.equals(RESOLVING.get())) {
            return DEFAULT_WRITER;
        }
        synchronized (LoggerFactory.class) {
            if (writerSource == container) {
                return writer;
            }
        }
        // An unbound LogWriter is not cached, so a binding added later is still picked up.
        if (container.isUnbound(LogWriter.class)) {
            return DEFAULT_WRITER;
        }
        LogWriter resolved;
        RESOLVING.set(Boolean.TRUE);
        try {
            resolved = container.get(LogWriter.class);
        } catch (RuntimeException e) {
            // A writer that fails to build is replaced by logcat and cached for this container, so
            // it is not retried.
            resolved = DEFAULT_WRITER;
        } finally {
            RESOLVING.remove();
        }
        synchronized (LoggerFactory.class) {
            writerSource = container;
            writer = resolved;
        }
        return resolved;
    }

    private LoggerFactory() {
    }
}
