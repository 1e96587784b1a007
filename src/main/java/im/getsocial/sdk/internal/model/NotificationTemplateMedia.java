/*
 * Carries six optional strings describing notification media (image, video, background image,
 * title colour, text colour and sound) and converts them to and from the binary protocol. write
 * and read use the same field ids, 1 to 6 in declaration order, all tagged as strings, so read
 * expects the layout that write produces. Null fields are never written and stay null when absent
 * on read, and equals and hashCode treat null as a distinct value.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

public final class NotificationTemplateMedia
{
  public String image;
  public String video;
  public String backgroundImage;
  public String titleColor;
  public String textColor;
  public String sound;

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
    if(!(object instanceof NotificationTemplateMedia))
    {
      return false;
    }
    NotificationTemplateMedia other = (NotificationTemplateMedia) object;
    // The comparison passes when both sides are the same reference, including both null; otherwise
    // a null on this side fails, and a non-null value defers to String.equals.
    if(this.image != other.image && (this.image == null || !this.image.equals(other.image)))
    {
      return false;
    }
    if(this.video != other.video && (this.video == null || !this.video.equals(other.video)))
    {
      return false;
    }
    if(this.backgroundImage != other.backgroundImage && (this.backgroundImage == null || !this.backgroundImage
      .equals(other.backgroundImage)))
    {
      return false;
    }
    if(this.titleColor != other.titleColor && (this.titleColor == null || !this.titleColor
      .equals(other.titleColor)))
    {
      return false;
    }
    if(this.textColor != other.textColor && (this.textColor == null || !this.textColor
      .equals(other.textColor)))
    {
      return false;
    }
    if(this.sound != other.sound && (this.sound == null || !this.sound.equals(other.sound)))
    {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode()
  {
    int result = 16777619;
    // Fields are folded in declaration order, so swapping the values of two fields generally
    // changes the hash even though the same strings are present.
    result ^= (this.image == null ? 0 : this.image.hashCode());
    result *= -2128831035;
    result ^= (this.video == null ? 0 : this.video.hashCode());
    result *= -2128831035;
    result ^= (this.backgroundImage == null ? 0 : this.backgroundImage.hashCode());
    result *= -2128831035;
    result ^= (this.titleColor == null ? 0 : this.titleColor.hashCode());
    result *= -2128831035;
    result ^= (this.textColor == null ? 0 : this.textColor.hashCode());
    result *= -2128831035;
    result ^= (this.sound == null ? 0 : this.sound.hashCode());
    result *= -2128831035;
    return result;
  }

  @Override
  public final String toString()
  {
    // The printed label THNotificationTemplateMedia differs from the class name.
    StringBuilder builder = new StringBuilder("THNotificationTemplateMedia{");
    builder.append("image=");
    builder.append(this.image);
    builder.append(", ");
    builder.append("video=");
    builder.append(this.video);
    builder.append(", ");
    builder.append("backgroundImage=");
    builder.append(this.backgroundImage);
    builder.append(", ");
    builder.append("titleColor=");
    builder.append(this.titleColor);
    builder.append(", ");
    builder.append("textColor=");
    builder.append(this.textColor);
    builder.append(", ");
    builder.append("sound=");
    builder.append(this.sound);
    builder.append("}");
    return builder.toString();
  }

  public static void write(BinaryProtocol oprot, NotificationTemplateMedia struct)
  {
    // Fields are emitted in id order and only when non-null, so an all-null struct encodes as the
    // stop marker alone.
    if(struct.image != null)
    {
      oprot.writeFieldBegin(1, (byte) 11);
      oprot.writeString(struct.image);
    }
    if(struct.video != null)
    {
      oprot.writeFieldBegin(2, (byte) 11);
      oprot.writeString(struct.video);
    }
    if(struct.backgroundImage != null)
    {
      oprot.writeFieldBegin(3, (byte) 11);
      oprot.writeString(struct.backgroundImage);
    }
    if(struct.titleColor != null)
    {
      oprot.writeFieldBegin(4, (byte) 11);
      oprot.writeString(struct.titleColor);
    }
    if(struct.textColor != null)
    {
      oprot.writeFieldBegin(5, (byte) 11);
      oprot.writeString(struct.textColor);
    }
    if(struct.sound != null)
    {
      oprot.writeFieldBegin(6, (byte) 11);
      oprot.writeString(struct.sound);
    }
    // Closes the field sequence; read stops at the end-of-struct header rather than after a field
    // count, so this marker is the only end signal.
    oprot.writeFieldStop();
  }

  public static NotificationTemplateMedia read(BinaryProtocol iprot)
  {
    // Starts with every field null; only fields found in the stream are filled in, so ids that are
    // missing leave nulls.
    NotificationTemplateMedia retval = new NotificationTemplateMedia();
    for(;;)
    {
      // No field count is read, so only the type-0 header ends this loop; input without it is not
      // ended here.
      final FieldHeader field = iprot.readFieldBegin();
      // type 0 marks the end of the struct
      if(field.typeId == 0)
      {
        break;
      }
      switch(field.fieldId)
      {
        case 1:
          // Type 11 is the string tag that write uses; a field with the right id but another tag
          // is skipped rather than misread.
          if(field.typeId == 11)
          {
            retval.image = iprot.readString();
          }
          else
          {
            FieldSkipper.skip(iprot, field.typeId);
          }
          break;
        case 2:
          if(field.typeId == 11)
          {
            retval.video = iprot.readString();
          }
          else
          {
            FieldSkipper.skip(iprot, field.typeId);
          }
          break;
        case 3:
          if(field.typeId == 11)
          {
            retval.backgroundImage = iprot.readString();
          }
          else
          {
            FieldSkipper.skip(iprot, field.typeId);
          }
          break;
        case 4:
          if(field.typeId == 11)
          {
            retval.titleColor = iprot.readString();
          }
          else
          {
            FieldSkipper.skip(iprot, field.typeId);
          }
          break;
        case 5:
          if(field.typeId == 11)
          {
            retval.textColor = iprot.readString();
          }
          else
          {
            FieldSkipper.skip(iprot, field.typeId);
          }
          break;
        case 6:
          if(field.typeId == 11)
          {
            // A repeated id overwrites the earlier value, so the last occurrence wins.
            retval.sound = iprot.readString();
          }
          else
          {
            FieldSkipper.skip(iprot, field.typeId);
          }
          break;
        default:
          // Ids outside 1 to 6 are passed to FieldSkipper whatever their type and are left out of
          // the result.
          FieldSkipper.skip(iprot, field.typeId);
          break;
      }
    }
    return retval;
  }
}
