/*
 * Holds one analytics event (custom properties, device time and its source, name, id, retry count
 * and a custom flag) and encodes it for sending, with value-based equality, hashing and text. Only
 * the write direction exists here. Each non-null field is written under its id, from 1 to 7, with
 * a type tag matching its Java type, and the struct ends with a stop marker.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;

import java.util.Map;

public final class THAnalyticsBaseEvent
{
  public Map<String, String> customProperties;
  public Long deviceTime;
  public String name;
  public String id;
  public Long retryCount;
  public Boolean isCustom;
  /**
   * Sent as its integer value field, not its ordinal or name.
   */
  public TimeSource deviceTimeType;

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
    if(!(object instanceof THAnalyticsBaseEvent))
    {
      return false;
    }
    THAnalyticsBaseEvent other = (THAnalyticsBaseEvent) object;
    if(this.customProperties != other.customProperties && (this.customProperties == null || !this.customProperties
      .equals(other.customProperties)))
    {
      return false;
    }
    // For the boxed Long, != compares references, so two equal values held in separate objects
    // fall through to equals, which compares the numbers.
    if(this.deviceTime != other.deviceTime && (this.deviceTime == null || !this.deviceTime
      .equals(other.deviceTime)))
    {
      return false;
    }
    if(this.name != other.name && (this.name == null || !this.name.equals(other.name)))
    {
      return false;
    }
    if(this.id != other.id && (this.id == null || !this.id.equals(other.id)))
    {
      return false;
    }
    if(this.retryCount != other.retryCount && (this.retryCount == null || !this.retryCount
      .equals(other.retryCount)))
    {
      return false;
    }
    if(this.isCustom != other.isCustom && (this.isCustom == null || !this.isCustom.equals(other.isCustom)))
    {
      return false;
    }
    // Enum equals is identity, so this reduces to the reference check on its left.
    if(this.deviceTimeType != other.deviceTimeType && (this.deviceTimeType == null || !this.deviceTimeType
      .equals(other.deviceTimeType)))
    {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode()
  {
    int result = 16777619;
    // A null field leaves the XOR unchanged and only the multiply applies, so nulls still shift
    // how later fields contribute.
    result ^= (this.customProperties == null ? 0 : this.customProperties.hashCode());
    result *= -2128831035;
    result ^= (this.deviceTime == null ? 0 : this.deviceTime.hashCode());
    result *= -2128831035;
    result ^= (this.name == null ? 0 : this.name.hashCode());
    result *= -2128831035;
    result ^= (this.id == null ? 0 : this.id.hashCode());
    result *= -2128831035;
    result ^= (this.retryCount == null ? 0 : this.retryCount.hashCode());
    result *= -2128831035;
    result ^= (this.isCustom == null ? 0 : this.isCustom.hashCode());
    result *= -2128831035;
    result ^= (this.deviceTimeType == null ? 0 : this.deviceTimeType.hashCode());
    result *= -2128831035;
    return result;
  }

  @Override
  public final String toString()
  {
    StringBuilder builder = new StringBuilder("THAnalyticsBaseEvent{");
    builder.append("customProperties=");
    builder.append(this.customProperties);
    builder.append(", ");
    builder.append("deviceTime=");
    builder.append(this.deviceTime);
    builder.append(", ");
    builder.append("name=");
    builder.append(this.name);
    builder.append(", ");
    builder.append("id=");
    builder.append(this.id);
    builder.append(", ");
    builder.append("retryCount=");
    builder.append(this.retryCount);
    builder.append(", ");
    builder.append("isCustom=");
    builder.append(this.isCustom);
    builder.append(", ");
    builder.append("deviceTimeType=");
    builder.append(this.deviceTimeType);
    builder.append("}");
    return builder.toString();
  }

  public static void write(BinaryProtocol oprot, THAnalyticsBaseEvent struct)
  {
    if(struct.customProperties != null)
    {
      oprot.writeFieldBegin(1, (byte) 13);
      // Map entries are written as a string key followed by a string value, with the count taken
      // from size() first.
      oprot.writeMapBegin((byte) 11, (byte) 11, struct.customProperties.size());
      for(Map.Entry<String, String> entry : struct.customProperties.entrySet())
      {
        String key = entry.getKey();
        String value = entry.getValue();
        oprot.writeString(key);
        oprot.writeString(value);
      }
    }
    if(struct.deviceTime != null)
    {
      oprot.writeFieldBegin(2, (byte) 10);
      // The null check above is what keeps this unboxing from throwing.
      oprot.writeLong(struct.deviceTime);
    }
    if(struct.name != null)
    {
      oprot.writeFieldBegin(3, (byte) 11);
      oprot.writeString(struct.name);
    }
    if(struct.id != null)
    {
      oprot.writeFieldBegin(4, (byte) 11);
      oprot.writeString(struct.id);
    }
    if(struct.retryCount != null)
    {
      oprot.writeFieldBegin(5, (byte) 10);
      // The retry count is written with writeLong under the same tag, 10, that deviceTime uses.
      oprot.writeLong(struct.retryCount);
    }
    if(struct.isCustom != null)
    {
      oprot.writeFieldBegin(6, (byte) 2);
      // Type 2 is used only for this boolean field.
      oprot.writeBool(struct.isCustom);
    }
    if(struct.deviceTimeType != null)
    {
      oprot.writeFieldBegin(7, (byte) 8);
      // Only the enum's value field is sent, so the receiver sees a plain int.
      oprot.writeInt(struct.deviceTimeType.value);
    }
    // Every field above is optional, so an event with all fields null encodes as the stop marker
    // alone.
    oprot.writeFieldStop();
  }
}
