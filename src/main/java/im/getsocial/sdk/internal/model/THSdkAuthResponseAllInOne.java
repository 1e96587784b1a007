/*
 * Decodes a combined authentication reply made of three nested structs: an auth response, token
 * info and invite providers. read loops over field headers until type 0. Ids 1, 2 and 3 of type 12
 * are handed to the matching struct's read, which consumes that struct in full; any other id or
 * type is skipped. Each of the three fields stays null when missing, so a caller must check each
 * one before use.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

public final class THSdkAuthResponseAllInOne {

    /**
     * Field 1; set only when it arrives as a struct (type 12).
     */
    public THSdkAuthResponse sdkAuthResponse;

    /**
     * Field 2, decoded by THTokenInfo.read.
     */
    public THTokenInfo tokenInfo;

    /**
     * Field 3, decoded by InviteProviders.read.
     */
    public InviteProviders inviteProviders;

    @Override
    public final boolean equals(Object o) {

        if (this == o) {

            return true;
        }

        if (o == null) {

            return false;
        }

        if (!(o instanceof THSdkAuthResponseAllInOne)) {

            return false;
        }

        THSdkAuthResponseAllInOne other = (THSdkAuthResponseAllInOne)o;

        // Equality is delegated to each nested struct's equals, so two results match only if all
        // three parts match or are both null.
        if(sdkAuthResponse != other.sdkAuthResponse && (sdkAuthResponse == null || !sdkAuthResponse.equals(other.sdkAuthResponse))) {

            return false;
        }

        if(tokenInfo != other.tokenInfo && (tokenInfo == null || !tokenInfo.equals(other.tokenInfo))) {

            return false;
        }

        if(inviteProviders != other.inviteProviders && (inviteProviders == null || !inviteProviders.equals(other.inviteProviders))) {

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {

        int hash = 0x1000193;

        // Field order matters: the running hash is multiplied after each XOR, so the same two
        // values placed in swapped fields give a different result.
        hash ^= (sdkAuthResponse == null ? 0 : sdkAuthResponse.hashCode());
        hash *= 0x811c9dc5;
        hash ^= (tokenInfo == null ? 0 : tokenInfo.hashCode());
        hash *= 0x811c9dc5;
        hash ^= (inviteProviders == null ? 0 : inviteProviders.hashCode());
        hash *= 0x811c9dc5;

        return hash;
    }

    @Override
    public final String toString() {

        StringBuilder stringBuilder = new StringBuilder(1024);

        stringBuilder.append("THSdkAuthResponseAllInOne");
        stringBuilder.append("{");
        stringBuilder.append("sdkAuthResponse=").append(sdkAuthResponse);
        stringBuilder.append(", ").append("tokenInfo=").append(tokenInfo);
        stringBuilder.append(", ").append("inviteProviders=").append(inviteProviders);
        stringBuilder.append("}");

        return stringBuilder.toString();
    }

    public static THSdkAuthResponseAllInOne read(BinaryProtocol protocol) {

        // Starts with all three fields null; each call returns a new instance.
        THSdkAuthResponseAllInOne result = new THSdkAuthResponseAllInOne();

        FieldHeader header;

        do {

            header = protocol.readFieldBegin();

            // a field of type 0 ends the struct
            if (header.type == 0) {

                return result;
            }

            switch(header.id) {

                case 1:

                    switch(header.type) {

                        case 12:

                            result.sdkAuthResponse = THSdkAuthResponse.read(protocol);

                            break;

                        default:

                            FieldSkipper.skip(protocol, header.type);

                            break;

                    }

                    break;

                case 2:

                    switch(header.type) {

                        case 12:

                            result.tokenInfo = THTokenInfo.read(protocol);

                            break;

                        default:

                            FieldSkipper.skip(protocol, header.type);

                            break;

                    }

                    break;

                case 3:

                    switch(header.type) {

                        case 12:

                            // A second field 3 in the stream replaces the earlier value.
                            result.inviteProviders = InviteProviders.read(protocol);

                            break;

                        default:

                            FieldSkipper.skip(protocol, header.type);

                            break;

                    }

                    break;

                default:

                    // Skipping by declared type keeps the stream aligned on the next field header.
                    FieldSkipper.skip(protocol, header.type);

                    break;

            }
        } while(true);
    }
}
