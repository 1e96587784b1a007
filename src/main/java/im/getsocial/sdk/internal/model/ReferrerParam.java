package im.getsocial.sdk.internal.model;

/**
 * Key of one value of referrer data, sent as its value; the constant names are also used as keys (ReferrerKeys).
 */
public enum ReferrerParam {
    Url(0),
    InstallBeginTimestamp(1),
    ReferrerClickTimestamp(2);

    public final int value;

    private ReferrerParam(int value) {
        this.value = value;
    }
}
