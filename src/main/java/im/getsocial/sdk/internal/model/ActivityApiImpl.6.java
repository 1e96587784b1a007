package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.thrift.ProtocolException;
import im.getsocial.sdk.internal.config.thrift.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.thrift.protocol.ListHeader;
import im.getsocial.sdk.internal.config.thrift.protocol.ProtocolContext;
import im.getsocial.sdk.internal.config.thrift.client.AbstractApiClient;
import im.getsocial.sdk.internal.config.thrift.client.ApiRequest;
import im.getsocial.sdk.internal.config.thrift.util.FieldSkipper;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// Field type codes used below: 0 stop, 2 bool, 8 i32, 11 string, 12 struct, 13 map, 15 list.
public class ActivityApiImpl extends AbstractApiClient implements InviteApi
{
    /**
     * Sends two strings as fields 1 and 2 and expects a string result in field 0 of the reply.
     */
    private final static class SessionReferrerRequest extends ApiRequest
    {

        private String sessionId;
        private String referrerId;

        @Override
        protected final void write(final BinaryProtocol protocol)
        {
            // Field ids and type codes must match what the server expects for this call. A wrong
            // type code makes the receiver skip or misread the value.
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(sessionId);
            protocol.writeFieldBegin(2, (byte) 11);
            protocol.writeString(referrerId);
            // The stop marker ends the argument struct. Without it the reader would keep parsing
            // the bytes that follow as more fields.
            protocol.writeFieldStop();
        }

        /**
         * Reads the reply struct, where field 0 holds the result and field 1 an ErrorResponse. Any
         * other id, or a known id with an unexpected type, is skipped so the stream stays aligned
         * for the next field.
         */
        @Override
        protected final Object read(final BinaryProtocol protocol,
                                    final ProtocolContext context)
        {
            try
            {
                String response = null;
                ErrorResponse error = null;

                while (true)
                {
                    final FieldHeader field = protocol.readFieldBegin();

                    // Type 0 is the stop marker, so the loop ends at the end of the reply struct;
                    // the id of that header is not looked at.
                    if (field.type == 0)
                    {
                        break;
                    }

                    switch (field.id)
                    {
                        case 0:
                            if (field.type == 11)
                            {
                                // If field 0 appears more than once, the last value read wins.
                                response = protocol.readString();
                            }
                            else
                            {
                                FieldSkipper.skip(protocol, field.type);
                            }
                            break;
                        case 1:
                            if (field.type == 12)
                            {
                                error = ErrorResponse.read(protocol);
                            }
                            else
                            {
                                FieldSkipper.skip(protocol, field.type);
                            }
                            break;
                        default:
                            FieldSkipper.skip(protocol, field.type);
                            break;
                    }
                }

                // A result takes precedence over an error when the reply carries both. An empty
                // string still counts as a result, because only null is treated as absent.
                if (response != null)
                {
                    return response;
                }
                else if (error != null)
                {
                    // ErrorResponse is thrown, so the server error reaches the caller as that
                    // object itself, passed through the catch below unchanged.
                    throw error;
                }

                // A reply with neither field, such as a lone stop marker, is a protocol error
                // rather than a null result.
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            }
            catch (Throwable thrown)
            {
                // Every throwable leaves as is, including the ErrorResponse and ProtocolException
                // thrown above; nothing is wrapped. The throw keyword only satisfies the compiler,
                // since rethrow never returns.
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            // Erasure makes the cast to T a no-op, so the original object is thrown; T is inferred
            // as RuntimeException at the call site, which lets checked types pass undeclared.
            throw (T) thrown;
        }
    }

    /**
     * Call "setReferrer". All four arguments are required and the reply is a boolean.
     */
    private final static class SetReferrerRequest extends ApiRequest
    {
        private final String sessionId;
        private final String referrerId;
        private final String event;
        private final Map<String, String> customData;

