package im.getsocial.sdk.internal.config;

import im.getsocial.sdk.internal.model.Fingerprint;

/**
 * What the server matches a deferred deep link by when no token reached the app: the device's
 * screen and system, as a web click on the link also reports them; on the wire, the fingerprint.
 */
public final class DeepLinkData extends Fingerprint {
}
