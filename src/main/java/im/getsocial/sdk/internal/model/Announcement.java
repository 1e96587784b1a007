/*
 * Reads an announcement struct from the binary protocol: field 1, when it is a struct, is parsed
 * as an AFActivity, and every other field is skipped until the stop marker.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

/**
 * An announcement: the activity it shows. Field ids: 1:struct AFActivity activity.
 */
public final class Announcement {
    public AFActivity activity;

    @Override
    public final String toString() {
        return "AFAnnouncement{activity=" + activity + "}";
    }

    public static Announcement read(BinaryProtocol protocol) {
        Announcement result = new Announcement();
        while (true) {
            FieldHeader field = protocol.readFieldBegin();
            if (field.type == 0) {
                return result;
            }
            // A field 1 with another type is skipped, leaving activity null.
            if (field.id == 1 && field.type == 12) {
                result.activity = AFActivity.read(protocol);
            } else {
                FieldSkipper.skip(protocol, field.type);
            }
        }
    }
}
