package im.getsocial.sdk.internal.model;

/**
 * Operating system of the device, sent as its value (values chosen here once).
 */
public enum DeviceOs {
    ANDROID(1);

    public final int value;

    private DeviceOs(int value) {
        this.value = value;
    }
}
