package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.thrift.ApplicationException;
import im.getsocial.sdk.internal.config.thrift.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.thrift.protocol.ProtocolContext;
import im.getsocial.sdk.internal.config.thrift.service.AbstractApiClient;
import im.getsocial.sdk.internal.config.thrift.service.MethodCall;
import im.getsocial.sdk.internal.config.thrift.util.FieldSkipper;

/**
 * Each nested MethodCall encodes one remote call's arguments with field ids and Thrift type codes.
 * It decodes the reply struct where field 0 holds the result and field 1 an ErrorResponse.
 */
public class ActivityApiImpl extends AbstractApiClient implements InviteApi {

    /**
     * Sends sessionId and identity as two string arguments and expects a reply whose field 0 is an
     * i32, returned boxed as Integer.
     */
    private static final class IdentityVerificationRequest extends MethodCall {
        private String identity;
        private String sessionId;

        @Override
        protected final void getsocial(BinaryProtocol binaryProtocol) {
            // Field ids and type codes are part of the wire contract. 1 is sessionId and 2 is
            // identity, both type 11 (string).
            binaryProtocol.getsocial(1, (byte) 11);
            binaryProtocol.getsocial(this.sessionId);
            binaryProtocol.getsocial(2, (byte) 11);
            binaryProtocol.getsocial(this.identity);
            binaryProtocol.getsocial();
        }

        // Field 0 carries the result, field 1 a declared error; other fields are skipped.
        @Override
        protected final Object getsocial(BinaryProtocol binaryProtocol, ProtocolContext context) {
            try {
                Integer num = null;
                ErrorResponse errorResponse = null;
                while (true) {
                    FieldHeader field = binaryProtocol.acquisition();
                    // Type code 0 is the Thrift stop marker that ends the reply struct. A reply
                    // with no fields stops at once and ends in MISSING_RESULT.
                    if (field.attribution == 0) {
                        break;
                    }
                    short fieldId = field.acquisition;
                    if (fieldId != 0) {
                        if (fieldId != 1) {
                            FieldSkipper.getsocial(binaryProtocol, field.attribution);
                        } else if (field.attribution == 12) {
                            errorResponse = ErrorResponse.getsocial(binaryProtocol);
                        } else {
                            FieldSkipper.getsocial(binaryProtocol, field.attribution);
                        }
                    } else if (field.attribution == 8) {
                        num = Integer.valueOf(binaryProtocol.organic());
                    } else {
                        FieldSkipper.getsocial(binaryProtocol, field.attribution);
                    }
                }
                // The result is checked before the error. If a reply carries both field 0 and
                // field 1, the result is returned and the error is dropped.
                if (num != null) {
                    return num;
                }
                if (errorResponse != null) {
                    throw errorResponse;
                }
                // Reached when neither a usable result nor an error arrived, for example an empty
                // reply or a field 0 of the wrong type.
                throw new ApplicationException(ApplicationException.Type.MISSING_RESULT, "Missing result");
            } catch (Throwable error) {
                // Every failure, including the ErrorResponse thrown above and checked exceptions
                // from the protocol, leaves through sneakyThrow with its original type. It is not
                // wrapped, even though this method declares no checked exceptions.
                throw sneakyThrow(error);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // T is inferred as RuntimeException at the call site, so the unchecked cast never
            // fails at runtime and no throws clause is demanded. The RuntimeException return type
            // only lets callers write "throw sneakyThrow(...)" so the compiler sees the path end.
            throw (T) thrown;
        }
    }

    /**
     * Sends sessionId as field 1 (string) and identity as field 2 (struct). The reply's field 0
     * must be a PrivateUser2 struct.
     */
    private static final class AddIdentityRequest extends MethodCall {
        private final Identity2 identity;
        private final String sessionId;

        AddIdentityRequest(String sessionId, Identity2 identity) {
            super("addIdentity", (byte) 1);
            // Nulls are rejected at construction, naming the argument, so a missing value fails
            // here rather than while the arguments are being written.
            if (sessionId == null) {
                throw new NullPointerException("sessionId");
            }
            this.sessionId = sessionId;
            if (identity == null) {
                throw new NullPointerException("identity");
            }
            this.identity = identity;
        }

        @Override
        protected final void getsocial(BinaryProtocol binaryProtocol) {
            binaryProtocol.getsocial(1, (byte) 11);
            binaryProtocol.getsocial(this.sessionId);
            // Type 12 marks a struct, and Identity2 writes its own fields inside it. Changing the
            // code to anything else would misdescribe the bytes that follow.
            binaryProtocol.getsocial(2, (byte) 12);
            Identity2.getsocial(binaryProtocol, this.identity);
            binaryProtocol.getsocial();
        }

