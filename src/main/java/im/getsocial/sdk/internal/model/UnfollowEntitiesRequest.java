/*
 * Holds a session id, an i32 entity type and a set of entity id strings, and encodes them onto the
 * binary protocol. write outputs only the non-null fields, in id order, and closes with a stop
 * marker. equals, hashCode and toString cover the same three fields.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;

import java.util.Set;

public final class UnfollowEntitiesRequest {
    public String sessionId;
    public Integer entityType;
    public Set<String> entityIds;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof UnfollowEntitiesRequest)) return false;
        UnfollowEntitiesRequest other = (UnfollowEntitiesRequest) o;
        if ((this.sessionId != other.sessionId) && ((this.sessionId == null) || (!this.sessionId.equals(other.sessionId)))) return false;
        if ((this.entityType != other.entityType) && ((this.entityType == null) || (!this.entityType.equals(other.entityType)))) return false;
        // Set.equals compares membership, not iteration order, so two requests holding the same
        // ids in differently ordered sets are equal.
        if ((this.entityIds != other.entityIds) && ((this.entityIds == null) || (!this.entityIds.equals(other.entityIds)))) return false;
        
        return  true;
    }

    @Override
    public final int hashCode() {
        int _result = 0x1000193;
        _result = (_result ^ ((this.sessionId == null)? 0 : this.sessionId.hashCode())) * -2128831035;
        _result = (_result ^ ((this.entityType == null)? 0 : this.entityType.hashCode())) * -2128831035;
        _result = (_result ^ ((this.entityIds == null)? 0 : this.entityIds.hashCode())) * -2128831035;
        return  _result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UnfollowEntitiesRequest{");
        sb.append("sessionId=" + this.sessionId);
        sb.append(", " + "entityType=" + this.entityType);
        sb.append(", " + "entityIds=" + this.entityIds);
        sb.append("}");
        return sb.toString();
    }

    // Type codes: 8 = i32, 11 = string, 14 = set
    public static void write(BinaryProtocol _binaryProtocol, UnfollowEntitiesRequest _struct) {
        if (_struct.sessionId != null) {
            _binaryProtocol.writeFieldBegin(1,(byte) 11);
            _binaryProtocol.writeString(_struct.sessionId);
          }
        if (_struct.entityType != null) {
            _binaryProtocol.writeFieldBegin(2,(byte) 8);
            _binaryProtocol.writeI32(_struct.entityType.intValue());
          }
        if (_struct.entityIds != null) {
            _binaryProtocol.writeFieldBegin(3,(byte) 14);
            // The set header records element type 11 and the count up front. For example, ids {a,
            // b} write header (3, 14), set begin (11, 2), then two strings in the set's iteration
            // order. An empty set still writes its header, with count 0.
            _binaryProtocol.writeSetBegin((byte) 11, _struct.entityIds.size());
            for(String _iter : _struct.entityIds) {
                _binaryProtocol.writeString(_iter);
            }
          }
        _binaryProtocol.writeFieldStop();
    }
}
