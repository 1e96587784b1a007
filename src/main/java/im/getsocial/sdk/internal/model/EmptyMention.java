/*
 * Value object with no fields: any two instances are equal, hashCode returns the same constant for
 * all of them, and toString prints a fixed text listing four entries that all show as null. It has
 * no read or write method.
 */
package im.getsocial.sdk.internal.model;

public final class EmptyMention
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
    if(!(object instanceof EmptyMention))
    {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode()
  {
    // hash of the four always-null fields
    int result = 16777619;
    result ^= 0;
    result *= -2128831035;
    result ^= 0;
    result *= -2128831035;
    result ^= 0;
    result *= -2128831035;
    result ^= 0;
    result *= -2128831035;
    return result;
  }

  @Override
  public final String toString()
  {
    // The printed label is THMention, not the class name, and every listed value prints as the
    // text null.
    StringBuilder builder = new StringBuilder("THMention{");
    builder.append("startIdx=");
    builder.append((Object) null);
    builder.append(", ");
    builder.append("endIdx=");
    builder.append((Object) null);
    builder.append(", ");
    builder.append("userId=");
    builder.append((String) null);
    builder.append(", ");
    builder.append("type=");
    builder.append((String) null);
    builder.append("}");
    return builder.toString();
  }
}
