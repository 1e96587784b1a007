/*
 * Map keys for referrer parameters, taken from the ReferrerParam constant names so both always
 * spell them alike.
 */
package im.getsocial.sdk.invites.referrer;

import im.getsocial.sdk.internal.model.ReferrerParam;

public final class ReferrerKeys {
    public static final String url = ReferrerParam.Url.name();
    public static final String installBeginTimestamp = ReferrerParam.InstallBeginTimestamp.name();
    public static final String referrerClickTimestamp = ReferrerParam.ReferrerClickTimestamp.name();

    private ReferrerKeys() {}
}
