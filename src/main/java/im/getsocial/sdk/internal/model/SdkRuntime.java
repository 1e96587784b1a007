package im.getsocial.sdk.internal.model;

/**
 * Runtime the SDK runs in, named as the runtime.name setting names it (NATIVE when unset); sent as its value.
 */
public enum SdkRuntime {
    NATIVE(0),
    UNITY(1);

    public final int value;

    private SdkRuntime(int value) {
        this.value = value;
    }
}
