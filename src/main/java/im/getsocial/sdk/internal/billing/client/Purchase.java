package im.getsocial.sdk.internal.billing.client;

/**
 * One purchase from the billing history: its original JSON and the signature of that JSON.
 */
public final class Purchase {
  public final String _json;
  public final String _signature;

  public Purchase(String json, String signature) {
    _json = json;
    _signature = signature;
  }
}
