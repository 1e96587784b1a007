/*
 * Represents a reply with no fields. read consumes and discards every field until the type-0
 * header, and all instances are equal and share one fixed hash.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

public final class SendNotificationResponse {

    public SendNotificationResponse()
    {
    }

    public boolean equals(Object otherObject)
    {
        if(this == otherObject)
        {
            return true;
        }
        if(otherObject == null)
        {
            return false;
        }
        // Any two instances are equal, which matches hashCode returning the seed unchanged for
        // every instance.
        return otherObject instanceof SendNotificationResponse;
    }
    
    public int hashCode()
    {
        return 0x1000193;
    }

    public String toString()
    {
        return "SendNotificationResponse{}";
    }

    public static SendNotificationResponse read(BinaryProtocol iprot)
    {
        SendNotificationResponse struct = new SendNotificationResponse();
        // no fields: skip any until the stop marker
        do
        {
            FieldHeader field = iprot.readFieldBegin();
            if(field.type == 0)
            {
                return struct;
            }
            // Whatever fields arrive are skipped whole, so the stream is left positioned just past
            // this struct.
            FieldSkipper.skip(iprot, field.type);
        } while(true);
    }
}
