/*
 * Decodes the reply to an SDK auth call. read pulls tagged fields from the binary protocol until a
 * stop tag and fills up to nine fields: a session id, a user object, server time, platform and
 * application info, and upload settings. Nested objects are decoded by their own read methods,
 * which consume their fields before control returns here. equals, hashCode and toString treat all
 * nine fields alike in declaration order. Any field absent from the stream, or sent with an
 * unexpected type, stays null.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

public final class THSdkAuthResponse {

    public String sessionId;
    public THPrivateUser user;
    /**
     * Boxed types let an absent serverTime, firstSession or uploadFileSizeLimit stay null instead
     * of defaulting to 0 or false, so callers must check for null before unboxing.
     */
    public Long serverTime;
    public AppPlatformProperties appPlatformProperties;
    public Boolean firstSession;
    public ApplicationInfo applicationInfo;
    public String uploadEndpoint;
    public UploadChunkSize uploadChunkSize;
    public Long uploadFileSizeLimit;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof THSdkAuthResponse)) {
            return false;
        }
        // Uses the same per-field null rule as the other models here: two nulls match, and one
        // null does not.
        THSdkAuthResponse other = (THSdkAuthResponse)o;
        if (sessionId != other.sessionId && (sessionId == null || !sessionId.equals(other.sessionId))) {
            return false;
        }
        if (user != other.user && (user == null || !user.equals(other.user))) {
            return false;
        }
        // serverTime is a Long and firstSession a Boolean, so the reference test may fail on equal
        // values and fall through to equals, which compares the numbers or flags.
        if (serverTime != other.serverTime && (serverTime == null || !serverTime.equals(other.serverTime))) {
            return false;
        }
        if (appPlatformProperties != other.appPlatformProperties && (appPlatformProperties == null || !appPlatformProperties.equals(other.appPlatformProperties))) {
            return false;
        }
        if (firstSession != other.firstSession && (firstSession == null || !firstSession.equals(other.firstSession))) {
            return false;
        }
        if (applicationInfo != other.applicationInfo && (applicationInfo == null || !applicationInfo.equals(other.applicationInfo))) {
            return false;
        }
        if (uploadEndpoint != other.uploadEndpoint && (uploadEndpoint == null || !uploadEndpoint.equals(other.uploadEndpoint))) {
            return false;
        }
        if (uploadChunkSize != other.uploadChunkSize && (uploadChunkSize == null || !uploadChunkSize.equals(other.uploadChunkSize))) {
            return false;
        }
        if (uploadFileSizeLimit != other.uploadFileSizeLimit && (uploadFileSizeLimit == null || !uploadFileSizeLimit.equals(other.uploadFileSizeLimit))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Runs nine mixing rounds in declaration order. With only firstSession set to true,
        // Boolean.hashCode gives 1231, which is XORed in at the fifth round while every other
        // round XORs in 0.
        int rv = 0x1000193;
        rv = (rv ^ (sessionId == null ? 0 : sessionId.hashCode())) * 0x811C9DC5;
        rv = (rv ^ (user == null ? 0 : user.hashCode())) * 0x811C9DC5;
        rv = (rv ^ (serverTime == null ? 0 : serverTime.hashCode())) * 0x811C9DC5;
        rv = (rv ^ (appPlatformProperties == null ? 0 : appPlatformProperties.hashCode())) * 0x811C9DC5;
        rv = (rv ^ (firstSession == null ? 0 : firstSession.hashCode())) * 0x811C9DC5;
        rv = (rv ^ (applicationInfo == null ? 0 : applicationInfo.hashCode())) * 0x811C9DC5;
        rv = (rv ^ (uploadEndpoint == null ? 0 : uploadEndpoint.hashCode())) * 0x811C9DC5;
        rv = (rv ^ (uploadChunkSize == null ? 0 : uploadChunkSize.hashCode())) * 0x811C9DC5;
        rv = (rv ^ (uploadFileSizeLimit == null ? 0 : uploadFileSizeLimit.hashCode())) * 0x811C9DC5;
        return rv;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("THSdkAuthResponse").append("{");
        builder.append("sessionId").append("=").append(sessionId).append(", ");
        builder.append("user").append("=").append(user).append(", ");
        builder.append("serverTime").append("=").append(serverTime).append(", ");
        builder.append("appPlatformProperties").append("=").append(appPlatformProperties).append(", ");
        builder.append("firstSession").append("=").append(firstSession).append(", ");
        builder.append("applicationInfo").append("=").append(applicationInfo).append(", ");
        builder.append("uploadEndpoint").append("=").append(uploadEndpoint).append(", ");
        builder.append("uploadChunkSize").append("=").append(uploadChunkSize).append(", ");
        builder.append("uploadFileSizeLimit").append("=").append(uploadFileSizeLimit);
        builder.append("}");
        return builder.toString();
    }

    /**
     * Each call returns a new object, and only the fields read from the stream are set. The loop
     * ends only when readFieldBegin returns type 0, so it depends on the stream ending the struct.
     */
    public static THSdkAuthResponse read(BinaryProtocol protocol) {
        THSdkAuthResponse rv = new THSdkAuthResponse();
        while (true) {
            FieldHeader field = protocol.readFieldBegin();
            // field type 0 marks the end of the struct
            if (field.type == 0) {
                break;
            }
            else {
                switch (field.id) {
                case 1:
                    // Each case first checks the tag this code expects, here 11 for readString. On
                    // a mismatch, FieldSkipper consumes the field instead, so the stream stays
                    // aligned and the field stays null.
                    if (field.type == 11) {
                        rv.sessionId = protocol.readString();
                    }
                    else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 2:
                    // Tag 12 marks a nested struct, which THPrivateUser.read reads to its own end
                    // before the next header is read here.
                    if (field.type == 12) {
                        rv.user = THPrivateUser.read(protocol);
                    }
                    else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 3:
                    // Tag 10 goes with readI64 and is used for both serverTime and
                    // uploadFileSizeLimit.
                    if (field.type == 10) {
                        rv.serverTime = protocol.readI64();
                    }
                    else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 4:
                    if (field.type == 12) {
                        rv.appPlatformProperties = AppPlatformProperties.read(protocol);
                    }
                    else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 5:
                    // Tag 2 goes with readBool. firstSession stays null, not false, when the field
                    // is absent.
                    if (field.type == 2) {
                        rv.firstSession = protocol.readBool();
                    }
                    else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 6:
                    if (field.type == 12) {
                        rv.applicationInfo = ApplicationInfo.read(protocol);
                    }
                    else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 7:
                    if (field.type == 11) {
                        rv.uploadEndpoint = protocol.readString();
                    }
                    else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 8:
                    if (field.type == 12) {
                        // uploadChunkSize is read as a nested struct under tag 12, not as a
                        // number, so it arrives as an UploadChunkSize object.
                        rv.uploadChunkSize = UploadChunkSize.read(protocol);
                    }
                    else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 9:
                    if (field.type == 10) {
                        rv.uploadFileSizeLimit = protocol.readI64();
                    }
                    else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                default:
                    // Ids outside 1 to 9 are skipped by their type, so extra fields in a reply
                    // leave the known ones intact.
                    FieldSkipper.skip(protocol, field.type);
                    break;
                }
            }
        }
        return rv;
    }
}