        SetReferrerRequest(String sessionId, String referrerId, String event, Map<String, String> customData)
        {
            // The string is sent as the method name; 1 is the Thrift message type for a call.
            super("setReferrer", (byte) 1);
            // Each argument is checked before it is stored, so no half-filled request is built.
            // The exception message names the first null argument in parameter order.
            if (sessionId == null)
            {
                throw new NullPointerException("sessionId");
            }

            this.sessionId = sessionId;
            if (referrerId == null)
            {
                throw new NullPointerException("referrerId");
            }

            this.referrerId = referrerId;
            if (event == null)
            {
                throw new NullPointerException("event");
            }

            this.event = event;
            if (customData == null)
            {
                throw new NullPointerException("customData");
            }

            this.customData = customData;
        }

        @Override
        protected final void write(final BinaryProtocol protocol)
        {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(this.sessionId);
            protocol.writeFieldBegin(2, (byte) 11);
            protocol.writeString(this.referrerId);
            protocol.writeFieldBegin(3, (byte) 11);
            protocol.writeString(this.event);
            protocol.writeFieldBegin(4, (byte) 13);
            // The map header carries the entry count and the key and value types, both string, and
            // exactly that many pairs must follow. The map must therefore not change between
            // size() and the loop. An empty map writes a header with count 0 and no entries.
            protocol.writeMapBegin((byte) 11, (byte) 11, this.customData.size());

            for (Map.Entry entry : this.customData.entrySet())
            {
                // The casts are needed because the entry is iterated as a raw Map.Entry.
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                protocol.writeString(key);
                protocol.writeString(value);
            }

            protocol.writeFieldStop();
        }

        @Override
        protected final Object read(final BinaryProtocol protocol, final ProtocolContext context)
        {
            try
            {
                Boolean response = null;
                ErrorResponse error = null;

                while (true)
                {
                    final FieldHeader field = protocol.readFieldBegin();

                    if (field.type == 0)
                    {
                        break;
                    }

                    switch (field.id)
                    {
                        case 0:
                            // A false result is still a non-null Boolean, so it is returned as a
                            // result and not taken as missing.
                            if (field.type == 2)
                            {
                                response = protocol.readBool();
                            }
                            else
                            {
                                FieldSkipper.skip(protocol, field.type);
                            }
                            break;
                        case 1:
                            if (field.type == 12)
                            {
                                error = ErrorResponse.read(protocol);
                            }
                            else
                            {
                                FieldSkipper.skip(protocol, field.type);
                            }
                            break;
                        default:
                            // As the last case, falling out of the switch here acts the same as a
                            // break.
                            FieldSkipper.skip(protocol, field.type);
                    }
                }

                if (response != null)
                {
                    return response;
                }
                else if (error != null)
                {
                    throw error;
                }
                else
                {
                    throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
                }
            }
            catch (Throwable thrown)
            {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            throw (T) thrown;
        }
    }

    /**
     * Call "getReferrerUsers" with a session, an event and an offset and limit page. The reply's
     * field 0 is a list of THReferralUser structs.
     */
    private final static class GetReferrerUsersRequest extends ApiRequest
    {
        private final String sessionId;
        private final String event;
        private final Integer offset;
        private final Integer limit;

        GetReferrerUsersRequest(String sessionId, String event, Integer offset, Integer limit)
        {
            super("getReferrerUsers", (byte) 1);
            if (sessionId == null)
            {
                throw new NullPointerException("sessionId");
            }

            this.sessionId = sessionId;
            if (event == null)
            {
                throw new NullPointerException("event");
            }

            this.event = event;
            // offset and limit are boxed, so they are checked here. Then write can unbox them with
            // intValue without a null check.
            if (offset == null)
            {
                throw new NullPointerException("offset");
            }

            this.offset = offset;
            if (limit == null)
            {
                throw new NullPointerException("limit");
            }

            this.limit = limit;
        }

