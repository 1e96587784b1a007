/*
 * Holds one language's activity content and moves it to and from the binary protocol. write emits
 * each non-null field with its id and type code and ends with a stop marker. read loops over field
 * headers until the stop marker, keeping fields whose id and type match and skipping the rest.
 * Attachments and the button are handed to AttachmentModel and Button, which handle their own
 * nested structs.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.protocol.ListHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;
import java.util.ArrayList;
import java.util.List;

/**
 * Content of an activity in one language. Field ids:
 * 1:string text, 2:list<struct AttachmentModel> attachments, 3:struct Button button.
 */
public final class ActivityContentModel {
    public String text;
    public List<AttachmentModel> attachments;
    public Button button;

    @Override
    public final String toString() {
        return "ActivityContent{text=" + text + ", attachments=" + attachments + ", button=" + button + "}";
    }

    public static void write(BinaryProtocol protocol, ActivityContentModel content) {
        if (content.text != null) {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(content.text);
        }
        // Nulls are filtered before the header is written because the list header must carry the
        // exact count that follows; three elements with one null are sent as a list of 2.
        if (content.attachments != null) {
            // A null element (an attachment without urls) is not sent.
            List<AttachmentModel> attachments = new ArrayList<>();
            for (AttachmentModel attachment : content.attachments) {
                if (attachment != null) {
                    attachments.add(attachment);
                }
            }
            protocol.writeFieldBegin(2, (byte) 15);
            protocol.writeListBegin((byte) 12, attachments.size());
            for (AttachmentModel attachment : attachments) {
                AttachmentModel.write(protocol, attachment);
            }
        }
        if (content.button != null) {
            protocol.writeFieldBegin(3, (byte) 12);
            Button.write(protocol, content.button);
        }
        // The stop marker is written even when every field is null, so an empty content still ends
        // its struct for the reader.
        protocol.writeFieldStop();
    }

    public static ActivityContentModel read(BinaryProtocol protocol) {
        ActivityContentModel result = new ActivityContentModel();
        while (true) {
            FieldHeader field = protocol.readFieldBegin();
            if (field.type == 0) {
                return result;
            }
            // An id with the wrong type falls to the skip branch instead of being misread, and a
            // repeated field replaces the earlier value.
            if (field.id == 1 && field.type == 11) {
                result.text = protocol.readString();
            } else if (field.id == 2 && field.type == 15) {
                ListHeader listHeader = protocol.readListBegin();
                List<AttachmentModel> list = new ArrayList<>(listHeader.size);
                for (int i = 0; i < listHeader.size; i++) {
                    list.add(AttachmentModel.read(protocol));
                }
                result.attachments = list;
            } else if (field.id == 3 && field.type == 12) {
                result.button = Button.read(protocol);
            } else {
                FieldSkipper.skip(protocol, field.type);
            }
        }
    }
}
