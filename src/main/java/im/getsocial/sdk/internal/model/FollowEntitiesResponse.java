/*
 * Decodes a response holding a single 32-bit totalFollowedEntitiesCount from a binary field
 * stream, with equals, hashCode and toString over that one field.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

public final class FollowEntitiesResponse {
    /**
     * Stays null when field 1 is missing or arrives with a type other than 8. Null therefore means
     * the value was not received, which is different from zero.
     */
    public Integer totalFollowedEntitiesCount;

    // Reads fields until the stop marker; unknown or mistyped fields are skipped.
    public static FollowEntitiesResponse read(BinaryProtocol protocol) {
        FollowEntitiesResponse result = new FollowEntitiesResponse();
        while (true) {
            FieldHeader field = protocol.readFieldBegin();
            // Type 0 is the stop marker. The loop ends here, having consumed it.
            if (field.typeId == 0) {
                return result;
            }

            switch (field.fieldId) {
                case 1:
                    // Type id 8 is read through readI32 as a signed 32-bit value.
                    if (field.typeId == 8) {
                        result.totalFollowedEntitiesCount = protocol.readI32();
                    } else {
                        FieldSkipper.skip(protocol, field.typeId);
                    }
                    break;
                default:
                    // Any other id is skipped by its type id, so the stream stays aligned for the
                    // next header.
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

        if (!(that instanceof FollowEntitiesResponse)) {
            return false;
        }

        FollowEntitiesResponse other = (FollowEntitiesResponse) that;

        if (!((this.totalFollowedEntitiesCount == other.totalFollowedEntitiesCount) || (this.totalFollowedEntitiesCount != null && this.totalFollowedEntitiesCount.equals(other.totalFollowedEntitiesCount)))) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        int hash = 16777619;
        // When the field is null, the step XORs in 0, so the hash is just the seed times the
        // multiplier, wrapped to int. A count of 5 XORs in 5, since Integer's hash is its value.
        hash = (hash ^ ((totalFollowedEntitiesCount == null) ? 0 : totalFollowedEntitiesCount.hashCode())) * -2128831035;
        return hash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("FollowEntitiesResponse{");
        sb.append("totalFollowedEntitiesCount=");
        sb.append(totalFollowedEntitiesCount);
        sb.append("}");
        return sb.toString();
    }

}
