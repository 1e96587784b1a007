/*
 * Models a promo code record with fourteen optional fields and converts it to and from
 * BinaryProtocol field streams. write and read share one numbering: ids 1, 2 and 4 are strings, 3
 * is a nested THCreator struct, 5 is a string-to-string map, 6 and 7 are i32 counts, 8 to 10 are
 * i64 values and 11 to 14 are booleans. Every field is a boxed type or a reference so that null
 * can mean absent. write omits null fields, and read leaves any field it never sees as null.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.protocol.MapHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

import java.util.HashMap;
import java.util.Map;

public final class PromoCodeData {
    public String id;
    public String appId;
    /**
     * Field 3 goes out under type code 12 through THCreator.write and comes back through
     * THCreator.read.
     */
    public THCreator creator;
    public String code;
    /**
     * Field 5; keys and values both travel as strings (type code 11), and a later occurrence in
     * read replaces the whole map rather than merging into it.
     */
    public Map<String, String> properties;
    /**
     * maxClaims and numClaims are fields 6 and 7, carried as 32-bit integers; null means the field
     * was absent, not zero.
     */
    public Integer maxClaims;
    public Integer numClaims;
    /**
     * validFrom, validUntil and createdAt are fields 8, 9 and 10, carried as 64-bit integers with
     * no conversion in either direction.
     */
    public Long validFrom;
    public Long validUntil;
    public Long createdAt;
    /**
     * The four flags are fields 11 to 14 with type code 2; using Boolean rather than boolean keeps
     * "not sent" distinct from false.
     */
    public Boolean makeFriends;
    public Boolean makeReferrer;
    public Boolean enabled;
    public Boolean claimable;

    @Override
    public final boolean equals(Object objectToCompare) {
        if (this == objectToCompare) {
            return true;
        }
        if (objectToCompare == null) {
            return false;
        }
        if (!(objectToCompare instanceof PromoCodeData)) {
            return false;
        }
        PromoCodeData promoCodeData = (PromoCodeData) objectToCompare;
        // Each check passes when both references are identical, including both null, and otherwise
        // needs this side non-null and equal. For the boxed numbers and flags, equal values held
        // in different box objects fail the reference test, fall through to equals and still
        // match.
        if (this.id != promoCodeData.id && (this.id == null || !this.id.equals(promoCodeData.id))) {
            return false;
        }
        if (this.appId != promoCodeData.appId && (this.appId == null || !this.appId.equals(promoCodeData.appId))) {
            return false;
        }
        if (this.creator != promoCodeData.creator && (this.creator == null || !this.creator.equals(promoCodeData.creator))) {
            return false;
        }
        if (this.code != promoCodeData.code && (this.code == null || !this.code.equals(promoCodeData.code))) {
            return false;
        }
        // Map equality is by entries, so two maps holding the same pairs in a different iteration
        // order are equal.
        if (this.properties != promoCodeData.properties && (this.properties == null || !this.properties.equals(promoCodeData.properties))) {
            return false;
        }
        if (this.maxClaims != promoCodeData.maxClaims && (this.maxClaims == null || !this.maxClaims.equals(promoCodeData.maxClaims))) {
            return false;
        }
        if (this.numClaims != promoCodeData.numClaims && (this.numClaims == null || !this.numClaims.equals(promoCodeData.numClaims))) {
            return false;
        }
        if (this.validFrom != promoCodeData.validFrom && (this.validFrom == null || !this.validFrom.equals(promoCodeData.validFrom))) {
            return false;
        }
        if (this.validUntil != promoCodeData.validUntil && (this.validUntil == null || !this.validUntil.equals(promoCodeData.validUntil))) {
            return false;
        }
        if (this.createdAt != promoCodeData.createdAt && (this.createdAt == null || !this.createdAt.equals(promoCodeData.createdAt))) {
            return false;
        }
        if (this.makeFriends != promoCodeData.makeFriends && (this.makeFriends == null || !this.makeFriends.equals(promoCodeData.makeFriends))) {
            return false;
        }
        if (this.makeReferrer != promoCodeData.makeReferrer && (this.makeReferrer == null || !this.makeReferrer.equals(promoCodeData.makeReferrer))) {
            return false;
        }
        if (this.enabled != promoCodeData.enabled && (this.enabled == null || !this.enabled.equals(promoCodeData.enabled))) {
            return false;
        }
        if (this.claimable != promoCodeData.claimable && (this.claimable == null || !this.claimable.equals(promoCodeData.claimable))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step XORs one field's hash (0 when null) into the running value and multiplies by
        // -2128831035 with int overflow, in the same field order as equals. Because fields are
        // mixed in sequence, moving the same value to another field usually changes the result.
        return ((((((((((((((((((((((((((((16777619 ^ (this.id == null ? 0 : this.id.hashCode()))
                * -2128831035) ^ (this.appId == null ? 0 : this.appId.hashCode())) * -2128831035)
                ^ (this.creator == null ? 0 : this.creator.hashCode())) * -2128831035)
                ^ (this.code == null ? 0 : this.code.hashCode())) * -2128831035)
                ^ (this.properties == null ? 0 : this.properties.hashCode())) * -2128831035)
                ^ (this.maxClaims == null ? 0 : this.maxClaims.hashCode())) * -2128831035)
                ^ (this.numClaims == null ? 0 : this.numClaims.hashCode())) * -2128831035)
                ^ (this.validFrom == null ? 0 : this.validFrom.hashCode())) * -2128831035)
                ^ (this.validUntil == null ? 0 : this.validUntil.hashCode())) * -2128831035)
                ^ (this.createdAt == null ? 0 : this.createdAt.hashCode())) * -2128831035)
                ^ (this.makeFriends == null ? 0 : this.makeFriends.hashCode())) * -2128831035)
                ^ (this.makeReferrer == null ? 0 : this.makeReferrer.hashCode())) * -2128831035)
                ^ (this.enabled == null ? 0 : this.enabled.hashCode())) * -2128831035)
                ^ (this.claimable == null ? 0 : this.claimable.hashCode())) * -2128831035);
    }

    @Override
    public final String toString() {
        // The nested creator and map print through their own toString, and null fields appear as
        // the text null.
        return "SIPromoCode{id=" + this.id + ", appId=" + this.appId + ", creator=" + this.creator + ", code=" + this.code + ", properties=" + this.properties + ", maxClaims=" + this.maxClaims + ", numClaims=" + this.numClaims + ", validFrom=" + this.validFrom + ", validUntil=" + this.validUntil + ", createdAt=" + this.createdAt + ", makeFriends=" + this.makeFriends + ", makeReferrer=" + this.makeReferrer + ", enabled=" + this.enabled + ", claimable=" + this.claimable + "}";
    }

    // Writes only the fields that are set, followed by the stop field
    public static void write(BinaryProtocol oProt, PromoCodeData struct) {
        // Each present field is written as a header carrying its id and type code, followed by
        // exactly the value that read's matching case expects for that pair.
        if (struct.id != null) {
            oProt.writeFieldBegin(1, (byte) 11);
            oProt.writeString(struct.id);
        }
        if (struct.appId != null) {
            oProt.writeFieldBegin(2, (byte) 11);
            oProt.writeString(struct.appId);
        }
        if (struct.creator != null) {
            oProt.writeFieldBegin(3, (byte) 12);
            // read's case 3 decodes this same field with THCreator.read.
            THCreator.write(oProt, struct.creator);
        }
        if (struct.code != null) {
            oProt.writeFieldBegin(4, (byte) 11);
            oProt.writeString(struct.code);
        }
        if (struct.properties != null) {
            oProt.writeFieldBegin(5, (byte) 13);
            // The map header gives the key type, the value type and the entry count from size(),
            // then each entry is written as key then value; for example {a=1} becomes header(11,
            // 11, 1), then "a", then "1".
            oProt.writeMapBegin((byte) 11, (byte) 11, struct.properties.size());
            for (Map.Entry<String, String> entry : struct.properties.entrySet()) {
                oProt.writeString(entry.getKey());
                oProt.writeString(entry.getValue());
            }
        }
        if (struct.maxClaims != null) {
            oProt.writeFieldBegin(6, (byte) 8);
            // intValue unboxes, and the null check above keeps it from throwing.
            oProt.writeI32(struct.maxClaims.intValue());
        }
        if (struct.numClaims != null) {
            oProt.writeFieldBegin(7, (byte) 8);
            oProt.writeI32(struct.numClaims.intValue());
        }
        if (struct.validFrom != null) {
            oProt.writeFieldBegin(8, (byte) 10);
            oProt.writeI64(struct.validFrom.longValue());
        }
        if (struct.validUntil != null) {
            oProt.writeFieldBegin(9, (byte) 10);
            oProt.writeI64(struct.validUntil.longValue());
        }
        if (struct.createdAt != null) {
            oProt.writeFieldBegin(10, (byte) 10);
            oProt.writeI64(struct.createdAt.longValue());
        }
        if (struct.makeFriends != null) {
            oProt.writeFieldBegin(11, (byte) 2);
            oProt.writeBool(struct.makeFriends.booleanValue());
        }
        if (struct.makeReferrer != null) {
            oProt.writeFieldBegin(12, (byte) 2);
            oProt.writeBool(struct.makeReferrer.booleanValue());
        }
        if (struct.enabled != null) {
            oProt.writeFieldBegin(13, (byte) 2);
            oProt.writeBool(struct.enabled.booleanValue());
        }
        if (struct.claimable != null) {
            oProt.writeFieldBegin(14, (byte) 2);
            oProt.writeBool(struct.claimable.booleanValue());
        }
        // Without this marker read would keep consuming headers past the struct; it is written
        // even when every field is null, so an empty PromoCodeData encodes as the stop marker
        // alone.
        oProt.writeFieldStop();
    }

    // Reads fields until the stop field; unknown or mistyped fields are skipped
    public static PromoCodeData read(BinaryProtocol iProt) {
        FieldHeader field;
        // Fields are filled as their headers arrive, so order on the wire does not matter and a
        // repeated id overwrites the earlier value.
        PromoCodeData promoCodeData = new PromoCodeData();
        while (true) {
            field = iProt.readFieldBegin();
            if (field.type == 0) {
                return promoCodeData;
            }
            switch (field.id) {
                case 1:
                    // A known id with an unexpected type code, such as id 1 arriving as type 8, is
                    // skipped like an unknown id and the field stays null.
                    if (field.type != 11) {
                        FieldSkipper.skip(iProt, field.type);
                        break;
                    } else {
                        promoCodeData.id = iProt.readString();
                        break;
                    }
                case 2:
                    if (field.type != 11) {
                        FieldSkipper.skip(iProt, field.type);
                        break;
                    } else {
                        promoCodeData.appId = iProt.readString();
                        break;
                    }
                case 3:
                    if (field.type != 12) {
                        FieldSkipper.skip(iProt, field.type);
                        break;
                    } else {
                        // This loop's next readFieldBegin relies on THCreator.read leaving the
                        // stream at the next header of this outer struct.
                        promoCodeData.creator = THCreator.read(iProt);
                        break;
                    }
                case 4:
                    if (field.type != 11) {
                        FieldSkipper.skip(iProt, field.type);
                        break;
                    } else {
                        promoCodeData.code = iProt.readString();
                        break;
                    }
                case 5:
                    if (field.type != 13) {
                        FieldSkipper.skip(iProt, field.type);
                        break;
                    } else {
                        // The header's size bounds the loop and presizes the HashMap; a negative
                        // size would make the HashMap constructor throw IllegalArgumentException,
                        // and a repeated key keeps the last value read.
                        MapHeader mapHeader = iProt.readMapBegin();
                        Map<String, String> mapProperties = new HashMap(mapHeader.size);
                        for (int i = 0; i < mapHeader.size; i++) {
                            // Java evaluates arguments left to right, so the first readString is
                            // the key and the second is the value, matching write's key-then-value
                            // order.
                            mapProperties.put(iProt.readString(), iProt.readString());
                        }
                        promoCodeData.properties = mapProperties;
                        break;
                    }
                case 6:
                    if (field.type != 8) {
                        FieldSkipper.skip(iProt, field.type);
                        break;
                    } else {
                        // Boxing keeps a decoded 0 distinct from an absent field.
                        promoCodeData.maxClaims = Integer.valueOf(iProt.readI32());
                        break;
                    }
                case 7:
                    if (field.type != 8) {
                        FieldSkipper.skip(iProt, field.type);
                        break;
                    } else {
                        promoCodeData.numClaims = Integer.valueOf(iProt.readI32());
                        break;
                    }
                case 8:
                    if (field.type != 10) {
                        FieldSkipper.skip(iProt, field.type);
                        break;
                    } else {
                        promoCodeData.validFrom = Long.valueOf(iProt.readI64());
                        break;
                    }
                case 9:
                    if (field.type != 10) {
                        FieldSkipper.skip(iProt, field.type);
                        break;
                    } else {
                        promoCodeData.validUntil = Long.valueOf(iProt.readI64());
                        break;
                    }
                case 10:
                    if (field.type != 10) {
                        FieldSkipper.skip(iProt, field.type);
                        break;
                    } else {
                        promoCodeData.createdAt = Long.valueOf(iProt.readI64());
                        break;
                    }
                case 11:
                    if (field.type != 2) {
                        FieldSkipper.skip(iProt, field.type);
                        break;
                    } else {
                        promoCodeData.makeFriends = Boolean.valueOf(iProt.readBool());
                        break;
                    }
                case 12:
                    if (field.type != 2) {
                        FieldSkipper.skip(iProt, field.type);
                        break;
                    } else {
                        promoCodeData.makeReferrer = Boolean.valueOf(iProt.readBool());
                        break;
                    }
                case 13:
                    if (field.type != 2) {
                        FieldSkipper.skip(iProt, field.type);
                        break;
                    } else {
                        promoCodeData.enabled = Boolean.valueOf(iProt.readBool());
                        break;
                    }
                case 14:
                    if (field.type != 2) {
                        FieldSkipper.skip(iProt, field.type);
                        break;
                    } else {
                        promoCodeData.claimable = Boolean.valueOf(iProt.readBool());
                        break;
                    }
                // Ids outside 1 to 14 land here and are skipped whole, so input carrying more
                // fields than this class knows can still be read.
                default:
                    FieldSkipper.skip(iProt, field.type);
                    break;
            }
        }
    }
}
