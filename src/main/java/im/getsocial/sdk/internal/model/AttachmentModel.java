/*
 * Writes and reads one attachment's image and video URL strings in the binary protocol; write
 * emits only non-null fields and then a stop marker, and read keeps fields 1 and 2 when typed as
 * strings and skips everything else.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

/**
 * One media attachment of an activity content. Field ids:
 * 1:string image (url), 2:string video (url).
 */
public final class AttachmentModel {
    public String image;
    public String video;

    @Override
    public final String toString() {
        return "AttachmentModel{image=" + image + ", video=" + video + "}";
    }

    public static void write(BinaryProtocol protocol, AttachmentModel attachment) {
        if (attachment.image != null) {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(attachment.image);
        }
        if (attachment.video != null) {
            protocol.writeFieldBegin(2, (byte) 11);
            protocol.writeString(attachment.video);
        }
        // Written even when both URLs are null, producing an empty struct that read turns back
        // into an all-null attachment.
        protocol.writeFieldStop();
    }

    public static AttachmentModel read(BinaryProtocol protocol) {
        AttachmentModel result = new AttachmentModel();
        while (true) {
            FieldHeader field = protocol.readFieldBegin();
            if (field.type == 0) {
                return result;
            }
            // Both fields use string type 11; a repeated id keeps the last value read.
            if (field.id == 1 && field.type == 11) {
                result.image = protocol.readString();
            } else if (field.id == 2 && field.type == 11) {
                result.video = protocol.readString();
            } else {
                FieldSkipper.skip(protocol, field.type);
            }
        }
    }
}
