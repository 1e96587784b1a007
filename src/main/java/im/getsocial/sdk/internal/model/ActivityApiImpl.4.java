package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.thrift.ProtocolException;
import im.getsocial.sdk.internal.config.thrift.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.thrift.protocol.ExtensionRegistry;
import im.getsocial.sdk.internal.config.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.thrift.service.AbstractApiClient;
import im.getsocial.sdk.internal.config.thrift.service.ApiCall;
import im.getsocial.sdk.internal.config.thrift.util.FieldSkipper;
import java.util.List;

/**
 * Each nested call pairs one service method name with how its arguments are written and how its
 * reply is read. Every reply uses the same layout: the result is in field 0 and a declared error
 * is in field 1.
 */
public class ActivityApiImpl extends AbstractApiClient implements InviteApi {

    /**
     * Sends a session id and a list of user ids. It expects an i32 back, or an ErrorResponse.
     */
    private static final class SetFriendsCall extends ApiCall {
        private final String sessionId;
        private final List<String> userIds;

        SetFriendsCall(String sessionId, List<String> userIds) {
            super("setFriends", (byte) 1);
            // Null arguments are rejected at construction, so writeArguments never has to handle
            // them. The list reference is stored as given, so whatever it holds when the arguments
            // are written is what gets sent.
            if (sessionId == null) {
                throw new NullPointerException("sessionId");
            }
            this.sessionId = sessionId;
            if (userIds == null) {
                throw new NullPointerException("userIds");
            }
            this.userIds = userIds;
        }

        @Override
        protected final void writeArguments(BinaryProtocol protocol) {
            // Field ids 1 and 2 and their types (11 is string, 15 is list) must match what the
            // server expects for this method. Changing either breaks decoding on the other side.
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(sessionId);
            protocol.writeFieldBegin(2, (byte) 15);
            // The list header declares element type 11 (string) and the element count up front, so
            // exactly userIds.size() strings must follow. An empty list writes a header with size
            // 0 and no elements.
            protocol.writeListBegin((byte) 11, userIds.size());
            for (String userId : userIds) {
                protocol.writeString(userId);
            }
            // The stop marker ends the argument struct. Without it, the receiving side keeps
            // reading past the arguments.
            protocol.writeFieldStop();
        }

