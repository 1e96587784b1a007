/*
 * Converts an exception into a GetSocialError that keeps its message, checking types in order so
 * the first match wins. InviteException maps to the same code as IllegalArgumentException, and any
 * unmatched exception type gets UNKNOWN.
 */
package im.getsocial.sdk.internal.errors;

import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.GetSocialError;

import java.net.SocketTimeoutException;

public final class ErrorMapper {

  private ErrorMapper() {
  }

  public static GetSocialError map(Exception e) {
    int errorCode = e instanceof NullPointerException ? ErrorCode.NULL_POINTER :
        e instanceof IllegalArgumentException ? ErrorCode.ILLEGAL_ARGUMENT :
            e instanceof IllegalStateException ? ErrorCode.ILLEGAL_STATE :
                e instanceof SocketTimeoutException ? ErrorCode.CONNECTION_TIMEOUT :
                    e instanceof InviteException ? ErrorCode.ILLEGAL_ARGUMENT :
                        ErrorCode.UNKNOWN;
    return new GetSocialError(errorCode, e.getMessage());
  }

}