        @Override
        protected final void write(final BinaryProtocol protocol)
        {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(this.sessionId);
            protocol.writeFieldBegin(2, (byte) 11);
            protocol.writeString(this.event);
            // Both paging values go out as i32 (type 8).
            protocol.writeFieldBegin(3, (byte) 8);
            protocol.writeI32(this.offset.intValue());
            protocol.writeFieldBegin(4, (byte) 8);
            protocol.writeI32(this.limit.intValue());
            protocol.writeFieldStop();
        }

        @Override
        protected final Object read(final BinaryProtocol protocol, final ProtocolContext context)
        {
            try
            {
                ArrayList response = null;
                ErrorResponse error = null;

                while (true)
                {
                    final FieldHeader field = protocol.readFieldBegin();

                    if (field.type == 0)
                    {
                        break;
                    }

                    switch (field.id)
                    {
                        case 0:
                            if (field.type == 15)
                            {
                                // The list header gives the element count. The list is presized to
                                // it and exactly that many structs are read, leaving the stream
                                // just past the list.
                                final ListHeader listHeader = protocol.readListBegin();
                                final List<THReferralUser> list = new ArrayList(listHeader.size);

                                for (int i = 0; i < listHeader.size; ++i)
                                {
                                    list.add(THReferralUser.read(protocol));
                                }

                                // An empty list of size 0 is non-null, so it is returned as a
                                // result, not reported as missing.
                                response = (ArrayList) list;
                            }
                            else
                            {
                                FieldSkipper.skip(protocol, field.type);
                            }
                            break;
                        case 1:
                            if (field.type == 12)
                            {
                                error = ErrorResponse.read(protocol);
                            }
                            else
                            {
                                FieldSkipper.skip(protocol, field.type);
                            }
                            break;
                        default:
                            FieldSkipper.skip(protocol, field.type);
                    }
                }

                if (response != null)
                {
                    return response;
                }
                else if (error != null)
                {
                    throw error;
                }
                else
                {
                    throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
                }
            }
            catch (Throwable thrown)
            {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            throw (T) thrown;
        }
    }

    /**
     * Same wire layout and reply handling as GetReferrerUsersRequest, sent under the method name
     * "getReferredUsersV2".
     */
    private final static class GetReferredUsersV2Request extends ApiRequest
    {
        private final String sessionId;
        private final String event;
        private final Integer offset;
        private final Integer limit;

        GetReferredUsersV2Request(String sessionId, String event, Integer offset, Integer limit)
        {
            super("getReferredUsersV2", (byte) 1);
            if (sessionId == null)
            {
                throw new NullPointerException("sessionId");
            }

            this.sessionId = sessionId;
            if (event == null)
            {
                throw new NullPointerException("event");
            }

            this.event = event;
            // Checked here so the intValue calls in write cannot meet a null.
            if (offset == null)
            {
                throw new NullPointerException("offset");
            }

            this.offset = offset;
            if (limit == null)
            {
                throw new NullPointerException("limit");
            }

            this.limit = limit;
        }

        @Override
        protected final void write(final BinaryProtocol protocol)
        {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(this.sessionId);
            protocol.writeFieldBegin(2, (byte) 11);
            protocol.writeString(this.event);
            protocol.writeFieldBegin(3, (byte) 8);
            protocol.writeI32(this.offset.intValue());
            protocol.writeFieldBegin(4, (byte) 8);
            protocol.writeI32(this.limit.intValue());
            protocol.writeFieldStop();
        }

