/*
 * Holds a single topic decoded from the binary protocol. read loops over field headers until the
 * stop type, reads field id 1 as an SGTopic struct and skips anything else, so the topic stays
 * null when the field is missing or mistyped. The other methods depend on that one field.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

public final class GetTopicResponse {


    public SGTopic topic;

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that == null) {
            return false;
        }
        if (!(that instanceof GetTopicResponse)) {
            return false;
        }
        final GetTopicResponse other = (GetTopicResponse) that;
        // Both-null counts as equal. Otherwise SGTopic.equals decides.
        if ((this.topic != other.topic) && ((this.topic == null) || !this.topic.equals(other.topic))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 16777619;
        // A null topic contributes 0, matching equals, where two nulls are equal; the multiply
        // overflows and wraps silently.
        result = (result ^ ((this.topic == null) ? 0 : this.topic.hashCode())) * -2128831035;
        return result;
    }

    @Override
    public final String toString() {
        return "GetTopicResponse{" +
                "topic=" + topic +
                '}';
    }

    public static GetTopicResponse read(final BinaryProtocol protocol) {
        final GetTopicResponse result = new GetTopicResponse();
        FieldHeader fieldHeader;
        // Field type 0 marks the end of the struct
        while ((fieldHeader = protocol.readFieldHeader()).type != 0) {
            switch (fieldHeader.id) {
                case 1:
                    // 12: struct
                    if (fieldHeader.type == 12) {
                        // If the stream repeats field 1, the last decoded topic replaces earlier
                        // ones.
                        result.topic = SGTopic.read(protocol);
                    } else {
                        FieldSkipper.skip(protocol, fieldHeader.type);
                    }
                    break;
                default:
                    // Fields with unknown ids are consumed by their type, so the reader stays
                    // aligned on the next header.
                    FieldSkipper.skip(protocol, fieldHeader.type);
                    break;
            }
        }
        return result;
    }
}
