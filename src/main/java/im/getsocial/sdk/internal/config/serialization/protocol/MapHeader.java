package im.getsocial.sdk.internal.config.serialization.protocol;

/**
 * Header of a map: the key and value type codes and the number of entries that follow.
 */
public final class MapHeader {

    public final byte keyType;
    public final byte valueType;
    public final int size;

    public MapHeader(byte keyType, byte valueType, int size) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.size = size;
    }
}
