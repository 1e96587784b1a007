/*
 * Holds a session id, pagination, a target entity, an author and a tag list, and serializes them
 * onto a BinaryProtocol stream with write. write emits a header and value only for each non-null
 * field, nesting Pagination and Entity through their own write methods, and closes with a stop
 * marker. equals and hashCode compare all five fields by content; toString is for logs.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;

import java.util.Iterator;
import java.util.List;

public final class GetActivitiesV2Request {
  public String sessionId;
  public Pagination pagination;
  public Entity target;
  public String author;
  public List<String> tags;
  
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof GetActivitiesV2Request)) return false;
    GetActivitiesV2Request o = (GetActivitiesV2Request) other;
    if (this.sessionId != o.sessionId && (this.sessionId == null || !this.sessionId.equals(o.sessionId))) return false;
    if (this.pagination != o.pagination && (this.pagination == null || !this.pagination.equals(o.pagination))) return false;
    if (this.target != o.target && (this.target == null || !this.target.equals(o.target))) return false;
    if (this.author != o.author && (this.author == null || !this.author.equals(o.author))) return false;
    // tags uses List.equals, so the same tags in another order make two requests unequal.
    if (this.tags != o.tags && (this.tags == null || !this.tags.equals(o.tags))) return false;
    return true;
  }
  
  // FNV-style hash: xor each field's hash in, then multiply by the prime
  public final int hashCode() {
    int code = 0x1000193;
    code = (code ^ (this.sessionId == null ? 0 : this.sessionId.hashCode())) * -2128831035;
    code = (code ^ (this.pagination == null ? 0 : this.pagination.hashCode())) * -2128831035;
    code = (code ^ (this.target == null ? 0 : this.target.hashCode())) * -2128831035;
    code = (code ^ (this.author == null ? 0 : this.author.hashCode())) * -2128831035;
    code = (code ^ (this.tags == null ? 0 : this.tags.hashCode())) * -2128831035;
    return code;
  }
  
  public final String toString() {
    StringBuilder builder = new StringBuilder("GetActivitiesV2Request");
    builder.append("{");
    builder.append("sessionId=").append(this.sessionId);
    builder.append(", ");
    builder.append("pagination=").append(this.pagination);
    builder.append(", ");
    builder.append("target=").append(this.target);
    builder.append(", ");
    builder.append("author=").append(this.author);
    builder.append(", ");
    builder.append("tags=").append(this.tags);
    builder.append("}");
    return builder.toString();
  }
  
  // Writes only the fields that are set, then the stop field
  public static void write(BinaryProtocol protocol, GetActivitiesV2Request request) {
    // Field ids 1 to 5 and their type codes must match what the receiving side reads; a null field
    // is left out entirely rather than written as empty.
    if (request.sessionId != null) {
      protocol.writeFieldBegin(1, (byte)11);
      protocol.writeString(request.sessionId);
    }
    if (request.pagination != null) {
      protocol.writeFieldBegin(2, (byte)12);
      Pagination.write(protocol, request.pagination);
    }
    if (request.target != null) {
      protocol.writeFieldBegin(3, (byte)12);
      Entity.write(protocol, request.target);
    }
    if (request.author != null) {
      protocol.writeFieldBegin(4, (byte)11);
      protocol.writeString(request.author);
    }
    if (request.tags != null) {
      protocol.writeFieldBegin(5, (byte)15);
      // An empty list is still written, as a header with size 0 and no elements, which differs
      // from a null list that omits field 5.
      protocol.writeListBegin((byte)11, request.tags.size());
      Iterator iterator = request.tags.iterator();
      while (iterator.hasNext()) {
        String tag = (String)iterator.next();
        protocol.writeString(tag);
      }
    }
    // The stop marker is written even when every field is null, giving an empty struct.
    protocol.writeFieldStop();
  }
}
