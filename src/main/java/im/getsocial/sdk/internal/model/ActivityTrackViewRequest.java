/*
 * Models a request that carries no state: any two instances are equal, hashCode and toString
 * return fixed values, and write emits only the end-of-struct marker, so the encoded form is an
 * empty struct.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;

public final class ActivityTrackViewRequest
{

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
    if(!(object instanceof ActivityTrackViewRequest))
    {
      return false;
    }
    // No fields are compared, so this line is reached for any instance of this class.
    return true;
  }

  @Override
  public final int hashCode()
  {
    // hash of the two always-null fields
    int result = 16777619;
    result ^= 0;
    result *= -2128831035;
    result ^= 0;
    result *= -2128831035;
    return result;
  }

  @Override
  public final String toString()
  {
    StringBuilder builder = new StringBuilder("ActivityTrackViewRequest{");
    builder.append("sessionId=");
    // Appending a null String adds the text "null", so the output is the same for every instance.
    builder.append((String) null);
    builder.append(", ");
    builder.append("target=");
    builder.append((Object) null);
    builder.append("}");
    return builder.toString();
  }

  public static void write(BinaryProtocol oprot, ActivityTrackViewRequest struct)
  {
    oprot.writeFieldStop();
  }
}
