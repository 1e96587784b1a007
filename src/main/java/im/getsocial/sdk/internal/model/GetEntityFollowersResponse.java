/*
 * Decodes a followers page made of a list of public users, a total count and a cursor for the next
 * page. read loops over field headers until type 0, dispatching on field id and checking each
 * field's wire type before decoding it. Fields that are absent, unknown or carry an unexpected
 * type are skipped and left null.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.protocol.ListHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

import java.util.ArrayList;
import java.util.List;

public final class GetEntityFollowersResponse {
    /**
     * Null when the response had no field 1, which is different from an empty page.
     */
    public List<THPublicUser> followers;
    /**
     * Boxed so a missing count stays null rather than reading as 0.
     */
    public Integer totalNumber;
    public String nextCursor;

    @Override
    public final boolean equals(Object rhs) {
        return this == rhs || !(rhs == null || !(rhs instanceof GetEntityFollowersResponse)) && _equalsGetEntityFollowersResponse((GetEntityFollowersResponse) rhs);
    }

    private boolean _equalsGetEntityFollowersResponse(GetEntityFollowersResponse rhs) {
        return (this.followers == rhs.followers || this.followers != null && this.followers.equals(rhs.followers))
                && (this.totalNumber == rhs.totalNumber || this.totalNumber != null && this.totalNumber.equals(rhs.totalNumber))
                && (this.nextCursor == rhs.nextCursor || this.nextCursor != null && this.nextCursor.equals(rhs.nextCursor));
    }

    @Override
    public final int hashCode() {
        int hashCode = 16777619;
        // Uses List.hashCode, so the order of followers affects the hash just as it affects
        // equals.
        if (this.followers != null) {
            hashCode ^= this.followers.hashCode();
        }
        hashCode *= -2128831035;
        if (this.totalNumber != null) {
            hashCode ^= this.totalNumber.hashCode();
        }
        hashCode *= -2128831035;
        if (this.nextCursor != null) {
            hashCode ^= this.nextCursor.hashCode();
        }

        return hashCode * -2128831035;
    }

    @Override
    public final String toString() {
        return "GetEntityFollowersResponse{followers=" + this.followers + ", totalNumber=" + this.totalNumber + ", nextCursor=" + this.nextCursor + "}";
    }

    /**
     * Consumes exactly one struct from the stream; fields may arrive in any order, and a repeated
     * field id overwrites the earlier value.
     */
    public static GetEntityFollowersResponse read(BinaryProtocol iprot) {
        GetEntityFollowersResponse result = new GetEntityFollowersResponse();

        while (true) {
            FieldHeader schemeField = iprot.readFieldBegin();
            // type 0 marks the end of the struct
            if (schemeField.type == 0) {
                break;
            }

            switch (schemeField.id) {
                case 1:
                    // Field 1 must carry type 15; its header gives the element count, and each
                    // element is read as one THPublicUser struct, in order.
                    if (schemeField.type == 15) {
                        ListHeader listHeader = iprot.readListBegin();
                        // The list is presized from the header; a count of 0 yields an empty list
                        // rather than null.
                        List<THPublicUser> followers = new ArrayList<>(listHeader.size);

                        for (int i = 0; i < listHeader.size; ++i) {
                            THPublicUser follower = THPublicUser.read(iprot);
                            followers.add(follower);
                        }
                        result.followers = followers;
                    } else {
                        // A mismatched type is skipped instead of failing, so the whole value is
                        // consumed and the field stays null.
                        FieldSkipper.skip(iprot, schemeField.type);
                    }
                    break;
                case 2:
                    // The total count must be type 8, an int read with readI32; the value is
                    // autoboxed into the Integer field.
                    if (schemeField.type == 8) {
                        result.totalNumber = iprot.readI32();
                    } else {
                        FieldSkipper.skip(iprot, schemeField.type);
                    }
                    break;
                case 3:
                    if (schemeField.type == 11) {
                        result.nextCursor = iprot.readString();
                    } else {
                        FieldSkipper.skip(iprot, schemeField.type);
                    }
                    break;
                // Field ids this class does not know are skipped, so later fields after them still
                // decode.
                default:
                    FieldSkipper.skip(iprot, schemeField.type);
            }
        }

        return result;
    }
}
