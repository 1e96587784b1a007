/*
 * Decodes a suggested-friends reply from the binary protocol. read loops over tagged fields until
 * a stop tag, fills users from a list of nested structs and nextCursor from a string, and skips
 * anything else. equals, hashCode and toString then work over those two fields, and any field
 * never seen in the stream stays null.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.protocol.ListHeader;
import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;
import java.util.ArrayList;
import java.util.List;

public final class GetSuggestedFriendsResponse {

    public List<THSuggestedFriend> users;
    public String nextCursor;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof GetSuggestedFriendsResponse)) {
            return false;
        }
        GetSuggestedFriendsResponse other = (GetSuggestedFriendsResponse)o;
        if (users != other.users && (users == null || !users.equals(other.users))) {
            return false;
        }
        if (nextCursor != other.nextCursor && (nextCursor == null || !nextCursor.equals(other.nextCursor))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int rv = 0x1000193;
        rv = (rv ^ (users == null ? 0 : users.hashCode())) * 0x811C9DC5;
        rv = (rv ^ (nextCursor == null ? 0 : nextCursor.hashCode())) * 0x811C9DC5;
        return rv;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("GetSuggestedFriendsResponse").append("{");
        builder.append("users").append("=").append(users).append(", ");
        builder.append("nextCursor").append("=").append(nextCursor);
        builder.append("}");
        return builder.toString();
    }

    /**
     * Fields may arrive in any order, and a repeated id overwrites the earlier value. A known id
     * with an unexpected type tag is skipped, so the stream stays aligned for the next header.
     */
    public static GetSuggestedFriendsResponse read(BinaryProtocol protocol) {
        GetSuggestedFriendsResponse rv = new GetSuggestedFriendsResponse();
        while (true) {
            FieldHeader field = protocol.readFieldBegin();
            // field type 0 marks the end of the struct
            if (field.type == 0) {
                break;
            }
            else {
                switch (field.id) {
                case 1:
                    // Tag 15 is the one this code pairs with readListBegin, and each element is
                    // then read as a whole THSuggestedFriend struct.
                    if (field.type == 15) {
                        ListHeader listHeader = protocol.readListBegin();
                        // The header size sets both the initial capacity and the loop count. A
                        // size of 0 yields an empty list rather than null, and a negative size
                        // makes the ArrayList constructor throw IllegalArgumentException.
                        List<THSuggestedFriend> list = new ArrayList<THSuggestedFriend>(listHeader.size);
                        for (int i = 0; i < listHeader.size; i++) {
                            list.add(THSuggestedFriend.read(protocol));
                        }
                        rv.users = list;
                    }
                    else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 11) {
                        rv.nextCursor = protocol.readString();
                    }
                    else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                default:
                    // FieldSkipper consumes unknown ids by their type, so replies that carry extra
                    // ids still decode.
                    FieldSkipper.skip(protocol, field.type);
                    break;
                }
            }
        }
        return rv;
    }
}
