/*
 * Holds a badge value and an increase as optional ints, which write sends as i32 fields 1 and 2
 * and a stop marker. equals, hashCode and toString cover the same pair.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;

public final class THBadge {

    public Integer value;
    public Integer increase;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof THBadge)) {
            return false;
        }
        THBadge other = (THBadge)o;
        // Integer fields compare by reference first, so equal values in distinct boxes reach
        // equals. A null against a non-null value is unequal in either direction.
        if (value != other.value && (value == null || !value.equals(other.value))) {
            return false;
        }
        if (increase != other.increase && (increase == null || !increase.equals(other.increase))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int rv = 0x1000193;
        // With value 5 and increase null, Integer.hashCode gives 5, so rv becomes (seed XOR 5)
        // times the constant, and that product is then multiplied by the constant again.
        rv = (rv ^ (value == null ? 0 : value.hashCode())) * 0x811C9DC5;
        rv = (rv ^ (increase == null ? 0 : increase.hashCode())) * 0x811C9DC5;
        return rv;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("THBadge").append("{");
        builder.append("value").append("=").append(value).append(", ");
        builder.append("increase").append("=").append(increase);
        builder.append("}");
        return builder.toString();
    }

    public static void write(BinaryProtocol protocol, THBadge struct) {
        // A null field writes nothing, so a badge with both fields null writes only the stop
        // marker.
        if (struct.value != null) {
            protocol.writeFieldBegin(1, (byte) 8);
            protocol.writeI32(struct.value);
        }
        if (struct.increase != null) {
            protocol.writeFieldBegin(2, (byte) 8);
            protocol.writeI32(struct.increase);
        }
        protocol.writeFieldStop();
    }
}
