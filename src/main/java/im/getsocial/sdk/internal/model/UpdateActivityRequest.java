/*
 * Serializes an activity update with a session id, content keyed by string, string properties and
 * the id of the activity. write emits each non-null field under ids 1 to 4 and then a stop marker.
 * Content entries are written by ActivityContentModel.write. equals and hashCode use the four
 * fields in order.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;

import java.util.Map;

public final class UpdateActivityRequest {
    public String sessionId;
    public Map<String, ActivityContentModel> content;
    public Map<String, String> properties;
    public String activityId;

    @Override
    public final boolean equals(Object rhs) {
        return this == rhs || !(rhs == null || !(rhs instanceof UpdateActivityRequest)) && _equalsUpdateActivityRequest((UpdateActivityRequest) rhs);
    }

    private boolean _equalsUpdateActivityRequest(UpdateActivityRequest rhs) {
        return (this.sessionId == rhs.sessionId || this.sessionId != null && this.sessionId.equals(rhs.sessionId))
                && (this.content == rhs.content || this.content != null && this.content.equals(rhs.content))
                && (this.properties == rhs.properties || this.properties != null && this.properties.equals(rhs.properties))
                && (this.activityId == rhs.activityId || this.activityId != null && this.activityId.equals(rhs.activityId));
    }

    @Override
    public final int hashCode() {
        // The hash starts at 16777619; each of the four fields XORs in its hash when non-null,
        // then the result is multiplied by -2128831035, wrapping on overflow. Map hashes do not
        // depend on entry order.
        int hashCode = 16777619;
        if (this.sessionId != null) {
            hashCode ^= this.sessionId.hashCode();
        }
        hashCode *= -2128831035;
        if (this.content != null) {
            hashCode ^= this.content.hashCode();
        }
        hashCode *= -2128831035;
        if (this.properties != null) {
            hashCode ^= this.properties.hashCode();
        }
        hashCode *= -2128831035;
        if (this.activityId != null) {
            hashCode ^= this.activityId.hashCode();
        }

        return hashCode * -2128831035;
    }

    @Override
    public final String toString() {
        return "UpdateActivityRequest{sessionId="
                + this.sessionId
                + ", content="
                + this.content
                + ", properties="
                + this.properties
                + ", activityId="
                + this.activityId
                + "}";
    }

    public static void write(BinaryProtocol binaryProtocol, UpdateActivityRequest request) {
        if (request.sessionId != null) {
            binaryProtocol.writeFieldBegin(1, (byte) 11);
            binaryProtocol.writeString(request.sessionId);
        }
        // Type 13 marks a map field; the map header that follows gives the key type, the value
        // type and the entry count.
        if (request.content != null) {
            binaryProtocol.writeFieldBegin(2, (byte) 13);
            // The header declares string keys, struct values and the entry count taken from
            // size(). Each entry is then written as a key string followed by its ActivityContentModel
            // struct, so the map must not change while it is being written.
            binaryProtocol.writeMapBegin((byte) 11, (byte) 12, request.content.size());
            // Entries follow the map's iteration order; the reader gets key then value, with
            // nothing between pairs.
            for (Map.Entry<String, ActivityContentModel> entry : request.content.entrySet()) {
                String key = entry.getKey();
                ActivityContentModel value = entry.getValue();
                binaryProtocol.writeString(key);
                ActivityContentModel.write(binaryProtocol, value);
            }
        }
        if (request.properties != null) {
            // Properties use string keys and string values, so the header declares type 11 twice
            // and the count from properties.size().
            binaryProtocol.writeFieldBegin(3, (byte) 13);
            binaryProtocol.writeMapBegin((byte) 11, (byte) 11, request.properties.size());
            for (Map.Entry<String, String> entry : request.properties.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                binaryProtocol.writeString(key);
                binaryProtocol.writeString(value);
            }
        }
        if (request.activityId != null) {
            // activityId goes last as field 4, after both maps.
            binaryProtocol.writeFieldBegin(4, (byte) 11);
            binaryProtocol.writeString(request.activityId);
        }
        binaryProtocol.writeFieldStop();
    }

}
