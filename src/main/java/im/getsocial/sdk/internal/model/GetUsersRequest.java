/*
 * Holds the parameters of a user lookup (session, a followed-by filter, a search term and paging)
 * and encodes them for sending. Equality and hashing cover all four fields with null-aware checks,
 * and write emits only the fields that are set, each under a fixed numeric id, before a stop
 * marker.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;

public final class GetUsersRequest
{
  public String sessionId;
  public String followedByUserId;
  public String searchTerm;
  public Pagination pagination;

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
    if(!(object instanceof GetUsersRequest))
    {
      return false;
    }
    GetUsersRequest other = (GetUsersRequest) object;
    // The reference check first accepts the same instance or both null; if this side is null and
    // the other is not, the check fails, and otherwise String.equals decides.
    if(this.sessionId != other.sessionId && (this.sessionId == null || !this.sessionId.equals(other.sessionId)))
    {
      return false;
    }
    if(this.followedByUserId != other.followedByUserId && (this.followedByUserId == null || !this.followedByUserId.equals(other.followedByUserId)))
    {
      return false;
    }
    if(this.searchTerm != other.searchTerm && (this.searchTerm == null || !this.searchTerm
      .equals(other.searchTerm)))
    {
      return false;
    }
    if(this.pagination != other.pagination && (this.pagination == null || !this.pagination.equals(other.pagination)))
    {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode()
  {
    int result = 16777619;
    // Each field's hash is XORed in and then multiplied, so field order affects the result; a null
    // field adds 0, leaving only the multiply.
    result ^= (this.sessionId == null ? 0 : this.sessionId.hashCode());
    result *= -2128831035;
    result ^= (this.followedByUserId == null ? 0 : this.followedByUserId.hashCode());
    result *= -2128831035;
    result ^= (this.searchTerm == null ? 0 : this.searchTerm.hashCode());
    result *= -2128831035;
    result ^= (this.pagination == null ? 0 : this.pagination.hashCode());
    result *= -2128831035;
    return result;
  }

  @Override
  public final String toString()
  {
    StringBuilder builder = new StringBuilder("GetUsersRequest{");
    builder.append("sessionId=");
    builder.append(this.sessionId);
    builder.append(", ");
    builder.append("followedByUserId=");
    builder.append(this.followedByUserId);
    builder.append(", ");
    builder.append("searchTerm=");
    builder.append(this.searchTerm);
    builder.append(", ");
    builder.append("pagination=");
    builder.append(this.pagination);
    builder.append("}");
    return builder.toString();
  }

  public static void write(BinaryProtocol oprot, GetUsersRequest struct)
  {
    // A null field is left out entirely rather than written as empty, so the receiver sees it as
    // absent.
    if(struct.sessionId != null)
    {
      oprot.writeFieldBegin(1, (byte) 11);
      oprot.writeString(struct.sessionId);
    }
    if(struct.followedByUserId != null)
    {
      oprot.writeFieldBegin(2, (byte) 11);
      oprot.writeString(struct.followedByUserId);
    }
    if(struct.searchTerm != null)
    {
      oprot.writeFieldBegin(3, (byte) 11);
      oprot.writeString(struct.searchTerm);
    }
    if(struct.pagination != null)
    {
      // Type 12 tags a nested struct, and Pagination.write encodes its body in place before the
      // outer stop marker.
      oprot.writeFieldBegin(4, (byte) 12);
      Pagination.write(oprot, struct.pagination);
    }
    oprot.writeFieldStop();
  }
}
