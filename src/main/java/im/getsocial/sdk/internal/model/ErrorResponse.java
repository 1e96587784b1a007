/*
 * Decodes a list of Error records from a BinaryProtocol stream into an object that can be thrown
 * as an Exception, with equality, hashing and printing based only on that list. read loops over
 * field headers until a type-0 header. It builds the list from field 1 carrying type 15, passing
 * each element to Error.read, and skips anything else.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.protocol.ListHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;
import java.util.ArrayList;
import java.util.List;

// Referenced classes of package im.getsocial.sdk.internal.api.model:
//            Error

public final class ErrorResponse extends Exception {

    public ErrorResponse()
    {
    }

    public boolean equals(Object otherObject)
    {
        if(this == otherObject)
        {
            return true;
        } else
        if(otherObject == null)
        {
            return false;
        } else
        if(!(otherObject instanceof ErrorResponse))
        {
            return false;
        } else
        {
            ErrorResponse rhs = (ErrorResponse)otherObject;
            // Exception state such as the message or stack trace plays no part. Two instances with
            // equal lists, or with both lists null, are equal.
            return !(errors != rhs.errors && (errors == null || !errors.equals(rhs.errors)));
        }
    }

    public int hashCode()
    {
        int _result = 0x1000193;
        _result = (_result ^ (errors != null ? errors.hashCode() : 0)) * 0x811c9dc5;
        return _result;
    }

    public String toString()
    {
        return (new StringBuilder()).append("THErrors{errors=").append(errors).append("}").toString();
    }

    public static ErrorResponse read(BinaryProtocol iprot)
    {
        ErrorResponse struct = new ErrorResponse();
        do
        {
            FieldHeader field = iprot.readFieldBegin();
            if(field.type == 0)
            {
                return struct;
            }
            switch(field.id)
            {
            case 1: // '\001'
                if(field.type == 15)
                {
                    ListHeader listHeader = iprot.readListBegin();
                    // Error.read runs once per count in the header, so the list length equals that
                    // count. Each call reads the next element straight from the stream, so the
                    // elements are decoded one after another.
                    List errors = new ArrayList(listHeader.size);
                    for(int i = 0; i < listHeader.size; i++)
                    {
                        Error _elem = null;
                        _elem = Error.read(iprot);
                        errors.add(_elem);
                    }

                    struct.errors = errors;
                } else
                {
                    FieldSkipper.skip(iprot, field.type);
                }
                break;

            default:
                // Unknown ids are consumed whole, so the next readFieldBegin starts at a field
                // boundary.
                FieldSkipper.skip(iprot, field.type);
                break;
            }
        } while(true);
    }

    public List<Error> errors;

}
