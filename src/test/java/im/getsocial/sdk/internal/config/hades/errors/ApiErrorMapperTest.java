package im.getsocial.sdk.internal.config.hades.errors;

import static org.junit.Assert.assertEquals;

import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.internal.model.Error;
import im.getsocial.sdk.internal.model.ErrorResponse;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;

public class ApiErrorMapperTest {

    private static ErrorResponse reply(Integer code, String message) {
        final Error error = new Error();
        error.errorCode = code;
        error.errorMsg = message;
        final ErrorResponse response = new ErrorResponse();
        response.errors = Collections.singletonList(error);
        return response;
    }

    @Test
    public void expiredSessionReachesTheSdkAs202() {
        final GetSocialError error = ApiErrorMapper.toSdkError(reply(202, "session expired"));
        assertEquals(202, error.getCode());
        assertEquals("session expired", error.getMessage());
    }

    @Test
    public void unknownOrMissingCodesAreCommunicationErrors() {
        assertEquals(1, ApiErrorMapper.toSdkError(reply(5000, "boom")).getCode());
        assertEquals(1, ApiErrorMapper.toSdkError(reply(null, null)).getCode());
        final ErrorResponse empty = new ErrorResponse();
        empty.errors = new ArrayList<>();
        assertEquals(1, ApiErrorMapper.toSdkError(empty).getCode());
    }
}
