/*
 * Carries a button's title and action id, and converts it to and from a binary protocol stream.
 * write emits field 1 then field 2, each as a string and only when non-null, then a stop marker.
 * read accepts the two fields in any order, keeps a field only when its type is 11, and skips
 * everything else. equals, hashCode and toString use the same two fields.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

//internal class
public final class THActionButton {

    /**
     * Field 1, type 11; null when absent from the stream.
     */
    public String title;

    /**
     * Field 2, type 11; null when absent from the stream.
     */
    public String actionId;

    @Override
    public final boolean equals(Object o) {

        if (this == o) {

            return true;
        }

        if (o == null) {

            return false;
        }

        if (!(o instanceof THActionButton)) {

            return false;
        }

        THActionButton other = (THActionButton)o;

        if(title != other.title && (title == null || !title.equals(other.title))) {

            return false;
        }

        if(actionId != other.actionId && (actionId == null || !actionId.equals(other.actionId))) {

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {

        int hash = 0x1000193;

        hash ^= (title == null ? 0 : title.hashCode());
        hash *= 0x811c9dc5;
        hash ^= (actionId == null ? 0 : actionId.hashCode());
        hash *= 0x811c9dc5;

        return hash;
    }

    @Override
    public final String toString() {

        StringBuilder stringBuilder = new StringBuilder(1024);

        stringBuilder.append("THActionButton");
        stringBuilder.append("{");
        stringBuilder.append("title=").append(title);
        stringBuilder.append(", ").append("actionId=").append(actionId);
        stringBuilder.append("}");

        return stringBuilder.toString();
    }

    public static void write(BinaryProtocol protocol, THActionButton button) {

        // A null title is omitted instead of written, so read leaves it null when it meets this
        // stream.
        if(button.title != null) {

            protocol.writeFieldBegin(1, (byte)11);
            protocol.writeString(button.title);
        }

        if(button.actionId != null) {

            protocol.writeFieldBegin(2, (byte)11);
            protocol.writeString(button.actionId);
        }

        protocol.writeFieldStop();
    }

    public static THActionButton read(BinaryProtocol protocol) {

        // Fields stay null until a matching header is read; the loop ends only at the stop marker.
        THActionButton result = new THActionButton();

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

                        // If field 1 appears twice, the later string overwrites the earlier one.
                        case 11:

                            result.title = protocol.readString();

                            break;

                        default:

                            FieldSkipper.skip(protocol, header.type);

                            break;

                    }

                    break;

                case 2:

                    switch(header.type) {

                        case 11:

                            result.actionId = protocol.readString();

                            break;

                        default:

                            // A field 2 of a non-string type is skipped, leaving actionId null.
                            FieldSkipper.skip(protocol, header.type);

                            break;

                    }

                    break;

                default:

                    FieldSkipper.skip(protocol, header.type);

                    break;

            }
        } while(true);
    }
}
