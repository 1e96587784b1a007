// Stand-in for the backend, which cannot be had here: a refused call, answered as the reply's
// field 1 (ErrorResponse) with one error carrying the SDK's own error code.
package im.getsocial.stub;

final class Fail extends Exception {
  static final int USER_CONFLICT = 101;
  static final int NO_REFERRER_MATCH = 102;
  static final int INVALID_PASSWORD = 104;
  static final int ACTION_DENIED = 201;
  static final int SESSION_EXPIRED = 202;
  static final int ILLEGAL_ARGUMENT = 204;
  static final int ILLEGAL_STATE = 205;
  static final int NOT_FOUND = 207;

  final int code;

  Fail(int code, String message) {
    super(message);
    this.code = code;
  }

  /** ErrorResponse{1: list<Error{1:i32 errorCode, 2:string errorMsg}>}. */
  S toErrorResponse() {
    return S.of(1, java.util.Collections.singletonList(S.of(1, code, 2, getMessage())));
  }
}
