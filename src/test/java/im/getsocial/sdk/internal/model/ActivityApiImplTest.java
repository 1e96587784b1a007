/*
 * Checks ActivityApiImpl's BinaryProtocol against Apache Thrift's TBinaryProtocol. Replies are
 * written with Thrift's writer into a TMemoryBuffer and handed to the client through a transport
 * lambda, which also records the encoded request in sent. The first test reads that request back
 * with Thrift's reader. The other tests check field skipping in several generated response
 * readers, and the mapping of an EXCEPTION reply to ProtocolException.
 */
package im.getsocial.sdk.internal.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.thrift.ProtocolException;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TMemoryBuffer;
import org.apache.thrift.transport.TMemoryInputTransport;
import org.junit.Test;

/**
 * The client's wire rules against Apache Thrift's own binary protocol: what one writes the other
 * reads, unknown fields of every type are skipped, and failures reach the caller as the right
 * exceptions.
 */
public class ActivityApiImplTest {

    /**
     * Holds the encoded request from the last call made through clientAnswering; the first test
     * decodes it after getTopic returns.
     */
    private byte[] sent;

    /**
     * The lambda replaces the network round trip: it receives the request bytes, and its return
     * value is what the client parses as the reply.
     */
    private InviteApi clientAnswering(final byte[] reply) {
        return new ActivityApiImpl(new BinaryProtocol(request -> {
            sent = request;
            return reply;
        }));
    }

    private static GetTopicRequest topicRequest() {
        GetTopicRequest request = new GetTopicRequest();
        request.sessionId = "session-1";
        request.id = "topic-1";
        return request;
    }

    /**
     * getArray returns the whole backing array, which can be longer than what was written, so only
     * length() bytes are copied.
     */
    private static byte[] bytes(TMemoryBuffer buffer) {
        return Arrays.copyOf(buffer.getArray(), buffer.length());
    }

    @Test
    public void readsResultPastUnknownFieldsOfEveryTypeAndWritesWhatThriftReads() throws Exception {
        TMemoryBuffer buffer = new TMemoryBuffer(256);
        TProtocol out = new TBinaryProtocol(buffer);
        out.writeMessageBegin(new TMessage("getTopic", TMessageType.REPLY, 1));
        out.writeStructBegin(new TStruct("result"));
        // This i32 under id 7 comes before success (field 0), so the reader must skip it to reach
        // the result.
        out.writeFieldBegin(new TField("", TType.I32, (short) 7));
        out.writeI32(5);
        out.writeFieldBegin(new TField("success", TType.STRUCT, (short) 0));
        // GetTopicResponse with an unknown field of each type before the known field 1.
        out.writeStructBegin(new TStruct("GetTopicResponse"));
        out.writeFieldBegin(new TField("", TType.BOOL, (short) 20));
        out.writeBool(true);
        out.writeFieldBegin(new TField("", TType.BYTE, (short) 21));
        out.writeByte((byte) 3);
        out.writeFieldBegin(new TField("", TType.DOUBLE, (short) 22));
        out.writeDouble(1.5);
        out.writeFieldBegin(new TField("", TType.I16, (short) 23));
        out.writeI16((short) 9);
        out.writeFieldBegin(new TField("", TType.I64, (short) 24));
        out.writeI64(1L << 40);
        out.writeFieldBegin(new TField("", TType.STRING, (short) 25));
        out.writeString("ignored");
        // Struct 26 nests a list field and its own stop, so skipping it has to recurse through the
        // struct and count out the list's strings.
        out.writeFieldBegin(new TField("", TType.STRUCT, (short) 26));
        out.writeFieldBegin(new TField("", TType.LIST, (short) 1));
        out.writeListBegin(new TList(TType.STRING, 2));
        out.writeString("a");
        out.writeString("b");
        out.writeFieldStop();
        // Map and set entries have no stop marker; the skipper must rely on the entry counts (1
        // each) to find where they end.
        out.writeFieldBegin(new TField("", TType.MAP, (short) 27));
        out.writeMapBegin(new TMap(TType.STRING, TType.I32, 1));
        out.writeString("k");
        out.writeI32(1);
        out.writeFieldBegin(new TField("", TType.SET, (short) 28));
        out.writeSetBegin(new TSet(TType.I64, 1));
        out.writeI64(2L);
        // The known field 1, the topic struct, comes only after all of the skipped fields.
        out.writeFieldBegin(new TField("topic", TType.STRUCT, (short) 1));
        out.writeFieldBegin(new TField("id", TType.STRING, (short) 1));
        out.writeString("topic-1");
        // These three stops close, in order, the topic struct, GetTopicResponse and the result
        // struct.
        out.writeFieldStop();
        out.writeFieldStop();
        out.writeFieldStop();
        out.writeMessageEnd();

        GetTopicResponse response = clientAnswering(bytes(buffer)).getTopic(topicRequest());

        assertEquals("topic-1", response.topic.id);
        // The request is decoded with Thrift's own reader. readStructBegin is not called, because
        // TBinaryProtocol reads nothing for it.
        TProtocol in = new TBinaryProtocol(new TMemoryInputTransport(sent));
        TMessage message = in.readMessageBegin();
        assertEquals("getTopic", message.name);
        assertEquals(TMessageType.CALL, message.type);
        TField args = in.readFieldBegin();
        assertEquals(1, args.id);
        assertEquals(TType.STRUCT, args.type);
        // Inside the args struct (field 1), the first field is id 1, which carries the session id.
        TField sessionId = in.readFieldBegin();
        assertEquals(1, sessionId.id);
        assertEquals("session-1", in.readString());
    }

