package im.getsocial.sdk.internal.model;

/**
 * Operating system of the device, sent as its value.
 */
public enum DeviceOs {
    ANDROID(1);

    public final int value;

    private DeviceOs(int value) {
        this.value = value;
    }
}
