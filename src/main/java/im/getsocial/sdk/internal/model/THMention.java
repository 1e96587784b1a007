/*
 * Decodes one mention from a BinaryProtocol stream. The static read loops over field headers until
 * the type-0 stop marker, storing a field only when both its id and its type tag match and
 * skipping anything else through FieldSkipper. Absent fields stay null.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

/**
 * A mention inside an activity text (label THMention). Field ids:
 * 1:i32 start, 2:i32 end, 3:string userId, 4:i32 type (a MentionType value).
 */
public final class THMention {
    public Integer start;
    public Integer end;
    public String userId;
    public Integer type;

    @Override
    public final String toString() {
        return "THMention{start=" + start + ", end=" + end + ", userId=" + userId + ", type=" + type + "}";
    }

    public static THMention read(BinaryProtocol protocol) {
        THMention result = new THMention();
        while (true) {
            FieldHeader field = protocol.readFieldBegin();
            if (field.type == 0) {
                return result;
            }
            // Fields 1, 2 and 4 share tag 8 and are read with readI32. A later header with the
            // same id overwrites the earlier value.
            if (field.id == 1 && field.type == 8) {
                result.start = protocol.readI32();
            } else if (field.id == 2 && field.type == 8) {
                result.end = protocol.readI32();
            } else if (field.id == 3 && field.type == 11) {
                result.userId = protocol.readString();
            } else if (field.id == 4 && field.type == 8) {
                result.type = protocol.readI32();
            } else {
                // Skipping by type keeps the stream aligned, so newer data with extra fields still
                // decodes.
                FieldSkipper.skip(protocol, field.type);
            }
        }
    }
}