        @Override
        protected final Object getsocial(BinaryProtocol binaryProtocol, ProtocolContext context) {
            try {
                PrivateUser2 privateUser2 = null;
                ErrorResponse errorResponse = null;
                while (true) {
                    FieldHeader field = binaryProtocol.acquisition();
                    if (field.attribution == 0) {
                        break;
                    }
                    short fieldId = field.acquisition;
                    if (fieldId != 0) {
                        if (fieldId != 1) {
                            FieldSkipper.getsocial(binaryProtocol, field.attribution);
                        } else if (field.attribution == 12) {
                            errorResponse = ErrorResponse.getsocial(binaryProtocol);
                        } else {
                            FieldSkipper.getsocial(binaryProtocol, field.attribution);
                        }
                    } else if (field.attribution == 12) {
                        privateUser2 = PrivateUser2.getsocial(binaryProtocol);
                    } else {
                        FieldSkipper.getsocial(binaryProtocol, field.attribution);
                    }
                }
                if (privateUser2 != null) {
                    return privateUser2;
                }
                if (errorResponse != null) {
                    throw errorResponse;
                }
                throw new ApplicationException(ApplicationException.Type.MISSING_RESULT, "Missing result");
            } catch (Throwable error) {
                throw sneakyThrow(error);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Same arguments and reply shape as AddIdentityRequest, only under the method name
     * removeIdentity.
     */
    private static final class RemoveIdentityRequest extends MethodCall {
        private final Identity2 identity;
        private final String sessionId;

        RemoveIdentityRequest(String sessionId, Identity2 identity) {
            super("removeIdentity", (byte) 1);
            // Both arguments are required; null fails here with the argument's name.
            if (sessionId == null) {
                throw new NullPointerException("sessionId");
            }
            this.sessionId = sessionId;
            if (identity == null) {
                throw new NullPointerException("identity");
            }
            this.identity = identity;
        }

        @Override
        protected final void getsocial(BinaryProtocol binaryProtocol) {
            binaryProtocol.getsocial(1, (byte) 11);
            binaryProtocol.getsocial(this.sessionId);
            binaryProtocol.getsocial(2, (byte) 12);
            Identity2.getsocial(binaryProtocol, this.identity);
            binaryProtocol.getsocial();
        }

        @Override
        protected final Object getsocial(BinaryProtocol binaryProtocol, ProtocolContext context) {
            try {
                PrivateUser2 privateUser2 = null;
                ErrorResponse errorResponse = null;
                while (true) {
                    FieldHeader field = binaryProtocol.acquisition();
                    if (field.attribution == 0) {
                        break;
                    }
                    short fieldId = field.acquisition;
                    if (fieldId != 0) {
                        if (fieldId != 1) {
                            FieldSkipper.getsocial(binaryProtocol, field.attribution);
                        } else if (field.attribution == 12) {
                            errorResponse = ErrorResponse.getsocial(binaryProtocol);
                        } else {
                            FieldSkipper.getsocial(binaryProtocol, field.attribution);
                        }
                    } else if (field.attribution == 12) {
                        privateUser2 = PrivateUser2.getsocial(binaryProtocol);
                    } else {
                        FieldSkipper.getsocial(binaryProtocol, field.attribution);
                    }
                }
                if (privateUser2 != null) {
                    return privateUser2;
                }
                if (errorResponse != null) {
                    throw errorResponse;
                }
                throw new ApplicationException(ApplicationException.Type.MISSING_RESULT, "Missing result");
            } catch (Throwable error) {
                throw sneakyThrow(error);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Same arguments and reply shape as AddIdentityRequest, sent as getPrivateUserByIdentity.
     */
    private static final class GetPrivateUserByIdentityRequest extends MethodCall {
        private final Identity2 identity;
        private final String sessionId;

        GetPrivateUserByIdentityRequest(String sessionId, Identity2 identity) {
            super("getPrivateUserByIdentity", (byte) 1);
            if (sessionId == null) {
                throw new NullPointerException("sessionId");
            }
            this.sessionId = sessionId;
            if (identity == null) {
                throw new NullPointerException("identity");
            }
            this.identity = identity;
        }

        @Override
        protected final void getsocial(BinaryProtocol binaryProtocol) {
            binaryProtocol.getsocial(1, (byte) 11);
            binaryProtocol.getsocial(this.sessionId);
            binaryProtocol.getsocial(2, (byte) 12);
            Identity2.getsocial(binaryProtocol, this.identity);
            binaryProtocol.getsocial();
        }

        @Override
        protected final Object getsocial(BinaryProtocol binaryProtocol, ProtocolContext context) {
            try {
                PrivateUser2 privateUser2 = null;
                ErrorResponse errorResponse = null;
                while (true) {
                    FieldHeader field = binaryProtocol.acquisition();
                    if (field.attribution == 0) {
                        break;
                    }
                    short fieldId = field.acquisition;
                    if (fieldId != 0) {
                        if (fieldId != 1) {
                            FieldSkipper.getsocial(binaryProtocol, field.attribution);
                        } else if (field.attribution == 12) {
                            errorResponse = ErrorResponse.getsocial(binaryProtocol);
                        } else {
                            FieldSkipper.getsocial(binaryProtocol, field.attribution);
                        }
                    } else if (field.attribution == 12) {
                        privateUser2 = PrivateUser2.getsocial(binaryProtocol);
                    } else {
                        FieldSkipper.getsocial(binaryProtocol, field.attribution);
                    }
                }
                if (privateUser2 != null) {
                    return privateUser2;
                }
                if (errorResponse != null) {
                    throw errorResponse;
                }
                throw new ApplicationException(ApplicationException.Type.MISSING_RESULT, "Missing result");
            } catch (Throwable error) {
                throw sneakyThrow(error);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Takes one request struct as its only argument. The reply's field 0 is a GetUsersResponseById
     * struct.
     */
    private static final class GetUsersByIdRequest extends MethodCall {
        private final GetUsersRequestById request;

        GetUsersByIdRequest(GetUsersRequestById getUsersRequestById) {
            super("getUsersById", (byte) 1);
            // The exception message says "request" rather than the parameter name, matching the
            // field it guards.
            if (getUsersRequestById == null) {
                throw new NullPointerException("request");
            }
            this.request = getUsersRequestById;
        }

        @Override
        protected final void getsocial(BinaryProtocol binaryProtocol) {
            // The whole request goes as one struct in field 1, and there is no separate sessionId
            // argument. GetUsersRequestById writes its own fields.
            binaryProtocol.getsocial(1, (byte) 12);
            GetUsersRequestById.getsocial(binaryProtocol, this.request);
            binaryProtocol.getsocial();
        }

        @Override
        protected final Object getsocial(BinaryProtocol binaryProtocol, ProtocolContext context) {
            try {
                GetUsersResponseById getUsersResponseById = null;
                ErrorResponse errorResponse = null;
                while (true) {
                    FieldHeader field = binaryProtocol.acquisition();
                    if (field.attribution == 0) {
                        break;
                    }
                    short fieldId = field.acquisition;
                    if (fieldId != 0) {
                        if (fieldId != 1) {
                            FieldSkipper.getsocial(binaryProtocol, field.attribution);
                        } else if (field.attribution == 12) {
                            errorResponse = ErrorResponse.getsocial(binaryProtocol);
                        } else {
                            FieldSkipper.getsocial(binaryProtocol, field.attribution);
                        }
                    } else if (field.attribution == 12) {
                        getUsersResponseById = GetUsersResponseById.getsocial(binaryProtocol);
                    } else {
                        FieldSkipper.getsocial(binaryProtocol, field.attribution);
                    }
                }
                if (getUsersResponseById != null) {
                    return getUsersResponseById;
                }
                if (errorResponse != null) {
                    throw errorResponse;
                }
                throw new ApplicationException(ApplicationException.Type.MISSING_RESULT, "Missing result");
            } catch (Throwable error) {
                throw sneakyThrow(error);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Sends one GetUsersRequest struct as field 1. The reply's field 0 must be a UsersResponse
     * struct.
     */
    private static final class GetUsersCall extends MethodCall {
        private final GetUsersRequest request;

        GetUsersCall(GetUsersRequest getUsersRequest) {
            super("getUsers", (byte) 1);
            if (getUsersRequest == null) {
                throw new NullPointerException("request");
            }
            this.request = getUsersRequest;
        }

        @Override
        protected final void getsocial(BinaryProtocol binaryProtocol) {
            binaryProtocol.getsocial(1, (byte) 12);
            GetUsersRequest.getsocial(binaryProtocol, this.request);
            binaryProtocol.getsocial();
        }

        @Override
        protected final Object getsocial(BinaryProtocol binaryProtocol, ProtocolContext context) {
            try {
                UsersResponse usersResponse = null;
                ErrorResponse errorResponse = null;
                while (true) {
                    FieldHeader field = binaryProtocol.acquisition();
                    if (field.attribution == 0) {
                        break;
                    }
                    short fieldId = field.acquisition;
                    if (fieldId != 0) {
                        if (fieldId != 1) {
                            FieldSkipper.getsocial(binaryProtocol, field.attribution);
                        } else if (field.attribution == 12) {
                            errorResponse = ErrorResponse.getsocial(binaryProtocol);
                        } else {
                            FieldSkipper.getsocial(binaryProtocol, field.attribution);
                        }
                    } else if (field.attribution == 12) {
                        usersResponse = UsersResponse.getsocial(binaryProtocol);
                    } else {
                        FieldSkipper.getsocial(binaryProtocol, field.attribution);
                    }
                }
                if (usersResponse != null) {
                    return usersResponse;
                }
                if (errorResponse != null) {
                    throw errorResponse;
                }
                throw new ApplicationException(ApplicationException.Type.MISSING_RESULT, "Missing result");
            } catch (Throwable error) {
                throw sneakyThrow(error);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Sends one AddFriendsRequest struct as field 1. The reply's field 0 must be an
     * AddFriendsResponse struct.
     */
    private static final class AddFriendsCall extends MethodCall {
        private final AddFriendsRequest request;

        AddFriendsCall(AddFriendsRequest addFriendsRequest) {
            super("addFriends", (byte) 1);
            if (addFriendsRequest == null) {
                throw new NullPointerException("request");
            }
            this.request = addFriendsRequest;
        }

        @Override
        protected final void getsocial(BinaryProtocol binaryProtocol) {
            binaryProtocol.getsocial(1, (byte) 12);
            AddFriendsRequest.getsocial(binaryProtocol, this.request);
            binaryProtocol.getsocial();
        }

        @Override
        protected final Object getsocial(BinaryProtocol binaryProtocol, ProtocolContext context) {
            try {
                AddFriendsResponse addFriendsResponse = null;
                ErrorResponse errorResponse = null;
                while (true) {
                    FieldHeader field = binaryProtocol.acquisition();
                    if (field.attribution == 0) {
                        break;
                    }
                    short fieldId = field.acquisition;
                    if (fieldId != 0) {
                        if (fieldId != 1) {
                            FieldSkipper.getsocial(binaryProtocol, field.attribution);
                        } else if (field.attribution == 12) {
                            errorResponse = ErrorResponse.getsocial(binaryProtocol);
                        } else {
                            FieldSkipper.getsocial(binaryProtocol, field.attribution);
                        }
                    } else if (field.attribution == 12) {
                        addFriendsResponse = AddFriendsResponse.getsocial(binaryProtocol);
                    } else {
                        FieldSkipper.getsocial(binaryProtocol, field.attribution);
                    }
                }
                if (addFriendsResponse != null) {
                    return addFriendsResponse;
                }
                if (errorResponse != null) {
                    throw errorResponse;
                }
                throw new ApplicationException(ApplicationException.Type.MISSING_RESULT, "Missing result");
            } catch (Throwable error) {
                throw sneakyThrow(error);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Sends one RemoveFriendsRequest struct as field 1. The reply's field 0 must be a
     * RemoveFriendsResponse struct.
     */
    private static final class RemoveFriendsCall extends MethodCall {
        private final RemoveFriendsRequest request;

        RemoveFriendsCall(RemoveFriendsRequest removeFriendsRequest) {
            super("removeFriends", (byte) 1);
            if (removeFriendsRequest == null) {
                throw new NullPointerException("request");
            }
            this.request = removeFriendsRequest;
        }

        @Override
        protected final void getsocial(BinaryProtocol binaryProtocol) {
            binaryProtocol.getsocial(1, (byte) 12);
            RemoveFriendsRequest.getsocial(binaryProtocol, this.request);
            binaryProtocol.getsocial();
        }

        @Override
        protected final Object getsocial(BinaryProtocol binaryProtocol, ProtocolContext context) {
            try {
                RemoveFriendsResponse removeFriendsResponse = null;
                ErrorResponse errorResponse = null;
                while (true) {
                    FieldHeader field = binaryProtocol.acquisition();
                    if (field.attribution == 0) {
                        break;
                    }
                    short fieldId = field.acquisition;
                    if (fieldId != 0) {
                        if (fieldId != 1) {
                            FieldSkipper.getsocial(binaryProtocol, field.attribution);
                        } else if (field.attribution == 12) {
                            errorResponse = ErrorResponse.getsocial(binaryProtocol);
                        } else {
                            FieldSkipper.getsocial(binaryProtocol, field.attribution);
                        }
                    } else if (field.attribution == 12) {
                        removeFriendsResponse = RemoveFriendsResponse.getsocial(binaryProtocol);
                    } else {
                        FieldSkipper.getsocial(binaryProtocol, field.attribution);
                    }
                }
                if (removeFriendsResponse != null) {
                    return removeFriendsResponse;
                }
                if (errorResponse != null) {
                    throw errorResponse;
                }
                throw new ApplicationException(ApplicationException.Type.MISSING_RESULT, "Missing result");
            } catch (Throwable error) {
                throw sneakyThrow(error);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
