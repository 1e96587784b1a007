package im.getsocial.sdk;

/**
 * These are plain int constants rather than an enum, so any int can reach GetSocialError and
 * callers compare codes with ==. Values are grouped by range (0, 1, 42; 101–104; 201–211; 701–703;
 * 800–803) and are not contiguous; no constant uses 802. A new code must not reuse an existing
 * number, because only the value is compared.
 */
public final class ErrorCode {
    /**
     * Unknown error.
     */
    public static final int UNKNOWN = 0;

    /**
     * Problem with communication to GetSocial backend.
     */
    public static final int GENERIC_COMMUNICATION_ERROR = 1;

    /**
     * A GetSocial internal component threw an exception.
     * Check the error cause for more details.
     */
    public static final int UNCAUGHT_EXCEPTION = 42;



    /**
     * Action was denied.
     */
    public static final int ACTION_DENIED = 201;

    /**
     * SDK is not initialized.
     */
    public static final int SDK_NOT_INITIALIZED = 202;

    /**
     * Initialization failed.
     */
    public static final int SDK_INITIALIZATION_FAILED = 203;

    /**
     * Passed illegal argument
     */
    public static final int ILLEGAL_ARGUMENT = 204;

    /**
     * Illegal SDK state.
     */
    public static final int ILLEGAL_STATE = 205;

    /**
     * Null pointer exception. Some required field was not initialized.
     */
    public static final int NULL_POINTER = 206;

    /**
     * Resource not found.
     */
    public static final int NOT_FOUND = 207;

    /**
     * User is banned.
     */
    public static final int USER_IS_BANNED = 208;

    /**
     * Platform is disabled.
     */
    public static final int PLATFORM_DISABLED = 209;

    /**
     * App signature mismatch.
     */
    public static final int APP_SIGNATURE_MISMATCH = 210;

    /**
     * UserId and token do not match.
     */
    public static final int USERID_TOKEN_MISMATCH = 211;



    /**
     * User already exists.
     */
    public static final int USER_CONFLICT = 101;

    /**
     * No referrer match.
     */
    public static final int NO_REFERRER_MATCH = 102;

    /**
     * Out of memory.
     */
    public static final int OOM = 103;

    /**
     * Invalid password.
     */
    public static final int INVALID_PASSWORD = 104;



    /**
     * Connection timeout (to GetSocial backend).
     */
    public static final int CONNECTION_TIMEOUT = 701;

    /**
     * No internet connection.
     */
    public static final int NO_INTERNET = 702;

    /**
     * Transport was closed.
     */
    public static final int TRANSPORT_CLOSED = 703;



    /**
     * Media upload failed.
     */
    public static final int MEDIAUPLOAD_FAILED = 800;

    /**
     * Media upload failed. Resource not ready.
     */
    public static final int MEDIAUPLOAD_RESOURCE_NOT_READY = 801;

    /**
     * Media upload failed. File size is over limit.
     */
    public static final int MEDIAUPLOAD_FILE_SIZE_OVER_LIMIT = 803;
}
