/*
 * Decodes a list of SGTopic entries together with a totalNumber and a nextCursor string from a
 * binary field stream. read dispatches on field id and builds the list by calling SGTopic.read
 * once per element. A field whose id or type id is unexpected is skipped. equals, hashCode and
 * toString cover the same three fields in order.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.protocol.ListHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

import java.util.ArrayList;
import java.util.List;

public final class GetTopicsResponse {
    /**
     * Null when field 1 never arrives. An empty list when it arrives with a size of 0.
     */
    public List<SGTopic> topics;
    public Integer totalNumber;
    /**
     * Left null when field 3 is missing or not type 11. Each of the three fields is set
     * independently of the others.
     */
    public String nextCursor;

    // Reads fields until the stop marker; unknown or mistyped fields are skipped.
    public static GetTopicsResponse read(BinaryProtocol protocol) {
        GetTopicsResponse result = new GetTopicsResponse();
        while (true) {
            FieldHeader field = protocol.readFieldBegin();
            // Type 0 ends this struct. Returning here leaves the stream just past the marker.
            if (field.typeId == 0) {
                return result;
            }

            switch (field.fieldId) {
                case 1:
                    if (field.typeId == 15) {
                        // The header's size sets how many SGTopic.read calls follow. A negative
                        // size makes the ArrayList constructor throw IllegalArgumentException.
                        ListHeader list = protocol.readListBegin();
                        List<SGTopic> values = new ArrayList<SGTopic>(list.size);
                        for (int i = 0; i < list.size; i += 1) {
                            values.add(SGTopic.read(protocol));
                        }
                        result.topics = values;
                    } else {
                        FieldSkipper.skip(protocol, field.typeId);
                    }
                    break;
                case 2:
                    if (field.typeId == 8) {
                        // Nothing ties totalNumber to topics.size(): a response can carry 20
                        // topics with a totalNumber of 500.
                        result.totalNumber = protocol.readI32();
                    } else {
                        FieldSkipper.skip(protocol, field.typeId);
                    }
                    break;
                case 3:
                    if (field.typeId == 11) {
                        result.nextCursor = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, field.typeId);
                    }
                    break;
                default:
                    // An unknown id is consumed by its type id, so a later topics, totalNumber or
                    // nextCursor field is still found.
                    FieldSkipper.skip(protocol, field.typeId);
                    break;
            }
        }
    }

    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }

        if (that == null) {
            return false;
        }

        if (!(that instanceof GetTopicsResponse)) {
            return false;
        }

        GetTopicsResponse other = (GetTopicsResponse) that;

        // List equality is element-wise through SGTopic.equals and depends on order.
        if (!((this.topics == other.topics) || (this.topics != null && this.topics.equals(other.topics)))) {
            return false;
        }

        if (!((this.totalNumber == other.totalNumber) || (this.totalNumber != null && this.totalNumber.equals(other.totalNumber)))) {
            return false;
        }

        if (!((this.nextCursor == other.nextCursor) || (this.nextCursor != null && this.nextCursor.equals(other.nextCursor)))) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        int hash = 16777619;
        // Seeded XOR-and-multiply over the three fields in order. A null field contributes 0, and
        // int overflow wraps.
        hash = (hash ^ ((topics == null) ? 0 : topics.hashCode())) * -2128831035;
        hash = (hash ^ ((totalNumber == null) ? 0 : totalNumber.hashCode())) * -2128831035;
        hash = (hash ^ ((nextCursor == null) ? 0 : nextCursor.hashCode())) * -2128831035;
        return hash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("GetTopicsResponse{");
        sb.append("topics=");
        sb.append(topics);
        sb.append(", totalNumber=");
        sb.append(totalNumber);
        sb.append(", nextCursor=");
        sb.append(nextCursor);
        sb.append("}");
        return sb.toString();
    }

}
