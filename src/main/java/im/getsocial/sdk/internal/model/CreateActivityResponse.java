/*
 * Decodes a one-field response struct whose field 1 holds an AFActivity, and compares, hashes and
 * prints it by that one field. read loops over field headers and hands a struct-typed field 1 to
 * AFActivity.read. Everything else is discarded, so input that is just the stop marker yields an
 * instance whose activity is still null.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

public final class CreateActivityResponse {
    public AFActivity activity;

    @Override
    public final boolean equals(Object objectToCompare) {
        if (this == objectToCompare) {
            return true;
        }
        if (objectToCompare == null) {
            return false;
        }
        if (!(objectToCompare instanceof CreateActivityResponse)) {
            return false;
        }
        CreateActivityResponse createActivityResponse = (CreateActivityResponse) objectToCompare;
        if (this.activity != createActivityResponse.activity && (this.activity == null || !this.activity.equals(createActivityResponse.activity))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With activity null the XOR contributes 0, leaving 16777619 * -2128831035, which wraps in
        // int arithmetic to 84696351.
        return (16777619 ^ (this.activity == null ? 0 : this.activity.hashCode())) * -2128831035;
    }

    @Override
    public final String toString() {
        return "CreateActivityResponse{activity=" + this.activity + "}";
    }

    // Reads fields until the stop field; unknown or mistyped fields are skipped
    public static CreateActivityResponse read(BinaryProtocol iProt) {
        FieldHeader field;
        CreateActivityResponse createActivityResponse = new CreateActivityResponse();
        while (true) {
            field = iProt.readFieldBegin();
            // The loop checks type 0 before it looks at the id, so it ends on the first header
            // with that type whatever id it carries.
            if (field.type == 0) {
                return createActivityResponse;
            }
            switch (field.id) {
                case 1:
                    if (field.type != 12) {
                        FieldSkipper.skip(iProt, field.type);
                        break;
                    } else {
                        createActivityResponse.activity = AFActivity.read(iProt);
                        break;
                    }
                default:
                    FieldSkipper.skip(iProt, field.type);
                    break;
            }
        }
    }
}
