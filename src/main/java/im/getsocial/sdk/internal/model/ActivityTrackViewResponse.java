/*
 * Reads a response struct that carries no data of its own. read consumes every field header and
 * its value until the stop header, which leaves the protocol positioned just past this struct.
 * With no state, any two instances are equal and all share one hash and one string.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

public final class ActivityTrackViewResponse {
    @Override
    public final boolean equals(Object rhs) {
        return this == rhs || !(rhs == null || !(rhs instanceof ActivityTrackViewResponse));
    }

    @Override
    public final int hashCode() {
        return 16777619;
    }

    @Override
    public final String toString() {
        return "ActivityTrackViewResponse{}";
    }

    public static ActivityTrackViewResponse read(BinaryProtocol iprot) {
        ActivityTrackViewResponse result = new ActivityTrackViewResponse();

        // skips every field until the stop marker (type 0)
        while (true) {
            FieldHeader schemeField = iprot.readFieldBegin();
            if (schemeField.type == 0) {
                break;
            }
            // Skipping by the declared type consumes the whole value, nested structs and
            // collections included, so the next readFieldBegin starts on a field boundary.
            FieldSkipper.skip(iprot, schemeField.type);
        }

        return result;
    }

}
