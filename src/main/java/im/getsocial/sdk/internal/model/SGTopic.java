/*
 * Holds a topic's id, two string-keyed text maps, avatar URL, creation and update stamps, creator,
 * nested SGSettings, follower count and follow flag, and decodes them from a BinaryProtocol stream
 * with read. Numbers and the flag are boxed so that a field absent from the stream stays null
 * instead of reading as 0 or false. read loops over field headers, dispatching on field id and
 * checking the type code before reading; equals, hashCode and toString all span the same ten
 * fields in declaration order.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.protocol.MapHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

import java.util.HashMap;
import java.util.Map;

public final class SGTopic {
  public String id;
  public Map<String, String> title;
  public Map<String, String> topicDescription;
  public String avatarUrl;
  /**
   * Null means field 5 was absent; unboxing it into a long without a check throws
   * NullPointerException.
   */
  public Long createdAt;
  public String createdBy;
  public Long updatedAt;
  public SGSettings settings;
  /**
   * Null when field 9 is absent, which is different from a count of 0.
   */
  public Integer followersCount;
  public Boolean isFollower;
  
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof SGTopic)) return false;
    SGTopic o = (SGTopic) other;
    if (this.id != o.id && (this.id == null || !this.id.equals(o.id))) return false;
    if (this.title != o.title && (this.title == null || !this.title.equals(o.title))) return false;
    if (this.topicDescription != o.topicDescription && (this.topicDescription == null || !this.topicDescription.equals(o.topicDescription))) return false;
    if (this.avatarUrl != o.avatarUrl && (this.avatarUrl == null || !this.avatarUrl.equals(o.avatarUrl))) return false;
    // For boxed numbers the != test compares references, so equal values held in distinct objects
    // fall through to equals and still match.
    if (this.createdAt != o.createdAt && (this.createdAt == null || !this.createdAt.equals(o.createdAt))) return false;
    if (this.createdBy != o.createdBy && (this.createdBy == null || !this.createdBy.equals(o.createdBy))) return false;
    if (this.updatedAt != o.updatedAt && (this.updatedAt == null || !this.updatedAt.equals(o.updatedAt))) return false;
    if (this.settings != o.settings && (this.settings == null || !this.settings.equals(o.settings))) return false;
    if (this.followersCount != o.followersCount && (this.followersCount == null || !this.followersCount.equals(o.followersCount))) return false;
    if (this.isFollower != o.isFollower && (this.isFollower == null || !this.isFollower.equals(o.isFollower))) return false;
    return true;
  }
  
  // FNV-style hash: xor each field's hash in, then multiply by the prime
  public final int hashCode() {
    // Two equal topics produce the same code, since each term uses the field's own hashCode and a
    // null field maps to 0.
    int code = 0x1000193;
    code = (code ^ (this.id == null ? 0 : this.id.hashCode())) * -2128831035;
    code = (code ^ (this.title == null ? 0 : this.title.hashCode())) * -2128831035;
    code = (code ^ (this.topicDescription == null ? 0 : this.topicDescription.hashCode())) * -2128831035;
    code = (code ^ (this.avatarUrl == null ? 0 : this.avatarUrl.hashCode())) * -2128831035;
    code = (code ^ (this.createdAt == null ? 0 : this.createdAt.hashCode())) * -2128831035;
    code = (code ^ (this.createdBy == null ? 0 : this.createdBy.hashCode())) * -2128831035;
    code = (code ^ (this.updatedAt == null ? 0 : this.updatedAt.hashCode())) * -2128831035;
    code = (code ^ (this.settings == null ? 0 : this.settings.hashCode())) * -2128831035;
    code = (code ^ (this.followersCount == null ? 0 : this.followersCount.hashCode())) * -2128831035;
    code = (code ^ (this.isFollower == null ? 0 : this.isFollower.hashCode())) * -2128831035;
    return code;
  }
  
  public final String toString() {
    StringBuilder builder = new StringBuilder("SGTopic");
    builder.append("{");
    builder.append("id=").append(this.id);
    builder.append(", ");
    builder.append("title=").append(this.title);
    builder.append(", ");
    builder.append("topicDescription=").append(this.topicDescription);
    builder.append(", ");
    builder.append("avatarUrl=").append(this.avatarUrl);
    builder.append(", ");
    builder.append("createdAt=").append(this.createdAt);
    builder.append(", ");
    builder.append("createdBy=").append(this.createdBy);
    builder.append(", ");
    builder.append("updatedAt=").append(this.updatedAt);
    builder.append(", ");
    builder.append("settings=").append(this.settings);
    builder.append(", ");
    builder.append("followersCount=").append(this.followersCount);
    builder.append(", ");
    builder.append("isFollower=").append(this.isFollower);
    builder.append("}");
    return builder.toString();
  }
  
  // Reads fields until the stop field; unknown or mistyped fields are skipped
  public static SGTopic read(BinaryProtocol protocol) {
    SGTopic topic = new SGTopic();
    while (true) {
      FieldHeader header = protocol.readFieldBegin();
      // Type 0 ends the struct; the loop has no other normal exit, so the stream must end each
      // topic with that header.
      if (header.type == 0) break;
      // A field id repeated in the stream overwrites the earlier value.
      switch (header.id) {
      case 1: 
        if (header.type == 11) {
          topic.id = protocol.readString();
        } else {
          FieldSkipper.skip(protocol, header.type);
        }
        break;
      case 2: 
        // Type 13 introduces the entry count read by readMapBegin; each entry is a key string
        // followed by a value string.
        if (header.type == 13) {
          MapHeader mapHeader = protocol.readMapBegin();
          // A negative count from the stream makes the HashMap constructor throw
          // IllegalArgumentException.
          Map<String, String> titles = new HashMap(mapHeader.size);
          for (int i = 0; i < mapHeader.size; i++) {
            String key = protocol.readString();
            String value = protocol.readString();
            titles.put(key, value);
          }
          topic.title = titles;
        } else {
          FieldSkipper.skip(protocol, header.type);
        }
        break;
      case 3: 
        if (header.type == 13) {
          MapHeader mapHeader = protocol.readMapBegin();
          // Same layout as field 2; the two maps are decoded into separate HashMap instances.
          Map<String, String> descriptions = new HashMap(mapHeader.size);
          for (int i = 0; i < mapHeader.size; i++) {
            String key = protocol.readString();
            String value = protocol.readString();
            descriptions.put(key, value);
          }
          topic.topicDescription = descriptions;
        } else {
          FieldSkipper.skip(protocol, header.type);
        }
        break;
      case 4: 
        if (header.type == 11) {
          topic.avatarUrl = protocol.readString();
        } else {
          FieldSkipper.skip(protocol, header.type);
        }
        break;
      case 5: 
        // Type 10 is the code paired with readI64 here, and field 7 uses it the same way.
        if (header.type == 10) {
          topic.createdAt = protocol.readI64();
        } else {
          FieldSkipper.skip(protocol, header.type);
        }
        break;
      case 6: 
        if (header.type == 11) {
          topic.createdBy = protocol.readString();
        } else {
          FieldSkipper.skip(protocol, header.type);
        }
        break;
      case 7: 
        if (header.type == 10) {
          topic.updatedAt = protocol.readI64();
        } else {
          FieldSkipper.skip(protocol, header.type);
        }
        break;
      case 8: 
        // Type 12 hands the nested struct to SGSettings.read, which continues on the same stream.
        if (header.type == 12) {
          topic.settings = SGSettings.read(protocol);
        } else {
          FieldSkipper.skip(protocol, header.type);
        }
        break;
      case 9: 
        if (header.type == 8) {
          // Type 8 pairs with readI32 for the follower count.
          topic.followersCount = protocol.readI32();
        } else {
          FieldSkipper.skip(protocol, header.type);
        }
        break;
      case 10: 
        // Type 2 pairs with readBool.
        if (header.type == 2) {
          topic.isFollower = protocol.readBool();
        } else {
          FieldSkipper.skip(protocol, header.type);
        }
        break;
      default: 
        // Ids above 10 or below 1 are passed to FieldSkipper.skip and leave no trace in the
        // result.
        FieldSkipper.skip(protocol, header.type);
        break;
      }
    }
    // The returned topic may have any subset of its fields set, so callers must null-check each
    // one.
    return topic;
  }
}