        @Override
        protected final Object read(final BinaryProtocol protocol, final ProtocolContext context)
        {
            try
            {
                ArrayList response = null;
                ErrorResponse error = null;

                while (true)
                {
                    final FieldHeader field = protocol.readFieldBegin();

                    if (field.type == 0)
                    {
                        break;
                    }

                    switch (field.id)
                    {
                        case 0:
                            if (field.type == 15)
                            {
                                // The count from the header drives the loop; each element is one
                                // THReferralUser struct.
                                final ListHeader listHeader = protocol.readListBegin();
                                final List<THReferralUser> list = new ArrayList(listHeader.size);

                                for (int i = 0; i < listHeader.size; ++i)
                                {
                                    list.add(THReferralUser.read(protocol));
                                }

                                // An empty list still counts as a result here.
                                response = (ArrayList) list;
                            }
                            else
                            {
                                FieldSkipper.skip(protocol, field.type);
                            }
                            break;
                        case 1:
                            if (field.type == 12)
                            {
                                error = ErrorResponse.read(protocol);
                            }
                            else
                            {
                                FieldSkipper.skip(protocol, field.type);
                            }
                            break;
                        default:
                            FieldSkipper.skip(protocol, field.type);
                    }
                }

                if (response != null)
                {
                    return response;
                }
                else if (error != null)
                {
                    throw error;
                }
                else
                {
                    throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
                }
            }
            catch (Throwable thrown)
            {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            throw (T) thrown;
        }
    }

    /**
     * Call "trackAnalyticsEvents" with one session, one shared THSuperProperties struct and a list
     * of events, each sent as a struct. The reply is a boolean.
     */
    private final static class TrackAnalyticsEventsRequest extends ApiRequest
    {
        private final String sessionId;
        private final THSuperProperties commonProperties;
        private final List<AnalyticsEvent2> events;

        TrackAnalyticsEventsRequest(String sessionId,
                                    THSuperProperties commonProperties,
                                    List<AnalyticsEvent2> events)
        {
            super("trackAnalyticsEvents", (byte) 1);
            if (sessionId == null)
            {
                throw new NullPointerException("sessionId");
            }

            this.sessionId = sessionId;
            if (commonProperties == null)
            {
                throw new NullPointerException("commonProperties");
            }

            this.commonProperties = commonProperties;
            if (events == null)
            {
                throw new NullPointerException("events");
            }

            this.events = events;
        }

        @Override
        protected final void write(final BinaryProtocol protocol)
        {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(this.sessionId);
            protocol.writeFieldBegin(2, (byte) 12);
            // The nested struct writer emits its own fields; the stop marker at the end of this
            // method closes only the outer argument struct.
            THSuperProperties.write(protocol, this.commonProperties);
            protocol.writeFieldBegin(3, (byte) 15);
            // Element type 12 (struct) and the count are written first, so the loop must write
            // exactly events.size() elements. An empty list is allowed and writes only the header.
            protocol.writeListBegin((byte) 12, this.events.size());

            for (AnalyticsEvent2 event : this.events)
            {
                AnalyticsEvent2.write(protocol, event);
            }

            protocol.writeFieldStop();
        }

        @Override
        protected final Object read(final BinaryProtocol protocol, final ProtocolContext context)
        {
            try
            {
                Boolean response = null;
                ErrorResponse error = null;

                while (true)
                {
                    final FieldHeader field = protocol.readFieldBegin();

                    if (field.type == 0)
                    {
                        break;
                    }

                    switch (field.id)
                    {
                        case 0:
                            if (field.type == 2)
                            {
                                // A false reply is returned like true; only a missing field 0
                                // leads to the error checks below.
                                response = protocol.readBool();
                            }
                            else
                            {
                                FieldSkipper.skip(protocol, field.type);
                            }

                            break;
                        case 1:
                            if (field.type == 12)
                            {
                                error = ErrorResponse.read(protocol);
                            }
                            else
                            {
                                FieldSkipper.skip(protocol, field.type);
                            }

                            break;
                        default:
                            FieldSkipper.skip(protocol, field.type);
                    }
                }

                if (response != null)
                {
                    return response;
                }
                else if (error != null)
                {
                    throw error;
                }
                else
                {
                    throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
                }
            }
            catch (Throwable thrown)
            {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            throw (T) thrown;
        }
    }

    /**
     * Call "registerPushTarget" with the session and a PushTarget struct. The reply is a boolean.
     */
    private final static class RegisterPushTargetRequest extends ApiRequest
    {
        private final String sessionId;
        private final PushTarget pushTargetData;

