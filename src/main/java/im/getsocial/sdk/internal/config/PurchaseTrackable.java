package im.getsocial.sdk.internal.config;

/**
 * Starts reading the purchases made in the app, so new ones are validated and tracked, and stops
 * it.
 */
public interface PurchaseTrackable {

    void start();

    void stop();
}