    @Test
    public void repliesWithoutFieldsSkipTheFieldsTheyGetAndStopAtTheirEnd() throws Exception {
        TMemoryBuffer buffer = new TMemoryBuffer(32);
        TProtocol out = new TBinaryProtocol(buffer);
        // The reply is a bare struct body: one i32 field 9, then a stop, then 42 written after the
        // struct as a sentinel.
        out.writeFieldBegin(new TField("", TType.I32, (short) 9));
        out.writeI32(0x01020304);
        out.writeFieldStop();
        out.writeI32(42);
        final byte[] reply = bytes(buffer);

        // Every reader here must skip field 9 and stop at the stop byte without consuming more.
        // Only then does the following readI32 see 42.
        final List<Function<BinaryProtocol, Object>> readers = Arrays.asList(ActivityTrackViewResponse::read,
                CreateReactionResponse::read, DeleteActivitiesResponse::read, DeleteReactionResponse::read,
                ReportEntityV2Response::read, SendNotificationResponse::read);
        for (Function<BinaryProtocol, Object> reader : readers) {
            // Each reader gets a fresh BinaryProtocol. flush is called before any read so that the
            // lambda's reply is in place as the input.
            BinaryProtocol in = new BinaryProtocol(request -> reply);
            in.flush();
            assertNotNull(reader.apply(in));
            assertEquals(42, in.readI32());
        }
    }

    @Test
    public void exceptionReplyReachesCallerAsProtocolException() throws Exception {
        TMemoryBuffer buffer = new TMemoryBuffer(64);
        TProtocol out = new TBinaryProtocol(buffer);
        out.writeMessageBegin(new TMessage("getTopic", TMessageType.EXCEPTION, 1));
        // A TApplicationException with UNKNOWN_METHOD is encoded as the body of an EXCEPTION
        // message, as a server would send it.
        new TApplicationException(TApplicationException.UNKNOWN_METHOD, "no such method").write(out);
        out.writeMessageEnd();

        try {
            clientAnswering(bytes(buffer)).getTopic(topicRequest());
            // This line is reached only if getTopic returns normally instead of throwing.
            fail("expected a ProtocolException");
        } catch (ProtocolException e) {
            assertEquals(ProtocolException.ErrorCode.UNKNOWN_METHOD, e.getErrorCode());
            assertEquals("no such method", e.getMessage());
        }
    }
}
