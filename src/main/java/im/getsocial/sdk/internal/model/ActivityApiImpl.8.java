package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.network.thrift.ProtocolException;
import im.getsocial.sdk.internal.network.thrift.ProtocolException.ErrorCode;
import im.getsocial.sdk.internal.network.thrift.client.AbstractApiClient;
import im.getsocial.sdk.internal.network.thrift.client.ApiCall;
import im.getsocial.sdk.internal.network.thrift.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.network.thrift.protocol.ExtensionRegistry;
import im.getsocial.sdk.internal.network.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.network.thrift.util.FieldSkipper;

/**
 * Client for the activity and announcement calls. Each nested call writes its request as struct
 * field 1 of the arguments. It reads a reply in which field 0 carries the response struct and
 * field 1 an ErrorResponse.
 */
public class ActivityApiImpl extends AbstractApiClient implements ActivityApi {

    /**
     * Sends a CreateActivityRequest and returns a CreateActivityResponse, or throws the
     * ErrorResponse that came back.
     */
    private static final class CreateActivityCall extends ApiCall {
        private final CreateActivityRequest request;

        CreateActivityCall(CreateActivityRequest request) {
            super("createActivity", (byte) 1);
            // Null is rejected here so the failure shows up where the call is built, not later
            // when send() serializes the request.
            if (request == null) throw new NullPointerException("request");
            this.request = request;
        }

        @Override
        protected final void send(BinaryProtocol oprot) {
            // Field id 1 with Thrift type 12 (struct) is where the arguments are expected.
            // Changing either breaks decoding on the other side.
            oprot.writeFieldBegin(1, (byte) 12);
            CreateActivityRequest.write(oprot, this.request);
            // The stop marker closes the argument struct. Without it the reader would treat the
            // following bytes as more field headers.
            oprot.writeFieldStop();
        }

