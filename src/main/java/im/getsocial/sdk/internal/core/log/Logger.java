/*
 * Each method picks an android.util.Log priority and passes one line to the writer that
 * LoggerFactory resolves at that moment, always under tag GetSocial. The throwable overloads send
 * the whole stack trace as one message.
 */
package im.getsocial.sdk.internal.core.log;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Logger of one class. Messages with arguments are formatted with String.format; every line goes
 * to the LogWriter bound in the container.
 */
public final class Logger {

    private static final String TAG = "GetSocial";

    private final String name;

    Logger(final String name) {
        this.name = name;
    }

    public void debug(final String message, final Object... args) {
        write(Log.DEBUG, format(message, args));
    }

    public void debug(final Throwable throwable) {
        write(Log.DEBUG, stackTrace(throwable));
    }

    public void info(final String message, final Object... args) {
        write(Log.INFO, format(message, args));
    }

    public void warn(final String message, final Object... args) {
        write(Log.WARN, format(message, args));
    }

    public void warn(final Throwable throwable) {
        write(Log.WARN, stackTrace(throwable));
    }

    public void error(final String message, final Object... args) {
        write(Log.ERROR, format(message, args));
    }

    public void error(final Throwable throwable) {
        write(Log.ERROR, stackTrace(throwable));
    }

    /**
     * Writes at INFO and never formats, so a message containing % is printed as written.
     */
    public void log(final String message) {
        write(Log.INFO, message);
    }

    public void log(final Throwable throwable) {
        write(Log.INFO, stackTrace(throwable));
    }

    private void write(final int level, final String message) {
        // A Logger for class Foo writing "ready" sends "[Foo] ready".
        LoggerFactory.getWriter().write(level, TAG, "[" + name + "] " + message);
    }

    private static String format(final String message, final Object... args) {
        // With no arguments the message is passed through untouched, so debug("100%") works; with
        // arguments the message must be a valid format string.
        return args == null || args.length == 0 ? message : String.format(message, args);
    }

    private static String stackTrace(final Throwable throwable) {
        final StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
