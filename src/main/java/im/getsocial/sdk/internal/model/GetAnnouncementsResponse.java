/*
 * Holds one page of announcements decoded from a binary protocol stream, along with the referenced
 * entities, a map of author users keyed by string, and a cursor for the next page. read loops over
 * field headers and dispatches first on field id, then on wire type. A known id with the expected
 * type fills its field; anything else goes to FieldSkipper so the stream stays aligned. Fields
 * absent from the stream stay null, so callers must check each one. equals, hashCode and toString
 * all cover the same four fields.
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

public final class GetAnnouncementsResponse {

    /**
     * Filled from field 1 when it arrives as a list (type 15), with each element decoded by
     * Announcement.read in stream order.
     */
    public List<Announcement> data;

    /**
     * Filled from field 2 as a list of EntityReference structs; stays null if the field is missing
     * or arrives with another type.
     */
    public List<EntityReference> entityDetails;

    /**
     * Filled from field 3; stays null unless that field arrives as a map.
     */
    public Map<String, THPublicUser> authors;

    /**
     * Filled from field 4 when it is a string (type 11); null when the stream omits it.
     */
    public String nextCursor;

    @Override
    public final boolean equals(Object o) {

        if (this == o) {

            return true;
        }

        if (o == null) {

            return false;
        }

        if (!(o instanceof GetAnnouncementsResponse)) {

            return false;
        }

        GetAnnouncementsResponse other = (GetAnnouncementsResponse)o;

        // Two null references count as equal because the != check fails when both sides are the
        // same reference, including both null. Otherwise a null here means the other side is
        // non-null, so the result is false.
        if(data != other.data && (data == null || !data.equals(other.data))) {

            return false;
        }

        if(entityDetails != other.entityDetails && (entityDetails == null || !entityDetails.equals(other.entityDetails))) {

            return false;
        }

        if(authors != other.authors && (authors == null || !authors.equals(other.authors))) {

            return false;
        }

        if(nextCursor != other.nextCursor && (nextCursor == null || !nextCursor.equals(other.nextCursor))) {

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {

        int hash = 0x1000193;

        // Each field is mixed in by XOR and then a multiply that wraps on int overflow. A null
        // field adds 0, but the multiply still runs, so each field's position still affects the
        // result.
        hash ^= (data == null ? 0 : data.hashCode());
        hash *= 0x811c9dc5;
        hash ^= (entityDetails == null ? 0 : entityDetails.hashCode());
        hash *= 0x811c9dc5;
        hash ^= (authors == null ? 0 : authors.hashCode());
        hash *= 0x811c9dc5;
        hash ^= (nextCursor == null ? 0 : nextCursor.hashCode());
        hash *= 0x811c9dc5;

        return hash;
    }

    @Override
    public final String toString() {

        StringBuilder stringBuilder = new StringBuilder(1024);

        stringBuilder.append("GetAnnouncementsResponse");
        stringBuilder.append("{");
        stringBuilder.append("data=").append(data);
        stringBuilder.append(", ").append("entityDetails=").append(entityDetails);
        stringBuilder.append(", ").append("authors=").append(authors);
        stringBuilder.append(", ").append("nextCursor=").append(nextCursor);
        stringBuilder.append("}");

        return stringBuilder.toString();
    }

    public static GetAnnouncementsResponse read(BinaryProtocol protocol) {

        ListHeader listHeader;
        MapHeader mapHeader;
        // Starts with all four fields null; only fields found in the stream are set before it is
        // returned.
        GetAnnouncementsResponse result = new GetAnnouncementsResponse();

        FieldHeader header;

        do {

            header = protocol.readFieldBegin();

            // a field of type 0 ends the struct
            if (header.type == 0) {

                return result;
            }

            // An id outside 1 to 4 falls to the default branch and is consumed by its declared
            // type without being stored.
            switch(header.id) {

                case 1:

                    switch(header.type) {

                        case 15:

                            // The list header's count both sizes the ArrayList and bounds the loop
                            // below, so a count of 0 yields an empty list rather than null.
                            listHeader = protocol.readListBegin();
                            List<Announcement> announcements = new ArrayList<Announcement>(listHeader.size);

                            int announcementIndex = 0;

                            do {

                                // Stops after exactly listHeader.size elements; for example, a
                                // size of 3 reads elements 0, 1 and 2 and then breaks.
                                if(announcementIndex >= listHeader.size) {

                                    break;
                                }

                                announcements.add(Announcement.read(protocol));
                                ++announcementIndex;

                            } while(true);

                            // A repeated field 1 in the stream replaces the earlier list rather
                            // than appending to it.
                            result.data = announcements;

                            break;

                        default:

                            // A field 1 with a non-list type is skipped by that type, leaving data
                            // null.
                            FieldSkipper.skip(protocol, header.type);

                            break;

                    }

                    break;

                case 2:

                    switch(header.type) {

                        case 15:

                            listHeader = protocol.readListBegin();
                            List<EntityReference> references = new ArrayList<EntityReference>(listHeader.size);

                            int referenceIndex = 0;

                            do {

                                if(referenceIndex >= listHeader.size) {

                                    break;
                                }

                                references.add(EntityReference.read(protocol));
                                ++referenceIndex;

                            } while(true);

                            result.entityDetails = references;

                            break;

                        default:

                            FieldSkipper.skip(protocol, header.type);

                            break;

                    }

                    break;

                case 3:

                    switch(header.type) {

                        // Type 13 is a map. Each entry is a string key then a THPublicUser struct, and a
                        // repeated key keeps the last value.
                        case 13:

                            mapHeader = protocol.readMapBegin();
                            Map<String, THPublicUser> map = new HashMap<String, THPublicUser>(mapHeader.size);

                            // Runs exactly mapHeader.size times; a size of 0 reads nothing and
                            // still sets authors to an empty map.
                            for(int i = 0; i < mapHeader.size; ++i) {

                                String key;
                                THPublicUser value;

                                key = protocol.readString();
                                value = THPublicUser.read(protocol);
                                map.put(key, value);
                            }

                            result.authors = map;

                            break;

                        default:

                            FieldSkipper.skip(protocol, header.type);

                            break;

                    }

                    break;

                case 4:

                    switch(header.type) {

                        case 11:

                            // Type 11 is read as a string; a later field 4 would overwrite this
                            // value.
                            result.nextCursor = protocol.readString();

                            break;

                        default:

                            FieldSkipper.skip(protocol, header.type);

                            break;

                    }

                    break;

                default:

                    FieldSkipper.skip(protocol, header.type);

                    break;

            }
        } while(true);
    }
}
