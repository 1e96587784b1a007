/*
 * Holds the three strings returned for a created token, decoded by read from a binary field
 * stream. Field ids 1, 2 and 3 map to url, token and copycode, and each is accepted only with type
 * code 11. Any of them may stay null when omitted, and equals, hashCode and toString handle all
 * three in that same order.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

/**
 * Create Token Response
 * 
 */
public final class CreateTokenResponse {

    /**
     * URL of the token
     */
     public String url;
    /**
     * Only token itself without shared url.
     */
     public String token;
    /**
     * Token copy code.
     */
     public String copycode;

  public final boolean equals(Object that) {
    if (this == that)
      return true;
    if (that == null)
      return false;
    if (!(that instanceof CreateTokenResponse))
      return false;
    CreateTokenResponse other = (CreateTokenResponse)that;
    if ((this.url == other.url) || (this.url != null && this.url.equals(other.url))) {} else {return false;}
    if ((this.token == other.token) || (this.token != null && this.token.equals(other.token))) {} else {return false;}
    if ((this.copycode == other.copycode) || (this.copycode != null && this.copycode.equals(other.copycode))) {} else {return false;}
    return true;
  }

  /**
   * Field order matters: swapping the url and token values yields a different hash, even though
   * both pass through the same XOR and multiply step.
   */
  public final int hashCode() {
    int hash = 16777619;
    hash = (hash ^ ((url == null) ? 0 : this.url.hashCode())) * -2128831035;
    hash = (hash ^ ((token == null) ? 0 : this.token.hashCode())) * -2128831035;
    hash = (hash ^ ((copycode == null) ? 0 : this.copycode.hashCode())) * -2128831035;
    return hash;
  }

  public final String toString() {
    return  "THCreateTokenResponse{" + "url=" + url +", token=" + token +", copycode=" + copycode +"}";
  }

  /**
   * Each string is matched by id alone, so a stream that sends the fields in another order still
   * fills the same fields. A field with the right id but another type code is skipped, and its
   * field stays null.
   */
  public static CreateTokenResponse read(BinaryProtocol iprot) {
    CreateTokenResponse result = new CreateTokenResponse();

    while (true) {
      FieldHeader field = iprot.readFieldBegin();
      // type 0 marks the end of the struct
      if (field.type == 0) {
        break;
      }
      switch (field.id) {
        case 1:
          if (field.type == 11) {
            result.url = iprot.readString();
          } else {
            FieldSkipper.skip(iprot, field.type);
          }
          break;
        case 2:
          if (field.type == 11) {
            result.token = iprot.readString();
          } else {
            FieldSkipper.skip(iprot, field.type);
          }
          break;
        case 3:
          if (field.type == 11) {
            result.copycode = iprot.readString();
          } else {
            FieldSkipper.skip(iprot, field.type);
          }
          break;
        default:
          FieldSkipper.skip(iprot, field.type);
          break;
      }
    }

    return result;
  }
}
