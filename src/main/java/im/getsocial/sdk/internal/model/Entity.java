/*
 * Holds an id string and an integer type, with value equality, a hash and a debug string over both
 * fields. It also converts itself to and from a BinaryProtocol stream. write emits each non-null
 * field as an id-and-tag header followed by its value, then ends with a stop marker. read consumes
 * headers in a loop, fills the matching field and returns at the stop marker, so both sides agree
 * on id 1 with tag 11 for id and id 2 with tag 8 for entityType.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

public final class Entity {
    public String id;
    public Integer entityType;

    public Entity() {
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (null == other) {
            return false;
        } else if (!(other instanceof Entity)) {
            return false;
        } else {
            Entity that = (Entity)other;
            // Each field matches when both references are the same, which covers both being null,
            // or when this side is non-null and equals the other. entityType goes through
            // Integer.equals, so two separately boxed 5s still match.
            return !(this.id != that.id) || this.id != null && this.id.equals(that.id)?!(this.entityType != that.entityType) || this.entityType != null && this.entityType.equals(that.entityType):false;
        }
    }

    @Override
    public final int hashCode() {
        // Starts from 16777619, XORs in each field's hash and multiplies by -2128831035, with int
        // overflow wrapping. A null field adds 0, so for that field only the multiplication acts.
        int hash = 16777619 ^ (this.id == null?0:this.id.hashCode());
        hash = hash * -2128831035 ^ (this.entityType == null?0:this.entityType.hashCode());
        hash *= -2128831035;
        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SGEntity{");
        builder.append("id=");
        builder.append(this.id);
        builder.append(", ");
        builder.append("entityType=");
        builder.append(this.entityType);
        builder.append("}");
        return builder.toString();
    }

    // Writes only the fields that are set, then the stop marker.
    public static void write(BinaryProtocol protocol, Entity entity) {
        if (entity.id != null) {
            protocol.writeFieldBegin(1, (byte)11);
            protocol.writeString(entity.id);
        }

        if (entity.entityType != null) {
            protocol.writeFieldBegin(2, (byte)8);
            protocol.writeI32(entity.entityType.intValue());
        }

        protocol.writeFieldStop();
    }

    // Reads fields until the stop marker; unknown or mistyped fields are skipped.
    public static Entity read(BinaryProtocol protocol) {
        Entity entity = new Entity();

        while (true) {
            while (true) {
                FieldHeader header = protocol.readFieldBegin();
                // Tag 0 is the stop marker and the only way out of the nested loops. A stream with
                // no fields yields an Entity with both fields null, and a repeated field id keeps
                // the later value.
                if (header.typeId == 0) {
                    return entity;
                }

                switch (header.fieldId) {
                    case 1:
                        if (header.typeId == 11) {
                            String id = protocol.readString();
                            entity.id = id;
                        } else {
                            FieldSkipper.skip(protocol, header.typeId);
                        }
                        break;
                    case 2:
                        if (header.typeId == 8) {
                            Integer entityType = protocol.readI32();
                            entity.entityType = entityType;
                        } else {
                            FieldSkipper.skip(protocol, header.typeId);
                        }
                        break;
                    default:
                        FieldSkipper.skip(protocol, header.typeId);
                }
            }
        }
    }
}
