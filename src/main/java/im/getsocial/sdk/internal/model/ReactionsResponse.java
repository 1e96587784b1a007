/*
 * Holds one page of reactions plus a cursor for the next page, decoded from a BinaryProtocol
 * stream. read loops over field headers and returns at the stop marker. Along the way it builds
 * the reaction list by handing each element to AFReaction.read and stores the cursor string.
 * equals, hashCode and toString work over the same two fields.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.protocol.ListHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;
import java.util.ArrayList;
import java.util.List;

public final class ReactionsResponse {
    public List<AFReaction> reactions;
    public String nextCursor;

    public ReactionsResponse() {
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (null == other) {
            return false;
        } else if (!(other instanceof ReactionsResponse)) {
            return false;
        } else {
            ReactionsResponse that = (ReactionsResponse)other;
            // Both fields match on the same reference or on equals. List equality compares the
            // AFReaction elements in order, so the same reactions in another order make two
            // responses unequal.
            return !(this.reactions != that.reactions) || this.reactions != null && this.reactions.equals(that.reactions) ? !(this.nextCursor != that.nextCursor) || this.nextCursor != null && this.nextCursor.equals(that.nextCursor) : false;
        }
    }

    @Override
    public final int hashCode() {
        int hash = 16777619 ^ (this.reactions == null?0:this.reactions.hashCode());
        hash = hash * -2128831035 ^ (this.nextCursor == null?0:this.nextCursor.hashCode());
        hash *= -2128831035;
        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("GetReactionsResponse{");
        builder.append("reactions=");
        builder.append(this.reactions);
        builder.append(", ");
        builder.append("nextCursor=");
        builder.append(this.nextCursor);
        builder.append("}");
        return builder.toString();
    }

    // Reads fields until the stop marker; unknown or mistyped fields are skipped.
    public static ReactionsResponse read(BinaryProtocol protocol) {
        ReactionsResponse response = new ReactionsResponse();

        while (true) {
            while (true) {
                FieldHeader header = protocol.readFieldBegin();
                // Only a tag 0 header ends the loop. Fields left out of the stream stay null, so a
                // missing nextCursor reads as null rather than as an empty string.
                if (header.typeId == 0) {
                    return response;
                }

                ListHeader listHeader;
                AFReaction reaction;
                switch (header.fieldId) {
                    case 1:
                        if (header.typeId == 15) {
                            listHeader = protocol.readListBegin();
                            // The header size sets both the capacity and the loop count, and
                            // AFReaction.read is called once per element with no separator between
                            // elements. A size of 0 stores an empty, non-null list.
                            ArrayList list = new ArrayList(listHeader.size);

                            for (int i = 0; i < listHeader.size; ++i) {
                                reaction = AFReaction.read(protocol);
                                list.add(reaction);
                            }

                            response.reactions = list;
                        } else {
                            FieldSkipper.skip(protocol, header.typeId);
                        }
                        break;
                    case 2:
                        if (header.typeId == 11) {
                            // A second field 2 in the stream overwrites the first cursor.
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
