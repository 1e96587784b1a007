package im.getsocial.sdk.internal.config.hades.errors;

import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.internal.model.Error;
import im.getsocial.sdk.internal.model.ErrorResponse;

/**
 * Turns the server's error reply into the SDK error the callbacks get. The first error of the reply
 * decides. Server codes that are SDK codes pass through unchanged, so an expired or unknown session
 * (SDK_NOT_INITIALIZED, 202) reaches HadesApi's re-authentication; any other code becomes
 * GENERIC_COMMUNICATION_ERROR with the server's message.
 */
public final class ApiErrorMapper {

    private ApiErrorMapper() {
    }

    public static GetSocialError toSdkError(ErrorResponse response) {
        if (response == null || response.errors == null || response.errors.isEmpty() || response.errors.get(0) == null) {
            return new GetSocialError(ErrorCode.GENERIC_COMMUNICATION_ERROR, "Server returned an empty error");
        }
        final Error error = response.errors.get(0);
        final int code = error.errorCode == null ? ErrorCode.GENERIC_COMMUNICATION_ERROR : error.errorCode;
        final String message = error.errorMsg == null ? "Server error " + code : error.errorMsg;
        return new GetSocialError(isSdkCode(code) ? code : ErrorCode.GENERIC_COMMUNICATION_ERROR, message);
    }

    static boolean isSdkCode(int code) {
        return code == ErrorCode.UNKNOWN
                || code == ErrorCode.GENERIC_COMMUNICATION_ERROR
                || (code >= ErrorCode.USER_CONFLICT && code <= ErrorCode.INVALID_PASSWORD)
                || (code >= ErrorCode.ACTION_DENIED && code <= ErrorCode.USERID_TOKEN_MISMATCH)
                || (code >= ErrorCode.CONNECTION_TIMEOUT && code <= ErrorCode.TRANSPORT_CLOSED)
                || (code >= ErrorCode.MEDIAUPLOAD_FAILED && code <= ErrorCode.MEDIAUPLOAD_FILE_SIZE_OVER_LIMIT);
    }
}
