/*
 * Decodes a suggested friend, made of a user and a count of mutual friends, from a binary protocol
 * stream. read stops at a type 0 header. Field 1 as a struct goes to THPublicUser.read, field 2 as
 * type 8 is read with readInt, and any other field is skipped. Either value stays null when the
 * stream lacks it.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

// internal class
public final class THSuggestedFriend {

    public THPublicUser user;

    /**
     * Boxed so that an absent count stays null rather than becoming 0.
     */
    public Integer mutualFriends;

    @Override
    public final boolean equals(Object o) {

        if (this == o) {

            return true;
        }

        if (o == null) {

            return false;
        }

        if (!(o instanceof THSuggestedFriend)) {

            return false;
        }

        THSuggestedFriend other = (THSuggestedFriend)o;

        if(user != other.user && (user == null || !user.equals(other.user))) {

            return false;
        }

        // Integer.equals compares values, so two equal counts boxed separately still match.
        if(mutualFriends != other.mutualFriends && (mutualFriends == null || !mutualFriends.equals(other.mutualFriends))) {

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {

        int hash = 0x1000193;

        hash ^= (user == null ? 0 : user.hashCode());
        hash *= 0x811c9dc5;
        // A null count adds 0, the same as a count of 0, because Integer.hashCode of 0 is 0;
        // equals still tells the two apart.
        hash ^= (mutualFriends == null ? 0 : mutualFriends.hashCode());
        hash *= 0x811c9dc5;

        return hash;
    }

    @Override
    public final String toString() {

        StringBuilder stringBuilder = new StringBuilder(1024);

        stringBuilder.append("THSuggestedFriend");
        stringBuilder.append("{");
        stringBuilder.append("user=").append(user);
        stringBuilder.append(", ").append("mutualFriends=").append(mutualFriends);
        stringBuilder.append("}");

        return stringBuilder.toString();
    }

    public static THSuggestedFriend read(BinaryProtocol protocol) {

        THSuggestedFriend result = new THSuggestedFriend();

        FieldHeader header;

        do {

            header = protocol.readFieldBegin();

            // a field of type 0 ends the struct
            if (header.type == 0) {

                return result;
            }

            switch(header.id) {

                case 1:

                    switch(header.type) {

                        case 12:

                            result.user = THPublicUser.read(protocol);

                            break;

                        default:

                            FieldSkipper.skip(protocol, header.type);

                            break;

                    }

                    break;

                case 2:

                    switch(header.type) {

                        case 8:

                            // readInt returns an int that is autoboxed into the Integer field.
                            result.mutualFriends = protocol.readInt();

                            break;

                        default:

                            FieldSkipper.skip(protocol, header.type);

                            break;

                    }

                    break;

                default:

                    // Ids other than 1 and 2 are consumed without storing anything.
                    FieldSkipper.skip(protocol, header.type);

                    break;

            }
        } while(true);
    }
}
