/*
 * Carries an app-open report and serializes it to a BinaryProtocol stream: a fingerprint, an
 * install flag, referrer parameters grouped by source, and free-form device info. write is the
 * only conversion here; it emits the set fields under ids 1, 4, 6 and 7 and nests
 * Fingerprint.write for the struct. equals covers the four stored fields. toString and hashCode
 * also keep slots for referrer, deepLinkUrl and referrers, which have no stored field and always
 * print as null.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public final class ProcessAppOpenRequest {
    public Fingerprint fingerprint;
    public Boolean isNewInstall;
    /**
     * The outer key is the referrer source, and the inner map holds each parameter's string value.
     * Both enum-like keys are written as their value int.
     */
    public Map<ReferrerSource, Map<ReferrerParam, String>> referrerData;
    public Map<String, String> deviceInfo;

    public ProcessAppOpenRequest() {
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (null == other) {
            return false;
        } else if (!(other instanceof ProcessAppOpenRequest)) {
            return false;
        } else {
            ProcessAppOpenRequest that = (ProcessAppOpenRequest)other;
            // Compares the four fields in order and stops at the first mismatch. Each pair matches
            // on the same reference, both null included, or on equals from the non-null side.
            return !(this.fingerprint != that.fingerprint) || this.fingerprint != null && this.fingerprint.equals(that.fingerprint)?(!(this.isNewInstall != that.isNewInstall) || this.isNewInstall != null && this.isNewInstall.equals(that.isNewInstall)?(!(this.referrerData != that.referrerData) || this.referrerData != null && this.referrerData.equals(that.referrerData)?!(this.deviceInfo != that.deviceInfo) || this.deviceInfo != null && this.deviceInfo.equals(that.deviceInfo):false):false):false;
        }
    }

    @Override
    public final int hashCode() {
        // The multiply-then-XOR chain keeps field positions distinct, so the empty slots still
        // shift the later fields. Removing one of the multiplies changes every hash that follows
        // it.
        int hash = 16777619 ^ (this.fingerprint == null?0:this.fingerprint.hashCode());
        hash *= -2128831035;
        // referrer and deepLinkUrl are never set and add 0
        hash *= -2128831035;
        hash *= -2128831035;
        hash ^= (this.isNewInstall == null?0:this.isNewInstall.hashCode());
        hash *= -2128831035;
        // referrers is never set and adds 0
        hash *= -2128831035;
        hash ^= (this.referrerData == null?0:this.referrerData.hashCode());
        hash *= -2128831035;
        hash ^= (this.deviceInfo == null?0:this.deviceInfo.hashCode());
        hash *= -2128831035;
        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("THProcessAppOpenRequest{");
        builder.append("fingerprint=");
        builder.append(this.fingerprint);
        builder.append(", ");
        builder.append("referrer=");
        builder.append((String)null);
        builder.append(", ");
        builder.append("deepLinkUrl=");
        builder.append((String)null);
        builder.append(", ");
        builder.append("isNewInstall=");
        builder.append(this.isNewInstall);
        builder.append(", ");
        builder.append("referrers=");
        builder.append((Object)null);
        builder.append(", ");
        builder.append("referrerData=");
        builder.append(this.referrerData);
        builder.append(", ");
        builder.append("deviceInfo=");
        builder.append(this.deviceInfo);
        builder.append("}");
        return builder.toString();
    }

    // Writes only the fields that are set, then the stop marker.
    public static void write(BinaryProtocol protocol, ProcessAppOpenRequest request) {
        if (request.fingerprint != null) {
            protocol.writeFieldBegin(1, (byte)12);
            Fingerprint.write(protocol, request.fingerprint);
        }

        if (request.isNewInstall != null) {
            protocol.writeFieldBegin(4, (byte)2);
            protocol.writeBool(request.isNewInstall.booleanValue());
        }

        if (request.referrerData != null) {
            protocol.writeFieldBegin(6, (byte)13);
            // The outer map header names tag 8 keys and tag 13 values. Each entry then writes the
            // source's int value followed by a complete inner map with tag 8 keys and tag 11
            // string values, so the byte order follows each map's own iteration order. A null
            // inner map throws NullPointerException at params.size().
            protocol.writeMapBegin((byte)8, (byte)13, request.referrerData.size());
            Iterator iterator = request.referrerData.entrySet().iterator();

            while (iterator.hasNext()) {
                Entry entry = (Entry)iterator.next();
                ReferrerSource source = (ReferrerSource)entry.getKey();
                Map params = (Map)entry.getValue();
                protocol.writeI32(source.value);
                protocol.writeMapBegin((byte)8, (byte)11, params.size());
                Iterator paramIterator = params.entrySet().iterator();

                while (paramIterator.hasNext()) {
                    Entry paramEntry = (Entry)paramIterator.next();
                    ReferrerParam param = (ReferrerParam)paramEntry.getKey();
                    String paramValue = (String)paramEntry.getValue();
                    protocol.writeI32(param.value);
                    protocol.writeString(paramValue);
                }
            }
        }

        if (request.deviceInfo != null) {
            protocol.writeFieldBegin(7, (byte)13);
            // Device info is a flat string-to-string map: a header with tag 11 for both sides and
            // the size, then the key and value of each entry in turn.
            protocol.writeMapBegin((byte)11, (byte)11, request.deviceInfo.size());
            Iterator iterator = request.deviceInfo.entrySet().iterator();

            while (iterator.hasNext()) {
                Entry entry = (Entry)iterator.next();
                String key = (String)entry.getKey();
                String value = (String)entry.getValue();
                protocol.writeString(key);
                protocol.writeString(value);
            }
        }

        protocol.writeFieldStop();
    }
}
