/*
 * Holds a page limit and a cursor, and write sends them as an optional i32 field 1 and string
 * field 2 followed by a stop marker. equals, hashCode and toString use the same two fields.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;

public final class Pagination {

    public Integer limit;
    public String nextCursor;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof Pagination)) {
            return false;
        }
        Pagination other = (Pagination)o;
        // limit is a boxed Integer, so != compares references. Two distinct boxes holding the same
        // number fall through to equals, which compares their values.
        if (limit != other.limit && (limit == null || !limit.equals(other.limit))) {
            return false;
        }
        if (nextCursor != other.nextCursor && (nextCursor == null || !nextCursor.equals(other.nextCursor))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int rv = 0x1000193;
        rv = (rv ^ (limit == null ? 0 : limit.hashCode())) * 0x811C9DC5;
        rv = (rv ^ (nextCursor == null ? 0 : nextCursor.hashCode())) * 0x811C9DC5;
        return rv;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Pagination").append("{");
        builder.append("limit").append("=").append(limit).append(", ");
        builder.append("nextCursor").append("=").append(nextCursor);
        builder.append("}");
        return builder.toString();
    }

    public static void write(BinaryProtocol protocol, Pagination struct) {
        if (struct.limit != null) {
            protocol.writeFieldBegin(1, (byte) 8);
            // The null check above keeps this auto-unboxing from throwing NullPointerException.
            // Tag 8 is the one this code uses with writeI32.
            protocol.writeI32(struct.limit);
        }
        if (struct.nextCursor != null) {
            protocol.writeFieldBegin(2, (byte) 11);
            protocol.writeString(struct.nextCursor);
        }
        protocol.writeFieldStop();
    }
}
