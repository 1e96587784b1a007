/*
 * Decodes a response that maps string ids to users from a binary protocol stream. read walks field
 * headers until the stop marker. Field 1 arriving as a map is decoded entry by entry into a
 * HashMap; every other field, or field 1 with another type, is skipped. users stays null when
 * field 1 is absent.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.protocol.MapHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

import java.util.HashMap;
import java.util.Map;

//internal class
public final class GetUsersResponseById {

    /**
     * Null means the field was not in the stream, while an empty map means it was sent with zero
     * entries.
     */
    public Map<String, THPublicUser> users;

    @Override
    public final boolean equals(Object o) {

        if (this == o) {

            return true;
        }

        if (o == null) {

            return false;
        }

        if (!(o instanceof GetUsersResponseById)) {

            return false;
        }

        GetUsersResponseById other = (GetUsersResponseById)o;

        if(users != other.users && (users == null || !users.equals(other.users))) {

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {

        int hash = 0x1000193;

        // With users null the result is 0x1000193 XOR 0, multiplied by 0x811c9dc5 and wrapped to
        // 32 bits. Two instances with equal maps get equal hashes because the map's own hashCode
        // is used.
        hash ^= (users == null ? 0 : users.hashCode());
        hash *= 0x811c9dc5;

        return hash;
    }

    @Override
    public final String toString() {

        StringBuilder stringBuilder = new StringBuilder(1024);

        stringBuilder.append("GetUsersResponseById");
        stringBuilder.append("{");
        stringBuilder.append("users=").append(users);
        stringBuilder.append("}");

        return stringBuilder.toString();
    }

    public static GetUsersResponseById read(BinaryProtocol protocol) {

        MapHeader mapHeader;
        // Starts with users null; a second field 1 in the stream would replace the map from the
        // first.
        GetUsersResponseById result = new GetUsersResponseById();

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

                        // Type 13 is a map. Entries are read as a string key followed by a THPublicUser
                        // struct, with no per-entry type check.
                        case 13:

                            mapHeader = protocol.readMapBegin();
                            Map<String, THPublicUser> map = new HashMap<String, THPublicUser>(mapHeader.size);

                            // Runs exactly mapHeader.size times; with a size of 2 it reads two key
                            // and value pairs and leaves the stream at the next field header.
                            for(int i = 0; i < mapHeader.size; ++i) {

                                String key;
                                THPublicUser value;

                                key = protocol.readString();
                                value = THPublicUser.read(protocol);
                                map.put(key, value);
                            }

                            result.users = map;

                            break;

                        default:

                            FieldSkipper.skip(protocol, header.type);

                            break;

                    }

                    break;

                default:

                    // Unknown field ids are consumed by type so the next readFieldBegin starts at
                    // a header.
                    FieldSkipper.skip(protocol, header.type);

                    break;

            }
        } while(true);
    }
}
