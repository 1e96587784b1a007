/*
 * Holds one activity record decoded from a binary field stream, with each field left null unless
 * the stream supplies it with the type code its case expects. read loops over field headers until
 * the end marker and dispatches on field id. Nested structs go to the read methods of
 * ActivityContentModel, AFUserReactions, THCreator, THMention and EntityReference, which all share
 * the same BinaryProtocol cursor. equals and hashCode cover all ten fields in a fixed order, treat
 * two nulls as equal and count a null as 0, so decoded objects compare by value.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.protocol.ListHeader;
import im.getsocial.sdk.internal.config.serialization.protocol.MapHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity object as it comes from server
 * 
 */
public final class AFActivity {

    /**
     * Activity id
     */
     public String id;
    /**
     * Map of content objects
     */
     public Map<String, ActivityContentModel> content;
    /**
     * String identifier for activity content type
     */
     public String contentType;
    /**
     * User reactions
     */
     public AFUserReactions reactions;
    /**
     * Properties of entity
     */
     public Map<String, String> properties;
    /**
     * Activity author
     */
     public THCreator author;
    /**
     * Timestamp when activity was created
     */
     public Long createdAt;
    /**
     * Whether this activity is an announcement
     */
     public Boolean isAnnouncement;
    /**
     * Map of mention lists
     */
     public Map<String, List<THMention>> mentions;
    /**
     * Activity source
     */
     public EntityReference source;

  /**
   * Two activities are equal only when each field is the same reference, both null, or equal by
   * its own equals, and the first mismatch returns false without checking later fields. Maps
   * compare by content, so content, properties and mentions match regardless of HashMap iteration
   * order, while the lists inside mentions must hold the same elements in the same order.
   */
  public final boolean equals(Object that) {
    if (this == that)
      return true;
    if (that == null)
      return false;
    if (!(that instanceof AFActivity))
      return false;
    AFActivity other = (AFActivity)that;
    if ((this.id == other.id) || (this.id != null && this.id.equals(other.id))) {} else {return false;}
    if ((this.content == other.content) || (this.content != null && this.content.equals(other.content))) {} else {return false;}
    if ((this.contentType == other.contentType) || (this.contentType != null && this.contentType.equals(other.contentType))) {} else {return false;}
    if ((this.reactions == other.reactions) || (this.reactions != null && this.reactions.equals(other.reactions))) {} else {return false;}
    if ((this.properties == other.properties) || (this.properties != null && this.properties.equals(other.properties))) {} else {return false;}
    if ((this.author == other.author) || (this.author != null && this.author.equals(other.author))) {} else {return false;}
    if ((this.createdAt == other.createdAt) || (this.createdAt != null && this.createdAt.equals(other.createdAt))) {} else {return false;}
    if ((this.isAnnouncement == other.isAnnouncement) || (this.isAnnouncement != null && this.isAnnouncement.equals(other.isAnnouncement))) {} else {return false;}
    if ((this.mentions == other.mentions) || (this.mentions != null && this.mentions.equals(other.mentions))) {} else {return false;}
    if ((this.source == other.source) || (this.source != null && this.source.equals(other.source))) {} else {return false;}
    return true;
  }

  /**
   * Starts from a fixed seed and, for each field in declaration order, XORs in that field's hash
   * (0 when null), multiplies by a fixed constant and lets the int overflow wrap. Because each
   * step multiplies, the same value in two different fields gives different results. The fields
   * mixed here must stay the same as those compared in equals so that equal objects hash equally.
   */
  public final int hashCode() {
    int hash = 16777619;
    hash = (hash ^ ((id == null) ? 0 : this.id.hashCode())) * -2128831035;
    hash = (hash ^ ((content == null) ? 0 : this.content.hashCode())) * -2128831035;
    hash = (hash ^ ((contentType == null) ? 0 : this.contentType.hashCode())) * -2128831035;
    hash = (hash ^ ((reactions == null) ? 0 : this.reactions.hashCode())) * -2128831035;
    hash = (hash ^ ((properties == null) ? 0 : this.properties.hashCode())) * -2128831035;
    hash = (hash ^ ((author == null) ? 0 : this.author.hashCode())) * -2128831035;
    hash = (hash ^ ((createdAt == null) ? 0 : this.createdAt.hashCode())) * -2128831035;
    hash = (hash ^ ((isAnnouncement == null) ? 0 : this.isAnnouncement.hashCode())) * -2128831035;
    hash = (hash ^ ((mentions == null) ? 0 : this.mentions.hashCode())) * -2128831035;
    hash = (hash ^ ((source == null) ? 0 : this.source.hashCode())) * -2128831035;
    return hash;
  }

