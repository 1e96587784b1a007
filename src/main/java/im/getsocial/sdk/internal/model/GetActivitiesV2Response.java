/*
 * Decodes one page of activities from a BinaryProtocol stream, together with entity references,
 * authors keyed by string and a cursor for the next page. read walks field headers until the stop
 * header. For each known id it checks the wire type before decoding: lists (type 15) for fields 1
 * and 2, a map (type 13) for field 3 and a string (type 11) for field 4. Element structs are
 * decoded by delegating to AFActivity.read, EntityReference.read and THPublicUser.read on the same
 * stream, so each nested read must consume exactly its own bytes. Mismatched types and unknown ids
 * are skipped, leaving the field null.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.protocol.ListHeader;
import im.getsocial.sdk.internal.config.serialization.protocol.MapHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GetActivitiesV2Response {
    public List<AFActivity> data;
    public List<EntityReference> entityDetails;
    /**
     * Filled from a wire map of string keys to authors. read stores them in a HashMap, so
     * iteration and toString order do not follow the wire order.
     */
    public Map<String,THPublicUser> authors;
    public String nextCursor;

    public GetActivitiesV2Response() {
    }

    public final boolean equals(final Object that) {
        if (this == that) return true;
        if (that == null) return false;
        if (!(that instanceof GetActivitiesV2Response)) return false;
        GetActivitiesV2Response o = (GetActivitiesV2Response)that;
        return (this.data == o.data || (this.data != null && this.data.equals(o.data))) && (this.entityDetails == o.entityDetails || (this.entityDetails != null && this.entityDetails.equals(o.entityDetails))) && (this.authors == o.authors || (this.authors != null && this.authors.equals(o.authors))) && (this.nextCursor == o.nextCursor || (this.nextCursor != null && this.nextCursor.equals(o.nextCursor)));
    }



    public final int hashCode() {
        int r = 16777619;
        r ^= this.data == null ? 0 : this.data.hashCode();
        r *= -2128831035;
        r ^= this.entityDetails == null ? 0 : this.entityDetails.hashCode();
        r *= -2128831035;
        r ^= this.authors == null ? 0 : this.authors.hashCode();
        r *= -2128831035;
        r ^= this.nextCursor == null ? 0 : this.nextCursor.hashCode();
        r *= -2128831035;
        return r;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GetActivitiesV2Response");
        sb.append("{");
        sb.append("data=");
        sb.append(this.data);
        sb.append(", ");
        sb.append("entityDetails=");
        sb.append(this.entityDetails);
        sb.append(", ");
        sb.append("authors=");
        sb.append(this.authors);
        sb.append(", ");
        sb.append("nextCursor=");
        sb.append(this.nextCursor);
        sb.append("}");
        return sb.toString();
    }



    /**
     * Fields may arrive in any order and any of them may be missing. A missing field stays null
     * rather than becoming an empty collection.
     */
    public static GetActivitiesV2Response read(final BinaryProtocol iprot) {
        GetActivitiesV2Response result = new GetActivitiesV2Response();
        while (true) {
            final FieldHeader field = iprot.readFieldBegin();
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1:
                    if (field.type == 15) {
                        final ListHeader list = iprot.readListBegin();
                        // Each element is a nested struct decoded in place. The list header's
                        // count must therefore match the number of AFActivity structs that follow,
                        // or the later fields would be misread.
                        result.data = new ArrayList<AFActivity>(list.size);
                        for (int i = 0; i < list.size; ++i) {
                            final AFActivity activity = AFActivity.read(iprot);
                            result.data.add(activity);
                        }
                    } else {
                        FieldSkipper.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 15) {
                        final ListHeader list = iprot.readListBegin();
                        result.entityDetails = new ArrayList<EntityReference>(list.size);
                        for (int i = 0; i < list.size; ++i) {
                            final EntityReference entity = EntityReference.read(iprot);
                            result.entityDetails.add(entity);
                        }
                    } else {
                        FieldSkipper.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    if (field.type == 13) {
                        // Keys and values alternate on the wire: one string key, then one
                        // THPublicUser struct, repeated map.size times.
                        final MapHeader map = iprot.readMapBegin();
                        result.authors = new HashMap<String,THPublicUser>(map.size);
                        for (int i = 0; i < map.size; ++i) {
                            final String key = iprot.readString();
                            final THPublicUser author = THPublicUser.read(iprot);
                            // A repeated key keeps the last author read for it, so the map can end
                            // up smaller than map.size.
                            result.authors.put(key, author);
                        }
                    } else {
                        FieldSkipper.skip(iprot, field.type);
                    }
                    break;
                // nextCursor is the only scalar field and stays null when the stream leaves it
                // out.
                case 4:
                    if (field.type == 11) {
                        result.nextCursor = iprot.readString();
                    } else {
                        FieldSkipper.skip(iprot, field.type);
                    }
                    break;
                // Unknown ids are skipped whole, so extra fields from the sender do not break
                // decoding.
                default:
                    FieldSkipper.skip(iprot, field.type);
            }

        }
        return result;
    }


}
