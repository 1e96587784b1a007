package im.getsocial.sdk.internal.config.thrift.service;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.ExtensionRegistry;

/**
 * One remote call: its method name and message type, the writer of its argument struct and the
 * reader of its result struct (field 0 the result, field 1 a declared error).
 */
public abstract class ApiCall {

    private final String methodName;
    private final byte messageType;

    protected ApiCall(String methodName, byte messageType) {
        this.methodName = methodName;
        this.messageType = messageType;
    }

    /**
     * For call classes that carry no method name of their own; such a call is never sent.
     */
    protected ApiCall() {
        this(null, (byte) 1);
    }

    public final String getMethodName() {
        return methodName;
    }

    public final byte getMessageType() {
        return messageType;
    }

    /**
     * Writes the argument fields and the stop byte.
     */
    protected abstract void write(BinaryProtocol protocol) throws Exception;

    /**
     * Reads the result struct and returns field 0, or throws the error of field 1.
     */
    protected abstract Object read(BinaryProtocol protocol, ExtensionRegistry extensionRegistry) throws Exception;
}
