/*
 * Decodes one optional integer count from a BinaryProtocol stream, with value equality, hashing
 * and printing over it. read returns at the type-0 header and skips every field except id 1
 * carrying type 8.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

public final class RemoveFriendsResponse {
    public Integer numberOfFriends;

    public final boolean equals(Object otherObject) {
        if(this == otherObject) {
            return true;
        } else if(otherObject == null) {
            return false;
        } else if(!(otherObject instanceof RemoveFriendsResponse)) {
            return false;
        } else {
            RemoveFriendsResponse rhs = (RemoveFriendsResponse)otherObject;
            // Integer.equals compares values, so two separately boxed equal counts still match.
            // Only null against non-null, or different values, fail.
            if(this.numberOfFriends != rhs.numberOfFriends && (this.numberOfFriends == null || !this.numberOfFriends.equals(rhs.numberOfFriends))) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final int hashCode() {
        int __result = 16777619;
        __result = (__result ^ (this.numberOfFriends == null?0:this.numberOfFriends.hashCode())) * -2128831035;
        return __result;
    }

    public final String toString() {
        return "RemoveFriendsResponse{numberOfFriends=" + this.numberOfFriends + "}";
    }

    public static RemoveFriendsResponse read(BinaryProtocol iprot) {
        RemoveFriendsResponse struct = new RemoveFriendsResponse();

        while(true) {
            FieldHeader __field = iprot.readFieldBegin();
            if(__field.type == 0) {
                return struct;
            }

            switch(__field.id) {
            case 1:
                if(__field.type == 8) {
                    // A repeated field 1 overwrites the earlier count. If the field never arrives,
                    // numberOfFriends stays null rather than 0.
                    struct.numberOfFriends = iprot.readI32();
                } else {
                    FieldSkipper.skip(iprot, __field.type);
                }
                break;
            default:
                // This last case has no break and simply falls out of the switch. FieldSkipper
                // consumes the unknown field so the next header lines up.
                FieldSkipper.skip(iprot, __field.type);
            }
        }
    }
}
