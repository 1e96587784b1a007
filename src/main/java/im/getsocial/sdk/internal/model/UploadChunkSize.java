/*
 * Holds four optional 64-bit values named wifi, lte, tg and other, decoded from a BinaryProtocol
 * stream by read. read reads field headers until the stop header. It assigns fields 1 to 4, in
 * that id order, when they carry type 10, and skips anything else with FieldSkipper. A field
 * missing from the stream stays null, so each of the four values may be null after decoding.
 * equals and hashCode compare and mix all four values.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

public final class UploadChunkSize {
    /**
     * Boxed Long so that null marks a value the stream did not send, distinct from 0.
     */
    public Long wifi;
    public Long lte;
    public Long tg;
    public Long other;

    public UploadChunkSize() {
    }

    public final boolean equals(final Object that) {
        if (this == that) return true;
        if (that == null) return false;
        if (!(that instanceof UploadChunkSize)) return false;
        UploadChunkSize o = (UploadChunkSize)that;
        return (this.wifi == o.wifi || (this.wifi != null && this.wifi.equals(o.wifi))) && (this.lte == o.lte || (this.lte != null && this.lte.equals(o.lte))) && (this.tg == o.tg || (this.tg != null && this.tg.equals(o.tg))) && (this.other == o.other || (this.other != null && this.other.equals(o.other)));
    }



    public final int hashCode() {
        int r = 16777619;
        r ^= this.wifi == null ? 0 : this.wifi.hashCode();
        r *= -2128831035;
        r ^= this.lte == null ? 0 : this.lte.hashCode();
        r *= -2128831035;
        r ^= this.tg == null ? 0 : this.tg.hashCode();
        r *= -2128831035;
        r ^= this.other == null ? 0 : this.other.hashCode();
        r *= -2128831035;
        return r;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The printed name differs from the class name, so logs show THUploadChunkSize.
        sb.append("THUploadChunkSize");
        sb.append("{");
        sb.append("wifi=");
        sb.append(this.wifi);
        sb.append(", ");
        sb.append("lte=");
        sb.append(this.lte);
        sb.append(", ");
        sb.append("tg=");
        sb.append(this.tg);
        sb.append(", ");
        sb.append("other=");
        sb.append(this.other);
        sb.append("}");
        return sb.toString();
    }



    /**
     * The stream must be at the start of this struct's fields. read consumes everything through
     * the stop header and returns a fresh instance.
     */
    public static UploadChunkSize read(final BinaryProtocol iprot) {
        UploadChunkSize result = new UploadChunkSize();
        while (true) {
            final FieldHeader field = iprot.readFieldBegin();
            // Type 0 ends the struct; without this check the loop would run on into whatever bytes
            // follow.
            if (field.type == 0) {
                break;
            }
            // every field is an i64 (type 10); anything else is skipped
            switch (field.id) {
                case 1:
                    // Example: a header with id 1 and type 10 sets wifi, while id 1 with type 8 is
                    // skipped and wifi stays null.
                    if (field.type == 10) {
                        result.wifi = iprot.readI64();
                    } else {
                        FieldSkipper.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 10) {
                        result.lte = iprot.readI64();
                    } else {
                        FieldSkipper.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    if (field.type == 10) {
                        result.tg = iprot.readI64();
                    } else {
                        FieldSkipper.skip(iprot, field.type);
                    }
                    break;
                case 4:
                    if (field.type == 10) {
                        result.other = iprot.readI64();
                    } else {
                        FieldSkipper.skip(iprot, field.type);
                    }
                    break;
                // Ids other than 1 to 4 are skipped. A repeated id overwrites the earlier value.
                default:
                    FieldSkipper.skip(iprot, field.type);
            }

        }
        return result;
    }


}
