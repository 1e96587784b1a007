/*
 * Carries a session id, a ReportReason, free text and an Entity, and encodes the non-null ones
 * into a BinaryProtocol stream as fields 1 to 4, followed by a stop marker. equals, hashCode and
 * toString cover the same four fields in that order.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;

public final class ReportEntityV2Request {

    public ReportEntityV2Request()
    {
    }

    public boolean equals(Object otherObject)
    {
        if(this == otherObject)
        {
            return true;
        } else
        if(otherObject == null)
        {
            return false;
        } else
        if(!(otherObject instanceof ReportEntityV2Request))
        {
            return false;
        } else
        {
            ReportEntityV2Request rhs = (ReportEntityV2Request)otherObject;
            // Returns false at the first differing field, checking sessionId, reason, explanation,
            // then id. The final test is the direct form of the same null-tolerant comparison.
            return (sessionId != rhs.sessionId) && (sessionId == null || !sessionId.equals(rhs.sessionId)) ?
                    false : ((reason != rhs.reason) && (reason == null || !reason.equals(rhs.reason)) ?
                    false : ((explanation != rhs.explanation) && (explanation == null || !explanation.equals(rhs.explanation)) ?
                    false : (id == rhs.id) || (id != null && id.equals(rhs.id))));
        }
    }

    public int hashCode()
    {
        int _result = 0x1000193;
        _result = (_result ^ (sessionId != null ? sessionId.hashCode() : 0)) * 0x811c9dc5;
        _result = (_result ^ (reason != null ? reason.hashCode() : 0)) * 0x811c9dc5;
        _result = (_result ^ (explanation != null ? explanation.hashCode() : 0)) * 0x811c9dc5;
        _result = (_result ^ (id != null ? id.hashCode() : 0)) * 0x811c9dc5;
        return _result;
    }

    public String toString()
    {
        return (new StringBuilder()).append("ReportEntityV2Request{sessionId=").append(sessionId).append(", reason=").append(reason).append(", explanation=").append(explanation).append(", id=").append(id).append("}").toString();
    }

    public static void write(BinaryProtocol oprot, ReportEntityV2Request struct)
    {
        if(struct.sessionId != null)
        {
            oprot.writeFieldBegin(1, (byte)11);
            oprot.writeString(struct.sessionId);
        }
        if(struct.reason != null)
        {
            oprot.writeFieldBegin(2, (byte)8);
            // The enum goes out as its numeric value under type 8, the type code other models here
            // read back with readI32.
            oprot.writeI32(struct.reason.value);
        }
        if(struct.explanation != null)
        {
            oprot.writeFieldBegin(3, (byte)11);
            oprot.writeString(struct.explanation);
        }
        if(struct.id != null)
        {
            oprot.writeFieldBegin(4, (byte)12);
            // Entity.write supplies the nested body for this type-12 header, so its bytes must
            // come before the stop marker below.
            Entity.write(oprot, struct.id);
        }
        oprot.writeFieldStop();
    }

    public String sessionId;
    public ReportReason reason;
    public String explanation;
    /**
     * Written under field id 4. When it is null, the field is left out entirely.
     */
    public Entity id;

}
