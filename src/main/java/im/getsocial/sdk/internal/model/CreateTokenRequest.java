/*
 * Carries a provider id and a string-to-string parameter map and encodes them as binary fields.
 * write emits only the members that are non-null, then a stop marker. equals, hashCode and
 * toString all use the same two members, and toString also prints a type entry as null.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;

import java.util.Map;

public final class CreateTokenRequest {

  public String providerId;

  public Map<String, String> linkParams;

  public CreateTokenRequest() {
  }

  @Override
  public final boolean equals(Object _that) {
    if (this == _that) {
      return true;
    }
    if (_that == null) {
      return false;
    }
    if (!(_that instanceof CreateTokenRequest)) {
      return false;
    }
    CreateTokenRequest other = (CreateTokenRequest) _that;

    return ((this.providerId == other.providerId) || ((this.providerId != null) && this.providerId.equals(other.providerId)))
        && ((this.linkParams == other.linkParams) || ((this.linkParams != null) && this.linkParams.equals(other.linkParams)));
  }

  @Override
  public final int hashCode() {

    int h = 0x1000193;

    h = (h ^ (this.providerId == null ? 0 : this.providerId.hashCode())) * -0x7ee3623b;

    // the type field is always unset and contributes 0
    h = h * -0x7ee3623b;

    h = (h ^ (this.linkParams == null ? 0 : this.linkParams.hashCode())) * -0x7ee3623b;

    return h;
  }

  @Override
  public final String toString() {
    return "THCreateTokenRequest{" +
        "providerId=" + this.providerId + ", " +
        "type=" + null + ", " +
        "linkParams=" + this.linkParams +
        "}";
  }

  /**
   * Writes the provider id as field 1 and the map as field 3; field id 2 is never written. A null
   * member is left out entirely rather than written as empty.
   */
  public static void write(BinaryProtocol _oproto, CreateTokenRequest struct) {

    if (struct.providerId != null) {
      _oproto.writeFieldBegin(1, (byte) 11);
      _oproto.writeString(struct.providerId);
    }
    if (struct.linkParams != null) {
      _oproto.writeFieldBegin(3, (byte) 13);
      // The map header records key and value type 11, matching the writeString calls below, plus
      // the entry count. An empty map writes only this header.
      _oproto.writeMapBegin((byte) 11, (byte) 11, struct.linkParams.size());
      for (Map.Entry<String, String> entry : struct.linkParams.entrySet()) {
        _oproto.writeString(entry.getKey());
        _oproto.writeString(entry.getValue());
      }
    }

    // Writes the stop marker that ends the struct; a reader looping until type 0 depends on it.
    _oproto.writeFieldStop();
  }
}
