/*
 * Holds a session id, an rpc string and two Long latency values, and encodes them onto the binary
 * protocol. write emits each non-null field as a header with field id and type code, followed by
 * its value, then a stop marker. Null fields are simply absent from the output. equals, hashCode
 * and toString cover the same four fields.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;

public final class TrackLatencyRequest {
    public String sessionId;
    public String rpc;
    public Long latency;
    public Long connectionLatency;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof TrackLatencyRequest)) return false;
        TrackLatencyRequest other = (TrackLatencyRequest) o;
        if ((this.sessionId != other.sessionId) && ((this.sessionId == null) || (!this.sessionId.equals(other.sessionId)))) return false;
        if ((this.rpc != other.rpc) && ((this.rpc == null) || (!this.rpc.equals(other.rpc)))) return false;
        if ((this.latency != other.latency) && ((this.latency == null) || (!this.latency.equals(other.latency)))) return false;
        if ((this.connectionLatency != other.connectionLatency) && ((this.connectionLatency == null) || (!this.connectionLatency.equals(other.connectionLatency)))) return false;
        
        return  true;
    }

    @Override
    public final int hashCode() {
        int _result = 0x1000193;
        _result = (_result ^ ((this.sessionId == null)? 0 : this.sessionId.hashCode())) * -2128831035;
        _result = (_result ^ ((this.rpc == null)? 0 : this.rpc.hashCode())) * -2128831035;
        // Long.hashCode folds the high and low 32 bits together, so latencies that differ only in
        // their upper bits still change the hash.
        _result = (_result ^ ((this.latency == null)? 0 : this.latency.hashCode())) * -2128831035;
        _result = (_result ^ ((this.connectionLatency == null)? 0 : this.connectionLatency.hashCode())) * -2128831035;
        return  _result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TrackLatencyRequest{");
        sb.append("sessionId=" + this.sessionId);
        sb.append(", " + "rpc=" + this.rpc);
        sb.append(", " + "latency=" + this.latency);
        sb.append(", " + "connectionLatency=" + this.connectionLatency);
        sb.append("}");
        return sb.toString();
    }

    // Type codes: 10 = i64, 11 = string
    public static void write(BinaryProtocol _binaryProtocol, TrackLatencyRequest _struct) {
        // Fields are written in id order 1 to 4. For example, with only rpc and latency set, the
        // output is header (2, 11), the string, header (3, 10), the 64-bit value, then the stop
        // marker.
        if (_struct.sessionId != null) {
            _binaryProtocol.writeFieldBegin(1,(byte) 11);
            _binaryProtocol.writeString(_struct.sessionId);
          }
        if (_struct.rpc != null) {
            _binaryProtocol.writeFieldBegin(2,(byte) 11);
            _binaryProtocol.writeString(_struct.rpc);
          }
        if (_struct.latency != null) {
            _binaryProtocol.writeFieldBegin(3,(byte) 10);
            // longValue unboxes the Long; the null check above is what keeps this from throwing.
            _binaryProtocol.writeI64(_struct.latency.longValue());
          }
        if (_struct.connectionLatency != null) {
            _binaryProtocol.writeFieldBegin(4,(byte) 10);
            _binaryProtocol.writeI64(_struct.connectionLatency.longValue());
          }
        // The stop marker is always written, so an object with every field null encodes to just
        // that marker. The read methods here treat that marker as the end of a struct.
        _binaryProtocol.writeFieldStop();
    }
}
