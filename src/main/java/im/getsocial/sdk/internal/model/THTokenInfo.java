/*
 * Holds token match data decoded from a BinaryProtocol stream, with value-based equals, hashCode
 * and toString over its nine nullable fields. read builds a fresh instance and loops over field
 * headers until a stop header of type 0 arrives. It fills a field only when both its id and its
 * expected type code match; anything else goes to FieldSkipper, so the stream stays aligned.
 * Fields never seen in the stream stay null, so null means absent, while an empty map means the
 * stream sent a map with no entries.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.protocol.MapHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;
import java.util.HashMap;
import java.util.Map;

public final class THTokenInfo {
    public String referrerUserId;
    public String token;
    public String provider;
    /**
     * Boxed so that null can mean the stream did not carry id 4; guaranteedMatch does the same for
     * id 7.
     */
    public Boolean firstMatch;
    /**
     * read gives each of the three maps a new HashMap, and equals compares them by content through
     * Map.equals.
     */
    public Map<String, String> linkParams;
    public Map<String, String> internalData;
    public Boolean guaranteedMatch;
    public Map<String, String> originalData;
    public String debug;

    /**
     * Same null-safe test for every field: the same reference, or non-null and equal. Maps count
     * as equal when they hold the same entries, whatever their implementation class.
     */
    @Override
    public final boolean equals(final Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;
        if (!(other instanceof THTokenInfo))
            return false;
        THTokenInfo that = (THTokenInfo) other;
        if (!(this.referrerUserId == that.referrerUserId
                || (this.referrerUserId != null && this.referrerUserId.equals(that.referrerUserId))))
            return false;
        if (!(this.token == that.token
                || (this.token != null && this.token.equals(that.token))))
            return false;
        if (!(this.provider == that.provider
                || (this.provider != null && this.provider.equals(that.provider))))
            return false;
        if (!(this.firstMatch == that.firstMatch
                || (this.firstMatch != null && this.firstMatch.equals(that.firstMatch))))
            return false;
        if (!(this.linkParams == that.linkParams
                || (this.linkParams != null && this.linkParams.equals(that.linkParams))))
            return false;
        if (!(this.internalData == that.internalData
                || (this.internalData != null && this.internalData.equals(that.internalData))))
            return false;
        if (!(this.guaranteedMatch == that.guaranteedMatch
                || (this.guaranteedMatch != null && this.guaranteedMatch.equals(that.guaranteedMatch))))
            return false;
        if (!(this.originalData == that.originalData
                || (this.originalData != null && this.originalData.equals(that.originalData))))
            return false;
        if (!(this.debug == that.debug
                || (this.debug != null && this.debug.equals(that.debug))))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the nine field hashes in declaration order, with 0 for null, multiplying after
        // each one. A map adds its content hash, so two maps with equal entries hash the same.
        int hashCode = 0x1000193;
        hashCode ^= (referrerUserId == null) ? 0 : referrerUserId.hashCode();
        hashCode *= -2128831035;
        hashCode ^= (token == null) ? 0 : token.hashCode();
        hashCode *= -2128831035;
        hashCode ^= (provider == null) ? 0 : provider.hashCode();
        hashCode *= -2128831035;
        hashCode ^= (firstMatch == null) ? 0 : firstMatch.hashCode();
        hashCode *= -2128831035;
        hashCode ^= (linkParams == null) ? 0 : linkParams.hashCode();
        hashCode *= -2128831035;
        hashCode ^= (internalData == null) ? 0 : internalData.hashCode();
        hashCode *= -2128831035;
        hashCode ^= (guaranteedMatch == null) ? 0 : guaranteedMatch.hashCode();
        hashCode *= -2128831035;
        hashCode ^= (originalData == null) ? 0 : originalData.hashCode();
        hashCode *= -2128831035;
        hashCode ^= (debug == null) ? 0 : debug.hashCode();
        hashCode *= -2128831035;
        return hashCode;
    }

    @Override
    public final String toString() {
        return "THTokenInfo{" +
                "referrerUserId=" + referrerUserId +
                ", token=" + token +
                ", provider=" + provider +
                ", firstMatch=" + firstMatch +
                ", linkParams=" + linkParams +
                ", internalData=" + internalData +
                ", guaranteedMatch=" + guaranteedMatch +
                ", originalData=" + originalData +
                ", debug=" + debug +
                "}";
    }

    /**
     * Expects the protocol to sit at the first field header of a struct, and reads up to and
     * including the stop header. When a field id occurs twice, the later value is kept.
     */
    public static THTokenInfo read(final BinaryProtocol protocol) {
        final THTokenInfo struct = new THTokenInfo();
        while (true) {
            final FieldHeader field = protocol.readFieldBegin();
            // Type 0 is the stop header; without this break the loop would go on reading headers
            // past the end of the struct.
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1:
                    // A known id with an unexpected type is skipped rather than read, so the field
                    // stays null instead of the bytes being misread.
                    if (field.type == 11) {
                        struct.referrerUserId = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 11) {
                        struct.token = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 3:
                    if (field.type == 11) {
                        struct.provider = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 4:
                    if (field.type == 2) {
                        struct.firstMatch = protocol.readBool();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 5:
                    // Type 13 starts a map, whose entries come as a key string and then a value
                    // string, size times. Example: a header of size 2 followed by "a","1","b","2"
                    // gives {a=1, b=2}. A repeated key keeps its last value, since put overwrites.
                    if (field.type == 13) {
                        final MapHeader map = protocol.readMapBegin();
                        // The initial capacity is taken from the header size; size 0 yields an
                        // empty, non-null map.
                        final Map<String, String> dict = new HashMap<String, String>(map.size);
                        for (int i = 0; i < map.size; i++) {
                            final String _key = protocol.readString();
                            final String _val = protocol.readString();
                            dict.put(_key, _val);
                        }
                        struct.linkParams = dict;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                // Decoded exactly like linkParams.
                case 6:
                    if (field.type == 13) {
                        final MapHeader map = protocol.readMapBegin();
                        final Map<String, String> dict = new HashMap<String, String>(map.size);
                        for (int i = 0; i < map.size; i++) {
                            final String _key = protocol.readString();
                            final String _val = protocol.readString();
                            dict.put(_key, _val);
                        }
                        struct.internalData = dict;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 7:
                    if (field.type == 2) {
                        struct.guaranteedMatch = protocol.readBool();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 8:
                    if (field.type == 13) {
                        final MapHeader map = protocol.readMapBegin();
                        final Map<String, String> dict = new HashMap<String, String>(map.size);
                        for (int i = 0; i < map.size; i++) {
                            final String _key = protocol.readString();
                            final String _val = protocol.readString();
                            dict.put(_key, _val);
                        }
                        struct.originalData = dict;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 9:
                    if (field.type == 11) {
                        struct.debug = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                // Ids outside 1 to 9 are skipped by their type, so a stream with extra fields
                // still decodes into the known ones.
                default:
                    FieldSkipper.skip(protocol, field.type);
                    break;
            }
        }
        // Returned with whatever fields the stream carried; no field is required.
        return struct;
    }
}
