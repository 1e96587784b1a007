package im.getsocial.sdk.internal.config.thrift;

/**
 * A reply that cannot be used: an EXCEPTION message from the server, a reply without a result, or
 * bytes that do not decode. Unchecked, so the protocol and the struct readers can throw it too.
 */
public class ProtocolException extends RuntimeException {

    /**
     * The standard Thrift application exception codes; the value is what travels on the wire.
     */
    public enum ErrorCode {
        UNKNOWN(0),
        UNKNOWN_METHOD(1),
        INVALID_MESSAGE_TYPE(2),
        WRONG_METHOD_NAME(3),
        BAD_SEQUENCE_ID(4),
        MISSING_RESULT(5),
        INTERNAL_ERROR(6),
        PROTOCOL_ERROR(7);

        public final int value;

        ErrorCode(int value) {
            this.value = value;
        }

        public static ErrorCode findByValue(int value) {
            for (ErrorCode code : values()) {
                if (code.value == value) {
                    return code;
                }
            }
            return UNKNOWN;
        }
    }

    private final ErrorCode errorCode;

    public ProtocolException(ErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "ProtocolException{" + errorCode + ": " + getMessage() + "}";
    }
}
