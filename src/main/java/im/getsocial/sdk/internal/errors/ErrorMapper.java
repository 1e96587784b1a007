package im.getsocial.sdk.internal.errors;

import im.getsocial.sdk.GetSocialError;

import java.net.SocketTimeoutException;

public final class ErrorMapper {

  private ErrorMapper() {
  }

  public static GetSocialError map(Exception e) {
    // Checks run in order and the first match wins. InviteException shares 204 with
    // IllegalArgumentException, and any other exception maps to 0.
    int errorCode = e instanceof NullPointerException ? 206 :
        e instanceof IllegalArgumentException ? 204 :
            e instanceof IllegalStateException ? 205 :
                e instanceof SocketTimeoutException ? 701 :
                    e instanceof InviteException ? 204 :
                        0;
    return new GetSocialError(errorCode, e.getMessage());
  }

}
