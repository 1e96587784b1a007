/*
 * Holds one page of public users, a total count and a cursor for the next page, decoded from a
 * BinaryProtocol stream. read loops over field headers until the stop marker. It builds the user
 * list by calling THPublicUser.read once per element and stores the count and the cursor. equals,
 * hashCode and toString cover those three fields in the same order.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.protocol.ListHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;
import java.util.ArrayList;
import java.util.List;

public final class UsersResponse {
    public List<THPublicUser> users;
    /**
     * Null when the stream lacks field 2, which keeps an absent count apart from a count of 0.
     */
    public Integer totalNumber;
    public String nextCursor;

    public UsersResponse() {
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (null == other) {
            return false;
        } else if (!(other instanceof UsersResponse)) {
            return false;
        } else {
            UsersResponse that = (UsersResponse)other;
            // The three fields are compared in order, each matching on the same reference or on
            // equals. totalNumber goes through Integer.equals, so counts boxed separately still
            // match by value.
            return !(this.users != that.users) || this.users != null && this.users.equals(that.users)?(!(this.totalNumber != that.totalNumber) || this.totalNumber != null && this.totalNumber.equals(that.totalNumber)?!(this.nextCursor != that.nextCursor) || this.nextCursor != null && this.nextCursor.equals(that.nextCursor):false):false;
        }
    }

    @Override
    public final int hashCode() {
        // Folds users, totalNumber and nextCursor in that order with the same multiply-then-XOR
        // step, a null field adding 0. The trailing multiply runs after the last field.
        int hash = 16777619 ^ (this.users == null?0:this.users.hashCode());
        hash = hash * -2128831035 ^ (this.totalNumber == null?0:this.totalNumber.hashCode());
        hash = hash * -2128831035 ^ (this.nextCursor == null?0:this.nextCursor.hashCode());
        hash *= -2128831035;
        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("GetUsersResponse{");
        builder.append("users=");
        builder.append(this.users);
        builder.append(", ");
        builder.append("totalNumber=");
        builder.append(this.totalNumber);
        builder.append(", ");
        builder.append("nextCursor=");
        builder.append(this.nextCursor);
        builder.append("}");
        return builder.toString();
    }

    // Reads fields until the stop marker; unknown or mistyped fields are skipped.
    public static UsersResponse read(BinaryProtocol protocol) {
        UsersResponse response = new UsersResponse();

        while (true) {
            while (true) {
                FieldHeader header = protocol.readFieldBegin();
                // Tag 0 ends the read; a response with no fields comes back with all three fields
                // null.
                if (header.typeId == 0) {
                    return response;
                }

                ListHeader listHeader;
                THPublicUser user;
                switch (header.fieldId) {
                    case 1:
                        if (header.typeId == 15) {
                            listHeader = protocol.readListBegin();
                            // Capacity and loop count both come from the header. THPublicUser.read
                            // is called once per element with nothing between elements, so each
                            // call has to consume exactly one user. A size of 0 gives an empty
                            // list, not null.
                            ArrayList list = new ArrayList(listHeader.size);

                            for (int i = 0; i < listHeader.size; ++i) {
                                user = THPublicUser.read(protocol);
                                list.add(user);
                            }

                            response.users = list;
                        } else {
                            FieldSkipper.skip(protocol, header.typeId);
                        }
                        break;
                    case 2:
                        if (header.typeId == 8) {
                            // readI32 is boxed into an Integer here, and a repeated field 2
                            // overwrites the earlier count.
                            Integer totalNumber = protocol.readI32();
                            response.totalNumber = totalNumber;
                        } else {
                            FieldSkipper.skip(protocol, header.typeId);
                        }
                        break;
                    case 3:
                        if (header.typeId == 11) {
                            response.nextCursor = protocol.readString();
                        } else {
                            FieldSkipper.skip(protocol, header.typeId);
                        }
                        break;
                    default:
                        FieldSkipper.skip(protocol, header.typeId);
                }
            }
        }
    }
}
