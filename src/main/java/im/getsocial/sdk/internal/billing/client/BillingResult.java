package im.getsocial.sdk.internal.billing.client;

/**
 * Outcome of a billing request: the response code (0 is OK) and its debug message.
 */
public final class BillingResult {
  public static final int OK = 0;

  public final int _code;
  public final String _message;

  public BillingResult(int code, String message) {
    _code = code;
    _message = message;
  }

  @Override
  public String toString() {
    return "BillingResult{code=" + _code + ", message=" + _message + "}";
  }
}
