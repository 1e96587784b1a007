package im.getsocial.sdk.internal.config.serialization.protocol;

/**
 * Header of one message: the method name, the message type (1 call, 2 reply, 3 exception,
 * 4 oneway) and the sequence id.
 */
public final class MessageHeader {

    public final String name;
    public final byte type;
    public final int seqId;

    public MessageHeader(String name, byte type, int seqId) {
        this.name = name;
        this.type = type;
        this.seqId = seqId;
    }
}
