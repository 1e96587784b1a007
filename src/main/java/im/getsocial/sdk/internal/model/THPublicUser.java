/*
 * Converts a public user record to and from a BinaryProtocol stream. write emits each non-null
 * field as a header plus value, sending both string maps through writeStringMap and each identity
 * through THIdentity.write, and it always ends with the stop marker. read reverses this: it loops
 * over headers until type 0 and keeps a field only when its id and type tag are the ones write
 * uses. Both methods must keep the same id-and-tag pairs, or data written by one no longer reads
 * in the other.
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

/**
 * Public view of a user (label THPublicUser). Field ids:
 * 1:string id, 2:string displayName, 3:string avatarUrl, 4:map<string,string> publicProperties,
 * 5:map<string,string> internalPublicProperties, 6:list<struct THIdentity> identities,
 * 7:list<string> friendIds. Every field is optional; null ones are not written.
 */
public final class THPublicUser {
    public String id;
    public String displayName;
    public String avatarUrl;
    public Map<String, String> publicProperties;
    public Map<String, String> internalPublicProperties;
    public List<THIdentity> identities;
    public List<String> friendIds;

    @Override
    public final String toString() {
        return "THPublicUser{id=" + id + ", displayName=" + displayName + ", avatarUrl=" + avatarUrl
                + ", publicProperties=" + publicProperties + ", internalPublicProperties=" + internalPublicProperties
                + ", identities=" + identities + ", friendIds=" + friendIds + "}";
    }

    /**
     * Fields go out in id order, though read accepts them in any order. A user with every field
     * null becomes just the stop marker, and read turns that back into an all-null user.
     */
    public static void write(BinaryProtocol protocol, THPublicUser user) {
        if (user.id != null) {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(user.id);
        }
        if (user.displayName != null) {
            protocol.writeFieldBegin(2, (byte) 11);
            protocol.writeString(user.displayName);
        }
        if (user.avatarUrl != null) {
            protocol.writeFieldBegin(3, (byte) 11);
            protocol.writeString(user.avatarUrl);
        }
        if (user.publicProperties != null) {
            protocol.writeFieldBegin(4, (byte) 13);
            writeStringMap(protocol, user.publicProperties);
        }
        if (user.internalPublicProperties != null) {
            protocol.writeFieldBegin(5, (byte) 13);
            writeStringMap(protocol, user.internalPublicProperties);
        }
        if (user.identities != null) {
            protocol.writeFieldBegin(6, (byte) 15);
            // The list header carries element tag 12 and the count from size(). Each
            // THIdentity.write call then emits one whole element.
            protocol.writeListBegin((byte) 12, user.identities.size());
            for (THIdentity identity : user.identities) {
                THIdentity.write(protocol, identity);
            }
        }
        if (user.friendIds != null) {
            protocol.writeFieldBegin(7, (byte) 15);
            // friendIds uses element tag 11, the same tag the single-string fields carry.
            protocol.writeListBegin((byte) 11, user.friendIds.size());
            for (String friendId : user.friendIds) {
                protocol.writeString(friendId);
            }
        }
        protocol.writeFieldStop();
    }

    /**
     * Writes the key and value tags and the entry count, then each key followed by its value. The
     * count is taken before iterating, so the map must not change during the loop, or the header
     * and the pairs disagree.
     */
    private static void writeStringMap(BinaryProtocol protocol, Map<String, String> map) {
        protocol.writeMapBegin((byte) 11, (byte) 11, map.size());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            protocol.writeString(entry.getKey());
            protocol.writeString(entry.getValue());
        }
    }

    public static THPublicUser read(BinaryProtocol protocol) {
        THPublicUser result = new THPublicUser();
        while (true) {
            FieldHeader field = protocol.readFieldBegin();
            if (field.type == 0) {
                return result;
            }
            // Ids 1 to 3 share one branch because each holds a single string. The string is read
            // once and then routed to its field by id.
            if ((field.id == 1 || field.id == 2 || field.id == 3) && field.type == 11) {
                String value = protocol.readString();
                if (field.id == 1) {
                    result.id = value;
                } else if (field.id == 2) {
                    result.displayName = value;
                } else {
                    result.avatarUrl = value;
                }
            } else if ((field.id == 4 || field.id == 5) && field.type == 13) {
                MapHeader mapHeader = protocol.readMapBegin();
                // A negative header size makes the HashMap constructor throw
                // IllegalArgumentException. A duplicate key keeps its last value.
                Map<String, String> map = new HashMap<>(mapHeader.size);
                for (int i = 0; i < mapHeader.size; i++) {
                    String key = protocol.readString();
                    map.put(key, protocol.readString());
                }
                // Fields 4 and 5 share the decoding and differ only in which field receives the
                // map. A repeated id replaces the earlier map instead of merging with it.
                if (field.id == 4) {
                    result.publicProperties = map;
                } else {
                    result.internalPublicProperties = map;
                }
            } else if (field.id == 6 && field.type == 15) {
                ListHeader listHeader = protocol.readListBegin();
                // Each THIdentity.read consumes one full element before the next. A size of 0
                // gives an empty list, not null.
                List<THIdentity> list = new ArrayList<>(listHeader.size);
                for (int i = 0; i < listHeader.size; i++) {
                    list.add(THIdentity.read(protocol));
                }
                result.identities = list;
            } else if (field.id == 7 && field.type == 15) {
                ListHeader listHeader = protocol.readListBegin();
                // The element tag in the list header is not consulted here; the id alone decides
                // that elements are read with readString.
                List<String> list = new ArrayList<>(listHeader.size);
                for (int i = 0; i < listHeader.size; i++) {
                    list.add(protocol.readString());
                }
                result.friendIds = list;
            } else {
                FieldSkipper.skip(protocol, field.type);
            }
        }
    }
}
