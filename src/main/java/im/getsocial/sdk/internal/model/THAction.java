/*
 * Represents an action as a type string plus a string-to-string data map, with value equality and
 * encoding and decoding through the binary protocol. write sends the type as field 1 and the map
 * as field 2, and read accepts the same ids and tags, skipping anything else until the
 * end-of-struct header.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.protocol.MapHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

import java.util.HashMap;
import java.util.Map;

public final class THAction
{
  public String type;
  public Map<String, String> data;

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
    if(!(object instanceof THAction))
    {
      return false;
    }
    THAction other = (THAction) object;
    if(this.type != other.type && (this.type == null || !this.type.equals(other.type)))
    {
      return false;
    }
    // Map equality compares entries regardless of order, so maps built in different orders still
    // match.
    if(this.data != other.data && (this.data == null || !this.data.equals(other.data)))
    {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode()
  {
    int result = 16777619;
    result ^= (this.type == null ? 0 : this.type.hashCode());
    result *= -2128831035;
    result ^= (this.data == null ? 0 : this.data.hashCode());
    result *= -2128831035;
    return result;
  }

  @Override
  public final String toString()
  {
    StringBuilder builder = new StringBuilder("THAction{");
    builder.append("type=");
    builder.append(this.type);
    builder.append(", ");
    builder.append("data=");
    builder.append(this.data);
    builder.append("}");
    return builder.toString();
  }

  public static void write(BinaryProtocol oprot, THAction struct)
  {
    if(struct.type != null)
    {
      oprot.writeFieldBegin(1, (byte) 11);
      oprot.writeString(struct.type);
    }
    // An empty map is still written, with size 0, while a null map is left out, so read gives an
    // empty map in the first case and null in the second.
    if(struct.data != null)
    {
      oprot.writeFieldBegin(2, (byte) 13);
      // The two 11 tags declare string keys and values. The entry count comes from size() before
      // the loop runs, so the map must not change while it is being written.
      oprot.writeMapBegin((byte) 11, (byte) 11, struct.data.size());
      // Entries follow the map's iteration order; read does not depend on that order because it
      // rebuilds the entries into a HashMap.
      for(Map.Entry<String, String> entry : struct.data.entrySet())
      {
        String key = entry.getKey();
        String value = entry.getValue();
        oprot.writeString(key);
        oprot.writeString(value);
      }
    }
    oprot.writeFieldStop();
  }

  public static THAction read(BinaryProtocol iprot)
  {
    THAction retval = new THAction();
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
          if(field.typeId == 11)
          {
            retval.type = iprot.readString();
          }
          else
          {
            FieldSkipper.skip(iprot, field.typeId);
          }
          break;
        case 2:
          if(field.typeId == 13)
          {
            final MapHeader mapHeader = iprot.readMapBegin();
            // The header size serves as both the capacity and the entry count, and duplicate keys
            // collapse to their last value.
            Map<String, String> map = new HashMap<String, String>(mapHeader.size);
            for(int index = 0; index < mapHeader.size; index++)
            {
              String key = iprot.readString();
              String value = iprot.readString();
              map.put(key, value);
            }
            retval.data = map;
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
