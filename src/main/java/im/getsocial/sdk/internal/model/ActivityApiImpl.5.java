package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.communication.rpc.RpcException;
import im.getsocial.sdk.internal.communication.rpc.protocol.FieldHeader;
import im.getsocial.sdk.internal.communication.rpc.protocol.MessageHeader;
import im.getsocial.sdk.internal.communication.rpc.protocol.WireProtocol;
import im.getsocial.sdk.internal.communication.rpc.service.AbstractApiClient;
import im.getsocial.sdk.internal.communication.rpc.service.ServiceCall;
import im.getsocial.sdk.internal.communication.rpc.util.ProtocolUtils;

/**
 * Client for the activity service: each nested call holds one request, writes it as the call's
 * arguments, and turns the reply into a returned result or a thrown error.
 */
public class ActivityApiImpl extends AbstractApiClient implements ActivityApi {

    // Each call reads field 0 as the result struct and field 1 as a declared error struct.

    private static final class GetTopicCall extends ServiceCall {
        private final GetTopicRequest request;

        GetTopicCall(GetTopicRequest request) {
            super("getTopic", (byte) 1);
            // Checked here so a null request fails when the call is built, not later while
            // writing.
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void write(WireProtocol protocol) {
            // The request goes in field 1 as a struct, type 12, the same code read checks before
            // reading struct fields. Field id and type must match what the receiving side declares
            // for getTopic.
            protocol.writeFieldBegin(1, (byte) 12);
            GetTopicRequest.write(protocol, this.request);
            protocol.writeFieldStop();
        }

        @Override
        protected final Object read(WireProtocol protocol, MessageHeader fieldReaderHints) {
            try {
                GetTopicResponse result = null;
                ErrorResponse error = null;
                FieldHeader field;

                // Reads fields until one of type 0, the marker write ends with via writeFieldStop.
                // A repeated field id overwrites the earlier value, so the last one read counts.
                while ((field = protocol.readFieldBegin()).fieldType != 0) {
                    switch (field.fieldId) {
                        case 0:
                            if (field.fieldType == 12) {
                                result = GetTopicResponse.read(protocol);
                            } else {
                                // A field 0 of any type but 12 is skipped rather than rejected.
                                // Result then stays null and the reply ends as a missing result
                                // unless an error arrived.
                                ProtocolUtils.skip(protocol, field.fieldType);
                            }
                            break;
                        case 1:
                            if (field.fieldType == 12) {
                                error = ErrorResponse.read(protocol);
                            } else {
                                ProtocolUtils.skip(protocol, field.fieldType);
                            }
                            break;
                        default:
                            // Unknown field ids are skipped, so extra fields in a reply don't
                            // break parsing.
                            ProtocolUtils.skip(protocol, field.fieldType);
                    }
                }
                // A result wins over an error when the reply carries both. Only when neither
                // arrived is the reply treated as incomplete, with MISSING_RESULT.
                if (result != null) {
                    return result;
                } else if (error != null) {
                    // ErrorResponse is itself throwable, so the declared error reaches the caller
                    // as an exception, never as a return value.
                    throw error;
                } else {
                    throw new RpcException(RpcException.Kind.MISSING_RESULT, "Missing result");
                }
            } catch (Throwable e) {
                // Every throwable, including the ErrorResponse and RpcException thrown above,
                // leaves unchanged and unwrapped. The leading throw only tells the compiler this
                // path ends, since sneakyThrow never returns.
                throw sneakyThrow(e);
            }
        }

        // Rethrows any throwable, checked ones too, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Sends one FollowEntitiesRequest as followEntities and returns a FollowEntitiesResponse.
     */
    private static final class FollowEntitiesCall extends ServiceCall {
        private final FollowEntitiesRequest request;

        FollowEntitiesCall(FollowEntitiesRequest request) {
            super("followEntities", (byte) 1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void write(WireProtocol protocol) {
            // Single argument, field 1 as a struct; the stop field must follow or the reader keeps
            // reading past the arguments.
            protocol.writeFieldBegin(1, (byte) 12);
            FollowEntitiesRequest.write(protocol, this.request);
            protocol.writeFieldStop();
        }

        /**
         * Parses the reply as GetTopicCall.read does: result first, then declared error, else
         * MISSING_RESULT.
         */
        @Override
        protected final Object read(WireProtocol protocol, MessageHeader fieldReaderHints) {
            try {
                FollowEntitiesResponse result = null;
                ErrorResponse error = null;
                FieldHeader field;

                while ((field = protocol.readFieldBegin()).fieldType != 0) {
                    switch (field.fieldId) {
                        case 0:
                            if (field.fieldType == 12) {
                                result = FollowEntitiesResponse.read(protocol);
                            } else {
                                ProtocolUtils.skip(protocol, field.fieldType);
                            }
                            break;
                        case 1:
                            if (field.fieldType == 12) {
                                error = ErrorResponse.read(protocol);
                            } else {
                                ProtocolUtils.skip(protocol, field.fieldType);
                            }
                            break;
                        default:
                            ProtocolUtils.skip(protocol, field.fieldType);
                    }
                }
                if (result != null) {
                    return result;
                } else if (error != null) {
                    throw error;
                } else {
                    throw new RpcException(RpcException.Kind.MISSING_RESULT, "Missing result");
                }
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        // Rethrows any throwable, checked ones too, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Sends one UnfollowEntitiesRequest as unfollowEntities and returns an
     * UnfollowEntitiesResponse.
     */
    private static final class UnfollowEntitiesCall extends ServiceCall {
        private final UnfollowEntitiesRequest request;

        UnfollowEntitiesCall(UnfollowEntitiesRequest request) {
            super("unfollowEntities", (byte) 1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void write(WireProtocol protocol) {
            protocol.writeFieldBegin(1, (byte) 12);
            UnfollowEntitiesRequest.write(protocol, this.request);
            protocol.writeFieldStop();
        }

        /**
         * Parses the reply as GetTopicCall.read does: unknown or mistyped fields are skipped, and
         * a result beats an error.
         */
        @Override
        protected final Object read(WireProtocol protocol, MessageHeader fieldReaderHints) {
            try {
                UnfollowEntitiesResponse result = null;
                ErrorResponse error = null;
                FieldHeader field;

                while ((field = protocol.readFieldBegin()).fieldType != 0) {
                    switch (field.fieldId) {
                        case 0:
                            if (field.fieldType == 12) {
                                result = UnfollowEntitiesResponse.read(protocol);
                            } else {
                                ProtocolUtils.skip(protocol, field.fieldType);
                            }
                            break;
                        case 1:
                            if (field.fieldType == 12) {
                                error = ErrorResponse.read(protocol);
                            } else {
                                ProtocolUtils.skip(protocol, field.fieldType);
                            }
                            break;
                        default:
                            ProtocolUtils.skip(protocol, field.fieldType);
                    }
                }
                if (result != null) {
                    return result;
                } else if (error != null) {
                    throw error;
                } else {
                    throw new RpcException(RpcException.Kind.MISSING_RESULT, "Missing result");
                }
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        // Rethrows any throwable, checked ones too, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Sends one GetEntityFollowersRequest as getEntityFollowers and returns a
     * GetEntityFollowersResponse.
     */
    private static final class GetEntityFollowersCall extends ServiceCall {
        private final GetEntityFollowersRequest request;

        GetEntityFollowersCall(GetEntityFollowersRequest request) {
            super("getEntityFollowers", (byte) 1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void write(WireProtocol protocol) {
            protocol.writeFieldBegin(1, (byte) 12);
            GetEntityFollowersRequest.write(protocol, this.request);
            protocol.writeFieldStop();
        }

        /**
         * Parses the reply as GetTopicCall.read does; a reply with neither field 0 nor field 1
         * ends in MISSING_RESULT.
         */
        @Override
        protected final Object read(WireProtocol protocol, MessageHeader fieldReaderHints) {
            try {
                GetEntityFollowersResponse result = null;
                ErrorResponse error = null;
                FieldHeader field;

                while ((field = protocol.readFieldBegin()).fieldType != 0) {
                    switch (field.fieldId) {
                        case 0:
                            if (field.fieldType == 12) {
                                result = GetEntityFollowersResponse.read(protocol);
                            } else {
                                ProtocolUtils.skip(protocol, field.fieldType);
                            }
                            break;
                        case 1:
                            if (field.fieldType == 12) {
                                error = ErrorResponse.read(protocol);
                            } else {
                                ProtocolUtils.skip(protocol, field.fieldType);
                            }
                            break;
                        default:
                            ProtocolUtils.skip(protocol, field.fieldType);
                    }
                }
                if (result != null) {
                    return result;
                } else if (error != null) {
                    throw error;
                } else {
                    throw new RpcException(RpcException.Kind.MISSING_RESULT, "Missing result");
                }
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        // Rethrows any throwable, checked ones too, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Sends one IsFollowingRequest as isFollowing and returns an IsFollowingResponse.
     */
    private static final class IsFollowingCall extends ServiceCall {
        private final IsFollowingRequest request;

        IsFollowingCall(IsFollowingRequest request) {
            super("isFollowing", (byte) 1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void write(WireProtocol protocol) {
            protocol.writeFieldBegin(1, (byte) 12);
            IsFollowingRequest.write(protocol, this.request);
            protocol.writeFieldStop();
        }

        /**
         * Parses the reply as GetTopicCall.read does: result first, then declared error, else
         * MISSING_RESULT.
         */
        @Override
        protected final Object read(WireProtocol protocol, MessageHeader fieldReaderHints) {
            try {
                IsFollowingResponse result = null;
                ErrorResponse error = null;
                FieldHeader field;

                while ((field = protocol.readFieldBegin()).fieldType != 0) {
                    switch (field.fieldId) {
                        case 0:
                            if (field.fieldType == 12) {
                                result = IsFollowingResponse.read(protocol);
                            } else {
                                ProtocolUtils.skip(protocol, field.fieldType);
                            }
                            break;
                        case 1:
                            if (field.fieldType == 12) {
                                error = ErrorResponse.read(protocol);
                            } else {
                                ProtocolUtils.skip(protocol, field.fieldType);
                            }
                            break;
                        default:
                            ProtocolUtils.skip(protocol, field.fieldType);
                    }
                }
                if (result != null) {
                    return result;
                } else if (error != null) {
                    throw error;
                } else {
                    throw new RpcException(RpcException.Kind.MISSING_RESULT, "Missing result");
                }
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        // Rethrows any throwable, checked ones too, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Unlike the entity calls, this one sends a session id beside the request and returns a
     * CreateTokenResponse.
     */
    private static final class CreateInviteUrlCall extends ServiceCall {
        private final String sessionId;
        private final CreateTokenRequest request;

        CreateInviteUrlCall(String sessionId, CreateTokenRequest request) {
            super("createInviteUrl", (byte) 1);
            // sessionId is checked before request, so when both are null the exception names
            // sessionId.
            if (sessionId == null) {
                throw new NullPointerException("sessionId");
            }
            this.sessionId = sessionId;

            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void write(WireProtocol protocol) {
            // sessionId goes first as field 1, type 11, the code paired with writeString here. The
            // request moves to field 2, so these ids differ from the single-argument calls and
            // must not be copied between them.
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(sessionId);
            protocol.writeFieldBegin(2, (byte) 12);
            CreateTokenRequest.write(protocol, this.request);
            protocol.writeFieldStop();
        }

        /**
         * Same parsing rules as GetTopicCall.read, with CreateTokenResponse as the field 0 struct.
         */
        @Override
        protected final Object read(WireProtocol protocol, MessageHeader fieldReaderHints) {
            try {
                CreateTokenResponse result = null;
                ErrorResponse error = null;
                FieldHeader field;

                while ((field = protocol.readFieldBegin()).fieldType != 0) {
                    switch (field.fieldId) {
                        case 0:
                            if (field.fieldType == 12) {
                                result = CreateTokenResponse.read(protocol);
                            } else {
                                ProtocolUtils.skip(protocol, field.fieldType);
                            }
                            break;
                        case 1:
                            if (field.fieldType == 12) {
                                error = ErrorResponse.read(protocol);
                            } else {
                                ProtocolUtils.skip(protocol, field.fieldType);
                            }
                            break;
                        default:
                            ProtocolUtils.skip(protocol, field.fieldType);
                    }
                }
                if (result != null) {
                    return result;
                } else if (error != null) {
                    throw error;
                } else {
                    throw new RpcException(RpcException.Kind.MISSING_RESULT, "Missing result");
                }
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        // Rethrows any throwable, checked ones too, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Sends a session id and a ProcessAppOpenRequest as processAppOpen; the reply's field 0 is
     * read as THTokenInfo.
     */
    private static final class ProcessAppOpenCall extends ServiceCall {
        private final String sessionId;
        private final ProcessAppOpenRequest request;

        ProcessAppOpenCall(String sessionId, ProcessAppOpenRequest request) {
            super("processAppOpen", (byte) 1);
            if (sessionId == null) {
                throw new NullPointerException("sessionId");
            }
            this.sessionId = sessionId;
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void write(WireProtocol protocol) {
            // Same layout as createInviteUrl: string sessionId in field 1, request struct in field
            // 2.
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(sessionId);
            protocol.writeFieldBegin(2, (byte) 12);
            ProcessAppOpenRequest.write(protocol, this.request);
            protocol.writeFieldStop();
        }

        @Override
        protected final Object read(WireProtocol protocol, MessageHeader fieldReaderHints) {
            try {
                // This call's result is a THTokenInfo, not a response type named after the call.
                // Errors still arrive as ErrorResponse in field 1.
                THTokenInfo result = null;
                ErrorResponse error = null;
                FieldHeader field;

                while ((field = protocol.readFieldBegin()).fieldType != 0) {
                    switch (field.fieldId) {
                        case 0:
                            if (field.fieldType == 12) {
                                result = THTokenInfo.read(protocol);
                            } else {
                                ProtocolUtils.skip(protocol, field.fieldType);
                            }
                            break;
                        case 1:
                            if (field.fieldType == 12) {
                                error = ErrorResponse.read(protocol);
                            } else {
                                ProtocolUtils.skip(protocol, field.fieldType);
                            }
                            break;
                        default:
                            ProtocolUtils.skip(protocol, field.fieldType);
                    }
                }
                if (result != null) {
                    return result;
                } else if (error != null) {
                    throw error;
                } else {
                    throw new RpcException(RpcException.Kind.MISSING_RESULT, "Missing result");
                }
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        // Rethrows any throwable, checked ones too, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
