package im.getsocial.sdk.internal.billing.client;

/**
 * Told once the billing client connection is set up, whatever its result.
 */
public interface BillingSetupListener {
  void onSetupFinished(BillingResult result);
}
