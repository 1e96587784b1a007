/*
 * Holds seven device descriptors as strings and writes the non-null ones to a BinaryProtocol
 * stream as type-11 string fields, ending with a stop marker. equals compares the seven fields.
 * hashCode mixes them over nine positions, two of which are empty slots, and toString likewise
 * prints userAgent and ip as null.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;

public class Fingerprint {
    public String screenWidth;
    public String screenHeight;
    public String devicePixelRatio;
    public String osName;
    public String osVersion;
    public String deviceBrand;
    public String deviceModel;

    public final boolean equals(Object otherObject) {
        if(this == otherObject) {
            return true;
        } else if(otherObject == null) {
            return false;
        } else if(!(otherObject instanceof Fingerprint)) {
            return false;
        } else {
            Fingerprint rhs = (Fingerprint)otherObject;
            // Fields are compared in declaration order, and the first mismatch returns false. A
            // pair of nulls counts as equal; a null against a non-null does not.
            return this.screenWidth != rhs.screenWidth && (this.screenWidth == null || !this.screenWidth.equals(rhs.screenWidth))?false:(this.screenHeight != rhs.screenHeight && (this.screenHeight == null || !this.screenHeight.equals(rhs.screenHeight))?false:(this.devicePixelRatio != rhs.devicePixelRatio && (this.devicePixelRatio == null || !this.devicePixelRatio.equals(rhs.devicePixelRatio))?false:(this.osName != rhs.osName && (this.osName == null || !this.osName.equals(rhs.osName))?false:(this.osVersion != rhs.osVersion && (this.osVersion == null || !this.osVersion.equals(rhs.osVersion))?false:(this.deviceBrand != rhs.deviceBrand && (this.deviceBrand == null || !this.deviceBrand.equals(rhs.deviceBrand))?false:(this.deviceModel != rhs.deviceModel && (this.deviceModel == null || !this.deviceModel.equals(rhs.deviceModel))?false:true))))));
        }
    }

    public final int hashCode() {
        // 16777619 and -2128831035 are the decimal forms of the 0x1000193 and 0x811c9dc5 used by
        // the other models here. Each step XORs a field hash in and multiplies, wrapping on
        // overflow.
        int __result = 16777619;
        __result = (__result ^ (this.screenWidth == null?0:this.screenWidth.hashCode())) * -2128831035;
        __result = (__result ^ (this.screenHeight == null?0:this.screenHeight.hashCode())) * -2128831035;
        __result = (__result ^ (this.devicePixelRatio == null?0:this.devicePixelRatio.hashCode())) * -2128831035;
        __result = (__result ^ (this.osName == null?0:this.osName.hashCode())) * -2128831035;
        __result = (__result ^ (this.osVersion == null?0:this.osVersion.hashCode())) * -2128831035;
        // userAgent is not kept; its slot hashes as null
        __result = __result * -2128831035;
        __result = (__result ^ (this.deviceBrand == null?0:this.deviceBrand.hashCode())) * -2128831035;
        __result = (__result ^ (this.deviceModel == null?0:this.deviceModel.hashCode())) * -2128831035;
        // ip is not kept; its slot hashes as null
        __result = __result * -2128831035;
        return __result;
    }

    public final String toString() {
        // userAgent and ip always print as null, since the class keeps no fields for them.
        return "THFingerprint{screenWidth=" + this.screenWidth + ", screenHeight=" + this.screenHeight + ", devicePixelRatio=" + this.devicePixelRatio + ", osName=" + this.osName + ", osVersion=" + this.osVersion + ", userAgent=" + null + ", deviceBrand=" + this.deviceBrand + ", deviceModel=" + this.deviceModel + ", ip=" + null + "}";
    }

    /**
     * Absent fields are simply not written, so a reader sees only the ids present. Ids 6 and 8 are
     * never emitted, and the ids rise from 1 to 9.
     */
    public static void write(BinaryProtocol oprot, Fingerprint struct) {
        if(struct.screenWidth != null) {
            oprot.writeFieldBegin(1, (byte)11);
            oprot.writeString(struct.screenWidth);
        }

        if(struct.screenHeight != null) {
            oprot.writeFieldBegin(2, (byte)11);
            oprot.writeString(struct.screenHeight);
        }

        if(struct.devicePixelRatio != null) {
            oprot.writeFieldBegin(3, (byte)11);
            oprot.writeString(struct.devicePixelRatio);
        }

        if(struct.osName != null) {
            oprot.writeFieldBegin(4, (byte)11);
            oprot.writeString(struct.osName);
        }

        if(struct.osVersion != null) {
            oprot.writeFieldBegin(5, (byte)11);
            oprot.writeString(struct.osVersion);
        }

        if(struct.deviceBrand != null) {
            oprot.writeFieldBegin(7, (byte)11);
            oprot.writeString(struct.deviceBrand);
        }

        if(struct.deviceModel != null) {
            oprot.writeFieldBegin(9, (byte)11);
            oprot.writeString(struct.deviceModel);
        }

        // The stop marker ends the struct. The read loops shown in these models return only when
        // they meet it, so leaving it out would make a reader treat the following bytes as more
        // fields.
        oprot.writeFieldStop();
    }
}
