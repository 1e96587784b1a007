package im.getsocial.sdk.internal.config.thrift.service;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.ExtensionRegistry;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;
import im.getsocial.sdk.internal.config.thrift.ProtocolException;

/**
 * Runs calls over one protocol: each call is written as one message, sent, and its reply read.
 */
public abstract class AbstractApiClient {

    private static final byte EXCEPTION = 3;

    private final BinaryProtocol protocol;
    private int sequenceId;

    protected AbstractApiClient(BinaryProtocol protocol) {
        this.protocol = protocol;
    }

    /**
     * Writes the message header and the call's arguments, sends them, and returns what the call
     * reads from the reply. An EXCEPTION reply is thrown as a ProtocolException; an error the
     * reply carries in field 1 is thrown by the call's reader; transport failures pass unchanged.
     */
    @SuppressWarnings("unchecked")
    protected final <T> T execute(ApiCall call) throws Exception {
        protocol.writeMessageBegin(call.getMethodName(), call.getMessageType(), ++sequenceId);
        call.write(protocol);
        protocol.flush();
        if (protocol.readMessageBegin() == EXCEPTION) {
            throw readException(protocol);
        }
        return (T) call.read(protocol, ExtensionRegistry.EMPTY);
    }

    /**
     * The exception struct: field 1 the message, field 2 the error code.
     */
    private static ProtocolException readException(BinaryProtocol protocol) {
        String message = null;
        int code = ProtocolException.ErrorCode.UNKNOWN.value;
        while (true) {
            FieldHeader field = protocol.readFieldBegin();
            if (field.type == 0) {
                break;
            }
            if (field.id == 1 && field.type == 11) {
                message = protocol.readString();
            } else if (field.id == 2 && field.type == 8) {
                code = protocol.readI32();
            } else {
                FieldSkipper.skip(protocol, field.type);
            }
        }
        return new ProtocolException(ProtocolException.ErrorCode.findByValue(code), message);
    }

    /**
     * Throws any throwable without declaring it; the return type only lets callers write
     * {@code throw rethrow$(e)}.
     */
    protected static RuntimeException rethrow$(Throwable thrown) {
        return AbstractApiClient.<RuntimeException>sneaky(thrown);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
