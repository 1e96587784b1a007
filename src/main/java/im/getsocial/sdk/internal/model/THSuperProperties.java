/*
 * Holds device, app and SDK properties as public nullable fields and writes them to a
 * BinaryProtocol. equals and hashCode both go over the same 22 fields, null-safely, so instances
 * with equal values hash alike. The fields are public and mutable, so an instance changed after
 * being put into a hash-based collection is no longer found there. write emits one header and
 * value for each non-null field under a fixed numeric id, then a stop marker; a null field is left
 * out, not written as an empty value.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;

public final class THSuperProperties {
    /**
     * The only field written under id 8; the others use ids from 101 to 122.
     */
    public String localTime;
    public String appName;
    public String appVersionPublic;
    public String appVersionInternal;
    public String appPackageName;
    /**
     * An enum. write sends the constant's int value, not its name, so the numbers in SdkRuntime
     * are what reach the stream.
     */
    public SdkRuntime sdkRuntime;
    public String sdkRuntimeVersion;
    public String sdkVersion;
    public String sdkWrapperVersion;
    public String sdkLanguage;
    public String deviceTimezone;
    /**
     * Written like sdkRuntime, as the DeviceOs constant's int value under type code 8.
     */
    public DeviceOs deviceOs;
    public String deviceOsVersion;
    public String deviceCarrier;
    public String deviceLanguage;
    public String deviceManufacturer;
    public String deviceModel;
    public String deviceIdfa;
    public String deviceIdfv;
    public String deviceNetworkType;
    public String deviceNetworkSubType;
    /**
     * Boxed so that null can mean unknown. Only a non-null value is written, as a bool under type
     * code 2.
     */
    public Boolean deviceJailbroken;

    /**
     * Every field gets the same null-safe test: it matches when both references are the same, both
     * null included, or when this side is non-null and equals the other. Enum and Boolean fields
     * take the same test, so two distinct Boolean objects that both hold true still match.
     */
    @Override
    public final boolean equals(final Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;
        if (!(other instanceof THSuperProperties))
            return false;
        THSuperProperties that = (THSuperProperties) other;
        // Fields are checked in declaration order, and the first difference returns false without
        // looking at later fields.
        if (!(this.localTime == that.localTime
                || (this.localTime != null && this.localTime.equals(that.localTime))))
            return false;
        if (!(this.appName == that.appName || (this.appName != null && this.appName.equals(that.appName))))
            return false;
        if (!(this.appVersionPublic == that.appVersionPublic
                || (this.appVersionPublic != null && this.appVersionPublic.equals(that.appVersionPublic))))
            return false;
        if (!(this.appVersionInternal == that.appVersionInternal
                || (this.appVersionInternal != null && this.appVersionInternal.equals(that.appVersionInternal))))
            return false;
        if (!(this.appPackageName == that.appPackageName
                || (this.appPackageName != null && this.appPackageName.equals(that.appPackageName))))
            return false;
        // sdkRuntime and deviceOs are enums, so the == branch alone decides for non-null values;
        // equals is reached only when the two differ and then returns false.
        if (!(this.sdkRuntime == that.sdkRuntime
                || (this.sdkRuntime != null && this.sdkRuntime.equals(that.sdkRuntime))))
            return false;
        if (!(this.sdkRuntimeVersion == that.sdkRuntimeVersion
                || (this.sdkRuntimeVersion != null && this.sdkRuntimeVersion.equals(that.sdkRuntimeVersion))))
            return false;
        if (!(this.sdkVersion == that.sdkVersion
                || (this.sdkVersion != null && this.sdkVersion.equals(that.sdkVersion))))
            return false;
        if (!(this.sdkWrapperVersion == that.sdkWrapperVersion
                || (this.sdkWrapperVersion != null && this.sdkWrapperVersion.equals(that.sdkWrapperVersion))))
            return false;
        if (!(this.sdkLanguage == that.sdkLanguage
                || (this.sdkLanguage != null && this.sdkLanguage.equals(that.sdkLanguage))))
            return false;
        if (!(this.deviceTimezone == that.deviceTimezone
                || (this.deviceTimezone != null && this.deviceTimezone.equals(that.deviceTimezone))))
            return false;
        if (!(this.deviceOs == that.deviceOs
                || (this.deviceOs != null && this.deviceOs.equals(that.deviceOs))))
            return false;
        if (!(this.deviceOsVersion == that.deviceOsVersion
                || (this.deviceOsVersion != null && this.deviceOsVersion.equals(that.deviceOsVersion))))
            return false;
        if (!(this.deviceCarrier == that.deviceCarrier
                || (this.deviceCarrier != null && this.deviceCarrier.equals(that.deviceCarrier))))
            return false;
        if (!(this.deviceLanguage == that.deviceLanguage
                || (this.deviceLanguage != null && this.deviceLanguage.equals(that.deviceLanguage))))
            return false;
        if (!(this.deviceManufacturer == that.deviceManufacturer
                || (this.deviceManufacturer != null && this.deviceManufacturer.equals(that.deviceManufacturer))))
            return false;
        if (!(this.deviceModel == that.deviceModel
                || (this.deviceModel != null && this.deviceModel.equals(that.deviceModel))))
            return false;
        if (!(this.deviceIdfa == that.deviceIdfa
                || (this.deviceIdfa != null && this.deviceIdfa.equals(that.deviceIdfa))))
            return false;
        if (!(this.deviceIdfv == that.deviceIdfv
                || (this.deviceIdfv != null && this.deviceIdfv.equals(that.deviceIdfv))))
            return false;
        if (!(this.deviceNetworkType == that.deviceNetworkType
                || (this.deviceNetworkType != null && this.deviceNetworkType.equals(that.deviceNetworkType))))
            return false;
        if (!(this.deviceNetworkSubType == that.deviceNetworkSubType
                || (this.deviceNetworkSubType != null && this.deviceNetworkSubType.equals(that.deviceNetworkSubType))))
            return false;
        // == holds for the shared Boolean.TRUE and Boolean.FALSE; other Boolean objects fall
        // through to equals.
        if (!(this.deviceJailbroken == that.deviceJailbroken
                || (this.deviceJailbroken != null && this.deviceJailbroken.equals(that.deviceJailbroken))))
            return false;
        // Reached only when all 22 fields have passed.
        return true;
    }

    @Override
    public final int hashCode() {
        // FNV-style mixing; the bare multiplications cover slots that toString prints as null
        int hashCode = 0xbbefd497;
        // Each field adds its own hashCode, or 0 when it is null. These are the same fields that
        // equals compares, which keeps equal objects at equal hashes.
        hashCode ^= (localTime == null) ? 0 : localTime.hashCode();
        // Every XOR is followed by a multiplication that wraps in 32-bit int arithmetic, so
        // position counts: swapping the values of appName and appVersionPublic changes the hash.
        hashCode *= -2128831035;
        hashCode *= -2128831035;
        hashCode ^= (appName == null) ? 0 : appName.hashCode();
        hashCode *= -2128831035;
        hashCode ^= (appVersionPublic == null) ? 0 : appVersionPublic.hashCode();
        hashCode *= -2128831035;
        hashCode ^= (appVersionInternal == null) ? 0 : appVersionInternal.hashCode();
        hashCode *= -2128831035;
        hashCode ^= (appPackageName == null) ? 0 : appPackageName.hashCode();
        hashCode *= -2128831035;
        hashCode ^= (sdkRuntime == null) ? 0 : sdkRuntime.hashCode();
        hashCode *= -2128831035;
        hashCode ^= (sdkRuntimeVersion == null) ? 0 : sdkRuntimeVersion.hashCode();
        hashCode *= -2128831035;
        hashCode ^= (sdkVersion == null) ? 0 : sdkVersion.hashCode();
        hashCode *= -2128831035;
        hashCode ^= (sdkWrapperVersion == null) ? 0 : sdkWrapperVersion.hashCode();
        hashCode *= -2128831035;
        hashCode ^= (sdkLanguage == null) ? 0 : sdkLanguage.hashCode();
        hashCode *= -2128831035;
        hashCode ^= (deviceTimezone == null) ? 0 : deviceTimezone.hashCode();
        hashCode *= -2128831035;
        hashCode ^= (deviceOs == null) ? 0 : deviceOs.hashCode();
        hashCode *= -2128831035;
        hashCode ^= (deviceOsVersion == null) ? 0 : deviceOsVersion.hashCode();
        hashCode *= -2128831035;
        hashCode ^= (deviceCarrier == null) ? 0 : deviceCarrier.hashCode();
        hashCode *= -2128831035;
        hashCode ^= (deviceLanguage == null) ? 0 : deviceLanguage.hashCode();
        hashCode *= -2128831035;
        hashCode ^= (deviceManufacturer == null) ? 0 : deviceManufacturer.hashCode();
        hashCode *= -2128831035;
        hashCode ^= (deviceModel == null) ? 0 : deviceModel.hashCode();
        hashCode *= -2128831035;
        hashCode ^= (deviceIdfa == null) ? 0 : deviceIdfa.hashCode();
        hashCode *= -2128831035;
        hashCode ^= (deviceIdfv == null) ? 0 : deviceIdfv.hashCode();
        hashCode *= -2128831035;
        hashCode ^= (deviceNetworkType == null) ? 0 : deviceNetworkType.hashCode();
        hashCode *= -2128831035;
        hashCode ^= (deviceNetworkSubType == null) ? 0 : deviceNetworkSubType.hashCode();
        hashCode *= -2128831035;
        hashCode ^= (deviceJailbroken == null) ? 0 : deviceJailbroken.hashCode();
        hashCode *= -2128831035;
        hashCode *= -2128831035;
        hashCode *= -2128831035;
        // Example for a fresh instance with every field null: each XOR adds 0, so the result is
        // the start value multiplied by the constant 25 times, and no field affects it.
        return hashCode;
    }

    @Override
    public final String toString() {
        // The keys appId, appDeveloperId, appDeveloperName, city, country, region, userId, ip,
        // isTestDevice and isEmulator have no field in this class and always print as null. The
        // other values, deviceIdfa and deviceIdfv included, appear exactly as stored.
        return "THSuperProperties{" +
                "appId=" + null +
                ", appDeveloperId=" + null +
                ", appDeveloperName=" + null +
                ", city=" + null +
                ", country=" + null +
                ", region=" + null +
                ", userId=" + null +
                ", localTime=" + localTime +
                ", ip=" + null +
                ", appName=" + appName +
                ", appVersionPublic=" + appVersionPublic +
                ", appVersionInternal=" + appVersionInternal +
                ", appPackageName=" + appPackageName +
                ", sdkRuntime=" + sdkRuntime +
                ", sdkRuntimeVersion=" + sdkRuntimeVersion +
                ", sdkVersion=" + sdkVersion +
                ", sdkWrapperVersion=" + sdkWrapperVersion +
                ", sdkLanguage=" + sdkLanguage +
                ", deviceTimezone=" + deviceTimezone +
                ", deviceOs=" + deviceOs +
                ", deviceOsVersion=" + deviceOsVersion +
                ", deviceCarrier=" + deviceCarrier +
                ", deviceLanguage=" + deviceLanguage +
                ", deviceManufacturer=" + deviceManufacturer +
                ", deviceModel=" + deviceModel +
                ", deviceIdfa=" + deviceIdfa +
                ", deviceIdfv=" + deviceIdfv +
                ", deviceNetworkType=" + deviceNetworkType +
                ", deviceNetworkSubType=" + deviceNetworkSubType +
                ", deviceJailbroken=" + deviceJailbroken +
                ", isTestDevice=" + null +
                ", isEmulator=" + null +
                "}";
    }

    /**
     * Writes the fields in increasing id order. Each one is a header of id and type code followed
     * by the value, and the type code goes with the writer call: 11 with writeString, 8 with
     * writeI32 and 2 with writeBool. struct must not be null, since its fields are read at once.
     * Nothing marks the start of the struct here, only its end.
     */
    public static void write(BinaryProtocol protocol, THSuperProperties struct) {
        // A null field writes nothing, so a reader sees that id as absent; an empty string, by
        // contrast, is written with its header.
        if (struct.localTime != null) {
            // Example: localTime "12:00" with every other field null gives a header (8, 11), the
            // string, then the stop marker, and nothing for any other field.
            protocol.writeFieldBegin(8, (byte) 11);
            protocol.writeString(struct.localTime);
        }
        if (struct.appName != null) {
            protocol.writeFieldBegin(101, (byte) 11);
            protocol.writeString(struct.appName);
        }
        if (struct.appVersionPublic != null) {
            protocol.writeFieldBegin(102, (byte) 11);
            protocol.writeString(struct.appVersionPublic);
        }
        if (struct.appVersionInternal != null) {
            protocol.writeFieldBegin(103, (byte) 11);
            protocol.writeString(struct.appVersionInternal);
        }
        if (struct.appPackageName != null) {
            protocol.writeFieldBegin(104, (byte) 11);
            protocol.writeString(struct.appPackageName);
        }
        // Enum fields write the constant's value field, so the stream carries only the int.
        if (struct.sdkRuntime != null) {
            protocol.writeFieldBegin(105, (byte) 8);
            protocol.writeI32(struct.sdkRuntime.value);
        }
        if (struct.sdkRuntimeVersion != null) {
            protocol.writeFieldBegin(106, (byte) 11);
            protocol.writeString(struct.sdkRuntimeVersion);
        }
        if (struct.sdkVersion != null) {
            protocol.writeFieldBegin(107, (byte) 11);
            protocol.writeString(struct.sdkVersion);
        }
        if (struct.sdkWrapperVersion != null) {
            protocol.writeFieldBegin(108, (byte) 11);
            protocol.writeString(struct.sdkWrapperVersion);
        }
        if (struct.sdkLanguage != null) {
            protocol.writeFieldBegin(109, (byte) 11);
            protocol.writeString(struct.sdkLanguage);
        }
        if (struct.deviceTimezone != null) {
            protocol.writeFieldBegin(110, (byte) 11);
            protocol.writeString(struct.deviceTimezone);
        }
        // This writer uses no id 111; the numbers go from 110 to 112.
        if (struct.deviceOs != null) {
            protocol.writeFieldBegin(112, (byte) 8);
            protocol.writeI32(struct.deviceOs.value);
        }
        if (struct.deviceOsVersion != null) {
            protocol.writeFieldBegin(113, (byte) 11);
            protocol.writeString(struct.deviceOsVersion);
        }
        if (struct.deviceCarrier != null) {
            protocol.writeFieldBegin(114, (byte) 11);
            protocol.writeString(struct.deviceCarrier);
        }
        if (struct.deviceLanguage != null) {
            protocol.writeFieldBegin(115, (byte) 11);
            protocol.writeString(struct.deviceLanguage);
        }
        if (struct.deviceManufacturer != null) {
            protocol.writeFieldBegin(116, (byte) 11);
            protocol.writeString(struct.deviceManufacturer);
        }
        if (struct.deviceModel != null) {
            protocol.writeFieldBegin(117, (byte) 11);
            protocol.writeString(struct.deviceModel);
        }
        if (struct.deviceIdfa != null) {
            protocol.writeFieldBegin(118, (byte) 11);
            protocol.writeString(struct.deviceIdfa);
        }
        if (struct.deviceIdfv != null) {
            protocol.writeFieldBegin(119, (byte) 11);
            protocol.writeString(struct.deviceIdfv);
        }
        if (struct.deviceNetworkType != null) {
            protocol.writeFieldBegin(120, (byte) 11);
            protocol.writeString(struct.deviceNetworkType);
        }
        if (struct.deviceNetworkSubType != null) {
            protocol.writeFieldBegin(121, (byte) 11);
            protocol.writeString(struct.deviceNetworkSubType);
        }
        // The null check guards the unboxing in booleanValue().
        if (struct.deviceJailbroken != null) {
            protocol.writeFieldBegin(122, (byte) 2);
            protocol.writeBool(struct.deviceJailbroken.booleanValue());
        }
        // Always written, even when every field is null, so the smallest output is this stop
        // marker alone.
        protocol.writeFieldStop();
    }

}
