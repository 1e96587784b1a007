/*
 * Holds one page of tag strings plus a cursor for the next page, decoded from a BinaryProtocol
 * stream by read. read loops over field headers until a stop header. It fills tags from field 1
 * when that field arrives as a list (type 15), and nextCursor from field 2 when it is a string
 * (type 11). Any other id or unexpected type is skipped with FieldSkipper. Fields absent from the
 * stream stay null, and equals, hashCode and toString treat null as a value of its own.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.protocol.ListHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;
import java.util.ArrayList;
import java.util.List;

public final class FindTagsResponse {
    public List<String> tags;
    public String nextCursor;

    public FindTagsResponse() {
    }

    public final boolean equals(final Object that) {
        if (this == that) return true;
        if (that == null) return false;
        if (!(that instanceof FindTagsResponse)) return false;
        FindTagsResponse o = (FindTagsResponse)that;
        return (this.tags == o.tags || (this.tags != null && this.tags.equals(o.tags))) && (this.nextCursor == o.nextCursor || (this.nextCursor != null && this.nextCursor.equals(o.nextCursor)));
    }



    public final int hashCode() {
        int r = 16777619;
        r ^= this.tags == null ? 0 : this.tags.hashCode();
        r *= -2128831035;
        r ^= this.nextCursor == null ? 0 : this.nextCursor.hashCode();
        r *= -2128831035;
        return r;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FindTagsResponse");
        sb.append("{");
        sb.append("tags=");
        sb.append(this.tags);
        sb.append(", ");
        sb.append("nextCursor=");
        sb.append(this.nextCursor);
        sb.append("}");
        return sb.toString();
    }



    /**
     * Returns a new instance on each call. The stream must be positioned at the start of this
     * struct's fields, and on return it sits just past the stop header.
     */
    public static FindTagsResponse read(final BinaryProtocol iprot) {
        FindTagsResponse result = new FindTagsResponse();
        while (true) {
            final FieldHeader field = iprot.readFieldBegin();
            // Type 0 is the stop header that the write methods in this model emit last. It ends
            // the loop with whatever fields have been seen so far.
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1:
                    if (field.type == 15) {
                        final ListHeader list = iprot.readListBegin();
                        // The list is presized to the count from its header, and then exactly that
                        // many strings are read in order. A count of 0 gives an empty list rather
                        // than null, and equals and hashCode distinguish that from a missing
                        // field.
                        result.tags = new ArrayList<String>(list.size);
                        for (int i = 0; i < list.size; ++i) {
                            final String tag = iprot.readString();
                            result.tags.add(tag);
                        }
                    } else {
                        // A field 1 with another type is skipped, so the stream stays aligned on
                        // the next header and tags stays null.
                        FieldSkipper.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 11) {
                        result.nextCursor = iprot.readString();
                    } else {
                        FieldSkipper.skip(iprot, field.type);
                    }
                    break;
                // Unknown field ids are skipped, so a stream with extra fields still decodes. If
                // the same id appears twice, the later value replaces the earlier one.
                default:
                    FieldSkipper.skip(iprot, field.type);
            }

        }
        return result;
    }


}
