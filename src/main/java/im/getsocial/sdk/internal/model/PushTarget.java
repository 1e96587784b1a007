/*
 * Encodes a push target into a binary field stream: a token string, a language string, a DeviceOs
 * platformId and an optional iosSandbox flag. Only fields that are set are written. equals,
 * hashCode and toString cover the same four fields.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;

public final class PushTarget {
    public String token;
    public String language;
    public DeviceOs platformId;
    public Boolean iosSandbox;

    /**
     * Fields go out in id order 1 to 4 with type ids 11, 11, 8 and 2. Null fields are omitted, and
     * the stop marker follows even when every field is null.
     */
    public static void write(BinaryProtocol protocol, PushTarget data) {
        if (data.token != null) {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(data.token);
        }
        if (data.language != null) {
            protocol.writeFieldBegin(2, (byte) 11);
            protocol.writeString(data.language);
        }
        if (data.platformId != null) {
            protocol.writeFieldBegin(3, (byte) 8);
            // The platform is sent as the enum's value field through writeI32, not as its name.
            protocol.writeI32(data.platformId.value);
        }
        if (data.iosSandbox != null) {
            protocol.writeFieldBegin(4, (byte) 2);
            // Unboxing here depends on the null check above. False is written explicitly, so false
            // and null stay distinct in the stream.
            protocol.writeBool(data.iosSandbox);
        }
        protocol.writeFieldStop();
    }

    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }

        if (that == null) {
            return false;
        }

        if (!(that instanceof PushTarget)) {
            return false;
        }

        PushTarget other = (PushTarget) that;

        if (!((this.token == other.token) || (this.token != null && this.token.equals(other.token)))) {
            return false;
        }

        if (!((this.language == other.language) || (this.language != null && this.language.equals(other.language)))) {
            return false;
        }

        // Enum constants are singletons, so the == test already settles any match.
        if (!((this.platformId == other.platformId) || (this.platformId != null && this.platformId.equals(other.platformId)))) {
            return false;
        }

        if (!((this.iosSandbox == other.iosSandbox) || (this.iosSandbox != null && this.iosSandbox.equals(other.iosSandbox)))) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        int hash = 16777619;
        hash = (hash ^ ((token == null) ? 0 : token.hashCode())) * -2128831035;
        hash = (hash ^ ((language == null) ? 0 : language.hashCode())) * -2128831035;
        // Enum hashCode is the identity hash, so this result can differ between JVM runs even for
        // equal objects.
        hash = (hash ^ ((platformId == null) ? 0 : platformId.hashCode())) * -2128831035;
        hash = (hash ^ ((iosSandbox == null) ? 0 : iosSandbox.hashCode())) * -2128831035;
        return hash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("THPushTarget{");
        sb.append("token=");
        sb.append(token);
        sb.append(", language=");
        sb.append(language);
        sb.append(", platformId=");
        sb.append(platformId);
        sb.append(", iosSandbox=");
        sb.append(iosSandbox);
        sb.append("}");
        return sb.toString();
    }

}
