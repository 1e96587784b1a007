/*
 * Serializes an announcement request that holds no values: write emits only the stop marker, so
 * the peer receives an empty struct. toString still names six fields, each printed as null. With
 * no state, equals accepts any instance of the class and hashCode is one constant.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;

public final class CreateAnnouncementRequest {
    @Override
    public final boolean equals(Object rhs) {
        return this == rhs || !(rhs == null || !(rhs instanceof CreateAnnouncementRequest));
    }

    @Override
    public final int hashCode() {
        return -430847317;
    }

    @Override
    public final String toString() {
        return "CreateAnnouncementRequest{sessionId="
                + null
                + ", content="
                + null
                + ", startDate="
                + null
                + ", endDate="
                + null
                + ", properties="
                + null
                + ", target="
                + null
                + "}";
    }

    public static void write(BinaryProtocol binaryProtocol, CreateAnnouncementRequest request) {
        // The request argument is never read; the output is the same for every instance, including
        // null.
        binaryProtocol.writeFieldStop();
    }

}
