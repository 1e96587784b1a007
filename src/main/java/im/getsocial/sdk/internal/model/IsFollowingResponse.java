/*
 * Decodes a map from string keys to follow flags out of the binary protocol and compares, hashes
 * and prints it by value. Only field 1 with the map type tag is kept; anything else is skipped,
 * and if the field is absent, result stays null.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.protocol.MapHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

import java.util.HashMap;
import java.util.Map;

public final class IsFollowingResponse
{
  public Map<String, Boolean> result;

  @Override
  public final boolean equals(Object object)
  {
    if(this == object)
    {
      return true;
    }
    if(object == null)
    {
      return false;
    }
    if(!(object instanceof IsFollowingResponse))
    {
      return false;
    }
    IsFollowingResponse other = (IsFollowingResponse) object;
    if(this.result != other.result && (this.result == null || !this.result.equals(other.result)))
    {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode()
  {
    // The local int has the same name as the field, so the field must be reached as this.result
    // here.
    int result = 16777619;
    result ^= (this.result == null ? 0 : this.result.hashCode());
    result *= -2128831035;
    return result;
  }

  @Override
  public final String toString()
  {
    StringBuilder builder = new StringBuilder("IsFollowingResponse{");
    builder.append("result=");
    builder.append(this.result);
    builder.append("}");
    return builder.toString();
  }

  public static IsFollowingResponse read(BinaryProtocol iprot)
  {
    IsFollowingResponse retval = new IsFollowingResponse();
    for(;;)
    {
      final FieldHeader field = iprot.readFieldBegin();
      // type 0 marks the end of the struct
      if(field.typeId == 0)
      {
        break;
      }
      switch(field.fieldId)
      {
        case 1:
          if(field.typeId == 13)
          {
            final MapHeader mapHeader = iprot.readMapBegin();
            Map<String, Boolean> map = new HashMap<String, Boolean>(mapHeader.size);
            // Each entry is read as a string key and then a bool value, in that order; a key
            // repeated within the map keeps its last value.
            for(int index = 0; index < mapHeader.size; index++)
            {
              String key = iprot.readString();
              // The primitive bool is boxed to Boolean when put into the map.
              boolean value = iprot.readBool();
              map.put(key, value);
            }
            // A second field 1 replaces the whole map rather than merging with it.
            retval.result = map;
          }
          else
          {
            FieldSkipper.skip(iprot, field.typeId);
          }
          break;
        default:
          FieldSkipper.skip(iprot, field.typeId);
          break;
      }
    }
    return retval;
  }
}
