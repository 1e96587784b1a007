/*
 * Holds an application's name, icon URL and string-to-string properties, and decodes them from a
 * BinaryProtocol stream with read. read fills a fresh instance field by field until the stop
 * header, leaving any field the stream does not carry null. equals and hashCode cover the same
 * three fields, so decoded instances compare and hash by content; toString is for logs.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.protocol.MapHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

import java.util.HashMap;
import java.util.Map;

public final class ApplicationInfo {
  public String name;
  public String iconUrl;
  public Map<String, String> properties;
  
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof ApplicationInfo)) return false;
    ApplicationInfo o = (ApplicationInfo) other;
    // The reference check first catches the case where both sides are null, so a null field equals
    // only another null field.
    if (this.name != o.name && (this.name == null || !this.name.equals(o.name))) return false;
    if (this.iconUrl != o.iconUrl && (this.iconUrl == null || !this.iconUrl.equals(o.iconUrl))) return false;
    if (this.properties != o.properties && (this.properties == null || !this.properties.equals(o.properties))) return false;
    return true;
  }
  
  // FNV-style hash: xor each field's hash in, then multiply by the prime
  public final int hashCode() {
    int code = 0x1000193;
    // Fields are folded in a fixed order and each step multiplies, so swapping the name and
    // iconUrl values generally yields a different hash; a null field contributes 0.
    code = (code ^ (this.name == null ? 0 : this.name.hashCode())) * -2128831035;
    code = (code ^ (this.iconUrl == null ? 0 : this.iconUrl.hashCode())) * -2128831035;
    code = (code ^ (this.properties == null ? 0 : this.properties.hashCode())) * -2128831035;
    return code;
  }
  
  public final String toString() {
    // The printed label is THApplicationInfo rather than the class name.
    StringBuilder builder = new StringBuilder("THApplicationInfo");
    builder.append("{");
    builder.append("name=").append(this.name);
    builder.append(", ");
    builder.append("iconUrl=").append(this.iconUrl);
    builder.append(", ");
    builder.append("properties=").append(this.properties);
    builder.append("}");
    return builder.toString();
  }
  
  // Reads fields until the stop field; unknown or mistyped fields are skipped
  public static ApplicationInfo read(BinaryProtocol protocol) {
    ApplicationInfo info = new ApplicationInfo();
    while (true) {
      FieldHeader header = protocol.readFieldBegin();
      // A header of type 0 marks the end of the struct; fields never seen keep their null default.
      if (header.type == 0) break;
      switch (header.id) {
      case 1: 
        if (header.type == 11) {
          info.name = protocol.readString();
        } else {
          FieldSkipper.skip(protocol, header.type);
        }
        break;
      case 2: 
        if (header.type == 11) {
          info.iconUrl = protocol.readString();
        } else {
          FieldSkipper.skip(protocol, header.type);
        }
        break;
      case 3: 
        if (header.type == 13) {
          MapHeader mapHeader = protocol.readMapBegin();
          // An entry count of zero gives an empty map rather than null, and a repeated key keeps
          // the last value read.
          Map<String, String> map = new HashMap(mapHeader.size);
          for (int i = 0; i < mapHeader.size; i++) {
            String key = protocol.readString();
            String value = protocol.readString();
            map.put(key, value);
          }
          info.properties = map;
        } else {
          FieldSkipper.skip(protocol, header.type);
        }
        break;
      default: 
        FieldSkipper.skip(protocol, header.type);
        break;
      }
    }
    return info;
  }
}
