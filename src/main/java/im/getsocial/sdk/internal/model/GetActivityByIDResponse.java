/*
 * Wraps the activity returned by a lookup. read scans field headers until type 0 and decodes an
 * AFActivity struct from field id 1; it passes any other field to FieldSkipper, so unknown ids do
 * not stop decoding. Equality, hash and text form depend only on that activity.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

public final class GetActivityByIDResponse {


    public AFActivity activity;

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that == null) {
            return false;
        }
        if (!(that instanceof GetActivityByIDResponse)) {
            return false;
        }
        final GetActivityByIDResponse other = (GetActivityByIDResponse) that;
        // Null-safe comparison. AFActivity.equals decides only when both values are non-null and
        // distinct.
        if ((this.activity != other.activity) && ((this.activity == null) || !this.activity.equals(other.activity))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 16777619;
        // A missing activity mixes in 0, so two empty responses hash equally, in line with equals
        // treating two nulls as equal.
        result = (result ^ ((this.activity == null) ? 0 : this.activity.hashCode())) * -2128831035;
        return result;
    }

    @Override
    public final String toString() {
        return "GetActivityByIDResponse{" +
                "activity=" + activity +
                '}';
    }

    public static GetActivityByIDResponse read(final BinaryProtocol protocol) {
        final GetActivityByIDResponse result = new GetActivityByIDResponse();
        FieldHeader fieldHeader;
        // Field type 0 marks the end of the struct
        while ((fieldHeader = protocol.readFieldHeader()).type != 0) {
            switch (fieldHeader.id) {
                case 1:
                    // 12: struct
                    if (fieldHeader.type == 12) {
                        // The loop relies on AFActivity.read consuming the whole nested struct, so
                        // that the next header read belongs to this outer struct.
                        result.activity = AFActivity.read(protocol);
                    } else {
                        // A field 1 of the wrong type is skipped rather than treated as an error,
                        // and activity keeps whatever value it had, null if none.
                        FieldSkipper.skip(protocol, fieldHeader.type);
                    }
                    break;
                default:
                    FieldSkipper.skip(protocol, fieldHeader.type);
                    break;
            }
        }
        return result;
    }
}