        RegisterPushTargetRequest(String sessionId, PushTarget pushTargetData)
        {
            super("registerPushTarget", (byte) 1);
            if (sessionId == null)
            {
                throw new NullPointerException("sessionId");
            }

            this.sessionId = sessionId;
            if (pushTargetData == null)
            {
                throw new NullPointerException("pushTargetData");
            }

            this.pushTargetData = pushTargetData;
        }

        @Override
        protected final void write(final BinaryProtocol protocol)
        {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(this.sessionId);
            // The push target goes as a nested struct in field 2, written by PushTarget's own
            // writer.
            protocol.writeFieldBegin(2, (byte) 12);
            PushTarget.write(protocol, this.pushTargetData);
            protocol.writeFieldStop();
        }

        @Override
        protected final Object read(final BinaryProtocol protocol, final ProtocolContext context)
        {
            try
            {
                Boolean response = null;
                ErrorResponse error = null;

                while (true)
                {
                    final FieldHeader field = protocol.readFieldBegin();

                    if (field.type == 0)
                    {
                        break;
                    }

                    switch (field.id)
                    {
                        case 0:
                            if (field.type == 2)
                            {
                                response = protocol.readBool();
                            }
                            else
                            {
                                FieldSkipper.skip(protocol, field.type);
                            }
                            break;
                        case 1:
                            if (field.type == 12)
                            {
                                error = ErrorResponse.read(protocol);
                            }
                            else
                            {
                                FieldSkipper.skip(protocol, field.type);
                            }
                            break;
                        default:
                            FieldSkipper.skip(protocol, field.type);
                    }
                }

                if (response != null)
                {
                    return response;
                }
                else if (error != null)
                {
                    throw error;
                }
                else
                {
                    throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
                }
            }
            catch (Throwable thrown)
            {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            throw (T) thrown;
        }
    }

    /**
     * Call "findTagsV2". The whole query travels as one struct in field 1, and the reply's field 0
     * is a FindTagsResponse struct.
     */
    private static final class FindTagsV2Request extends ApiRequest
    {
        private final FindTagsRequest request;

        FindTagsV2Request(FindTagsRequest request)
        {
            super("findTagsV2", (byte) 1);
            if (request == null)
            {
                throw new NullPointerException("request");
            }

            this.request = request;
        }

        @Override
        protected final void write(final BinaryProtocol protocol)
        {
            // This call takes no session argument of its own, unlike the other calls here; field 1
            // is the query struct.
            protocol.writeFieldBegin(1, (byte) 12);
            FindTagsRequest.write(protocol, this.request);
            protocol.writeFieldStop();
        }

        @Override
        protected final Object read(final BinaryProtocol protocol, final ProtocolContext context)
        {
            try
            {
                FindTagsResponse response = null;
                ErrorResponse error = null;

                while (true)
                {
                    final FieldHeader field = protocol.readFieldBegin();

                    if (field.type == 0)
                    {
                        break;
                    }

                    switch (field.id)
                    {
                        case 0:
                            // Field 0 is a struct here, unlike the string, boolean and list
                            // results of the other calls. Any other type in field 0 is skipped and
                            // ends as a missing result.
                            if (field.type == 12)
                            {
                                response = FindTagsResponse.read(protocol);
                            }
                            else
                            {
                                FieldSkipper.skip(protocol, field.type);
                            }
                            break;
                        case 1:
                            if (field.type == 12)
                            {
                                error = ErrorResponse.read(protocol);
                            }
                            else
                            {
                                FieldSkipper.skip(protocol, field.type);
                            }
                            break;
                        default:
                            FieldSkipper.skip(protocol, field.type);
                    }
                }

                if (response != null)
                {
                    return response;
                }
                else if (error != null)
                {
                    throw error;
                }
                else
                {
                    throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
                }
            }
            catch (Throwable thrown)
            {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            throw (T) thrown;
        }
    }
}
