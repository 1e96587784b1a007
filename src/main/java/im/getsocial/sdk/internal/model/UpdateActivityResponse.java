/*
 * Decodes the response to an activity update, a struct with one activity field. read loops over
 * field headers until type 0. Field 1, when sent as a struct, is decoded by AFActivity.read.
 * Anything else is skipped by type, so the activity is left null unless the response carries field
 * 1 in struct form.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

public final class UpdateActivityResponse {
    public AFActivity activity;

    @Override
    public final boolean equals(Object rhs) {
        return this == rhs || !(rhs == null || !(rhs instanceof UpdateActivityResponse)) && _equalsUpdateActivityResponse((UpdateActivityResponse) rhs);
    }

    private boolean _equalsUpdateActivityResponse(UpdateActivityResponse rhs) {
        // With one field, equality is just null-tolerant equality of the activity.
        return this.activity == rhs.activity || this.activity != null && this.activity.equals(rhs.activity);
    }

    @Override
    public final int hashCode() {
        // An all-null response hashes to 16777619 multiplied once by -2128831035, wrapping on int
        // overflow.
        int hashCode = 16777619;
        if (this.activity != null) {
            hashCode ^= this.activity.hashCode();
        }

        return hashCode * -2128831035;
    }

    @Override
    public final String toString() {
        return "UpdateActivityResponse{activity=" + this.activity + "}";
    }

    public static UpdateActivityResponse read(BinaryProtocol iprot) {
        UpdateActivityResponse object = new UpdateActivityResponse();

        while (true) {
            FieldHeader schemeField = iprot.readFieldBegin();
            // type 0 marks the end of the struct
            if (schemeField.type == 0) {
                break;
            }
            switch (schemeField.id) {
                case 1:
                    // Only type 12 is decoded here; a field 1 of another type is skipped whole, so
                    // the stream stays aligned for the next header.
                    if (schemeField.type == 12) {
                        object.activity = AFActivity.read(iprot);
                    } else {
                        FieldSkipper.skip(iprot, schemeField.type);
                    }
                    break;
                // Unknown field ids are skipped so that fields this class does not declare do not
                // stop the read.
                default:
                    FieldSkipper.skip(iprot, schemeField.type);
            }
        }

        return object;
    }
}
