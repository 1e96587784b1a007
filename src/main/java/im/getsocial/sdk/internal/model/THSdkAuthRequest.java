/*
 * Holds an app id, a user id, a password, nested session properties and a fingerprint string for
 * an SDK auth call. write encodes them as up to five tagged fields and a stop marker. equals and
 * hashCode cover all five fields in declaration order, and toString prints each field's value.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;

public final class THSdkAuthRequest {

    public String appId;
    public String userId;
    public String password;
    public THSuperProperties sessionProperties;
    public String appSignatureFingerprint;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof THSdkAuthRequest)) {
            return false;
        }
        // Fields are compared in declaration order and the first mismatch returns false. Each
        // field follows the same null rule: two nulls match, and one null against a value does
        // not.
        THSdkAuthRequest other = (THSdkAuthRequest)o;
        if (appId != other.appId && (appId == null || !appId.equals(other.appId))) {
            return false;
        }
        if (userId != other.userId && (userId == null || !userId.equals(other.userId))) {
            return false;
        }
        if (password != other.password && (password == null || !password.equals(other.password))) {
            return false;
        }
        if (sessionProperties != other.sessionProperties && (sessionProperties == null || !sessionProperties.equals(other.sessionProperties))) {
            return false;
        }
        if (appSignatureFingerprint != other.appSignatureFingerprint && (appSignatureFingerprint == null || !appSignatureFingerprint.equals(other.appSignatureFingerprint))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Runs five mixing rounds, one per field. Each round multiplies after the XOR, so two
        // requests that differ only by a hash moving from one field to another generally hash
        // differently.
        int rv = 0x1000193;
        rv = (rv ^ (appId == null ? 0 : appId.hashCode())) * 0x811C9DC5;
        rv = (rv ^ (userId == null ? 0 : userId.hashCode())) * 0x811C9DC5;
        rv = (rv ^ (password == null ? 0 : password.hashCode())) * 0x811C9DC5;
        rv = (rv ^ (sessionProperties == null ? 0 : sessionProperties.hashCode())) * 0x811C9DC5;
        rv = (rv ^ (appSignatureFingerprint == null ? 0 : appSignatureFingerprint.hashCode())) * 0x811C9DC5;
        return rv;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("THSdkAuthRequest").append("{");
        builder.append("appId").append("=").append(appId).append(", ");
        builder.append("userId").append("=").append(userId).append(", ");
        builder.append("password").append("=").append(password).append(", ");
        builder.append("sessionProperties").append("=").append(sessionProperties).append(", ");
        builder.append("appSignatureFingerprint").append("=").append(appSignatureFingerprint);
        builder.append("}");
        return builder.toString();
    }

    /**
     * Field ids 1 to 5 follow declaration order. The read methods in this package match on ids, so
     * renumbering a field changes the wire format even if its name stays the same.
     */
    public static void write(BinaryProtocol protocol, THSdkAuthRequest struct) {
        if (struct.appId != null) {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(struct.appId);
        }
        if (struct.userId != null) {
            protocol.writeFieldBegin(2, (byte) 11);
            protocol.writeString(struct.userId);
        }
        if (struct.password != null) {
            protocol.writeFieldBegin(3, (byte) 11);
            protocol.writeString(struct.password);
        }
        if (struct.sessionProperties != null) {
            // sessionProperties is the only nested struct here. It is tagged 12 and written by
            // THSuperProperties.write between its own header and the next field's header.
            protocol.writeFieldBegin(4, (byte) 12);
            THSuperProperties.write(protocol, struct.sessionProperties);
        }
        if (struct.appSignatureFingerprint != null) {
            protocol.writeFieldBegin(5, (byte) 11);
            protocol.writeString(struct.appSignatureFingerprint);
        }
        protocol.writeFieldStop();
    }
}
