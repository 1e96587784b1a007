/*
 * Holds settings decoded from the binary protocol: two integer-keyed maps, a string-to-string
 * property map and a discoverability flag. read walks field headers until the stop type and builds
 * a fresh HashMap for each map field from its header size and key/value pairs. It reads field 4 as
 * a bool and skips any field whose id is unknown or whose type does not match. A field that never
 * arrives stays null, which equals, hashCode and toString treat as distinct from an empty map.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.protocol.MapHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

import java.util.HashMap;
import java.util.Map;

public final class SGSettings {


    /**
     * Integer keys map to integer values; the field stays null when field 1 was absent or not sent
     * as a map.
     */
    public Map<Integer, Integer> permissions;

    public Map<Integer, Boolean> allowedActions;

    public Map<String, String> properties;

    /**
     * Boxed so that absent (null) differs from false; it is set only from a bool-typed field 4.
     */
    public Boolean isDiscoverable;

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that == null) {
            return false;
        }
        if (!(that instanceof SGSettings)) {
            return false;
        }
        final SGSettings other = (SGSettings) that;
        if ((this.permissions != other.permissions) && ((this.permissions == null) || !this.permissions.equals(other.permissions))) {
            return false;
        }
        if ((this.allowedActions != other.allowedActions) && ((this.allowedActions == null) || !this.allowedActions.equals(other.allowedActions))) {
            return false;
        }
        if ((this.properties != other.properties) && ((this.properties == null) || !this.properties.equals(other.properties))) {
            return false;
        }
        // Boolean is compared by reference first and then by value, so two distinct Boolean
        // objects holding true still match.
        if ((this.isDiscoverable != other.isDiscoverable) && ((this.isDiscoverable == null) || !this.isDiscoverable.equals(other.isDiscoverable))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 16777619;
        result = (result ^ ((this.permissions == null) ? 0 : this.permissions.hashCode())) * -2128831035;
        result = (result ^ ((this.allowedActions == null) ? 0 : this.allowedActions.hashCode())) * -2128831035;
        result = (result ^ ((this.properties == null) ? 0 : this.properties.hashCode())) * -2128831035;
        // Boolean.hashCode gives fixed, different values for true and false, and null contributes
        // 0, so all three states of isDiscoverable mix in differently.
        result = (result ^ ((this.isDiscoverable == null) ? 0 : this.isDiscoverable.hashCode())) * -2128831035;
        return result;
    }

    @Override
    public final String toString() {
        return "SGSettings{" +
                "permissions=" + permissions +
                ", allowedActions=" + allowedActions +
                ", properties=" + properties +
                ", isDiscoverable=" + isDiscoverable +
                '}';
    }

    public static SGSettings read(final BinaryProtocol protocol) {
        final SGSettings result = new SGSettings();
        FieldHeader fieldHeader;
        // Field type 0 marks the end of the struct; 13: map, 2: bool
        while ((fieldHeader = protocol.readFieldHeader()).type != 0) {
            switch (fieldHeader.id) {
                case 1:
                    if (fieldHeader.type == 13) {
                        // Only the header's size is used here; each entry is then read as an int
                        // key followed by an int value.
                        final MapHeader mapHeader = protocol.readMapHeader();
                        // The size doubles as the initial capacity: a size of 0 yields an empty
                        // map rather than null, and a negative size makes the HashMap constructor
                        // throw IllegalArgumentException.
                        final Map<Integer, Integer> permissions = new HashMap<Integer, Integer>(mapHeader.size);
                        for (int i = 0; i < mapHeader.size; ++i) {
                            final int key = protocol.readInt();
                            final int value = protocol.readInt();
                            // Duplicate keys overwrite: with entries (1,5) then (1,7), the map
                            // ends with 1 mapped to 7.
                            permissions.put(key, value);
                        }
                        result.permissions = permissions;
                    } else {
                        FieldSkipper.skip(protocol, fieldHeader.type);
                    }
                    break;
                case 2:
                    if (fieldHeader.type == 13) {
                        final MapHeader mapHeader = protocol.readMapHeader();
                        final Map<Integer, Boolean> allowedActions = new HashMap<Integer, Boolean>(mapHeader.size);
                        for (int i = 0; i < mapHeader.size; ++i) {
                            final int key = protocol.readInt();
                            // Each entry here is an int key then a bool, so a size of 2 reads int,
                            // bool, int, bool.
                            final boolean value = protocol.readBool();
                            allowedActions.put(key, value);
                        }
                        result.allowedActions = allowedActions;
                    } else {
                        FieldSkipper.skip(protocol, fieldHeader.type);
                    }
                    break;
                case 3:
                    if (fieldHeader.type == 13) {
                        final MapHeader mapHeader = protocol.readMapHeader();
                        final Map<String, String> properties = new HashMap<String, String>(mapHeader.size);
                        for (int i = 0; i < mapHeader.size; ++i) {
                            final String key = protocol.readString();
                            final String value = protocol.readString();
                            // A later duplicate of a string key replaces the earlier value, as in
                            // the integer maps.
                            properties.put(key, value);
                        }
                        result.properties = properties;
                    } else {
                        FieldSkipper.skip(protocol, fieldHeader.type);
                    }
                    break;
                case 4:
                    if (fieldHeader.type == 2) {
                        // A later field 4 overrides an earlier one; a field 4 that is not a bool
                        // is skipped without touching the flag.
                        result.isDiscoverable = protocol.readBool();
                    } else {
                        FieldSkipper.skip(protocol, fieldHeader.type);
                    }
                    break;
                default:
                    FieldSkipper.skip(protocol, fieldHeader.type);
                    break;
            }
        }
        return result;
    }
}