        @Override
        protected final Object receive(BinaryProtocol iprot, ExtensionRegistry extensionRegistry) {
            try {
                // Both slots start null so the checks after the loop can tell which reply field,
                // if any, arrived.
                CreateActivityResponse result = null;
                ErrorResponse te = null;
                FieldHeader versionId;
                // Field 0 holds the result, field 1 the error; other fields are skipped.
                while ((versionId = iprot.readFieldBegin()).typeId != (byte) 0) {
                    // The loop ends at a header of type 0, the stop marker of the reply struct. A
                    // repeated field id overwrites the value read earlier.
                    switch (versionId.fieldId) {
                        case (short) 0:
                            // A field 0 that is not a struct is skipped rather than rejected. It
                            // then counts as absent and can lead to MISSING_RESULT below.
                            if (versionId.typeId != (byte) 12) {
                                FieldSkipper.skip(iprot, versionId.typeId);
                                break;
                            } else {
                                result = CreateActivityResponse.read(iprot);
                                break;
                            }
                        case (short) 1:
                            if (versionId.typeId != (byte) 12) {
                                FieldSkipper.skip(iprot, versionId.typeId);
                                break;
                            } else {
                                te = ErrorResponse.read(iprot);
                                break;
                            }
                        default:
                            FieldSkipper.skip(iprot, versionId.typeId);
                            break;
                    }
                }
                // The result is checked first. If a reply carries both fields, the response is
                // returned and the error is dropped.
                if (result != null) {
                    return result;
                }
                // ErrorResponse is itself a Throwable and reaches the caller unchanged.
                if (te != null) {
                    throw te;
                }
                // Reached when neither field held a struct, which includes an empty reply.
                throw new ProtocolException(ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                // Everything caught here, including the ErrorResponse and ProtocolException thrown
                // just above, is rethrown unchanged. The return type lets this line use throw, so
                // the compiler sees the method end here.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable, checked or not, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // T is inferred as RuntimeException at the call site, so no throws clause is needed.
            // The cast is erased at run time, so the original object propagates.
            throw (T) thrown;
        }
    }

    /**
     * Sends an UpdateActivityRequest and returns an UpdateActivityResponse, with the same argument
     * and reply layout as CreateActivityCall.
     */
    private static final class UpdateActivityCall extends ApiCall {
        private final UpdateActivityRequest request;

        UpdateActivityCall(UpdateActivityRequest request) {
            super("updateActivity", (byte) 1);
            // Fails at construction, before anything is serialized.
            if (request == null) throw new NullPointerException("request");
            this.request = request;
        }

        @Override
        protected final void send(BinaryProtocol oprot) {
            oprot.writeFieldBegin(1, (byte) 12);
            UpdateActivityRequest.write(oprot, this.request);
            oprot.writeFieldStop();
        }

        @Override
        protected final Object receive(BinaryProtocol iprot, ExtensionRegistry extensionRegistry) {
            // Same reply handling as CreateActivityCall: a response wins over an error, and a
            // reply with neither gives MISSING_RESULT.
            try {
                UpdateActivityResponse result = null;
                ErrorResponse te = null;
                FieldHeader versionId;
                // Field 0 holds the result, field 1 the error; other fields are skipped.
                while ((versionId = iprot.readFieldBegin()).typeId != (byte) 0) {
                    switch (versionId.fieldId) {
                        case (short) 0:
                            if (versionId.typeId != (byte) 12) {
                                FieldSkipper.skip(iprot, versionId.typeId);
                                break;
                            } else {
                                result = UpdateActivityResponse.read(iprot);
                                break;
                            }
                        case (short) 1:
                            if (versionId.typeId != (byte) 12) {
                                FieldSkipper.skip(iprot, versionId.typeId);
                                break;
                            } else {
                                te = ErrorResponse.read(iprot);
                                break;
                            }
                        default:
                            FieldSkipper.skip(iprot, versionId.typeId);
                            break;
                    }
                }
                if (result != null) {
                    return result;
                }
                if (te != null) {
                    throw te;
                }
                throw new ProtocolException(ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable, checked or not, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Sends a DeleteActivitiesRequest and returns a DeleteActivitiesResponse, with the same layout
     * as CreateActivityCall.
     */
    private static final class DeleteActivitiesCall extends ApiCall {
        private final DeleteActivitiesRequest request;

        DeleteActivitiesCall(DeleteActivitiesRequest request) {
            super("deleteActivities", (byte) 1);
            // Fails at construction, before anything is serialized.
            if (request == null) throw new NullPointerException("request");
            this.request = request;
        }

        @Override
        protected final void send(BinaryProtocol oprot) {
            oprot.writeFieldBegin(1, (byte) 12);
            DeleteActivitiesRequest.write(oprot, this.request);
            oprot.writeFieldStop();
        }

        @Override
        protected final Object receive(BinaryProtocol iprot, ExtensionRegistry extensionRegistry) {
            // Same reply handling as CreateActivityCall: a response wins over an error, and a
            // reply with neither gives MISSING_RESULT.
            try {
                DeleteActivitiesResponse result = null;
                ErrorResponse te = null;
                FieldHeader versionId;
                // Field 0 holds the result, field 1 the error; other fields are skipped.
                while ((versionId = iprot.readFieldBegin()).typeId != (byte) 0) {
                    switch (versionId.fieldId) {
                        case (short) 0:
                            if (versionId.typeId != (byte) 12) {
                                FieldSkipper.skip(iprot, versionId.typeId);
                                break;
                            } else {
                                result = DeleteActivitiesResponse.read(iprot);
                                break;
                            }
                        case (short) 1:
                            if (versionId.typeId != (byte) 12) {
                                FieldSkipper.skip(iprot, versionId.typeId);
                                break;
                            } else {
                                te = ErrorResponse.read(iprot);
                                break;
                            }
                        default:
                            FieldSkipper.skip(iprot, versionId.typeId);
                            break;
                    }
                }
                if (result != null) {
                    return result;
                }
                if (te != null) {
                    throw te;
                }
                throw new ProtocolException(ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable, checked or not, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Sends a GetActivityByIDRequest and returns a GetActivityByIDResponse, with the same layout
     * as CreateActivityCall.
     */
    private static final class GetActivityByIdCall extends ApiCall {
        private final GetActivityByIDRequest request;

        GetActivityByIdCall(GetActivityByIDRequest request) {
            super("getActivityByID", (byte) 1);
            // Fails at construction, before anything is serialized.
            if (request == null) throw new NullPointerException("request");
            this.request = request;
        }

        @Override
        protected final void send(BinaryProtocol oprot) {
            oprot.writeFieldBegin(1, (byte) 12);
            GetActivityByIDRequest.write(oprot, this.request);
            oprot.writeFieldStop();
        }

        @Override
        protected final Object receive(BinaryProtocol iprot, ExtensionRegistry extensionRegistry) {
            // Same reply handling as CreateActivityCall: a response wins over an error, and a
            // reply with neither gives MISSING_RESULT.
            try {
                GetActivityByIDResponse result = null;
                ErrorResponse te = null;
                FieldHeader versionId;
                // Field 0 holds the result, field 1 the error; other fields are skipped.
                while ((versionId = iprot.readFieldBegin()).typeId != (byte) 0) {
                    switch (versionId.fieldId) {
                        case (short) 0:
                            if (versionId.typeId != (byte) 12) {
                                FieldSkipper.skip(iprot, versionId.typeId);
                                break;
                            } else {
                                result = GetActivityByIDResponse.read(iprot);
                                break;
                            }
                        case (short) 1:
                            if (versionId.typeId != (byte) 12) {
                                FieldSkipper.skip(iprot, versionId.typeId);
                                break;
                            } else {
                                te = ErrorResponse.read(iprot);
                                break;
                            }
                        default:
                            FieldSkipper.skip(iprot, versionId.typeId);
                            break;
                    }
                }
                if (result != null) {
                    return result;
                }
                if (te != null) {
                    throw te;
                }
                throw new ProtocolException(ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable, checked or not, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Sends a GetAnnouncementsRequest and returns a GetAnnouncementsResponse, with the same layout
     * as CreateActivityCall.
     */
    private static final class GetAnnouncementsCall extends ApiCall {
        private final GetAnnouncementsRequest request;

        GetAnnouncementsCall(GetAnnouncementsRequest request) {
            super("getAnnouncements", (byte) 1);
            // Fails at construction, before anything is serialized.
            if (request == null) throw new NullPointerException("request");
            this.request = request;
        }

        @Override
        protected final void send(BinaryProtocol oprot) {
            oprot.writeFieldBegin(1, (byte) 12);
            GetAnnouncementsRequest.write(oprot, this.request);
            oprot.writeFieldStop();
        }

        @Override
        protected final Object receive(BinaryProtocol iprot, ExtensionRegistry extensionRegistry) {
            // Same reply handling as CreateActivityCall: a response wins over an error, and a
            // reply with neither gives MISSING_RESULT.
            try {
                GetAnnouncementsResponse result = null;
                ErrorResponse te = null;
                FieldHeader versionId;
                // Field 0 holds the result, field 1 the error; other fields are skipped.
                while ((versionId = iprot.readFieldBegin()).typeId != (byte) 0) {
                    switch (versionId.fieldId) {
                        case (short) 0:
                            if (versionId.typeId != (byte) 12) {
                                FieldSkipper.skip(iprot, versionId.typeId);
                                break;
                            } else {
                                result = GetAnnouncementsResponse.read(iprot);
                                break;
                            }
                        case (short) 1:
                            if (versionId.typeId != (byte) 12) {
                                FieldSkipper.skip(iprot, versionId.typeId);
                                break;
                            } else {
                                te = ErrorResponse.read(iprot);
                                break;
                            }
                        default:
                            FieldSkipper.skip(iprot, versionId.typeId);
                            break;
                    }
                }
                if (result != null) {
                    return result;
                }
                if (te != null) {
                    throw te;
                }
                throw new ProtocolException(ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable, checked or not, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Sends a GetActivitiesV2Request and returns a GetActivitiesV2Response, with the same layout
     * as CreateActivityCall.
     */
    private static final class GetActivitiesV2Call extends ApiCall {
        private final GetActivitiesV2Request request;

        GetActivitiesV2Call(GetActivitiesV2Request request) {
            super("getActivitiesV2", (byte) 1);
            // Fails at construction, before anything is serialized.
            if (request == null) throw new NullPointerException("request");
            this.request = request;
        }

        @Override
        protected final void send(BinaryProtocol oprot) {
            oprot.writeFieldBegin(1, (byte) 12);
            GetActivitiesV2Request.write(oprot, this.request);
            oprot.writeFieldStop();
        }

        @Override
        protected final Object receive(BinaryProtocol iprot, ExtensionRegistry extensionRegistry) {
            // Same reply handling as CreateActivityCall: a response wins over an error, and a
            // reply with neither gives MISSING_RESULT.
            try {
                GetActivitiesV2Response result = null;
                ErrorResponse te = null;
                FieldHeader versionId;
                // Field 0 holds the result, field 1 the error; other fields are skipped.
                while ((versionId = iprot.readFieldBegin()).typeId != (byte) 0) {
                    switch (versionId.fieldId) {
                        case (short) 0:
                            if (versionId.typeId != (byte) 12) {
                                FieldSkipper.skip(iprot, versionId.typeId);
                                break;
                            } else {
                                result = GetActivitiesV2Response.read(iprot);
                                break;
                            }
                        case (short) 1:
                            if (versionId.typeId != (byte) 12) {
                                FieldSkipper.skip(iprot, versionId.typeId);
                                break;
                            } else {
                                te = ErrorResponse.read(iprot);
                                break;
                            }
                        default:
                            FieldSkipper.skip(iprot, versionId.typeId);
                            break;
                    }
                }
                if (result != null) {
                    return result;
                }
                if (te != null) {
                    throw te;
                }
                throw new ProtocolException(ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable, checked or not, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Sends an UpdateAnnouncementRequest and returns an UpdateAnnouncementResponse, with the same
     * layout as CreateActivityCall.
     */
    private static final class ActivityCountCall extends ApiCall {
        private UpdateAnnouncementRequest request;

        @Override
        protected final void send(BinaryProtocol oprot) {
            // Whatever request holds when send() runs is what gets written as field 1.
            oprot.writeFieldBegin(1, (byte) 12);
            UpdateAnnouncementRequest.write(oprot, this.request);
            oprot.writeFieldStop();
        }

        @Override
        protected final Object receive(BinaryProtocol iprot, ExtensionRegistry extensionRegistry) {
            // Same reply handling as CreateActivityCall: a response wins over an error, and a
            // reply with neither gives MISSING_RESULT.
            try {
                UpdateAnnouncementResponse result = null;
                ErrorResponse te = null;
                FieldHeader versionId;
                // Field 0 holds the result, field 1 the error; other fields are skipped.
                while ((versionId = iprot.readFieldBegin()).typeId != (byte) 0) {
                    switch (versionId.fieldId) {
                        case (short) 0:
                            if (versionId.typeId != (byte) 12) {
                                FieldSkipper.skip(iprot, versionId.typeId);
                                break;
                            } else {
                                result = UpdateAnnouncementResponse.read(iprot);
                                break;
                            }
                        case (short) 1:
                            if (versionId.typeId != (byte) 12) {
                                FieldSkipper.skip(iprot, versionId.typeId);
                                break;
                            } else {
                                te = ErrorResponse.read(iprot);
                                break;
                            }
                        default:
                            FieldSkipper.skip(iprot, versionId.typeId);
                            break;
                    }
                }
                if (result != null) {
                    return result;
                }
                if (te != null) {
                    throw te;
                }
                throw new ProtocolException(ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable, checked or not, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Sends a CreateAnnouncementRequest and returns a CreateAnnouncementResponse, with the same
     * layout as CreateActivityCall.
     */
    private static final class CreateAnnouncementCall extends ApiCall {
        private CreateAnnouncementRequest request;

        @Override
        protected final void send(BinaryProtocol oprot) {
            // Whatever request holds when send() runs is what gets written as field 1.
            oprot.writeFieldBegin(1, (byte) 12);
            CreateAnnouncementRequest.write(oprot, this.request);
            oprot.writeFieldStop();
        }

        @Override
        protected final Object receive(BinaryProtocol iprot, ExtensionRegistry extensionRegistry) {
            // Same reply handling as CreateActivityCall: a response wins over an error, and a
            // reply with neither gives MISSING_RESULT.
            try {
                CreateAnnouncementResponse result = null;
                ErrorResponse te = null;
                FieldHeader versionId;
                // Field 0 holds the result, field 1 the error; other fields are skipped.
                while ((versionId = iprot.readFieldBegin()).typeId != (byte) 0) {
                    switch (versionId.fieldId) {
                        case (short) 0:
                            if (versionId.typeId != (byte) 12) {
                                FieldSkipper.skip(iprot, versionId.typeId);
                                break;
                            } else {
                                result = CreateAnnouncementResponse.read(iprot);
                                break;
                            }
                        case (short) 1:
                            if (versionId.typeId != (byte) 12) {
                                FieldSkipper.skip(iprot, versionId.typeId);
                                break;
                            } else {
                                te = ErrorResponse.read(iprot);
                                break;
                            }
                        default:
                            FieldSkipper.skip(iprot, versionId.typeId);
                            break;
                    }
                }
                if (result != null) {
                    return result;
                }
                if (te != null) {
                    throw te;
                }
                throw new ProtocolException(ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable, checked or not, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

}
