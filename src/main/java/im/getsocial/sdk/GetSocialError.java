package im.getsocial.sdk;

/**
 * Error object received on error callback.
 */
public final class GetSocialError {

    /**
     * All three fields are final and set once in the constructor. cause may be null.
     */
    private final int code;
    private final String message;
    private final Exception cause;

    /**
     * Builds error using specified error code and message.
     *
     * @param code      Error code.
     * @param message   Error message.
     */
    public GetSocialError(final int code, final String message) {
        // This delegates with a null cause, so getCause returns null for errors built this way.
        this(code, message, null);
    }

    /**
     * Builds error using specified errorCode, message and cause.
     *
     * @param code      ErrorCode see {@link ErrorCode}.
     * @param message   Error message.
     * @param cause     Error cause.
     */
    public GetSocialError(final int code, final String message, final Exception cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    /**
     * Cause of the error.
     *
     * @return cause of error or null if cause is empty.
     */
    public final Exception getCause() {
        return cause;
    }

    /**
     * Retrieves an error code that can be one of code from {@link ErrorCode}
     *
     * @return error code.
     */
    public final int getCode() {
        return code;
    }

    /**
     * Error message.
     *
     * @return error message.
     */
    public final String getMessage() {
        return message;
    }

    @Override
    public final String toString() {
        // The cause is left out of this string. Read getCause to get it.
        return "GetSocialError" + "(" +
                "code=" + code +
                ", message=" + message +
                ")";
    }
}
