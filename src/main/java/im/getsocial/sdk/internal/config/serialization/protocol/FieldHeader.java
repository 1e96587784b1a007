package im.getsocial.sdk.internal.config.serialization.protocol;

/**
 * Header of one struct field as read from the wire: its type code (0 marks the end of the struct)
 * and its id.
 */
public final class FieldHeader {

    public final byte type;
    public final short id;

    // Second names of the same two values, as some readers spell them.
    public final byte typeId;
    public final byte fieldType;
    public final short fieldId;

    public FieldHeader(byte type, short id) {
        this.type = type;
        this.id = id;
        this.typeId = type;
        this.fieldType = type;
        this.fieldId = id;
    }
}
