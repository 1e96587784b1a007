package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.protocol.ListHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

import java.util.ArrayList;
import java.util.List;

public final class InviteProviders
{
  public THInviteContent defaultInviteContent;
  public List<THInviteProvider> providers;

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
    if(!(object instanceof InviteProviders))
    {
      return false;
    }
    InviteProviders other = (InviteProviders) object;
    if(this.defaultInviteContent != other.defaultInviteContent && (this.defaultInviteContent == null || !this.defaultInviteContent
      .equals(other.defaultInviteContent)))
    {
      return false;
    }
    // List equality is element by element in order, so the same providers in another order are not
    // equal.
    if(this.providers != other.providers && (this.providers == null || !this.providers.equals(other.providers)))
    {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode()
  {
    int result = 16777619;
    result ^= (this.defaultInviteContent == null ? 0 : this.defaultInviteContent.hashCode());
    result *= -2128831035;
    result ^= (this.providers == null ? 0 : this.providers.hashCode());
    result *= -2128831035;
    return result;
  }

  @Override
  public final String toString()
  {
    // The printed label is THInviteProviders, not the class name.
    StringBuilder builder = new StringBuilder("THInviteProviders{");
    builder.append("defaultInviteContent=");
    builder.append(this.defaultInviteContent);
    builder.append(", ");
    builder.append("providers=");
    builder.append(this.providers);
    builder.append("}");
    return builder.toString();
  }

  public static InviteProviders read(BinaryProtocol iprot)
  {
    InviteProviders retval = new InviteProviders();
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
          if(field.typeId == 12)
          {
            retval.defaultInviteContent = THInviteContent.read(iprot);
          }
          else
          {
            // The value is handed to FieldSkipper instead of being stored, which leaves
            // defaultInviteContent null.
            FieldSkipper.skip(iprot, field.typeId);
          }
          break;
        case 2:
          if(field.typeId == 15)
          {
            final ListHeader listHeader = iprot.readListBegin();
            // The header size sets both the initial capacity and the number of elements read. A
            // size of 0 gives an empty, non-null list, and a negative size makes the ArrayList
            // constructor throw.
            List<THInviteProvider> providers = new ArrayList<THInviteProvider>(listHeader.size);
            for(int ctr = 0; ctr < listHeader.size; ctr++)
            {
              providers.add(THInviteProvider.read(iprot));
            }
            // The list is assigned only after all its elements are read, so a repeated field id
            // replaces the earlier list.
            retval.providers = providers;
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
