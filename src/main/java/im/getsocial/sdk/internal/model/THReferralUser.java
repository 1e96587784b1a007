/*
 * Decodes a referral entry, made of a THPublicUser, two strings and a string-to-string map, from a
 * BinaryProtocol stream, and compares, hashes and prints it by those four fields. read loops over
 * field headers until type 0. Id 1 goes to THPublicUser.read, ids 2 and 3 are read as strings, and
 * id 4 is rebuilt entry by entry into a HashMap. Anything else, or any known id with an unexpected
 * type, is skipped. No write path exists, so in this code the class only receives data.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.protocol.MapHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

import java.util.HashMap;
import java.util.Map;

public final class THReferralUser {
    public THPublicUser user;
    /**
     * eventDate keeps the raw string from the stream; nothing here parses it.
     */
    public String eventDate;
    public String event;
    /**
     * Null when field 4 was absent or mistyped, and an empty map when it arrived with size 0.
     */
    public Map<String, String> customData;

    @Override
    public final boolean equals(Object objectToCompare) {
        if (this == objectToCompare) {
            return true;
        }
        if (objectToCompare == null) {
            return false;
        }
        if (!(objectToCompare instanceof THReferralUser)) {
            return false;
        }
        THReferralUser thReferralUser = (THReferralUser) objectToCompare;
        // User equality is delegated to THPublicUser.equals; all four checks share the rule that
        // identical references, including both null, match.
        if (this.user != thReferralUser.user && (this.user == null || !this.user.equals(thReferralUser.user))) {
            return false;
        }
        if (this.eventDate != thReferralUser.eventDate && (this.eventDate == null || !this.eventDate.equals(thReferralUser.eventDate))) {
            return false;
        }
        if (this.event != thReferralUser.event && (this.event == null || !this.event.equals(thReferralUser.event))) {
            return false;
        }
        // Map.equals compares entries regardless of iteration order.
        if (this.customData != thReferralUser.customData && (this.customData == null || !this.customData.equals(thReferralUser.customData))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The same XOR-then-multiply chain as in equals order, over user, eventDate, event and
        // customData, with a null field counting as 0.
        return ((((((((16777619 ^ (this.user == null ? 0 : this.user.hashCode())) * -2128831035)
                ^ (this.eventDate == null ? 0 : this.eventDate.hashCode())) * -2128831035)
                ^ (this.event == null ? 0 : this.event.hashCode())) * -2128831035)
                ^ (this.customData == null ? 0 : this.customData.hashCode())) * -2128831035);
    }

    @Override
    public final String toString() {
        return "THReferralUser{user=" + this.user + ", eventDate=" + this.eventDate + ", event=" + this.event + ", customData=" + this.customData + "}";
    }

    // Reads fields until the stop field; unknown or mistyped fields are skipped
    public static THReferralUser read(BinaryProtocol iProt) {
        FieldHeader field;
        THReferralUser thReferralUser = new THReferralUser();
        while (true) {
            field = iProt.readFieldBegin();
            if (field.type == 0) {
                return thReferralUser;
            }
            switch (field.id) {
                case 1:
                    if (field.type != 12) {
                        FieldSkipper.skip(iProt, field.type);
                        break;
                    } else {
                        // Type 12 is struct. THPublicUser.read consumes input through the nested stop
                        // marker.
                        thReferralUser.user = THPublicUser.read(iProt);
                        break;
                    }
                case 2:
                    if (field.type != 11) {
                        FieldSkipper.skip(iProt, field.type);
                        break;
                    } else {
                        thReferralUser.eventDate = iProt.readString();
                        break;
                    }
                case 3:
                    if (field.type != 11) {
                        FieldSkipper.skip(iProt, field.type);
                        break;
                    } else {
                        thReferralUser.event = iProt.readString();
                        break;
                    }
                case 4:
                    if (field.type != 13) {
                        FieldSkipper.skip(iProt, field.type);
                        break;
                    } else {
                        MapHeader mapHeader = iProt.readMapBegin();
                        // The declared size presizes the map and bounds the loop. The first
                        // readString in put is the key because Java evaluates arguments left to
                        // right, and a key seen twice keeps its later value.
                        Map<String, String> mapCustomData = new HashMap(mapHeader.size);
                        for (int i = 0; i < mapHeader.size; i++) {
                            mapCustomData.put(iProt.readString(), iProt.readString());
                        }
                        thReferralUser.customData = mapCustomData;
                        break;
                    }
                // Unknown ids are skipped whole, so extra fields in the input do not disturb the
                // ones read here.
                default:
                    FieldSkipper.skip(iProt, field.type);
                    break;
            }
        }
    }
}
