/*
 * Decodes a reply that maps string keys to boolean flags from a BinaryProtocol stream, and gives
 * value equality, hashing and printing over that one map. read walks field headers until a type-0
 * header. It fills the map only from field 1 carrying type 13, and hands every other field to
 * FieldSkipper.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.protocol.MapHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;
import java.util.HashMap;
import java.util.Map;

public final class AreFriendsResponse {

    public AreFriendsResponse()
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
        if(!(otherObject instanceof AreFriendsResponse))
        {
            return false;
        } else
        {
            AreFriendsResponse rhs = (AreFriendsResponse)otherObject;
            // Equal when both maps are the same reference, or both null, or this map is non-null
            // and equals the other. A null map and an empty map compare unequal.
            return !(result != rhs.result && (result == null || !result.equals(rhs.result)));
        }
    }

    public int hashCode()
    {
        int _result = 0x1000193;
        // XORs the map's hash into the seed, then multiplies, wrapping on int overflow. A null map
        // contributes 0, so every instance without a map hashes alike.
        _result = (_result ^ (result != null ? result.hashCode() : 0)) * 0x811c9dc5;
        return _result;
    }

    public String toString()
    {
        return (new StringBuilder()).append("AreFriendsResponse{result=").append(result).append("}").toString();
    }

    public static AreFriendsResponse read(BinaryProtocol iprot)
    {
        AreFriendsResponse struct = new AreFriendsResponse();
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
                if(field.type == 13)
                {
                    MapHeader mapHeader = iprot.readMapBegin();
                    // A header count of 0 still yields an empty map, which stays distinct from the
                    // null left when field 1 never arrives.
                    Map result = new HashMap(mapHeader.size);
                    for(int i = 0; i < mapHeader.size; i++)
                    {
                        String _k = null;
                        _k = iprot.readString();
                        Boolean _v = null;
                        _v = iprot.readBool();
                        // A repeated key overwrites the earlier flag, and a second field 1
                        // replaces the whole map.
                        result.put(_k, _v);
                    }

                    struct.result = result;
                } else
                {
                    FieldSkipper.skip(iprot, field.type);
                }
                break;

            default:
                FieldSkipper.skip(iprot, field.type);
                break;
            }
        } while(true);
    }

    public Map<String, Boolean> result;

}