        @Override
        protected final Object readResult(BinaryProtocol protocol, ExtensionRegistry extensionRegistry) {
            try {
                Integer result = null;
                ErrorResponse error = null;
                FieldHeader _field;
                // Thrift binary type id 0 marks the stop field, so the loop reads fields until the
                // end of the reply struct. If the same field id appears twice, the later value
                // overwrites the earlier one.
                while ((_field = protocol.readFieldBegin()).typeId != 0) {
                    switch (_field.fieldId) {
                        // Field 0 holds the success value and only type 8 (i32) is accepted. Any
                        // other type is skipped so the stream stays aligned with the next field
                        // header.
                        case 0: {
                            switch (_field.typeId) {
                                case 8: {
                                    result = protocol.readI32();
                                    break;
                                }
                                default: {
                                    FieldSkipper.skip(protocol, _field.typeId);
                                }
                            }
                            break;
                        }
                        // Field 1 carries the declared error as a struct (type 12). It is stored,
                        // not thrown, until the whole reply has been read, so a result later in
                        // the stream still takes precedence.
                        case 1: {
                            switch (_field.typeId) {
                                case 12: {
                                    error = ErrorResponse.read(protocol);
                                    break;
                                }
                                default: {
                                    FieldSkipper.skip(protocol, _field.typeId);
                                }
                            }
                            break;
                        }
                        // Unknown field ids are skipped rather than rejected, so a reply with
                        // extra fields still parses.
                        default: {
                            FieldSkipper.skip(protocol, _field.typeId);
                            break;
                        }
                    }
                }

                // The result is checked before the error. A reply carrying both field 0 and field
                // 1 returns the result and drops the error. A reply carrying neither ends in
                // MISSING_RESULT. That includes a reply whose expected fields had the wrong type
                // and were skipped.
                if (result != null) {
                    return result;
                } else if (error != null) {
                    throw error;
                }
                throw new ProtocolException(ProtocolException.ErrorType.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                // Everything raised in the try block passes through here unchanged rather than
                // being wrapped, including the server error and the missing-result exception.
                // Callers therefore see the original exception type.
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The unchecked cast is erased at runtime, so checked throwables such as the
            // ErrorResponse or ProtocolException raised above leave unwrapped. The
            // RuntimeException return type only lets callers write "throw rethrow(...)" so the
            // compiler sees the branch end. The method never returns normally.
            throw (T) thrown;
        }
    }

    /**
     * Reply handling is the same as in SetFriendsCall. The arguments add a provider string as
     * field 2, which moves the id list to field 3.
     */
    private static final class SetFriendsByIdentityCall extends ApiCall {
        private final String sessionId;
        private final String provider;
        private final List<String> providerIds;

        SetFriendsByIdentityCall(String sessionId, String provider, List<String> providerIds) {
            super("setFriendsByIdentity", (byte) 1);
            if (sessionId == null) {
                throw new NullPointerException("sessionId");
            }
            this.sessionId = sessionId;
            if (provider == null) {
                throw new NullPointerException("provider");
            }
            this.provider = provider;
            if (providerIds == null) {
                throw new NullPointerException("providerIds");
            }
            this.providerIds = providerIds;
        }

        @Override
        protected final void writeArguments(BinaryProtocol protocol) {
            // Fields are written in id order 1, 2, 3. Each id and type pair has to match the
            // server's definition of setFriendsByIdentity.
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(sessionId);
            protocol.writeFieldBegin(2, (byte) 11);
            protocol.writeString(provider);
            protocol.writeFieldBegin(3, (byte) 15);
            // As with setFriends, the declared count must equal the number of strings written
            // after it. For example, three provider ids give a header of size 3 followed by three
            // strings.
            protocol.writeListBegin((byte) 11, providerIds.size());
            for (String providerId : providerIds) {
                protocol.writeString(providerId);
            }
            protocol.writeFieldStop();
        }

        @Override
        protected final Object readResult(BinaryProtocol protocol, ExtensionRegistry extensionRegistry) {
            try {
                Integer result = null;
                ErrorResponse error = null;
                FieldHeader _field;
                while ((_field = protocol.readFieldBegin()).typeId != 0) {
                    switch (_field.fieldId) {
                        case 0: {
                            switch (_field.typeId) {
                                case 8: {
                                    result = protocol.readI32();
                                    break;
                                }
                                default: {
                                    FieldSkipper.skip(protocol, _field.typeId);
                                }
                            }
                            break;
                        }
                        case 1: {
                            switch (_field.typeId) {
                                case 12: {
                                    error = ErrorResponse.read(protocol);
                                    break;
                                }
                                default: {
                                    FieldSkipper.skip(protocol, _field.typeId);
                                }
                            }
                            break;
                        }
                        default: {
                            FieldSkipper.skip(protocol, _field.typeId);
                            break;
                        }
                    }
                }

                if (result != null) {
                    return result;
                } else if (error != null) {
                    throw error;
                }
                throw new ProtocolException(ProtocolException.ErrorType.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Wraps a single request struct. The reply's field 0 must be an AreFriendsResponse struct
     * (type 12). An i32 there would be skipped and end in MISSING_RESULT.
     */
    private static final class AreFriendsCall extends ApiCall {
        private final AreFriendsRequest request;

        AreFriendsCall(AreFriendsRequest request) {
            super("areFriends", (byte) 1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void writeArguments(BinaryProtocol protocol) {
            // The request goes as a nested struct in field 1. AreFriendsRequest.write emits its
            // own fields, and the outer stop marker follows it.
            protocol.writeFieldBegin(1, (byte) 12);
            AreFriendsRequest.write(protocol, request);
            protocol.writeFieldStop();
        }

        @Override
        protected final Object readResult(BinaryProtocol protocol, ExtensionRegistry extensionRegistry) {
            try {
                AreFriendsResponse result = null;
                ErrorResponse error = null;
                FieldHeader _field;
                while ((_field = protocol.readFieldBegin()).typeId != 0) {
                    switch (_field.fieldId) {
                        case 0: {
                            switch (_field.typeId) {
                                case 12: {
                                    // The nested read consumes the whole response struct,
                                    // including its own stop marker. The loop then continues with
                                    // the next field of the outer reply.
                                    result = AreFriendsResponse.read(protocol);
                                    break;
                                }
                                default: {
                                    FieldSkipper.skip(protocol, _field.typeId);
                                }
                            }
                            break;
                        }
                        case 1: {
                            switch (_field.typeId) {
                                case 12: {
                                    error = ErrorResponse.read(protocol);
                                    break;
                                }
                                default: {
                                    FieldSkipper.skip(protocol, _field.typeId);
                                }
                            }
                            break;
                        }
                        default: {
                            FieldSkipper.skip(protocol, _field.typeId);
                            break;
                        }
                    }
                }

                if (result != null) {
                    return result;
                } else if (error != null) {
                    throw error;
                }
                throw new ProtocolException(ProtocolException.ErrorType.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * The reply is an i32 in field 0, read the same way as for SetFriendsCall. The only argument
     * is the session id in field 1.
     */
    private static final class SessionCall extends ApiCall {
        private String sessionId;

        @Override
        protected final void writeArguments(BinaryProtocol protocol) {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(sessionId);
            protocol.writeFieldStop();
        }

        @Override
        protected final Object readResult(BinaryProtocol protocol, ExtensionRegistry extensionRegistry) {
            try {
                Integer result = null;
                ErrorResponse error = null;
                FieldHeader _field;
                while ((_field = protocol.readFieldBegin()).typeId != 0) {
                    switch (_field.fieldId) {
                        case 0: {
                            switch (_field.typeId) {
                                case 8: {
                                    result = protocol.readI32();
                                    break;
                                }
                                default: {
                                    FieldSkipper.skip(protocol, _field.typeId);
                                }
                            }
                            break;
                        }
                        case 1: {
                            switch (_field.typeId) {
                                case 12: {
                                    error = ErrorResponse.read(protocol);
                                    break;
                                }
                                default: {
                                    FieldSkipper.skip(protocol, _field.typeId);
                                }
                            }
                            break;
                        }
                        default: {
                            FieldSkipper.skip(protocol, _field.typeId);
                            break;
                        }
                    }
                }

                if (result != null) {
                    return result;
                } else if (error != null) {
                    throw error;
                }
                throw new ProtocolException(ProtocolException.ErrorType.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Reply field 0 is parsed as a GetFriendsResponse struct. Everything else follows the same
     * read rules as the other calls.
     */
    private static final class GetFriendsV2Call extends ApiCall {
        private final GetFriendsRequest request;

        GetFriendsV2Call(GetFriendsRequest request) {
            super("getFriendsV2", (byte) 1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void writeArguments(BinaryProtocol protocol) {
            // The request is nested as a struct in field 1, the only argument field for this
            // method.
            protocol.writeFieldBegin(1, (byte) 12);
            GetFriendsRequest.write(protocol, request);
            protocol.writeFieldStop();
        }

        @Override
        protected final Object readResult(BinaryProtocol protocol, ExtensionRegistry extensionRegistry) {
            try {
                GetFriendsResponse result = null;
                ErrorResponse error = null;
                FieldHeader _field;
                while ((_field = protocol.readFieldBegin()).typeId != 0) {
                    switch (_field.fieldId) {
                        case 0: {
                            switch (_field.typeId) {
                                case 12: {
                                    result = GetFriendsResponse.read(protocol);
                                    break;
                                }
                                default: {
                                    FieldSkipper.skip(protocol, _field.typeId);
                                }
                            }
                            break;
                        }
                        case 1: {
                            switch (_field.typeId) {
                                case 12: {
                                    error = ErrorResponse.read(protocol);
                                    break;
                                }
                                default: {
                                    FieldSkipper.skip(protocol, _field.typeId);
                                }
                            }
                            break;
                        }
                        default: {
                            FieldSkipper.skip(protocol, _field.typeId);
                            break;
                        }
                    }
                }

                if (result != null) {
                    return result;
                } else if (error != null) {
                    throw error;
                }
                throw new ProtocolException(ProtocolException.ErrorType.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Reply field 0 is parsed as a GetSuggestedFriendsResponse struct. The argument is a single
     * request struct in field 1.
     */
    private static final class GetSuggestedFriendsV2Call extends ApiCall {
        private final GetSuggestedFriendsRequest request;

        GetSuggestedFriendsV2Call(GetSuggestedFriendsRequest request) {
            super("getSuggestedFriendsV2", (byte) 1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void writeArguments(BinaryProtocol protocol) {
            protocol.writeFieldBegin(1, (byte) 12);
            GetSuggestedFriendsRequest.write(protocol, request);
            protocol.writeFieldStop();
        }

        @Override
        protected final Object readResult(BinaryProtocol protocol, ExtensionRegistry extensionRegistry) {
            try {
                GetSuggestedFriendsResponse result = null;
                ErrorResponse error = null;
                FieldHeader _field;
                while ((_field = protocol.readFieldBegin()).typeId != 0) {
                    switch (_field.fieldId) {
                        case 0: {
                            switch (_field.typeId) {
                                case 12: {
                                    result = GetSuggestedFriendsResponse.read(protocol);
                                    break;
                                }
                                default: {
                                    FieldSkipper.skip(protocol, _field.typeId);
                                }
                            }
                            break;
                        }
                        case 1: {
                            switch (_field.typeId) {
                                case 12: {
                                    error = ErrorResponse.read(protocol);
                                    break;
                                }
                                default: {
                                    FieldSkipper.skip(protocol, _field.typeId);
                                }
                            }
                            break;
                        }
                        default: {
                            FieldSkipper.skip(protocol, _field.typeId);
                            break;
                        }
                    }
                }

                if (result != null) {
                    return result;
                } else if (error != null) {
                    throw error;
                }
                throw new ProtocolException(ProtocolException.ErrorType.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Reply field 0 is parsed as a GetTopicsResponse struct. The argument is a single request
     * struct in field 1.
     */
    private static final class GetTopicsCall extends ApiCall {
        private final GetTopicsRequest request;

        GetTopicsCall(GetTopicsRequest request) {
            super("getTopics", (byte) 1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void writeArguments(BinaryProtocol protocol) {
            protocol.writeFieldBegin(1, (byte) 12);
            GetTopicsRequest.write(protocol, request);
            protocol.writeFieldStop();
        }

        @Override
        protected final Object readResult(BinaryProtocol protocol, ExtensionRegistry extensionRegistry) {
            try {
                GetTopicsResponse result = null;
                ErrorResponse error = null;
                FieldHeader _field;
                while ((_field = protocol.readFieldBegin()).typeId != 0) {
                    switch (_field.fieldId) {
                        case 0: {
                            switch (_field.typeId) {
                                case 12: {
                                    result = GetTopicsResponse.read(protocol);
                                    break;
                                }
                                default: {
                                    FieldSkipper.skip(protocol, _field.typeId);
                                }
                            }
                            break;
                        }
                        case 1: {
                            switch (_field.typeId) {
                                case 12: {
                                    error = ErrorResponse.read(protocol);
                                    break;
                                }
                                default: {
                                    FieldSkipper.skip(protocol, _field.typeId);
                                }
                            }
                            break;
                        }
                        default: {
                            FieldSkipper.skip(protocol, _field.typeId);
                            break;
                        }
                    }
                }

                if (result != null) {
                    return result;
                } else if (error != null) {
                    throw error;
                }
                throw new ProtocolException(ProtocolException.ErrorType.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

}