  public final String toString() {
    return  "AFActivity{" + "id=" + id +", content=" + content +", contentType=" + contentType +", reactions=" + reactions +", properties=" + properties +", author=" + author +", createdAt=" + createdAt +", isAnnouncement=" + isAnnouncement +", mentions=" + mentions +", source=" + source +"}";
  }

  /**
   * A field is stored only when its id has a case and its header type code matches the one that
   * case expects. Otherwise it goes to FieldSkipper.skip with its type code before the loop reads
   * the next header. Fields absent from the stream stay null, and a repeated field id overwrites
   * the earlier value.
   */
  public static AFActivity read(BinaryProtocol iprot) {
    AFActivity result = new AFActivity();

    while (true) {
      FieldHeader field = iprot.readFieldBegin();
      // type 0 marks the end of the struct
      if (field.type == 0) {
        break;
      }
      switch (field.id) {
        case 1:
          if (field.type == 11) {
            result.id = iprot.readString();
          } else {
            FieldSkipper.skip(iprot, field.type);
          }
          break;
        case 2:
          // Content map entries are laid out as a key string then an ActivityContentModel struct, and
          // must be read in that order.
          if (field.type == 13) {
            // The header size sets both the HashMap capacity and the loop count. A size of 0
            // yields an empty map rather than null, and a duplicate key keeps only the entry read
            // last.
            MapHeader mapHeader = iprot.readMapBegin();
            Map<String, ActivityContentModel> map = new HashMap<>(mapHeader.size);

            for(int i = 0; i < mapHeader.size; ++i){
              String key = iprot.readString();
              map.put(key,  ActivityContentModel.read(iprot));
            }
            result.content = map;
          } else {
            FieldSkipper.skip(iprot, field.type);
          }
          break;
        case 3:
          if (field.type == 11) {
            result.contentType = iprot.readString();
          } else {
            FieldSkipper.skip(iprot, field.type);
          }
          break;
        case 4:
          if (field.type == 12) {
            result.reactions =  AFUserReactions.read(iprot);
          } else {
            FieldSkipper.skip(iprot, field.type);
          }
          break;
        case 6:
          // Keys and values are read as alternating strings; for a header size of 2 the reads go
          // key, value, key, value.
          if (field.type == 13) {
            MapHeader mapHeader = iprot.readMapBegin();
            Map<String, String> map = new HashMap<>(mapHeader.size);

            for(int i = 0; i < mapHeader.size; ++i){
              String key = iprot.readString();
              map.put(key, iprot.readString());
            }
            result.properties = map;
          } else {
            FieldSkipper.skip(iprot, field.type);
          }
          break;
        case 7:
          if (field.type == 12) {
            result.author =  THCreator.read(iprot);
          } else {
            FieldSkipper.skip(iprot, field.type);
          }
          break;
        case 8:
          if (field.type == 10) {
            // The 64-bit integer is stored as read, with no unit conversion.
            result.createdAt = iprot.readI64();
          } else {
            FieldSkipper.skip(iprot, field.type);
          }
          break;
        case 9:
          if (field.type == 2) {
            result.isAnnouncement = iprot.readBool();
          } else {
            FieldSkipper.skip(iprot, field.type);
          }
          break;
        case 10:
          if (field.type == 13) {
            // Each entry is a key string followed by its own list header and that many THMention
            // structs, so reads go depth-first. For two keys with lists of sizes 1 and 3, the
            // order is key, list header, one mention, key, list header, three mentions.
            MapHeader mapHeader = iprot.readMapBegin();
            Map<String, List<THMention>> map = new HashMap<>(mapHeader.size);

            for(int i = 0; i < mapHeader.size; ++i){
              String key = iprot.readString();
              ListHeader listHeader = iprot.readListBegin();
              List<THMention> list = new ArrayList<>(listHeader.size);
              for(int j = 0; j < listHeader.size; ++j){
                list.add( THMention.read(iprot) );
              }
              map.put(key, list);
            }
            result.mentions = map;
          } else {
            FieldSkipper.skip(iprot, field.type);
          }
          break;
        case 11:
          if (field.type == 12) {
            result.source =  EntityReference.read(iprot);
          } else {
            FieldSkipper.skip(iprot, field.type);
          }
          break;
        // Ids without a case here are skipped, so decoding continues with the next field.
        default:
          FieldSkipper.skip(iprot, field.type);
          break;
      }
    }

    return result;
  }
}
