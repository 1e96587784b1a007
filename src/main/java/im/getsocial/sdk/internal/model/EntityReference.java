/*
 * Holds a reference to an entity together with a title map, avatar URL, follower count, follow
 * flag and a map of allowed actions keyed by integer. equals and hashCode compare all six fields,
 * with null fields allowed. read() decodes an instance from a binary protocol stream, one tagged
 * field at a time, until a terminating header. Fields that are absent from the stream stay null.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.protocol.MapHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

import java.util.HashMap;
import java.util.Map;

public final class EntityReference {

    /**
     * All fields are public and mutable, and each may be null; changing one after the object is
     * used as a hash key changes its hash.
     */
    public Entity entity;
    public Map<String, String> title;
    public String avatarUrl;
    public Integer followersCount;
    public Boolean isFollower;
    public Map<Integer, Boolean> allowedActions;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof EntityReference)) {
            return false;
        }
        EntityReference that = (EntityReference) other;
        // Each field counts as equal when both sides are the same reference, including both null,
        // or when it is non-null and equals the other; for example, a null title against an empty
        // map makes the two objects unequal.
        if (entity != that.entity && (entity == null || !entity.equals(that.entity))
                || title != that.title && (title == null || !title.equals(that.title))
                || avatarUrl != that.avatarUrl && (avatarUrl == null || !avatarUrl.equals(that.avatarUrl))
                || followersCount != that.followersCount && (followersCount == null || !followersCount.equals(that.followersCount))
                || isFollower != that.isFollower && (isFollower == null || !isFollower.equals(that.isFollower))
                || allowedActions != that.allowedActions && (allowedActions == null || !allowedActions.equals(that.allowedActions))) {
            return false;
        }
        return true;
    }

    // FNV-style hash over all fields.
    @Override
    public final int hashCode() {
        // Null fields contribute 0, and each field's own hashCode is used, so objects that are
        // equal under equals hash alike.
        int hash = 0x1000193;
        hash ^= entity == null ? 0 : entity.hashCode();
        hash *= -2128831035;
        hash ^= title == null ? 0 : title.hashCode();
        hash *= -2128831035;
        hash ^= avatarUrl == null ? 0 : avatarUrl.hashCode();
        hash *= -2128831035;
        hash ^= followersCount == null ? 0 : followersCount.hashCode();
        hash *= -2128831035;
        hash ^= isFollower == null ? 0 : isFollower.hashCode();
        hash *= -2128831035;
        hash ^= allowedActions == null ? 0 : allowedActions.hashCode();
        hash *= -2128831035;
        return hash;
    }

    @Override
    public final String toString() {
        // Prints the entity under the id label; the maps print through their own toString.
        return "AFEntityReference{id=" + entity + ", title=" + title + ", avatarUrl=" + avatarUrl
                + ", followersCount=" + followersCount + ", isFollower=" + isFollower
                + ", allowedActions=" + allowedActions + "}";
    }

    // Field types: 2 bool, 8 i32, 11 string, 12 struct, 13 map; 0 ends the struct.
    public static EntityReference read(BinaryProtocol proto) {
        // Each known field id is accepted only with its expected type; a mismatched type or an
        // unknown id is skipped, so extra or changed fields do not break decoding, and a repeated
        // id overwrites the earlier value.
        EntityReference result = new EntityReference();
        while (true) {
            FieldHeader header = proto.readHeader();
            if (header.type == 0) {
                break;
            }
            switch (header.id) {
                case 1:
                    if (header.type == 12) {
                        result.entity = Entity.read(proto);
                    } else {
                        FieldSkipper.skip(proto, header.type);
                    }
                    break;
                case 2:
                    if (header.type == 13) {
                        // The map header's size gives the number of entries, each read as a string
                        // key followed by a string value; a size of 0 yields an empty map rather
                        // than null, and a duplicate key keeps the last value.
                        MapHeader title_mh = proto.readMapHeader();
                        Map<String, String> title_m = new HashMap<>();
                        for (int i = 0; i < title_mh.size; i++) {
                            String title_key = proto.readString();
                            String title_val = proto.readString();
                            title_m.put(title_key, title_val);
                        }
                        result.title = title_m;
                    } else {
                        FieldSkipper.skip(proto, header.type);
                    }
                    break;
                case 3:
                    if (header.type == 11) {
                        result.avatarUrl = proto.readString();
                    } else {
                        FieldSkipper.skip(proto, header.type);
                    }
                    break;
                case 4:
                    if (header.type == 8) {
                        result.followersCount = proto.readInt();
                    } else {
                        FieldSkipper.skip(proto, header.type);
                    }
                    break;
                case 5:
                    if (header.type == 2) {
                        result.isFollower = proto.readBoolean();
                    } else {
                        FieldSkipper.skip(proto, header.type);
                    }
                    break;
                case 6:
                    if (header.type == 13) {
                        // Each entry is an integer key followed by a boolean value, read in that
                        // order for size entries.
                        MapHeader allowedActions_mh = proto.readMapHeader();
                        Map<Integer, Boolean> allowedActions_m = new HashMap<>();
                        for (int i = 0; i < allowedActions_mh.size; i++) {
                            int allowedActions_key = proto.readInt();
                            boolean allowedActions_val = proto.readBoolean();
                            allowedActions_m.put(allowedActions_key, allowedActions_val);
                        }
                        result.allowedActions = allowedActions_m;
                    } else {
                        FieldSkipper.skip(proto, header.type);
                    }
                    break;
                // Unknown field ids are skipped by their type so the reader stays aligned on the
                // next header.
                default:
                    FieldSkipper.skip(proto, header.type);
                    break;
            }
        }
        return result;
    }
}
