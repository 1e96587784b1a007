package im.getsocial.sdk.internal.model;

import java.io.IOException;

/**
 * Implementation of InviteApi
 */
public class ActivityApiImpl extends im.getsocial.sdk.internal.c.i.d.jjbQypPegg implements InviteApi {

    /**
     * Every endpoint below has this same shape. ErrorResponse, IOException and any
     * RuntimeException come out as thrown. Any other checked exception is wrapped in a
     * RuntimeException with the message "Unexpected exception" and the original as its cause.
     */
    @Override
    public final CreatePromoCodeResponse createPromoCode(final CreatePromoCodeRequest request) {
        try {
            try {
                return getsocial(new CreatePromoCodeCall(request));
            } catch (final ErrorResponse e) {
                throw e;
            } catch (final IOException e) {
                throw e;
            } catch (final RuntimeException e) {
                throw e;
            } catch (final Exception e) {
                // This must stay after the IOException and RuntimeException catches. A catch for
                // Exception placed before its subclasses makes the later ones unreachable, and the
                // compiler rejects that.
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (final Throwable e) {
            // The outer catch gets whatever the inner catches rethrow and passes it on unchanged
            // through sneakyThrow. That lets ErrorResponse and IOException leave a method whose
            // signature declares no checked exceptions. Errors pass through here unchanged too.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final GetPromoCodeResponse getPromoCode(final GetPromoCodeRequest request) {
        try {
            try {
                return getsocial(new GetPromoCodeCall(request));
            } catch (final ErrorResponse e) {
                throw e;
            } catch (final IOException e) {
                throw e;
            } catch (final RuntimeException e) {
                throw e;
            } catch (final Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (final Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final ClaimPromoCodeResponse claimPromoCode(final ClaimPromoCodeRequest request) {
        try {
            try {
                return getsocial(new ClaimPromoCodeCall(request));
            } catch (final ErrorResponse e) {
                throw e;
            } catch (final IOException e) {
                throw e;
            } catch (final RuntimeException e) {
                throw e;
            } catch (final Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (final Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final GetActivitiesV2Response getActivitiesV2(final GetActivitiesV2Request request) {
        try {
            try {
                return getsocial(new GetActivitiesV2Call(request));
            } catch (final ErrorResponse e) {
                throw e;
            } catch (final IOException e) {
                throw e;
            } catch (final RuntimeException e) {
                throw e;
            } catch (final Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (final Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final GetActivityByIDResponse getActivityById(final GetActivityByIDRequest request) {
        try {
            try {
                return getsocial(new GetActivityByIdCall(request));
            } catch (final ErrorResponse e) {
                throw e;
            } catch (final IOException e) {
                throw e;
            } catch (final RuntimeException e) {
                throw e;
            } catch (final Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (final Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final GetAnnouncementsResponse getAnnouncements(final GetAnnouncementsRequest request) {
        try {
            try {
                return getsocial(new GetAnnouncementsCall(request));
            } catch (final ErrorResponse e) {
                throw e;
            } catch (final IOException e) {
                throw e;
            } catch (final RuntimeException e) {
                throw e;
            } catch (final Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (final Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final CreateActivityResponse createActivity(final CreateActivityRequest request) {
        try {
            try {
                return getsocial(new CreateActivityCall(request));
            } catch (final ErrorResponse e) {
                throw e;
            } catch (final IOException e) {
                throw e;
            } catch (final RuntimeException e) {
                throw e;
            } catch (final Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (final Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final UpdateActivityResponse updateActivity(final UpdateActivityRequest request) {
        try {
            try {
                return getsocial(new UpdateActivityCall(request));
            } catch (final ErrorResponse e) {
                throw e;
            } catch (final IOException e) {
                throw e;
            } catch (final RuntimeException e) {
                throw e;
            } catch (final Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (final Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final DeleteActivitiesResponse deleteActivities(final DeleteActivitiesRequest request) {
        try {
            try {
                return getsocial(new DeleteActivitiesCall(request));
            } catch (final ErrorResponse e) {
                throw e;
            } catch (final IOException e) {
                throw e;
            } catch (final RuntimeException e) {
                throw e;
            } catch (final Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (final Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final ReactionsResponse getReactions(final GetReactionsRequest request) {
        try {
            try {
                return getsocial(new GetReactionsCall(request));
            } catch (final ErrorResponse e) {
                throw e;
            } catch (final IOException e) {
                throw e;
            } catch (final RuntimeException e) {
                throw e;
            } catch (final Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (final Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final CreateReactionResponse createReaction(final CreateReactionRequest request) {
        try {
            try {
                return getsocial(new CreateReactionCall(request));
            } catch (final ErrorResponse e) {
                throw e;
            } catch (final IOException e) {
                throw e;
            } catch (final RuntimeException e) {
                throw e;
            } catch (final Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (final Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final DeleteReactionResponse deleteReaction(final DeleteReactionRequest request) {
        try {
            try {
                return getsocial(new DeleteReactionCall(request));
            } catch (final ErrorResponse e) {
                throw e;
            } catch (final IOException e) {
                throw e;
            } catch (final RuntimeException e) {
                throw e;
            } catch (final Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (final Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final ReportEntityV2Response reportEntityV2(final ReportEntityV2Request request) {
        try {
            try {
                return getsocial(new ReportEntityV2Call(request));
            } catch (final ErrorResponse e) {
                throw e;
            } catch (final IOException e) {
                throw e;
            } catch (final RuntimeException e) {
                throw e;
            } catch (final Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (final Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The six arguments go into ValidateIapCall in the same order. Both Strings, both byte arrays
     * and both Booleans share a type pairwise, so swapping two of them here would still compile
     * but send the wrong values.
     */
    @Override
    public final Receipt validateIap(final String text, final byte[] data, final byte[] extraData, final String extraText, final Boolean flag, final Boolean extraFlag) {
        try {
            try {
                return getsocial(new ValidateIapCall(text, data, extraData, extraText, flag, extraFlag));
            } catch (final ErrorResponse e) {
                throw e;
            } catch (final IOException e) {
                throw e;
            } catch (final RuntimeException e) {
                throw e;
            } catch (final Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (final Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * This goes through the same exception handling as the other endpoints, but its reply is a
     * bare Boolean rather than a response object.
     */
    @Override
    public final Boolean trackLatency(final TrackLatencyRequest request) {
        try {
            try {
                return getsocial(new TrackLatencyCall(request));
            } catch (final ErrorResponse e) {
                throw e;
            } catch (final IOException e) {
                throw e;
            } catch (final RuntimeException e) {
                throw e;
            } catch (final Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (final Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast is unchecked and erased, so no cast happens at run time and the original
        // throwable is thrown with its own type and stack trace. T is inferred as RuntimeException
        // at each call site, so the compiler asks for no throws clause. This never returns. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e), so the
        // compiler sees that path end. A null argument makes the throw raise NullPointerException
        // instead.
        throw (T) thrown;
    }

    /**
     * The only value this writes is argument, as field 1. The reply it expects is a plain String.
     */
    private static final class StringArgumentCall extends im.getsocial.sdk.internal.c.i.d.upgqDBbsrL {
        private String argument;

        @Override
        protected final void getsocial(final im.getsocial.sdk.internal.c.i.c.zoToeBNOjF protocol) {
            protocol.getsocial(1, (byte)11);
            protocol.getsocial(this.argument);
            protocol.getsocial();
        }

        @Override
        protected final Object getsocial(final im.getsocial.sdk.internal.c.i.c.zoToeBNOjF protocol,
                final im.getsocial.sdk.internal.c.i.c.XdbacJlTDQ context) {
            String result = null;
            im.getsocial.sdk.internal.c.i.c.upgqDBbsrL field;
            // Only field 0 with type byte 11 is taken as the result. There is no error case here,
            // so a field 1 is skipped like any unknown field.
            while ((field = protocol.acquisition()).attribution != 0) {
                switch (field.acquisition) {
                    case 0: {
                        if (field.attribution == 11) {
                            result = protocol.ios();
                            break;
                        }
                        im.getsocial.sdk.internal.c.i.f.jjbQypPegg.getsocial(protocol, field.attribution);
                        break;
                    }
                    default: {
                        im.getsocial.sdk.internal.c.i.f.jjbQypPegg.getsocial(protocol, field.attribution);
                        break;
                    }
                }
            }
            // A reply with no usable field 0 ends in MISSING_RESULT, even when it carried an
            // error.
            if (result != null) {
                return result;
            }
            throw new im.getsocial.sdk.internal.c.i.KSZKMmRWhZ(im.getsocial.sdk.internal.c.i.KSZKMmRWhZ.jjbQypPegg.MISSING_RESULT, "Missing result");
        }
    }

    private static final class AuthenticateSdkRequest extends im.getsocial.sdk.internal.c.i.d.upgqDBbsrL {
        private final THSdkAuthRequest request;

        AuthenticateSdkRequest(final THSdkAuthRequest request) {
            super("authenticateSdk", (byte)1);
            // Null is rejected at construction, before anything is written to a protocol.
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void getsocial(final im.getsocial.sdk.internal.c.i.c.zoToeBNOjF protocol) {
            // The request is sent as field 1 with type byte 12. The reply comes back in fields 0
            // and 1.
            protocol.getsocial(1, (byte)12);
            THSdkAuthRequest.write(protocol, this.request);
            protocol.getsocial();
        }

        // Field 0 carries the result, field 1 an error.
        @Override
        protected final Object getsocial(final im.getsocial.sdk.internal.c.i.c.zoToeBNOjF protocol,
                final im.getsocial.sdk.internal.c.i.c.XdbacJlTDQ context) {
            try {
                ErrorResponse error = null;
                THSdkAuthResponse response = null;
                im.getsocial.sdk.internal.c.i.c.upgqDBbsrL field;
                // Fields are read until one whose attribution is 0 ends the reply. A field is read
                // only when both its acquisition value and its type byte match. Any other field is
                // skipped so the next one can be read, including a known one with an unexpected
                // type byte.
                while ((field = protocol.acquisition()).attribution != 0) {
                    switch (field.acquisition) {
                        case 0: {
                            if (field.attribution == 12) {
                                response = THSdkAuthResponse.read(protocol);
                                break;
                            }
                            im.getsocial.sdk.internal.c.i.f.jjbQypPegg.getsocial(protocol, field.attribution);
                            break;
                        }
                        case 1: {
                            if (field.attribution == 12) {
                                error = ErrorResponse.read(protocol);
                                break;
                            }
                            im.getsocial.sdk.internal.c.i.f.jjbQypPegg.getsocial(protocol, field.attribution);
                            break;
                        }
                        default: {
                            im.getsocial.sdk.internal.c.i.f.jjbQypPegg.getsocial(protocol, field.attribution);
                            break;
                        }
                    }
                }
                // The result is checked before the error, so a reply carrying both returns the
                // result and drops the error.
                if (response != null) {
                    return response;
                }
                if (error != null) {
                    throw error;
                }
                // This is reached when neither field was present, or when both were skipped for a
                // wrong type byte.
                throw new im.getsocial.sdk.internal.c.i.KSZKMmRWhZ(im.getsocial.sdk.internal.c.i.KSZKMmRWhZ.jjbQypPegg.MISSING_RESULT, "Missing result");
            } catch (final Throwable e) {
                // This catch lets the ErrorResponse and the MISSING_RESULT exception leave
                // unchanged, although the method declares no checked exceptions.
                throw sneakyThrow(e);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * This has the same wire layout and reply handling as AuthenticateSdkRequest, with the
     * AllInOne request and response types.
     */
    private static final class AuthenticateSdkAllInOneRequest extends im.getsocial.sdk.internal.c.i.d.upgqDBbsrL {
        private final THSdkAuthRequestAllInOne request;

        AuthenticateSdkAllInOneRequest(final THSdkAuthRequestAllInOne request) {
            super("authenticateSdkAllInOne", (byte)1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void getsocial(final im.getsocial.sdk.internal.c.i.c.zoToeBNOjF protocol) {
            protocol.getsocial(1, (byte)12);
            THSdkAuthRequestAllInOne.write(protocol, this.request);
            protocol.getsocial();
        }

        @Override
        protected final Object getsocial(final im.getsocial.sdk.internal.c.i.c.zoToeBNOjF protocol,
                final im.getsocial.sdk.internal.c.i.c.XdbacJlTDQ context) {
            try {
                ErrorResponse error = null;
                THSdkAuthResponseAllInOne response = null;
                im.getsocial.sdk.internal.c.i.c.upgqDBbsrL field;
                while ((field = protocol.acquisition()).attribution != 0) {
                    switch (field.acquisition) {
                        case 0: {
                            if (field.attribution == 12) {
                                response = THSdkAuthResponseAllInOne.read(protocol);
                                break;
                            }
                            im.getsocial.sdk.internal.c.i.f.jjbQypPegg.getsocial(protocol, field.attribution);
                            break;
                        }
                        case 1: {
                            if (field.attribution == 12) {
                                error = ErrorResponse.read(protocol);
                                break;
                            }
                            im.getsocial.sdk.internal.c.i.f.jjbQypPegg.getsocial(protocol, field.attribution);
                            break;
                        }
                        default: {
                            im.getsocial.sdk.internal.c.i.f.jjbQypPegg.getsocial(protocol, field.attribution);
                            break;
                        }
                    }
                }
                if (response != null) {
                    return response;
                }
                if (error != null) {
                    throw error;
                }
                throw new im.getsocial.sdk.internal.c.i.KSZKMmRWhZ(im.getsocial.sdk.internal.c.i.KSZKMmRWhZ.jjbQypPegg.MISSING_RESULT, "Missing result");
            } catch (final Throwable e) {
                throw sneakyThrow(e);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * It takes two required arguments. sessionId is written as field 1 and superProperties as
     * field 2, in that order.
     */
    private static final class UpdateSessionRequest extends im.getsocial.sdk.internal.c.i.d.upgqDBbsrL {
        private final String sessionId;
        private final THSuperProperties superProperties;

        UpdateSessionRequest(final String sessionId, final THSuperProperties superProperties) {
            super("updateSession", (byte)1);
            // The checks run in field order, so when both arguments are null the exception names
            // sessionId.
            if (sessionId == null) {
                throw new NullPointerException("sessionId");
            }
            this.sessionId = sessionId;
            if (superProperties == null) {
                throw new NullPointerException("superProperties");
            }
            this.superProperties = superProperties;
        }

        @Override
        protected final void getsocial(final im.getsocial.sdk.internal.c.i.c.zoToeBNOjF protocol) {
            protocol.getsocial(1, (byte)11);
            protocol.getsocial(this.sessionId);
            protocol.getsocial(2, (byte)12);
            THSuperProperties.write(protocol, this.superProperties);
            protocol.getsocial();
        }

        @Override
        protected final Object getsocial(final im.getsocial.sdk.internal.c.i.c.zoToeBNOjF protocol,
                final im.getsocial.sdk.internal.c.i.c.XdbacJlTDQ context) {
            try {
                // value stays null until a matching field 0 is read. That null is what separates
                // "no result" from a false result.
                Boolean value = null;
                ErrorResponse error = null;
                im.getsocial.sdk.internal.c.i.c.upgqDBbsrL field;
                while ((field = protocol.acquisition()).attribution != 0) {
                    switch (field.acquisition) {
                        case 0: {
                            // The result here is a Boolean, accepted only with type byte 2. A
                            // false result is still non-null, so it is returned rather than
                            // treated as missing.
                            if (field.attribution == 2) {
                                value = protocol.mau();
                                break;
                            }
                            im.getsocial.sdk.internal.c.i.f.jjbQypPegg.getsocial(protocol, field.attribution);
                            break;
                        }
                        case 1: {
                            if (field.attribution == 12) {
                                error = ErrorResponse.read(protocol);
                                break;
                            }
                            im.getsocial.sdk.internal.c.i.f.jjbQypPegg.getsocial(protocol, field.attribution);
                            break;
                        }
                        default: {
                            im.getsocial.sdk.internal.c.i.f.jjbQypPegg.getsocial(protocol, field.attribution);
                            break;
                        }
                    }
                }
                if (value != null) {
                    return value;
                }
                if (error != null) {
                    throw error;
                }
                throw new im.getsocial.sdk.internal.c.i.KSZKMmRWhZ(im.getsocial.sdk.internal.c.i.KSZKMmRWhZ.jjbQypPegg.MISSING_RESULT, "Missing result");
            } catch (final Throwable e) {
                throw sneakyThrow(e);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * The write side has the same layout as UpdateSessionRequest. The reply's field 0 holds a
     * PrivateUser2, read with the same type as the one sent.
     */
    private static final class UpdateUserRequest extends im.getsocial.sdk.internal.c.i.d.upgqDBbsrL {
        private final String sessionId;
        private final PrivateUser2 request;

        UpdateUserRequest(final String sessionId, final PrivateUser2 request) {
            super("updateUser", (byte)1);
            if (sessionId == null) {
                throw new NullPointerException("sessionId");
            }
            this.sessionId = sessionId;
            // sessionId is checked first, so when both arguments are null the exception names
            // sessionId.
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void getsocial(final im.getsocial.sdk.internal.c.i.c.zoToeBNOjF protocol) {
            protocol.getsocial(1, (byte)11);
            protocol.getsocial(this.sessionId);
            protocol.getsocial(2, (byte)12);
            PrivateUser2.write(protocol, this.request);
            protocol.getsocial();
        }

        @Override
        protected final Object getsocial(final im.getsocial.sdk.internal.c.i.c.zoToeBNOjF protocol,
                final im.getsocial.sdk.internal.c.i.c.XdbacJlTDQ context) {
            try {
                ErrorResponse error = null;
                PrivateUser2 user = null;
                im.getsocial.sdk.internal.c.i.c.upgqDBbsrL field;
                while ((field = protocol.acquisition()).attribution != 0) {
                    switch (field.acquisition) {
                        case 0: {
                            if (field.attribution == 12) {
                                user = PrivateUser2.read(protocol);
                                break;
                            }
                            im.getsocial.sdk.internal.c.i.f.jjbQypPegg.getsocial(protocol, field.attribution);
                            break;
                        }
                        case 1: {
                            if (field.attribution == 12) {
                                error = ErrorResponse.read(protocol);
                                break;
                            }
                            im.getsocial.sdk.internal.c.i.f.jjbQypPegg.getsocial(protocol, field.attribution);
                            break;
                        }
                        default: {
                            im.getsocial.sdk.internal.c.i.f.jjbQypPegg.getsocial(protocol, field.attribution);
                            break;
                        }
                    }
                }
                // As in the other readers, a user returned alongside an error wins, and the error
                // is dropped.
                if (user != null) {
                    return user;
                }
                if (error != null) {
                    throw error;
                }
                throw new im.getsocial.sdk.internal.c.i.KSZKMmRWhZ(im.getsocial.sdk.internal.c.i.KSZKMmRWhZ.jjbQypPegg.MISSING_RESULT, "Missing result");
            } catch (final Throwable e) {
                throw sneakyThrow(e);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
