package im.getsocial.sdk.internal.config.serialization.protocol;

/**
 * Header of a list or set: the element type code and the number of elements that follow.
 */
public final class ListHeader {

    public final byte elementType;
    public final int size;

    public ListHeader(byte elementType, int size) {
        this.elementType = elementType;
        this.size = size;
    }
}
