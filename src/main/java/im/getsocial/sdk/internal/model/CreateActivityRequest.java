/*
 * Holds the fields of a create-activity call and encodes them for the binary protocol with write.
 * equals, hashCode and toString all walk the same four fields in the same order. write emits only
 * the non-null fields, each as an id and type tag followed by its value, and ends with a stop
 * marker, so an absent field leaves no bytes at all.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import java.util.Map;

public final class CreateActivityRequest {

    public String sessionId;
    public Map<String, ActivityContentModel> content;
    public Map<String, String> properties;
    public Entity target;

    @Override
    public final boolean equals(Object o) {
        // Each field test passes when both references are identical, which includes both being
        // null. Otherwise it needs a non-null left side whose equals accepts the right side, so a
        // null left against a non-null right is unequal.
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof CreateActivityRequest)) {
            return false;
        }
        CreateActivityRequest other = (CreateActivityRequest)o;
        if (sessionId != other.sessionId && (sessionId == null || !sessionId.equals(other.sessionId))) {
            return false;
        }
        if (content != other.content && (content == null || !content.equals(other.content))) {
            return false;
        }
        if (properties != other.properties && (properties == null || !properties.equals(other.properties))) {
            return false;
        }
        if (target != other.target && (target == null || !target.equals(other.target))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from a fixed seed and, for each field in declaration order, XORs in that field's
        // hash and then multiplies by a constant, with int overflow wrapping. A null field XORs in
        // 0 but still gets the multiply, so a field's position affects the result as well as its
        // value.
        int rv = 0x1000193;
        rv = (rv ^ (sessionId == null ? 0 : sessionId.hashCode())) * 0x811C9DC5;
        rv = (rv ^ (content == null ? 0 : content.hashCode())) * 0x811C9DC5;
        rv = (rv ^ (properties == null ? 0 : properties.hashCode())) * 0x811C9DC5;
        rv = (rv ^ (target == null ? 0 : target.hashCode())) * 0x811C9DC5;
        return rv;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CreateActivityRequest").append("{");
        builder.append("sessionId").append("=").append(sessionId).append(", ");
        builder.append("content").append("=").append(content).append(", ");
        builder.append("properties").append("=").append(properties).append(", ");
        builder.append("target").append("=").append(target);
        builder.append("}");
        return builder.toString();
    }

    /**
     * struct must not be null, because every field is read from it directly. A null field emits
     * nothing, while an empty map still writes its header with size 0.
     */
    public static void write(BinaryProtocol protocol, CreateActivityRequest struct) {
        if (struct.sessionId != null) {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(struct.sessionId);
        }
        if (struct.content != null) {
            protocol.writeFieldBegin(2, (byte) 13);
            // The header gives the key tag, the value tag and the entry count. Here 11 is the tag
            // this code uses before writeString and 12 the one it uses before a nested struct
            // write. The entries follow as key and value pairs in the map's iteration order.
            protocol.writeMapBegin((byte) 11, (byte) 12, struct.content.size());
            for (Map.Entry<String, ActivityContentModel> entry : struct.content.entrySet())
            {
                protocol.writeString(entry.getKey());
                ActivityContentModel.write(protocol, entry.getValue());
            }
        }
        if (struct.properties != null) {
            protocol.writeFieldBegin(3, (byte) 13);
            protocol.writeMapBegin((byte) 11, (byte) 11, struct.properties.size());
            for (Map.Entry<String, String> entry : struct.properties.entrySet())
            {
                protocol.writeString(entry.getKey());
                protocol.writeString(entry.getValue());
            }
        }
        if (struct.target != null) {
            protocol.writeFieldBegin(4, (byte) 12);
            Entity.write(protocol, struct.target);
        }
        protocol.writeFieldStop();
    }
}
